/*
 * Enables the next button of a BindPhoneView, with its save background, only while the phone field
 * holds exactly 11 characters and the code field is non-empty. Otherwise the button is disabled
 * and shows the unable background. The check runs on every text change and reads both fields
 * rather than the changed text.
 */
package com.dorvimex.catlive.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvimex.catlive.R;

class PhoneNumberWatcher implements TextWatcher {
    final BindPhoneView owner;

    PhoneNumberWatcher(BindPhoneView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (!"".equals(this.owner.phoneEdit.getText().toString()) && this.owner.phoneEdit.getText().length() == 11 && !"".equals(this.owner.codeEdit.getText().toString())) {
            this.owner.nextButton.setEnabled(true);
            this.owner.nextButton.setBackgroundResource(R.drawable.btn_save_selector);
        } else {
            this.owner.nextButton.setEnabled(false);
            this.owner.nextButton.setBackgroundResource(R.drawable.btn_bind_phone_unable);
        }

    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
