/*
 * Hosts the player screen: a station pager, a title strip that follows it, a current-track card, a
 * play button with two ripple circles, and a record toggle. Paging feeds the pager listener, which
 * scrolls the title strip and, on selection, updates presenter state at once but applies the
 * station only after an 800 ms pause. Listeners added to the shared RadioPlayerHolder instance in
 * onCreateView drive the ripples and the play button state, and Y() removes them, so the two
 * methods must stay paired. Recording either stops at once in onRecClick or starts only after a
 * permission grant while something is playing.
 */
package com.evroren.recradio.activity.player.fragment.player;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.holder.CurrentTrackHolder;
import com.evroren.recradio.recycler.holder.PlayerTitleHolder;
import com.evroren.recradio.service.MediaService;
import com.evroren.recradio.util.fragmentplayer.CustomRecyclerViewTitle;
import com.yandex.metrica.YandexMetrica;

import common.radio.app.base.BasePresenterFragment;
import common.radio.app.data.storage.auth.session.local.SessionStore;
import common.radio.app.mvp.Presenter;
import common.radio.app.mvp.ViewAction;
import common.radio.app.player.RadioPlayer;
import common.radio.app.player.RadioPlayerHolder;
import common.radio.app.recycler.adapter.PlayerTitleAdapter;
import common.radio.app.recycler.item.CurrentTrackItem;
import common.radio.app.recycler.item.PlayerTitleItem;
import common.radio.app.ui.player.fragment.presenter.PlayerFragmentPresenter;
import common.radio.app.ui.player.fragment.presenter.PlayerFragmentView;
import common.radio.app.util.DisplayUtils;
import common.radio.app.util.PermissionCallback;
import common.radio.app.util.service.ServiceStarter;
import common.radio.app.util.service.record.RecordManager;
import common.radio.app.util.service.record.RecordManagerHolder;

import d.n.d.y;

import g.h.a.e.d.p.s;
import g.o.c.b;

import kotlin.Unit;

/**
 * Receives playback callbacks from the shared player holder and forwards user actions to a
 * PlayerFragmentPresenter, cast from the inherited presenter field.
 */
public class PlayerFragment extends BasePresenterFragment implements PlayerFragmentView, PlayerTitleItem.Listener {

    @BindView
    public FrameLayout newLabel;
    @BindView
    public AppCompatTextView recordActiveText;
    @BindView
    public RecyclerView recyclerViewTitle;
    @BindView
    public ViewPager viewPager;
    @BindView
    public View rippleCircle2;
    @BindView
    public View playButton;
    @BindView
    public View clock;
    @BindView
    public View closeContainer;
    @BindView
    public View recordInActiveLayout;
    @BindView
    public View recordActiveLayout;
    @BindView
    public View rippleCircle1;
    @BindView
    public View currentTrackContainer;

    /**
     * Stays -1 until a page is selected; refreshTitleAfterDelay passes it to the title adapter as
     * it stands.
     */
    public int currentPage = -1;
    public CurrentTrackHolder currentTrackHolder;
    public CustomRecyclerViewTitle titleLayoutManager;
    public AnimatorSet rippleAnimatorFirst;
    public AnimatorSet rippleAnimatorSecond;

