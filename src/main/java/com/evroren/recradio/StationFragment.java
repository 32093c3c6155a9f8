/*
 * Shows one station's detail screen: artist, song, cover, a play/pause button, a favorite star, a
 * chat icon and a pager of track lists, all for the station prefix passed in through the
 * arguments. onCreate resolves the station from that prefix, and onCreateView binds the views and
 * starts three feeds: unread chat count, loaded track and history lists, and ad state. onResume
 * pulls the latest track map and playback state, then redraws everything through init. While the
 * fragment is resumed, playlist and metadata callbacks redraw the button, text and cover; onPause
 * detaches them, and onDestroyView ends the two subscriptions. When the ad controller is ready for
 * this same station, ad text and a banner replace the track text and artwork.
 */
package com.evroren.recradio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.ad.AdHelper;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.chat.ChatHelper;
import com.evroren.recradio.chat.api.MessageRepository;
import com.evroren.recradio.content.LoadContent;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.manager.MetaManager;
import com.evroren.recradio.manager.PlaylistManager;
import com.evroren.recradio.util.RadioHelper;
import com.evroren.recradio.util.ViewHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;

public class StationFragment extends DarkFragment implements PlaylistListener<RadioItem>, MetaManager.CallbackMeta {
    private static final String ARG_PREFIX  = "ARG_PREFIX";
    private static final String ARG_ARTIST  = "ARG_ARTIST";
    private static final String ARG_SONG    = "ARG_SONG";
    public String artist;
    public String song;
    private String prefix;
    private RadioItem radioItem;
    private TextView artistTextView;
    private TextView songTextView;
    private TextView radioTextView;
    private ImageView coverImageView;
    /**
     * Latest metadata keyed by station prefix, read by setTrack; it is replaced on every resume
     * and on every MetaManager callback.
     */
    private HashMap<String, MetaManager.Track> tracks;
    private ViewPager viewPager;
    private TabLayout tabs;
    private ImageView favButton;
    private Context context;
    private Disposable disposable;
    private Subscription adStateSubscription;
    private AppBarLayout toolbarLayout;
    private PlaylistManager playlistManager;
    private MetaManager metaManager;
    private ImageView chatImageView;
    private MessageRepository messageRepository;
    private FloatingActionButton floatingActionButton;
    /**
     * Banner URL last loaded into coverImageView, so initCover can skip reloading the same banner
     * on repeated ad-state events; null means artwork, not a banner, is in place.
     */
    private String bannerUrl = null;

    @Override
    public void onResume() {
        Log.d("UPDATER","RESUME");
        super.onResume();
        // Refreshed before init because setTrack reads this map; metadata that arrived while
        // paused is drawn at once.
        tracks = metaManager.getTracks();
        // The manager's playback state is adopted only when its current item is a stream with this
        // station's prefix; otherwise radioItem keeps its own state.
        if(playlistManager.getCurrentItem()!=null && playlistManager.getCurrentItem().isStream() && playlistManager.getCurrentItem().getPrefix().equals(radioItem.getPrefix())){
            radioItem.setState(playlistManager.getCurrentPlaybackState());
        }
        init(radioItem);

        // These registrations pair with the ones removed in onPause, so callbacks reach this
        // fragment only while it is resumed.
        playlistManager.registerPlaylistListener(this);
        metaManager.registerCallback(this);

    }

    @Override
    public void onPause() {
        Log.d("UPDATER","PAUSE");
        super.onPause();
        playlistManager.unRegisterPlaylistListener(this);
        metaManager.unregisterCallback(this);
    }

