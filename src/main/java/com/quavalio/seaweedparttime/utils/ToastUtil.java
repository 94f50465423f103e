package com.quavalio.seaweedparttime.utils;

import android.widget.Toast;

import com.quavalio.seaweedparttime.SeaweedApplication;

/**
 * Short toasts through the application's context, so callers need none.
 */
public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(SeaweedApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
