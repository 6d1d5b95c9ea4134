/*
 * Handles the reply to the create-live-room request. On status 1 it stores the room, group and
 * group messages on the activity. It then either starts the stream through handler message 2 or
 * stores the share fields and opens the chosen share target. Status -2 shows the server's message
 * and any other reply shows a creation-failed toast; like a network error, both dismiss the
 * loading dialog.
 */
package com.dorvimex.catlive.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.share.ShareManager;
import com.dorvimex.catlive.utils.share.ShareUrlBuilder;

/**
 * 创建直播请求回调
 */
class ReleaseLiveRoomCallback extends com.dorvimex.catlive.api.DataLoader.SimpleListener<GroupRoomResponse> {

    ReleaseLiveRoomCallback(ReleaseLiveActivity activity) {
        this.activity = activity;
    }

    final ReleaseLiveActivity activity;

    @Override
    public void onError( VolleyError error, String tag) {
        CommonUtils.showToast(activity.activityContext, activity
                .getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess( GroupRoomResponse response, String tag) {
        if(response != null && response.getResult() !=null && response.getResult().getStatus() == 1) {
            // Must be stored before message 2 is sent, because the handler passes roomId to
            // startLive.
            activity.roomId = response.getRoomId();
            activity.groupId = response.getGroupId();
            activity.groupMessages = response.getGroupMsgList();
            Logger.logDebug(ReleaseLiveActivity.TAG, "roomnum = " + activity.roomId);
            Logger.logDebug(ReleaseLiveActivity.TAG, "grounpid = " + activity.groupId);

            // The stream is started at most once, because shareResumed is set before message 2 is
            // sent. For example, with no share target active, the first success reply sends 2,
            // while a second such reply only stores the share fields. A null handler also leads to
            // the else branch.
            if(!activity.shareTargetActive && !activity.shareResumed && activity.handler != null) {
                activity.shareResumed = true;
                activity.handler.sendEmptyMessage(2);
            } else {
                // The share fields are stored even when no share target is active.
                activity.shareContent = response.getShareContent();
                activity.shareImage = response.getShareImg();
                activity.shareTitle = response.getShareTitle();
                activity.shareUrl = response.getShareUrl();
                if (activity.shareTargetActive) {
                    // lastShareTarget picks the channel: 1 WeChat, 2 WeChat circle, 3 Weibo, 4 QQ,
                    // 5 Qzone. Any other value shares nothing. Each case builds its URL with
                    // ShareUrlBuilder using the same number.
                    switch (activity.lastShareTarget) {
                        case 1: {
                            String weixinUrl = ShareUrlBuilder.build(activity.shareUrl,
                                    1);
                            // The activity context is cast to Activity because the share manager
                            // methods take an Activity.
                            ShareManager.getInstance().shareToWeixin((Activity) activity.activityContext,
                                    activity.shareImage, weixinUrl, activity.shareContent, activity
                                            .shareTitle, activity.shareCallback);
                            break;
                        }
                        case 2: {
                            String pengyuanquanUrl = ShareUrlBuilder.build(activity.shareUrl,
                                    2);
                            String pyqTitle = activity.shareTitle;
                            // Only the circle share replaces a null or empty title with "~"; the
                            // other channels pass the title through unchanged.
                            if (pyqTitle == null || "".equals(pyqTitle)) {
                                pyqTitle = "~";
                            }
                            ShareManager.getInstance().shareToWeixinCircle((Activity) activity
                                            .activityContext, activity.shareImage, pengyuanquanUrl,
                                    pyqTitle, activity.shareContent, activity.shareCallback);
                            break;
                        }
                        case 3: {
                            String weiboUrl = ShareUrlBuilder.build(activity.shareUrl,
                                    3);
                            ShareManager.getInstance().shareToWeibo((Activity) activity.activityContext,
                                    activity.shareImage, weiboUrl, activity.shareContent, activity
                                            .shareTitle, activity.shareCallback);
                            break;
                        }
                        case 4: {
                            String qqUrl = ShareUrlBuilder.build(activity.shareUrl,
                                    4);
                            ShareManager.getInstance().shareToQq((Activity) activity.activityContext,
                                    activity.shareImage, qqUrl, activity.shareContent, activity
                                            .shareTitle, activity.shareCallback);
                            break;
                        }
                        case 5: {
                            String qzoneUrl = ShareUrlBuilder.build(activity.shareUrl,
                                    5);
                            ShareManager.getInstance().shareToQzone((Activity) activity.activityContext,
                                    activity.shareImage, qzoneUrl, activity.shareContent, activity
                                            .shareTitle, activity.shareCallback);
                            break;
                        }
                    }
                }
            }
        } else if(response != null && response.getResult() !=null && response.getResult().getStatus() == -2) {
            // Status -2 shows the server's own error message, while any other status, or a missing
            // response or result, uses the fixed creation-failed text.
            CommonUtils.showToast(activity.activityContext, response.getResult().getErrorMessage(),
                    Toast.LENGTH_SHORT);
            // This callback dismisses the loading dialog only on failure paths; the success branch
            // leaves it alone.
            activity.dismissLoadingDialog();
        } else {
            CommonUtils.showToast(activity.activityContext, "创建直播失败",
                    Toast.LENGTH_SHORT);
            activity.dismissLoadingDialog();
        }
    }

}
