// Stand-in for Bukkit's chat colours: each prints as its colour code.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Only lowercase codes are replaced here; Bukkit also takes uppercase ones.
        return textToTranslate.replaceAll(altColorChar + "(?=[0-9a-fk-or])", "\u00a7");
    }

    public static String translate(String text) {
        return translateAlternateColorCodes('&', text);
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
