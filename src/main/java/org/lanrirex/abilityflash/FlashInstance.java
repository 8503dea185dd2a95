/*
 * When the server enables it, keeps this plugin as the static instance and in
 * EntityPlugin.instance, then registers DisableMobGrindCommand with the command handler.
 */
package org.lanrirex.abilityflash;

import cc.fyre.proton.Proton;

import org.bukkit.plugin.java.JavaPlugin;
import org.lanrirex.abilityflash.command.DisableMobGrindCommand;
import org.lanrirex.entity.EntityPlugin;

public class FlashInstance extends JavaPlugin {
    private static FlashInstance instance;

    /**
     * Null until onEnable runs.
     */
    public static FlashInstance getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        EntityPlugin.instance = this;
        Proton.getInstance().getCommandHandler().registerClass(DisableMobGrindCommand.class);
    }
}
