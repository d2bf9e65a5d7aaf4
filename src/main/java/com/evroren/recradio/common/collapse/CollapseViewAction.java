/*
 * Action that, when called with a view, collapses or expands its search header with the collapsed
 * and animated values fixed at construction. Kind 0 treats the view as the BaseCollapsingFragment
 * contract view; any other kind uses the New contract view and its presenter's helper.
 */
package com.evroren.recradio.common.collapse;

import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentContractNew;
import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentPresenterNew;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class CollapseViewAction implements BasePresenter.ViewAction {
    public final boolean collapsed;
    public final boolean animated;
    public final int kind;

    public CollapseViewAction(int i, boolean z, boolean z2) {
        kind = i;
        collapsed = z;
        animated = z2;
    }

    @Override
    public final void call(MvpView view) {
        // The cast follows kind, so calling with a view of the other contract throws
        // ClassCastException.
        switch (kind) {
            case 0 -> {
                boolean z = animated;
                BaseCollapsingFragmentPresenter.collapseViewForSearch(collapsed, z, (BaseCollapsingFragmentContract.View) view);
            }
            default -> {
                boolean z2 = animated;
                BaseCollapsingFragmentPresenterNew.collapsedForSearch(collapsed, z2, (BaseCollapsingFragmentContractNew.View) view);
            }
        }
    }
}
