// Stand-in for the InstallUtils library (com.maning.updatelibrary): downloads an apk and hands it to the installer.
package com.maning.updatelibrary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private String apkName = "update";
    private DownloadCallBack callBack;
    private volatile boolean cancelled;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /** Downloads apkUrl on a background thread into the cache dir as apkName.apk; callbacks run on the main thread. */
    public void startDownload() {
        cancelled = false;
        final File file = new File(context.getCacheDir(), apkName + ".apk");
        post(() -> callBack.onStart());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                try {
                    if (conn.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + conn.getResponseCode() + " for " + apkUrl);
                    }
                    final long total = conn.getContentLength();
                    long current = 0;
                    long lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            if (cancelled) {
                                break;
                            }
                            out.write(buffer, 0, n);
                            current += n;
                            if (total > 0 && current * 100 / total != lastPercent) {
                                lastPercent = current * 100 / total;
                                final long done = current;
                                post(() -> callBack.onLoading(total, done));
                            }
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                if (cancelled) {
                    file.delete();
                    post(() -> callBack.cancle());
                } else {
                    post(() -> callBack.onComplete(file.getAbsolutePath()));
                }
            } catch (final Exception e) {
                file.delete();
                post(() -> callBack.onFail(e));
            }
        }).start();
    }

    /** Stops a running download; the callback's cancle() is called. */
    public void cancle() {
        cancelled = true;
    }

    private void post(Runnable r) {
        if (callBack != null) {
            mainHandler.post(r);
        }
    }

    /** Opens the system installer on the apk at path (through the app's FileProvider on Android 7+). */
    public static void installAPK(Context context, String path, InstallCallBack callBack) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = new File(path);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, APK_MIME);
            context.startActivity(intent);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onFail(e);
        }
    }

    /** Opens url in a browser. */
    public static void installAPKWithBrower(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
