/*
 * Gives the rest of the app one object for every server call. NetworkInit builds it once around a
 * DataLoader, and getInstance hands it out. Each public call passes its listener and arguments
 * straight to the loader, and the reply or error later reaches that listener. The only state kept
 * here is the signed-in session: setAccount stores it both here and in the loader, and
 * requestUserInfo reads it back for the user id. parseResponse is the one method that does not use
 * the loader; it reads an encrypted body through ApiJson.
 */
package com.dorvimex.catlive.api;

import android.content.Context;

import com.dorvimex.catlive.api.DataLoader.ResultListener;
import com.dorvimex.catlive.api.bean.AttentionListResponse;
import com.dorvimex.catlive.api.bean.CashRecordResponse;
import com.dorvimex.catlive.api.bean.DevoteResponse;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.FeeListResponse;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.api.bean.LiveDetailBeanResponse;
import com.dorvimex.catlive.api.bean.LiveDetailResponse;
import com.dorvimex.catlive.api.bean.MoneyFeeListResponse;
import com.dorvimex.catlive.api.bean.RewardResponse;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.api.bean.RoomListUpdateResponse;
import com.dorvimex.catlive.api.bean.TokenResponse;
import com.dorvimex.catlive.api.bean.UpdateInfoResponse;
import com.dorvimex.catlive.api.bean.UploadTokenResponse;
import com.dorvimex.catlive.api.bean.UserIdsResponse;
import com.dorvimex.catlive.api.bean.UserInfoBeanResponse;
import com.dorvimex.catlive.api.bean.UserInfoResponse;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.api.bean.UserInfoSimpleResponse;
import com.dorvimex.catlive.api.bean.UserInfoWrapperResponse;
import com.dorvimex.catlive.api.bean.UserListResponse;
import com.dorvimex.catlive.api.bean.UserProfileResponse;
import com.dorvimex.catlive.api.bean.UserToolsResponse;
import com.dorvimex.catlive.api.bean.WechatPayResponse;
import com.dorvimex.catlive.api.bean.ZhifubaoPayResponse;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.model.UserSession;

import java.nio.charset.StandardCharsets;

/**
 * The app's entry to the server: one method per API call, each handing its listener and
 * arguments to the DataLoader that NetworkInit set up.
 */
public class ApiClient {

    /**
     * Set only by init, so getInstance returns null until NetworkInit.init has built the loader.
     */
    private static ApiClient instance;

    /**
     * Every API method forwards to this loader. Request building, sending and delivery to the
     * listener all happen there, not here.
     */
    private final DataLoader loader;
    /**
     * Kept here as well as in the loader so that requestUserInfo can supply the signed-in user's
     * id. It is null before the first setAccount and after setAccount(null).
     */
    private UserSession account;

    private ApiClient(DataLoader loader) {
        this.loader = loader;
    }

