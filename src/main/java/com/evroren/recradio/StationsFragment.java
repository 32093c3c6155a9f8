package com.evroren.recradio;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.bumptech.glide.Glide;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.chat.ChatHelper;
import com.evroren.recradio.chat.api.MessageRepository;
import com.evroren.recradio.content.Banner;
import com.evroren.recradio.content.LoadContent;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.drag.SimpleItemTouchHelperCallback;
import com.evroren.recradio.manager.MetaManager;
import com.evroren.recradio.manager.PlaylistManager;
import com.evroren.recradio.views.MyViewPager;
import com.evroren.recradio.views.SlideFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Radio tab: the station list with a banner slider and promo strip in its header. Playlist
 * changes, track metadata and recording state all rebuild the list through radio. These listeners
 * are registered in onResume and removed in onPause, so callbacks only arrive while the fragment
 * is resumed.
 */
public class StationsFragment extends DarkFragment implements PlaylistListener<RadioItem>, MetaManager.CallbackMeta, PlaylistManager.OnRecordStateListener {
    private MyViewPager viewPager;
    private ImageView promoImageView;
    private TextView promoTextView;
    private FrameLayout promoLayout;

    /**
     * Called by the station adapter after a drag reorder, with the items in their new order.
     */
    public interface onDragged {
        void after(ArrayList<RadioItem> list);
    }

    private String[] order;
    Timer timer;
    int page = 1;

    private RecyclerView list;
    private ItemTouchHelper mItemTouchHelper;
    private MetaManager mm;
    private MessageRepository messageRepository;

    StationRecyclerViewAdapter stationRecyclerViewAdapter;
    HashMap<String, MetaManager.Track> tracks;
    PlaylistManager playlistManager;


    RecyclerViewHeader header;
    private int mColumnCount = 1;

    Handler handler;

    @Override
    public void onResume() {
        // Metadata callbacks are not received while paused, so the tracks are re-read here.
        // Current playback state, prefix and record state are copied into radio before the list is
        // rebuilt below.
        tracks = mm.getTracks();
        if (playlistManager.getCurrentItem() != null) {
            radio.setState(playlistManager.getCurrentPlaybackState());
            radio.setPrefix(playlistManager.getCurrentItem().getPrefix());
            radio.setRecordState(playlistManager.isRecording());
        }
        // A null or empty track map falls back to the station list without tracks. Every refresh
        // in this class follows the same rule.
        if (tracks != null && tracks.size() > 0) {
            stationRecyclerViewAdapter.swap(radio.getStations(tracks));
        } else {
            stationRecyclerViewAdapter.swap(radio.getStations());

        }
        // Each registration here has a matching removal in onPause.
        playlistManager.registerPlaylistListener(this);
        playlistManager.registerRecordStateListener(this);

        mm.registerCallback(this);
        Log.d("UPDATER", "RESUME");

        super.onResume();
    }

    @Override
    public void onPause() {
        mm.unregisterCallback(this);
        playlistManager.unRegisterPlaylistListener(this);
        playlistManager.unregisterRecordStateListener(this);

        Log.d("UPDATER", "PAUSE");

        super.onPause();
    }


    /**
     * Handler() binds to the Looper of the thread that constructs the fragment. The slider's
     * delayed advance runs on that thread.
     */
    public StationsFragment() {
        handler = new Handler();
    }

    /**
     * columnCount is ignored. The column count comes from R.integer.column in onCreate.
     */
    @SuppressWarnings("unused")
    public static StationsFragment newInstance(int columnCount) {
        StationsFragment fragment = new StationsFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        playlistManager = RadioApplication.getPlaylistManager();
        mm = RadioApplication.getMetaManager();
        messageRepository = RadioApplication.getMessageRepository();
        // Read from resources, so it can vary by configuration. A value of 1 or less selects a
        // single-column linear list.
        mColumnCount = getResources().getInteger(R.integer.column);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_list, container, false);

        list = (RecyclerView) view.findViewById(R.id.list);
        viewPager = (MyViewPager) view.findViewById(R.id.slider);

