/*
 * Rx Consumer that records an auth type's connection state on the edit-profile presenter each time
 * the stream emits. The emitted value itself is ignored, and only the id fixed at construction
 * decides whether the state saved is connected or disconnected.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.functions.Consumer;

public final class AuthResponseConsumer implements Consumer {
    // selects which callback this consumer dispatches to
    public final int id;
    public final EditProfileFragmentPresenter holder;
    public final AuthTypeEnum authType;

    @Override
    public final void accept(Object object) {
        int index = this.id;
        switch (index) {
            case 0:
                // Id 0 marks authType as connected.
                this.holder.saveConnected(this.authType, true);
                break;
            default:
                // Every other id, not just 1, marks it as disconnected.
                this.holder.saveConnected(this.authType, false);
                break;
        }
    }

    public AuthResponseConsumer(EditProfileFragmentPresenter container, AuthTypeEnum authType, int i) {
        super();
        id = i;
        holder = container;
        this.authType = authType;
    }
}
