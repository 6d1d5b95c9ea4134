/*
 * Dismisses the owner's tipDialog through DialogUtil without starting an exchange.
 * ExchangeOptionClickListener is the path that calls exchange before dismissing the same dialog.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class ExchangeCancelClickListener implements View.OnClickListener {
   final ExchangeSilverView owner;

   ExchangeCancelClickListener(ExchangeSilverView view) {
      this.owner = view;
   }

   @Override
   public void onClick(View view) {
      DialogUtil.dismissDialog(this.owner.context, this.owner.tipDialog);
   }
}
