/*
 * Exercises the income page, its red-packet withdrawal and the paged cash records. Setup goes
 * through the API helpers: giftedHost gives a host income, bindBoth binds WeChat and the phone on
 * the server and signs in again, and openRoom with sendGift and receiveCash builds records
 * directly. The page is then opened through the shared helpers. incomeShown waits until the yuan
 * figure matches the expected text, so every later check sees the page after its load has
 * finished. Results are read from labels, dialogs, toasts, request counts and the app's profile.
 */
package com.dorvimex.catlive.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.api.bean.UserInfoResponse;
import com.dorvimex.catlive.api.bean.UserInfoSimpleResponse;
import com.dorvimex.catlive.api.bean.UserInfoWrapperResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My income (page 3), its red packet (withdraw) and the cash records (page 7). */
public class WalletIncomeTest extends WalletTestBase {

    private static final String PHONE = "13800138000";

    /** Binds WeChat and the phone of the signed-in user, and signs in again so the app knows. */
    private void bindBoth(String name) {
        UserInfoResponse weChat = ok(l -> api().bindWeixin(l, "openid-" + name, "unionid-" + name));
        EmptySerializableResponse sent = ok(l -> api().requestIdentifyCode(l, PHONE));
        // The code requested on the line above is read back from the server and passed in, so the
        // phone bind succeeds without any page.
        UserInfoWrapperResponse phone = ok(l -> api().bindPhone(l, PHONE, server.identifyCode(PHONE)));
        signIn(name);
    }

    private static MyInComeActivity incomeShown(String yuan) {
        MyInComeActivity page = open(MyInComeActivity.PAGE_MY_INCOME);
        // Waiting for a given text, not just any text, ensures that the server's figures have
        // replaced whatever the page showed first.
        await(() -> text(page, R.id.my_income_yuan_value).equals(yuan));
        return page;
    }

    @Test
    public void incomePageShowsTheServersFiguresAndOpensItsPages() {
        int income = giftedHost();
        MyInComeActivity page = incomeShown("10元");
        assertEquals(String.valueOf(income), text(page, R.id.my_income_cat_valut));
        page.findViewById(R.id.my_income_exchange_btn).performClick();
        assertEquals(MyInComeActivity.PAGE_EXCHANGE_SILVER, nextPage(page));
        page.findViewById(R.id.action_bar_txt_btn).performClick();
        assertEquals(MyInComeActivity.PAGE_RECEIVE_DETAIL, nextPage(page));
        page.findViewById(R.id.my_income_common_problem).performClick();
        // The common-problems link leads to a further page, whose title and web view URL are then
        // checked.
        MyInComeActivity faq = next(page);
        assertEquals(string(R.string.title_comment_problem), text(faq, R.id.action_bar_title));
        assertTrue(((WebView) faq.findViewById(R.id.comment_problem_webView)).getUrl().startsWith("http"));
    }

