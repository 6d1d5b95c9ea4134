package com.dorvimex.catlive.av;

import android.content.Context;
import android.view.View;

import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoom;

/**
 * The app's AV service for the live screens: AV login (the context start), the room, remote video
 * and audio. Results arrive as MessageCenter messages: 200001 logged in, 200003 room entered
 * (200023 failed), 200004 room left, 200021 remote video shown, 200025 ready again after a stop.
 */
public class AVSession {

	private final AVContextManager contextManager;
	private final AVRoomControl roomControl = new AVRoomControl(this);
	private final AVVideoControl videoControl = new AVVideoControl(this);
	private final AudioHelper audioHelper;
	private LiveVideoController videoController;

	private String userId;
	private int networkType;
	/** joinRoom was given a room. */
	private boolean roomCreated = false;
	/** The SDK took the enter request. */
	private boolean roomEntered = false;

	public AVSession(Context appContext) {
		contextManager = new AVContextManager(appContext);
		audioHelper = new AudioHelper(appContext);
	}

	public AVContext getAVContext() {
		return contextManager.getContext();
	}

	public AVVideoControl getVideoManager() {
		return videoControl;
	}

	/**
	 * False while a context stop is pending; 200025 follows when it is done.
	 */
	public boolean isAvReady() {
		return !contextManager.stopping;
	}

	/**
	 * True once the context of the login has started.
	 */
	public boolean isSessionReady() {
		return contextManager.isContextCreated() && !contextManager.started;
	}

	/**
	 * Starts the AV context for uid; 200001 follows.
	 */
	public void login(String uid) {
		userId = uid;
		contextManager.startContext(uid);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setNetworkType(int networkType) {
		this.networkType = networkType;
	}

	public String getStatusText() {
		return userId + " net " + networkType + ": " + audioHelper.getQualityTips2();
	}

	public void setRoomCreated(boolean created) {
		roomCreated = created;
	}

	public void setRoomEntered(boolean entered) {
		roomEntered = entered;
	}

	/**
	 * Enters the room once per room; 200003 or 200023 follows.
	 */
	public void joinRoom(int roomNum) {
		if (!roomCreated) {
			roomCreated = true;
			roomEntered = roomControl.enterRoom(roomNum);
		}
	}

	public AVRoom getRoom() {
		return getAVContext() != null ? getAVContext().getRoom() : null;
	}

	/**
	 * Leaves an entered room; 200004 follows.
	 */
	public void exitRoom() {
		if (roomEntered && getAVContext() != null) {
			roomControl.exitRoom();
		}
		roomCreated = false;
		roomEntered = false;
	}

	/**
	 * Leaves the SDK's room after a refused enter, whatever this session knows of it.
	 */
	public void closeRoom() {
		roomEntered = true;
		exitRoom();
	}

	/**
	 * Adds the remote video surface to the video layer of root.
	 */
	public void initRender(Context context, View root) {
		destroy();
		videoController = new LiveVideoController(context, root, videoControl.frameCallback);
	}

	public void updateVideoView(boolean show, String identifier, int index) {
		if (videoController != null) {
			videoController.updateVideoView(index);
		}
	}

	public void resume() {
		if (videoController != null) {
			videoController.setPaused(false);
		}
	}

	public void pause() {
		if (videoController != null) {
			videoController.setPaused(true);
		}
	}

	/**
	 * Removes the remote video surface.
	 */
	public void destroy() {
		if (videoController != null) {
			videoController.release();
			videoController = null;
		}
	}

	/**
	 * Leaves the room and stops the AV context (app exit).
	 */
	public void stopAll() {
		exitRoom();
		contextManager.stopContext();
	}

	/**
	 * As stopAll, and forgets the user (logout).
	 */
	public void reset() {
		stopAll();
		userId = null;
	}
}
