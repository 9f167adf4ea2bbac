// Stand-in for the maker's framework (not served): formats durations.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** "mm:ss" for a duration in ms; minutes are not capped at 59. */
    public static String getMmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "HH:mm:ss" for a duration in ms. */
    public static String getHHmmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
