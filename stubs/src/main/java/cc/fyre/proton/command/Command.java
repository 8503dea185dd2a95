// Stand-in for Proton's @Command: marks a static method as a command.
package cc.fyre.proton.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
    String[] names();

    String permission() default "";

    boolean async() default false;
}
