/*
 * Time helpers on a shared instance. One builds a day, hour and minute duration from localized
 * formats. The other tells whether a time falls on today's date in the device's time zone.
 */
package app.zennorio.client.core.util;

import com.netease.android.cloudgame.application.CGApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringJoiner;

public final class TimeUtils {
    public static final TimeUtils instance = new TimeUtils();
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Days, hours and minutes, each with its format from the string array arrayRes; zero parts
     * are left out.
     */
    public String formatDuration(int seconds, int arrayRes) {
        String[] formats = CGApp.getContext().getResources().getStringArray(arrayRes);
        // Example: 93784 s gives 1 day, 2 hours and 3 minutes (86400 + 7200 + 180), and the
        // leftover 4 s is dropped. The string array needs at least three formats, in day, hour,
        // minute order.
        int[] parts = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60};
        StringJoiner text = new StringJoiner(" ");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] > 0) {
                text.add(String.format(formats[i], parts[i]));
            }
        }
        // Under one minute every part is zero, so nothing is added and the joined text is empty.
        return text.toString();
    }

    public boolean isToday(long millis) {
        // Compares the yyyy-MM-dd text of both times in the default time zone, so any two times on
        // the same calendar day match.
        return dayFormat.format(new Date(millis)).equals(dayFormat.format(new Date()));
    }
}
