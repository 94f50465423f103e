/*
 * Checks that every screen and dialog of the app can be built without failing. The activity test
 * first logs in through the real login screen so a token is stored. It then starts each activity
 * the package manager lists, all with one shared set of extras, and collects every failure before
 * reporting. The dialog test calls each public DialogUtils factory by reflection, passing
 * arguments chosen by parameter type. It then checks that the views callers look up inside four
 * dialogs exist with the expected types.
 */
package com.quavalio.seaweedparttime;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalio.seaweedparttime.activity.LoginActivity;
import com.quavalio.seaweedparttime.psdview.PasswordView;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.quavalio.seaweedparttime.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Every layout inflates: each manifest activity starts, each DialogUtils dialog is built and shown. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyManifestActivityStarts() throws Exception {
        // The login is done first and awaited until a non-empty "Token" preference appears, so
        // screens that read the token at start see a logged-in user.
        Context context = RuntimeEnvironment.getApplication();
        String server = TestSupport.SERVER.baseUrl();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> !SharedPreferencesHelper.getString("Token", "").isEmpty());
        // Writes a real 300x200 PNG into the cache directory, so a screen that opens the file
        // named by the crop_photo_path extra finds a decodable image.
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server + "img/proof1.png"));
        // One intent carries every extra the test supplies, so each activity gets the same values
        // whichever of them it reads at start.
        Intent extras = new Intent().putExtra("state", "1").putExtra("id", "1").putExtra("type", "1")
                .putExtra("taskId", "1").putExtra("imageUrlList", images)
                .putExtra("appUserList", new ArrayList<>()).putExtra("appFriendsRebates", new ArrayList<>())
                .putExtra("NAME", "王小海").putExtra("nikeName", "海草小王").putExtra("avatar", server + "img/avatar1.png")
                .putExtra("webUrl", server).putExtra("balance", 100.0).putExtra("crop_photo_path", photo.getPath());

        // The activity list comes from the package's own manifest, so a newly declared screen is
        // included without editing the test.
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Guards against an empty or truncated list, which would let the loop below pass without
        // starting anything.
        assertTrue(activities.length >= 50);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            try {
                // Copying the shared intent before setClass keeps the extras untouched while
                // pointing each copy at its own activity.
                Activity activity = Robolectric.buildActivity(cls, new Intent(extras).setClass(context, cls)).setup().get();
                // Letting 300 ms pass before the check gives posted work and network callbacks
                // time to run, so a screen that closes itself after loading is still caught by the
                // isFinishing assertion.
                long settle = System.currentTimeMillis() + 300;
                waitFor(() -> System.currentTimeMillis() > settle);
                assertFalse(info.name + " finished at start", activity.isFinishing());
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(info.name + ": " + e);
            }
        }
        // Comparing the joined failures with the empty string passes only when nothing failed, and
        // otherwise prints one line per failing activity.
        assertEquals("", String.join("\n", failed));
    }

    @Test
    public void everyDialogBuildsAndShowsWithTheViewsItsCallersFind() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View.OnClickListener none = v -> { };
        // Each public method is invoked statically and its result cast to Dialog. A Context
        // parameter gets the activity, a String gets a title, and every other parameter gets the
        // no-op listener, so a factory taking any other type fails the invoke.
        for (Method create : DialogUtils.class.getDeclaredMethods()) {
            if (!Modifier.isPublic(create.getModifiers())) continue;
            Object[] args = new Object[create.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = create.getParameterTypes()[i];
                args[i] = type == Context.class ? activity : type == String.class ? "标题" : none;
            }
            Dialog dialog = (Dialog) create.invoke(null, args);
            dialog.show();
            assertTrue(create.getName(), dialog.isShowing());
            dialog.dismiss();
        }
        // These lookups use the ids that callers search for in the built dialogs, so a layout that
        // renames or retypes one of these views fails here.
        assertTrue(DialogUtils.createBankDialog(activity, none).findViewById(R.id.dialog_recyclerView) instanceof RecyclerView);
        assertTrue(DialogUtils.createZfbDialog(activity, none, "t", "b").findViewById(R.id.dialog_recyclerView) instanceof RecyclerView);
        assertTrue(DialogUtils.createPsdDialog(activity, none).findViewById(R.id.pwd_view) instanceof PasswordView);
        Dialog version = DialogUtils.createApkVersion(activity, none, "t");
        for (int id : new int[]{R.id.tv_progress, R.id.tv_phone_title, R.id.btn_sure}) {
            assertTrue(version.findViewById(id) instanceof TextView);
        }
    }
}
