/*
 * Starts the app the way the launcher does and checks the bottom tabs of MainActivity. The first
 * test takes the launch intent from the package manager and builds the activity it names. It
 * checks that this is MainActivity, then clicks each bottom tab and checks which fragment
 * shownFragment reports. The second test rebuilds MainActivity through its controller once the
 * home and task tabs have loaded. It then counts the fragments the manager holds, to check that
 * recreation left one home fragment, one task fragment and one visible fragment.
 */
package com.quavalio.seaweedparttime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavalio.seaweedparttime.fragment.HomeFragment;
import com.quavalio.seaweedparttime.fragment.MineFragment;
import com.quavalio.seaweedparttime.fragment.TaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.quavalio.seaweedparttime.TestSupport.screenText;
import static com.quavalio.seaweedparttime.TestSupport.shownFragment;
import static com.quavalio.seaweedparttime.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: Android launches the manifest's launcher activity; the bottom tabs show the three fragments. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherIntentStartsMainActivityAndTabsSwitch() throws Exception {
        // Read before the activity is built; in this test its only use is the printed message
        // below.
        String server = TestSupport.SERVER.baseUrl();
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof SeaweedApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is loaded by name from the intent's component, so the test follows
        // the manifest instead of naming MainActivity; the cast is unchecked, hence the
        // suppression on the method.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the fragments are attached before any tab is
        // clicked.
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(MainActivity.class, main.getClass());

        waitFor(() -> screenText(main.getWindow().getDecorView()).contains("下载海草App并注册"));
        System.out.println("App started against " + server + "; the first screen shows:\n"
                + screenText(main.getWindow().getDecorView()));

        // The order goes tab 2, then tab 3, then tab 1, so the last click proves that switching
        // back to the first tab works, not only switching away from it.
        main.findViewById(R.id.tv_bottom2).performClick();
        assertEquals(TaskFragment.class, shownFragment(main).getClass());
        main.findViewById(R.id.tv_bottom3).performClick();
        assertEquals(MineFragment.class, shownFragment(main).getClass());
        main.findViewById(R.id.tv_bottom1).performClick();
        assertEquals(HomeFragment.class, shownFragment(main).getClass());
    }

    @Test
    public void recreatedMainKeepsOneOfEachTabAndShowsOnlyOne() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Rotated once the answers are in: home with its update dialog, then the task tab.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        controller.get().findViewById(R.id.tv_bottom2).performClick();
        View task = shownFragment(controller.get()).getView();
        // The task tab counts as ready once its list has an adapter and its banner pager holds
        // exactly one page, so recreation happens after both loads.
        waitFor(() -> ((RecyclerView) task.findViewById(R.id.taskRecyclerView)).getAdapter() != null
                && ((ViewGroup) ((ViewGroup) task.findViewById(R.id.fund_convenientBanner)).getChildAt(0)).getChildCount() == 1);
        // recreate() destroys and rebuilds the activity through the same controller; afterwards
        // the home tab must be the one shown again.
        controller.recreate();
        FragmentActivity main = controller.get();
        assertEquals(HomeFragment.class, shownFragment(main).getClass());
        main.findViewById(R.id.tv_bottom2).performClick();
        assertEquals(TaskFragment.class, shownFragment(main).getClass());
        int homes = 0, tasks = 0, shown = 0;
        // Counts over every fragment the manager still holds: if recreation added new tab
        // fragments beside the restored ones, homes or tasks would exceed one, and shown would
        // exceed one if two tabs were visible at once.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            homes += fragment instanceof HomeFragment ? 1 : 0;
            tasks += fragment instanceof TaskFragment ? 1 : 0;
            shown += fragment.isVisible() ? 1 : 0;
        }
        assertEquals(1, homes);
        assertEquals(1, tasks);
        assertEquals(1, shown);
    }
}
