package com.quavalio.seaweedparttime.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavalio.seaweedparttime.SeaweedApplication;

/**
 * The app's stored strings (Token, UserId, Mobile, Avatar, TYPES), kept through the application's
 * context so callers need none.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "seaweed";

    private static SharedPreferences preferences() {
        return SeaweedApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
