/*
 * Adapts a history page presenter to a Kotlin one-argument function, so one class can serve as
 * both the error and the list callback of a stream; the kind fixed at construction picks the
 * presenter method that receives the value.
 */
package com.evroren.recradio.activity.history.fragment.page;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Presenter callback; kind 0 handles a load error, any other kind a list update.
public final class PresenterCallback implements Function1 {
   public final int kind;
   public final StationHistoryPageFragmentPresenter presenter;

   public PresenterCallback(StationHistoryPageFragmentPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // The value is cast unchecked, so a kind 0 instance must only ever receive a Throwable
            // and any other kind a List, or invoke throws ClassCastException.
            this.presenter.showError((Throwable) value);
            return Unit.INSTANCE;
         default:
            this.presenter.updateStationHistory((List) value);
            return Unit.INSTANCE;
      }
   }
}
