/*
 * Handles the reply to a tool purchase made from the gift bar. It checks the reply in three steps:
 * a missing reply, a refused status, then success. On success it updates the GiftItem's tool bean
 * in place, redraws the bar through toggleGiftChoice, and passes the new balance to the bar and
 * its listener.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.UserToolsResponse;
import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.model.ShopItem;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Buy-tool reply: the tool is marked bought with the days it has left and becomes the selected
 * tool (pages redrawn), and the new balance is shown.
 */
class BuyToolCallback extends DataLoader.SimpleListener<UserToolsResponse> {
    final GiftBarView owner;
    final GiftItem gift;

    BuyToolCallback(GiftBarView owner, GiftItem gift) {
        this.owner = owner;
        this.gift = gift;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        // A network error only shows a toast, so the tool stays unbought and the balance is
        // unchanged.
        CommonUtils.showToast(owner.context, owner.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(UserToolsResponse response, String tag) {
        // A missing reply or result gets the same toast as a network error.
        if (response == null || response.getResult() == null) {
            CommonUtils.showToast(owner.context, owner.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
            return;
        }
        // Any status other than 1 is a refusal; its error code goes to showErrorTips and nothing
        // is changed.
        if (response.getResult().getStatus() != 1) {
            CommonUtils.showErrorTips(owner.context, response.getResult().getErrorCode(), response.getResult());
            return;
        }
        CommonUtils.showToast(owner.context, owner.context.getString(R.string.buy_tool_success), Toast.LENGTH_SHORT);
        // The bought flag is set before the list is read, so it is set even when no tool list came
        // back.
        gift.getToolBean().setIsBuy(1);
        if (response.getToolList() != null) {
            for (ShopItem tool : response.getToolList()) {
                // Tools are matched by id, and when several entries share the id the last one's
                // days win; with no match the old expire days stay.
                if (tool.getId() == gift.getToolBean().getId()) {
                    gift.getToolBean().setExpireDays(tool.getExpireDays());
                }
            }
        }
        // This runs after the bean is updated, so the redraw shows the bought state.
        owner.toggleGiftChoice(gift);
        if (response.getUserInfo() != null) {
            // The balance changes only when user info came back, and the listener gets the same
            // amount as setGold.
            int amount = response.getUserInfo().getAmount();
            owner.setGold(amount);
            if (owner.listener != null) {
                owner.listener.onPageChanged(amount);
            }
        }
    }
}
