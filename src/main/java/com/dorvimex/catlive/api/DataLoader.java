/*
 * Sends the app's API calls through a Volley RequestQueue and hands each result to every listener
 * waiting on it. Each public load method gets a URL for its numeric code from RequestUrls.getUrl.
 * It wraps its arguments, and except for login the current session, in a request object, then
 * calls submit with that URL as both address and tag. submit either attaches the listener to a
 * PendingRequest already stored under the tag, or builds a BaseApiRequest whose ResponseForwarder
 * and ErrorForwarder carry the tag, queues it and stores it in pendingRequests. When Volley
 * answers, the forwarders call deliverResponse or deliverError, which take the entry out of the
 * map and notify its listeners in the order they joined.
 */
package com.dorvimex.catlive.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.model.UserSession;
import com.dorvimex.catlive.api.bean.AttentionListResponse;
import com.dorvimex.catlive.api.bean.BannerResponse;
import com.dorvimex.catlive.api.bean.CashRecordResponse;
import com.dorvimex.catlive.api.bean.DevoteResponse;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.FeeListResponse;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.api.bean.LiveDetailBeanResponse;
import com.dorvimex.catlive.api.bean.LiveDetailHolderResponse;
import com.dorvimex.catlive.api.bean.LiveDetailResponse;
import com.dorvimex.catlive.api.bean.MoneyFeeListResponse;
import com.dorvimex.catlive.api.bean.RewardResponse;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.api.bean.RoomListUpdateResponse;
import com.dorvimex.catlive.api.bean.TokenResponse;
import com.dorvimex.catlive.api.bean.UpdateInfoResponse;
import com.dorvimex.catlive.api.bean.UploadTokenResponse;
import com.dorvimex.catlive.api.bean.UserDetailResponse;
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
import com.dorvimex.catlive.base.ApiConfig;
import com.dorvimex.catlive.data.cache.DataCache;
import com.dorvimex.catlive.loader.request.BannerAdParser;
import com.dorvimex.catlive.loader.request.ConcernOrFansRequest;
import com.dorvimex.catlive.loader.request.ConcernRequest;
import com.dorvimex.catlive.loader.request.DiscoverListRequest;
import com.dorvimex.catlive.loader.request.ExchangeListRequest;
import com.dorvimex.catlive.loader.request.ExchangeSilverRequest;
import com.dorvimex.catlive.loader.request.EndLiveRequest;
import com.dorvimex.catlive.loader.request.JoinRoomRequest;
import com.dorvimex.catlive.loader.request.LeaveRoomRequest;
import com.dorvimex.catlive.loader.request.LikeRequest;
import com.dorvimex.catlive.loader.request.LiveCommentRequest;
import com.dorvimex.catlive.loader.request.LiveRateRequest;
import com.dorvimex.catlive.loader.request.LiveStartedRequest;
import com.dorvimex.catlive.loader.request.LoginRequest;
import com.dorvimex.catlive.loader.request.LotteryRequest;
import com.dorvimex.catlive.loader.request.MuteRequest;
import com.dorvimex.catlive.loader.request.ObtainDevoteListRequest;
import com.dorvimex.catlive.loader.request.ObtainGiftListRequest;
import com.dorvimex.catlive.loader.request.QiniuTokenRequest;
import com.dorvimex.catlive.loader.request.QueryLiveDetailRequest;
import com.dorvimex.catlive.loader.request.QueryLiveListRequest;
import com.dorvimex.catlive.loader.request.QueryLiveUserListRequest;
import com.dorvimex.catlive.loader.request.QueryUserInfoParser;
import com.dorvimex.catlive.loader.request.ReceiveCashRequest;
import com.dorvimex.catlive.loader.request.RechargeConfigurationParser;
import com.dorvimex.catlive.loader.request.CashRecordRequest;
import com.dorvimex.catlive.loader.request.ReportParser;
import com.dorvimex.catlive.loader.request.LogoutRequest;
import com.dorvimex.catlive.loader.request.SendGiftParser;
import com.dorvimex.catlive.loader.request.SendIdentifyParser;
import com.dorvimex.catlive.loader.request.BindPhoneRequest;
import com.dorvimex.catlive.loader.request.StartLiveParser;
import com.dorvimex.catlive.loader.request.SwitchToolParser;
import com.dorvimex.catlive.loader.request.ToolRequest;
import com.dorvimex.catlive.loader.request.UpdateChannelInfoParser;
import com.dorvimex.catlive.loader.request.UserInfoUpdateParser;
import com.dorvimex.catlive.loader.request.VersionUpdateParser;
import com.dorvimex.catlive.loader.request.WechatBindingRequest;
import com.dorvimex.catlive.loader.request.WechatPayRequest;
import com.dorvimex.catlive.loader.request.ZhifubaoPayRequest;
import com.dorvimex.catlive.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public class DataLoader {
    /**
     * Log tag used by enqueue.
     */
    public static final String TAG = "JxDataLoader";

    static final boolean DEBUG = false;

    /**
     * Volley queue that receives each request built by submit; Volley runs it and reports back
     * through the forwarders.
     */
    private final RequestQueue requestQueue;
    private final DataCache cache;
    /**
     * Session handed to every request object except login's; it stays null until setAccount runs.
     */
    private UserSession account;
    /**
     * Starts true and is checked only at the top of submit, so switching it off leaves requests
     * already queued running and delivering.
     */
    private boolean networkEnabled = true;
    /**
     * In-flight requests keyed by tag. An entry lives from enqueue until deliverResponse,
     * deliverError or cancelRequests removes it, and while it lives every submit with the same tag
     * joins it instead of sending.
     */
    private final HashMap<String, PendingRequest> pendingRequests = new HashMap<String, PendingRequest>();
    public Random random;

    public DataLoader(RequestQueue requestQueue, DataCache cache) {
        this.random = new Random(System.currentTimeMillis());
        this.requestQueue = requestQueue;
        this.cache = cache;
    }

    /**
     * Affects only load calls made afterwards, because each request object receives the session
     * reference current at its own load call.
     */
    public void setAccount(UserSession account) {
        this.account = account;
    }

    /**
     * While off, submit sends nothing and each call ends, posted to the main thread, in its
     * listener's onError with a NetworkError.
     */
    public void setNetworkEnabled(boolean enabled) {
        this.networkEnabled = enabled;
    }

    /**
     * Pairs a listener with a numeric id; every load method passes its own request code as the id,
     * e.g. 1001 for login.
     */
    public class ListenerEntry {
        public final long id;
        public final ResultListener listener;

        public ListenerEntry(long id, ResultListener listener) {
            this.id = id;
            this.listener = listener;
        }
    }

    private void notifyPreNetWork(String requestUrl) {
        PendingRequest container = pendingRequests.get(requestUrl);
        if (container == null) {
            return;
        }
        for (ListenerEntry listenerEntry : container.listeners) {
            if (listenerEntry.listener != null) {
                listenerEntry.listener.onPreNetWork();
            }
        }
    }

    private void notifyStart(String requestUrl) {
        PendingRequest container = pendingRequests.get(requestUrl);
        if (container == null) {
            return;
        }
        for (ListenerEntry listenerEntry : container.listeners) {
            if (listenerEntry.listener != null) {
                listenerEntry.listener.onPreNetWork2();
            }
        }
    }

    private void notifyProgress(String requestUrl) {
        PendingRequest container = pendingRequests.get(requestUrl);
        if (container == null) {
            return;
        }
        for (ListenerEntry listenerEntry : container.listeners) {
            if (listenerEntry.listener != null) {
                listenerEntry.listener.onPostNetWork2();
            }
        }
    }

    private void notifyPause(String requestUrl) {
        PendingRequest container = pendingRequests.get(requestUrl);
        if (container == null) {
            return;
        }
        for (ListenerEntry listenerEntry : container.listeners) {
            if (listenerEntry.listener != null) {
                listenerEntry.listener.onPause();
            }
        }
    }

    private void notifyResume(String requestUrl) {
        PendingRequest container = pendingRequests.get(requestUrl);
        if (container == null) {
            return;
        }
        for (ListenerEntry listenerEntry : container.listeners) {
            if (listenerEntry.listener != null) {
                listenerEntry.listener.onResume();
            }
        }
    }

    private void notifyPostNetWork(String requestUrl) {
        PendingRequest container = pendingRequests.get(requestUrl);
        if (container == null) {
            return;
        }
        for (ListenerEntry listenerEntry : container.listeners) {
            if (listenerEntry.listener != null) {
                listenerEntry.listener.onPostNetWork();
            }
        }
    }

    /**
     * The success and error forwarders both carry the tag, so their callbacks look up the pending
     * entry under the same key that submit stores it under.
     */
    private Request<?> createRequest(String url,String tag, final BaseApiRequest.ApiRequest<?> apiRequest) {

        BaseApiRequest<?> api = new BaseApiRequest(url, apiRequest,
                new ResponseForwarder(this, tag), new ErrorForwarder(this, tag));
        // With caching off, Volley neither writes this response to its cache nor answers a later
        // request from it, so each call goes to the server.
        api.setShouldCache(false);
        return api;
    }

    private String newRequestTag(Context context) {
        return getBaseUrl(context) + ApiConfig.PATH_PREFIX + random.nextLong();
    }

    /**
     * Ignores the context and returns the constant base URL from ApiConfig.
     */
    public static String getBaseUrl(Context context) {
        return ApiConfig.API_BASE_URL;
    }

    /**
     * Removing the entry before notifying means a listener that starts a load with the same tag
     * from inside onSuccess gets a new request instead of joining this finished one. If no entry
     * is found, for example after cancelRequests dropped it, the response is discarded without any
     * callback.
     */
    void deliverResponse(String tag, Object response) {
        PendingRequest container = pendingRequests.remove(tag);
        if (container == null) {
            return;
        }

        // Example: listeners A and B merged on one tag both receive the same response object and
        // the tag, A first; entries with a null listener are passed over.
        for (ListenerEntry listenerEntry : container.listeners) {
            if (listenerEntry.listener != null) {
                listenerEntry.listener.onSuccess(response,tag);
            }
        }
    }

    void deliverError(String tag, VolleyError error) {
        if (error instanceof NetworkError) {
        }
        // Same remove-then-notify order as deliverResponse: every merged listener gets the same
        // error object and the tag, and a missing entry means nobody is told.
        PendingRequest container = pendingRequests.remove(tag);
        if (container == null) {
            return;
        }
        for (ListenerEntry listenerEntry : container.listeners) {
            if (listenerEntry.listener != null) {
                listenerEntry.listener.onError(error,tag);
            }
        }
    }

    /**
     * The request must already carry its tag, because getTag calls toString on it to form the map
     * key; submit sets it just before calling here and only after finding no entry for that tag.
     */
    public void enqueue(PendingRequest container) {
        Logger.logDebug(TAG, "addDownQueue:" + container);
        requestQueue.add(container.request);
        pendingRequests.put(container.getTag(), container);
    }

    /**
     * Cancels and drops every pending entry whose Volley tag equals the given object, so any
     * callback that still arrives finds no entry and notifies nobody. The tag must not be null
     * because cancelByTag calls equals on it; since keys are the load URLs, passing one of those
     * strings targets that call.
     */
    void cancelRequests(Object tag) {
        Iterator<PendingRequest> iterator = this.pendingRequests.values().iterator();

        while (iterator.hasNext()) {
            PendingRequest pendingRequest = iterator.next();
            if (pendingRequest.cancelByTag(tag)) {
                // Removing through the iterator lets entries be deleted while the map's values are
                // being walked, without a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    /**
     * Requests are merged by tag. If one with this tag is still pending, the listener joins it and
     * url and request go unused, so the caller gets the response to the first caller's arguments.
     * Every load method's tag is its URL, which carries a random rd, so each call is its own
     * network request.
     */
    private void submit(String url, ResultListener<?> listener, final BaseApiRequest.ApiRequest<?> request, long id,String tag) {
        // Checked before any merging, so while off even a call whose tag matches a pending request
        // gets its own error instead of joining it.
        if (!networkEnabled) {
            // Posting to the main looper, rather than calling directly, keeps onError from running
            // inside the caller's own submit call; nothing is queued or stored on this path.
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new NetworkError(), tag));
            return;
        }
        final ListenerEntry listenerEntry = new ListenerEntry(id, listener);
        PendingRequest pendingRequest = this.pendingRequests.get(tag);
        if (pendingRequest != null) {
            // A listener object already on the entry is not added twice, so it still receives one
            // callback per response.
            pendingRequest.addListener(listenerEntry);
            return;
        }
        // Example: two quick calls with the same tag create one BaseApiRequest here; the second
        // call only reaches the join branch above.
        Request<?> r = createRequest(url,tag,request);
        // PendingRequest.getTag turns this Volley tag into the map key and cancelByTag compares
        // against it, so it has to be the same string the forwarders were given.
        r.setTag(tag);
        pendingRequest = new PendingRequest(r, listenerEntry);
        enqueue(pendingRequest);
    }

    /**
     * One queued Volley request and the listeners merged onto it; the creating listener comes in
     * through the constructor, so a stored entry starts with one listener.
     */
    private class PendingRequest {

        private final Request<?> request;
        /**
         * LinkedList.add appends, so delivery order is registration order.
         */
        private final LinkedList<ListenerEntry> listeners = new LinkedList<DataLoader.ListenerEntry>();

        public PendingRequest(Request<?> request, ListenerEntry listenerEntry) {
            super();
            this.request = request;
            this.listeners.add(listenerEntry);
        }

        public BaseApiRequest getRequest() {
            return (BaseApiRequest) this.request;
        }

        /**
         * Throws NullPointerException if the Volley request has no tag, which is why submit sets
         * the tag before enqueue.
         */
        public String getTag() {
            return request.getTag().toString();
        }

        public boolean matchesTag(Object tag) {
            return tag.equals(this.request.getTag());
        }

        public boolean isSameTag(Object otherTag) {
            return otherTag.equals(this.request.getTag());
        }

        /**
         * Used by cancelRequests: cancels the Volley request and reports true only when the given
         * tag equals the request's tag.
         */
        public boolean cancelByTag(Object tag) {
            if (tag.equals(this.request.getTag())) {
                this.request.cancel();
                return true;
            }
            return false;
        }

        /**
         * Add a new request listener unless the same listener is already registered.
         */
        public void addListener(ListenerEntry newListener) {
            if (!hasListener(newListener)) {
                this.listeners.add(newListener);
            }
        }

        /**
         * Matches by listener reference alone, so entries with different ids but the same listener
         * object count as duplicates.
         */
        private boolean hasListener(ListenerEntry listener) {
            for (ListenerEntry entry : this.listeners) {
                if (entry.listener == listener.listener) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Remove given listener.
         *
         * @return true if the request was cancelled, false otherwise.
         */
        public boolean removeListener(ListenerEntry listener) {
            this.listeners.remove(listener);
            // If there are no more listeners, kill the request.
            if (this.listeners.size() == 0) {
                this.request.cancel();
                return true;
            }
            return false;
        }

        @SuppressWarnings("unused")
        private void checkMainThread() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("RssSiteLoader must be invoked from the main thread.");
            }
        }
    }

    /**
     * onSuccess and onError receive the request tag as their second argument, which for every load
     * method is the URL from RequestUrls.getUrl; deliverResponse, deliverError and submit invoke
     * only these two callbacks.
     */
    public interface ResultListener<T> extends NetWorkListener {
        void onStart();
        void onError(VolleyError error, String url);
        void onSuccess(T response, String url);
        void onPreNetWork2();
        void onPostNetWork2();
        void onPause();
        void onResume();
    }

    /**
     * No-op implementation of every callback, so callers override only the ones they need.
     */
    public static class SimpleListener<T> implements ResultListener<T> {

        @Override
        public void onStart() {
        }
        @Override
        public void onError(VolleyError error,String url) {
        }
        @Override
        public void onSuccess(T response,String url) {
        }
        @Override
        public void onPreNetWork() {
        }
        @Override
        public void onPostNetWork() {
        }
        @Override
        public void onPreNetWork2() {
        }
        @Override
        public void onPostNetWork2() {
        }
        @Override
        public void onPause() {
        }
        @Override
        public void onResume() {
        }
    }


    /**
     * Every load method has this shape: the code picks the URL, that one string becomes both
     * address and tag, and the code is reused as the listener id. Login is the only one built
     * without the session.
     */
    public void login(ResultListener<TokenResponse> listener ,String openId, int platform, final  String name, int sex, String avatarUrl, String unionId) {
        String tag = RequestUrls.getUrl(1001);
        submit(tag, listener, new LoginRequest(tag,openId,platform,name,sex,avatarUrl,unionId), 1001L,tag);
    }
    /**
     * Passes the session that is current at call time, which is null if setAccount has not been
     * called.
     */
    public void logout(ResultListener<EmptySerializableResponse> listener) {
        String tag = RequestUrls.getUrl(1002);
        submit(tag, listener, new LogoutRequest(tag,this.account), 1002L,tag);
    }
    public void loadUserInfo(ResultListener<UserInfoSerializableResponse> listener, String userId) {
        String tag = RequestUrls.getUrl(1101);
        submit(tag,listener,new QueryUserInfoParser(tag, this.account,userId), 1101L,tag);
    }
    public void updateUserInfo(ResultListener<UserInfoSerializableResponse> listener, UserProfile userDetail) {
        String tag = RequestUrls.getUrl(1102);
        submit(tag,listener,new UserInfoUpdateParser(tag, this.account,userDetail), 1102L,tag);
    }

    /**
     * Its listener expects the same response type as joinRoom, though the two use different
     * request types and codes.
     */
    public void createRoom(ResultListener<GroupRoomResponse> listener,String title) {
        String tag = RequestUrls.getUrl(1201);
        submit(tag, listener, new StartLiveParser(tag,this.account,title), 1201L,tag);
    }
    public void endLive(ResultListener<LiveDetailResponse> listener,int roomId) {
        String tag = RequestUrls.getUrl(1202);
        submit(tag, listener, new EndLiveRequest(tag,this.account,roomId), 1202L,tag);
    }
    public void joinRoom(ResultListener<GroupRoomResponse> listener, int roomId) {
        String tag = RequestUrls.getUrl(1203);
        submit(tag,listener,new JoinRoomRequest(tag,this.account,roomId), 1203L,tag);
    }
    public void quitRoom(ResultListener<EmptySerializableResponse> listener,int roomId) {
        String tag = RequestUrls.getUrl(1204);
        submit(tag, listener, new LeaveRoomRequest(tag,this.account,roomId), 1204L,tag);
    }
    public void getLiveList(ResultListener<RoomBannerResponse> listener,int start,int size) {
        String tag = RequestUrls.getUrl(1205);
        submit(tag, listener, new QueryLiveListRequest(tag,this.account,start,size), 1205L,tag);
    }
    public void loadRoomUsers(ResultListener<UserListResponse> listener,int roomId, int start,int size) {
        String tag = RequestUrls.getUrl(1206);
        submit(tag, listener, new QueryLiveUserListRequest(tag,this.account,roomId,start,size), 1206L,tag);
    }
    public void queryLiveDetail(ResultListener<LiveDetailHolderResponse> listener,int roomId) {
        String tag = RequestUrls.getUrl(1207);
        submit(tag, listener, new QueryLiveDetailRequest(tag,this.account,roomId), 1207L,tag);
    }
    public void reportLiveStarted(ResultListener<LiveDetailBeanResponse> listener,int roomId, String videoUrl,long channelId) {
        String tag = RequestUrls.getUrl(1208);
        submit(tag, listener, new LiveStartedRequest(tag,this.account,roomId,videoUrl,channelId), 1208L,tag);
    }
    public void sendLikes(ResultListener<EmptySerializableResponse> listener,int roomId, int count, int isFirst) {
        String tag = RequestUrls.getUrl(1301);
        submit(tag, listener, new LikeRequest(tag,this.account,roomId,count,isFirst), 1301L,tag);
    }
    public void sendComment(ResultListener<UserInfoBeanResponse> listener,int roomId, String comment, int type) {
        String tag = RequestUrls.getUrl(1302);
        submit(tag, listener, new LiveCommentRequest(tag,this.account,roomId,comment,type), 1302L,tag);
    }
    public void reportUser(ResultListener<EmptySerializableResponse> listener,String userId) {
        String tag = RequestUrls.getUrl(1303);
        submit(tag, listener, new ReportParser(tag,this.account,userId), 1303L,tag);
    }
    public void getUploadToken(ResultListener<UploadTokenResponse> listener) {
        String tag = RequestUrls.getUrl(1304);
        submit(tag, listener, new QiniuTokenRequest(tag,this.account), 1304L,tag);
    }
    public void reportQuality(ResultListener<EmptySerializableResponse> listener,int roomId, String rate, String lost) {
        String tag = RequestUrls.getUrl(1305);
        submit(tag, listener, new LiveRateRequest(tag,this.account,roomId,rate,lost), 1305L,tag);
    }
    /**
     * The fee is passed to the request object as a float, unconverted.
     */
    public void payByWeixin(ResultListener<WechatPayResponse> listener,float fee, int entrance) {
        String tag = RequestUrls.getUrl(1401);
        submit(tag, listener, new WechatPayRequest(tag,this.account,fee,entrance), 1401L,tag);
    }
    public void payByAlipay(ResultListener<ZhifubaoPayResponse> listener, int hasSdk,float fee,int entrance) {
        String tag = RequestUrls.getUrl(1402);
        submit(tag, listener, new ZhifubaoPayRequest(tag,this.account,hasSdk,fee,entrance), 1402L,tag);
    }
    public void getRechargeList(ResultListener<MoneyFeeListResponse> listener) {
        String tag = RequestUrls.getUrl(1404);
        submit(tag, listener, new RechargeConfigurationParser(tag,this.account), 1404L,tag);
    }
    public void getExchangeList(ResultListener<FeeListResponse> listener) {
        String tag = RequestUrls.getUrl(1405);
        submit(tag, listener, new ExchangeListRequest(tag,this.account), 1405L,tag);
    }
    public void exchangeSilver(ResultListener<EmptySerializableResponse> listener,int coin, int fee) {
        String tag = RequestUrls.getUrl(1406);
        submit(tag, listener, new ExchangeSilverRequest(tag,this.account,coin,fee), 1406L,tag);
    }
    public void getGiftList(ResultListener<UserDetailResponse> listener) {
        String tag = RequestUrls.getUrl(1501);
        submit(tag, listener, new ObtainGiftListRequest(tag,this.account), 1501L,tag);
    }

    public void sendGift(ResultListener<GiveIdResponse> listener, int roomId, long giftId, int comboNum, String comboStr) {
        String tag = RequestUrls.getUrl(1502);
        submit(tag, listener, new SendGiftParser(tag,this.account,roomId,giftId,comboNum,comboStr), 1502L,tag);
    }
    public void loadDevoteList(ResultListener<DevoteResponse> listener,String userId, int start, int size) {
        String tag = RequestUrls.getUrl(1503);
        submit(tag, listener, new ObtainDevoteListRequest(tag,this.account,userId,start,size), 1503L,tag);
    }
    public void buyTool(ResultListener<UserToolsResponse> listener, long toolId, int roomId) {
        String tag = RequestUrls.getUrl(1504);
        submit(tag, listener, new ToolRequest(tag,this.account,toolId,roomId), 1504L,tag);
    }
    public void useTool(ResultListener<UserProfileResponse> listener, long toolId, int roomId) {
        String tag = RequestUrls.getUrl(1505);
        submit(tag, listener, new SwitchToolParser(tag,this.account,toolId,roomId), 1505L,tag);
    }
    public void muteUser(ResultListener<UserIdsResponse> listener,String userId ,int op ,int roomId) {
        String tag = RequestUrls.getUrl(1209);
        submit(tag, listener, new MuteRequest(tag,this.account,userId,op,roomId), 1209L,tag);
    }
    public void getBanners(ResultListener<BannerResponse> listener) {
        String tag = RequestUrls.getUrl(1210);
        submit(tag, listener, new BannerAdParser(tag,this.account), 1210L,tag);
    }
    /**
     * Builds the same request type as getLiveList but under a different code, so the two get
     * different tags and never merge with each other.
     */
    public void requestConcernLiveList(ResultListener<RoomBannerResponse> listener, int start, int size) {
        String tag = RequestUrls.getUrl(1601);
        submit(tag, listener, new QueryLiveListRequest(tag,this.account,start,size), 1601L,tag);
    }
    public void getConcernList(ResultListener<AttentionListResponse> listener, int start, int size) {
        String tag = RequestUrls.getUrl(1603);
        submit(tag, listener, new ConcernOrFansRequest(tag,this.account,start,size), 1603L,tag);
    }
    /**
     * Same request type as getConcernList under another code, so the two never share a pending
     * entry.
     */
    public void getFansList(ResultListener<AttentionListResponse> listener, int start, int size) {
        String tag = RequestUrls.getUrl(1604);
        submit(tag, listener, new ConcernOrFansRequest(tag,this.account,start,size), 1604L,tag);
    }
    public void changeAttention(ResultListener<GroupPairResponse> listener,String userId, int op, int roomId) {
        String tag = RequestUrls.getUrl(1602);
        submit(tag, listener, new ConcernRequest(tag,this.account,userId,op,roomId), 1602L,tag);
    }
    public void bindPhone(ResultListener<UserInfoWrapperResponse> listener,String phone, String code) {
        String tag = RequestUrls.getUrl(1701);
        submit(tag, listener, new BindPhoneRequest(tag,this.account,phone,code), 1701L,tag);
    }
    public void bindWeixin(ResultListener<UserInfoResponse> listener,String openId,String unionId) {
        String tag = RequestUrls.getUrl(1004);
        submit(tag, listener, new WechatBindingRequest(tag,this.account,openId,unionId), 1004L,tag);
    }
    public void requestReceiveMoneyRecords(ResultListener<CashRecordResponse> listener, int start, int size) {
        String tag = RequestUrls.getUrl(1703);
        submit(tag, listener, new CashRecordRequest(tag,this.account,start,size), 1703L,tag);
    }
    public void receiveCash(ResultListener<UserInfoSimpleResponse> listener) {
        String tag = RequestUrls.getUrl(1702);
        submit(tag, listener, new ReceiveCashRequest(tag,this.account), 1702L,tag);
    }
    public void requestIdentifyCode(ResultListener<EmptySerializableResponse> listener,String phone) {
        String tag = RequestUrls.getUrl(1003);
        submit(tag, listener, new SendIdentifyParser(tag,this.account,phone), 1003L,tag);
    }
    /**
     * Takes the same roomId, videoUrl and channelId as reportLiveStarted but uses another request
     * type and code, and its listener expects an empty response.
     */
    public void updateStreamUrl(ResultListener<EmptySerializableResponse> listener, int roomId, String videoUrl, long channelId) {
        String tag = RequestUrls.getUrl(1211);
        submit(tag, listener, new UpdateChannelInfoParser(tag,this.account,roomId,videoUrl,channelId), 1211L,tag);
    }
    public void requestDiscoverLiveList(ResultListener<RoomListUpdateResponse> listener, int start, int size) {
        String tag = RequestUrls.getUrl(1212);
        submit(tag, listener, new DiscoverListRequest(tag,this.account,start,size), 1212L,tag);
    }
    public void requestTurntable(ResultListener<RewardResponse> listener, int op) {
        String tag = RequestUrls.getUrl(1801);
        submit(tag, listener, new LotteryRequest(tag,this.account,op), 1801L,tag);
    }
    public void loadVersion(ResultListener<UpdateInfoResponse> listener) {
        String tag = RequestUrls.getUrl(1307);
        submit(tag, listener, new VersionUpdateParser(tag,this.account), 1307L,tag);
    }

}
