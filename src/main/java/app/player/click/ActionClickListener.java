/*
 * Dispatches clicks that need two objects, an owner and a piece of data, both fixed at
 * construction along with an action code. onClick casts each object to the types its code expects
 * and calls the handler. Codes other than 0 to 6 fall to the default, which treats the owner as a
 * Function0 and the data as a Dialog.
 */
package app.player.click;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.evroren.recradio.activity.dialogs.ExitFromAccountDialog;
import com.evroren.recradio.activity.player.fragment.track.page.TracksPlayerPageFragment;
import com.evroren.recradio.activity.player.fragment.track.service.AdapterServiceBottom;
import com.evroren.recradio.activity.player.fragment.track.service.ItemServiceEntity;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.meta.MetaTrack;
import com.evroren.recradio.recycler.holder.PlayerTitleHolder;
import com.evroren.recradio.recycler.holder.TagHolder;
import com.evroren.recradio.recycler.item.CurrentTrackItem;
import com.evroren.recradio.recycler.item.PlayerTitleItem;
import com.evroren.recradio.recycler.item.TagItem;
import com.evroren.recradio.util.DialogHelper;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;

    public final Object owner;

    /**
     * Its type depends on the action: an ItemServiceEntity, a listener, a dialog fragment, a
     * track, a holder or a Dialog.
     */
    public final Object data;

    public ActionClickListener(int action, Object owner, Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                AdapterServiceBottom.handleClick((AdapterServiceBottom) owner, (ItemServiceEntity) data, view);
                break;
            case 1:
                BaseTransientBottomBar bar = (Snackbar) owner;
                // Throws NullPointerException if the owner is null, so a missing bar fails before
                // the wrapped listener runs.
                bar.getClass();
                ((View.OnClickListener) this.data).onClick(view);
                // The wrapped listener runs first, and only then does the bar close.
                bar.dismiss();
                break;
            case 2:
                // The exit button of the dialog that ExitFromAccountDialog builds: close it, then
                // run the dialog fragment's exit callback.
                ((Dialog) owner).dismiss();
                Function0 exitFromAccount = ((ExitFromAccountDialog) this.data).getExitFromAccount();
                if (exitFromAccount != null) {
                    exitFromAccount.invoke();
                }
                break;
            case 3:
                TracksPlayerPageFragment.handleAdClick((TracksPlayerPageFragment) owner, (AdState) data, view);
                break;
            case 4:
                ((CurrentTrackItem) owner).listener.favoritesClick((MetaTrack) data);
                break;
            case 5:
                ((PlayerTitleHolder) owner).updateTitleStatus(((PlayerTitleItem) data).listener.onClickItem());
                break;
            case 6:
                TagItem tagItem = (TagItem) owner;
                // Toggling first means the button and the listener both see the new state; for
                // example, false becomes true before click is called.
                tagItem.selected = !tagItem.selected;
                ((TagHolder) this.data).button.setSelected(tagItem.selected);
                tagItem.listener.click(tagItem);
                break;
            default:
                DialogHelper.invokeAndDismiss((Function0) owner, (Dialog) data, view);
        }
    }

}
