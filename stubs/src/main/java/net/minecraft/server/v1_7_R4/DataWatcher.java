// Stand-in for the Minecraft server's entity metadata: values by index.
package net.minecraft.server.v1_7_R4;

import java.util.Map;
import java.util.TreeMap;

public class DataWatcher {
    private final Map<Integer, Object> values = new TreeMap<>();

    public void a(int index, Object value) {
        values.put(index, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
