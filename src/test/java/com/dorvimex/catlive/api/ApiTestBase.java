package com.dorvimex.catlive.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.api.bean.LiveDetailBeanResponse;
import com.dorvimex.catlive.api.bean.TokenResponse;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.main.TestMainApp;
import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.model.UserSession;
import com.dorvimex.catlive.utils.PrefsUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import apiserver.ApiServer;

/** Calls through ApiClient, as the app sets it up, against the in-process stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {

    protected final ApiServer server = TestMainApp.SERVER;

    /** Records the one callback a call ends in. */
    protected static class Reply<T> extends DataLoader.SimpleListener<T> {
        T response;
        VolleyError error;
        boolean done;

        @Override
        public void onSuccess(T response, String url) {
            this.response = response;
            done = true;
        }

        @Override
        public void onError(VolleyError error, String url) {
            this.error = error;
            done = true;
        }
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    protected static ApiClient api() {
        return ApiClient.getInstance();
    }

    /** Signs in (or back in) as name through login and stores the session as LoginActivity does. */
    protected static UserProfile signIn(String name) {
        TokenResponse r = ok(l -> api().login(l, "openid-" + name, 2, name, 0, "", "unionid-" + name));
        Context app = RuntimeEnvironment.getApplication();
        PrefsUtil.saveUserSession(app, new UserSession(r.getUserInfo().getUserId(), r.getToken()));
        MainApp.getInstance().getAppState().setUserInfo(r.getUserInfo());
        MainApp.getInstance().restoreUserInfo(app);
        return r.getUserInfo();
    }

    /** A room that host opened and whose stream is up, as the host's reply shows it. */
    protected static LiveInfo openRoom(String host, String title) {
        signIn(host);
        GroupRoomResponse room = ok(l -> api().createRoom(l, title));
        LiveDetailBeanResponse live = ok(l -> api().getLiveInfo(l, room.getRoomId(), "rtmp://stream/" + host, 1L));
        return live.getLiveDetailBean();
    }

    /** ann's income after bob gives her the dearest gift his balance buys; signed in as ann. */
    protected static int giftedHost() {
        int room = openRoom("ann", "show").getRoomId();
        signIn("bob");
        GroupRoomResponse joined = ok(l -> api().getRoomInfo(l, room));
        GiftItem dearest = null;
        for (GiftItem gift : joined.getLiveDetailBean().getGiftList()) {
            if (gift.getPrice() <= 100 && (dearest == null || gift.getPrice() > dearest.getPrice())) {
                dearest = gift;
            }
        }
        long gid = dearest.getId();
        GiveIdResponse gave = ok(l -> api().sendGift(l, room, gid, 1, null));
        signIn("ann");
        return dearest.getPrice();
    }

    /** The signed-in user as the server has them now. */
    protected static UserProfile self() {
        UserInfoSerializableResponse self = ok(l -> api().requestUserInfo(l, RuntimeEnvironment.getApplication()));
        return self.getUserInfo();
    }

    /** Runs the main looper until done (results come to it from the network threads). */
    protected static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T> Reply<T> await(Reply<T> reply) {
        await(() -> reply.done);
        return reply;
    }

    protected static <T> Reply<T> send(Consumer<DataLoader.ResultListener<T>> call) {
        Reply<T> reply = new Reply<>();
        call.accept(reply);
        return await(reply);
    }

    /** The reply's bean, with the status it must carry. */
    protected static <T extends BaseResponse> T status(int status, Consumer<DataLoader.ResultListener<T>> call) {
        Reply<T> reply = send(call);
        assertNull(reply.error);
        assertEquals(reply.response.getResult().getErrorMessage(), status, reply.response.getResult().getStatus());
        return reply.response;
    }

    protected static <T extends BaseResponse> T ok(Consumer<DataLoader.ResultListener<T>> call) {
        return status(1, call);
    }
}