    @Test
    public void recordsComeInPagesOfTenAndPullingUpLoadsMore() {
        int room = openRoom("ann", "show").getRoomId();
        // Twelve rounds of bob's gift followed by ann's withdrawal make twelve records of 0.5
        // yuan, 6.0 in total, which is two more than one page of ten holds.
        for (int i = 0; i < 12; i++) { // a kiss (gift 2, 5 coins) makes 0.5 yuan of cash
            signIn("bob");
            GiveIdResponse kiss = ok(l -> api().sendGift(l, room, 2, 1, null));
            signIn("ann");
            UserInfoSimpleResponse withdrawn = ok(l -> api().receiveCash(l));
        }
        MyInComeActivity page = open(MyInComeActivity.PAGE_RECEIVE_DETAIL);
        ListView list = list(page, R.id.default_pulllistview);
        assertEquals("6.0", text(page, R.id.receive_money_detail_top_total_value));
        // The list counts its header and footer views, so both are subtracted to count only the
        // records.
        assertEquals(10, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.setSelection(list.getCount() - 2); // the last record: the footer below it can't be selected
        idle(100); // laid out there, then pulled up past the footer
        long t = SystemClock.uptimeMillis();
        // A press at y 400 dragged up to y 100 pulls the list 300 pixels upward, which loads the
        // next page: 12 records and a second request of code 1703 follow.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        await(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 12);
        assertEquals(2, server.requestCount(1703));
    }

    @Test
    public void redPacketIsWithdrawnOnConfirmAndShowsInTheRecords() {
        signIn("ann");
        bindBoth("ann");
        // Saved before giftedHost so that the app's profile can be set back to one without today's
        // cash.
        UserProfile beforeTheGifts = MainApp.getInstance().getAppState().getUserInfo();
        giftedHost();
        // The app's profile is older than the gifts: the page's fresh one is what it offers.
        MainApp.getInstance().getAppState().setUserInfo(beforeTheGifts);
        MyInComeActivity page = incomeShown("10元");
        page.findViewById(R.id.my_income_red_packet_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The 10 yuan of income the page shows is the amount the confirm dialog offers, written as
        // 10.0.
        assertEquals("确定领取今日的10.0元红包吗？", text(confirm, R.id.dialog_general_view_content));
        confirm.findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        await(() -> text(page, R.id.my_income_yuan_value).equals("0元"));
        assertEquals(string(R.string.receive_money_success), toast());
        assertEquals(0, MainApp.getInstance().getAppState().getUserInfo().getTodayCashTotal(), 0);
        page.findViewById(R.id.action_bar_txt_btn).performClick();
        MyInComeActivity records = next(page);
        ListView list = list(records, R.id.default_pulllistview);
        // The withdrawn 10.0 appears both as the records total and as the first record.
        assertEquals("10.0", text(records, R.id.receive_money_detail_top_total_value));
        assertEquals("10.0", text(row(list, 0), R.id.receive_money_detaile_item_value));
    }

    @Test
    public void redPacketAsksToBindWeChatThenThePhoneFirst() {
        signIn("ann");
        MyInComeActivity page = incomeShown("0元");
        page.findViewById(R.id.my_income_red_packet_btn).performClick();
        // Without WeChat bound, the button leads to the WeChat bind page; once WeChat is bound
        // through the API and ann signs in again, it leads to the phone bind page instead.
        assertEquals(MyInComeActivity.PAGE_BIND_WEICHAT, nextPage(page));
        UserInfoResponse weChat = ok(l -> api().bindWeixin(l, "openid-ann", "unionid-ann"));
        signIn("ann");
        MyInComeActivity again = incomeShown("0元");
        again.findViewById(R.id.my_income_red_packet_btn).performClick();
        assertEquals(MyInComeActivity.PAGE_BIND_PHONE, nextPage(again));
    }

    @Test
    public void redPacketWithNoCashTodayOnlyTellsSo() {
        signIn("ann");
        bindBoth("ann");
        MyInComeActivity page = incomeShown("0元");
        page.findViewById(R.id.my_income_red_packet_btn).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.receive_no_money_dlg), text(info, R.id.dialog_general_view_content));
        info.findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        // No request of code 1702 is sent, because with nothing earned today the button only shows
        // the info dialog.
        assertEquals(0, server.requestCount(1702));
    }

    @Test
    public void redPacketRefusedByTheServerShowsItsMessage() {
        giftedHost();
        bindBoth("ann");
        MyInComeActivity page = incomeShown("10元");
        // Withdrawing through the API leaves the page still offering 10 yuan, so the server
        // refuses the page's own request, the second of code 1702.
        UserInfoSimpleResponse elsewhere = ok(l -> api().receiveCash(l)); // after the page loaded
        page.findViewById(R.id.my_income_red_packet_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        await(() -> server.requestCount(1702) == 2 && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No cash to withdraw today",
                text(ShadowDialog.getLatestDialog(), R.id.dialog_general_view_content));
    }
}
