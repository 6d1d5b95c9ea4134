/*
 * Runs one live video room screen for either the host or a viewer, with MainApp.isHosting()
 * choosing the path at almost every step. onCreate registers a Handler with MessageCenter, reads
 * the intent and the saved profile, and then logs into the AV session or enters the AV room
 * (viewers also join through the server API) before building the views. On the host path the
 * camera renderer is shown and startLocalCapture turns on external capture and queues
 * MSG_PUSH_START. startPushStream starts or stops a TIMAvManager stream depending on
 * isPushStarted. Viewers hide the local video and ask for a remote view with requestVideoView.
 * Many fields and final methods are package-private so the callback, listener and runnable objects
 * built with this activity can reach them, and finish() tears everything down in one place.
 */
package com.dorvimex.catlive.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.av.TIMAvManager;
import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.av.sdk.AVEndpoint;
import com.tencent.av.sdk.AVRoom;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.av.sdk.AVView;
import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.av.AVSession;
import com.dorvimex.catlive.av.LiveCameraHelper;
import com.dorvimex.catlive.beauty.CameraViewRenderer;
import com.dorvimex.catlive.gift.DeviceOrientation;
import com.dorvimex.catlive.gift.LoadListener;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.GroupMessage;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.view.VideoLiveInteractiveView;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.NetworkUtils;
import com.dorvimex.catlive.utils.ScreenUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AvActivity extends Activity {

	// live room number
	int roomNum;
	/**
	 * In the code shown it is assigned only for the host, from the "groupid" extra;
	 * destroyTIMGroup skips the IM group calls while it is null.
	 */
	String groupId;
	/**
	 * The host reads it from the "identifier" extra; a viewer takes the user id of the live info's
	 * sending user.
	 */
	String identifier;
	private String avatarUrl;
	private UserProfile userInfo;

	/**
	 * Also matched as a substring against the top task's class name in isTopActivity.
	 */
	static final String TAG = AvActivity.class.getSimpleName();
	Context context;

	// handler messages
	private static final int MSG_ROOM_READY = 0x100;
	private static final int MSG_RETRY_LOGIN = 0x101;
	private static final int MSG_TIMER_TICK = 0x102;
	private static final int MSG_STREAM_START = 0x103;
	private static final int MSG_STREAM_STOP = 0x104;
	private static final int MSG_NETWORK_CHANGE = 0x105;
	private static final int MSG_CAMERA_READY = 0x106;
	private static final int MSG_FRAME_UPDATE = 0x107;
	/**
	 * Queued with zero delay from startLocalCapture, so the push starts on a later handler turn
	 * after external capture has been enabled.
	 */
	private static final int MSG_PUSH_START = 0x108;
	private static final int MSG_PUSH_STOP = 0x109;
	private static final int MSG_TIMEOUT = 0x10a;
	private static final int MSG_RECONNECT = 0x10b;
	private static final int MSG_CLOSE_TIP = 0x10c;
	private static final int MSG_LOAD_DONE = 0x10d;

	// live room main views
	private ViewGroup interactiveLayout;
	/** 交互视图 */
	VideoLiveInteractiveView interactiveView;
	private TextView timerText;
	RelativeLayout loadingBg;
	private RelativeLayout loadingView;
	private TextView loadingText;
	private ImageView loadingImage;
	private AnimationDrawable loadingAnimation;
	CameraViewRenderer localRenderView;
	private View layerUi;
	public SurfaceView overlapSurface;
	TextView describeText;

	// service originated data
	List<GroupMessage> joinRoomMessages;
	LiveInfo liveVideoInfo;

	// audio & video
	private static final int MAX_VIEW_COUNT = 3;
	/**
	 * TYPE_CAMERA and ENCODE_HLS double as the room state passed to the interactive view: 2 for
	 * the host, 1 for a viewer.
	 */
	private static final int TYPE_CAMERA = 1;
	private static final int ENCODE_HLS = 2;
	/**
	 * Parallel arrays of MAX_VIEW_COUNT entries, allocated only when the AV service was ready in
	 * initSession; requestVideoView fills and sends slot 0 only.
	 */
	private String[] viewIdentifiers;
	private AVView[] videoViews;
	/**
	 * configureStream maps 2 to HLS, 5 to RTMP and any other value to HLS.
	 */
	private int encodeType = AvActivity.ENCODE_HLS;
	LiveCameraHelper cameraController;
	/**
	 * Created in initViews, acquired when local capture starts and released in finish only if
	 * still held.
	 */
	PowerManager.WakeLock wakeLock;

	// av service
	AVSession avRoomManager;
	AVVideoCtrl videoCtrl;
	AVAudioCtrl audioCtrl;
	TIMAvManager.StreamParam streamParam;
	/**
	 * Set only for the host when the AV service is ready, and cleared in finish only while it
	 * still refers to this instance.
	 */
	public static AvActivity hostingActivity;

	// runnable
	Runnable resumeTask = null;
	/**
	 * These three tasks are created only in initSession's AV-ready branch, so they stay null
	 * otherwise; onPause, onResume and finish check for null before using them.
	 */
	Runnable statusTask = null;
	Runnable timeoutTask;

	// flags
	AVRoom avRoom = null;
	boolean isAwaitingStreamUrl = true;
	boolean isCaptureStarted = false;
	private boolean wasPaused = false;
	boolean hasNetwork = true;
	boolean isOnMobileNetwork = false;
	boolean isLiveStarted = false;
	boolean isSurfaceReady = false;
	private long lastClickTime = 0L;
	private boolean flashOn = false;
	/**
	 * When set, exitRoom skips the server leave call and goes straight to finishing.
	 */
	boolean isCloseRequested = false;
	/** 关闭直播的确认对话框*/
	Dialog closeDialog = null;
	/** 信息的确认对话框*/
	Dialog messageDialog = null;
	/** 相机错误提示对话框*/
	Dialog cameraErrorDialog = null;
	/**
	 * Together with waitStartTime, feeds the viewer wait-time analytics event sent from finish
	 * when no video was ever shown.
	 */
	boolean hasVideoShown = false;
	long waitStartTime = 0;
	/**
	 * Gates all work in onResume and onPause, so nothing is paused or resumed before this flag is
	 * set.
	 */
	boolean isViewReady = false;
	boolean isExternalCaptureOn = false;
	/** External capture is on, so a rebuilt camera helper starts capturing at once. */
	boolean isPushReady = false;
	/**
	 * startPushStream does not change this flag itself; it only reads it to choose between
	 * starting and stopping.
	 */
	public boolean isPushStarted = false;
	long streamId = 0;

	// handler & receiver
	Handler handler;
	/**
	 * Built during field initialization, before onCreate runs, each holding a reference to this
	 * activity.
	 */
	private AVEndpoint.RequestViewListCompleteCallback viewListCallback = new AvViewListCallback(this);
	private ImageRequestQueue imageLoadTasks = new ImageRequestQueue();
	private BroadcastReceiver connectivityReceiver = new NetworkChangeReceiver(this);
	private DeviceOrientation deviceOrientation;
	boolean canChat = false;
	/**
	 * Set when the AV service is not yet ready at creation, the branch in which the view arrays
	 * and tasks are not allocated.
	 */
	boolean isLoginPending = false;
	boolean isConnected = false;

	int totalFrames = 0;
	/**
	 * Averages reported to analytics in finish: receive rate for viewers, send rate for the host.
	 */
	int averageRecvKbps = 0;
	int averageSendKbps = 0;
	boolean hasWarning = false;
	String warningText = "";

	/**
	 * The no-title feature is requested before setContentView, as the window requires. initSession
	 * runs before initViews because the views read roomNum, groupId, userInfo, joinRoomMessages,
	 * liveVideoInfo and avatarUrl, which it fills in.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.logDebug(AvActivity.TAG, "AvActivity onCreate start");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 透明状态栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		context = this;
		waitStartTime = System.currentTimeMillis();
		setContentView(R.layout.av_activity);

		initHandler();
		initSession();
		initViews();
	}

	/**
	 * Messages go to AvMessageCallback. The handler stays registered with MessageCenter until
	 * finish or onDestroy unregisters it.
	 */
	private void initHandler() {
		handler = new Handler(new AvMessageCallback(this));
		MessageCenter.getInstance().register(handler);
	}

	/**
	 * There are three outcomes. If the AV service is not ready, only isLoginPending is set. If it
	 * is ready but the session is not, the app logs in with the user id, looking first at the
	 * saved profile and then at app state. If the session is ready, the activity enters the AV
	 * room and viewers also join through the server API.
	 */
	final void initSession() {
		readIntentExtras();
		registerNetworkReceiver();

		avRoomManager = MainApp.getInstance().getServiceManager();
		// get the real network type
		int netType = NetworkUtils.getNetworkType(context);
		Logger.logError(AvActivity.TAG, "NetWorkType netType = " + netType);
		// A network type of 0 is not passed on, so the session keeps its previous type in that
		// case.
		if (netType != 0) avRoomManager.setNetworkType(NetworkUtils.getNetworkType(context));
		if (!MainApp.getInstance().getServiceManager().isAvReady()) {
			isLoginPending = true;
		} else {
			if (!avRoomManager.isSessionReady()) {
				if (userInfo == null) {
					userInfo = CommonUtils.getSavedUserProfile(context);
					if (userInfo == null) {
						userInfo = MainApp.getInstance().getAppState().getUserInfo();
					}
				}
				avRoomManager.login(userInfo.getUserId());
			} else {
				enterRoom();
				if (!MainApp.getInstance().isHosting()) joinRoom();
			}
			// Only the host keeps the static reference and starts the orientation tracking that
			// onDestroy stops.
			if (MainApp.getInstance().isHosting()) {//判断是否是主播直播
				hostingActivity = this;
				deviceOrientation = new DeviceOrientation(this);
				deviceOrientation.start();
			}
			isCaptureStarted = false;
			viewIdentifiers = new String[MAX_VIEW_COUNT];
			videoViews = new AVView[MAX_VIEW_COUNT];
			resumeTask = new AvHeartbeatRunnable(this);
			statusTask = new AvStatusRunnable(this);
			timeoutTask = new AvPostTask(this);
		}
	}

	/**
	 * Joins the AV room by roomNum, as opposed to joinRoom, which joins through the server API.
	 */
	final void enterRoom() {
		avRoomManager.joinRoom(roomNum);
	}

	/**
	 * The msg text is used only when the dialog is first created; later calls show the same dialog
	 * again, and only while the activity is still valid.
	 */
	final void showMessageDialog(String msg) {
		if (messageDialog == null) {
			messageDialog = DialogUtil.createDialog(context, msg, "", "", null, getString(R.string.custom_dialog_ok),
					new AvCloseClickListener(this));
			messageDialog.setOnDismissListener(new AvDismissListener(this));
		} else {
			if (CommonUtils.isActivityValid(context, AvActivity.ACTIVITY_CLASS_NAME)) messageDialog.show();
		}
	}

	/**
	 * Same create-once, show-later pattern as showMessageDialog; both buttons lead to the exit
	 * listeners.
	 */
	final void showCameraFailDialog() {
		if(cameraErrorDialog == null){
			cameraErrorDialog = DialogUtil.createDialog(context, "",
					getString(R.string.avactivity_init_camera_fail), "",
					null, getString(R.string.custom_dialog_ok), new AvExitClickListener(this));
			cameraErrorDialog.setOnDismissListener(new AvExitDismissListener(this));
		}else {
			if (CommonUtils.isActivityValid(context, AvActivity.ACTIVITY_CLASS_NAME)) cameraErrorDialog.show();
		}
	}

	final void joinRoom() {
		ApiClient.getInstance().joinRoom(new AvJoinResultCallback(this), roomNum);
	}

	/**
	 * The matching unregisterReceiver call is in onDestroy.
	 */
	private void registerNetworkReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, filter);
	}

	/**
	 * The host gets the room, group, join messages and identifier from intent extras, with room
	 * 100 when "roomnum" is missing. A viewer gets the room and identifier from liveVideoInfo; if
	 * that is null, roomNum stays at its default of 0.
	 */
	private void readIntentExtras() {
		if (MainApp.getInstance().isHosting()) {
			roomNum = getIntent().getIntExtra("roomnum", AvActivity.DEFAULT_ROOM_NUM);
			groupId = getIntent().getExtras().getString("groupid");
			joinRoomMessages = (List<GroupMessage>) getIntent().getSerializableExtra("join_room_group_msg");
			identifier = getIntent().getExtras().getString("identifier");
		}
		liveVideoInfo = (LiveInfo) getIntent().getSerializableExtra("LiveVideoInfo");
		userInfo = CommonUtils.getSavedUserProfile(context);
		if (MainApp.getInstance().isHosting()) {
			// The host path reads the avatar straight from the saved profile, so that profile must
			// exist here.
			avatarUrl = userInfo.getBigAvatarUrl();
		} else {
			if (liveVideoInfo != null) {
				if (liveVideoInfo.getFromUserBean() != null) {
					avatarUrl = liveVideoInfo.getFromUserBean().getBigAvatarUrl();
					identifier = liveVideoInfo.getFromUserBean().getUserId();// identifier
				}
				roomNum = liveVideoInfo.getRoomId();
			}
		}
	}
	
	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		// 交互视图
		interactiveLayout = (ViewGroup) findViewById(R.id.av_video_interactive_layout);
		interactiveLayout.addView(createInteractiveView());
		// 考虑到有些设备状态栏无法透明，所以单独处理下留出状态栏的位置
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Leaves room for the status bar that onCreate made translucent on KitKat and later.
			int statusBarHeight = CommonUtils.getStatusBarHeight(context);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) interactiveLayout.getLayoutParams();
			lp.topMargin = statusBarHeight;
			interactiveLayout.setLayoutParams(lp);
		}

		// 时间
		timerText = (TextView) findViewById(R.id.qav_timer);
		// 直播封面图
		loadingBg = (RelativeLayout) findViewById(R.id.av_video_loading_bg);
		// The blurred avatar stays behind the loading view until startLocalCapture hides and
		// empties this layout.
		loadBlurBackground(loadingBg, avatarUrl, R.color.default_img_bg_color, true);
		// loading 图片
		loadingView = (RelativeLayout) findViewById(R.id.av_video_loading_view);
		loadingText = (TextView) loadingView.findViewById(R.id.activity_loading_text);
		loadingImage = (ImageView) loadingView.findViewById(R.id.activity_loading_view_image);
		// The image's drawable must be an animation list or this cast fails.
		loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
		localRenderView = (CameraViewRenderer) findViewById(R.id.av_video_local_openglsurcase_view);
		// 覆盖的图层
		overlapSurface = (SurfaceView) findViewById(R.id.surfaceViewOverlap);
		// Drawn above the other surfaces with a transparent format, so only what is painted on it
		// covers the video.
		overlapSurface.setZOrderOnTop(true);
		overlapSurface.getHolder().setFormat(PixelFormat.TRANSPARENT);
		if(interactiveView != null)  interactiveView.setLoadListener((LoadListener)localRenderView);
		describeText = (TextView) findViewById(R.id.av_video_describe);
		describeText.setOnTouchListener(new AvTouchListener(this));
		layerUi = findViewById(R.id.av_video_layer_ui);
		setupVideoViews();

		showLoading("");
		// The lock is only created here; startLocalCapture acquires it.
		wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");
		// Fires AvTimerTask every 1000 ms, starting after one second; finish cancels the timer.
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * 显示加载图片和文字
	 */
	private void showLoading(String text) {
		// The animation is started only if it is not already running, so repeated calls do not
		// restart it.
		loadingView.setVisibility(View.VISIBLE);
		if (!loadingAnimation.isRunning()) loadingAnimation.start();
		loadingText.setText(text);
	}

	/**
	 * 隐藏加载图片
	 */
	final void hideLoading() {
		loadingView.setVisibility(View.GONE);
		if (loadingAnimation.isRunning()) loadingAnimation.stop();
	}

	private void setupVideoViews() {
		setupCameraView();
	}

	/**
	 * The renderer and the overlap surface get the same layout so that the overlay lines up with
	 * the video.
	 */
	private void setupCameraView() {
		localRenderView.setZOrderMediaOverlay(true);
		localRenderView.setCamera(new AvRendererListener(this),true,null);
		adjustVideoLayout(localRenderView);
		adjustVideoLayout(overlapSurface);
	}

	/**
	 * For the host, the view is widened by negative side margins. With a screen width of 1080 and
	 * a navigation bar of 0, the distance is 1080*480/640 = 810, so each margin is -405. The
	 * multiply happens before the integer divide. For viewers, the local view is hidden and the
	 * layer UI is shown.
	 */
	private void adjustVideoLayout(final View localVideoView) {
		if (MainApp.getInstance().isHosting()) {
			layerUi.setVisibility(View.GONE);
			RelativeLayout.LayoutParams localVideoParams = (RelativeLayout.LayoutParams) localVideoView.getLayoutParams();
			int navHight = ScreenUtils.getNavigationBarHeight(context);
			int distance = (ScreenUtils.getScreenWidth(context) * 480 / 640) - navHight;
			localVideoParams.leftMargin = 0 - distance / 2;
			localVideoParams.rightMargin = 0 - distance / 2;
			localVideoView.setLayoutParams(localVideoParams);
		} else {
			localVideoView.setVisibility(View.GONE);
			layerUi.setVisibility(View.VISIBLE);
		}
	}

	private View createInteractiveView() {
		int roomstate = MainApp.getInstance().isHosting() ? AvActivity.ENCODE_HLS : AvActivity.TYPE_CAMERA;
		interactiveView = new VideoLiveInteractiveView(context, roomNum, groupId, roomstate);
		interactiveView.setSelfUser(userInfo);
		interactiveView.addGroupMessages(joinRoomMessages);
		interactiveView.setLiveInfo(liveVideoInfo);
		interactiveView.setLoadListener((LoadListener)localRenderView);
		refreshInteractiveView();
		interactiveView.setListener(new AvControlListener(this));
		return interactiveView;
	}

	/**
	 * Pushes the current canChat flag to the view; it does nothing once finish has cleared
	 * interactiveView.
	 */
	public void refreshInteractiveView() {
		if (interactiveView != null) interactiveView.setCanChat(canChat);
	}

	/** 开始捕获视频 */
	final void startLocalCapture() {
		// The screen is held bright while capturing. Once capture is on, the push is queued, and
		// the cover background and loading view are removed.
		wakeLock.acquire();
		isCaptureStarted = true;
		// 外部采集
		avRoomManager.getAVContext().getVideoCtrl().enableExternalCapture(true, new AvExternalCaptureCallback(this));
		handler.sendEmptyMessageDelayed(MSG_PUSH_START, 0);
		loadingBg.setVisibility(View.GONE);
		loadingBg.removeAllViews();
		hideLoading();
	}

	/**
	 * Only slot 0 is filled and a count of 1 is passed, so the request asks for this one user's
	 * view; the result arrives through viewListCallback.
	 */
	public void requestVideoView(final String uid) {
		Logger.logDebug(AvActivity.TAG, "request " + uid);
		// videoViews is AVView[], viewIdentifiers is String[]
		AVView videoView = new AVView();
		videoView.videoSrcType = 1;
		videoView.viewSizeType = 1;
		videoViews[0] = videoView;
		viewIdentifiers[0] = uid;
		videoViews[0].viewSizeType = 1;
		AVEndpoint.requestViewList(viewIdentifiers, videoViews, 1, viewListCallback);
	}

	/**
	 * The group id string is also sent as the join reason text.
	 */
	final void applyJoinGroup2() {
		TIMGroupManager.getInstance().applyJoinGroup(groupId, "" + groupId, new JoinGroupCallback(this));
	}

	/**
	 * Leaves the IM group and deletes its local conversation.
	 */
	private void destroyTIMGroup() {
		Logger.logDebug(AvActivity.TAG, "WL_DEBUG destroyTIM");
		if (groupId != null) {
			TIMGroupManager.getInstance().quitGroup(groupId, new DeleteGroupCallback(this));
			TIMManager.getInstance().deleteConversation(TIMConversationType.Group, groupId);
		}
	}

	/** 主播开始或停止推流 */
	public void startPushStream() {
		Logger.logDebug(AvActivity.TAG, "Push mpush: " + isPushStarted);
		// Both the room id and the relation id are set to roomNum.
		TIMAvManager.RoomInfo roomInfo = TIMAvManager.getInstance().new RoomInfo();
		roomInfo.setRoomId(roomNum);
		roomInfo.setRelationId(roomNum);
		if (!isPushStarted) configureStream(roomInfo);
		else requestStreamStop(roomInfo);
	}

	private void configureStream(TIMAvManager.RoomInfo roomInfo) {
		streamParam = TIMAvManager.getInstance().new StreamParam();
		// A null user name becomes an empty channel name.
		String name = userInfo.getName() != null ? userInfo.getName() : "";
		streamParam.setChannelName(name);
		switch (encodeType) {
			case ENCODE_HLS:
				streamParam.setEncode(TIMAvManager.StreamEncode.HLS);
				break;
			case 5:
				streamParam.setEncode(TIMAvManager.StreamEncode.RTMP);
				break;
			default:
				streamParam.setEncode(TIMAvManager.StreamEncode.HLS);
				break;
		}
		streamParam.setChannelDescr("");
		requestStreamStart(roomInfo);
	}

	private void requestStreamStart(final TIMAvManager.RoomInfo roomInfo) {
		TIMAvManager.getInstance().requestMultiVideoStreamerStart(roomInfo, streamParam, new StreamUrlCallback(this));
	}

	/**
	 * Only the single stored streamId is stopped.
	 */
	private void requestStreamStop(final TIMAvManager.RoomInfo roomInfo) {
		Logger.logDebug(AvActivity.TAG, "Push stop Id " + streamId);

		List<Long> streamIds = new ArrayList<Long>();
		streamIds.add(streamId);
		TIMAvManager.getInstance().requestMultiVideoStreamerStop(roomInfo, streamIds, new StopStreamUrlCallback(this));
	}

	/**
	 * Same arguments as updateStreamUrl; the two differ only in the callback that handles the
	 * response.
	 */
	final void reportLiveStarted(String videoUrl, long channelId) {
		ApiClient.getInstance().reportLiveStarted(new EnterRoomCallback(this), roomNum, videoUrl, channelId);
	}

	final void updateStreamUrl(String videoUrl, long channelId) {
		ApiClient.getInstance().updateStreamUrl(new QuietResponseCallback(this), roomNum, videoUrl, channelId);
	}

	/**
	 * A viewer leaves at once, while the host must confirm first.
	 */
	final void onCloseRequest() {
		if (!MainApp.getInstance().isHosting()) exitRoom();
		else showCloseConfirmDialog();
	}

	/**
	 * Created once; later calls show the same dialog again while the activity is valid.
	 */
	private void showCloseConfirmDialog() {
		if (closeDialog == null) {
			closeDialog = DialogUtil.createDialog(context, getString(R.string.close_live_tips), "",
					getString(R.string.custom_dialog_cancel),
					new AvCloseCancelListener(this), getString(R.string.custom_dialog_ok),
					new AvCloseConfirmListener(this));
		} else {
			if (CommonUtils.isActivityValid(context, AvActivity.ACTIVITY_CLASS_NAME)) closeDialog.show();
		}
	}

	/**
	 * An open gift bar takes the back press first, so closing the room needs a second press.
	 */
	@Override
	public void onBackPressed() {
		if (interactiveView != null && interactiveView.isGiftBarShown()) {
			interactiveView.toggleGiftBar();
		} else {
			onCloseRequest();
		}
	}

	/**
	 * Looks only at the top activity of the first running task and compares its class name by
	 * substring with TAG.
	 */
	private boolean isTopActivity() {
		return ((ActivityManager.RunningTaskInfo) ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0)).topActivity
				.getClassName().contains(AvActivity.TAG);
	}

	/**
	 * Only the rear camera gets the torch. Unlike toggleCamera, this does not check
	 * cameraController for null, so the helper must exist before it is called.
	 */
	final void toggleFlash() {
		boolean isFrontCam = cameraController.isFrontCamera();
		if (!isFrontCam) {
			Camera.Parameters parameters = cameraController.getParameters();
			if (!flashOn) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				flashOn = true;
			} else {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				flashOn = false;
			}
			interactiveView.setLightBackground(flashOn);
			cameraController.setParameters(parameters);
		}
	}

	final void toggleCamera() {
		if (cameraController != null) {
			boolean isFrontCaptuer = cameraController.isFrontCamera();
			// Switching cameras drops the torch state. The light control is shown only after
			// switching to the rear camera, and the renderer is then told the new facing and info.
			flashOn = false;
			interactiveView.setLightBackground(flashOn);
			if (isFrontCaptuer) {
				cameraController.switchCamera(false);
				interactiveView.setLightVisibility(View.VISIBLE);
			} else {
				cameraController.switchCamera(true);
				interactiveView.setLightVisibility(View.GONE);
			}
			localRenderView.updateCameraInfo(cameraController.isFrontCamera(), cameraController.getCameraInfo());
		}
	}

	private void loadBlurBackground(final RelativeLayout layout, String imageUrl, final int resId, boolean blurEnable) {
		// The layout is tagged with the URL, and the request is kept in imageLoadTasks.
		layout.setTag(imageUrl);
		ImageRequest task = ImageLoader.getInstance().loadImage(imageUrl, new AvBackgroundLoadListener(this, layout, resId, blurEnable), true, false);
		imageLoadTasks.add(task);
	}

	/**
	 * The timestamp is updated on every call, even a rejected one. With the last call at 1000 ms,
	 * a new call at 1300 ms and an interval of 500, 300 < 500 gives true, so steady rapid taps
	 * keep returning true.
	 */
	final boolean isSwitchTooFrequent(int interval) {
		long now = System.currentTimeMillis();
		boolean isRapid = (now - lastClickTime) < interval;
		lastClickTime = System.currentTimeMillis();
		return isRapid;
	}

	/**
	 * Unless a close was already requested, the host ends the live session through the API;
	 * otherwise it finishes directly. If capture and push are both on, startPushStream then sends
	 * a stop request. A viewer always finishes, calling the quit API first unless a close was
	 * requested.
	 */
	final void exitRoom() {
		if (MainApp.getInstance().isHosting()) {
			if (!isCloseRequested) leaveRoom();
			else finish();
			if (isCaptureStarted && isPushStarted) startPushStream();
		} else {
			if (!isCloseRequested) notifyLeaveRoom();
			finish();
		}
	}

	private void leaveRoom() {
		ApiClient.getInstance().endLive(new LiveDetailCallback(this), roomNum);
	}

	private void notifyLeaveRoom() {
		ApiClient.getInstance().quitRoom(new SilentResponseCallback(this), roomNum);
	}

	/**
	 * The resume task is reposted only after a real pause. For the host with external capture, the
	 * mic is turned back on and the flash state is reset, because onStop released the camera.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (interactiveView != null && MainApp.getInstance().isHosting()) interactiveView.setRoomStatus(true);
		if (isViewReady) {
			if (wasPaused && resumeTask != null && handler != null) {
				handler.post(resumeTask);
			}
			wasPaused = false;
			avRoomManager.resume();
			if (MainApp.getInstance().isHosting() && isExternalCaptureOn) {
				if (audioCtrl == null && avRoomManager != null && avRoomManager.getAVContext() != null) audioCtrl = avRoomManager.getAVContext().getAudioCtrl();
				if (audioCtrl != null) audioCtrl.enableMic(true);
				flashOn = false;
				interactiveView.setLightBackground(flashOn);
			}
			if (localRenderView != null) localRenderView.onResume();
		}
	}

	/**
	 * Removing the resume callback stops it from running while the room is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (isViewReady) {
			wasPaused = true;
			avRoomManager.pause();
			if (localRenderView != null) localRenderView.onPause();
			if (resumeTask != null && handler != null) handler.removeCallbacks(resumeTask);
		}
	}

	/**
	 * Runs whether or not isViewReady is set: the mic is muted, and the camera preview is stopped
	 * and the camera released.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (interactiveView != null && MainApp.getInstance().isHosting()) interactiveView.setRoomStatus(false);
		if (audioCtrl == null && avRoomManager != null && avRoomManager.getAVContext() != null) audioCtrl = avRoomManager.getAVContext().getAudioCtrl();
		if (audioCtrl != null) audioCtrl.enableMic(false);
		if (cameraController != null) {
			cameraController.setPreviewEnabled(false);
			cameraController.release();
		}
	}

	/**
	 * When finish has already run, handler is null here, so the second unregister is skipped.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		avRoomManager.destroy();
		if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);
		if (deviceOrientation != null) deviceOrientation.stop();
		if (handler != null) MessageCenter.getInstance().unregister(handler);
	}

	/**
	 * The cast applies to the difference before it is divided, so 12,345 ms becomes 12 seconds.
	 * super.finish() runs only after the timer, handler messages, IM group, AV room, wake lock and
	 * camera have all been released.
	 */
	@Override
	public void finish() {
		timer.cancel();
		if (!MainApp.getInstance().isHosting() && !hasVideoShown) {
			int seconds = (int) (System.currentTimeMillis() - waitStartTime) / 1000;
			Context appContext = MainApp.getInstance().getApplicationContext();
			MobclickAgent.onEventValue(appContext, "wait_for_show_video_error_time", null, seconds);
		}
		if (!MainApp.getInstance().isHosting()) {
			Context appContext = MainApp.getInstance().getApplicationContext();
			MobclickAgent.onEventValue(appContext, "average_kpbs_recv", null, averageRecvKbps);//记录AverageRecvKbps值
		} else {
			Context appContext = MainApp.getInstance().getApplicationContext();
			MobclickAgent.onEventValue(appContext, "average_kpbs_send", null, averageSendKbps);//记录AverageSendKbps值
		}
		if (interactiveView != null) {
			interactiveView.release();
			interactiveView = null;
		}
		if (resumeTask != null && handler != null) {
			handler.removeCallbacks(resumeTask);
			handler.removeMessages(MSG_RECONNECT);
		}
		if (timeoutTask != null && handler != null) {
			handler.removeCallbacks(timeoutTask);
			handler.removeMessages(MSG_CLOSE_TIP);
		}

		if (handler != null) {
			MessageCenter.getInstance().unregister(handler);
			handler.removeMessages(MSG_FRAME_UPDATE);
			handler.removeMessages(MSG_NETWORK_CHANGE);
			handler.removeMessages(MSG_RETRY_LOGIN);
			handler = null;
		}
		hideLoading();
		destroyTIMGroup();
		avRoomManager.exitRoom();
		if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
		if (cameraController != null) {
			cameraController.setPreviewEnabled(false);
			cameraController.release();
		}
		// Clears the static reference only if no newer instance has replaced it.
		if (hostingActivity == this) hostingActivity = null;
		if (MainApp.getInstance().isHosting()) CommonUtils.applyTransition(this, 1);
		else CommonUtils.applyTransition(this, 2);
		super.finish();
	}

	// timer update
	Timer timer = new Timer();
	TimerTask timerTask = new AvTimerTask(this);

	/**
	 * Passed to CommonUtils.isActivityValid before any reused dialog is shown.
	 */
	private static final String ACTIVITY_CLASS_NAME = "com.dorvimex.catlive.ui.activity.AvActivity";

	private static final int TIMEOUT_MS = 5000;
	/** 默认房间号 */
	private static final int DEFAULT_ROOM_NUM = 100;
	private static final int ONE_MINUTE_MS = 60000;
	private static final int TIMER_PERIOD = 1000;
}
