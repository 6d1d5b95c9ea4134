/*
 * Checks the wallet calls, using income that giftedHost creates by having bob give ann a gift:
 * exchanging income for balance, recharge orders that leave the balance alone, withdrawing today's
 * cash into the records, and the turntable, which gives one draw and then closes. Balances are
 * checked against the starting 100 through self(), which rereads the signed-in user from the
 * server.
 */
package com.dorvimex.catlive.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvimex.catlive.api.bean.CashRecordResponse;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.FeeListResponse;
import com.dorvimex.catlive.api.bean.MoneyFeeListResponse;
import com.dorvimex.catlive.api.bean.RewardResponse;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.api.bean.UserInfoSimpleResponse;
import com.dorvimex.catlive.api.bean.WechatPayResponse;
import com.dorvimex.catlive.api.bean.ZhifubaoPayResponse;
import com.dorvimex.catlive.model.ExchangeItem;

import org.junit.Test;

/** Income from gifts, exchange, withdraw, recharge orders and the turntable. */
public class WalletApiTest extends ApiTestBase {

    /** Gold each turntable reward id gives (RewardResponse.TYPE_*). */
    private static final int[] REWARD_GOLD = {0, 5, 0, 100, 30, 0, 10, 50};

    @Test
    public void exchangeTurnsIncomeIntoBalanceAndRechargeNeverCredits() {
        // giftedHost leaves ann signed in and returns the price of the gift she received, which is
        // her whole income.
        int income = giftedHost();
        FeeListResponse offers = ok(l -> api().getExchangeList(l));
        ExchangeItem offer = offers.getFeeList().get(0);
        assertTrue(offer.getFee() <= income);
        // A fee one above the offer's fee is refused with -2; the exact pair converts the fee into
        // coin, so income falls by the fee and the balance becomes 100 + coin.
        EmptySerializableResponse unknown = status(-2, l -> api().exchangeSilver(l, offer.getCoin(), offer.getFee() + 1));
        EmptySerializableResponse exchanged = ok(l -> api().exchangeSilver(l, offer.getCoin(), offer.getFee()));
        assertEquals(income - offer.getFee(), self().getIncome());
        assertEquals(100 + offer.getCoin(), self().getAmount());

        MoneyFeeListResponse recharge = ok(l -> api().getRechargeList(l));
        int fee = recharge.getFeeList().get(0).getFee();
        // Both payment calls return an order, but the balance stays at 100 + coin, because
        // creating an order credits nothing.
        WechatPayResponse weixin = ok(l -> api().payByWeixin(l, fee, 1));
        assertTrue(weixin.getWechatPayBean().getOrderId() > 0);
        ZhifubaoPayResponse alipay = ok(l -> api().payByAlipay(l, 1, fee, 1));
        assertFalse(alipay.getZhifubaoPayStr().isEmpty());
        assertEquals(100 + offer.getCoin(), self().getAmount());
    }

    @Test
    public void withdrawMovesTodaysCashIntoTheRecords() {
        giftedHost();
        float cash = self().getTodayCashTotal();
        assertTrue(cash > 0);
        // Withdrawing moves all of today's cash into the total: today's figure drops to 0 and the
        // total equals the earlier amount, compared exactly with delta 0.
        UserInfoSimpleResponse withdrawn = ok(l -> api().receiveCash(l));
        assertEquals(0, withdrawn.getUserInfo().getTodayCashTotal(), 0);
        assertEquals(cash, withdrawn.getUserInfo().getCashTotal(), 0);
        CashRecordResponse records = ok(l -> api().requestReceiveMoneyRecords(l, 0, 10));
        assertEquals(1, records.getRecords().size());
        // The single record and the total are strings, parsed as floats before they are compared
        // with the cash withdrawn.
        assertEquals(cash, Float.parseFloat(records.getRecords().get(0).getCash()), 0);
        assertEquals(cash, Float.parseFloat(records.getTotalCash()), 0);
        // With nothing left today, a second withdrawal is refused with -2.
        UserInfoSimpleResponse nothingLeft = status(-2, l -> api().receiveCash(l));
    }

    @Test
    public void turntableDrawsOnceAndCloses() {
        signIn("ann");
        RewardResponse reward = ok(l -> api().requestTurntable(l, 1));
        // The reward id indexes REWARD_GOLD, so an id worth 30 leaves ann with 130.
        assertEquals(100 + REWARD_GOLD[reward.getRewardId()], self().getAmount());
        RoomBannerResponse list = ok(l -> api().getLiveList(l, 0, 10));
        // After one draw the live list reports the turntable closed, and a second draw is refused
        // with -2.
        assertEquals(RoomBannerResponse.REWARD_CLOSE, list.getIsReward());
        RewardResponse again = status(-2, l -> api().requestTurntable(l, 1));

        signIn("bob");
        // bob calls with 2 instead of 1; no gold is checked, but the turntable is still reported
        // closed for him afterwards.
        RewardResponse givenUp = ok(l -> api().requestTurntable(l, 2));
        RoomBannerResponse bobs = ok(l -> api().getLiveList(l, 0, 10));
        assertEquals(RoomBannerResponse.REWARD_CLOSE, bobs.getIsReward());
    }
}
