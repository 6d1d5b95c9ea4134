/*
 * Dispatches the live-room activity's handler messages by their what code, driving room entry,
 * camera capture, streaming, quality statistics and exit. Entry runs through codes: 200001 enters
 * the room and joins as a viewer, 200003 schedules the resume and status tasks and starts capture
 * and push for a host or the remote renderer for a viewer, and 200006 marks pushing as ready.
 * Every case reads or writes AvActivity fields directly, so the callback and the activity share
 * all room state. handleMessage always returns false, so the Handler's own handleMessage still
 * runs after each message.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.av.LiveCameraHelper;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.ChatMessage2;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.utils.ActivityLauncher;

import org.json.JSONException;
import org.json.JSONObject;

class AvMessageCallback implements Handler.Callback
{
    final AvActivity activity;

    AvMessageCallback(AvActivity avactivity)
    {
        activity = avactivity;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        switch (message.what)
        {
        // Codes 261 and 263 both leave the room through exitRoom.
        case 261:
            activity.exitRoom();
            break;

        case 263:
            activity.exitRoom();
            break;

        case 266:
            // Only a host rebuilds camera capture; for a viewer this code does nothing.
            if (MainApp.getInstance().isHosting())
            {
                activity.isSurfaceReady = true;
                // Rebuilds the camera helper and keeps the previous front/back choice. With no
                // helper yet, it starts on the front camera. Preview and capture begin at once when
                // isPushReady is set (external capture enabled, or code 200006).
                boolean isFront;
                if (activity.cameraController != null)
                {
                    isFront = activity.cameraController.isFrontCamera();
                    activity.cameraController.release();
                    activity.cameraController = null;
                } else
                {
                    isFront = true;
                }
                activity.cameraController = new LiveCameraHelper(activity.localRenderView.getSurfaceTexture(), null, activity);
                // The capture listener receives this callback as its owner, not the activity.
                activity.cameraController.setCaptureListener(new OwnerRefreshListener(this));
                activity.cameraController.setFrontCamera(isFront);
                if (activity.isPushReady)
                {
                    activity.cameraController.setPreviewEnabled(true);
                    activity.cameraController.startCapture();
                }
                // Facing is read back from the new helper, not from isFront, before it is passed
                // to the render view with the camera info.
                activity.localRenderView.updateCameraInfo(activity.cameraController.isFrontCamera(), activity.cameraController.getCameraInfo());
                // A new surface has a new drawer: the gift in the marquee goes to it again.
                if (activity.interactiveView != null)
                    activity.interactiveView.notifyMarquee();
            }
            break;

        case 267:
        {
            // The room is fetched from avRoomManager only when none is cached yet.
            if (activity.avRoom == null)
                activity.avRoom = activity.avRoomManager.getRoom();
            // These stay empty when there is no room, no quality string, or a JSON error; an empty
            // value skips its average below.
            String sendKbps = "";
            String recvKbps = "";
            String lossRate = "";
            if (activity.avRoom != null)
            {
                try
                {
                    if (activity.avRoom.getQualityParam() != null)
                    {
                        // getString throws for a missing key, keeping the later values empty; for
                        // example, a missing "kbps_recv" leaves sendKbps set but recvKbps and
                        // lossRate empty.
                        JSONObject json = new JSONObject(activity.avRoom.getQualityParam());
                        sendKbps = json.getString("kbps_send");
                        recvKbps = json.getString("kbps_recv");
                        lossRate = json.getString("loss_rate_send");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            if (MainApp.getInstance().isHosting())
            {
                // The host reports the send rate and loss rate on every sample, even when they are
                // empty.
                ApiClient.getInstance().reportQuality(new NullResponseCallback(this), activity.roomNum, sendKbps, lossRate);
                // 累计平均上行码率
                if (sendKbps != null && !"".equals(sendKbps))
                {
                    // Running mean: old average times old count plus the new sample, divided by
                    // the incremented count. Example: average 400 over 3 frames and "520kbps"
                    // (stripped to 520) give (1200 + 520) / 4 = 430 with integer division.
                    activity.averageSendKbps = (activity.averageSendKbps * activity.totalFrames + Integer.parseInt(sendKbps.replaceAll("\\D+", "").replaceAll("\r", "").replaceAll("\n", "").trim(), 10)) / ++activity.totalFrames;
                }
                // This break ends the case for the host, so only viewers update the
                // receive average. Both averages share totalFrames.
                break;
            }
            // 累计平均下行码率
            if (recvKbps != null && !"".equals(recvKbps))
            {
                AvActivity avactivity = activity;
                // Same running mean as the host branch; for example, average 0 over 0 frames with
                // a sample of 300 gives (300 + 0) / 1 = 300.
                int total = activity.averageRecvKbps * activity.totalFrames;
                avactivity.averageRecvKbps = (Integer.parseInt(recvKbps.replaceAll("\\D+", "").replaceAll("\r", "").replaceAll("\n", "").trim(), 10) + total) / ++activity.totalFrames;
            }
            break;
        }

        // AvPostTask sends this code, so running a posted AvPostTask leads to startPushStream
        // here.
        case 268:
            activity.startPushStream();
            break;

        case 269:
        {
            // Unlike code 267, this always fetches the room again from avRoomManager.
            activity.avRoom = activity.avRoomManager.getRoom();
            if (activity.avRoom != null)
            {
                try
                {
                    if (activity.avRoom.getQualityParam() != null)
                    {
                        // Only the receive rate matters here: a positive rate hides the loading
                        // view, and zero without a warning leaves it shown.
                        String recv = new JSONObject(activity.avRoom.getQualityParam()).getString("kbps_recv");
                        if (recv != null && !"".equals(recv))
                        {
                            int kbps = Integer.parseInt(recv.replaceAll("\\D+", ""));
                            // A zero receive rate after being kicked out shows the end tip only
                            // to a viewer, and skips hideLoading either way.
                            if (kbps == 0 && activity.hasWarning)
                            {
                                if (!MainApp.getInstance().isHosting())
                                    activity.showMessageDialog(activity.warningText);
                                break;
                            }
                            if (kbps > 0)
                                activity.hideLoading();
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            break;
        }

        // The force-logout flag is set in MainApp before exitRoom runs.
        case 100007:
            MainApp.getInstance().setForceLogout(true);
            activity.exitRoom();
            break;

        case 100013:
            // Chat messages are dropped until groupId is set, which AvJoinResultCallback does on a
            // successful join.
            if (activity.groupId != null && message.obj != null)
            {
                ChatMessage2 chatMessage = (ChatMessage2) message.obj;
                if (activity.interactiveView != null)
                    activity.interactiveView.addChatMessages(chatMessage);
            }
            break;

        // A host enters without joinRoom; a viewer enters and then calls joinRoom.
        case 200001:
            activity.enterRoom();
            if (!MainApp.getInstance().isHosting())
                activity.joinRoom();
            break;

        // The resume task (3000 ms) and status task (2500 ms) are posted only when the handler
        // exists; the steps after this run regardless.
        case 200003:
            if (activity.handler != null)
            {
                activity.handler.postDelayed(activity.resumeTask, 3000L);
                activity.handler.postDelayed(activity.statusTask, 2500L);
            }
            activity.applyJoinGroup2();
            activity.isViewReady = true;
            if (MainApp.getInstance().isHosting())
            {
                activity.startLocalCapture();
                activity.startPushStream();
            } else
            if (activity.avRoomManager.getAVContext() != null)
            {
                // A viewer gets the remote renderer over the activity's content view and has its
                // microphone disabled; with no AV context the enter-room error dialog shows
                // instead.
                activity.avRoomManager.initRender(activity.getApplicationContext(), activity.findViewById(android.R.id.content));
                activity.audioCtrl = activity.avRoomManager.getAVContext().getAudioCtrl();
                activity.audioCtrl.enableMic(false);
            } else
            {
                activity.showMessageDialog(activity.getString(R.string.enter_room_erorr));
            }
            break;

        case 200004:
            // Only when hasNetwork is false. The end screen takes the anchor, user count and
            // like count from interactiveView.
            if (!activity.hasNetwork)
            {
                LiveInfo liveinfo = new LiveInfo();
                liveinfo.setFromUserBean(activity.interactiveView.getRoomUser());
                liveinfo.setUserCount(activity.interactiveView.getUserCount());
                liveinfo.setLikeCount(activity.interactiveView.getLikeCount());
                ActivityLauncher.startLiveEnd(activity, liveinfo);
                activity.finish();
            }
            break;

        case 200006:
            // The wake lock is acquired each time this code arrives; isPushReady then lets a
            // camera rebuild under code 266 start capture at once.
            activity.wakeLock.acquire();
            activity.isPushReady = true;
            break;

        case 200021:
        {
            // Whole seconds since waitStartTime, for example 4700 ms elapsed gives 4700 / 1000 =
            // 4.
            int waitSeconds = (int) (System.currentTimeMillis() - activity.waitStartTime) / 1000;
            // The wait is sent to the analytics agent under "wait_for_show_video" before the
            // loading background is hidden.
            MobclickAgent.onEventValue(MainApp.getInstance().getApplicationContext(), "wait_for_show_video", null, waitSeconds);
            activity.hasVideoShown = true;
            activity.loadingBg.setVisibility(View.GONE);
            activity.loadingBg.removeAllViews();
            activity.hideLoading();
            break;
        }

        case 200022:
            activity.requestVideoView(activity.identifier);
            break;

        case 200023:
            // Arg1 10001 closes the room first; every 200023 message shows the enter-room error
            // dialog.
            if (message.arg1 == 10001)
                activity.avRoomManager.closeRoom();
            activity.showMessageDialog(activity.getString(R.string.enter_room_erorr));
            break;

        case 200025:
            // The pending flag is cleared before initSession, so one pending login leads to a
            // single session start.
            if (activity.isLoginPending)
            {
                activity.isLoginPending = false;
                activity.initSession();
            }
            break;

        case 200027:
            // Runs at most once, since hasVideoShown is also set by code 200021; message.obj must
            // be a String array, and each identifier gets a remote video request.
            if (!activity.hasVideoShown)
            {
                activity.hasVideoShown = true;
                for (String identifier : (String[]) message.obj)
                {
                    MainApp.getInstance().getServiceManager().getVideoManager().requestRemoteVideo(true, identifier, 1);
                }
            }
            break;

        default:
            break;
        }
        return false;
    }
}
