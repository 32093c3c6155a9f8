/*
 * Drives a track player screen: a horizontally paged cover list, a title block, a seek bar and
 * action buttons, with user input forwarded to the TracksPlayerPresenter held in the inherited
 * presenter field. W sets sizes and offsets on the already bound views, wires the seek bar and
 * pager listeners, and adds playerListener to the shared PlayerHolder.player listener list. Y
 * removes that listener, so the two calls must stay paired. The presenter drives the screen back
 * through the public methods here, such as setCurrentPage, showTitle, updateFavoriteState and the
 * sheet openers.
 */
package com.evroren.recradio.activity.player.fragment.track;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder;

import g.h.a.e.d.p.s;
import com.radioplayer.app.screen.player.clock.ClockSheetDialog;
import com.radioplayer.app.screen.player.fragment.track.TracksPlayerPresenter;
import com.radioplayer.app.screen.player.fragment.track.TrackPlayerInfoSheetDialog;
import com.radioplayer.app.screen.player.fragment.track.TracksPageTransformer;
import com.radioplayer.app.screen.player.fragment.track.TrackPlayerMenuSheetDialog;
import com.radioplayer.app.screen.player.fragment.track.TracksPlayerView;
import com.radioplayer.app.base.BaseFragment;
import com.radioplayer.app.model.Favoritable;
import com.radioplayer.app.mvp.BasePresenter;
import com.radioplayer.app.mvp.ViewAction;
import com.radioplayer.app.playback.Player;
import com.radioplayer.app.playback.PlayerHolder;
import com.radioplayer.app.recycler.item.TrackTitleItem;
import com.radioplayer.app.util.StatusBarUtils;
import com.radioplayer.app.util.ScreenUtils;
import g.o.c.b;

import java.util.List;

import p.a.y2;

