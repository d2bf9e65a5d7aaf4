/*
 * Routes a service row click to one of two static AdapterService handlers, with the service and
 * entity fixed at construction: action 0 goes to handleFirstClick, and any other value, negatives
 * included, goes to handleSecondClick.
 */
package app.player.click;

import android.view.View;

import com.evroren.recradio.activity.player.fragment.track.service.AdapterService;
import com.evroren.recradio.activity.player.fragment.track.service.ItemServiceEntity;

public final class PlayerServiceClickListener implements View.OnClickListener {

    public final int action;

    public final AdapterService service;

    /**
     * The row entity that is passed to either handler.
     */
    public final ItemServiceEntity entity;

    public PlayerServiceClickListener(AdapterService service, ItemServiceEntity entity, int action) {
        this.action = action;
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (action != 0) {
            AdapterService.handleSecondClick(service, entity, view);
        } else {
            AdapterService.handleFirstClick(service, entity, view);
        }
    }

}
