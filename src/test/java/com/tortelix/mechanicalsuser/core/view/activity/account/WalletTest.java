/*
 * Drives the wallet, recharge, withdrawal, bank-card and transaction screens under Robolectric.
 * ScreenRule answers backend paths and records requests, so each test checks both what a screen
 * shows and the JSON body or header it sent. setUp saves a session whose user id, name, phone and
 * id number the request bodies are expected to carry. withdraw() is the shared start for the
 * withdrawal tests: it answers the card list with two cards and waits until the first one is
 * shown. Dialogs and toasts are read through Robolectric shadows.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.SpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, bank cards, withdrawal and transactions, through the screens and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public ScreenRule server = new ScreenRule();

    @Before
    public void setUp() throws Exception {
        JobScreens.saveSession(
                "{\"userId\":7,\"realName\":\"李四\",\"phone\":\"13800000000\",\"cardCode\":\"420101199001011234\"}");
    }

    @Test
    public void theAccountShowsTheBalanceFromTheServer() throws Exception {
        server.answerData("finance/jxcTradeTenantry/queryTenantryWallet", "{\"wallet\":\"123.45\"}");

        Activity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        TextView money = account.findViewById(R.id.money_tv);
        await(() -> "123.45".equals(money.getText().toString()));

        // The wallet query must carry the session's token in a header named token.
        assertEquals("t-1", server.backend.last("/finance/jxcTradeTenantry/queryTenantryWallet").header("token"));
    }

    @Test
    public void aRechargeByAlipaySendsTheAmountAndStaysUnpaid() throws Exception {
        Activity voucher = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        ((EditText) voucher.findViewById(R.id.enter_num_et)).setText("12.5");
        // Picking the Alipay row before confirming is what makes the request carry paymentMethod
        // 3.
        click(voucher.findViewById(R.id.zfb_pay_rl));
        click(voucher.findViewById(R.id.sure_tv));
        // The payment ends with the not-installed toast. The pay request has been sent by then, so
        // its body can be read below.
        await(() -> "未安装该支付方式，订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        String body = server.backend.last("/finance/aliPay/pay").body;
        // The typed 12.5 is sent formatted to two decimals as 12.50, with the payer's user id 7
        // from the saved session.
        assertTrue(body, body.contains("\"tradeAmount\":\"12.50\"") && body.contains("\"paymentMethod\":3")
                && body.contains("\"payerUserId\":7"));
    }

    private WithdrawDepositActivity withdraw(String balance) throws Exception {
        // Two cards are answered. The screen preselects the first and labels it with its bank name
        // and the last four digits of its number, 1234.
        server.answerData("user/jxcBankCard/queryBankCardList",
                "{\"queryResult\":[{\"id\":5,\"bankName\":\"工商银行\",\"cardNumber\":\"6222020200001234\"},"
                        + "{\"id\":6,\"bankName\":\"建设银行\",\"cardNumber\":\"6217000000005678\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawDepositActivity.class)
                .putExtra("available_balance", balance);
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class, intent).setup().get();
        TextView bank = activity.findViewById(R.id.bank_iv);
        await(() -> bank.getText().toString().equals("工商银行(尾号1234)"));
        return activity;
    }

    @Test
    public void aWithdrawalGoesToTheFirstCardWithThePayPassword() throws Exception {
        WithdrawDepositActivity activity = withdraw("100.00");
        ((EditText) activity.findViewById(R.id.enter_num_et)).setText("50");
        click(activity.findViewById(R.id.sure_tv));

        // The pay-password dialog is taken as the last dialog shown.
        Dialog pay = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        ((EditText) pay.findViewById(R.id.pswView)).setText("123456");
        // No button is pressed after the password is typed. Idling the main looper for a second
        // lets the submission and its request run before the body is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String body = server.sentBody("/finance/unionPay/cashApply");
        // The amount is sent as typed, 50 without decimals, to card id 5, the preselected first
        // card.
        assertTrue(body, body.contains("\"amount\":\"50\"") && body.contains("\"cardId\":5"));
    }

    @Test
    public void aCardPickedForTheWithdrawalReplacesTheFirst() throws Exception {
        WithdrawDepositActivity activity = withdraw("100.00");
        click(activity.findViewById(R.id.bank_rl));
        ActivityController<SelectBankCardActivity> select = Robolectric.buildActivity(SelectBankCardActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        RecyclerView cards = select.get().findViewById(R.id.recycler_view);
        await(() -> cards.getChildCount() >= 2 && cards.getChildAt(1).findViewById(R.id.item_select_bank_rl) != null);

        // Child 1 is the second card, id 6, with the last digits 5678.
        click(cards.getChildAt(1).findViewById(R.id.item_select_bank_rl));
        // The picker is torn down and the main looper idled, so that its choice reaches the
        // withdrawal screen before the label is read.
        select.pause().stop().destroy();
        ShadowLooper.idleMainLooper();

        assertEquals("建设银行(尾号5678)", ((TextView) activity.findViewById(R.id.bank_iv)).getText().toString());
    }

    @Test
    public void aWithdrawalAboveTheBalanceOrWithoutAnAmountIsRefused() throws Exception {
        WithdrawDepositActivity activity = withdraw("100.00");
        EditText amount = activity.findViewById(R.id.enter_num_et);

        // 100.01 is above even the 100.00 passed in, so the amount is refused with a toast.
        amount.setText("100.01");
        click(activity.findViewById(R.id.sure_tv));
        assertEquals("提现金额不得大于可提现金额", ShadowToast.getTextOfLatestToast());

        amount.setText("");
        click(activity.findViewById(R.id.sure_tv));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // Neither refusal opens the pay-password dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void theFeeIsLeftOutOfWhatCanBeWithdrawn() throws Exception {
        WithdrawDepositActivity activity = withdraw("100.00");
        // With 100.00 passed in, 98.00 is shown as withdrawable. Since 99 lies between the two and
        // is refused, the check uses the reduced 98.00.
        assertEquals("可提现金额（元）: 98.00", ((TextView) activity.findViewById(R.id.can_extract_money_tv)).getText().toString());
        EditText amount = activity.findViewById(R.id.enter_num_et);

        amount.setText("99");
        click(activity.findViewById(R.id.sure_tv));
        assertEquals("提现金额不得大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Withdraw-all fills in the reduced figure, 98.00, not the 100.00 passed in.
        click(activity.findViewById(R.id.all_extract_tv));
        assertEquals("98.00", amount.getText().toString());
    }

    @Test
    public void theTransactionListShowsEachKindOfPaymentWithItsLabel() throws Exception {
        StringBuilder records = new StringBuilder();
        // Four records carry paymentMethod 0 to 3, one each and otherwise alike. The labels array
        // below pairs each method with its expected source text.
        for (int way = 0; way < 4; way++) {
            records.append(way == 0 ? "" : ",").append("{\"id\":").append(way).append(",\"paymentMethod\":").append(way)
                    .append(",\"tradeStatus\":1,\"tradeType\":1,\"projectName\":\"项目\",\"tradeAmount\":\"-10.00\",")
                    .append("\"createTime\":\"2026-01-02 10:20:30\"}");
        }
        server.answerData("finance/jxcTradeTenantry/queryTenTradeRecord",
                "{\"pageCount\":1,\"payAmount\":\"40.00\",\"tradeRecordList\":[" + records + "]}");

        Activity activity = Robolectric.buildActivity(TransactionDetailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first row must be laid out before any scrolling is done.
        JobScreens.firstRowShown(list);

        String[] labels = {"账户余额", "银行卡", "微信", "支付宝"};
        for (int way = 0; way < 4; way++) {
            // the later rows are scrolled to, as the user would
            int row = way;
            list.scrollToPosition(row);
            // A holder exists only once the scrolled-to row has been laid out, so the test polls
            // for it.
            await(() -> list.findViewHolderForAdapterPosition(row) != null);
            assertEquals(labels[way], ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.source_tv)).getText().toString());
        }
        // The overall expenditure shows the payAmount from the answer, 40.00.
        assertEquals("40.00", ((TextView) activity.findViewById(R.id.overall_expenditure_tv)).getText().toString());

        // Tapping the first row opens that record's details, which must show its amount, -10.00.
        click(list.getChildAt(0).findViewById(R.id.root_rl));
        Intent details = shadowOf(activity).getNextStartedActivity();
        Activity record = Robolectric.buildActivity(TransactionDetailsActivity.class, details).setup().get();
        assertEquals("-10.00", ((TextView) record.findViewById(R.id.transaction_details_num_tv)).getText().toString());
    }

    @Test
    public void aMonthPickedForTheTransactionsIsAskedForAsThatMonth() throws Exception {
        Activity activity = Robolectric.buildActivity(TransactionDetailActivity.class).setup().get();
        // The screen's first request asks for the current month in yyyy-MM form.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertTrue(server.sentBody("/finance/jxcTradeTenantry/queryTenTradeRecord").contains("\"dateTime\":\"" + month + "\""));

        click(activity.findViewById(R.id.filtrate_rl));
        ViewGroup bar = ShadowDialog.getLatestDialog().findViewById(R.id.rv_topbar);
        // The picker is confirmed without any change, so the month it sends is still the current
        // one.
        click(bar.getChildAt(2)); // 确定
        // The test waits for the second request, the one the confirmation triggers, before reading
        // the last body.
        await(() -> server.backend.requests().stream().filter(r -> r.path.equals("/finance/jxcTradeTenantry/queryTenTradeRecord")).count() == 2);
        String body = server.backend.last("/finance/jxcTradeTenantry/queryTenTradeRecord").body;
        assertTrue(body, body.contains("\"dateTime\":\"" + month + "\""));
    }

    @Test
    public void aCardIsBoundWithItsSmsCodeAndANumberThatFailsTheCheckSendsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.check_code_et)).setText("123456");
        EditText card = activity.findViewById(R.id.bank_card_et);

        // Eight digits fail the card-number check. A toast appears and no insert request is
        // recorded.
        card.setText("62220202");
        click(activity.findViewById(R.id.bind_card_tv));
        assertEquals("银行卡号码错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.backend.last("/user/jxcBankCard/insert"));

        // The full number passes the check. The body must carry the SMS code and the id number
        // from the saved session as personNumber.
        card.setText("6222020200001234");
        click(activity.findViewById(R.id.bind_card_tv));
        String body = server.sentBody("/user/jxcBankCard/insert");
        assertTrue(body, body.contains("\"cardNumber\":\"6222020200001234\"") && body.contains("\"code\":\"123456\"")
                && body.contains("\"personNumber\":\"420101199001011234\""));
    }

    @Test
    public void theCardFormShowsTheProfileKeptOnlyAsText() throws Exception {
        // the home screens keep the profile as its JSON text; nothing has read it yet
        CacheManager.get(RuntimeEnvironment.getApplication()).put(AppConstants.personUserBeanKey, null);
        // The profile is kept only as JSON text under personInfo, so the form must parse that text
        // to fill in the name and phone.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "personInfo",
                "{\"data\":{\"userId\":7,\"realName\":\"李四\",\"phone\":\"13800000000\",\"cardCode\":\"420101199001011234\"}}");

        Activity activity = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        assertEquals("李四", ((TextView) activity.findViewById(R.id.real_name_tv)).getText().toString());
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.phone_et)).getText().toString());
    }

    @Test
    public void aCardIsBoundWithTheTypedIdWhenNoProfileIsKept() throws Exception {
        // With no cached profile, the id number typed into id_card_et is what goes out as
        // personNumber.
        CacheManager.get(RuntimeEnvironment.getApplication()).put(AppConstants.personUserBeanKey, null);

        Activity activity = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_et)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.id_card_et)).setText("420101199001011234");
        ((EditText) activity.findViewById(R.id.bank_card_et)).setText("6222020200001234");
        ((EditText) activity.findViewById(R.id.check_code_et)).setText("123456");
        click(activity.findViewById(R.id.bind_card_tv));

        String body = server.sentBody("/user/jxcBankCard/insert");
        assertTrue(body, body.contains("\"cardNumber\":\"6222020200001234\"")
                && body.contains("\"personNumber\":\"420101199001011234\""));
    }

    @Test
    public void myBankCardsListsTheCardsAndDeletesOne() throws Exception {
        server.answerData("user/jxcBankCard/queryBankCardList",
                "{\"queryResult\":[{\"id\":5,\"bankName\":\"工商银行\",\"cardNumber\":\"6222020200001234\"}]}");
        Activity activity = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_delete) != null);
        assertEquals("工商银行", ((TextView) list.getChildAt(0).findViewById(R.id.bank_tv)).getText().toString());

        // Deleting asks for confirmation; the last shown dialog is taken as that confirmation.
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        Dialog sure = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        click(sure.findViewById(R.id.sure_tv));
        String body = server.sentBody("/user/jxcBankCard/edit");
        // Deletion is sent as an edit setting status 0 for card 5. It is followed by a second
        // fetch of the card list, which the test waits for.
        assertTrue(body, body.contains("\"id\":5") && body.contains("\"status\":0"));
        await(() -> server.backend.requests().stream().filter(r -> r.path.equals("/user/jxcBankCard/queryBankCardList")).count() == 2);
    }

    @Test
    public void theCardPickerDropsItsSpinnerWhenTheAnswerHasNoCards() throws Exception {
        // No card-list answer is registered in this test, so the picker's reply holds no cards.
        Robolectric.buildActivity(SelectBankCardActivity.class).setup();
        // The spinner is checked only after the card-list request has been answered.
        JobScreens.answered(server.backend, "/user/jxcBankCard/queryBankCardList");
        // the only dialog is the loading spinner shown before the request
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
