/*
 * Forwards LiveData updates to static handlers on the premium fragment presenter, so one observer
 * class serves two streams, chosen by the kind fixed at construction.
 */
package com.evroren.recradio.activity.premium.fragment;

import androidx.lifecycle.Observer;

import com.evroren.recradio.data.model.session.Session;

import java.util.List;

/**
 * Kind 0 observes the sku list, any other kind observes the session.
 */
public final class DynamicLinkCallback
  implements Observer
{
  public final int kind;
  public final PremiumFragmentPresenter presenter;
  
  public DynamicLinkCallback(PremiumFragmentPresenter presenter, int kind)
  {
    this.kind = kind;
    this.presenter = presenter;
  }
  
  @Override
  public final void onChanged(Object value)
  {
    switch (this.kind)
    {
      case 0: 
        // The raw cast relies on the caller: kind 0 must only be attached to a stream of SkuData
        // lists, or this cast fails.
        PremiumFragmentPresenter.onSkuListChanged(this.presenter, (List)value);
        return;
      default: 
        PremiumFragmentPresenter.onSessionUpdated(this.presenter, (Session)value);
        return;
    }
  }
}
