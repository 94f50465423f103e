/*
 * Drives the home, task, sign-in, proof-upload and my-tasks screens under Robolectric, checking
 * what they show, which activities they start and what the test server recorded. Most tests first
 * log in or create a fresh user through TestSupport. They then read started intents from the
 * shadow activity and build the next activity from that intent. Server-side effects are read back
 * through SERVER.user(mobile). Failures are produced by running a screen under TestSupport.against
 * with an address that refuses or answers with an error. The private helpers at the end find
 * visible text, tap clickable rows and drive the photo picker.
 */
package com.quavalio.seaweedparttime;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.quavalio.seaweedparttime.activity.BananerWebViewActivity;
import com.quavalio.seaweedparttime.activity.BankListActivity;
import com.quavalio.seaweedparttime.activity.CommissionActivity;
import com.quavalio.seaweedparttime.activity.ExpensesActivity;
import com.quavalio.seaweedparttime.activity.HaiCaoGongNueActivity;
import com.quavalio.seaweedparttime.activity.ImageActivity;
import com.quavalio.seaweedparttime.activity.ImageSoloActivity;
import com.quavalio.seaweedparttime.activity.LoginActivity;
import com.quavalio.seaweedparttime.activity.MyInvitation;
import com.quavalio.seaweedparttime.activity.NewHandActivity;
import com.quavalio.seaweedparttime.activity.NewPTActivity;
import com.quavalio.seaweedparttime.activity.PeopleVipActivity;
import com.quavalio.seaweedparttime.activity.ReviewActivity;
import com.quavalio.seaweedparttime.activity.ShopCartActivity;
import com.quavalio.seaweedparttime.activity.SignedActivity;
import com.quavalio.seaweedparttime.activity.TaskDetailsActivity;
import com.quavalio.seaweedparttime.activity.TaskStateActivity;
import com.quavalio.seaweedparttime.activity.WithdrwRecordActivity;
import com.quavalio.seaweedparttime.selectphoto.activity.JianZhiGongNueActivity;
import com.quavalio.seaweedparttime.selectphoto.activity.PhotoSelectActivity;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static com.quavalio.seaweedparttime.TestSupport.SERVER;
import static com.quavalio.seaweedparttime.TestSupport.click;
import static com.quavalio.seaweedparttime.TestSupport.freshUser;
import static com.quavalio.seaweedparttime.TestSupport.galleryPhoto;
import static com.quavalio.seaweedparttime.TestSupport.login;
import static com.quavalio.seaweedparttime.TestSupport.post;
import static com.quavalio.seaweedparttime.TestSupport.screenText;
import static com.quavalio.seaweedparttime.TestSupport.shownFragment;
import static com.quavalio.seaweedparttime.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home and task jobs, run from their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTaskJobsTest {
    private static final String BASE = SERVER.baseUrl(); // points the app at the stand-in before any screen starts

    @Test
    public void homeShowsTasksAndTheLimitedTaskWithItsCountDown() {
        login("13800000001", "123456");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> screenText(root(main)).contains("限时抢单：视频点赞") && screenText(root(main)).contains("店铺收藏"));
        String left = text(main, R.id.show_countdown_text);
        // The countdown must read 04 or 05 hours followed by minutes and seconds, so the test
        // expects the limited task to end between four and just under six hours from now.
        assertTrue(left, left.matches("0[45]:\\d\\d:\\d\\d"));
        // The limited-task block must open task id 6 and the shop-collection row task id 3; each
        // assertDetailsOf consumes one started intent, so the order of checks matches the order of
        // clicks.
        click(main.findViewById(R.id.ll_xs));
        assertDetailsOf(main, "6");
        tap(main.findViewById(R.id.home_recyclerView), "店铺收藏");
        assertDetailsOf(main, "3");
    }

    @Test
    public void homeBannerTapOpensItsPageInTheWebView() {
        login("13800000001", "123456");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner's first child is its pager, and pages appear only after the banner data
        // arrives, hence the wait on the child count.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fund_convenientBanner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        click(pager.getChildAt(0));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BananerWebViewActivity.class.getName(), web.getComponent().getClassName());
        BananerWebViewActivity page = Robolectric.buildActivity(BananerWebViewActivity.class, web).setup().get();
        // The expected URL is built from BASE, so the banner link must resolve against the server
        // address set for the test.
        assertEquals(BASE + "page/banner1", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void homeVersionDialogHandsTheApkAddressToTheBrowser() {
        // Runs without logging in, and the update dialog still appears.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("发现最新版本，是否下载更新"));
        // Confirming must send an ACTION_VIEW intent carrying the APK address and close the
        // dialog.
        click(dialog.findViewById(R.id.btn_sure));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(BASE + "apk/seaweed.apk", browser.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        login("13800000001", "123456");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ids and screens are parallel arrays: each click must start the activity at the same
        // index, and started consumes one intent per click, so an earlier intent cannot match a
        // later entry.
        int[] ids = {R.id.ll_register, R.id.ll_people, R.id.ll_commission, R.id.ll_right_top, R.id.ll_right_bootom};
        Class<?>[] screens = {SignedActivity.class, PeopleVipActivity.class, CommissionActivity.class, NewHandActivity.class, HaiCaoGongNueActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void signInMarksTodayOnceAndRefusesASecond() {
        // A fresh user starts with no sign-ins, which the wait on the zero-day count relies on.
        String mobile = freshUser();
        SignedActivity signed = Robolectric.buildActivity(SignedActivity.class).setup().get();
        waitFor(() -> screenText(root(signed)).contains("累计签到 0 天"));
        click(signed.findViewById(R.id.tv_signed));
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // Today's calendar cell is found by its day-of-month text, and its background must turn to
        // the title colour.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        TextView cell = findText(signed.findViewById(R.id.ll_calendar), today);
        assertEquals(signed.getResources().getColor(R.color.title_bg), ((android.graphics.drawable.ColorDrawable) cell.getBackground()).getColor());
        // The server must hold exactly one sign record while the balance stays at 0.0.
        assertEquals(1, ((List<?>) SERVER.user(mobile).get("signs")).size());
        assertEquals(0.0, ((Number) SERVER.user(mobile).get("balance")).doubleValue(), 0);

        // A second tap on the same day must be refused and leave the sign list at one entry.
        click(signed.findViewById(R.id.tv_signed));
        waitFor(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((List<?>) SERVER.user(mobile).get("signs")).size());
    }

    @Test
    public void newPeopleTasksOpenDetailsAndTheGuideOpensItsSteps() {
        login("13800000001", "123456");
        PeopleVipActivity vip = Robolectric.buildActivity(PeopleVipActivity.class).setup().get();
        waitFor(() -> screenText(root(vip)).contains("2.0草豆/次"));
        assertTrue(screenText(root(vip)).contains("5.0草豆/次"));
        // The 5.0 row must open the details of task 1.
        tap(vip.findViewById(R.id.vip_recyclerView), "5.0草豆/次");
        assertDetailsOf(vip, "1");
        click(vip.findViewById(R.id.tvRight));
        Intent guide = shadowOf(vip).getNextStartedActivity();
        NewPTActivity pt = Robolectric.buildActivity(NewPTActivity.class, guide).setup().get();
        tap(pt.findViewById(R.id.pt_recyclerView), "提现步骤");
        NewHandActivity hand = Robolectric.buildActivity(NewHandActivity.class, shadowOf(pt).getNextStartedActivity()).setup().get();
        // NewHandActivity fills its steps through the main looper, so the looper is idled before
        // the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenText(root(hand)).contains("提现步骤\n第1步\n我的模块点击提现查看可提现金额\n第2步"));
    }

    @Test
    public void shopTasksListAndOpenDetails() {
        login("13800000001", "123456");
        CommissionActivity shop = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        waitFor(() -> screenText(root(shop)).contains("商品好评"));
        // The expected text puts reward, title and description one after another with line breaks,
        // so they must appear in that order within one row.
        assertTrue(screenText(root(shop)).contains("8.5草豆（领取后当天有效）\n店铺收藏\n收藏店铺并截图"));
        // The questionnaire task must not be listed among the shop tasks.
        assertFalse(screenText(root(shop)).contains("问卷调查"));
        tap(shop.findViewById(R.id.commissionRecyclerView), "商品好评");
        assertDetailsOf(shop, "4");
    }

    @Test
    public void tutorialsShowTheirStepsAndTheGuideOpensItsPage() {
        NewHandActivity hand = Robolectric.buildActivity(NewHandActivity.class).setup().get();
        // The tutorial needs no login; its steps appear only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenText(root(hand)).contains("新手任务步骤\n第1步\n点击任务（一键领取）开始领取任务"));
        HaiCaoGongNueActivity guides = Robolectric.buildActivity(HaiCaoGongNueActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(guides.findViewById(R.id.gh_recyclerVeiw), "账户攻略");
        Intent page = shadowOf(guides).getNextStartedActivity();
        JianZhiGongNueActivity jz = Robolectric.buildActivity(JianZhiGongNueActivity.class, page).setup().get();
        // The page opened from the tapped row must show this title, which differs from the row's
        // own text.
        assertEquals("兼职攻略", text(jz, R.id.tvMiddle));
    }

    @Test
    public void taskTabShowsBannerAndListsInTheOrderEachHeaderAsks() {
        login("13800000001", "123456");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_bottom2));
        View task = shownFragment(main).getView();
        RecyclerView list = task.findViewById(R.id.taskRecyclerView);
        ViewGroup pager = (ViewGroup) ((ViewGroup) task.findViewById(R.id.fund_convenientBanner)).getChildAt(0);
        waitFor(() -> list.getAdapter() != null && pager.getChildCount() == 1);
        // headers and first are parallel arrays. Each click must replace the adapter and show the
        // given first title. rl_time and rl_commission each appear twice because a second click on
        // the same header must give a different first row.
        String[] headers = {"rl_time", "rl_time", "rl_commission", "rl_commission", "rl_all"};
        String[] first = {"限时抢单：视频点赞", "下载海草App并注册", "商品好评", "新人关注公众号", "下载海草App并注册"};
        for (int i = 0; i < headers.length; i++) {
            RecyclerView.Adapter<?> before = list.getAdapter();
            click(task.findViewById(task.getResources().getIdentifier(headers[i], "id", main.getPackageName())));
            // Waiting for a new adapter object, not just any adapter, tells this load apart from
            // the previous one; that is why before is captured on each pass.
            waitFor(() -> list.getAdapter() != before && list.getChildCount() > 0);
            assertEquals(first[i], ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        }
        // The second row of the final ordering must open task 2.
        click(list.getChildAt(1));
        assertDetailsOf(main, "2");
    }

    @Test
    public void taskDetailsReceiveAndCancelThroughTheirDialogs() {
        String mobile = freshUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class).putExtra("id", "5");
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        waitFor(() -> screenText(root(details)).contains("问卷调查"));
        // Only the digits of the remaining count are kept, so the second visit can expect exactly
        // one less.
        int left = Integer.parseInt(text(details, R.id.tv_taskDetails_currt).replaceAll("\\D", ""));
        click(details.findViewById(R.id.tv_drawTask));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        waitFor(() -> "任务领取成功！请及时完成任务".equals(ShadowToast.getTextOfLatestToast()));
        // Receiving must finish the details screen, and the server must record task 5 for the user
        // with status 0.
        assertTrue(details.isFinishing());
        Map<?, ?> received = (Map<?, ?>) tasks(mobile).get(0);
        assertEquals("5", String.valueOf(received.get("taskId")));
        assertEquals("0", String.valueOf(received.get("status")));

        // Reopened with the same intent, the screen must show the count lowered by one and the
        // received-task bar, whose cancel empties the user's task list.
        TaskDetailsActivity again = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        waitFor(() -> screenText(root(again)).contains("剩余次数：" + (left - 1) + "次"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_drawTask).getVisibility());
        click(again.findViewById(R.id.tv_clear_task));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        waitFor(() -> "任务已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tasks(mobile).isEmpty());
    }

    @Test
    public void taskDetailsImagesOpenTheViewersAndTheLockOpensTheState() {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class).putExtra("id", "1");
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        RecyclerView up = details.findViewById(R.id.td_recyclerView);
        // Task 1's example images load as two rows; tapping the second must open the viewer at
        // position 2 of 2.
        waitFor(() -> up.getChildCount() == 2);
        click(up.getChildAt(1).findViewById(R.id.title_info_imageView));
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("2/2", text(images, R.id.tvsmall) + "/" + text(images, R.id.tvbig));

        click(details.findViewById(R.id.rdv_imageView));
        Intent solo = shadowOf(details).getNextStartedActivity();
        // The single-image viewer receives a list whose first entry is the task image on the
        // server.
        assertEquals(BASE + "img/task1.png", ((List<?>) solo.getSerializableExtra("imageUrlList")).get(0));
        ImageSoloActivity one = Robolectric.buildActivity(ImageSoloActivity.class, solo).setup().get();
        assertEquals("1/1", text(one, R.id.tvsmall) + "/" + text(one, R.id.tvbig));

        // The lock button must open TaskStateActivity with the task id under the extra taskId, not
        // id.
        click(details.findViewById(R.id.tv_lock_task));
        Intent state = shadowOf(details).getNextStartedActivity();
        assertEquals(TaskStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("1", state.getStringExtra("taskId"));
    }

    private static long uploadsAnswered() {
        // Counts upload replies logged under the http tag whose body starts with code 0 and a
        // files field; the tests expect one reply per pick, whether it carries three photos or
        // one.
        return ShadowLog.getLogsForTag("http").stream().filter(l -> l.msg.startsWith("bean==={\"code\":0,\"files\"")).count();
    }

    @Test
    public void submitProofFromAlbumAndCameraThenShowWhatWasSent() throws Exception {
        TestSupport.forgetFileProviderRoots();
        String mobile = freshUser();
        // Task 1 is received directly through the server before the screen opens, so the screen
        // has a received task to submit proof for.
        post("app/task/receive", SharedPreferencesHelper.getString("Token", ""), "taskId", "1");
        // Both permissions are granted up front so the album and camera paths run without a
        // permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskStateActivity.class).putExtra("taskId", "1");
        TaskStateActivity state = Robolectric.buildActivity(TaskStateActivity.class, intent).setup().get();
        waitFor(() -> "备注".equals(text(state, R.id.tv_taks_tag)));

        // Three gallery photos are created and picked in one batch, which must produce the first
        // upload reply.
        for (int i = 0; i < 3; i++) galleryPhoto("album" + i + ".jpg");
        pickFromAlbum(state, 0, 1, 2);
        waitFor(() -> uploadsAnswered() == 1);

        click(state.findViewById(R.id.store_photo_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        Intent camera = shadowOf(state).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera must write to the Uri the app put in EXTRA_OUTPUT. The test creates a JPEG
        // under that name in DCIM/Camera, then returns RESULT_OK with no data.
        String shot = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        TestSupport.jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + shot));
        shadowOf(state).receiveResult(camera, Activity.RESULT_OK, null);
        // After the fourth photo the add button must be gone.
        assertEquals(View.GONE, state.findViewById(R.id.store_photo_add).getVisibility());

        ((EditText) state.findViewById(R.id.ed_phone)).setText(mobile);
        ((EditText) state.findViewById(R.id.et_bz)).setText("已注册");
        waitFor(() -> uploadsAnswered() == 2); // the photos count once their upload has come back
        state.findViewById(R.id.tv_task_comit).performClick();
        waitFor(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        Map<?, ?> sent = (Map<?, ?>) tasks(mobile).get(0);
        assertEquals("1", String.valueOf(sent.get("status")));
        // All four image fields must hold addresses under the server's upload path, and the set of
        // size four shows they are distinct.
        for (String k : new String[]{"imgUrl", "imgUrl1", "imgUrl2", "imgUrl3"}) {
            assertTrue(String.valueOf(sent.get(k)), String.valueOf(sent.get(k)).startsWith(BASE + "imageUpload/u"));
        }
        assertEquals(4, new java.util.HashSet<>(java.util.Arrays.asList(sent.get("imgUrl"), sent.get("imgUrl1"), sent.get("imgUrl2"), sent.get("imgUrl3"))).size());
        // The last address must be fetchable with status 200, so the camera photo really reached
        // the server.
        assertEquals(200, ((HttpURLConnection) new URL(String.valueOf(sent.get("imgUrl3"))).openConnection()).getResponseCode());

        // A fresh screen for the same task must show the submitted phone, the note and all four
        // images.
        TaskStateActivity shown = Robolectric.buildActivity(TaskStateActivity.class, intent).setup().get();
        waitFor(() -> screenText(root(shown)).contains("已注册"));
        assertEquals(mobile, text(shown, R.id.tv_yes_phone));
        assertEquals(4, ((RecyclerView) shown.findViewById(R.id.yes_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void myTasksTabsListTheTasksOfEachStatus() {
        login("13800000001", "123456");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_bottom3));
        // On the mine tab, ll_two must open ReviewActivity with TYPE 1.
        click(main.findViewById(R.id.ll_two));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("TYPE", -1));
        FragmentActivity review = Robolectric.buildActivity(ReviewActivity.class, open).setup().get();
        // shown and rows hold, by pager position 0 to 3, each page's expected opening text and row
        // count; the last page holds four rows.
        String[] shown = {"进行中\n下载海草App并注册\n下载App，用手机号注册", "+8.5草豆\n店铺收藏\n收藏店铺并截图",
                "未通过\n商品好评\n评价字数不足", "进行中\n下载海草App并注册\n下载App，用手机号注册\n新人关注公众号"};
        int[] rows = {1, 1, 1, 4};
        for (int i = 0; i < 4; i++) {
            View page = reviewPage(review, i);
            waitFor(() -> ((RecyclerView) page.findViewById(R.id.review_recyclerView)).getAdapter() != null);
            assertEquals(rows[i], ((RecyclerView) page.findViewById(R.id.review_recyclerView)).getAdapter().getItemCount());
            assertTrue(screenText(page), screenText(page).startsWith(shown[i]));
        }
        View pageOne = reviewPage(review, 1);
        // A row on page 1 must open its task's details, here task 3.
        tap(pageOne.findViewById(R.id.review_recyclerView), "店铺收藏");
        assertDetailsOf(review, "3");
    }

    @Test
    public void notLoggedInTapsGoToLogin() {
        // Without a login the home list still loads, but its entries must lead to the login
        // screen.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> screenText(root(main)).contains("店铺收藏"));
        click(main.findViewById(R.id.ll_register));
        assertEquals(LoginActivity.class.getName(), started(main));
        // Only the first redirect is also checked for the login toast.
        assertEquals("亲!请先登录哦", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.home_recyclerView), "店铺收藏");
        assertEquals(LoginActivity.class.getName(), started(main));
        click(main.findViewById(R.id.tv_bottom2));
        RecyclerView list = shownFragment(main).getView().findViewById(R.id.taskRecyclerView);
        waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void aStatusWithNoTasksShowsTheEmptyState() {
        freshUser();
        FragmentActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            View page = reviewPage(review, i);
            // A fresh user has no tasks, so each of the four status pages must show only the empty
            // text.
            waitFor(() -> screenText(page).equals("暂无数据\n"));
        }
    }

    @Test
    public void aFailedHomeRequestShowsTheErrorAndReloadBringsTheList() throws Exception {
        int dead;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            dead = socket.getLocalPort();
        }
        Activity[] main = new Activity[1];
        // The one-slot array lets the lambda hand out the built activity. Only the build runs
        // against the dead address; the reload below is expected to reach the normal server.
        TestSupport.against("http://127.0.0.1:" + dead + "/", () -> main[0] = Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> screenText(root(main[0])).contains("加载失败"));
        click(findText(root(main[0]), "重新加载"));
        waitFor(() -> screenText(root(main[0])).contains("店铺收藏"));
        assertFalse(screenText(root(main[0])).contains("加载失败"));
    }

    @Test
    public void listsShowTheErrorWhenTheServerRefusesOrFailsAndReloadBringsThemBack() throws Exception {
        login("13800000001", "123456");
        // Replies from this address are HTTP 200 but carry code 1, a refusal the screens must show
        // as a failure.
        String refusing = TestSupport.answering(200, "{\"code\":1,\"msg\":\"系统维护中\"}");
        // Each screen in the list is opened under the refusing address and must recover when
        // reloaded.
        for (Class<? extends Activity> type : Arrays.asList(MainActivity.class, SignedActivity.class, PeopleVipActivity.class,
                CommissionActivity.class, ReviewActivity.class, MyInvitation.class, ShopCartActivity.class, BankListActivity.class,
                WithdrwRecordActivity.class, ExpensesActivity.class)) {
            refusedThenReloaded(refusing, () -> Robolectric.buildActivity(type).setup().get());
        }
        // The two ExpensesActivity tabs load their own lists, so each tab is clicked while the
        // refusing address is still in force.
        for (int tab : new int[]{R.id.tv_out, R.id.tv_take}) {
            refusedThenReloaded(refusing, () -> {
                Activity expenses = Robolectric.buildActivity(ExpensesActivity.class).setup().get();
                click(expenses.findViewById(tab));
                return expenses;
            });
        }
        Intent details = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class).putExtra("id", "1");
        // Task details are tested with an empty 500 reply instead of a refusal.
        refusedThenReloaded(TestSupport.answering(500, ""), () -> Robolectric.buildActivity(TaskDetailsActivity.class, details).setup().get());

        Activity shop = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitFor(() -> screenText(root(shop)).contains("学习"));
        // Only the click runs under the failing address: the screen first loads normally, then
        // this tab must show the error and leave no dialog showing.
        TestSupport.against(TestSupport.answering(500, ""), () -> click(shop.findViewById(R.id.ll_Xuexi)));
        waitFor(() -> screenText(root(shop)).contains("加载失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedUploadIsToldAndADeletedPhotoIsNotSubmitted() throws Exception {
        String mobile = freshUser();
        post("app/task/receive", SharedPreferencesHelper.getString("Token", ""), "taskId", "1");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskStateActivity.class).putExtra("taskId", "1");
        TaskStateActivity state = Robolectric.buildActivity(TaskStateActivity.class, intent).setup().get();
        waitFor(() -> "备注".equals(text(state, R.id.tv_taks_tag)));
        galleryPhoto("first.jpg");
        galleryPhoto("second.jpg");
        // The first pick runs under a 500 server, so its upload must fail with the network toast;
        // the second pick, back on the normal server, must give one successful reply.
        TestSupport.against(TestSupport.answering(500, ""), () -> pickFromAlbum(state, 0));
        waitFor(() -> "网络异常!请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        pickFromAlbum(state, 1);
        waitFor(() -> uploadsAnswered() == 1);
        RecyclerView photos = state.findViewById(R.id.store_photo_recycler);
        waitFor(() -> photos.findViewHolderForAdapterPosition(0) != null);
        // After the first row is deleted, only one image address may reach the server: imgUrl is
        // set and imgUrl1 is null.
        click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delect));
        ((EditText) state.findViewById(R.id.ed_phone)).setText(mobile);
        state.findViewById(R.id.tv_task_comit).performClick();
        waitFor(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        Map<?, ?> sent = (Map<?, ?>) tasks(mobile).get(0);
        assertTrue(String.valueOf(sent.get("imgUrl")).startsWith(BASE + "imageUpload/u"));
        assertNull(sent.get("imgUrl1"));
    }

    // ---- helpers ----

    /** Opens the screen against the server: each list on it shows the error, and reload brings them from the stand-in. */
    private static void refusedThenReloaded(String server, Supplier<Activity> open) throws Exception {
        // The one-slot array carries the activity out of the runnable passed to against.
        Activity[] screen = new Activity[1];
        TestSupport.against(server, () -> {
            screen[0] = open.get();
            // The main looper is idled inside against, so the screen's first requests run while
            // the failing address is still in force.
            shadowOf(Looper.getMainLooper()).idle();
        });
        View root = root(screen[0]);
        // The wait also requires the loading text to be gone, so every list has settled, not just
        // the first one to fail.
        waitFor(() -> screenText(root).contains("加载失败") && !screenText(root).contains("加载中"));
        // findText runs again after each click, so each visible reload is clicked until none is
        // left, which covers screens with several lists.
        for (TextView reload; (reload = findText(root, "重新加载")) != null; ) click(reload);
        waitFor(() -> !screenText(root).contains("加载失败") && !screenText(root).contains("加载中"));
    }

    /** Picks the gallery photos at these places of the album grid, through the album option. */
    private static void pickFromAlbum(TaskStateActivity state, int... positions) {
        // tv_baidu is the album option of the add dialog, as the camera test's tv_gaode is the
        // camera option.
        click(state.findViewById(R.id.store_photo_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_baidu));
        Intent pick = shadowOf(state).getNextStartedActivity();
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, pick).setup().get();
        // performItemClick with a null view selects each position in turn, with the id equal to
        // the position.
        for (int position : positions) ((GridView) select.findViewById(R.id.photo_select_grid)).performItemClick(null, position, position);
        click(select.findViewById(R.id.tvRight));
        // The picker's result intent is handed back to the state screen as an OK result for the
        // original pick intent.
        shadowOf(state).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String started(Activity from) {
        // Consumes the next started intent, so each call sees a later start than the call before
        // it.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void assertDetailsOf(Activity from, String id) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    private static List<?> tasks(String mobile) {
        return (List<?>) SERVER.user(mobile).get("tasks");
    }

    private static View reviewPage(FragmentActivity review, int position) {
        // Pending transactions run first so the page fragment exists; it is then found by the tag
        // format FragmentPagerAdapter uses, android:switcher: plus the pager id and position.
        review.getSupportFragmentManager().executePendingTransactions();
        return review.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.review_viewpager + ":" + position).getView();
    }

    /** The shown text view with this text: a person sees no other. */
    private static TextView findText(View view, String text) {
        // A hidden view hides its whole subtree, so the search stops there. The search goes
        // depth-first and the first match in child order wins; null means no visible match.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows the text: the nearest view around it that takes clicks. */
    private static void tap(View list, String text) {
        // Walks up from the matching text to the first ancestor with a click listener, which is
        // the row that gets clicked.
        View v = findText(list, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }
}
