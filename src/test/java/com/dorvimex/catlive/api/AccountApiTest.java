/*
 * Checks the account calls of ApiClient against the server: signing in, reading and updating
 * profiles, uploading an avatar, binding a phone or WeChat, and the version reply. Each call acts
 * as the user signed in last through signIn, and the base class resets the server before each
 * test, so every user starts fresh with a balance of 100.
 */
package com.dorvimex.catlive.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.UpdateInfoResponse;
import com.dorvimex.catlive.api.bean.UserInfoResponse;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.api.bean.UserInfoWrapperResponse;
import com.dorvimex.catlive.model.AppVersion;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.AvatarUploader;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** Sign-in, the profile and its avatar, phone and WeChat binding, the version reply. */
public class AccountApiTest extends ApiTestBase {

    @Test
    public void signInCreatesThenFindsTheUser() {
        // The first login for a name creates the user with a starting balance of 100, the figure
        // the room and wallet tests subtract from.
        UserProfile first = signIn("ann");
        assertEquals("ann", first.getName());
        assertEquals(100, first.getAmount());
        // A second login with the same name finds the existing user id, and a new name gets a
        // different one.
        assertEquals(first.getUserId(), signIn("ann").getUserId());
        assertNotEquals(first.getUserId(), signIn("bob").getUserId());
    }

    @Test
    public void userInfoReadsAndUpdatesTheStoredProfile() throws Exception {
        String ann = signIn("ann").getUserId();
        signIn("bob");
        // getUserInfo reads whichever id it is given, so bob can read ann's profile;
        // requestUserInfo reads the signed-in user instead.
        UserInfoSerializableResponse other = ok(l -> api().getUserInfo(l, ann));
        assertEquals("ann", other.getUserInfo().getName());
        UserInfoSerializableResponse self = ok(l -> api().requestUserInfo(l, app()));
        UserProfile bob = self.getUserInfo();
        assertEquals("bob", bob.getName());

        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // A one-element array lets the anonymous callback hand the url back, since it cannot
        // assign a local variable.
        String[] uploaded = new String[1];
        AvatarUploader.getInstance(app()).uploadFile(app(),
                picture, new AvatarUploader.UploadCallback() {
                    public void onStart() { }
                    public void onProgress(int progress) { }
                    public void onSuccess(String url) { uploaded[0] = url; }
                    // A failed upload also fills the slot, so the wait ends at once and the fetch
                    // that follows fails, instead of polling until the 30-second deadline.
                    public void onFailure(int errorCode, String errorMsg) { uploaded[0] = "failed " + errorMsg; }
                });
        // The upload callbacks are delivered through the main looper, so await must keep running
        // it until the url arrives.
        await(() -> uploaded[0] != null);
        assertArrayEquals(new byte[]{1, 2, 3}, fetch(uploaded[0]));

        bob.setName("Bobby");
        bob.setComment("hello");
        bob.setAvatarUrl(uploaded[0]);
        bob.setSex(UserProfile.SEX_BOY);
        UserInfoSerializableResponse updated = ok(l -> api().updateUserInfo(l, bob));
        assertEquals("Bobby", updated.getUserInfo().getName());
        // After the first change of sex the reply reports a sex-change value of 0, and the change
        // back that follows is expected to get status -2.
        assertEquals(0, updated.getUserInfo().getSexChange());
        UserInfoSerializableResponse read = ok(l -> api().getUserInfo(l, bob.getUserId()));
        assertEquals("hello", read.getUserInfo().getComment());
        assertEquals(uploaded[0], read.getUserInfo().getAvatarUrl());
        bob.setSex(UserProfile.SEX_GIRL);
        UserInfoSerializableResponse secondChange = status(-2, l -> api().updateUserInfo(l, bob));
    }

    @Test
    public void bindingAPhoneNeedsTheCodeSentToIt() {
        signIn("ann");
        EmptySerializableResponse sent = ok(l -> api().requestIdentifyCode(l, "13800000000"));
        String code = server.identifyCode("13800000000");
        // This picks a code that is certain to differ from the real one: "0001" if the real code
        // is "0000", otherwise "0000".
        String wrong = code.equals("0000") ? "0001" : "0000";
        UserInfoWrapperResponse refused = status(-2, l -> api().bindPhone(l, "13800000000", wrong));
        UserInfoWrapperResponse bound = ok(l -> api().bindPhone(l, "13800000000", code));
        assertEquals(1, bound.getUserInfo().getPhoneBd());

        // Binding the phone leaves the WeChat flag at 0, and bindWeixin on its own sets it to 1.
        assertEquals(0, bound.getUserInfo().getWxBd());
        UserInfoResponse weixin = ok(l -> api().bindWeixin(l, "wx-open", "wx-union"));
        assertEquals(1, weixin.getUserInfo().getWxBd());
    }

    @Test
    public void versionReplyGivesTheServersVersion() {
        signIn("ann");
        UpdateInfoResponse current = ok(l -> api().requestVersion(l));
        assertEquals(AppVersion.currentVersionCode(), current.getUpdateInfoBean().getVersionCode());
        // The property is set before the reset so that the server picks it up, and ann signs in
        // again against the reset server.
        System.setProperty("catlive.server.version", "7");
        try {
            server.reset();
            signIn("ann");
            UpdateInfoResponse newer = ok(l -> api().requestVersion(l));
            assertEquals(7, newer.getUpdateInfoBean().getVersionCode());
            assertTrue(newer.getUpdateInfoBean().getDownloadUrl().startsWith(server.baseUrl()));
        } finally {
            // The property is cleared in finally, so no later test's reset sees version 7 even if
            // an assertion here fails.
            System.clearProperty("catlive.server.version");
        }
    }
}
