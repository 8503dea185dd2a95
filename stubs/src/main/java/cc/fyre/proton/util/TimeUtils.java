// Stand-in for Proton's TimeUtils: seconds as words, such as "4 minutes 30 seconds".
package cc.fyre.proton.util;

public class TimeUtils {
    public static String formatIntoDetailedString(int secs) {
        String result = (part(secs / 3600, "hour") + part(secs / 60 % 60, "minute") + part(secs % 60, "second")).trim();
        return result.isEmpty() ? "0 seconds" : result;
    }

    private static String part(int amount, String unit) {
        return amount == 0 ? "" : " " + amount + " " + unit + (amount == 1 ? "" : "s");
    }
}
