package com.evroren.recradio.activity.main.fragment.favorites;

/**
 * The collapsing screen's presenter does the work; the station sheet's favourite toggle
 * (setOnFavoriteClicked) is inherited from it.
 */
public class FavoritesFragmentPresenter extends FavoritesFragmentContract.Presenter {
}