        promoImageView = (ImageView) view.findViewById(R.id.promo_image);
        promoTextView = (TextView) view.findViewById(R.id.promo_text);
        promoLayout = (FrameLayout) view.findViewById(R.id.promo);

        header = (RecyclerViewHeader) view.findViewById(R.id.header);
        aActionListener.aSendScreen("Радио");
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        getActivity().setTitle(R.string.tab_radio);

        // The adapter is created once per fragment instance and reused when the view is recreated.
        if (stationRecyclerViewAdapter == null) {
            Log.d("SIZE", "s" + RadioApplication.getRadioItems().size());
            stationRecyclerViewAdapter = new StationRecyclerViewAdapter(RadioApplication.getRadioItems(), uiActionListener, mActionListener, new onDragged() {
                // Saves the station prefixes in their dragged order. For example, prefixes a, b, c
                // dragged to c, a, b saves ["c", "a", "b"].
                @Override
                public void after(ArrayList<RadioItem> radioItems) {
                    order = new String[radioItems.size()];
                    int i = 0;
                    for (RadioItem item : radioItems) {
                        order[i] = item.getPrefix();
                        i++;
                    }
                    if (order != null) {
                        radio.saveOrder(order);
                    }
                }
            }, getActivity());
        }
        list.setHasFixedSize(true);
        if (mColumnCount <= 1) {
            list.setLayoutManager(new LinearLayoutManager(context));
        } else {
            list.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }
        list.setAdapter(stationRecyclerViewAdapter);
        // Drag-to-reorder is driven by the adapter through SimpleItemTouchHelperCallback.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(stationRecyclerViewAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(list);

        initSlider();

