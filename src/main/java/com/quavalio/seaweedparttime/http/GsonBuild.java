package com.quavalio.seaweedparttime.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson of the Rx API (ApiService). Request fields left null stay out of the JSON bodies, and
 * dates use the server's format.
 */
public class GsonBuild {
    public static Gson buildGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }
}
