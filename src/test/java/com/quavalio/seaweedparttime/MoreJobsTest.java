/*
 * Drives the invitation, grass beans, shop, exchange and message screens under Robolectric against
 * the shared SERVER from TestSupport, and calls the DataManager Rx API directly. Account state is
 * set up first through blocking Rx calls: register gets a code and registers, and login stores the
 * returned token and user fields in SharedPreferencesHelper, where the screens find them. Each
 * screen is built with buildActivity().setup(). A click is followed by idle() so the main looper
 * runs its handlers, and by waitFor when a server answer must arrive first. next() takes the
 * intent a screen started, checks its target and builds that screen, and text() flattens all
 * visible texts into newline-separated strings for the assertions. SERVER keeps its users for the
 * whole JVM, so tests that register use mobiles no other test registers.
 */
package com.quavalio.seaweedparttime;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.quavalio.seaweedparttime.activity.AddressActivity;
import com.quavalio.seaweedparttime.activity.ChangeRecordActivity;
import com.quavalio.seaweedparttime.activity.GrassBeansActivity;
import com.quavalio.seaweedparttime.activity.IncomeAndOutActivity;
import com.quavalio.seaweedparttime.activity.InformActivity;
import com.quavalio.seaweedparttime.activity.InvitePeopleActivity;
import com.quavalio.seaweedparttime.activity.MassageActivity;
import com.quavalio.seaweedparttime.activity.MyFriendAndRebateActivity;
import com.quavalio.seaweedparttime.activity.MyInvitation;
import com.quavalio.seaweedparttime.activity.MyRebateActivity;
import com.quavalio.seaweedparttime.activity.ShopCartActivity;
import com.quavalio.seaweedparttime.activity.ShopCartDetailsActivity;
import com.quavalio.seaweedparttime.adapter.ChangeRecordDetailsActivity;
import com.quavalio.seaweedparttime.bean.LoginBean;
import com.quavalio.seaweedparttime.entry.AddressRequest;
import com.quavalio.seaweedparttime.entry.CodeRequest;
import com.quavalio.seaweedparttime.entry.LoginRequest;
import com.quavalio.seaweedparttime.entry.RegisterRequest;
import com.quavalio.seaweedparttime.entry.ShopCartRequest;
import com.quavalio.seaweedparttime.entry.TaskInfoRequest;
import com.quavalio.seaweedparttime.entry.TaskRequest;
import com.quavalio.seaweedparttime.entry.TokenRequest;
import com.quavalio.seaweedparttime.http.DataManager;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static com.quavalio.seaweedparttime.TestSupport.SERVER;
import static com.quavalio.seaweedparttime.TestSupport.screenText;
import static com.quavalio.seaweedparttime.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invitation, grass beans and shop, messages, and the Rx API (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    // the app's clients read seaweed.server once: the stand-in must be up before the first screen
    private static final String SERVER_URL = SERVER.baseUrl();

    @Test
    public void myInvitationShowsFirstFriendAndRebateAndOpensTheirLists() {
        // The account must be stored before the screen is built, so the screen's requests are made
        // for this user.
        login("13800000001", "123456");
        MyInvitation screen = Robolectric.buildActivity(MyInvitation.class).setup().get();
        // The lists fill in only after the server answers, so the looper is polled until the link
        // text shows.
        waitFor(() -> text(screen).contains("查看全部"));
        assertTrue(text(screen).contains("我的好友人数：2位\n邀请好友\n138****0002\n查看全部（2)人\n138****0002\n¥2.5\n查看全部（2)人\n"));
        screen.findViewById(R.id.ll_mypeople).performClick();
        idle();
        // (?s) lets . match the newlines that text() puts between views.
        assertTrue(text(next(screen, MyFriendAndRebateActivity.class)).matches("(?s).*0002\n创建时间：.*0003\n创建时间：.*"));
        screen.findViewById(R.id.ll_myfanli).performClick();
        idle();
        assertTrue(text(next(screen, MyRebateActivity.class)).matches("(?s).*0002\n返利时间.*\n￥12.5\n￥2.5\n.*0003\n返利时间.*\n￥6.0\n￥1.0\n"));
    }

    @Test
    public void invitationWithoutFriendsOrRebatesShowsTheEmptyTexts() {
        login("13800000003", "654321");
        MyInvitation screen = Robolectric.buildActivity(MyInvitation.class).setup().get();
        waitFor(() -> text(screen).contains("我的好友人数"));
        // The screen has no friends and no rebates, so each list shows its empty text instead of
        // rows.
        assertTrue(text(screen).endsWith("我的好友人数：0位\n邀请好友\n暂无好友\n暂无返利\n"));
    }

    @Test
    public void invitePeopleShowsAvatarMobileAndQrCode() throws Exception {
        login("13800000002", "123456");
        InvitePeopleActivity screen = Robolectric.buildActivity(InvitePeopleActivity.class).setup().get();
        assertTrue(text(screen).contains("13800000002"));
        // The QR image view holds a BitmapDrawable, and a 150 by 150 area from its top-left corner
        // is read. The bitmap must be at least that size.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_people_code)).getDrawable()).getBitmap();
        int[] pixels = new int[150 * 150];
        qr.getPixels(pixels, 0, 150, 0, 0, 150, 150);
        // HybridBinarizer turns the luminance of the ARGB pixels into black and white. decode
        // throws if no QR code is found, which fails the test.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(150, 150, pixels)));
        assertTrue(new QRCodeReader().decode(image).getText().startsWith("https://"));
        // the avatar from the stand-in replaces the placeholder
        ImageView avatar = screen.findViewById(R.id.imageView_people);
        // Robolectric's shadow bitmap records a description of where it came from, so the loop
        // waits until it no longer names the placeholder.
        waitFor(() -> !shadowOf(((RoundedDrawable) avatar.getDrawable()).getSourceBitmap()).getDescription().contains("placeholder"));
    }

    @Test
    public void grassBeansRowsOpenRecordsAndShop() {
        GrassBeansActivity screen = Robolectric.buildActivity(GrassBeansActivity.class).setup().get();
        screen.findViewById(R.id.rl_income_record).performClick();
        idle();
        // next() consumes each started intent, so the following click's intent is the next one
        // read.
        assertEquals("1", next(screen, IncomeAndOutActivity.class).getIntent().getStringExtra("state"));
        screen.findViewById(R.id.rl_out_record).performClick();
        idle();
        assertEquals("2", next(screen, IncomeAndOutActivity.class).getIntent().getStringExtra("state"));
        screen.findViewById(R.id.rl_change_liwu).performClick();
        idle();
        next(screen, ShopCartActivity.class);
    }

    @Test
    public void incomeAndOutTitleFollowsState() {
        // Each screen's texts begin with the back button's "<", then the title chosen by the state
        // extra.
        assertTrue(text(Robolectric.buildActivity(IncomeAndOutActivity.class, new Intent().putExtra("state", "1")).setup().get())
                .startsWith("<\n转入记录\n"));
        assertTrue(text(Robolectric.buildActivity(IncomeAndOutActivity.class, new Intent().putExtra("state", "2")).setup().get())
                .startsWith("<\n转出记录\n"));
    }

    @Test
    public void shopShowsProductGridByCategoryAndOpensDetails() {
        ShopCartActivity shop = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitFor(() -> text(shop).contains("纸巾十包"));
        shop.findViewById(R.id.ll_Xuexi).performClick();
        idle();
        // The old category's item disappearing shows that the new category's answer has replaced
        // the grid.
        waitFor(() -> !text(shop).contains("纸巾十包"));
        assertTrue(text(shop).contains("笔记本套装\n80草豆"));
        // findViewById returns the first matching row, which is expected to carry product id 3.
        shop.findViewById(R.id.rl_shopcartItem).performClick();
        idle();
        Activity details = next(shop, ShopCartDetailsActivity.class);
        assertEquals("3", details.getIntent().getStringExtra("id"));
        assertTrue(text(details).contains("马上兑换"));
    }

    @Test
    public void exchangeSendsTheChosenAddressThenShowsSuccess() {
        String mobile = "13911110001";
        register(mobile);
        login(mobile, "123456");
        ShopCartDetailsActivity screen = Robolectric.buildActivity(ShopCartDetailsActivity.class,
                new Intent().putExtra("id", "1").putExtra("type", "1")).setup().get();
        screen.findViewById(R.id.ll_address).performClick();
        idle();
        // peek leaves the intent queued for next(), and the intent is kept so the result can be
        // matched to it later.
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        Activity address = next(screen, AddressActivity.class);
        ((EditText) address.findViewById(R.id.et_address_name)).setText("李四");
        ((EditText) address.findViewById(R.id.et_address_phone)).setText(mobile);
        ((EditText) address.findViewById(R.id.et_address_city)).setText("合肥市");
        ((EditText) address.findViewById(R.id.et_address_details)).setText("海草路2号");
        address.findViewById(R.id.tv_address_save).performClick();
        idle();
        assertTrue(address.isFinishing());
        // The address screen's result is handed to the details screen by hand, with the intent
        // that started it, so the chosen address shows.
        shadowOf(screen).receiveResult(asked, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertTrue(text(screen).contains("李四\n" + mobile + "\n合肥市海草路2号"));

        screen.findViewById(R.id.ll_change).performClick();
        idle();
        // The confirm dialog is the latest one shown after the exchange click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        idle();
        // A new latest dialog means the exchange answer has arrived and the result dialog replaced
        // the confirm.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换成功"));
        // The address reaches the server's user record, and the first saved entry is the one just
        // entered.
        List<Map<String, Object>> saved = addresses(mobile);
        assertEquals("合肥市海草路2号", saved.get(0).get("address"));
        assertEquals("李四", saved.get(0).get("shName"));
    }

    @Test
    public void detailsRefusals() {
        // no address yet: the screen's toast, and no confirm dialog
        ShopCartDetailsActivity screen = Robolectric.buildActivity(ShopCartDetailsActivity.class,
                new Intent().putExtra("id", "1").putExtra("type", "1")).setup().get();
        // No address has been chosen, so the click stops at a toast before any dialog is made.
        screen.findViewById(R.id.ll_change).performClick();
        idle();
        assertEquals("亲！请填写地址", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // product/info refuses an unknown product with its message; a product that can't be exchanged is refused
        ShopCartDetailsActivity other = Robolectric.buildActivity(ShopCartDetailsActivity.class,
                new Intent().putExtra("id", "99").putExtra("type", "0")).setup().get();
        // The screen shows the server's refusal message for unknown product 99 as a toast.
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        other.findViewById(R.id.ll_change).performClick();
        idle();
        assertEquals("草豆不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeRecordTabsListRecordsThatOpenDetails() {
        ShopCartActivity shop = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        shop.findViewById(R.id.tv_change_record).performClick();
        idle();
        Activity records = next(shop, ChangeRecordActivity.class);
        TabLayout tabs = records.findViewById(R.id.tablayout);
        assertEquals("进行中", tabs.getTabAt(0).getText());
        assertEquals("全部", tabs.getTabAt(1).getText());
        // split with limit -1 keeps empty trailing pieces, so pieces minus one counts occurrences:
        // the title plus three rows in each of two tabs gives 1 + 3 + 3 = 7.
        assertEquals(7, text(records).split("兑换记录", -1).length - 1); // the title and three rows in each tab
        records.findViewById(R.id.ll_change_item).performClick();
        idle();
        assertTrue(text(next(records, ChangeRecordDetailsActivity.class)).endsWith("订单详情\n兑换商品\n兑换详情\n兑换详情\n兑换详情\n"));
    }

    @Test
    public void messagesOpenTheNoticeList() {
        MassageActivity screen = Robolectric.buildActivity(MassageActivity.class).setup().get();
        assertTrue(text(screen).endsWith("消息\n官方通知\n专属客服\n系统提醒\n"));
        RecyclerView list = screen.findViewById(R.id.massage_recyclerView);
        // The third row laid out, "系统提醒", opens the notice list.
        list.getChildAt(2).performClick();
        idle();
        // nCopies(6, …) joined gives six "系统通知" lines after the title and clear button.
        assertTrue(text(next(screen, InformActivity.class)).endsWith("通知\n清空\n" + String.join("", Collections.nCopies(6, "系统通知\n"))));
    }

    @Test
    public void rxApiCallsReachTheServerAndParse() {
        String mobile = "13911110002";
        DataManager<?> api = DataManager.getInstance();
        // A code of 0 is the success answer. Type "4" asks for a registration code, and the code
        // is then read back from SERVER.
        assertEquals(0, call(api.postCode(new CodeRequest(mobile, "4"))).code);
        assertEquals(0, call(api.postRegister(new RegisterRequest(mobile, "123456", SERVER.lastCode(mobile)))).code);
        LoginBean login = call(api.postLogin(new LoginRequest(mobile, "123456", "pass", "合肥")));
        assertEquals(mobile, login.data.user.mobile);
        assertFalse(call(api.postToken(new TokenRequest(mobile))).data.token.isEmpty());
        // The token is stored as the app's login does before the calls that follow, and the
        // address saved afterwards is checked on the server's record for this mobile.
        SharedPreferencesHelper.putString("Token", login.data.token);
        assertEquals(0, call(api.postAddress(new AddressRequest("张三", mobile, "合肥市海草路3号", "1"))).code);
        assertEquals("张三", addresses(mobile).get(0).get("shName"));
        assertEquals("下载海草App并注册", call(api.postHome(new TaskRequest("home"))).taskList.get(0).name);
        assertEquals(6, call(api.postCommission()).appTaskList.size());
        // A delta of 0 makes the double comparison exact.
        assertEquals(20.0, call(api.postTask(new TaskRequest("1", null))).appTaskList.get(0).price, 0);
        assertEquals("店铺收藏", call(api.postTaskInfo(new TaskInfoRequest("3"))).appTask.name);
        assertEquals("话费十元", call(api.postShopCart(new ShopCartRequest("1"))).productList.get(0).productName);
        assertEquals("护手霜", call(api.postShopCartDetail(new TaskInfoRequest("4"))).product.productName);
    }

    private static <T> T call(Observable<T> request) {
        // Blocks the test thread until the Observable finishes. single() throws if it emits
        // nothing or more than one value, and rethrows its error, so a failed request fails the
        // test.
        return request.toBlocking().single();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> addresses(String mobile) {
        // The server keeps each user as a map, with its addresses as a list of maps.
        return (List<Map<String, Object>>) SERVER.user(mobile).get("addresses");
    }

    private static void register(String mobile) {
        // The code must be requested first, because the registration is sent with the code SERVER
        // last made for this mobile.
        DataManager<?> api = DataManager.getInstance();
        call(api.postCode(new CodeRequest(mobile, "4")));
        call(api.postRegister(new RegisterRequest(mobile, "123456", SERVER.lastCode(mobile))));
    }

    /** Stores what LoginActivity's password login stores. */
    private static void login(String mobile, String password) {
        DataManager<?> api = DataManager.getInstance();
        // Uses the same login type and city as the password login. A refused login has no data,
        // and the test fails here.
        LoginBean.DataBean data = call(api.postLogin(new LoginRequest(mobile, password, "pass", "合肥"))).data;
        SharedPreferencesHelper.putString("Token", data.token);
        SharedPreferencesHelper.putString("UserId", data.user.id);
        SharedPreferencesHelper.putString("Mobile", data.user.mobile);
        SharedPreferencesHelper.putString("Avatar", data.user.avatar);
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // Pops the oldest started intent. With none, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume with the intent, so the screen is built as it
        // would be when opened.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void idle() {
        // Runs only the tasks already queued on the main looper, such as click handlers. It does
        // not wait for network answers, which is what waitFor is for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity) {
        // Starting from the decor view includes the title bar's texts as well as the content.
        return screenText(activity.getWindow().getDecorView());
    }
}
