/*
 * Checks the error paths: a refused request still arrives through onSuccess with its status and
 * message, a wrong or logged-out token gets status -1, and a reply that cannot be decrypted or
 * parsed ends in onError. It also checks that two overlapping calls keep their own listeners, that
 * turning the network off fails calls before they reach the server, and that a session survives
 * onLowMemory.
 */
package com.dorvimex.catlive.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkError;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.UpdateInfoResponse;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.model.UserSession;

import org.junit.Test;

/** The error paths the screens rest on. */
public class ApiErrorTest extends ApiTestBase {

    @Test
    public void errorStatusReachesTheListenersResult() {
        signIn("ann");
        // The status helper has already asserted that error is null, so status -2 arrives as a
        // successful callback carrying a nonzero error code and a message.
        UserInfoSerializableResponse missing = status(-2, l -> api().getUserInfo(l, "nobody"));
        assertTrue(missing.getResult().getErrorCode() != 0);
        assertFalse(missing.getResult().getErrorMessage().isEmpty());
    }

    @Test
    public void wrongOrSignedOutTokenIsRefused() {
        UserProfile ann = signIn("ann");
        // The session keeps ann's id but swaps in a bad token; the signIn that follows stores a
        // valid session again.
        api().setAccount(new UserSession(ann.getUserId(), "wrong"));
        UpdateInfoResponse wrong = status(-1, l -> api().requestVersion(l));
        signIn("ann");
        // After logout the same stored token is refused with -1, just like the wrong one.
        EmptySerializableResponse signedOut = ok(l -> api().logout(l));
        UpdateInfoResponse after = status(-1, l -> api().requestVersion(l));
    }

    @Test
    public void replyThatFailsToDecryptOrParseEndsInOnError() {
        signIn("ann");
        // The body goes out without encryption, so decrypting it fails; the encrypted array after
        // it decrypts but is not an object the bean can be read from.
        server.nextReply(1307, "not encrypted");
        Reply<UpdateInfoResponse> plain = send(l -> api().requestVersion(l));
        assertNotNull(plain.error);
        server.nextReply(1307, CryptoUtil.encrypt("[\"not a bean\"]"));
        Reply<UpdateInfoResponse> notBean = send(l -> api().requestVersion(l));
        assertNotNull(notBean.error);
    }

    @Test
    public void twoQuickCallsWithOneCodeEachGetTheirOwnAnswer() {
        String ann = signIn("ann").getUserId();
        String bob = signIn("bob").getUserId();
        int before = server.requestCount(1101);
        // Both calls are sent before either is awaited, so they overlap, and each listener must
        // still get its own user while the server's count under 1101 rises by exactly two.
        Reply<UserInfoSerializableResponse> first = new Reply<>(), second = new Reply<>();
        api().getUserInfo(first, ann);
        api().getUserInfo(second, bob);
        await(first);
        await(second);
        assertEquals(ann, first.response.getUserInfo().getUserId());
        assertEquals(bob, second.response.getUserInfo().getUserId());
        assertEquals(before + 2, server.requestCount(1101));
    }

    @Test
    public void callsWhileNetworkIsOffEndInNetworkError() {
        signIn("ann");
        // With the network off the call ends in NetworkError, and the unchanged count of 0 under
        // 1307 shows the request never reached the server.
        api().setNetworkEnabled(false);
        Reply<UpdateInfoResponse> off = send(l -> api().requestVersion(l));
        assertTrue(off.error instanceof NetworkError);
        assertEquals(0, server.requestCount(1307));
        api().setNetworkEnabled(true);
        UpdateInfoResponse on = ok(l -> api().requestVersion(l));
    }

    @Test
    public void aSignedInUserStillReachesTheServerAfterLowMemory() {
        signIn("ann");
        // onLowMemory is called directly, and the call that follows still succeeds with the stored
        // session.
        MainApp.getInstance().onLowMemory();
        UpdateInfoResponse after = ok(l -> api().requestVersion(l));
    }
}
