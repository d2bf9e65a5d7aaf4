package com.evroren.recradio.activity.main.fragment.records;

/**
 * The records screen has nothing beyond the collapsing header; the page loads the records.
 */
public class RecordsFragmentPresenter extends RecordsFragmentContract.Presenter {
}
