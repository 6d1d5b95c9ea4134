/*
 * Exercises the turntable the signed-in home screen shows after launch, with the test server's
 * next 1801 reply scripted to pick the draw. spin() waits for the TurntableView, queues an
 * encrypted draw, taps start and waits for the RewardDialog. The tests check the dialog's texts
 * and buttons, that both coupon payment buttons end unpaid with the cancel toast, and that closing
 * the wheel gives the draw up so the next launch runs the version check.
 */
package com.dorvimex.catlive.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.ui.view.RewardDialog;
import com.dorvimex.catlive.ui.view.TurntableView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The turntable the live list's first page offers (reward 1), its draw (1801) and RewardDialog.
 * The server draws at random; these tests set its next draw.
 */
public class TurntableTest extends HomeTestBase {

    /**
     * The first find runs inside await only to wait for the view to be added. Its result is
     * dropped, and the view is found again to return it.
     */
    private static TurntableView turntable(MainActivity home) {
        await(() -> find(home.getWindow().getDecorView(), TurntableView.class) != null);
        return find(home.getWindow().getDecorView(), TurntableView.class);
    }

    /** A spin of the turntable that the server answers with draw; the dialog it ends in. */
    private RewardDialog spin(MainActivity home, String draw) {
        turntable(home);
        // The draw is spliced in after the result object, so draw must be one or more bare JSON
        // members such as "rewardId":1, with no braces. The whole body is encrypted before it is
        // queued as the 1801 reply.
        server.nextReply(1801, CryptoUtil.encrypt("{\"result\":{\"status\":1}," + draw + "}"));
        home.findViewById(R.id.turntable_start).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        return (RewardDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSpinStopsOnTheDrawnRewardAndShowsIt() {
        signIn("vic");
        MainActivity home = launch();
        TurntableView wheel = turntable(home);
        assertEquals(View.VISIBLE, wheel.getVisibility());
        RewardDialog dialog = spin(home, "\"rewardId\":1");
        // A spin makes exactly one draw request, and the wheel is hidden by the time the dialog
        // shows.
        assertEquals(1, server.requestCount(1801));
        assertEquals(View.GONE, wheel.getVisibility());
        assertEquals("获得5金币红包奖励", text(dialog, R.id.reward_content));
        assertEquals(home.getString(R.string.reward_gold_tips), text(dialog, R.id.reward_tips));
        dialog.findViewById(R.id.reward_confirm_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCouponPaidWithAlipayStaysUnpaidAndTheDialogLetsGo() {
        signIn("vic");
        MainActivity home = launch();
        // The coupon image is served from the test server. With a coupon and a fee, the dialog
        // hides its confirm row and offers the pay buttons.
        RewardDialog dialog = spin(home, "\"rewardId\":2,\"coupon\":\"" + server.baseUrl() + "/files/img/coupon.png\",\"fee\":1");
        assertEquals(View.GONE, dialog.findViewById(R.id.reward_confirm_layout).getVisibility());
        dialog.findViewById(R.id.reward_zhifu_btn).performClick();
        await(() -> !dialog.isShowing());
        // One 1402 request shows the Alipay button reached the server. The cancel toast shows the
        // payment ended unpaid.
        assertEquals(1, server.requestCount(1402));
        assertEquals(home.getString(R.string.recharge_cancel), toast());
        // The dismissed dialog takes no later pay results.
        ShadowToast.reset();
        MessageCenter.getInstance().sendMessage(10003, 0, 0, null);
        idle(0);
        assertNull(toast());
    }

    @Test
    public void aCouponPaidWithWeChatStaysUnpaid() {
        signIn("vic");
        MainActivity home = launch();
        RewardDialog dialog = spin(home, "\"rewardId\":2,\"fee\":1");
        dialog.findViewById(R.id.reward_weixin_btn).performClick();
        await(() -> !dialog.isShowing());
        assertEquals(1, server.requestCount(1401));
        assertEquals(home.getString(R.string.recharge_cancel), toast());
    }

    @Test
    public void closingGivesTheDrawUpAndTheNextStartChecksTheVersionInstead() {
        signIn("vic");
        MainActivity home = launch();
        TurntableView wheel = turntable(home);
        // Closing hides the wheel at once, yet a 1801 request is still awaited. After it, a new
        // launch sends 1307 and shows no turntable.
        home.findViewById(R.id.turntable_close).performClick();
        assertEquals(View.GONE, wheel.getVisibility());
        await(() -> server.requestCount(1801) == 1);
        MainActivity next = launch();
        await(() -> server.requestCount(1307) == 1);
        assertNull(find(next.getWindow().getDecorView(), TurntableView.class));
    }
}
