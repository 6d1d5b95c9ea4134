/*
 * Keeps the code and next buttons of a BindPhoneView in step with the phone field. An 11-character
 * phone enables the code button unless a countdown is running. It enables the next button only if
 * a code has been typed. Any other phone length disables both buttons.
 */
package com.dorvimex.catlive.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvimex.catlive.R;

class PhoneTextWatcher implements TextWatcher {
    final BindPhoneView owner;

    PhoneTextWatcher(BindPhoneView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (!"".equals(this.owner.phoneEdit.getText().toString()) && this.owner.phoneEdit.getText().toString().length() == 11) {
            // While isCounting is set, the code button is left untouched, so typing cannot
            // re-enable it mid-countdown.
            if (!this.owner.isCounting) {
                this.owner.codeButton.setEnabled(true);
                this.owner.codeButton.setBackgroundResource(R.drawable.btn_send_identiry_selector);
            }

            if (!"".equals(this.owner.codeEdit.getText().toString())) {
                this.owner.nextButton.setEnabled(true);
                this.owner.nextButton.setBackgroundResource(R.drawable.btn_save_selector);
            } else {
                this.owner.nextButton.setEnabled(false);
                this.owner.nextButton.setBackgroundResource(R.drawable.btn_bind_phone_unable);
            }
        } else {
            // An invalid phone disables the code button even while a countdown runs.
            this.owner.codeButton.setEnabled(false);
            this.owner.codeButton.setBackgroundResource(R.drawable.btn_send_identiry_unable);
            this.owner.nextButton.setEnabled(false);
            this.owner.nextButton.setBackgroundResource(R.drawable.btn_bind_phone_unable);
        }

    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
