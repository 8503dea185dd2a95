// Stand-in for Foxtrot's Lunar Client listener: everyone sees a player's name tag, with hearts under SHOW_HEARTS.
package net.frozenorb.foxtrot.listener;

import com.lunarclient.bukkitapi.LunarClientAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class LunarClientListener {
    public static void updateNametag(Player player) {
        List<String> nametag = new ArrayList<>();
        if (player.hasMetadata("SHOW_HEARTS")) {
            nametag.add(ChatColor.RED + String.format("%.1f \u2764", player.getHealth() / 2));
        }
        nametag.add(player.getName());
        for (Player viewer : Bukkit.getOnlinePlayers()) {
            LunarClientAPI.getInstance().overrideNametag(player, nametag, viewer);
        }
    }
}
