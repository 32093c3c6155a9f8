/*
 * Maps each kind of list item to the layout and view holder that show it, so one adapter can
 * render mixed lists of stations, tracks, podcasts, titles, search rows, controls and ads. The
 * first constructor call fills a static delegate list, where each delegate pairs an item class
 * with a layout id and a holder factory, and derives a class-to-integer map from it. Every
 * instance then hands both to the base adapter. A drag flag, switched by setCanDrag and clearDrag,
 * is pushed into station and podcast holders each time they bind, and moves are forwarded to the
 * base adapter.
 */
package com.evroren.recradio.recycler.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.evroren.recradio.R;
import com.evroren.recradio.recycler.ItemTouchHelperAdapter;
import com.evroren.recradio.recycler.holder.AuthorizeHolder;
import com.evroren.recradio.recycler.holder.BigTitleHolder;
import com.evroren.recradio.recycler.holder.CurrentTrackHolder;
import com.evroren.recradio.recycler.holder.EmptyHolder;
import com.evroren.recradio.recycler.holder.EmptySearchHolder;
import com.evroren.recradio.recycler.holder.GreyTitleHolder;
import com.evroren.recradio.recycler.holder.MiddleTitleHolder;
import com.evroren.recradio.recycler.holder.NativeAdHolder;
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
import com.evroren.recradio.recycler.item.NativeAdItem;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseItem;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.ItemRecyclerDelegate;
import unnamed.RecyclerDelegate;

/**
 * Drag callbacks come from ItemTouchHelperAdapter, while holder creation and binding go through
 * BaseRecyclerAdapter using the delegates registered here.
 */
public class UniversalAdapter extends BaseRecyclerAdapter implements ItemTouchHelperAdapter {

    /**
     * Tells station and podcast rows whether they may be dragged. It starts false and is read only
     * when a holder binds, so a change reaches rows already on screen only after they are bound
     * again.
     */
    private boolean canDrag = false;

    /**
     * Shared by every adapter instance and built once, on the first construction. It stays null
     * until then, and the constructor tests that null to decide whether to build it.
     */
    private static List<RecyclerDelegate> RECYCLER_DELEGATE_LIST;

    /**
     * Lookup from item class to integer, derived from the delegate list by getTypeMap. It is built
     * together with the list and shared by all instances in the same way.
     */
    private static Map<Class<? extends BaseItem>, Integer> TYPE_MAP;

    /**
     * Items and flag go straight to the base constructor. The static setup runs before the two
     * setters because they need the shared list and map to exist.
     */
    public UniversalAdapter(List<BaseItem> items, int flag) {
        super(items, flag);
        // Only the first adapter ever created takes this branch. getTypeMap must come after
        // initRecyclerDelegateList because it reads the list that call fills.
        if (RECYCLER_DELEGATE_LIST == null) {
            initRecyclerDelegateList();
            TYPE_MAP = getTypeMap(RECYCLER_DELEGATE_LIST);
        }
        // Runs on every construction, not only the first, so each instance receives the shared
        // list and map even when an earlier adapter built them.
        setRecyclerDelegateList(RECYCLER_DELEGATE_LIST);
        setTypeMap(TYPE_MAP);
    }

    /**
     * Convenience form that passes 0 as the flag.
     */
    public UniversalAdapter(List<BaseItem> items) {
        this(items, 0);
    }

    /**
     * Registers one delegate per item class. The item and holder classes are passed as Class
     * objects as well as type arguments, because type arguments are erased at run time. A new item
     * class needs its own entry here to get a layout and holder from this adapter.
     */
    private void initRecyclerDelegateList() {
        // Assigned once, since the constructor calls this method only while the field is null.
        RECYCLER_DELEGATE_LIST = new ArrayList<>();

        //служебный
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<EmptyItem, EmptyHolder>(EmptyItem.class, EmptyHolder.class) {

            // Each delegate overrides the same two methods: the layout resource for its rows, and
            // a factory that wraps a View in the holder type the delegate declares.
            @Override
            public int getLayoutId() {
                return R.layout.item_empty;
            }

            @Override
            public BaseViewHolder<EmptyItem> createViewHolder(View view) {
                // Returns a new holder on every call; the delegate keeps no reference to the
                // holders it creates.
                return new EmptyHolder(view);
            }
        });

