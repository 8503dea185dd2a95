// Stand-in for Lunar Client's Bukkit API: titles and name tags reach the player's client as received lines.
package com.lunarclient.bukkitapi;

import com.lunarclient.bukkitapi.object.TitleType;

import java.time.Duration;
import java.util.List;

import org.bukkit.entity.Player;

public class LunarClientAPI {
    private static final LunarClientAPI instance = new LunarClientAPI();

    public static LunarClientAPI getInstance() {
        return instance;
    }

    public void sendTitle(Player player, TitleType type, String message, Duration displayTime) {
        player.receive("title " + type + " " + message + " for " + displayTime.getSeconds() + "s");
    }

    public void overrideNametag(Player target, List<String> nametag, Player viewer) {
        viewer.receive("nametag of " + target.getName() + " " + nametag);
    }
}
