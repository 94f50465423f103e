package com.quavalio.seaweedparttime.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current time in the server's format, to compare with the times it sends.
 */
public class DataAndTimeUtils {
    public static String getDataTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
