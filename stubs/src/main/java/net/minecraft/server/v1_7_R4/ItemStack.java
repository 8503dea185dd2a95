// Stand-in for the Minecraft server's item: its name.
package net.minecraft.server.v1_7_R4;

public class ItemStack {
    private final String name;

    public ItemStack(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