    /**
     * Package-private, so only code in this package, NetworkInit at app start, creates the client.
     * A second call replaces the instance, while references already taken from getInstance keep
     * the old one and its loader.
     */
    static void init(DataLoader loader) {
        instance = new ApiClient(loader);
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /** The signed-in user's credential (null after logout), sent with every later call. */
    public void setAccount(UserSession account) {
        // The local copy and the loader's copy are set in one step, so requestUserInfo and the
        // loader always see the same user.
        this.account = account;
        loader.setAccount(account);
    }

    /** While off, calls are not sent and end in the listener's onError with a NetworkError. */
    public void setNetworkEnabled(boolean enabled) {
        loader.setNetworkEnabled(enabled);
    }

    /** Reads an (encrypted) reply body; null when msg is not one. */
    public <T> T parseResponse(String msg, Class<T> cls) {
        // Takes the same path as a reply read from the network. The text becomes UTF-8 bytes,
        // ApiJson Base64-decodes and AES-decrypts it, then Gson maps it onto cls. Plain JSON that
        // was never encrypted fails at the decoding or decrypting step here.
        try {
            return ApiJson.parseResponse(msg.getBytes(StandardCharsets.UTF_8), true, cls);
        } catch (Exception e) {
            // Every failure is folded into null: bad Base64, a wrong cipher block, JSON that does
            // not fit cls, an empty reply, or a null msg whose getBytes throws. Callers check for
            // null instead of catching.
            return null;
        }
    }

    /**
     * Signs in with a third-party account (1001): openId, platform, name, sex, avatarUrl and
     * unionId as the platform gave them.
     */
    public void login(ResultListener<TokenResponse> listener, String openId, int platform, String name,
                      int sex, String avatarUrl, String unionId) {
        // Unlike the other calls, this one does not depend on a stored account; its listener
        // receives a TokenResponse.
        loader.login(listener, openId, platform, name, sex, avatarUrl, unionId);
    }

    /** Logs out on the server (1002). */
    public void logout(ResultListener<EmptySerializableResponse> listener) {
        loader.logout(listener);
    }

    public void requestIdentifyCode(ResultListener<EmptySerializableResponse> listener, String phone) {
        loader.requestIdentifyCode(listener, phone);
    }

    public void bindWeixin(ResultListener<UserInfoResponse> listener, String openId, String unionId) {
        loader.bindWeixin(listener, openId, unionId);
    }

    public void getUserInfo(ResultListener<UserInfoSerializableResponse> listener, String userId) {
        // Forwards to the loader's loadUserInfo, which requestUserInfo also uses; here the caller
        // chooses whose profile.
        loader.loadUserInfo(listener, userId);
    }

    /** The signed-in user's own profile. */
    public void requestUserInfo(ResultListener<UserInfoSerializableResponse> listener, Context context) {
        // Uses the stored account's id. Before login or after logout, the loader is asked with a
        // null userId rather than this method failing.
        loader.loadUserInfo(listener, account == null ? null : account.getUserId());
    }

    public void updateUserInfo(ResultListener<UserInfoSerializableResponse> listener, UserProfile userInfo) {
        loader.updateUserInfo(listener, userInfo);
    }

    public void createRoom(ResultListener<GroupRoomResponse> listener, String title) {
        loader.createRoom(listener, title);
    }

    public void endLive(ResultListener<LiveDetailResponse> listener, int roomId) {
        loader.endLive(listener, roomId);
    }

    public void joinRoom(ResultListener<GroupRoomResponse> listener, int roomId) {
        loader.joinRoom(listener, roomId);
    }

    public void quitRoom(ResultListener<EmptySerializableResponse> listener, int roomId) {
        loader.quitRoom(listener, roomId);
    }

    public void getLiveList(ResultListener<RoomBannerResponse> listener, int start, int size) {
        // start and size pass unchanged to the loader to page the list. requestDiscoverLiveList
        // and requestConcernLiveList take the same pair.
        loader.getLiveList(listener, start, size);
    }

    public void loadRoomUsers(ResultListener<UserListResponse> listener, int roomId, int start, int size) {
        // roomId chooses the room and start and size page its users, all forwarded as given.
        loader.loadRoomUsers(listener, roomId, start, size);
    }

    public void reportLiveStarted(ResultListener<LiveDetailBeanResponse> listener, int roomId, String videoUrl,
                                  long channelId) {
        // The same roomId, videoUrl and channelId triple goes to updateStreamUrl, which has an
        // empty reply instead of a LiveDetailBeanResponse.
        loader.reportLiveStarted(listener, roomId, videoUrl, channelId);
    }

    public void muteUser(ResultListener<UserIdsResponse> listener, String userId, int op, int roomId) {
        loader.muteUser(listener, userId, op, roomId);
    }

    public void updateStreamUrl(ResultListener<EmptySerializableResponse> listener, int roomId, String videoUrl,
                                long channelId) {
        loader.updateStreamUrl(listener, roomId, videoUrl, channelId);
    }

    public void requestDiscoverLiveList(ResultListener<RoomListUpdateResponse> listener, int start, int size) {
        loader.requestDiscoverLiveList(listener, start, size);
    }

    public void sendLikes(ResultListener<EmptySerializableResponse> listener, int roomId, int count, int isFirst) {
        // count and isFirst are ints forwarded unchanged; nothing here checks them.
        loader.sendLikes(listener, roomId, count, isFirst);
    }

    public void sendComment(ResultListener<UserInfoBeanResponse> listener, int roomId, String comment, int type) {
        loader.sendComment(listener, roomId, comment, type);
    }

    public void reportUser(ResultListener<EmptySerializableResponse> listener, String userId) {
        loader.reportUser(listener, userId);
    }

    /** Upload token for the avatar upload (1304). */
    public void getUploadToken(ResultListener<UploadTokenResponse> listener) {
        loader.getUploadToken(listener);
    }

    public void reportQuality(ResultListener<EmptySerializableResponse> listener, int roomId, String rate,
                              String lost) {
        loader.reportQuality(listener, roomId, rate, lost);
    }

    public void requestVersion(ResultListener<UpdateInfoResponse> listener) {
        // Forwards to the loader's loadVersion; the name differs from this method's.
        loader.loadVersion(listener);
    }

    /** WeChat Pay order for fee (1401). */
    public void payByWeixin(ResultListener<WechatPayResponse> listener, float fee, int entrance) {
        // fee is a float passed through as is, with no rounding here; payByAlipay forwards its fee
        // the same way.
        loader.payByWeixin(listener, fee, entrance);
    }

    /** Alipay order string for fee (1402); hasSdk tells whether the Alipay SDK is present. */
    public void payByAlipay(ResultListener<ZhifubaoPayResponse> listener, int hasSdk, float fee, int entrance) {
        loader.payByAlipay(listener, hasSdk, fee, entrance);
    }

    public void getRechargeList(ResultListener<MoneyFeeListResponse> listener) {
        loader.getRechargeList(listener);
    }

    public void getExchangeList(ResultListener<FeeListResponse> listener) {
        loader.getExchangeList(listener);
    }

    public void exchangeSilver(ResultListener<EmptySerializableResponse> listener, int coin, int fee) {
        // coin and fee go to the loader unchanged; getExchangeList returns a FeeListResponse
        // alongside this call.
        loader.exchangeSilver(listener, coin, fee);
    }

    public void sendGift(ResultListener<GiveIdResponse> listener, int roomId, long giftId, int comboNum,
                         String comboStr) {
        // giftId is a long while roomId stays an int, as in the other room calls; comboNum and
        // comboStr are forwarded as given.
        loader.sendGift(listener, roomId, giftId, comboNum, comboStr);
    }

    public void getDevoteList(ResultListener<DevoteResponse> listener, String userId, int start, int size) {
        // Forwards to the loader's loadDevoteList; userId chooses whose list, and start and size
        // page it.
        loader.loadDevoteList(listener, userId, start, size);
    }

    public void buyTool(ResultListener<UserToolsResponse> listener, long tid, int roomId) {
        // buyTool and useTool take the same tid and roomId but reply with different types,
        // UserToolsResponse and UserProfileResponse.
        loader.buyTool(listener, tid, roomId);
    }

    public void useTool(ResultListener<UserProfileResponse> listener, long tid, int roomId) {
        loader.useTool(listener, tid, roomId);
    }

    public void requestConcernLiveList(ResultListener<RoomBannerResponse> listener, int start, int size) {
        loader.requestConcernLiveList(listener, start, size);
    }

    /** Follow (op 1) or unfollow (op 2) userId, from room roomId (0 outside a room). */
    public void changeAttention(ResultListener<GroupPairResponse> listener, String userId, int op, int roomId) {
        loader.changeAttention(listener, userId, op, roomId);
    }

    /** The users the signed-in user follows (1603). */
    public void getConcernList(ResultListener<AttentionListResponse> listener, int start, int size) {
        loader.getConcernList(listener, start, size);
    }

    /** The signed-in user's fans (1604). */
    public void getFansList(ResultListener<AttentionListResponse> listener, int start, int size) {
        loader.getFansList(listener, start, size);
    }

    public void bindPhone(ResultListener<UserInfoWrapperResponse> listener, String phone, String code) {
        loader.bindPhone(listener, phone, code);
    }

    public void receiveCash(ResultListener<UserInfoSimpleResponse> listener) {
        loader.receiveCash(listener);
    }

    public void requestReceiveMoneyRecords(ResultListener<CashRecordResponse> listener, int start, int size) {
        // start and size page the records the same way as the other list calls.
        loader.requestReceiveMoneyRecords(listener, start, size);
    }

    public void requestTurntable(ResultListener<RewardResponse> listener, int op) {
        // op is forwarded unchanged; its meaning is set by the loader and server, not here.
        loader.requestTurntable(listener, op);
    }
}
