/*
 * Click handler that carries one exchange option's index and count, fixed at construction. On
 * click it passes them to the owner's exchange and then dismisses the tipDialog.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class ExchangeOptionClickListener implements View.OnClickListener {
   final int index;
   final int count;
   final ExchangeSilverView owner;

   ExchangeOptionClickListener(ExchangeSilverView view, int index, int count) {
      this.owner = view;
      this.index = index;
      this.count = count;
   }

   @Override
   public void onClick(View view) {
      this.owner.exchange(this.index, this.count);
      DialogUtil.dismissDialog(this.owner.context, this.owner.tipDialog);
   }
}
