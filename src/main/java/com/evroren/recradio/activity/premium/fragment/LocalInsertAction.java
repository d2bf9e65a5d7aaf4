/*
 * Defers work on the premium fragment view until the presenter dispatches it, carrying either the
 * presenter or a sku list in one untyped field whose meaning depends on the kind.
 */
package com.evroren.recradio.activity.premium.fragment;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

import java.util.List;

/**
 * Kind 1 prepares the view for a purchase, any other kind shows the sku prices.
 */
public final class LocalInsertAction
  implements BasePresenter.ViewAction
{
  public final Object _local;
  public final int kind;
  
  public LocalInsertAction(Object local, int kind)
  {
    this.kind = kind;
    this._local = local;
  }
  
  @Override
  public final void call(MvpView view)
  {
    switch (this.kind)
    {
      case 1: 
        PremiumFragmentPresenter.startPurchaseUi((PremiumFragmentPresenter)this._local, (PremiumFragmentContract.View)view);
        return;
      default: 
        // Any kind other than 1, such as the 2 the presenter passes, lands here and expects _local
        // to be a SkuData list.
        PremiumFragmentPresenter.applySkuPrices((List)this._local, (PremiumFragmentContract.View)view);
        return;
    }
  }
}
