// Stand-in for Bukkit's game modes.
package org.bukkit;

public enum GameMode {
    SURVIVAL(0);

    private final int value;

    GameMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
