/*
 * Serves as the click listener for both title items and orange button items, turning each click
 * into a call to a static presenter method that takes the presenter and the clicked item. Button
 * clicks always go to onOrangeButtonClick, whatever the code. Title clicks are routed by the code
 * given at construction.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.recycler.item.TitleItem;

// Title and button click listener; the title handler is selected by kind.
public final class PresenterItemListener implements TitleItem.Listener, OrangeButtonItem.Listener {
    public final int kind;
    public final MyRecordFragmentPresenter presenter;

    public PresenterItemListener(MyRecordFragmentPresenter me, int code) {
        this.kind = code;
        this.presenter = me;
    }

    @Override
    public void click(OrangeButtonItem target) {
        MyRecordFragmentPresenter.onOrangeButtonClick(this.presenter, target);
    }

    @Override
    public void click(TitleItem target) {
        // Codes 0, 1 and 3 to 8 each have their own handler. Code 2 has no case, so it falls to
        // onDefaultTitleClick along with any other unlisted value; for example, code 2 behaves the
        // same as code 9.
        switch (kind) {
            case 0:
                MyRecordFragmentPresenter.onFirstTitleClick(this.presenter, target);
                return;
            case 1:
                MyRecordFragmentPresenter.onSecondTitleClick(this.presenter, target);
                return;
            case 3:
                MyRecordFragmentPresenter.onFourthTitleClick(this.presenter, target);
                return;
            case 4:
                MyRecordFragmentPresenter.onFifthTitleClick(this.presenter, target);
                return;
            case 5:
                MyRecordFragmentPresenter.onSixthTitleClick(this.presenter, target);
                return;
            case 6:
                MyRecordFragmentPresenter.onSeventhTitleClick(this.presenter, target);
                return;
            case 7:
                MyRecordFragmentPresenter.onEighthTitleClick(this.presenter, target);
                return;
            case 8:
                MyRecordFragmentPresenter.onNinthTitleClick(this.presenter, target);
                return;
            default:
                MyRecordFragmentPresenter.onDefaultTitleClick(this.presenter, target);
                return;
        }
    }
}
