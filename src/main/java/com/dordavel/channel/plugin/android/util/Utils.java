package com.dordavel.channel.plugin.android.util;

public final class Utils {
    private static final int MAX_COUNT = 99;

    private Utils() {}

    /**
     * The text of a badge count. A capped count shows "99+" above 99, so a large number does not
     * widen the badge.
     */
    public static String getCount(int count, boolean capped) {
        if (capped && count > MAX_COUNT) {
            return MAX_COUNT + "+";
        }
        return String.valueOf(count);
    }
}
