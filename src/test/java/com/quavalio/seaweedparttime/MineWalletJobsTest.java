/*
 * Drives the Mine tab and the wallet screens end to end against the test server SERVER, through
 * Robolectric-built activities. Each test logs in a seeded account or creates a fresh user. It
 * then types into fields, taps views and follows the intents each screen starts. It checks the
 * toasts, the screen text and the records the server holds. The private helpers keep the waiting
 * in one place: row waits until a list position is laid out, dialog waits until a new dialog
 * replaces the previous one, and next consumes the next started intent. A screen that expects a
 * result is refreshed by handing it the result code through its shadow.
 */
package com.quavalio.seaweedparttime;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalio.seaweedparttime.activity.AboutDepositActivity;
import com.quavalio.seaweedparttime.activity.AddBankActivity;
import com.quavalio.seaweedparttime.activity.AddZfbActivity;
import com.quavalio.seaweedparttime.activity.AlterPasswordActivity;
import com.quavalio.seaweedparttime.activity.ApplyDepositActivity;
import com.quavalio.seaweedparttime.activity.AttestationActivity;
import com.quavalio.seaweedparttime.activity.BankListActivity;
import com.quavalio.seaweedparttime.activity.ExpensesActivity;
import com.quavalio.seaweedparttime.activity.FeedBackActivity;
import com.quavalio.seaweedparttime.activity.LoginActivity;
import com.quavalio.seaweedparttime.activity.MyAttestationActivity;
import com.quavalio.seaweedparttime.activity.ReviewActivity;
import com.quavalio.seaweedparttime.activity.SettingTradePasswordActivity;
import com.quavalio.seaweedparttime.activity.WithdrawDepositActivity;
import com.quavalio.seaweedparttime.activity.WithdrwRecordActivity;
import com.quavalio.seaweedparttime.utils.CacheUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static com.quavalio.seaweedparttime.TestSupport.SERVER;
import static com.quavalio.seaweedparttime.TestSupport.click;
import static com.quavalio.seaweedparttime.TestSupport.freshUser;
import static com.quavalio.seaweedparttime.TestSupport.login;
import static com.quavalio.seaweedparttime.TestSupport.screenText;
import static com.quavalio.seaweedparttime.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the wallet: attestation, feedback, trade password, withdrawals, cards, details, records. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletJobsTest {
    /**
     * Two seeded accounts: RICH backs the read-only checks of fixed balances and lists, and WALLET
     * is the one whose balance the withdrawal tests change.
     */
    private static final String RICH = "13800000001", WALLET = "13800000010";

    /** Taps are blocked while ButterKnife's debouncer is closed; a test that ended right after one leaves it closed. */
    @Before
    public void openDebouncer() throws Exception {
        // The field is static, so it is set on a null receiver through reflection.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    // ---- one test per job ----

    @Test
    public void mineTabShowsUserAndOpensItsScreens() {
        login(RICH, "123456");
        FragmentActivity main = mineTab();
        // The Mine tab loads the user asynchronously, so the test waits for the balance line
        // before reading the nickname.
        waitFor(() -> text(main).contains("可提现金额¥125.00元"));
        assertTrue(text(main).contains("海草小王"));
        RecyclerView rows = main.findViewById(R.id.mineRecyclerView);
        // Row positions are fixed: 0 opens the withdrawal hub, 4 opens feedback, and 2 asks for
        // confirmation in a dialog before starting a dial intent.
        click(row(rows, 0));
        assertEquals(WithdrawDepositActivity.class.getName(), next(main).getComponent().getClassName());
        click(row(rows, 4));
        assertEquals(FeedBackActivity.class.getName(), next(main).getComponent().getClassName());
        click(row(rows, 2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
        int[] heads = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four};
        // Each of the four header blocks opens ReviewActivity with TYPE equal to its index, 0 to
        // 3.
        for (int i = 0; i < 4; i++) {
            click(main.findViewById(heads[i]));
            Intent review = next(main);
            assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
            assertEquals(i, review.getIntExtra("TYPE", -1));
        }
        // Logging out is confirmed through a dialog, returns to the login screen and leaves the
        // first-open flag set to true.
        click(main.findViewById(R.id.tv_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(CacheUtils.getBoolean(main, "is_app_first_open", false));
    }

    @Test
    public void attestationIsStoredAndThenShown() {
        String mobile = freshUser();
        FragmentActivity main = mineTab();
        // A fresh user has no attestation on the server, so the attestation row opens the entry
        // screen.
        Activity screen = Robolectric.buildActivity(AttestationActivity.class, attestationRow(main, AttestationActivity.class)).setup().get();
        type(screen, R.id.et_name, "李小草");
        type(screen, R.id.et_id, "11010519491231002X");
        click(screen.findViewById(R.id.tv_commint));
        waitFor(screen::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the name nested in an appRealName map rather than on the user itself.
        assertEquals("李小草", ((Map<?, ?>) SERVER.user(mobile).get("appRealName")).get("realName"));

        // After the same row is tapped again, the server now holds the attestation, so the viewing
        // screen opens with the stored name and id shown.
        Activity mine = Robolectric.buildActivity(MyAttestationActivity.class, attestationRow(main, MyAttestationActivity.class)).setup().get();
        assertTrue(text(mine).contains("李小草\n11010519491231002X"));
    }

    @Test
    public void feedbackReachesTheServer() {
        String mobile = freshUser();
        Activity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(screen, R.id.et_sugges_feed_back, "提现太慢");
        type(screen, R.id.et_connet_way, "13912345678");
        click(screen.findViewById(R.id.commit_feed_back));
        waitFor(screen::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Reads the first stored advice, which holds both the text and the contact number sent by
        // the screen.
        Map<?, ?> advice = ((List<Map<?, ?>>) SERVER.user(mobile).get("advices")).get(0);
        assertEquals("提现太慢", advice.get("advice"));
        assertEquals("13912345678", advice.get("number"));
    }

    @Test
    public void withdrawHubShowsBalanceAndFiveRows() {
        login(RICH, "123456");
        Activity hub = hub();
        waitFor(() -> text(hub).contains("修改交易密码"));
        // Matching one long string checks the order of the labels as well as their values. The
        // withdrawable amount is the balance divided by 10, as the apply screen also shows.
        assertTrue(text(hub), text(hub).contains("¥125.00\n草豆余额\n1250.0草豆\n36草豆\n申请提现\n提现记录\n可提现金额¥125.00元\n收支明细\n关于提现\n添加银行卡\n修改交易密码"));
        // The five hub rows, in order, open these five screens.
        Class<?>[] opens = {WithdrwRecordActivity.class, ExpensesActivity.class, AboutDepositActivity.class, BankListActivity.class, AlterPasswordActivity.class};
        for (int i = 0; i < 5; i++) {
            click(row(hub.findViewById(R.id.depositRecyclerView), i));
            assertEquals(opens[i].getName(), next(hub).getComponent().getClassName());
        }
    }

    @Test
    public void tradePasswordIsSetThenChanged() {
        String mobile = freshUser();
        Activity hub = hub();
        // Without a trade password the last row reads as "set" rather than "change", and tapping
        // apply is refused with a toast.
        waitFor(() -> text(hub).contains("设置交易密码"));
        click(hub.findViewById(R.id.ll_apply));
        assertEquals("请设置交易密码", ShadowToast.getTextOfLatestToast());
        click(row(hub.findViewById(R.id.depositRecyclerView), 4));
        Intent intent = next(hub);
        Activity set = Robolectric.buildActivity(SettingTradePasswordActivity.class, intent).setup().get();
        assertTrue(text(set).contains(mobile));
        // The last code is read before tapping, so waiting for a different value proves that this
        // tap sent a new code. That code is then typed back into the screen.
        String before = SERVER.lastCode(mobile);
        click(set.findViewById(R.id.tv_trade_gain_code));
        waitFor(() -> !SERVER.lastCode(mobile).equals(before));
        type(set, R.id.et_trade_code, SERVER.lastCode(mobile));
        type(set, R.id.et_trade_passwore, "112233");
        type(set, R.id.et_trade_ok_passwore, "112233");
        click(set.findViewById(R.id.tv_trade_commint));
        waitFor(set::isFinishing);
        assertEquals("112233", SERVER.user(mobile).get("tradePassword"));
        // Handing result code 1 back to the hub makes it reload, and the row label switches to
        // "change".
        shadowOf(hub).receiveResult(intent, 1, new Intent());
        waitFor(() -> text(hub).contains("修改交易密码"));

        Activity alter = Robolectric.buildActivity(AlterPasswordActivity.class).setup().get();
        type(alter, R.id.et_oldPassword, "112233");
        type(alter, R.id.et_newPassword, "445566");
        click(alter.findViewById(R.id.tv_trade_commint));
        waitFor(alter::isFinishing);
        assertEquals("交易密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("445566", SERVER.user(mobile).get("tradePassword"));
    }

    @Test
    public void withdrawalLowersBalanceAndIsListedAsProcessing() {
        login(WALLET, "123456");
        // The starting balance is read from the server, so the assertions hold whatever amount the
        // seeded account currently has.
        double balance = ((Number) SERVER.user(WALLET).get("balance")).doubleValue();
        Activity hub = hub();
        ApplyDepositActivity apply = applyScreen(hub);
        assertTrue(text(apply).contains("可提现金额¥" + CacheUtils.doubleToString(balance / 10)));
        // For both account kinds, the add button inside the accounts dialog opens the matching add
        // screen.
        Class<?>[] adds = {AddZfbActivity.class, AddBankActivity.class};
        int[] kinds = {R.id.rl_zfb, R.id.rl_bank};
        for (int i = 0; i < 2; i++) {
            click(dialog(apply, kinds[i]).findViewById(R.id.tv_add));
            assertEquals(adds[i].getName(), next(apply).getComponent().getClassName());
        }
        pickFirst(apply, R.id.rl_bank);
        assertEquals("中国建设银行(1234)", ((TextView) apply.findViewById(R.id.tv_bank)).getText().toString());
        // The "withdraw all" control fills the amount field with the whole available amount, that
        // is the balance divided by 10.
        click(apply.findViewById(R.id.rl_all_apply));
        assertEquals(CacheUtils.doubleToString(balance / 10), ((EditText) apply.findViewById(R.id.et_money)).getText().toString());
        type(apply, R.id.et_money, "20");
        click(apply.findViewById(R.id.tv_ok_apply));
        // Setting six digits into the password view inside the latest dialog is what submits the
        // withdrawal, so the test then waits for the apply screen to finish.
        type(ShadowDialog.getLatestDialog(), R.id.pwd_view, "123456");
        waitFor(apply::isFinishing);
        // Withdrawing 20 lowers the server balance by 200, the amount times 10. A balance of 1250
        // becomes 1050, and the hub then shows ¥105.00.
        assertEquals(balance - 200, ((Number) SERVER.user(WALLET).get("balance")).doubleValue(), 0.001);
        // The hub only refreshes when it receives the apply screen's own result code.
        shadowOf(hub).receiveResult(apply.getIntent(), shadowOf(apply).getResultCode(), new Intent());
        waitFor(() -> text(hub).contains("¥" + CacheUtils.doubleToString((balance - 200) / 10)));
        // The first stored withdrawal has status 0 and records the number of the card picked
        // above.
        Map<?, ?> withdrawal = ((List<Map<?, ?>>) SERVER.user(WALLET).get("withdrawals")).get(0);
        assertEquals(0, withdrawal.get("status"));
        assertEquals("6217000010001234", withdrawal.get("cardNo"));
    }

    @Test
    public void cardsAreListedAddedAndDeleted() throws Exception {
        String mobile = freshUser();
        FragmentActivity cards = Robolectric.buildActivity(BankListActivity.class).setup().get();
        // A fresh user sees the empty state on both pages, the bank page first and the Alipay page
        // second.
        waitFor(() -> text(cards).contains("暂无数据\n添加银行卡\n暂无数据\n添加支付宝"));
        View bankPage = cards.getSupportFragmentManager().getFragments().get(0).getView();
        click(bankPage.findViewById(R.id.tv_add));
        Intent intent = next(cards);
        Activity add = Robolectric.buildActivity(AddBankActivity.class, intent).setup().get();
        type(add, R.id.et_bank_name, "王草");
        type(add, R.id.et_bank_card, "6222000011112222");
        type(add, R.id.et_bank_account, "招商银行");
        type(add, R.id.et_bank_phone, mobile);
        click(add.findViewById(R.id.tv_bank_binding));
        waitFor(add::isFinishing);
        // Returning the add screen's result to the list makes it reload, and the new card appears
        // with only its last four digits shown.
        shadowOf(cards).receiveResult(intent, shadowOf(add).getResultCode(), new Intent());
        waitFor(() -> screenText(bankPage).contains("招商银行\n银行卡\n**** **** **** 2222"));

        click(row(bankPage.findViewById(R.id.banklist_recyclerView), 0).findViewById(R.id.tv_bank_delect));
        // The confirm tap runs while the server answers with code 1 and a message. The screen
        // toasts that message and closes the dialog. The card remains, so the second delete below
        // can succeed against the normal server.
        TestSupport.against(TestSupport.answering(200, "{\"code\":1,\"msg\":\"该账户不存在\"}"),
                () -> click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure)));
        waitFor(() -> "该账户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(row(bankPage.findViewById(R.id.banklist_recyclerView), 0).findViewById(R.id.tv_bank_delect));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        waitFor(() -> screenText(bankPage).contains("暂无数据"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((List<?>) SERVER.user(mobile).get("cards")).isEmpty());
    }

    @Test
    public void expensesShowAllIncomeAndWithdrawals() {
        login(RICH, "123456");
        Activity expenses = Robolectric.buildActivity(ExpensesActivity.class).setup().get();
        // The default tab lists every kind of entry: rewards as positive amounts and withdrawals
        // as negative ones.
        waitFor(() -> text(expenses).contains("任务奖励"));
        String all = text(expenses);
        assertTrue(all, all.contains("任务奖励\n+80.0草豆") && all.contains("签到奖励\n+1.0草豆") && all.contains("提现\n-10.0草豆"));
        // tv_out filters the list to withdrawals only, and tv_take filters it to income only.
        click(expenses.findViewById(R.id.tv_out));
        waitFor(() -> text(expenses).contains("提现\n-50.0草豆"));
        assertFalse(text(expenses).contains("任务奖励"));
        click(expenses.findViewById(R.id.tv_take));
        waitFor(() -> text(expenses).contains("好友返利\n+25.0草豆"));
        assertFalse(text(expenses).contains("提现\n-"));
    }

    @Test
    public void withdrawalRecordsAreListedByStatus() {
        login(RICH, "123456");
        FragmentActivity records = Robolectric.buildActivity(WithdrwRecordActivity.class).setup().get();
        waitFor(() -> text(records).contains("未通过"));
        // Page 0 lists all records, three for this account. Pages 1 to 3 each hold one status,
        // checked below with its text and its colour.
        assertEquals(3, ((RecyclerView) page(records, 0).findViewById(R.id.depost_recyclerView)).getAdapter().getItemCount());
        String[] status = {"处理中", "成功", "未通过"};
        int[] colors = {R.color.place_text, R.color.title_bg, R.color.color_e82c2c};
        for (int i = 0; i < 3; i++) {
            View row = row(page(records, i + 1).findViewById(R.id.depost_recyclerView), 0);
            TextView shown = row.findViewById(R.id.tv_item_status);
            assertEquals(status[i], shown.getText().toString());
            assertEquals(records.getResources().getColor(colors[i]), shown.getCurrentTextColor());
        }
        assertTrue(screenText(page(records, 1)).contains("￥10.0"));
    }

    @Test
    public void aboutWithdrawalListsFiveEntries() {
        Activity about = Robolectric.buildActivity(AboutDepositActivity.class).setup().get();
        RecyclerView list = about.findViewById(R.id.about_recyclerView);
        String[] titles = {"1:提现时间", "2:提现方式", "3:提现结果", "4:未到账问题", "5:兑换比例"};
        int[] strings = {R.string.about_one, R.string.about_two, R.string.about_three, R.string.about_four, R.string.about_five};
        for (int i = 0; i < 5; i++) {
            // Scrolling first makes sure row i is laid out, since row waits for a view holder at
            // that position.
            list.scrollToPosition(i);
            // Each row's text is its title, a newline, the matching string resource and a trailing
            // newline.
            assertEquals(titles[i] + "\n" + about.getString(strings[i]) + "\n", screenText(row(list, i)));
        }
    }

    // ---- rules, branches and error paths ----

    @Test
    public void notLoggedInIsSentToLogin() {
        // With no login, the Mine tab shows a zero balance. Its rows and header blocks open the
        // login screen with a "please log in" toast instead of their own screens.
        FragmentActivity main = mineTab();
        waitFor(() -> text(main).contains("可提现金额¥0.00元"));
        click(row(main.findViewById(R.id.mineRecyclerView), 0));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("亲！请先登录", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.ll_one));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void screensRefuseBadInputWithTheirToasts() {
        login(WALLET, "123456");
        // Each screen validates its fields in order and toasts the first problem it finds, so
        // filling one more field moves the check on to the next message.
        Activity attest = Robolectric.buildActivity(AttestationActivity.class).setup().get();
        type(attest, R.id.et_name, "Tom");
        click(attest.findViewById(R.id.tv_commint));
        assertEquals("姓名含有非法字符，请认真填写", ShadowToast.getTextOfLatestToast());
        type(attest, R.id.et_name, "李小草");
        type(attest, R.id.et_id, "110105194912310021");
        click(attest.findViewById(R.id.tv_commint));
        assertEquals("身份证号码格式错误，请认真填写", ShadowToast.getTextOfLatestToast());

        Activity set = Robolectric.buildActivity(SettingTradePasswordActivity.class).setup().get();
        click(set.findViewById(R.id.tv_trade_commint));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_trade_code, "123456");
        type(set, R.id.et_trade_passwore, "111111");
        type(set, R.id.et_trade_ok_passwore, "222222");
        click(set.findViewById(R.id.tv_trade_commint));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        Activity alter = Robolectric.buildActivity(AlterPasswordActivity.class).setup().get();
        click(alter.findViewById(R.id.tv_trade_commint));
        assertEquals("原交易密码不能为空", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.et_oldPassword, "123456");
        type(alter, R.id.et_newPassword, "12ab");
        click(alter.findViewById(R.id.tv_trade_commint));
        assertEquals("新交易密码须为6位数字", ShadowToast.getTextOfLatestToast());

        Activity bank = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        click(bank.findViewById(R.id.tv_bank_binding));
        assertEquals("持卡人姓名不能为空", ShadowToast.getTextOfLatestToast());
        Activity zfb = Robolectric.buildActivity(AddZfbActivity.class).setup().get();
        click(zfb.findViewById(R.id.tv_zfb_binding));
        assertEquals("支付宝账号名称不能为空", ShadowToast.getTextOfLatestToast());

        ApplyDepositActivity apply = applyScreen(hub());
        String[] toasts = {"请选择提现方式", "请选择到账银行卡", "提现金额不能为空", "提现金额不能低于5元"};
        // Each round satisfies one more rule: round 1 picks the bank method, round 2 picks a card,
        // and round 3 enters 4.99, which is below the minimum of 5.
        for (int i = 0; i < 4; i++) {
            if (i == 1) click(apply.findViewById(R.id.iv_bank));
            if (i == 2) pickFirst(apply, R.id.rl_bank);
            if (i == 3) type(apply, R.id.et_money, "4.99");
            click(apply.findViewById(R.id.tv_ok_apply));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // An amount of only "." is treated as below the minimum rather than as an unreadable
        // number.
        type(apply, R.id.et_money, ".");
        click(apply.findViewById(R.id.tv_ok_apply));
        assertEquals("提现金额不能低于5元", ShadowToast.getTextOfLatestToast());
        pickFirst(apply, R.id.rl_zfb);
        click(apply.findViewById(R.id.iv_bank));
        type(apply, R.id.et_money, "10");
        click(apply.findViewById(R.id.tv_ok_apply));
        assertEquals("请选择到账银行卡", ShadowToast.getTextOfLatestToast()); // the Alipay account is not sent as the card
    }

    @Test
    public void serverRefusalsAreShownAndChangeNothing() {
        login(WALLET, "123456");
        double balance = ((Number) SERVER.user(WALLET).get("balance")).doubleValue();
        ApplyDepositActivity apply = applyScreen(hub());
        pickFirst(apply, R.id.rl_zfb);
        // The picked Alipay account is shown by name, with its number in brackets.
        assertEquals("李提现(13800000010)", ((TextView) apply.findViewById(R.id.tv_zfb)).getText().toString());
        type(apply, R.id.et_money, "10");
        click(apply.findViewById(R.id.tv_ok_apply));
        Dialog psd = ShadowDialog.getLatestDialog();
        // A wrong password typed into the same password dialog is refused by the server with a
        // toast, and the dialog stays in use.
        type(psd, R.id.pwd_view, "000000");
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // One more than the available amount is entered. If the server held 1250, the screen shows
        // 125 and 126 is sent, which the server refuses as more than the balance.
        type(apply, R.id.et_money, CacheUtils.doubleToString(balance / 10 + 1));
        type(psd, R.id.pwd_view, "123456");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        // Neither refusal changes the server balance or closes the apply screen.
        assertEquals(balance, ((Number) SERVER.user(WALLET).get("balance")).doubleValue(), 0.001);

        Activity alter = Robolectric.buildActivity(AlterPasswordActivity.class).setup().get();
        type(alter, R.id.et_oldPassword, "999999");
        type(alter, R.id.et_newPassword, "654321");
        click(alter.findViewById(R.id.tv_trade_commint));
        waitFor(() -> "原交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", SERVER.user(WALLET).get("tradePassword"));

        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback.findViewById(R.id.commit_feed_back));
        waitFor(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void cardAndAlipayNumbersAreMasked() {
        login(RICH, "123456");
        FragmentActivity cards = Robolectric.buildActivity(BankListActivity.class).setup().get();
        // An Alipay number shows only its first three and last four digits, and a card shows only
        // its last four.
        waitFor(() -> text(cards).contains("支付宝\n138****0001"));
        assertTrue(text(cards).contains("中国工商银行\n银行卡\n**** **** **** 3445"));
    }

    @Test
    public void emptyListsShowTheEmptyState() {
        freshUser();
        FragmentActivity records = Robolectric.buildActivity(WithdrwRecordActivity.class).setup().get();
        // Splitting with limit -1 keeps trailing empty parts, so a length of 5 means exactly four
        // empty states, one for each record page. For example, "a暂无数据" splits into 2 parts.
        waitFor(() -> text(records).split("暂无数据", -1).length == 5);
        Activity expenses = Robolectric.buildActivity(ExpensesActivity.class).setup().get();
        waitFor(() -> text(expenses).contains("暂无数据"));
    }

    // ---- helpers ----

    private static FragmentActivity mineTab() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_bottom3 is the bottom-bar entry that switches MainActivity to the Mine tab.
        click(main.findViewById(R.id.tv_bottom3));
        return main;
    }

    /** Taps 我的认证: the screen opened follows the server's attestation status. */
    private static Intent attestationRow(FragmentActivity main, Class<?> opened) {
        click(row(main.findViewById(R.id.mineRecyclerView), 3));
        // The row starts its screen only after the server's attestation status arrives, so this
        // peeks without consuming the intent until one is there.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = next(main);
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Activity hub() {
        return Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
    }

    /** The apply screen as the hub's ll_apply starts it, for the logged-in user. */
    private static ApplyDepositActivity applyScreen(Activity hub) {
        // Waiting for the last hub row to read "change" means the hub has loaded a user that
        // already has a trade password, so the apply tap starts the apply screen rather than being
        // refused.
        waitFor(() -> text(hub).contains("修改交易密码"));
        click(hub.findViewById(R.id.ll_apply));
        return Robolectric.buildActivity(ApplyDepositActivity.class, next(hub)).setup().get();
    }

    /** Taps the bank or Alipay row and picks the first account of the dialog it opens. */
    private static void pickFirst(Activity apply, int rowId) {
        click(row(dialog(apply, rowId).findViewById(R.id.dialog_recyclerView), 0));
    }

    /** Taps the bank or Alipay row; the accounts dialog opens when the server's list arrives. */
    private static Dialog dialog(Activity apply, int rowId) {
        // Remembering the previous latest dialog lets the wait detect the new one by identity, so
        // a dialog left over from an earlier tap is never returned.
        Dialog before = ShadowDialog.getLatestDialog();
        click(apply.findViewById(rowId));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static View page(FragmentActivity activity, int i) {
        // Fragments are indexed in the order the fragment manager holds them: 0 is the first page.
        return activity.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private static View row(RecyclerView list, int position) {
        // Rows are filled after a server response, so this waits until the position has a view
        // holder before returning its item view.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity) {
        // Reads the text of the whole window, so content inside fragments and lists is included.
        return screenText(activity.getWindow().getDecorView());
    }

    private static Intent next(Activity activity) {
        // Consumes the started intent, so each call returns the next one in the order the screen
        // started them.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
