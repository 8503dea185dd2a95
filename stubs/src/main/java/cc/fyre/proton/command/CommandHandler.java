// Stand-in for Proton's command handler: registers static @Command methods and dispatches typed lines to them.
package cc.fyre.proton.command;

import cc.fyre.proton.command.param.Parameter;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler {
    private final Map<String, Method> commands = new HashMap<>();

    public void registerClass(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(Command.class)) {
                for (String name : method.getAnnotation(Command.class).names()) {
                    commands.put(name, method);
                }
            }
        }
    }

    // Runs the longest command name that the line starts with, or returns false.
    public boolean dispatch(CommandSender sender, String line) {
        String name = commands.keySet().stream().filter(it -> (line + " ").startsWith(it + " ")).max(Comparator.comparingInt(String::length)).orElse(null);
        if (name == null) {
            return false;
        }
        Method method = commands.get(name);
        Command command = method.getAnnotation(Command.class);
        if (!sender.hasPermission(command.permission())) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to use /" + name + ".");
            return true;
        }
        Parameter[] parameters = Arrays.stream(method.getParameterAnnotations()).skip(1).map(it -> (Parameter) it[0]).toArray(Parameter[]::new);
        String rest = line.substring(name.length()).trim();
        String[] args = rest.isEmpty() ? new String[0] : rest.split(" +");
        if (args.length < parameters.length) {
            sender.sendMessage(ChatColor.RED + "Usage: /" + name + Arrays.stream(parameters).map(it -> " <" + it.name() + ">").collect(Collectors.joining()));
            return true;
        }
        Object[] values = new Object[parameters.length + 1];
        values[0] = sender;
        for (int i = 0; i < parameters.length; i++) {
            String arg = parameters[i].wildcard() ? String.join(" ", Arrays.copyOfRange(args, i, args.length)) : args[i];
            Class<?> type = method.getParameterTypes()[i + 1];
            values[i + 1] = parse(type, arg);
            if (values[i + 1] == null) {
                sender.sendMessage(ChatColor.RED + "\"" + arg + "\" is no " + (type == Player.class ? "online player" : type == UUID.class ? "known player" : "number") + ".");
                return true;
            }
        }
        Runnable run = () -> {
            try {
                method.invoke(null, values);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        };
        if (command.async()) {
            Bukkit.getServer().getScheduler().runTaskAsynchronously(null, run);
        } else {
            run.run();
        }
        return true;
    }

    private static Object parse(Class<?> type, String arg) {
        try {
            if (type == int.class) {
                return Integer.parseInt(arg);
            }
            if (type == double.class) {
                return Double.parseDouble(arg);
            }
            if (type == UUID.class && arg.length() == 36) {
                return UUID.fromString(arg);
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (type == Player.class) {
            return Bukkit.getServer().getPlayer(arg);
        }
        if (type == UUID.class) {
            return Arrays.stream(Bukkit.getServer().getOfflinePlayers()).filter(it -> it.getName().equalsIgnoreCase(arg)).map(OfflinePlayer::getUniqueId).findFirst().orElse(null);
        }
        return arg;
    }
}
