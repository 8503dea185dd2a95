// Stand-in for the Minecraft server's handler of a player's block and item use; no game runs here.
package net.minecraft.server.v1_7_R4;

public class PlayerInteractManager {
    public PlayerInteractManager(WorldServer world) {
    }
}
