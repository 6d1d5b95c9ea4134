/*
 * Handles message 100005, the code MyIncomeUserCallback sends after saving user info, by copying
 * the user info from app state into the view and redrawing the income; it returns false for every
 * message.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

import com.dorvimex.catlive.main.MainApp;

class MyIncomeHandler implements Handler.Callback{
	final MyIncomeView incomeView;
	MyIncomeHandler(MyIncomeView incomeView){
		this.incomeView = incomeView;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
			case 100005:
				incomeView.userIncome = MainApp.getInstance().getAppState().getUserInfo();
				incomeView.refreshIncome();
				break;
			default:
				break;
		}
		return false;
	}
	
}
