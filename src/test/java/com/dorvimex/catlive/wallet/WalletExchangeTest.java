/*
 * Exercises the exchange page, where picking an offer and confirming its dialog turns income into
 * balance. exchangeFirstOffer opens the page, clicks the first row and confirms. Each test then
 * checks the page, the server's profile and the app's profile. A host that has been given gifts
 * has enough income to succeed, while a fresh user is refused before any request of code 1101 is
 * sent.
 */
package com.dorvimex.catlive.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Exchange (page 1): an offer turns income into balance once confirmed. */
public class WalletExchangeTest extends WalletTestBase {

    /** Picks the first offer (10 coins for 100 income) on a fresh exchange page and confirms it. */
    private static MyInComeActivity exchangeFirstOffer() {
        MyInComeActivity page = open(MyInComeActivity.PAGE_EXCHANGE_SILVER);
        row(list(page, R.id.individual_account_list), 0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定兑换10金币吗？", text(confirm, R.id.dialog_general_view_content));
        confirm.findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        return page;
    }

    @Test
    public void confirmedExchangeMovesIncomeToBalanceAndTellsTheApp() {
        int income = giftedHost();
        List<Integer> told = new ArrayList<>();
        // A handler on the main looper records the what of every message MessageCenter delivers,
        // so the test can check that 100005 arrived after the exchange.
        MessageCenter.getInstance().register(new Handler(Looper.getMainLooper(), m -> told.add(m.what)));
        MyInComeActivity page = exchangeFirstOffer();
        // Worked figures: from a balance of 100, the first offer's 10 coins give 110, and the
        // income loses the offer's 100.
        await(() -> text(page, R.id.individual_account_balance_value).equals("110"));
        assertEquals(string(R.string.exchange_cat_success), toast());
        assertEquals(String.valueOf(income - 100), text(page, R.id.individual_account_cat_gold_value));
        assertTrue(told.contains(100005));
        assertEquals(110, MainApp.getInstance().getAppState().getUserInfo().getAmount());
        assertEquals(110, self().getAmount());
    }

    @Test
    public void exchangeAboveTheIncomeIsRefused() {
        signIn("ann");
        MyInComeActivity page = exchangeFirstOffer();
        await(() -> "Income too low".equals(toast()));
        assertEquals("100", text(page, R.id.individual_account_balance_value));
        assertEquals(0, server.requestCount(1101));
        assertEquals(100, self().getAmount());
    }
}