    /**
     * Packs prefix, artist and song into the arguments that onCreate reads back, so the values
     * survive the system recreating the fragment.
     */
    public static StationFragment newInstance(String prefix, String artist, String song) {
        StationFragment fragment = new StationFragment();
        Bundle args = new Bundle();
        Log.d("ARTIST",artist+song);
        args.putString(ARG_PREFIX, prefix);
        args.putString(ARG_ARTIST, artist);
        args.putString(ARG_SONG, song);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        playlistManager = RadioApplication.getPlaylistManager();
        metaManager = RadioApplication.getMetaManager();
        // Arguments are expected here: onCreateView and nearly every later method dereference
        // radioItem, which is set only in this branch.
        if (getArguments() != null) {
            prefix = getArguments().getString(ARG_PREFIX);
            radioItem = radio.getStation(prefix);
            artist = getArguments().getString(ARG_ARTIST);
            song = getArguments().getString(ARG_SONG);
        }
        messageRepository = RadioApplication.getMessageRepository();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station, container, false);
        context = view.getContext();
        aActionListener.aSendScreen("Станция: "+radioItem.getRadioTitle());
        artistTextView  = (TextView) view.findViewById(R.id.artist);
        songTextView    = (TextView) view.findViewById(R.id.song);
        radioTextView   = (TextView) view.findViewById(R.id.station);
        coverImageView  = (ImageView) view.findViewById(R.id.cover);
        viewPager       = (ViewPager) view.findViewById(R.id.tracks);
        tabs            = (TabLayout) view.findViewById(R.id.tablayout);
        favButton       = (ImageView) view.findViewById(R.id.favButton);
        toolbarLayout   = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        floatingActionButton = (FloatingActionButton) view.findViewById(R.id.control);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        chatImageView  = (ImageView) view.findViewById(R.id.chat);
        // Tints the overflow icon before the toolbar becomes the activity's action bar.
        setOverflowButtonColor(toolbar,Color.WHITE);
        ((MainActivity)getActivity()).setSupportActionBar(toolbar);
        ((MainActivity)getActivity()).setTitle("");
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back);
        // SRC_ATOP keeps the arrow's alpha shape and replaces its color with white.
        upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        ((MainActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);

        chatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChatHelper.Companion.requestChatIntent(getActivity()));
            }
        });

        // The chat entry is shown only for stations that RadioHelper classifies as radio record
        // items.
        chatImageView.setVisibility(RadioHelper.Companion.isRadioRecordItem(radioItem) ? View.VISIBLE : View.GONE);
        // The unread count is subscribed on the io scheduler and observed on the main thread
        // because the consumer changes a view; onDestroyView disposes it.
        disposable = messageRepository.getUnreadObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Integer unread) throws Exception {
                        // Any nonzero count picks the new-message icon, for example unread 3; only
                        // 0 gives the plain chat icon.
                        int resId = unread == 0 ? R.drawable.ic_chat_accent_24dp : R.drawable.ic_new_message_accent_24dp;
                        chatImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), resId));
                    }
                });

        // The callback's tracks parameter shadows the field of the same name. The adapter is set
        // before setupWithViewPager, because the tabs are built from the adapter's pages.
        loadContent.loadRadioInfo(prefix, new LoadContent.CallbackLoadContentRadioInfo() {
            @Override
            public void callingBack(ArrayList<RadioItem> tracks, ArrayList<RadioItem> history) {
                viewPager.setAdapter(new TopHistoryAdapter(getChildFragmentManager(),
                        history, tracks, radioItem, context));
                tabs.setupWithViewPager(viewPager);
            }
        });

        // Each ad-state emission redraws the text and the cover, so the ad timer text updates and
        // the cover switches between banner and artwork; errors and completion are ignored.
        adStateSubscription = RadioApplication.getAdController().getAdStatePublishSubject().subscribe(new Subscriber<AdState>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdState adState) {
                setTrack(radioItem);
                initCover(radioItem);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so initCover loads the banner into the next view's ImageView instead of skipping
        // it as already shown.
        bannerUrl = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (adStateSubscription != null && !adStateSubscription.isUnsubscribed()) {
            adStateSubscription.unsubscribe();
        }
    }

    /**
     * setTrack runs before initCover because it copies the track's image600 into radioItem's
     * artwork URL, which initCover then loads.
     */
    private void init(RadioItem radioItem) {
        setTrack(radioItem);
        initCover(radioItem);
        initPlayPauseButton(radioItem);
        initFavorite(radioItem);
    }


    /**
     * Reads the stored flag each time, draws the star and installs a listener that does the
     * opposite action. After adding or removing it calls itself again, so the listener always
     * matches the stored state.
     */
    private void initFavorite(RadioItem radioItem) {
        boolean isFavorite = dbHelper.isFavorites(radioItem);
        setFavorite(isFavorite);
        if(isFavorite) {
            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dbHelper.removeFavorite(radioItem);
                    initFavorite(radioItem);
                }
            });
        } else {
            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dbHelper.addFavorite(radioItem);
                    initFavorite(radioItem);
                }
            });
        }
    }

    private void initPlayPauseButton(RadioItem radioItem) {
        // In play state, the pause icon sends STOP with position 0 and the full station list.
        // Otherwise the play icon sends PLAY with this station's position in that list.
        if(radioItem.isPlayState(RadioApplication.getAdController())){
            floatingActionButton.setImageResource(R.drawable.ic_pause);
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionListener.onRadioActionListener(0, RadioApplication.getRadioItems(), PlaylistManager.COMMANDS.STOP);
                }
            });
        } else {
            floatingActionButton.setImageResource(R.drawable.ic_play);
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionListener.onRadioActionListener(radio.getPosition(radioItem), RadioApplication.getRadioItems(), PlaylistManager.COMMANDS.PLAY);
                }
            });
        }
    }

    private void initCover(RadioItem radioItem) {
        // The banner path is taken only when the controller is ready and is on this same station;
        // any other case shows artwork.
        if (RadioApplication.getAdController().sameRadioItem(radioItem) && RadioApplication.getAdController().isReady()) {
            final AdState adState = RadioApplication.getAdController().getAdState();
            // Example: banner a is shown and an emission carries a again, so nothing reloads; if
            // the next carries b, b loads. The ad click listener is set on every pass.
            if (!TextUtils.equals(bannerUrl, adState.getBannerUrl())) {
                bannerUrl = adState.getBannerUrl();
                AdHelper.Companion.setBannerImage(coverImageView, adState);
            }
            AdHelper.Companion.setAdLinkClickListener(coverImageView);
        } else {
            // Cleared so that a later ad for this station loads its banner even when the URL
            // matches the earlier one.
            bannerUrl = null;
            Glide.with(context)
                    .load(radioItem.getArtworkUrl())
                    .asBitmap()
                    .centerCrop()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(coverImageView);
            // Removes the ad link click so tapping the artwork does nothing.
            coverImageView.setOnClickListener(null);
        }
    }

    private void setTrack(RadioItem radioItem) {
        // With an entry for this prefix, radioItem's artist, song, artwork and thumbnail are
        // overwritten, and both URLs take image600; with no entry radioItem keeps its earlier
        // values.
        if (tracks.get(radioItem.getPrefix()) != null) {
            MetaManager.Track track = tracks.get(radioItem.getPrefix());
            radioItem.setArtist(track.artist);
            radioItem.setSong(track.song);
            radioItem.setArtworkUrl(track.image600);
            radioItem.setThumbnailUrl(track.image600);
        }

        // During an ad the artist view scrolls the ad text as a marquee and the song view shows
        // the ad timer; otherwise the marquee is cancelled before plain text is set.
        if (RadioApplication.getAdController().sameRadioItem(radioItem) && RadioApplication.getAdController().isReady()) {
            final AdState adState = RadioApplication.getAdController().getAdState();
            ViewHelper.Companion.setMarqueeText(artistTextView, adState.getText());
            ViewHelper.Companion.startMarqueeAnimation(artistTextView);
            songTextView.setText(adState.getFormatAdTimerString());
        } else {
            ViewHelper.Companion.cancelAnimation(artistTextView);
            artistTextView.setText(radioItem.getArtist());
            songTextView.setText(radioItem.getSong());
        }

        radioTextView.setText(radioItem.getRadioTitle());
    }

    /**
     * Wrapping and mutate() let the tint apply to this drawable without changing others that share
     * its state; if the toolbar has no overflow icon nothing happens.
     */
    public static void setOverflowButtonColor(final Toolbar  toolbar, final int color) {
        Drawable overflowDrawable = toolbar.getOverflowIcon();
        if (overflowDrawable != null) {
            overflowDrawable = DrawableCompat.wrap(overflowDrawable);
            DrawableCompat.setTint(overflowDrawable.mutate(), color);
            toolbar.setOverflowIcon(overflowDrawable);
        }
    }


    private void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            favButton.setImageResource(R.drawable.ic_star_fill);
        } else {
            favButton.setImageResource(R.drawable.ic_star_border);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.station, menu);
        MenuItem itemCall = menu.findItem(R.id.call);
        // Call is hidden when the phone is null or empty, and Schedule follows the same rule for
        // its URL.
        itemCall.setVisible(radioItem.getPhone()!=null && !radioItem.getPhone().equals(""));
        MenuItem itemSchedule = menu.findItem(R.id.schedule);
        itemSchedule.setVisible(radioItem.getSchedule()!=null && !radioItem.getSchedule().equals(""));
        MenuItem itemMessage = menu.findItem(R.id.message);
        itemMessage.setVisible(radioItem.hasFeedback());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Each handled case breaks and then still falls through to the super call, whose result is
        // returned.
        switch (id){
            case android.R.id.home: {
                uiActionListener.onUIAction(MainActivity.UICOMMANDS.BACK);
                break;
            }
            case R.id.share: {
                // The share text embeds the station title and this fragment's prefix.
                String message = "Слушай "+radioItem.getRadioTitle()+" и еще более 20 онлайн-станций на сайте http://www.radio-station.example/radio/stations/?st="+ prefix;
                RadioApplication.share(message);
                break;
            }
            case R.id.message: {
                uiActionListener.showMessageWindow(radioItem);
                break;
            }
            case R.id.schedule: {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("ARG_URL",radioItem.getSchedule());
                intent.putExtra("ARG_TITLE",context.getString(R.string.schedule));
                context.startActivity(intent);
                break;
            }
            case R.id.call: {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intentCall = new Intent(Intent.ACTION_DIAL);
                intentCall.setData(Uri.parse("tel:"+radioItem.getPhone()));
                context.startActivity(intentCall);
                break;
            }
            default: {
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable RadioItem currentItem, boolean hasNext, boolean hasPrevious) {
        // Item changes are ignored; the button is driven by onPlaybackStateChanged.
        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        // Resets to STOPPED first, so a state change for another station leaves this one showing
        // play. Only when the current item is this stream is the real state applied and the button
        // redrawn. Example: station A reports PLAYING while this screen shows B, so B shows play.
        radioItem.setState(PlaylistServiceCore.PlaybackState.STOPPED);
        initPlayPauseButton(radioItem);
        if (playlistManager.getCurrentItem()!=null
                && playlistManager.getCurrentItem().isStream()
                && playlistManager.getCurrentItem().getPrefix().equals(radioItem.getPrefix())) {
            radioItem.setState(playbackState);
            initPlayPauseButton(radioItem);
        }
        return false;
    }

    @Override
    public void callingBack(HashMap<String, MetaManager.Track> tracks) {
        // Replaces the whole map before redrawing, so stations missing from the new map keep the
        // values already copied into their items.
        this.tracks = tracks;
        setTrack(radioItem);
        initCover(radioItem);
    }
}
