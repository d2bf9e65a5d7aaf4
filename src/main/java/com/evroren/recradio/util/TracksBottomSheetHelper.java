package com.evroren.recradio.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.play.PlayHelper;

import java.util.Collections;

import kotlin.Unit;

/**
 * The track menu for a track found by search, shown over the given activity.
 */
public final class TracksBottomSheetHelper {

    private TracksBottomSheetHelper() {
    }

    /**
     * Play pauses the track when it is the one playing, otherwise plays it alone; the favourite
     * row (for tracks that can be favourites) flips its state. Nothing is shown without an
     * activity.
     */
    public static void showBottomSheet(@NonNull BaseTrackPlaylistUnit track, @Nullable FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        dialog.setTrack(track);
        dialog.setOnPlayClicked(() -> {
            if (PlayHelper.getInstance().isPlaying(track)) {
                PlayHelper.getInstance().pause();
            } else {
                PlayHelper.getInstance().play(track, Collections.singletonList(track));
            }
            return Unit.INSTANCE;
        });
        if (track instanceof IFavoritablePlaylistUnit) {
            IFavoritablePlaylistUnit favoritable = (IFavoritablePlaylistUnit) track;
            dialog.setOnFavoriteClicked(() -> {
                favoritable.setFavoriteWithMetrica(favoritable, !favoritable.isFavorite());
                return Unit.INSTANCE;
            });
        }
        dialog.show(activity.getSupportFragmentManager(), TracksMenuSheetDialog.TAG);
    }
}
