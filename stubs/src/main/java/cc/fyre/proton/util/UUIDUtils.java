// Stand-in for Proton's UUIDUtils: the name of the player the server knows by that UUID.
package cc.fyre.proton.util;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class UUIDUtils {
    public static String name(UUID uuid) {
        return Arrays.stream(Bukkit.getServer().getOfflinePlayers()).filter(player -> player.getUniqueId().equals(uuid)).map(OfflinePlayer::getName).findFirst().orElse(null);
    }
}
