/*
 * Drives the two binding pages of MyInComeActivity through their buttons and checks the results
 * against the test server and the app's profile. Each test signs in as ann and opens one page
 * through the shared open helper. It then reads the outcome from request counts, toasts, the next
 * started page and the profile that MainApp holds. The WeChat tests differ only in whether
 * WeChat's package is installed in Robolectric's package manager. The phone tests use the
 * verification code the server issued for PHONE.
 */
package com.dorvimex.catlive.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Bind WeChat (page 5) and bind phone (page 6). */
public class WalletBindTest extends WalletTestBase {

    /**
     * Eleven digits. The test also types it without its first digit, which the page treats as too
     * short to request a code.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void weChatBindSendsTheOAuthIdsAndMovesOnToThePhone() {
        signIn("ann");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package under WeChat's package name makes the page take the bind path
        // rather than the download path of the next test.
        shadowOf(app().getPackageManager()).installPackage(weChat);
        MyInComeActivity page = open(MyInComeActivity.PAGE_BIND_WEICHAT);
        page.findViewById(R.id.bind_weichat_view_btn).performClick();
        await(page::isFinishing);
        assertEquals(1, server.requestCount(1004));
        assertEquals(1, MainApp.getInstance().getAppState().getUserInfo().getWxBd());
        assertEquals(MyInComeActivity.PAGE_BIND_PHONE, nextPage(page));
    }

    @Test
    public void weChatBindWithoutWeChatOpensItsDownloadPage() {
        signIn("ann");
        MyInComeActivity page = open(MyInComeActivity.PAGE_BIND_WEICHAT);
        page.findViewById(R.id.bind_weichat_view_btn).performClick();
        assertEquals("未安装微信，现在跳转去下载", toast());
        Intent download = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://weixin.qq.com/", download.getDataString());
    }

    @Test
    public void phoneBindSendsACodeCountsDownAndBindsWithIt() {
        signIn("ann");
        MyInComeActivity page = open(MyInComeActivity.PAGE_BIND_PHONE);
        EditText phone = page.findViewById(R.id.bind_phone_view_phone_num);
        TextView getCode = page.findViewById(R.id.bind_phone_view_identify_btn);
        // With ten digits the code button stays disabled, so the click below must send nothing;
        // the later count of exactly one code request proves this.
        phone.setText(PHONE.substring(1));
        assertFalse(getCode.isEnabled());
        getCode.performClick();
        phone.setText(PHONE);
        getCode.performClick();
        // The label reads 59s once the countdown has made its first tick.
        await(() -> "59s".equals(getCode.getText().toString()));
        assertEquals(string(R.string.send_identify_success), toast());
        assertEquals(1, server.requestCount(1003));
        assertFalse(getCode.isEnabled());
        // Idling the main looper for 60 virtual seconds runs the countdown to its end, which
        // enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());

        ((EditText) page.findViewById(R.id.bind_phone_view_identify_code)).setText(server.identifyCode(PHONE));
        page.findViewById(R.id.bind_phone_view_next_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.bind_phone_success), text(done, R.id.dialog_general_view_content));
        done.findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(1, MainApp.getInstance().getAppState().getUserInfo().getPhoneBd());
    }

    @Test
    public void phoneBindWithAWrongCodeIsRefused() {
        signIn("ann");
        MyInComeActivity page = open(MyInComeActivity.PAGE_BIND_PHONE);
        ((EditText) page.findViewById(R.id.bind_phone_view_phone_num)).setText(PHONE);
        page.findViewById(R.id.bind_phone_view_identify_btn).performClick();
        await(() -> server.identifyCode(PHONE) != null);
        ((EditText) page.findViewById(R.id.bind_phone_view_identify_code)).setText(server.identifyCode(PHONE) + "9");
        page.findViewById(R.id.bind_phone_view_next_btn).performClick();
        // The refusal arrives as the server's message in a toast, no success dialog appears, and
        // the stored profile keeps a phone binding of 0.
        await(() -> "Wrong identify code".equals(toast()));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(0, self().getPhoneBd());
    }
}
