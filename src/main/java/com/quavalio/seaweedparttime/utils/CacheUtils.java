package com.quavalio.seaweedparttime.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stored flags (such as "is_app_first_open"), the app's version, and the texts the screens show for
 * amounts, phone and card numbers and the server's times ("yyyy-MM-dd HH:mm:ss").
 */
public class CacheUtils {
    private static final String FILE_NAME = "seaweed";

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * The manifest's versionName, such as "1.0".
     */
    public static String getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Two decimals, cut rather than rounded up, so a shown balance never exceeds the real one.
     */
    public static String doubleToString(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Hides the middle of a phone number or account: 13812345678 shows as 138****5678. Texts shorter
     * than 7 characters are shown as they are.
     */
    public static String getPhoneText(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * A bank card number as its last four digits behind masked groups: **** **** **** 1234.
     */
    public static String getCardText(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * Only the last four digits of a card number, as shown after the bank's name.
     */
    public static String getCardText2(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        return cardNo.substring(cardNo.length() - 4);
    }

    /**
     * The date part of a server time: "2024-03-15 10:20:30" gives "2024-03-15".
     */
    public static String getTime(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /**
     * The year of a server time: "2024-03-15 10:20:30" gives "2024".
     */
    public static String getYear(String time) {
        return reformat(time, "yyyy");
    }

    /**
     * The month and day of a server time: "2024-03-15 10:20:30" gives "03-15".
     */
    public static String getMonth(String time) {
        return reformat(time, "MM-dd");
    }

    /**
     * Reads the date at the start of time and writes it in pattern; a time that does not start
     * with a date is returned as it is.
     */
    private static String reformat(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            return new SimpleDateFormat(pattern).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
