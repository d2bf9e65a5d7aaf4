package com.evroren.recradio.activity.main.fragment.favorites.page;

import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragment;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The play action a track menu sheet runs, picked by kind: 0 plays from the favourites page, 3
 * from the records page. fragment must be the page that kind names.
 */
public final class FragmentActionHandler implements Function0 {
    public final Object fragment;
    public final TrackItem item;
    public final List list;
    public final int kind;

    public FragmentActionHandler(Object fragment, TrackItem item, List list, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FavoritesPageFragment.onPlayClicked((FavoritesPageFragment) fragment, item, list);
            default:
                return RecordsPageFragment.playRecordFromMenu((RecordsPageFragment) fragment, item, list);
        }
    }
}
