// Stand-in for the Minecraft server's world; no game runs here.
package net.minecraft.server.v1_7_R4;

public class WorldServer {
}
