/*
 * Adapter that renders a mixed list of BaseItem subclasses, each shown through its own layout and
 * BaseViewHolder subclass, and that reports whether rows may be dragged. A single delegate list
 * pairs each item class with its holder class, layout and holder factory. It is built into a
 * static field on the first construction and handed, together with a type map derived from it, to
 * the base adapter by every instance. The per-instance canDrag flag is read by the touch callback
 * through ItemTouchHelperAdapter and pushed into station and podcast holders at bind time, and
 * moves are passed on to onItemMoveFunc.
 */
package com.evroren.recradio.recycler.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.evroren.recradio.recycler.ItemTouchHelperAdapter;
import com.evroren.recradio.recycler.holder.AuthorizeHolder;
import com.evroren.recradio.recycler.holder.BigTitleHolder;
import com.evroren.recradio.recycler.holder.CurrentTrackHolder;
import com.evroren.recradio.recycler.holder.EmptyHolder;
import com.evroren.recradio.recycler.holder.EmptySearchHolder;
import com.evroren.recradio.recycler.holder.GreyTitleHolder;
import com.evroren.recradio.recycler.holder.MiddleTitleHolder;
import com.evroren.recradio.recycler.holder.OrangeButtonHolder;
import com.evroren.recradio.recycler.holder.OrangeTitleHolder;
import com.evroren.recradio.recycler.holder.PlayerTitleHolder;
import com.evroren.recradio.recycler.holder.RecentSearchHolder;
import com.evroren.recradio.recycler.holder.SearchHolder;
import com.evroren.recradio.recycler.holder.SearchResultsTitleHolder;
import com.evroren.recradio.recycler.holder.SwitchHolder;
import com.evroren.recradio.recycler.holder.TagHolder;
import com.evroren.recradio.recycler.holder.TitleHolder;
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder;
import com.evroren.recradio.recycler.holder.WhiteSpaceHolder;
import com.evroren.recradio.recycler.holder.horizontal.HorizontalListHolder;
import com.evroren.recradio.recycler.holder.playlist.station.StationHolder;
import com.evroren.recradio.recycler.holder.playlist.station.StationHorizontalListHolder;
import com.evroren.recradio.recycler.holder.playlist.track.PodcastTrackHolder;
import com.evroren.recradio.recycler.holder.playlist.track.TrackHolder;
import com.evroren.recradio.recycler.holder.playlist.track.TrackHorizontalListHolder;
import com.evroren.recradio.recycler.holder.podcast.PodcastHolder;
import com.evroren.recradio.recycler.holder.podcast.PodcastHorizontalListHolder;
import com.evroren.recradio.recycler.holder.podcast.PodcastListHolder;
import com.evroren.recradio.recycler.holder.select.SelectHolder;
import com.evroren.recradio.recycler.item.AuthorizeItem;
import com.evroren.recradio.recycler.item.BigTitleItem;
import com.evroren.recradio.recycler.item.CurrentTrackItem;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.EmptySearchItem;
import com.evroren.recradio.recycler.item.GrayTitleItem;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import com.evroren.recradio.recycler.item.MiddleTitleItem;
import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.recycler.item.OrangeTitleItem;
import com.evroren.recradio.recycler.item.PlayerTitleItem;
import com.evroren.recradio.recycler.item.RecentSearchItem;
import com.evroren.recradio.recycler.item.SearchItem;
import com.evroren.recradio.recycler.item.SearchResultsTitleItem;
import com.evroren.recradio.recycler.item.SwitchItem;
import com.evroren.recradio.recycler.item.TagItem;
import com.evroren.recradio.recycler.item.TitleItem;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem;
import com.evroren.recradio.recycler.item.playlist.station.StationHorizontalListItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackHorizontalListItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.evroren.recradio.recycler.item.podcast.PodcastListItem;
import com.evroren.recradio.recycler.item.select.CitySelectItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.BaseRecyclerDelegate;
import com.miderio.recycler.SimpleRecyclerDelegate;
import com.miderio.recycler.adapter.BaseEndlessAdapter;
import com.miderio.recycler.holder.BaseViewHolder;
import com.miderio.recycler.item.BaseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UniversalAdapter extends BaseEndlessAdapter implements ItemTouchHelperAdapter {
    /**
     * Shared by all instances and filled only once, so an entry added in initRecyclerDelegateList
     * becomes available to every UniversalAdapter; null means no instance has been constructed
     * yet.
     */
    private static List<BaseRecyclerDelegate> RECYCLER_DELEGATE_LIST;
    /**
     * Built from RECYCLER_DELEGATE_LIST by getTypeMap and keyed by item class; the constructor
     * computes it in the same branch that builds the list, so the two stay in step.
     */
    private static Map<Class<? extends BaseItem>, Integer> TYPE_MAP;
    /**
     * Starts false on every new adapter, so dragging is off until setCanDrag is called.
     */
    private boolean canDrag = false;

    public UniversalAdapter(List<BaseItem> itemList) {
        // Delegates with a footer value of 0.
        this(itemList, 0);
    }

    /**
     * Runs the base constructor first, then attaches the shared delegate list and type map; footer
     * is passed to BaseEndlessAdapter unchanged.
     */
    public UniversalAdapter(List<BaseItem> itemList, int footer) {
        super(itemList, footer);
        // The null check ties initialisation to the first constructor call, and the type map is
        // computed right after the list because getTypeMap reads that list.
        if (RECYCLER_DELEGATE_LIST == null) {
            initRecyclerDelegateList();
            TYPE_MAP = getTypeMap(RECYCLER_DELEGATE_LIST);
        }
        // Every instance is handed the same shared list and map references.
        setRecyclerDelegateList(RECYCLER_DELEGATE_LIST);
        setTypeMap(TYPE_MAP);
    }

    /**
     * Each entry is an anonymous SimpleRecyclerDelegate that names an item class and a holder
     * class, with getLayoutId giving the layout to inflate and createViewHolder wrapping the
     * inflated view in that holder. To support a new item type, add an entry here with all four
     * matching.
     */
    private static void initRecyclerDelegateList() {
        RECYCLER_DELEGATE_LIST = new ArrayList<>();
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(EmptyItem.class, EmptyHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_empty;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new EmptyHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(WhiteSpaceItem.class, WhiteSpaceHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_whitespace;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new WhiteSpaceHolder(v);
            }
        });
        // HorizontalListHolder rows created here are the ones SimpleItemTouchHelperCallback
        // refuses to drag or swipe.
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(HorizontalListItem.class, HorizontalListHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_horizontal_list;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new HorizontalListHolder(v);
            }
        });
        // StationHolder, and PodcastHolder further down, are the two holders that receive the
        // canDrag flag in onBindViewHolder.
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(StationItem.class, StationHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_station;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new StationHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(StationHorizontalListItem.class,
                StationHorizontalListHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_station_horizontal_list;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new StationHorizontalListHolder(v);
            }
        });
        // Plain tracks and the podcast tracks below are registered as separate item classes with
        // separate layouts and holders.
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(TrackItem.class, TrackHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_track;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new TrackHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(PodcastTrackItem.class, PodcastTrackHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_podcast_track;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new PodcastTrackHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(TrackHorizontalListItem.class,
                TrackHorizontalListHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_track_horizontal_list;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new TrackHorizontalListHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(PodcastItem.class, PodcastHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_podcast;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new PodcastHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(PodcastHorizontalListItem.class,
                PodcastHorizontalListHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_podcast_horizontal_list;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new PodcastHorizontalListHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(PodcastListItem.class, PodcastListHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_podcast_list;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new PodcastListHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(SearchItem.class, SearchHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_search;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new SearchHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(TitleItem.class, TitleHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_title;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new TitleHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(SearchResultsTitleItem.class,
                SearchResultsTitleHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_search_results_title;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new SearchResultsTitleHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(BigTitleItem.class, BigTitleHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_big_title;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new BigTitleHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(MiddleTitleItem.class, MiddleTitleHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_middle_title;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new MiddleTitleHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(OrangeTitleItem.class, OrangeTitleHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_orange_title;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new OrangeTitleHolder(v);
            }
        });
        // The item class is spelled GrayTitleItem while its holder is GreyTitleHolder, and both
        // names must stay exactly as declared.
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(GrayTitleItem.class, GreyTitleHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_gray_title;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new GreyTitleHolder(v);
            }
        });
        // SelectHolder is generic and built with the diamond, so its type argument is inferred;
        // CitySelectItem is the only item class registered for it here.
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(CitySelectItem.class, SelectHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_select;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new SelectHolder<>(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(PlayerTitleItem.class, PlayerTitleHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_player_title;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new PlayerTitleHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(TracksPlayerTitleItem.class,
                TracksPlayerTitleHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_tracks_player_title;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new TracksPlayerTitleHolder(v);
            }
        });
        // CurrentTrackItem inflates item_current_container rather than a layout named after the
        // item.
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(CurrentTrackItem.class, CurrentTrackHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_current_container;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new CurrentTrackHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(OrangeButtonItem.class, OrangeButtonHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_orange_button;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new OrangeButtonHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(SwitchItem.class, SwitchHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_switch;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new SwitchHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(TagItem.class, TagHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_tag;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new TagHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(RecentSearchItem.class, RecentSearchHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_recent_search;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new RecentSearchHolder(v);
            }
        });
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(EmptySearchItem.class, EmptySearchHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_empty_search;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new EmptySearchHolder(v);
            }
        });
        // The layout resource is spelled item_authorise while the classes use Authorize.
        RECYCLER_DELEGATE_LIST.add(new SimpleRecyclerDelegate(AuthorizeItem.class, AuthorizeHolder.class) {
            @Override
            public int getLayoutId() {
                return R.layout.item_authorise;
            }

            @Override
            public BaseViewHolder createViewHolder(View v) {
                return new AuthorizeHolder(v);
            }
        });
    }

    /**
     * Enables dragging for this instance only; rows already bound keep their old flag until they
     * are bound again, since this adapter passes the flag to holders only in onBindViewHolder.
     */
    public void setCanDrag() {
        canDrag = true;
    }

    @Override
    public boolean canDrag() {
        return canDrag;
    }

    @Override
    public void clearDrag() {
        canDrag = false;
    }

    @Override
    public void onItemDismiss() {
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        onItemMoveFunc(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The flag is set before super.onBindViewHolder, so it is already in place when the base
        // binding runs; other holder types receive no flag.
        if (holder instanceof StationHolder) {
            ((StationHolder) holder).setCanDrag(canDrag());
        } else if (holder instanceof PodcastHolder) {
            ((PodcastHolder) holder).setCanDrag(canDrag());
        }

        super.onBindViewHolder(holder, position);
    }
}
