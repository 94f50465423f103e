package com.quavalio.seaweedparttime.view;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Reads the server's times ("yyyy-MM-dd HH:mm:ss", or a bare date) for the sign-in calendar.
 */
public class DateUtil {
    public static long string2Millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(time).getTime();
            } catch (ParseException e1) {
                throw new IllegalArgumentException("not a time: " + time, e1);
            }
        }
    }
}
