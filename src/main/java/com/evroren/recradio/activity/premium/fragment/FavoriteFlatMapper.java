/*
 * Routes the two outcomes of the payment validation call to static handlers on the premium
 * fragment presenter, so one RxJava Consumer class serves as both the success callback and the
 * error callback.
 */
package com.evroren.recradio.activity.premium.fragment;

import com.evroren.recradio.data.model.payment.PaymentValidationResponse;

import io.reactivex.functions.Consumer;

/**
 * Kind 0 handles a payment validation response, any other kind handles its error.
 */
public final class FavoriteFlatMapper
  implements Consumer
{
  public final int kind;
  public final PremiumFragmentPresenter presenter;
  
  public FavoriteFlatMapper(PremiumFragmentPresenter presenter, int kind)
  {
    this.kind = kind;
    this.presenter = presenter;
  }
  
  @Override
  public final void accept(Object value)
  {
    switch (this.kind)
    {
      case 0: 
        // A kind-0 instance handed a Throwable would fail this cast, so the kinds must match the
        // order of subscribe's arguments.
        PremiumFragmentPresenter.onPaymentValidated(this.presenter, (PaymentValidationResponse)value);
        return;
      default: 
        PremiumFragmentPresenter.onPurchaseValidationError(this.presenter, (Throwable)value);
        return;
    }
  }
}
