/*
 * One click listener type serving two owners: the integer given at construction decides whether
 * the held object is used as a ServiceBottomSheet or as a TracksPlayerFragmentPresenter.
 */
package com.evroren.recradio.activity.player.fragment.track;

import android.view.View;

public final /* synthetic */ class ServiceDispatchClickListener
implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ServiceDispatchClickListener(Object object, int n) {
        this.$r8$classId = n;
        this.f$0 = object;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 passes the clicked view on to onSaveClick. Any other code calls onFavoriteClick
        // without the view.
        switch (this.$r8$classId) {
            default: {
                ((TracksPlayerFragmentPresenter)this.f$0).onFavoriteClick();
                break;
            }
            case 0: {
                ((ServiceBottomSheet)this.f$0).onSaveClick(view);
                break;
            }
        }
    }
}
