/*
 * Shows how many characters remain while UpdateUserInfoView's field is edited: edit type 1 allows
 * 16 and type 2 allows 30. onTextChanged writes the remaining count to the view's state, and
 * afterTextChanged, which TextWatcher calls later, turns it into the tip text.
 */
package com.dorvimex.catlive.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvimex.catlive.R;

class UserInfoTextWatcher implements TextWatcher
{
	final UpdateUserInfoView infoView;

	UserInfoTextWatcher(UpdateUserInfoView infoView)
	{
		this.infoView = infoView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		switch (infoView.editType)
		{
		case 1:
			infoView.state = 16 - infoView.editText.getText().length();
			break;
		case 2:
			infoView.state = 30 - infoView.editText.getText().length();
			break;
		}
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		switch (infoView.editType)
		{
		case 1:
			// An empty field leaves state at the full 16 and shows the default name tip; with 5
			// characters state is 11 and the tip reads "还能输入11个字".
			if (infoView.state == 16)
			{
				infoView.saveTips.setText(infoView.context.getString(R.string.update_user_info_name_tips));
			}
			else
			{
				infoView.saveTips.setText(new StringBuilder("还能输入").append(infoView.state).append("个字").toString());
			}
			break;
		case 2:
			if (infoView.state == 30)
			{
				infoView.saveTips.setText(infoView.context.getString(R.string.update_user_info_comment_tips));
			}
			else
			{
				infoView.saveTips.setText(new StringBuilder("还能输入").append(infoView.state).append("个字").toString());
			}
			break;
		}
	}
}
