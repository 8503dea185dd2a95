// Stand-in for the Minecraft server's packets: each keeps the values it was built from and shows them.
package net.minecraft.server.v1_7_R4;

import java.util.Arrays;

public abstract class Packet {
    private final Object[] values;

    protected Packet(Object... values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + Arrays.toString(values);
    }
}
