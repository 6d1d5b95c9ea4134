/*
 * Overlays a live video room with chat, likes, gifts, sharing and room income, and passes user
 * actions on to a host Listener. Group messages arrive through a Handler that the constructor
 * registers with MessageCenter, and through addGroupMessages/addChatMessages. convertMessages
 * keeps only this group's messages, updates the room counters, and drives hearts, danmu, gift
 * animations and audience counts; it returns chat rows for the adapter. Local likes are counted in
 * pendingLikes and sent in batches by flushLikes. setLiveInfo builds the gift bar once room data
 * arrives, and release() unregisters the handler and stops child loaders and animations.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.gift.LoadListener;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.ChatMessage;
import com.dorvimex.catlive.model.ChatMessage2;
import com.dorvimex.catlive.model.Gift;
import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.model.GroupMessage;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.ShopItem;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.adapter.ChatMessageAdapter;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.view.widget.HeartLayout;
import com.dorvimex.catlive.view.widget.HeartView;

import java.util.ArrayList;
import java.util.List;

public class VideoLiveInteractiveView extends RelativeLayout implements View.OnClickListener{

    /**
     * Callbacks to the host. onLiveEnded fires for the room-closed message (type 9), with the
     * counters from the last message seen in this group; onCloseClicked is the user's close;
     * onWarningReceived carries a warning message's text (type 8).
     */
    public interface Listener {
        public void onSendFailed();
        public void onLiveEnded(int likeNum, int userNum, int allIncome, UserProfile anchor);
        public void onLightClicked();
        public void onCloseClicked();
        public void onPanelHidden();
        public void onCameraSwitchClicked();
        public void onWarningReceived(String msg);
    }

    /**
     * UserCardClickListener casts this to Activity, so the view has to be created with an Activity
     * context.
     */
    final Context context;
    private final LayoutInflater inflater;

    private View rootView;

    /**
     * convertMessages handles only messages whose getGroupId() equals this value. setGroupId can
     * change it after construction.
     */
    private String groupId;
    int roomId;
    VideoLiveFullView fullView;
    HeartLayout heartLayout;//红心区
    LinearLayout cameraSwitchLayout;//摄像头开关区
    private Button cameraSwitchButton;
    private Button lightButton;
    FrameLayout giftBarFrame;//道具区
    GiftBarView giftBar;
    /**
     * The gift catalogue stored by setupGiftBar. showGift looks up each gift's type, image and
     * name here by id. It stays null until setLiveInfo supplies a gift list and a user.
     */
    private List<GiftItem> giftList;
    FrameLayout giftFrame;
    private ComboGiftAnimeControlView comboGiftView;//连送礼物区
    FrameLayout bigGiftFrame;//大礼物区
    private GiftEnterAnimeView bigGiftView;
    FrameLayout shareFrame;//分享区
    private ShareView shareView;
    RelativeLayout allIncomeLayout;
    TextView allIncomeText;//房间总收益（荣誉值）
    FrameLayout giftCommentFrame;
    MarqueeAnimeView marqueeView;//跑马灯
    DanmuControlView danmuView;//弹幕
    private GiftAnimaControlView giftAnimaView;
    Listener listener;
    LoadListener giftLoadListener;

    Handler handler;

    /**
     * The viewer's own profile. convertMessages uses it to skip echoes of the viewer's own
     * comments and likes, and sendMessage uses it as the sender of local rows. While it is null,
     * first-like messages add no row or heart and later like bursts are ignored.
     */
    UserProfile selfUser;
    UserProfile roomUser;
    /**
     * All three counters are overwritten by every matching group message, whatever its type. After
     * a batch they hold the last message's values, and the getters and onLiveEnded report these.
     */
    private int likeCount;
    private int userCount;
    private int totalIncome;

    RelativeLayout topContainer;
    private VideoLiveTopView topView;

    RelativeLayout bottomContainer;
    VideoLiveBottomView bottomView;

    ListView chatList;
    private ChatMessageAdapter chatAdapter;

    ReportUserDialog userCardDialog;

    /**
     * Create time of the newest enter or leave message applied so far, or -1 before the first one.
     * It stops an older message from overwriting a newer audience count.
     */
    private long lastOnlineTime = -1L;
    /**
     * Taps shown locally but not yet sent. flushLikes sends them and resets this to 0.
     */
    private int pendingLikes = 0;
    /**
     * After the first like, a request goes out once this many taps have built up. For example,
     * taps 2 to 6 leave as one request of 5.
     */
    private final static int MAX_LIKE_BATCH = 5;
    /**
     * Sent with every like request. It is 1 for the first flush, and flushLikes switches it to 0
     * for all later ones.
     */
    int likeMode = 1;
    boolean firstLike = true;
    /**
     * Chosen once per view, so the viewer's own hearts and "lit" rows always use the same heart
     * resource.
     */
    private int myLikeType = HeartView.randomHeartResource();

    /**
     * setFullMode(true) clears this. While it is false, incoming likes spawn no hearts and
     * heart-area taps send no likes.
     */
    boolean likeEnabled = true;
    /**
     * Set when a full-mode transition starts. setFullMode ignores calls while it is true, and this
     * class never sets it back to false.
     */
    boolean animating = false;
    /**
     * Role 2 gets no heart-layout or full-view listeners, and sendLike does nothing for it.
     */
    private int roleType;
    /**
     * Lets toggleGiftBar hide the bar once per showGiftBar call.
     */
    private boolean giftBarReady = true;
    /**
     * The last value passed to setCanChat. sendMessage refuses to send while it is false, and
     * setupGiftBar passes it on to a gift bar built later.
     */
    private boolean canChat = false;
    private static final int DEFAULT_MODE = 1;
    private static final int ANIM_DURATION = 200;

    public VideoLiveInteractiveView(Context context, int roomId, String groupId, int roleType) {
        this(context, null, roomId, groupId, roleType);
    }

    public VideoLiveInteractiveView(Context context, AttributeSet attrs,  int roomId, String groupId, int roleType) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.roomId = roomId;
        this.groupId = groupId;
        this.roleType = roleType;
        // The handler is registered before any child view is created. release() is the only place
        // that unregisters it.
        initMessageCenter();
        initViews();
    }

    private void initViews() {
        // Because this view is passed as the root, the layout is attached to it and inflate
        // returns this view. rootView.findViewById and findViewById therefore search the same
        // tree.
        rootView = inflater.inflate(R.layout.video_live_interactive_view, this);
        giftBarFrame = (FrameLayout) findViewById(R.id.video_live_gift_bar_frame);
        topContainer = (RelativeLayout) rootView.findViewById(R.id.video_live_top_view);
        topContainer.addView(createTopView());

        // bottomContainer must be assigned before createBottomView runs, because that method hands
        // it to the bottom view.
        bottomContainer = (RelativeLayout) rootView.findViewById(R.id.video_live_bottom_view);
        bottomContainer.addView(createBottomView());

        danmuView = (DanmuControlView) findViewById(R.id.video_live_danmu_control);
        giftAnimaView = (GiftAnimaControlView) findViewById(R.id.video_live_gift_anima);
        chatList = (ListView) rootView.findViewById(R.id.video_live_group_chat_list);
        // The adapter starts with no list, and rows are only ever appended through addMessages.
        chatAdapter = new ChatMessageAdapter(context, null);
        chatList.setAdapter(chatAdapter);
        chatAdapter.setOnUserClickListener(new UserCardClickListener(this));
        chatList.setOnScrollListener(new TranscriptScrollListener(this));

        cameraSwitchLayout = (LinearLayout) rootView.findViewById(R.id.video_live_camera_switch_layout);
        cameraSwitchButton = (Button) rootView.findViewById(R.id.video_live_camera_switch);
        lightButton = (Button) rootView.findViewById(R.id.video_live_light);
        cameraSwitchButton.setOnClickListener(this);
        lightButton.setOnClickListener(this);

        heartLayout = (HeartLayout) rootView.findViewById(R.id.video_live_heart_layout);
        heartLayout.setOnClickListener(this);

        fullView = (VideoLiveFullView) findViewById(R.id.video_live_full_view);//全屏View

        // Only roles other than 2 get heart and full-view callbacks.
        if (roleType != 2) {
            heartLayout.setListener(new HeartLayoutListener(this));
            fullView.setListener(new FullViewCallback(this));
        }

        shareFrame = (FrameLayout) findViewById(R.id.video_live_share_frame);
        shareView = new ShareView(context);
        shareFrame.addView(shareView);
        shareView.setListener(new ShareViewListener(this));

        giftFrame = (FrameLayout) findViewById(R.id.video_live_gift_frame);
        comboGiftView = new ComboGiftAnimeControlView(context);
        giftFrame.addView(comboGiftView);

        bigGiftFrame = (FrameLayout) findViewById(R.id.video_live_big_gift_frame);
        bigGiftView = new GiftEnterAnimeView(context);
        bigGiftFrame.addView(bigGiftView);
        bigGiftView.setListener(new GiftEnterListener(this));

        allIncomeText = (TextView) findViewById(R.id.video_live_allincome);
        allIncomeLayout = (RelativeLayout) findViewById(R.id.video_live_allincome_layout);
        allIncomeLayout.setOnClickListener(this);

        giftCommentFrame = (FrameLayout) findViewById(R.id.video_live_gift_comment);
        marqueeView = new MarqueeAnimeView(context);
        marqueeView.setListener(new MarqueeListener(this));
        giftCommentFrame.addView(marqueeView);
    }

    private void initMessageCenter() {
        // Handler(Callback) binds to the constructing thread's Looper, so MessageCallback runs on
        // that thread with this view as its target.
        handler = new Handler(new MessageCallback(this));
        MessageCenter.getInstance().register(handler);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.giftLoadListener = loadListener;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void addGroupMessages(List<GroupMessage> list) {
        // Ignores a null batch, and also a batch that arrives before the adapter exists.
        if (list == null || chatAdapter == null) {
            return;
        }
        List<ChatMessage> messages = convertMessages(list);
        chatAdapter.addMessages(messages);
    }

    /**
     * 转换群消息为聊天消息
     */
    public void addChatMessages(ChatMessage2 chat) {
        if (chat == null) {
            return;
        }
        // Unwraps the group message list so that both entry points go through convertMessages.
        List<GroupMessage> list = chat.getGroupMsgList();
        if (list == null || chatAdapter == null) {
            return;
        }
        List<ChatMessage> messages = convertMessages(list);
        chatAdapter.addMessages(messages);
    }

    /**
     * Walks the batch in order. Each message of this group first overwrites the room counters and
     * is then dispatched by type. Side effects such as danmu, hearts, audience, gifts and listener
     * calls happen right away, while chat rows are only collected and returned for the caller to
     * append. Type 6 and unknown types change nothing but the counters.
     */
    private List<ChatMessage> convertMessages(List<GroupMessage> list) {
    	List<ChatMessage> messages = new ArrayList<ChatMessage>();
    	for (int i = 0; i < list.size(); i++) {
        	// A message from another group is skipped before it can touch the counters.
        	if (!list.get(i).getGroupId().equals(groupId)) {
        		continue;
        	}
        	likeCount = list.get(i).getTotalLikeCc();
        	userCount = list.get(i).getUserCount();
        	totalIncome = list.get(i).getAllIncome();
        	switch (list.get(i).getType()) {
        	case 1://广播
        		messages.add(toChatMessage(list.get(i)));
        		break;
        	case 2://评论
        		// Drops the viewer's own comments, because sendMessage has already added them as
        		// local rows. Without this check they would appear twice.
        		if (selfUser != null) {
        			if (list.get(i).getFromUserBean().getUserId().equals(selfUser.getUserId())) {
        				continue;
        			}
        		}
        		ChatMessage message = toChatMessage(list.get(i));
        		messages.add(message);
        		// A comment with isDm 1 is also shown as danmu, using the same ChatMessage as its
        		// chat row.
        		if (list.get(i).getIsDm() == 1) {
        		    danmuView.addDanmu(message);
        		}
        		break;
        	case 3://点赞
        		// A like without a sender is dropped before any heart or row is made.
        		if (list.get(i) == null || list.get(i).getFromUserBean() == null) {
        			continue;
        		}
                UserProfile fromUser = list.get(i).getFromUserBean();
                String likePic = null;
                // A non-blank custom like picture from the sender replaces the stock heart
                // resource.
                if (fromUser.getLikePic() != null) {
                    likePic = fromUser.getLikePic().trim();
                }
                // A user's first like adds a "lit" row and one heart, but only when selfUser is
                // known and the sender is someone else. In every case it then moves on to the next
                // message, so the burst code below never runs for it.
                if (list.get(i).getIsFirst() == 1) {
                    if (selfUser != null) {
                        if (list.get(i).getFromUserBean().getUserId().equals(selfUser.getUserId())) {
                            continue;
                        }
                        message = toChatMessage(list.get(i));
                        messages.add(message);
                        if (likeEnabled) {
                            if (likePic != null && !likePic.isEmpty()) {
                                heartLayout.addHeartUrl(likePic);
                            } else {
                                heartLayout.spawnHeart(message.getLikeType());
                            }
                        }
                    }
                    continue;
                }
                // Later likes add no chat row. They play getLikeCc() hearts, either as queued
                // picture hearts or as a stock burst, for other users only and only while selfUser
                // is set.
                if (selfUser != null) {
                    if (list.get(i).getFromUserBean().getUserId().equals(selfUser.getUserId())) {
                        continue;
                    } else {
                        if (likeEnabled) {
                            if (likePic != null && !likePic.isEmpty()) {
                                heartLayout.queueHearts(likePic, list.get(i).getLikeCc());
                            } else {
                                heartLayout.startBurst(list.get(i).getLikeCc());
                            }
                        }
                    }
                }
        		break;
        	case 4://观众进入
        		// There is no break here: an enter message adds its row and then falls through
        		// into the leave case to refresh the audience.
        		messages.add(toChatMessage(list.get(i)));
        	case 5://观众离开
        		// Only a message newer than the last one applied updates the count and top-user
        		// list. For example, with lastOnlineTime 100, a message created at 90 is ignored.
        		if (lastOnlineTime == -1 || lastOnlineTime < list.get(i).getCreateTime()) {
        			lastOnlineTime = list.get(i).getCreateTime();
        			int audienceNum = list.get(i).getOnlineUserCount();
        			topView.setAudienceNum(audienceNum);
        			topView.setAudienceList(list.get(i).getTopUserList());
        		}
        		break;
        	case 6://点赞数变化
        		break;
        	case 7://送礼
                // A gift both adds a chat row and starts the animation that matches its catalogue
                // type.
                messages.add(toChatMessage(list.get(i)));
        		showGift(list.get(i));
                break;
        	case 8://警告
        		if (listener != null) {
        			listener.onWarningReceived(list.get(i).getContent());
        		}
        		break;
        	case 9://房间关闭
        		if (listener != null) {
        			// The counters passed here were just set from this same close message.
        			listener.onLiveEnded(likeCount, userCount, totalIncome, roomUser);
        		}
        		break;
        	default:
        		break;
        	}
        }
    	return messages;
    }

    /**
     * Builds a Gift from the message and its sender, then fills in image, name and type by
     * matching gid in giftList. It routes the gift by type: 1 goes to the combo view; 2 and 7 hide
     * the marquee and queue a big-gift entry; 4 queues one without hiding the marquee; 8 and 9 go
     * to the gift animation view. A gid that is not in the catalogue, or a null giftList, leaves
     * gType at -1, so no animation plays but the income below still updates.
     */
    private void showGift(GroupMessage msg) {
        Gift gift = new Gift();
        gift.setCreateTime(msg.getCreateTime());
        gift.setContent(msg.getContent());
        gift.setGid(msg.getGid());
        // The sender is dereferenced without a check, so a gift message must carry
        // getFromUserBean().
        gift.setUserId(msg.getFromUserBean().getUserId());
        gift.setName(msg.getFromUserBean().getName());
        gift.setAvatarUrl(msg.getFromUserBean().getAvatarUrl());
        gift.setComboStr(msg.getComboStr());
        gift.setComboNum(msg.getComboNum());
        gift.setComboCount(msg.getComboNum());
        int gType = -1;
        if (giftList != null) {
            for (int i = 0; i < giftList.size(); i++) {
                if (msg.getGid() == giftList.get(i).getId()) {
                    gift.setImageUri(giftList.get(i).getImageUri());
                    gift.setGiftName(giftList.get(i).getName());
                    gift.setGType(giftList.get(i).getGType());
                    gType = giftList.get(i).getGType();
                    break;
                }
            }
        }
        switch (gType) {
        case 1:
            if (comboGiftView != null) {
                comboGiftView.showGift(gift);
            }
            break;
        case 2:
        case 7:
            marqueeView.hide();
            if (bigGiftView != null) {
                bigGiftView.enqueue(gift);
            }
            break;
        case 4:
            if (bigGiftView != null) {
                bigGiftView.enqueue(gift);
            }
            break;
        case 8:
        case 9:
            if (giftAnimaView != null) {
                giftAnimaView.showGift(gift);
            }
            break;
        }

        // The room income from the message replaces the displayed value, roomUser's copy, and the
        // host's own profile copy.
        int income = msg.getAllIncome();
        allIncomeText.setText("" + income);
        if (roomUser != null) {
        	roomUser.setAllIncome(income);
        }
        if (MainApp.getInstance().isHosting()) {
        	MainApp.getInstance().getAppState().getUserInfo().setAllIncome(income);
        }
    }

    public void flushLikesIfPending() {
        // Sends taps still below the batch size of 5. It does nothing when none are pending.
        if (pendingLikes > 0) {
            flushLikes();
        }
    }

    /**
     * Copies type and sender and picks the row text. First likes read as "lit" and get the
     * viewer's own heart type for the viewer's likes, or a random one otherwise. Gifts, enter
     * messages and all others get the texts below.
     */
    private ChatMessage toChatMessage(GroupMessage msg) {
        ChatMessage message = new ChatMessage();
        message.setType(msg.getType());
        if (msg.getType() == 1) {
            // This renames the sender on the incoming GroupMessage's own profile object, not on a
            // copy.
            msg.getFromUserBean().setName("系统公告");
            message.setColor(msg.getColor());
        }
        message.setFromUserBean(msg.getFromUserBean());
        // isFirst is checked before the type, so it decides the text for a message of any type.
        if (msg.getIsFirst() == 1) {
            message.setContent("我点亮了");
            if (selfUser != null && msg.getFromUserBean().getUserId().equals(selfUser.getUserId())) {
                message.setLikeType(myLikeType);
            } else {
                message.setLikeType(HeartView.randomHeartResource());
            }
        } else {
            if (msg.getType() == 7) {//送礼
                // For gifts, the host sees the star comment and everyone else sees the plain
                // content.
                if (MainApp.getInstance().isHosting()) {//已登录显示评语
                    message.setContent(msg.getStarComment());
                } else {
                    message.setContent(msg.getContent());
                }
            } else if (msg.getType() == 4) {//进入
                message.setContent("来了");
            } else {
                message.setContent(msg.getContent());
            }
        }
        return message;
    }

    private View createTopView() {
        topView = new VideoLiveTopView(context, roomId);
        topView.setListener(new TopViewListener(this));
        // When hosting, the top view shows the host's own profile as the anchor. Otherwise this
        // method sets no anchor.
        if (MainApp.getInstance().isHosting()) {
            UserProfile profile = MainApp.getInstance().getAppState().getUserInfo();
            topView.setAnchorInfo(profile);
        }
        return topView;
    }

    private View createBottomView() {
        bottomView = new VideoLiveBottomView(context, roleType);
        // The bottom view gets the whole interactive layout and its own container for its layout
        // listener.
        RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.video_live_interactive_layout);
        bottomView.setupLayoutListener(layout, bottomContainer);
        bottomView.setListener(new BottomViewCallback(this));
        return bottomView;
    }

    private void setupGiftBar(List<GiftItem> gifts, List<ShopItem> tools, UserProfile self) {
        // A null gift list or a null user leaves any existing bar and giftList untouched.
        if (gifts == null || self == null) {
            return;
        }
        this.giftList = gifts;
        giftBar = new GiftBarView(context, gifts, tools, self, new LiveInfoCallback(this));

        // Each call builds a new bar and replaces whatever the frame held, so repeated setLiveInfo
        // calls rebuild it.
        giftBarFrame.removeAllViews();
        giftBarFrame.addView(giftBar);
        giftBar.setRoomId(roomId);
        giftBar.setSending(canChat); // set last known value

    }

    public boolean isGiftBarShown() {
        return giftBarFrame.getVisibility() == View.VISIBLE;
    }

    public void showGiftBar() {
        // Re-arms toggleGiftBar, slides the bar in, and hides the bottom bar and chat while the
        // bar is up.
        giftBarReady = true;

        giftBarFrame.setVisibility(View.VISIBLE);
        animateIn(giftBarFrame);

        bottomView.setVisibility(View.GONE);
        chatList.setVisibility(View.GONE);
    }

    /**
     * Only ever hides the bar. If the guide is showing, the first call closes just the guide.
     * Otherwise it applies the selected tool, slides the bar out and brings back the bottom bar
     * and chat, and giftBarReady blocks further hides until showGiftBar runs again. giftBar must
     * already exist, which means setLiveInfo has run with gifts and a user.
     */
    public void toggleGiftBar() {
        if (giftBarReady) {
            if (giftBar.isGuideShowing()) {
                giftBar.hideGuide();
            } else {
                giftBar.applyTool();

                giftBarReady = false;
                animateOut(giftBarFrame);

                bottomView.setVisibility(View.VISIBLE);
                chatList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.video_live_heart_layout://红心区
            // A tap on the heart area sends a like only when the bottom view is missing or not
            // initialized and likes are enabled. Otherwise the whole view shakes.
            if (bottomView == null || !bottomView.isInitialized()) {
                if (likeEnabled) {//点赞
                    sendLike();
                }
            } else {
                CommonUtils.shakeView(rootView);
            }
            break;
        case R.id.video_live_allincome_layout://房间总收益区
            if (roomUser != null) {
                ActivityLauncher.startContributionList(context, roomUser);
            }
            break;
        case R.id.video_live_light://开灯
            // Both camera-area buttons hide the switch panel before they notify the listener.
            cameraSwitchLayout.setVisibility(View.GONE);
            if (listener != null) {
                listener.onLightClicked();
            }
            break;
        case R.id.video_live_camera_switch://摄像头切换
            cameraSwitchLayout.setVisibility(View.GONE);
            if (listener != null) {
                listener.onCameraSwitchClicked();
            }
            break;
        }
    }

	/**
	 * When chatting is off, a listener is notified and a toast is shown. When it is on, the row is
	 * added to the list before the server call, and SendCommentCallback receives that same
	 * message object.
	 */
	final void sendMessage(String msgContent, int isDanmu) {
		if (!canChat) {
			if (listener != null) {
				listener.onSendFailed();
			}
			CommonUtils.showToast(context, context.getString(R.string.seed_msg_erorr), Toast.LENGTH_SHORT);
			return;
		}
		List<ChatMessage> list = new ArrayList<>();
        ChatMessage message = new ChatMessage();
        // Type 2 matches incoming comments, so convertMessages skips the server's echo of this
        // row.
        message.setType(2);
        message.setFromUserBean(selfUser);
        message.setContent(msgContent);
        list.add(message);
        chatAdapter.addMessages(list);
        ApiClient.getInstance().sendComment(new SendCommentCallback(this, isDanmu, message), roomId, msgContent, isDanmu);
    }

    public void setRoomStatus(boolean isOpen) {
    	// Reuses the comment endpoint with null content and puts 2 for open or 3 for closed in the
    	// slot where sendMessage passes isDanmu.
    	int status = isOpen ? 2 : 3;
    	ApiClient.getInstance().sendComment(new RoomStatusCallback(this), roomId, null, status);
    }

    /**
     * Does nothing for role 2. Otherwise each tap shows a heart at once and is counted. The very
     * first tap is sent alone with likeMode 1 and adds a local "lit" row; later taps are sent in
     * batches of MAX_LIKE_BATCH.
     */
    private void sendLike() {
       if (roleType != 2) {
        if (selfUser != null && selfUser.getLikePic() != null && !selfUser.getLikePic().trim().isEmpty()) {
        	heartLayout.addHeartUrl(selfUser.getLikePic());
        } else {
        	heartLayout.spawnHeart(myLikeType);
        }
        pendingLikes++;
        if (firstLike) {//第一个赞
			// flushLikes clears firstLike, so this branch runs once per view.
			flushLikes();
			if (selfUser != null && chatAdapter != null) {
	    		List<ChatMessage> list = new ArrayList<>();

	    		// The row gets a new UserProfile with these fields copied, not selfUser itself.
	    		UserProfile user = new UserProfile();//复制当前用户信息
	    		user.setUserId(selfUser.getUserId());
	    		user.setName(selfUser.getName());
	            user.setLikePic(selfUser.getLikePic());//用户点赞图片
	            user.setAvatarUrl(selfUser.getAvatarUrl());
	            user.setLocation(selfUser.getLocation());
	            user.setAttention(selfUser.isAttention());
	            user.setComment(selfUser.getComment());
	            user.setSex(selfUser.getSex());
	            user.setLevel(selfUser.getLevel());
	            user.setNameNum(selfUser.getNameNum());

	    		ChatMessage message = new ChatMessage();
	            message.setType(3);
	            message.setFromUserBean(user);
	            message.setContent("我点亮了");
	            message.setLikeType(myLikeType);
	            list.add(message);
	            chatAdapter.addMessages(list);
			}
		} else if (pendingLikes >= MAX_LIKE_BATCH) {
			flushLikes();
		}
      }
    }

    /**
     * Sends the pending count with the current mode. After the first send it switches likeMode to
     * 0 and turns firstLike off. pendingLikes is reset as soon as sendLikes returns, whatever
     * SendLikesCallback later receives.
     */
    private void flushLikes() {
        ApiClient.getInstance().sendLikes(new SendLikesCallback(this),
                roomId, pendingLikes, likeMode);
        if (firstLike) {
            firstLike = false;
            likeMode = 0;
        }
        pendingLikes = 0;
    }

    final void toggleCameraSwitch() {
        // Flips between GONE and VISIBLE and leaves an INVISIBLE panel as it is.
        if (cameraSwitchLayout.getVisibility() == View.GONE) {
            cameraSwitchLayout.setVisibility(View.VISIBLE);
        } else if (cameraSwitchLayout.getVisibility() == View.VISIBLE) {
            cameraSwitchLayout.setVisibility(View.GONE);
        }
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
        // The value is kept even when no bar exists yet, and setupGiftBar applies it to the bar
        // built later.
        if (giftBar != null) {
            this.giftBar.setSending(this.canChat);
        }
    }

    public void setLightVisibility(int status) {
        lightButton.setVisibility(status);
    }

    public void setSelfUser(UserProfile user) {
    	this.selfUser = user;
    }

    public UserProfile getRoomUser() {
    	return roomUser;
    }

    public int getLikeCount() {
    	return this.likeCount;
    }

    public int getUserCount() {
    	return this.userCount;
    }

    public int getTotalIncome() {
    	return this.totalIncome;
    }

	/**
	 * A null info still reaches shareView.setShareInfo(). The gift bar, preload and balance run
	 * only when info is non-null. The host's own profile takes priority over the audience user
	 * bean in info.
	 */
	public void setLiveInfo(LiveInfo info) {
        if (info != null && topView != null) {
            topView.setRoomInfo(info);
        }
        if (shareView != null) {
            shareView.setShareInfo(info);
        }
        UserProfile userProfile;
        if (MainApp.getInstance().isHosting()) {
             userProfile = MainApp.getInstance().getAppState().getUserInfo();
        } else {
             // In audience mode the user comes from info, so a null info leaves no user.
             userProfile = info != null ? info.getAudiUserBean() : null;
        }
        if(info != null){
            setupGiftBar(info.getGiftList(), info.getToolList(), userProfile);
            preloadResources(info.getGiftList());
        }
        if (info != null && bottomView != null) {
            bottomView.setDanmuInfo(info.getBarrageTxt());
            if (userProfile != null) {
                bottomView.setBalance(userProfile.getAmount());
            }
        }
    }

    /**
     * 预加载礼物资源
     */
    private void preloadResources(List<GiftItem> giftList) {
        // Does nothing without a listener or a list. Only type-7 gifts are passed on, with their
        // id narrowed to int.
        if (giftLoadListener != null && giftList != null) {
            for (GiftItem gift : giftList) {
                if(gift.getGType() == 7){
                    giftLoadListener.onMessage((int) gift.getId(), gift.getResUrl());
                }
            }
        }
    }

    public void setLightBackground(boolean isLightOn) {
        // The button shows the drawable for the opposite state: light on shows
        // video_live_light_off, and light off shows video_live_light_on.
        if (isLightOn) {
            lightButton.setBackgroundResource(R.drawable.video_live_light_off);
        } else {
            lightButton.setBackgroundResource(R.drawable.video_live_light_on);
        }
    }

    public void notifyMarquee() {
        // Only when hosting, the marquee's current index is reported to giftLoadListener.
        if (MainApp.getInstance().isHosting() && giftLoadListener != null) {
            if (marqueeView != null) {
                giftLoadListener.onState(marqueeView.getIndex());
            }
        }
    }

    /**
     * After this the handler no longer gets MessageCenter messages, and child views stop their
     * image loads, animations and pending marquee hide. Each step is skipped when its object was
     * never created.
     */
    public void release() {
        if (handler != null) {
            MessageCenter.getInstance().unregister(handler);
        }
        if (comboGiftView != null) {
            comboGiftView.release();
        }
        if (chatAdapter != null) {
            chatAdapter.cancelImageLoads();
        }
        if (heartLayout != null) {
            heartLayout.clearAnimation();
        }
        if (marqueeView != null) {
            marqueeView.cancelHide();
        }
        if (giftBar != null) {
            giftBar.cancelImageLoads();
        }
        if (danmuView != null) {
            danmuView.release();
        }
    }

    /**
     * 从底部滑入并淡入
     */
    public void animateIn(View view) {
        // AnimationSet(false) lets each part keep its own interpolator. The view slides up from
        // one of its own heights below its place while fading in, both over 200 ms.
        // ViewShowAnimationListener receives the view.
        AnimationSet set = new AnimationSet(false);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(ANIM_DURATION);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new ViewShowAnimationListener(this, view));

        Animation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(ANIM_DURATION);
        alpha.setRepeatCount(0);
        alpha.setFillAfter(false);

        set.addAnimation(animation);
        set.addAnimation(alpha);
        view.startAnimation(set);
    }

    /**
     * 向底部滑出并淡出
     */
    public void animateOut(View view) {
        // The view slides down by one of its own heights while fading from 0.8 to 0, over 200 ms.
        // The animation alone changes no visibility; ViewHideAnimationListener receives the view.
        AnimationSet set = new AnimationSet(false);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F);
        animation.setDuration(ANIM_DURATION);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new ViewHideAnimationListener(this, view));

        Animation alpha = new AlphaAnimation(0.8f, 0f);
        alpha.setDuration(ANIM_DURATION);
        alpha.setRepeatCount(0);
        alpha.setFillAfter(false);

        set.addAnimation(animation);
        set.addAnimation(alpha);
        view.startAnimation(set);
    }


	/**
	 * Ignored while the bottom view is initialized or a transition is running. Entering full mode
	 * also turns likes off, and leaving it does not turn them back on here.
	 */
	public void setFullMode(boolean fullMode) {
		if (bottomView.isInitialized() || animating) {
    		return;
    	}
        if (fullMode) {
    		likeEnabled = false;
        	enterFullView();
        } else {
        	exitFullView();
        }
    }

	/**
	 * Shows fullView at once and hides the danmu and gift animation views. It then fades the other
	 * overlay parts to 0 and fullView to 1 together over 200 ms. HideViewsAnimationListener is
	 * attached after start().
	 */
	public void enterFullView() {
    	animating = true;

    	fullView.setVisibility(VISIBLE);

    	danmuView.setVisibility(GONE);
    	giftAnimaView.setVisibility(GONE);

    	ObjectAnimator heartLayoutAnim= ObjectAnimator.ofFloat(heartLayout, "alpha", 1, 0);
    	ObjectAnimator topContainerAnim = ObjectAnimator.ofFloat(topContainer, "alpha", 1, 0);
    	ObjectAnimator bottomContainerAnim = ObjectAnimator.ofFloat(bottomContainer, "alpha", 1, 0);
    	ObjectAnimator chatListAnim = ObjectAnimator.ofFloat(chatList, "alpha", 1, 0);
    	ObjectAnimator giftFrameAnim = ObjectAnimator.ofFloat(giftFrame, "alpha", 1, 0);
    	ObjectAnimator bigGiftFrameAnim = ObjectAnimator.ofFloat(bigGiftFrame, "alpha", 1, 0);
    	ObjectAnimator allIncomeLayoutAnim = ObjectAnimator.ofFloat(allIncomeLayout, "alpha", 1, 0);
    	ObjectAnimator giftCommentFrameAnim = ObjectAnimator.ofFloat(giftCommentFrame, "alpha", 1, 0);

    	ObjectAnimator fullViewAnim = ObjectAnimator.ofFloat(fullView, "alpha", 0, 1);

    	AnimatorSet animatorSet = new AnimatorSet();
    	animatorSet.play(heartLayoutAnim).with(topContainerAnim).with(bottomContainerAnim)
    	.with(chatListAnim).with(giftFrameAnim).with(bigGiftFrameAnim)
    	.with(allIncomeLayoutAnim).with(giftCommentFrameAnim).with(fullViewAnim);
    	animatorSet.setDuration(ANIM_DURATION);
    	animatorSet.start();
    	animatorSet.addListener(new HideViewsAnimationListener(this));
    }

	/**
	 * Makes every overlay part visible first, so the fades from 0 to 1 can be seen while fullView
	 * fades out. heartLayout is animated from 1 to 1, so it reappears at full alpha at once.
	 * ResetViewsAnimationListener is attached after start().
	 */
	public void exitFullView() {
    	animating = true;

    	heartLayout.setVisibility(VISIBLE);
        topContainer.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        chatList.setVisibility(VISIBLE);
        giftFrame.setVisibility(VISIBLE);
        bigGiftFrame.setVisibility(VISIBLE);
        allIncomeLayout.setVisibility(VISIBLE);
        giftCommentFrame.setVisibility(VISIBLE);

        danmuView.setVisibility(VISIBLE);
        giftAnimaView.setVisibility(VISIBLE);

        ObjectAnimator heartLayoutAnim= ObjectAnimator.ofFloat(heartLayout, "alpha", 1, 1);
        ObjectAnimator topContainerAnim = ObjectAnimator.ofFloat(topContainer, "alpha", 0, 1);
        ObjectAnimator bottomContainerAnim = ObjectAnimator.ofFloat(bottomContainer, "alpha", 0, 1);
        ObjectAnimator chatListAnim = ObjectAnimator.ofFloat(chatList, "alpha", 0, 1);
        ObjectAnimator giftFrameAnim = ObjectAnimator.ofFloat(giftFrame, "alpha", 0, 1);
        ObjectAnimator bigGiftFrameAnim = ObjectAnimator.ofFloat(bigGiftFrame, "alpha", 0, 1);
        ObjectAnimator allIncomeLayoutAnim = ObjectAnimator.ofFloat(allIncomeLayout, "alpha", 0, 1);
        ObjectAnimator giftCommentFrameAnim = ObjectAnimator.ofFloat(giftCommentFrame, "alpha", 0, 1);

        ObjectAnimator fullViewAnim = ObjectAnimator.ofFloat(fullView, "alpha", 1, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(topContainerAnim).with(bottomContainerAnim)
        .with(chatListAnim).with(heartLayoutAnim).with(giftFrameAnim)
        .with(bigGiftFrameAnim).with(allIncomeLayoutAnim)
        .with(giftCommentFrameAnim).with(fullViewAnim);
        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.start();
    	animatorSet.addListener(new ResetViewsAnimationListener(this));
    }

	/**
	 * Null is allowed, since every listener call in this class checks for null first.
	 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