        //служебный
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<WhiteSpaceItem, WhiteSpaceHolder>(WhiteSpaceItem.class, WhiteSpaceHolder.class) {

            // A WhiteSpaceItem occupies a list position like any other item, so inserting or
            // removing one shifts the positions of the items after it.
            @Override
            public int getLayoutId() {
                return R.layout.item_whitespace;
            }

            @Override
            public BaseViewHolder<WhiteSpaceItem> createViewHolder(View view) {
                return new WhiteSpaceHolder(view);
            }
        });


        //горизонтальный список
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<HorizontalListItem, HorizontalListHolder>(HorizontalListItem.class, HorizontalListHolder.class) {

            // Generic horizontal list row. The station, track and podcast horizontal lists below
            // are registered separately, each with its own item class, layout and holder.
            @Override
            public int getLayoutId() {
                return R.layout.item_horizontal_list;
            }

            @Override
            public BaseViewHolder<HorizontalListItem> createViewHolder(View view) {
                return new HorizontalListHolder(view);
            }
        });

        //станция
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<StationItem, StationHolder>(StationItem.class, StationHolder.class) {

            // StationHolder is one of the two holder types that onBindViewHolder hands the drag
            // flag to.
            @Override
            public int getLayoutId() {
                return R.layout.item_station;
            }

            @Override
            public BaseViewHolder<StationItem> createViewHolder(View view) {
                return new StationHolder(view);
            }
        });

        //список станций
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<StationHorizontalListItem, StationHorizontalListHolder>(StationHorizontalListItem.class, StationHorizontalListHolder.class) {

            // Unlike StationHolder, StationHorizontalListHolder is not given the drag flag by
            // onBindViewHolder.
            @Override
            public int getLayoutId() {
                return R.layout.item_station_horizontal_list;
            }

            @Override
            public BaseViewHolder<StationHorizontalListItem> createViewHolder(View view) {
                return new StationHorizontalListHolder(view);
            }
        });

        //трек
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<TrackItem, TrackHolder>(TrackItem.class, TrackHolder.class) {

            // TrackHolder does not receive the drag flag, so track rows bind the same way whatever
            // setCanDrag or clearDrag last did.
            @Override
            public int getLayoutId() {
                return R.layout.item_track;
            }

            @Override
            public BaseViewHolder<TrackItem> createViewHolder(View view) {
                return new TrackHolder(view);
            }
        });

        //Выпуск
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<PodcastTrackItem, PodcastTrackHolder>(PodcastTrackItem.class, PodcastTrackHolder.class) {

            // PodcastTrackItem has a layout and holder separate from TrackItem, so the two item
            // classes can appear in one list and each keeps its own row layout.
            @Override
            public int getLayoutId() {
                return R.layout.item_podcast_track;
            }

            @Override
            public BaseViewHolder<PodcastTrackItem> createViewHolder(View view) {
                return new PodcastTrackHolder(view);
            }
        });

        //список треков
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<TrackHorizontalListItem, TrackHorizontalListHolder>(TrackHorizontalListItem.class, TrackHorizontalListHolder.class) {

            // Its holder, like the other horizontal list holders, is bound without the drag flag.
            @Override
            public int getLayoutId() {
                return R.layout.item_track_horizontal_list;
            }

            @Override
            public BaseViewHolder<TrackHorizontalListItem> createViewHolder(View view) {
                return new TrackHorizontalListHolder(view);
            }
        });


        //подкаст
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<PodcastItem, PodcastHolder>(PodcastItem.class, PodcastHolder.class) {

            // PodcastHolder is the second holder type that onBindViewHolder hands the drag flag
            // to.
            @Override
            public int getLayoutId() {
                return R.layout.item_podcast;
            }

            @Override
            public BaseViewHolder<PodcastItem> createViewHolder(View view) {
                return new PodcastHolder(view);
            }
        });

        //горизонтальный список подкастов
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<PodcastHorizontalListItem, PodcastHorizontalListHolder>(PodcastHorizontalListItem.class, PodcastHorizontalListHolder.class) {

            // PodcastHorizontalListItem and PodcastListItem are distinct classes with distinct
            // layouts and holders, and neither holder receives the drag flag.
            @Override
            public int getLayoutId() {
                return R.layout.item_podcast_horizontal_list;
            }

            @Override
            public BaseViewHolder<PodcastHorizontalListItem> createViewHolder(View view) {
                return new PodcastHorizontalListHolder(view);
            }
        });

        //список подкастов
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<PodcastListItem, PodcastListHolder>(PodcastListItem.class, PodcastListHolder.class) {

            @Override
            public int getLayoutId() {
                return R.layout.item_podcast_list;
            }

            @Override
            public BaseViewHolder<PodcastListItem> createViewHolder(View view) {
                return new PodcastListHolder(view);
            }
        });

        //поиск
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<SearchItem, SearchHolder>(SearchItem.class, SearchHolder.class) {

            @Override
            public int getLayoutId() {
                // Search input row; its behaviour lives in SearchHolder, not in this adapter.
                return R.layout.item_search;
            }

            @Override
            public BaseViewHolder<SearchItem> createViewHolder(View view) {
                return new SearchHolder(view);
            }
        });

        //текст
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<TitleItem, TitleHolder>(TitleItem.class, TitleHolder.class) {

            // Plain title row. The search results, big, middle, orange and gray title variants
            // below each register their own class, layout and holder, so choosing the item class
            // chooses the style.
            @Override
            public int getLayoutId() {
                return R.layout.item_title;
            }

            @Override
            public BaseViewHolder<TitleItem> createViewHolder(View view) {
                return new TitleHolder(view);
            }
        });

        //текст
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<SearchResultsTitleItem, SearchResultsTitleHolder>(SearchResultsTitleItem.class, SearchResultsTitleHolder.class) {

            @Override
            public int getLayoutId() {
                return R.layout.item_search_results_title;
            }

            @Override
            public BaseViewHolder<SearchResultsTitleItem> createViewHolder(View view) {
                return new SearchResultsTitleHolder(view);
            }
        });

        //большой текст
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<BigTitleItem, BigTitleHolder>(BigTitleItem.class, BigTitleHolder.class) {

            @Override
            public int getLayoutId() {
                // Title variants differ only in the layout and holder this entry names; nothing
                // else in the adapter treats them differently.
                return R.layout.item_big_title;
            }

            @Override
            public BaseViewHolder<BigTitleItem> createViewHolder(View view) {
                return new BigTitleHolder(view);
            }
        });

        //средний текст
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<MiddleTitleItem, MiddleTitleHolder>(MiddleTitleItem.class, MiddleTitleHolder.class) {

            @Override
            public int getLayoutId() {
                return R.layout.item_middle_title;
            }

            @Override
            public BaseViewHolder<MiddleTitleItem> createViewHolder(View view) {
                return new MiddleTitleHolder(view);
            }
        });

        //текст
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<OrangeTitleItem, OrangeTitleHolder>(OrangeTitleItem.class, OrangeTitleHolder.class) {

            @Override
            public int getLayoutId() {
                return R.layout.item_orange_title;
            }

            @Override
            public BaseViewHolder<OrangeTitleItem> createViewHolder(View view) {
                return new OrangeTitleHolder(view);
            }
        });

        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<GrayTitleItem, GreyTitleHolder>(GrayTitleItem.class, GreyTitleHolder.class) {

            // Registered without a marker comment, but it follows the same
            // item-to-layout-to-holder pattern as the other title entries.
            @Override
            public int getLayoutId() {
                return R.layout.item_gray_title;
            }

            @Override
            public BaseViewHolder<GrayTitleItem> createViewHolder(View view) {
                return new GreyTitleHolder(view);
            }
        });

        //выбор города
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<CitySelectItem, SelectHolder>(CitySelectItem.class, SelectHolder.class) {

            @Override
            public int getLayoutId() {
                return R.layout.item_select;
            }

            // SelectHolder is generic, so it is instantiated for CitySelectItem here while the
            // delegate's own type argument uses raw SelectHolder. Another selectable item class
            // would need its own delegate creating SelectHolder for that class.
            @Override
            public BaseViewHolder<CitySelectItem> createViewHolder(View view) {
                return new SelectHolder<CitySelectItem>(view);
            }
        });

        //заголовок в плеере
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<PlayerTitleItem, PlayerTitleHolder>(PlayerTitleItem.class, PlayerTitleHolder.class) {

            @Override
            public int getLayoutId() {
                // Player screens reuse this adapter; the player title, track title and current
                // track rows are just further entries in the same shared list.
                return R.layout.item_player_title;
            }

            @Override
            public BaseViewHolder<PlayerTitleItem> createViewHolder(View view) {
                return new PlayerTitleHolder(view);
            }
        });

        //заголовок в треках в плеере
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<TracksPlayerTitleItem, TracksPlayerTitleHolder>(TracksPlayerTitleItem.class, TracksPlayerTitleHolder.class) {

            @Override
            public int getLayoutId() {
                return R.layout.item_tracks_player_title;
            }

            @Override
            public BaseViewHolder<TracksPlayerTitleItem> createViewHolder(View view) {
                return new TracksPlayerTitleHolder(view);
            }
        });

        //текущий трек в плеере
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<CurrentTrackItem, CurrentTrackHolder>(CurrentTrackItem.class, CurrentTrackHolder.class) {

            @Override
            public int getLayoutId() {
                // The layout resource name does not follow the item class name as most entries do,
                // so edit item_current_container when changing this row.
                return R.layout.item_current_container;
            }

            @Override
            public BaseViewHolder<CurrentTrackItem> createViewHolder(View view) {
                return new CurrentTrackHolder(view);
            }
        });

        //оранжевая кнопка
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<OrangeButtonItem, OrangeButtonHolder>(OrangeButtonItem.class, OrangeButtonHolder.class) {

            @Override
            public int getLayoutId() {
                // Button, switch, tag and recent search rows are registered like content rows. Any
                // click or toggle handling is left to their holders.
                return R.layout.item_orange_button;
            }

            @Override
            public BaseViewHolder<OrangeButtonItem> createViewHolder(View view) {
                return new OrangeButtonHolder(view);
            }
        });

        //свитч
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<SwitchItem, SwitchHolder>(SwitchItem.class, SwitchHolder.class) {

            @Override
            public int getLayoutId() {
                return R.layout.item_switch;
            }

            @Override
            public BaseViewHolder<SwitchItem> createViewHolder(View view) {
                return new SwitchHolder(view);
            }
        });

        //тег
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<TagItem, TagHolder>(TagItem.class, TagHolder.class) {

            @Override
            public int getLayoutId() {
                return R.layout.item_tag;
            }

            @Override
            public BaseViewHolder<TagItem> createViewHolder(View view) {
                return new TagHolder(view);
            }
        });

        //последний поиск
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<RecentSearchItem, RecentSearchHolder>(RecentSearchItem.class, RecentSearchHolder.class) {

            @Override
            public int getLayoutId() {
                return R.layout.item_recent_search;
            }

            @Override
            public BaseViewHolder<RecentSearchItem> createViewHolder(View view) {
                return new RecentSearchHolder(view);
            }
        });

        //поиск не дал результатов
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<EmptySearchItem, EmptySearchHolder>(EmptySearchItem.class, EmptySearchHolder.class) {

            @Override
            public int getLayoutId() {
                // Row shown in place of results; this adapter does not decide when to insert it,
                // it only maps the class to a layout.
                return R.layout.item_empty_search;
            }

            @Override
            public BaseViewHolder<EmptySearchItem> createViewHolder(View view) {
                return new EmptySearchHolder(view);
            }
        });

        //аутентификация
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<AuthorizeItem, AuthorizeHolder>(AuthorizeItem.class, AuthorizeHolder.class) {

            @Override
            public int getLayoutId() {
                // The layout name is spelled item_authorise, which differs from the item and
                // holder class names, so search for it under that spelling.
                return R.layout.item_authorise;
            }

            @Override
            public BaseViewHolder<AuthorizeItem> createViewHolder(View view) {
                return new AuthorizeHolder(view);
            }
        });

        //реклама
        RECYCLER_DELEGATE_LIST.add(new ItemRecyclerDelegate<NativeAdItem, NativeAdHolder>(NativeAdItem.class, NativeAdHolder.class) {

            // Ad rows are registered like any content row, with NativeAdItem mapped to its own
            // layout and NativeAdHolder.
            @Override
            public int getLayoutId() {
                return R.layout.item_native_ad;
            }

            @Override
            public BaseViewHolder<NativeAdItem> createViewHolder(View view) {
                return new NativeAdHolder(view);
            }
        });
    }

    @Override
    public void onItemDismiss() {
    }

    /**
     * Forwards both positions unchanged to onItemMoveFunc whatever the drag flag holds. The flag
     * only affects what holders are told at bind time.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        onItemMoveFunc(fromPosition, toPosition);
    }

    /**
     * Turns dragging on and takes no argument, so clearDrag is the only way back. It notifies
     * nothing, so rows bound before this call keep the old value until they are rebound.
     */
    public void setCanDrag() {
        canDrag = true;
    }

    /**
     * Turns dragging off. Like setCanDrag it triggers no rebind, so visible station and podcast
     * rows see the change only on their next bind.
     */
    @Override
    public void clearDrag() {
        canDrag = false;
    }

    /**
     * Read by onBindViewHolder for each station or podcast holder it binds.
     */
    @Override
    public boolean canDrag() {
        return canDrag;
    }

    /**
     * Every bind resets the flag on station and podcast holders, so a recycled holder never keeps
     * a value left over from an earlier position.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // instanceof also matches subclasses of these two holders; every other holder type skips
        // this step.
        if (holder instanceof StationHolder) {
            ((StationHolder) holder).setCanDrag(canDrag());
        } else if (holder instanceof PodcastHolder) {
            ((PodcastHolder) holder).setCanDrag(canDrag());
        }
        // Called after the flag is set, so the holder already has it when the base binding runs
        // for this position.
        super.onBindViewHolder(holder, position);
    }
}
