// Stand-in for Proton's @Parameter: names a command's argument; a wildcard one takes the rest of the line.
package cc.fyre.proton.command.param;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Parameter {
    String name();

    boolean wildcard() default false;
}