    public b pageAdapter;
    public PlayerTitleAdapter titleAdapter;
    /**
     * Keeps the title strip in step with the pager and turns page selection into presenter state.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            y activity = j();
            if (activity != null) {
                // positionOffset runs from 0 to 1 during a swipe, so on a 1080 px wide screen a
                // half-way swipe gives 540, and the title layout manager gets the page index with
                // -540.
                int stationNameWidth = (int) (DisplayUtils.getScreenWidth(activity) * positionOffset);
                titleLayoutManager.A1(position, -stationNameWidth);
            }
            // Resting exactly on page 0 runs the selection handler directly; each such callback
            // runs it again, so selectionCount can rise more than once for page 0.
            if (positionOffset == 0f && positionOffsetPixels == 0 && position == 0) {
                c(0);
            }
        }

        // Records the page, marks the presenter as selected, sets its current station and shows it
        // on the view right away, then schedules the real station switch.
        @Override
        public void c(int position) {
            currentPage = position;
            PlayerFragmentPresenter playerPresenter = (PlayerFragmentPresenter) presenter;
            // position must be a valid index into the presenter's stations list, which has to
            // match the pager's pages.
            Station station = playerPresenter.stations.get(position);
            playerPresenter.pageSelected = true;
            playerPresenter.selectionCount++;
            playerPresenter.currentStation = station;
            playerPresenter.withView((ViewAction<PlayerFragmentView>) playerView ->
                    PlayerFragmentPresenter.showSelectedStation(station, playerPresenter, playerView));
            // Debounce station switching while the pager is moving.
            playerPresenter.handler.removeCallbacksAndMessages(null);
            // Because every selection clears the handler first, swiping across three pages within
            // 800 ms applies only the last station; this also drops any other pending work posted
            // to that handler.
            playerPresenter.handler.postDelayed(() ->
                    PlayerFragmentPresenter.applySelectedStation(playerPresenter, station), 800L);
        }

        // Scroll state changes are ignored.
        @Override
        public void b(int state) {

        }
    };
    /**
     * On idle the ripples stay visible only if the player has no interruption; on active they are
     * forced visible.
     */
    public final RadioPlayer.StateListener playbackListener = new RadioPlayer.StateListener() {
        @Override
        public void onIdle() {
            updateRippleVisibility(false);
        }

        @Override
        public void onActive() {
            updateRippleVisibility(true);
        }
    };
    /**
     * The play button is selected while paused or stopped and unselected while playing.
     */
    public final RadioPlayer.PlaybackListener playbackStateListener = new RadioPlayer.PlaybackListener() {
        @Override
        public void pause(boolean loading) {
            playButton.setSelected(true);
        }

        @Override
        public void play(BasePlaylistUnit value, boolean changed) {
            // Playback start also forces the ripple circles visible, whatever the interruption
            // state.
            updateRippleVisibility(true);
            playButton.setSelected(false);
        }

        @Override
        public void stop(boolean paused) {
            playButton.setSelected(true);
        }
    };

    @Override
    public Presenter createPresenter() {
        return new PlayerFragmentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return com.evroren.recradio.R.layout.fragment_player;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields are read right after this call, so they must already be set when
        // it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Only the top padding is cleared; left, right and bottom keep their layout values.
        closeContainer.setPadding(
                closeContainer.getPaddingLeft(),
                0,
                closeContainer.getPaddingRight(),
                closeContainer.getPaddingBottom()
        );

        viewPager.b(pageChangeListener);

        titleLayoutManager = new CustomRecyclerViewTitle(
                m(),
                RecyclerView.HORIZONTAL,
                false
        );
        // The title strip is positioned from the pager listener, with its own scrolling flag
        // turned off.
        titleLayoutManager.scrollEnabled = false;
        recyclerViewTitle.setLayoutManager(titleLayoutManager);
        currentTrackHolder = new CurrentTrackHolder(currentTrackContainer);
        currentTrackHolder.context = l();

        // Listen to playback.
        RadioPlayerHolder.instance.stateListeners.add(playbackListener);
        // Both listeners are added to a shared holder that outlives this fragment, so they must be
        // removed in Y().
        RadioPlayerHolder.instance.playbackListeners.add(playbackStateListener);

        return view;
    }

    @Override
    public void Y() {
        // Cancelling the animators fires onAnimationCancel, which sets the listener's cancelled
        // flag, so the onAnimationEnd that follows does not restart the ripple loop.
        super.Y();

        if (rippleAnimatorFirst != null) {
            rippleAnimatorFirst.cancel();
            // Nulling the fields lets a later startRippleAnimation build fresh animators instead
            // of returning early.
            rippleAnimatorFirst = null;
        }

        if (rippleAnimatorSecond != null) {
            rippleAnimatorSecond.cancel();
            rippleAnimatorSecond = null;
        }

        // Stop listening to playback.
        RadioPlayerHolder.instance.stateListeners.remove(playbackListener);
        // Removes exactly the two listener instances added in onCreateView.
        RadioPlayerHolder.instance.playbackListeners.remove(playbackStateListener);
    }

