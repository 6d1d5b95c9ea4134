/*
 * Exercises the recharge page: loading its offers, ordering one through either payment path, and
 * reusing an offer row. Each test signs in as ann, whose balance starts at 100, and opens the page
 * through the shared helpers. Payment completes only while WXAPIFactory.setPaid(true) is in force.
 * Otherwise the page reports a cancelled recharge and the balance stays at 100.
 */
package com.dorvimex.catlive.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;

/** Recharge (page 0): offers, an order by WeChat Pay or Alipay, which the stand-ins leave unpaid. */
public class WalletRechargeTest extends WalletTestBase {

    @Test
    public void weChatOrderIsMadeAndLeftUnpaid() {
        signIn("ann");
        MyInComeActivity page = open(MyInComeActivity.PAGE_ACCOUNT);
        ListView list = list(page, R.id.individual_account_list);
        assertEquals("100", text(page, R.id.individual_account_balance_value));
        row(list, 0).performClick();
        await(() -> string(R.string.recharge_cancel).equals(toast()));
        assertEquals(1, server.requestCount(1401));
        assertEquals("100", text(page, R.id.individual_account_balance_value));
        assertEquals(100, self().getAmount());
    }

    @Test
    public void alipayOrderIsMadeAndLeftUnpaid() {
        signIn("ann");
        MyInComeActivity page = open(MyInComeActivity.PAGE_ACCOUNT);
        ListView list = list(page, R.id.individual_account_list);
        // Choosing the other payment method before the row sends one request of code 1402 and none
        // of code 1401, the reverse of the test above.
        page.findViewById(R.id.individual_account_zhifubao).performClick();
        row(list, 1).performClick();
        await(() -> string(R.string.recharge_cancel).equals(toast()));
        assertEquals(1, server.requestCount(1402));
        assertEquals(0, server.requestCount(1401));
        assertEquals(100, self().getAmount());
    }

    @Test
    public void paidRechargeReloadsTheBalance() {
        signIn("ann");
        MyInComeActivity page = open(MyInComeActivity.PAGE_ACCOUNT);
        ListView list = list(page, R.id.individual_account_list);
        // setPaid is static, so it is reset in finally; otherwise it would leave later tests in
        // the same class loader paid.
        WXAPIFactory.setPaid(true);
        try {
            row(list, 0).performClick();
            await(() -> server.requestCount(1101) == 1);
        } finally {
            WXAPIFactory.setPaid(false);
        }
        assertEquals(string(R.string.recharge_success), toast());
    }

    @Test
    public void offerListFailureTellsTheUserAndCloses() {
        signIn("ann");
        // A reply for the offer list that cannot be parsed makes the page close with the network
        // tip.
        server.nextReply(1404, "not a reply");
        MyInComeActivity page = open(MyInComeActivity.PAGE_ACCOUNT);
        await(page::isFinishing);
        assertEquals(string(R.string.check_cur_net_tips), toast());
    }

    @Test
    public void recycledOfferRowLosesTheBonusOfTheOfferBefore() {
        signIn("ann");
        ListView list = list(open(MyInComeActivity.PAGE_ACCOUNT), R.id.individual_account_list);
        ListAdapter offers = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Offer 1 carries a bonus text. Building row 0 with that row as convertView must return
        // the same view with the bonus cleared.
        View row = offers.getView(1, null, null);
        TextView bonus = row.findViewById(R.id.recharge_item_handsel);
        assertTrue(bonus.getText().length() > 0);
        assertSame(row, offers.getView(0, row, null));
        assertEquals("", bonus.getText().toString());
    }
}
