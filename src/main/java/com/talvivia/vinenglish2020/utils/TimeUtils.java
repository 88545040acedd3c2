/*
 * Formats a count of seconds as an hours-minutes-seconds clock string, with null counted as zero.
 */
package com.talvivia.vinenglish2020.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * A number of seconds as "HH:MM:SS", the form of the lesson clock; null (no time known) gives
     * "00:00:00". For example, 3725 gives "01:02:05".
     */
    public static String formatTime(Integer seconds) {
        int total = seconds == null ? 0 : seconds;
        // %02d pads but never cuts, so 360000 seconds (100 hours) gives "100:00:00"; total % 3600
        // / 60 keeps only the minutes inside the current hour.
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
    }
}
