/*
 * Handles the answer to the follow request that DiscoverAdapter.followUser sends. On status 1 the
 * cell's user is replaced by the returned one, the grid is redrawn so the button shows the
 * followed state, and the returned group is joined. Status -2 shows the server's error tips. A
 * failure, a null response or any other status shows the network toast.
 */
package com.dorvimex.catlive.ui.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.av.GroupManager;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class FollowCallback extends SimpleListener<GroupPairResponse>{
	final DiscoverAdapter adapter;
	final LiveInfo item;
	
	
	FollowCallback(DiscoverAdapter adapt,LiveInfo item) {

		adapter = adapt;
		this.item = item;
	}
	
	@Override
	public void onError(VolleyError error, String errorMsg) {
		CommonUtils.showToast(adapter.context, adapter.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
	}

	@Override
	public void onSuccess(GroupPairResponse response, String errorMsg) {
		if(response != null && response.getResult() != null &&response.getResult().getStatus() == 1) {
			item.setFromUserBean(response.getPUserInfo());
			adapter.notifyDataSetChanged();
			GroupManager.joinGroup(response.getGroupId());
		}else if(response != null && response.getResult() != null && response.getResult().getStatus() == -2) {
			CommonUtils.showErrorTips(adapter.context,response.getResult().getErrorCode(),response.getResult());
		}else {
			CommonUtils.showToast(adapter.context, adapter.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
		}

	}

}
