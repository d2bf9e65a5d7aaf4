/*
 * Drives the records page. It loads recordings through RecordsUtils, hands them to a shared
 * RecordsViewModel, observes that model, and turns each update into track items for the view. View
 * work is wrapped in view actions run through executeBounded, and static entry points let those
 * actions and the observer reach private methods. Deleting pauses the record if it is playing,
 * removes the file, drops the item from the view and reloads. Both subscriptions are added to
 * compositeDisposable.
 */
package com.evroren.recradio.activity.main.fragment.records.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.edit_profile.NavigationViewAction;
import com.evroren.recradio.activity.main.fragment.edit_profile.PresenterChangeObserver;
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageAction;
import com.evroren.recradio.activity.main.fragment.record.RecordConsumer;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.manager.record.RecordsUtils;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class RecordsPageFragmentPresenter extends RecordsPageFragmentContract.Presenter {

  private final RecordsViewModel recordsViewModel;
  private boolean updateAfterRemove;

  public RecordsPageFragmentPresenter(@NonNull Fragment fragment) {
    // The model is scoped to the fragment, so the fragment's ViewModelProviders owner keeps one
    // instance for it; the observer is registered here, before any load runs.
    recordsViewModel = ViewModelProviders.of(fragment).get(RecordsViewModel.class);
    recordsViewModel.get()
            .observe(fragment, new PresenterChangeObserver(this, 1));
  }

  // Static entry points for the shared view action and observer classes.
  public static void dispatchItemsChanged(ArrayList list, RecordsPageFragmentContract.View view) {
    showItemsChanged(list, view);
  }

  public static void openBottomSheet(TrackItem item, List list, RecordsPageFragmentContract.View view) {
    showBottomSheet(item, list, view);
  }

  public static void dispatchRecordsUpdated(RecordsPageFragmentPresenter presenter, List list) {
    presenter.onRecordsUpdated(list);
  }

  public static void notifyItemRemoved(RecordsPageFragmentPresenter presenter, TrackItem trackItem,
                                       RecordsPageFragmentContract.View view) {
    presenter.itemRemovedFromView(trackItem, view);
  }

  private void onRecordsUpdated(List<Record> records) {
    // A null list is replaced by an empty one, so recordsChanged always gets a non-null list.
    recordsChanged(records == null ? new ArrayList<>() : records);
  }

  private static void showItemsChanged(List list, RecordsPageFragmentContract.View view) {
    view.itemsChanged(list);
  }

  /**
   * Results go to a RecordConsumer bound to the view model, and errors go to showError through
   * ActionConsumer kind 0.
   */
  private void loadRecords() {
    compositeDisposable.add(
            RecordsUtils.getRecords(App.getContext())
                    .subscribe(
                            new RecordConsumer(recordsViewModel, 1),
                            new ActionConsumer(this, 0)
                    )
    );
  }

  @Override
  public void bindViewAfterTransaction(boolean bindAgain) {
    super.bindViewAfterTransaction(bindAgain);
    loadRecords();
    if (!PermissionsHelper.isWriteExternalStorageGranted(App.getContext())) {
      executeBounded(new NavigationViewAction(27));
    }
  }

  /**
   * Each item's click listener and menu callback capture this whole records list, so play and the
   * sheet use the list as it stood at this update; the next update builds new items.
   */
  private void recordsChanged(@NonNull List<Record> records) {
    ArrayList<BaseItem> newItemList = new ArrayList<>();
    for (final Record record : records) {
      TrackItem trackItem = new TrackItem(record,
              new TrackItemListener(this, record, records),
              item -> requestBottomSheet(records, item));
      newItemList.add(trackItem);
    }
    // The full item list is handed to the view in one bounded action.
    executeBounded(new FavoritesPageAction(newItemList, 2));
  }

  /**
   * Removes the item from the view. If a record is playing, it then rebuilds the player's queue
   * from getList(), casting each item's data to Record.
   */
  private void itemRemovedFromView(TrackItem trackItem, RecordsPageFragmentContract.View recordsPageFragmentContractView) {
    recordsPageFragmentContractView.itemRemoved(trackItem);
    if (PlayHelper.getInstance().isPlaying(Record.class)) {
      List<Record> records = new ArrayList<>();
      for (BaseItem baseItem : getList()) {
        records.add((Record) baseItem.getData());
      }
      PlayHelper.getInstance().updateList(records);
    }
  }

  private void requestBottomSheet(final List<Record> records, final TrackItem item) {
    executeBounded(new RecordsViewAction(1, item, records));
  }

  private static void showBottomSheet(final TrackItem item, final List<Record> newRecords,
                                         RecordsPageFragmentContract.View recordsPageFragmentContractView) {
    recordsPageFragmentContractView.showBottomSheet(item, newRecords);
  }

  @Override
  public void onDeleteRecordItem(@NonNull TrackItem trackItem) {
    Record record = (Record) trackItem.getData();
    // The playing record is paused before its file is removed.
    if (PlayHelper.getInstance().isPlaying(record)) {
      PlayHelper.getInstance().pause();
    }
    compositeDisposable.add(RecordsUtils.removeRecord(record).subscribe(
            result -> onRecordRemoved(trackItem, result),
            new ActionConsumer(this, 0)));
  }

  /**
   * On true, the item is removed from the view, the flag is set and records are reloaded from
   * storage. On false, only the delete-file error text is shown.
   */
  private void onRecordRemoved(TrackItem trackItem, Boolean result) throws Exception {
    if (result) {
      executeBounded(new RecordsViewAction(2, this, trackItem));
      updateAfterRemove = true;
      loadRecords();
    } else {
      showError(App.getContext().getString(R.string.error_delete_file));
    }
  }

  @Override
  public void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit baseTrackPlaylistUnit, @NonNull List<Record> list) {
    // The same button toggles: a playing unit is paused; otherwise it starts with the list as its
    // queue.
    if (PlayHelper.getInstance().isPlaying(baseTrackPlaylistUnit)) {
      PlayHelper.getInstance().pause();
    } else {
      PlayHelper.getInstance().play(baseTrackPlaylistUnit, list);
    }
  }

  @Override
  public void onSearchTextChanged(@Nullable String text) {

  }

  @Override
  public void onWriteExternalStorageDenied() {
    // Runs navigation action 26 on the view when write permission is refused.
    executeBounded(new NavigationViewAction(26));
  }

  @Override
  public void onWriteExternalStorageGranted() {
    // Records are reloaded once write access is granted.
    loadRecords();
  }
}