        // Each change in the unread count rebuilds the options menu, so onPrepareOptionsMenu can
        // swap the chat icon. Results are observed on the main thread because menu invalidation
        // touches the UI.
        disposable = messageRepository.getUnreadObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        getActivity().invalidateOptionsMenu();
                    }
                });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new subscription is made in every onCreateView, so it is disposed together with the
        // view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private Disposable disposable;

    /**
     * The header is sized to 46% of the screen width. For example, 1080 px gives (int) 496.8 = 496
     * px.
     */
    private void initSlider() {
        header.attachTo(list);
        CoordinatorLayout.LayoutParams paramsAll = (CoordinatorLayout.LayoutParams) header.getLayoutParams();
        paramsAll.height = (int) (getWidthSize() * 0.46);
        header.setLayoutParams(paramsAll);

        // Banners arrive asynchronously. The pager, auto-advance and promo are set up only in this
        // callback.
        loadContent.loadBanners(new LoadContent.CallbackLoadContentBanners() {
            @Override
            public void callingBack(List<Banner> banners, final Banner promo) {
                ScreenSlidePagerAdapter mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager(), banners);
                viewPager.setAdapter(mPagerAdapter);
                // Starts deep inside the endless range so the user can also swipe backwards. With
                // 3 banners this is item 61, which getItem maps to banner 61 % 3 = 1.
                viewPager.setCurrentItem(banners.size() * 20 + 1);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    // Every selection, whether manual or from the posted advance, schedules the
                    // next advance 5 s later, so the slides keep cycling and a manual swipe
                    // restarts the wait. Passing null removes every pending post on this handler.
                    @Override
                    public void onPageSelected(int i) {
                        Log.d("TE", "st");
                        // Restart the auto-advance to the next slide
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

                            }
                        }, 5 * 1000);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                viewPager.setOffscreenPageLimit(1);

                // Mirrors the pager's starting item.
                page = banners.size() * 20 + 1;
                initPromo(promo);
            }
        });

    }

    /**
     * A null promo hides the promo strip. Otherwise the header grows by 40 dp to make room for it.
     * For example, 1080 px at density 3 gives 496.8 + 120 = 616 px.
     */
    public void initPromo(final Banner promo) {
        if (promo == null) {
            promoLayout.setVisibility(View.GONE);
        } else {
            CoordinatorLayout.LayoutParams paramsAll = (CoordinatorLayout.LayoutParams) header.getLayoutParams();
            paramsAll.height = (int) (getWidthSize() * 0.46 + RadioApplication.convertDpToPixel(40, context));
            header.setLayoutParams(paramsAll);

            promoTextView.setText(promo.getText());
            // A marquee TextView only scrolls while it is selected.
            promoTextView.setSelected(true);
            Glide.with(context.getApplicationContext())
                    .load(promo.getImage())
                    .fallback(R.drawable.ic_contacts)
                    .placeholder(R.drawable.ic_contacts)
                    .into(promoImageView);
            promoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(promo.getUrl()));
                    startActivity(browserIntent);
                }
            });
        }
    }

    /**
     * Any earlier timer is cancelled first, so only one ticks at a time. The first tick is
     * immediate and later ones come every seconds × 1000 ms. scheduleAtFixedRate throws if the
     * period is not positive.
     */
    public void initPageSwitcher(int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000);
    }

    /**
     * Runs on the Timer thread. The pager is touched only through runOnUiThread, and ticks are
     * skipped while the fragment has no activity.
     */
    class RemindTask extends TimerTask {

        @Override
        public void run() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (viewPager.getCurrentItem() + 1 > Integer.MAX_VALUE) {
                                timer.cancel();
                            } else {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }

        }
    }

    /**
     * FragmentStatePagerAdapter destroys slides that leave the window and keeps only their state,
     * which matters with an Integer.MAX_VALUE count. The banner list must not be empty, since
     * position % 0 throws ArithmeticException.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        List<Banner> banners;

        public ScreenSlidePagerAdapter(FragmentManager fm, List<Banner> banners) {
            super(fm);
            this.banners = banners;
        }

        @Override
        public Fragment getItem(int position) {
            int i = position % banners.size();
            return SlideFragment.newInstance(banners.get(i).getImage(), banners.get(i).getUrl());
        }

        @Override
        public int getCount() {
            // Effectively endless slider; getItem wraps around the banners
            return Integer.MAX_VALUE;
        }
    }


    /**
     * Width of the default display in pixels.
     */
    public int getWidthSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The chat icon is chosen from the unread count: zero shows the plain icon, anything else
     * shows the new-message icon.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem messageMenuItem = menu.findItem(R.id.message);
        if (messageMenuItem != null) {
            messageMenuItem.setIcon(messageRepository.getUnreadCount() == 0 ?
                    R.drawable.ic_chat_accent_24dp :
                    R.drawable.ic_new_message_accent_24dp);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.message:
                startActivity(ChatHelper.Companion.requestChatIntent(getActivity()));
                break;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * The tracks are kept so later playlist, playback and record refreshes use the latest
     * metadata.
     */
    @Override
    public void callingBack(final HashMap<String, MetaManager.Track> tracks) {
        this.tracks = tracks;
        stationRecyclerViewAdapter.swap(radio.getStations(tracks));
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable RadioItem currentItem, boolean hasNext, boolean hasPrevious) {
        // A null current item leaves the list as it is.
        if (currentItem != null) {

            String current_prefix = currentItem.getPrefix();

            radio.setPrefix(current_prefix);
            if (tracks != null && tracks.size() > 0) {
                stationRecyclerViewAdapter.swap(radio.getStations(tracks));
            } else {
                stationRecyclerViewAdapter.swap(radio.getStations());
            }
        }
        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        radio.setState(playbackState);
        if (tracks != null && tracks.size() > 0) {
            stationRecyclerViewAdapter.swap(radio.getStations(tracks));
        } else {
            stationRecyclerViewAdapter.swap(radio.getStations());

        }
        return false;
    }

    /**
     * radio is updated on the calling thread. The adapter swap is posted to the UI thread, so
     * tracks is read when the post runs.
     */
    @Override
    public void OnRecordStateChanged(boolean isRecord) {
        radio.setRecordState(isRecord);


        if (tracks != null && tracks.size() > 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stationRecyclerViewAdapter.swap(radio.getStations(tracks));

                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stationRecyclerViewAdapter.swap(radio.getStations());

                }
            });
        }

    }

}
