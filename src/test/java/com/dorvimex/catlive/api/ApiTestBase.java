package com.dorvimex.catlive.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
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
        PrefsUtil.saveUserSession(app(), new UserSession(r.getUserInfo().getUserId(), r.getToken()));
        MainApp.getInstance().getAppState().setUserInfo(r.getUserInfo());
        MainApp.getInstance().restoreUserInfo(app());
        return r.getUserInfo();
    }

    /** A room that host opened and whose stream is up, as the host's reply shows it. */
    protected static LiveInfo openRoom(String host, String title) {
        signIn(host);
        GroupRoomResponse room = ok(l -> api().createRoom(l, title));
        LiveDetailBeanResponse live = ok(l -> api().reportLiveStarted(l, room.getRoomId(), "rtmp://stream/" + host, 1L));
        return live.getLiveDetailBean();
    }

    /** ann's income after bob gives her the dearest gift his balance buys; signed in as ann. */
    protected static int giftedHost() {
        int room = openRoom("ann", "show").getRoomId();
        signIn("bob");
        GroupRoomResponse joined = ok(l -> api().joinRoom(l, room));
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
        UserInfoSerializableResponse self = ok(l -> api().requestUserInfo(l, app()));
        return self.getUserInfo();
    }

    /** Runs the main looper until done (results come to it from the network threads). */
    protected static void await(BooleanSupplier done) {
        await(done, 20);
    }

    /** The same, with the main looper's clock moved on by step ms a turn. */
    protected static void await(BooleanSupplier done, long step) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < deadline);
            idle(step);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until none of the app's API calls is in flight: each was answered and handled. */
    protected static void awaitNoCallInFlight() {
        Map<?, ?> inFlight = field(field(ApiClient.getInstance(), "loader"), "pendingRequests");
        await(inFlight::isEmpty);
    }

    /** The body the server answers url with. */
    protected static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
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

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper's tasks due within ms from now, moving its clock on by ms. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The screen that entry starts from a running screen, created and shown. */
    protected static <T extends Activity> T open(Consumer<Activity> entry) {
        Activity from = Robolectric.setupActivity(Activity.class);
        entry.accept(from);
        return next(from);
    }

    /** The screen that from started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen from started last, which must be of type. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Row i of the list's own items (below its headers), laid out and scrolled into view. */
    protected static View row(ListView list, int i) {
        int position = list.getHeaderViewsCount() + i;
        idle(0);
        for (int k = 0; k < 50 && position < list.getFirstVisiblePosition(); k++) {
            list.scrollListBy(-list.getHeight() / 2);
        }
        for (int k = 0; k < 50 && position > list.getLastVisiblePosition(); k++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The app's string resId, formatted with args when there are any. */
    protected static String string(int resId, Object... args) {
        return args.length == 0 ? app().getString(resId) : app().getString(resId, args);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A field the code keeps to itself (state with nothing on screen to show it). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            return (T) find(owner.getClass(), name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Field find(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
