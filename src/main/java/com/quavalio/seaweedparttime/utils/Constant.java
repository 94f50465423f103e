package com.quavalio.seaweedparttime.utils;

import com.quavalio.seaweedparttime.SeaweedApplication;

/**
 * Fixed values of the app.
 */
public class Constant {
    /**
     * The app's own cache folder: always there and writable without permissions.
     */
    public static final String APP_CHAHE_PATH = SeaweedApplication.getInstance().getCacheDir().getAbsolutePath();
}
