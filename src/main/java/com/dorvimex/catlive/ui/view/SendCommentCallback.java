/*
 * Handles the server's reply to a comment sent from a VideoLiveInteractiveView. Network errors and
 * null replies show the check-network toast, and a status other than 1 shows the server's error
 * tips. Status 1 has an effect only for type 4 with returned user info. In that case the stored
 * user info, the gift bar gold, the bottom balance and the danmu view are updated.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.ChatMessage;
import com.dorvimex.catlive.api.bean.UserInfoBeanResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Handles the reply to a sent comment, made with its comment type (4 for a danmu) and its chat
 * message.
 */
class SendCommentCallback extends DataLoader.SimpleListener<UserInfoBeanResponse> {
    final VideoLiveInteractiveView owner;
    final int commentType;
    final ChatMessage message;

    SendCommentCallback(VideoLiveInteractiveView owner, int commentType, ChatMessage message) {
        this.owner = owner;
        this.commentType = commentType;
        this.message = message;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
    }

    @Override
    public void onSuccess(UserInfoBeanResponse response, String tag) {
        if (response == null) {
            CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
        } else if (response.getResult().getStatus() == 1) {
            if (this.commentType == 4 && response.getUserInfo() != null) {
                // The app state gets the new user info before the displayed gold and balance
                // change to its amount.
                MainApp.getInstance().getAppState().setUserInfo(response.getUserInfo());
                if (this.owner.giftBar != null) {
                    this.owner.giftBar.setGold(response.getUserInfo().getAmount());
                }

                this.owner.bottomView.setBalance(response.getUserInfo().getAmount());
                // The danmu appears only after the server accepts it, and it is built from the
                // message kept at construction.
                this.owner.danmuView.addDanmu(this.message);
            }
        } else {
            CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
        }

    }
}
