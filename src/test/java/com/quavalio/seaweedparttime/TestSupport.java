package com.quavalio.seaweedparttime;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.selectphoto.photoHttp.PhotoClient;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server stand-in, started once in the test JVM, and waiting for its answers on the main looper. */
public final class TestSupport {
    public static final StubServer SERVER = StubServer.start(0);
    private static final AtomicInteger NEXT_MOBILE = new AtomicInteger();

    static {
        System.setProperty("seaweed.server", SERVER.baseUrl());
    }

    private TestSupport() {
    }

    /** Base URL of a loopback server that answers every request with this status and JSON body. */
    public static String answering(int status, String json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Base URL of a loopback server that takes requests and never answers. */
    public static String stalled() throws IOException {
        return "http://127.0.0.1:" + new ServerSocket(0, 50, InetAddress.getLoopbackAddress()).getLocalPort() + "/";
    }

    /** Runs the job with the app's clients made anew against another server, then back against the stand-in. */
    public static void against(String baseUrl, Runnable job) throws ReflectiveOperationException {
        System.setProperty("seaweed.server", baseUrl);
        try {
            forgetClients();
            job.run();
        } finally {
            System.setProperty("seaweed.server", SERVER.baseUrl());
            forgetClients();
        }
    }

    private static void forgetClients() throws ReflectiveOperationException {
        for (Field instance : new Field[]{ServiceClient.class.getDeclaredField("serviceClient"),
                PhotoClient.class.getDeclaredField("photoClient")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds: the server's answer arrives on it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A click, then the main looper runs: ButterKnife takes no second click until it has. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A mobile no test has used yet: the stand-in lives as long as the test JVM. */
    public static String freshMobile() {
        return "1369" + String.format("%07d", NEXT_MOBILE.incrementAndGet());
    }

    /** Registers a fresh mobile with the code the stand-in sent, and logs it in. */
    public static String freshUser() {
        String mobile = freshMobile();
        post("app/sms/send", "", "mobile", mobile, "type", "4");
        post("register", "", "mobile", mobile, "password", "123456", "code", SERVER.lastCode(mobile));
        login(mobile, "123456");
        return mobile;
    }

    /** Logs in as LoginActivity does and stores what it stores. */
    public static void login(String mobile, String password) {
        Map<?, ?> data = (Map<?, ?>) post("login", "", "mobile", mobile, "password", password, "loginType", "pass").get("data");
        CacheUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_app_first_open", false);
        SharedPreferencesHelper.putString("Token", (String) data.get("token"));
        SharedPreferencesHelper.putString("UserId", (String) data.get("userId"));
        SharedPreferencesHelper.putString("Mobile", mobile);
    }

    /** A form post straight to the stand-in, which must accept it; its answer as a map. */
    public static Map<?, ?> post(String path, String token, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                Map<?, ?> answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
                assertEquals(path + " " + answer, 0.0, answer.get("code"));
                return answer;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A photo in the device's gallery: its MediaStore row and a small JPEG where the row names it. */
    public static void galleryPhoto(String name) throws IOException {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            jpeg(new File(cursor.getString(0)));
        }
    }

    /** A small JPEG where the album row or the camera intent names it. */
    public static void jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        assertTrue(ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file));
    }

    /** The tab or page fragment that is shown, once pending transactions have run. */
    public static Fragment shownFragment(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }

    /** FileProvider caches each authority's folders statically, but every test has folders of its own. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The texts a person sees in the view tree, in order. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