public class TracksPlayerFragment extends BaseFragment implements TracksPlayerView {
    @BindView(R.id.close_container)
    public View closeContainer;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.view_pager_touch_blocker)
    public View viewPagerTouchBlocker;
    @BindView(R.id.track_title_container)
    public View tracksPlayerTitleContainer;
    @BindView(R.id.ad_click)
    public View adClick;
    @BindView(R.id.repeat)
    public View repeat;
    @BindView(R.id.clock)
    public View clock;
    @BindView(R.id.info)
    public View info;
    @BindView(R.id.favorite_container)
    public View favoriteContainer;
    @BindView(R.id.icon_favorite)
    public ImageView favoriteIcon;
    @BindView(R.id.favorite_text)
    public TextView favoriteText;
    @BindView(R.id.seek_current_time)
    public TextView seekCurrentTime;
    @BindView(R.id.seek_left_time)
    public TextView seekLeftTime;
    @BindView(R.id.seek_bar)
    public AppCompatSeekBar seekBar;
    @BindView(R.id.seek_buffer)
    public View seekBuffer;
    @BindView(R.id.play_button)
    public View playButton;

    /**
     * Created at the end of W around the title container and null before that, which is why
     * showTitle checks it.
     */
    public TracksPlayerTitleHolder titleHolder;

    public b subscriptions;

    /**
     * Every presenter cast in this class assumes this returns a TracksPlayerPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return new TracksPlayerPresenter(this);
    }

    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields used below must already be set once super.W returns, since they are read
        // straight away.
        View view = super.W(inflater, container, savedInstanceState);

        Context context = j();

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);

        // Uses the status bar height as the top padding so the close button sits below the status
        // bar; the other three paddings are kept.
        closeContainer.setPadding(
                closeContainer.getPaddingLeft(),
                statusBarHeight,
                closeContainer.getPaddingRight(),
                closeContainer.getPaddingBottom()
        );

        // Progress runs from 0 to 1000, and that raw value is what seekTo receives.
        seekBar.setMax(1000 * 1);
        // With the pivot on the left edge, any horizontal scale applied to the buffer bar grows
        // from the left.
        seekBuffer.setPivotX(0);
        seekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(
                            SeekBar seekBar,
                            int progress,
                            boolean fromUser
                    ) {
                        TracksPlayerPresenter presenter = (TracksPlayerPresenter) TracksPlayerFragment.this.presenter;
                        // Only touch-driven changes update the time preview, so progress set from
                        // code does not loop back into the presenter.
                        if (fromUser) {
                            presenter.withView((ViewAction<TracksPlayerView>) playerView ->
                                    TracksPlayerPresenter.showSeekProgress(progress, playerView));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        TracksPlayerPresenter presenter = (TracksPlayerPresenter) TracksPlayerFragment.this.presenter;
                        // The actual seek happens only when the finger is lifted, not on every
                        // drag step.
                        int progress = seekBar.getProgress();
                        BaseTrackPlaylistUnit unit = presenter.currentUnit;
                        if (unit != null) {
                            presenter.seekTo(unit, progress);
                        }
                    }
                });

        float thumb = s.o0();
        // the page item size is computed once and cached
        if (s.g_3 == null) {
            float screenWidth = ScreenUtils.getScreenWidth(App.instance);
            float overlap = s.p0();
            s.g_3 = (screenWidth - (s.o0() * 2 + overlap)) / 4;
        }
        // Example: a screen width of 1080 with s.o0() returning 40 and s.p0() returning 20 gives
        // s.g_3 = (1080 - 100) / 4 = 245, so each side padding is 285. That padding leaves room
        // for the neighbouring pages to show at the edges.
        int sidePadding = (int) (s.g_3 + thumb);
        viewPager.setPadding(sidePadding, 0,
                sidePadding, viewPager.getPaddingBottom());
        viewPager.setPageTransformer(false, new TracksPageTransformer());
        // Moves the pager up by margin_biggest plus margin_small.
        viewPager.setTranslationY(-(B().getDimensionPixelSize(R.dimen.margin_biggest)
                + B().getDimensionPixelSize(R.dimen.margin_small)));
        viewPager.addOnPageChangeListener(pageChangeListener);
        // swallows clicks so they don't reach the pager
        viewPagerTouchBlocker.setOnClickListener(v -> {
        });

        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) tracksPlayerTitleContainer.getLayoutParams();

        int initMarginLeft = lp.leftMargin;

        int statusBar = StatusBarUtils.getStatusBarHeight(j());
        int marginTop = B().getDimensionPixelSize(R.dimen.margin_tracks_player);
        int coverHeight = B().getDimensionPixelSize(R.dimen.player_tracks_cover_height);
        // Places the title block below the cover area. Its top margin is cover height + status bar
        // height + margin_tracks_player, and the other margins are kept.
        lp.setMargins(initMarginLeft, coverHeight + statusBar + marginTop,
                lp.rightMargin, lp.bottomMargin);

        tracksPlayerTitleContainer.setLayoutParams(lp);
        titleHolder = new TracksPlayerTitleHolder(tracksPlayerTitleContainer);

        // Keeps the play button state in step with the shared player while this view exists. Y
        // removes the listener again.
        PlayerHolder.player.listeners.add(playerListener);
        return view;
    }

    @Override
    public void Y() {
        super.Y();
        PlayerHolder.player.listeners.remove(playerListener);
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            TracksPlayerPresenter presenter = (TracksPlayerPresenter) TracksPlayerFragment.this.presenter;
            List<BaseTrackPlaylistUnit> units = presenter.units;
            // Positions outside the presenter's list are ignored.
            if (units.size() > position) {
                BaseTrackPlaylistUnit unit = units.get(position);
                presenter.switchingTrack = true;
                // Drops any pending delayed play first, so during fast swiping only the last page
                // selected gets played.
                presenter.handler.removeCallbacksAndMessages(null);
                // playback starts only after the pager has rested on the page for a moment
                presenter.handler.postDelayed(() -> presenter.playUnit(unit), 500L);
                // The screen is updated at once, even though playback is still delayed.
                presenter.showUnit(unit);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void setCurrentPage(int position) {
        if (viewPager != null) {
            // The listener is detached while the page is changed from code, so onPageSelected does
            // not schedule playback or switch the track again.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.setCurrentItem(position, true);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public void showTitle(TrackTitleItem title) {
        // The container is shown even when titleHolder is still null.
        tracksPlayerTitleContainer.setVisibility(View.VISIBLE);
        if(titleHolder != null) {
            titleHolder.item = title;
            // The click listener is replaced on every call, so a click always acts on the latest
            // title.
            titleHolder.a_4.setOnClickListener(v ->
                    TracksPlayerTitleHolder.onTitleClick(title, v));
            titleHolder.bind();
        }
    }

    public void setAdVisible(boolean adVisible) {
        adClick.setVisibility(adVisible ? View.VISIBLE : View.GONE);
    }

    public void seekUnitToProgress(BaseTrackPlaylistUnit unit) {
        int progress = seekBar.getProgress();
        ((TracksPlayerPresenter) presenter).seekTo(unit, progress);
    }

    public void onCloseSheet() {
        s.c1(j());
    }

    /**
     * This method is also handed to the menu sheet as its onPlay callback. It always returns null.
     */
    public m.g_2 onPlayRequested() {
        TracksPlayerPresenter presenter = (TracksPlayerPresenter) this.presenter;
        presenter.withView(presenter::togglePlay);
        return null;
    }

    public void showMenuSheet(final BaseTrackPlaylistUnit unit) {
        TrackPlayerMenuSheetDialog sheet = new TrackPlayerMenuSheetDialog();
        sheet.unit = unit;
        sheet.onPlay = this::onPlayRequested;
        sheet.onFavorite = () -> {
            ((TracksPlayerPresenter) presenter).toggleFavorite();
            return null;
        };
        sheet.onRecord = () -> {
            // The record action does nothing for units that are not Record instances.
            if (unit instanceof Record) {
                ((TracksPlayerPresenter) presenter).onRecordSelected((Record) unit);
            }
            return null;
        };
        sheet.R0(l(), "TrackPlayerMenuSheetDialog");
    }

    public void showTrackInfoSheet(PodcastTrack track) {
        new TrackPlayerInfoSheetDialog(track).R0(l(), "TrackPlayerInfoSheetDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tracks_player;
    }

    public void updateFavoriteState(BaseTrackPlaylistUnit unit) {
        // The info button appears only for PodcastTrack units, which matches the info click check
        // in the binding class.
        if (unit instanceof PodcastTrack) {
            info.setVisibility(View.VISIBLE);
        } else {
            info.setVisibility(View.GONE);
        }
        if (unit instanceof Favoritable) {
            favoriteContainer.setVisibility(View.VISIBLE);
            // The icon and text name the opposite action: remove when the unit is already a
            // favourite, add otherwise.
            if (((Favoritable) unit).isFavorite()) {
                favoriteIcon.setImageResource(R.drawable.ic_small_remove_from_favorite);
                favoriteText.setText(R.string.remove_from_favorites_button);
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_small_add_to_favorite);
                favoriteText.setText(R.string.add_to_favorites_button);
            }
        } else {
            favoriteContainer.setVisibility(View.GONE);
        }
    }

    public void resumePlayback() {
        Player player = PlayerHolder.player;
        // Starts the player again with the last unit it had, whatever page is showing.
        player.play(player.lastUnit);
    }

    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void pause(boolean byUser) {
            playButton.setSelected(true);
        }

        @Override
        public void play(BasePlaylistUnit basePlaylistUnit, boolean playWhenReady) {
            playButton.setSelected(false);
        }

        @Override
        public void stop(boolean byUser) {
            playButton.setSelected(true);
        }
    };

    public void showClockSheet(BaseTrackPlaylistUnit basePlaylistUnit) {
        ClockSheetDialog sheet = new ClockSheetDialog();
        Bundle bundle = new Bundle();
        // The unit is passed through y2.b and stored under the "play_list_unit" key for
        // ClockSheetDialog.
        bundle.putParcelable("play_list_unit",
                y2.b(basePlaylistUnit));
        sheet.C0(bundle);
        sheet.R0(l(), "ClockSheetDialog");
    }
}