    @SuppressLint("NotifyDataSetChanged")
    public PlayerTitleHolder.FavoriteState getFavoriteState() {
        ((PlayerFragmentPresenter) presenter).updateCurrentStation();
        if (SessionStore.getSession(App.context) == null) {
            return PlayerTitleHolder.FavoriteState.ERROR;
        }
        Station station = ((PlayerFragmentPresenter) presenter).currentStation;
        return station != null &&
                station.isFavorite() ?
                PlayerTitleHolder.FavoriteState.TRUE : PlayerTitleHolder.FavoriteState.FALSE;
    }

    public void showStation(Station station) {
        // Playback starts from the presenter's full station list, with the given station as the
        // one to play.
        RadioPlayerHolder.instance.playFromList(station, ((PlayerFragmentPresenter) presenter).stations);
    }

    public final void startRippleAnimation() {
        // Nothing starts unless I() returns true.
        if (!I()) {
            return;
        }
        // A non-null second animator means a cycle is running, so a repeat call does not start a
        // second overlapping cycle.
        if (rippleAnimatorSecond == null) {
            rippleAnimatorFirst = s.n0(rippleCircle1);
            rippleAnimatorFirst.start();
            rippleAnimatorSecond = s.n0(rippleCircle2);
            // The second circle starts 300 ms after the first.
            rippleAnimatorSecond.setStartDelay(300);
            rippleAnimatorSecond.addListener(new Animator.AnimatorListener() {
                // Set per listener instance, so a cancelled cycle never restarts itself.
                private boolean cancelled;

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelled) {
                        return;
                    }
                    // Both fields must be cleared before the restart, since startRippleAnimation
                    // does nothing while rippleAnimatorSecond is set; the loop goes on only while
                    // a Station is playing.
                    rippleAnimatorFirst = null;
                    rippleAnimatorSecond = null;
                    if (I()) {
                        if (RadioPlayerHolder.instance.isPlayingType(Station.class)) {
                            startRippleAnimation();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            rippleAnimatorSecond.start();
        }
    }

    public void updateCurrentTrack(CurrentTrackItem playlist) {
        // The page fragment for the current pager item is looked up through the adapter and may be
        // null, in which case only the card below is updated.
        b adapter = (b) viewPager.getAdapter();
        int currentItem = viewPager.getCurrentItem();
        PlayerPageFragment playerPageFragment = (PlayerPageFragment) adapter.h.e(currentItem, null);

        if (playerPageFragment != null && playlist != null) {
            // A NullPointerException while reading or setting the icon is ignored, so the track
            // card still updates.
            try {
                String icon = playlist.station.getIconFillWhite();
                if (icon != null) {
                    s.W0(
                            playerPageFragment.m(), playerPageFragment.image, icon);
                }
            } catch (NullPointerException ignored) {
            }
        }

        // INVISIBLE rather than GONE keeps the card's space in the layout when there is no track.
        if (playlist == null)
            currentTrackContainer.setVisibility(View.INVISIBLE);
        else {
            newLabel.setVisibility(playlist.station.isNew() ? View.VISIBLE : View.GONE);
            currentTrackContainer.setVisibility(View.VISIBLE);
            // The holder is null until onCreateView has run, so a bind before then is skipped.
            if (currentTrackHolder != null) {
                currentTrackHolder.item = playlist;
                currentTrackHolder.bind();
            }
        }
    }

    public void setRecordActive(boolean active) {
        // Exactly one of the two record layouts is visible at a time.
        recordInActiveLayout.setVisibility(active ? View.GONE : View.VISIBLE);
        recordActiveLayout.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    public void showRippleForStation() {
        // Ripples are forced visible, and the animation loop starts only when the player is
        // playing a Station.
        updateRippleVisibility(true);
        if (RadioPlayerHolder.instance.isPlayingType(Station.class)) {
            startRippleAnimation();
        }
    }

    public final void updateRippleVisibility(boolean force) {
        // With force true the ripples show; with false they show only when the player has no
        // interruption, so an active interruption and force false hide both circles.
        boolean visible = force
                || RadioPlayerHolder.instance.interruption == null;
        int visibility = visible ? View.VISIBLE : View.GONE;
        rippleCircle1.setVisibility(visibility);
        rippleCircle2.setVisibility(visibility);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant or denial is delivered through the callback below.
        s.n1(requestCode,
                permissions,
                grantResults,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PlayerFragmentPresenter playerPresenter = (PlayerFragmentPresenter) presenter;
                        // A grant while nothing is playing does nothing, with no message to the
                        // user.
                        if (RadioPlayerHolder.instance.isPlaying()) {
                            RecordManager recordManager = RecordManagerHolder.instance;
                            // The flag guards against a second start while already recording; the
                            // flag and timer are set before the service is told to start.
                            if (!recordManager.recording) {
                                recordManager.recording = true;
                                recordManager.timer.start();
                                Intent intent = new Intent(App.context, MediaService.class);
                                intent.setAction("record_manager.start_record");
                                ServiceStarter.Companion.start(intent);
                                recordManager.notifyListeners();
                            }
                            Station station = playerPresenter.currentStation;
                            // The analytics event is sent only when a current station is known,
                            // with its id and title in the payload.
                            if (station != null) {
                                YandexMetrica.reportEvent("\u0417\u0430\u043f\u0438\u0441\u044c",
                                        "{\"id\":\"" + station.getId() + "\", \"title\":\""
                                                + station.getTitle() + "\"}");
                            }
                            // The started message is shown even when recording was already
                            // running.
                            playerPresenter.withView(
                                    (ViewAction<PlayerFragmentView>) PlayerFragmentPresenter::showRecordStarted);
                        }
                    }

                    @Override
                    public void onDenied() {
                        ((PlayerFragmentPresenter) presenter).withView(
                                (ViewAction<PlayerFragmentView>) PlayerFragmentPresenter::showPermissionDenied);
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Same rule as updateRippleVisibility(false): ripples are visible only while the player
        // has no interruption.
        boolean visible = RadioPlayerHolder.instance.interruption == null;
        int visibility = visible ? View.VISIBLE : View.GONE;
        rippleCircle1.setVisibility(visibility);
        rippleCircle2.setVisibility(visibility);
    }

    public Unit onTitleClick() {
        PlayerFragmentPresenter playerPresenter = (PlayerFragmentPresenter) presenter;
        // The presenter decides what a title tap does through its view action.
        playerPresenter.withView((ViewAction<PlayerFragmentView>) playerView ->
                PlayerFragmentPresenter.handleTitleClick(playerPresenter, playerView));
        return null;
    }

    public Unit refreshTitleAfterDelay() {
        ((PlayerFragmentPresenter) presenter).updateCurrentStation();
        new Handler().postDelayed(() -> {
            recyclerViewTitle.getAdapter().e(currentPage);
        }, 300);

        return null;
    }

    @OnClick
    public void onRecClick() {
        // Stop path order: cancel the timer, clear the flag, tell the media service to stop,
        // notify listeners, then show the stopped message.
        PlayerFragmentPresenter playerPresenter = (PlayerFragmentPresenter) presenter;
        RecordManager recordManager = RecordManagerHolder.instance;
        if (recordManager.recording) {
            recordManager.timer.cancel();
            recordManager.recording = false;
            Intent intent = new Intent(App.context, MediaService.class);
            intent.setAction("record_manager.stop_record");
            ServiceStarter.Companion.start(intent);
            recordManager.notifyListeners();
            playerPresenter.withView(
                    (ViewAction<PlayerFragmentView>) PlayerFragmentPresenter::showRecordStopped);
        } else {
            // Starting is not done here; it happens in onRequestPermissionsResult once the
            // presenter's permission request is granted.
            playerPresenter.withView(
                    (ViewAction<PlayerFragmentView>) PlayerFragmentPresenter::requestRecordPermission);
        }
    }

}
