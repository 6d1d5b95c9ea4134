/*
 * Loads the user's info for the income view: on success it stores the info in the view and in app
 * state, then broadcasts message 100005. The income is redrawn after both success and error.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;

class MyIncomeUserCallback extends DataLoader.SimpleListener<UserInfoSerializableResponse>{
	final MyIncomeView incomeView;
	MyIncomeUserCallback(MyIncomeView incomeView){
		this.incomeView = incomeView;
	}
	@Override
	public void onError(VolleyError error, String tag) {
		incomeView.refreshIncome();
	}

	@Override
	public void onSuccess(UserInfoSerializableResponse result,
			String tag) {
		// A response without user info keeps the previous userIncome and skips the broadcast.
		if (result.getUserInfo() != null){
			incomeView.userIncome = result.getUserInfo();
			MainApp.getInstance().getAppState().setUserInfo(incomeView.userIncome);
			MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
		}
		incomeView.refreshIncome();
	}

}
