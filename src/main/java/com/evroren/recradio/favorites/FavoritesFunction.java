/*
 * RxJava Function whose type picks one mapping step: a favourites add or remove request, a remote
 * sync, a retry delay, or a Facebook login or profile step from AuthFascade. The input is cast to
 * what the chosen step expects, so each instance must be fed the matching value.
 */
package com.evroren.recradio.favorites;

import com.facebook.login.LoginResult;
import com.evroren.recradio.auth.RegistrationUtils;
import com.evroren.recradio.util.RxHelper;

import io.reactivex.functions.Function;

import java.util.List;

import store.auth.AuthFascade;

public final class FavoritesFunction implements Function {
    // Selects which mapping is applied to the input.
    public final int type;

    public FavoritesFunction(int type) {
        this.type = type;
    }

    /**
     * Input by type: 0 to 3 and 5 to 8 take a List, 4 and 9 an Integer, 10 and 12 a LoginResult,
     * and 11 and every other value a FacebookProfileData. A mismatch throws ClassCastException,
     * which RxJava delivers downstream as an error.
     */
    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0:
                return FavoritesHelper.requestRemovePodcasts((List) value);
            case 1:
                return FavoritesHelper.requestRemovePodcastTracks((List) value);
            case 2:
                return FavoritesHelper.requestAddPodcastTracks((List) value);
            case 3:
                return FavoritesHelper.requestAddStations((List) value);
            case 4:
                return FavoritesHelper.syncRemote((Integer) value);
            case 5:
                return FavoritesHelper.requestRemoveStations((List) value);
            case 6:
                return FavoritesHelper.requestAddTracks((List) value);
            case 7:
                return FavoritesHelper.requestAddPodcasts((List) value);
            case 8:
                return FavoritesHelper.requestRemoveTracks((List) value);
            case 9:
                return RxHelper.retryDelayHandler((Integer) value);
            case 10:
                return AuthFascade.fetchFacebookProfileForAuth((LoginResult) value);
            case 11:
                return AuthFascade.authWithFbRequest((RegistrationUtils.FacebookProfileData) value);
            case 12:
                return AuthFascade.fetchFacebookProfileForConnect((LoginResult) value);
            default:
                return AuthFascade.connectFbRequest((RegistrationUtils.FacebookProfileData) value);
        }
    }
}
