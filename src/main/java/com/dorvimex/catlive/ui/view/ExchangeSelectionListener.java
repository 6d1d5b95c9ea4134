package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.ui.adapter.RechargeAdapter2;

/**
 * Forwards a coin choice from the RechargeAdapter2 list to the owner's showExchangeDialog, passing
 * the index and count unchanged.
 */
class ExchangeSelectionListener implements RechargeAdapter2.OnCoinSelectedListener {
   final ExchangeSilverView owner;

   ExchangeSelectionListener(ExchangeSilverView view) {
      this.owner = view;
   }

   @Override
   public void onCoinSelected(int index, int count) {
      this.owner.showExchangeDialog(index, count);
   }
}
