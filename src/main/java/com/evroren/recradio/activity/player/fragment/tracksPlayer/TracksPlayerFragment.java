/*
 * Draws the full-screen track player: a pager with one page per track, a title block, a seek bar
 * with buffer and time labels, and control buttons. Clicks on the controls go unchanged to the
 * presenter. The presenter drives the screen through the View methods. It replaces the pager
 * adapter when the track list changes and moves the current page when the playing track changes. A
 * user swipe comes back as onTrackSelected through the page-change listener, which is detached
 * while the page is moved in code. A PlayHelper listener flips the play button's selected state as
 * playback changes; it is added in onCreateView and removed in onDestroyView.
 */
package com.evroren.recradio.activity.player.fragment.tracksPlayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.R;
import com.evroren.recradio.activity.player.clock.ClockSheetDialog;
import com.evroren.recradio.activity.player.fragment.tracksPlayer.page.TracksPlayerPageFragment;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.ImageHelper;
import com.evroren.recradio.util.IntentHelper;
import com.miderio.viewpager.FixedSpeedScroller;
import com.miderio.viewpager.SimpleFragmentPagerAdapter;

import java.util.List;

public class TracksPlayerFragment extends BaseFragment<TracksPlayerFragmentPresenter> implements TracksPlayerFragmentContract.View {

    @BindView(R.id.background_image)
    SimpleDraweeView backgroundImage;
    @BindView(R.id.close_container)
    View closeContainer;
    @BindView(R.id.track_title_container)
    View tracksPlayerTitleContainer;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Gets an empty click listener in setupViewPager, which makes it clickable, so it takes the
     * touches that fall on it.
     */
    @BindView(R.id.view_pager_touch_blocker)
    View viewPagerTouchBlocker;

    @BindView(R.id.ad_click)
    View adClick;

    /**
     * Its pivotX is set to 0, so setSeekBuffer scales it from the left edge; a scale of 0.5 covers
     * the left half of its width.
     */
    @BindView(R.id.seek_buffer)
    View seekBuffer;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.seek_time_container)
    View seekTimeContainer;
    @BindView(R.id.seek_current_time)
    TextView seekCurrentTime;
    @BindView(R.id.seek_left_time)
    TextView seekLeftTime;
    @BindView(R.id.seek_container)
    View seekContainer;

    @BindView(R.id.shuffle)
    View shuffle;
    @BindView(R.id.play_button)
    View playButton;
    @BindView(R.id.repeat)
    View repeat;

    @BindView(R.id.clock)
    View clock;

    @BindView(R.id.info)
    View info;
    @BindView(R.id.favorite_container)
    View favoriteContainer;
    @BindView(R.id.icon_favorite)
    ImageView favoriteIcon;
    @BindView(R.id.favorite_text)
    TextView favoriteText;
    @BindView(R.id.more)
    View more;

    @BindView(R.id.footer_container)
    View footerContainer;

    /**
     * Assigned only in setupTracksPlayerTitleContainer, so it is null until the view is created,
     * hence the null checks where it is used.
     */
    private TracksPlayerTitleHolder tracksPlayerTitleHolder;

    /**
     * Replaced with a new adapter on every updateTracks call rather than updated in place.
     */
    SimpleFragmentPagerAdapter fragmentPagerAdapter;

    @OnClick(R.id.ad_click)
    void onAdClick(View view) {
        presenter.onAdClicked();
    }

    @OnClick(R.id.close_container)
    void onCloseClick(View view) {
        presenter.onCloseClick();
    }

    @OnClick(R.id.shuffle)
    void onShuffleClick(View view) {
        presenter.onShuffleClick();
    }

    @OnClick(R.id.repeat)
    void onRepeatClick(View view) {
        presenter.onRepeatClick();
    }

    @OnClick(R.id.clock)
    void onAlarmClick(View view) {
        presenter.onClockClick();
    }

    @OnClick(R.id.info)
    void onInfoClick(View view) {
        presenter.onInfoClick();
    }

    @OnClick(R.id.favorite_container)
    void onFavoriteClick(View view) {
        presenter.onFavoriteClick();
    }

    @OnClick(R.id.more)
    void onMoreClick(View view) {
        presenter.onMoreClick();
    }

    @OnClick(2131362313)
    void onLeftTimeClick(View view) {
        presenter.onLeftTimeClick();
    }

    @OnClick(2131362509)
    void onRightTimeClick(View view) {
        presenter.onRightTimeClick();
    }

    @OnClick(R.id.play_button)
    void onPlayButtonClicked() {
        presenter.onPlayButtonClicked();
    }

    public static TracksPlayerFragment newInstance() {
        return new TracksPlayerFragment();
    }

    @NonNull
    @Override
    public TracksPlayerFragmentPresenter createPresenter() {
        return new TracksPlayerFragmentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tracks_player;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Top padding becomes the status bar height while the other paddings are kept, so the
        // close button sits below the status bar.
        closeContainer.setPadding(closeContainer.getPaddingLeft(),
                BarsHeightHelper.getStatusBarHeight(getActivity()),
                closeContainer.getPaddingRight(),
                closeContainer.getPaddingBottom());

        // Progress runs from 0 to 1000, so a progress of 500 puts the thumb halfway along the bar.
        seekBar.setMax(1000);
        seekBuffer.setPivotX(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes fromUser on so the presenter can tell a drag from progress set through
                // setSeekProgress.
                presenter.seekProgressChanged(progress, fromUser, TracksPlayerFragment.this.seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                presenter.seekStartTrackingTouch();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final progress is reported once, when the drag is released.
                presenter.seekStopTrackingTouch(seekBar.getProgress());
            }
        });

        setupViewPager();
        setupTracksPlayerTitleContainer();

        // Registered here and removed in onDestroyView, so the play button follows playback only
        // while the view exists.
        PlayHelper.getInstance().addListener(listener);

        return v;
    }

    private void setupViewPager() {
        // The same padding is applied left and right; the float sum is cut to an int, so 40.7
        // becomes 40 pixels.
        int viewPagerAllPadding = (int) (TracksPlayerViewPagerHelper.getShowPartFloat() +
                TracksPlayerViewPagerHelper.getPagePaddingFloat());
        viewPager.setPadding(viewPagerAllPadding, 0, viewPagerAllPadding, viewPager.getPaddingBottom());
        FixedSpeedScroller.setFixedScroller(viewPager);
        viewPager.setPageTransformer(false, new TracksPlayerPageTransformer());
        // The footer height is the sum of two margin dimensions, and the pager is shifted up by
        // that amount.
        int footerHeight = getResources().getDimensionPixelSize(R.dimen.margin_biggest) +
                getResources().getDimensionPixelSize(R.dimen.margin_small);
        viewPager.setTranslationY(-footerHeight);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The empty listener still makes the blocker clickable, so it absorbs touches over the
        // pager area it covers.
        viewPagerTouchBlocker.setOnClickListener((view) -> {
        });
    }

    private void setupTracksPlayerTitleContainer() {
        // The top margin is the status bar height plus the player margin plus the cover height,
        // which places the title below the cover area; the other margins are kept.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tracksPlayerTitleContainer.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,
                BarsHeightHelper.getStatusBarHeight(getActivity()) +
                        getResources().getDimensionPixelSize(R.dimen.margin_tracks_player) +
                        getResources().getDimensionPixelSize(R.dimen.player_tracks_cover_height),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        tracksPlayerTitleContainer.setLayoutParams(layoutParams);
        // The holder is created only after the new layout params are set on its container.
        tracksPlayerTitleHolder = new TracksPlayerTitleHolder(tracksPlayerTitleContainer);
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Ignores a page index outside the presenter's list; with 3 tracks, position 3 is
            // skipped instead of throwing.
            List<BaseTrackPlaylistUnit> tracks = presenter.getTracks();
            if (tracks.size() > position) {
                presenter.onTrackSelected(tracks.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void setTracksPlayerTitleItem(TracksPlayerTitleItem titleItem) {
        // A null item hides the title with INVISIBLE, which keeps its space in the layout so the
        // views around it don't shift.
        if (titleItem == null) {
            tracksPlayerTitleContainer.setVisibility(View.INVISIBLE);
        } else {
            tracksPlayerTitleContainer.setVisibility(View.VISIBLE);
            if (tracksPlayerTitleHolder != null) {
                tracksPlayerTitleHolder.setItem(titleItem);
            }
        }
    }

    @Override
    public void setBackgroundImage(BaseTrackPlaylistUnit track) {
        // A null track passes a null URL to ImageHelper rather than returning early.
        String thumbnailUrl = track != null ? track.getThumbnailUrl() : null;
        ImageHelper.loadImage(backgroundImage, thumbnailUrl, true);
    }

    @Override
    public void updateTracks(List<BaseTrackPlaylistUnit> tracks, int playingPosition) {
        // Each call builds a new adapter. getItemId returns the track's id, so an item's identity
        // follows the track and not its position.
        fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public long getItemId(int position) {
                return tracks.get(position).getId();
            }
        };
        for (int i = 0; i < tracks.size(); i++) {
            BaseTrackPlaylistUnit track = tracks.get(i);
            fragmentPagerAdapter.addFragment(TracksPlayerPageFragment.newInstance(track), null);
        }
        viewPager.setAdapter(fragmentPagerAdapter);

        // Jumps to the playing page without animation once the new adapter is in place.
        setPlayTrack(playingPosition, false);
    }

    @Override
    public void setPlayTrack(int position, boolean smooth) {
        // Does nothing while viewPager is null.
        if (viewPager != null) {
            // The listener is detached around setCurrentItem so a page move made in code does not
            // come back as onTrackSelected; it is reattached right after.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.setCurrentItem(position, smooth);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public void play(BaseTrackPlaylistUnit track) {
        // Sends the seek bar's current progress along, so the presenter receives the position
        // shown on screen.
        presenter.play(track, seekBar.getProgress());
    }

    @Override
    public void updateTrackInfo(BaseTrackPlaylistUnit track) {
        // The info action shows only for podcast tracks. The favourite block shows only for
        // IFavoritablePlaylistUnit tracks, and its icon and label switch between add and remove
        // according to isFavorite.
        if (track instanceof PodcastTrack) {
            info.setVisibility(View.VISIBLE);
        } else {
            info.setVisibility(View.GONE);
        }
        if (track instanceof IFavoritablePlaylistUnit) {
            favoriteContainer.setVisibility(View.VISIBLE);
            boolean isFavorite = ((IFavoritablePlaylistUnit) track).isFavorite();
            if (isFavorite) {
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

    @Override
    public void pause() {
        presenter.pause();
    }

    @Override
    public void setRepeatEnabled(boolean repeatEnabled) {
        repeat.setSelected(repeatEnabled);
    }

    @Override
    public void setClockEnabled(boolean alarmEnabled) {
        clock.setSelected(alarmEnabled);
    }

    @Override
    public void showClockBottomSheet(BaseTrackPlaylistUnit track) {
        // Sheets are shown on the child fragment manager, which ties them to this fragment.
        ClockSheetDialog sheetDialog = ClockSheetDialog.Companion.newInstance(track);
        sheetDialog.show(getChildFragmentManager(), "ClockSheetDialog");
    }

    @Override
    public void showInfoBottomSheet(PodcastTrack track) {
        TracksPlayerInfoSheetDialog infoSheetDialog = new TracksPlayerInfoSheetDialog();
        infoSheetDialog.setTrack(track);
        infoSheetDialog.show(getChildFragmentManager(), "TrackPlayerInfoSheetDialog");
    }

    @Override
    public void showMoreBottomSheet(BaseTrackPlaylistUnit track) {
        TracksMenuSheetDialog sheetDialog = new TracksMenuSheetDialog();
        sheetDialog.setTrack(track);
        // The lambdas return null because the callback type expects a return value. Each one calls
        // the same presenter action as the matching on-screen button.
        sheetDialog.setOnPlayClicked(() -> {
            presenter.onPlayButtonClicked();
            return null;
        });
        sheetDialog.setOnFavoriteClicked(() -> {
            presenter.onFavoriteClick();
            return null;
        });
        sheetDialog.setOnDeleteClicked(() -> {
            // Delete acts only on Record tracks; for any other track type the click does nothing.
            if (track instanceof Record) {
                presenter.onDeleteRecord((Record) track);
            }
            return null;
        });
        sheetDialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }

    @Override
    public void setSeekProgress(int progress) {
        seekBar.setProgress(progress);
    }

    @Override
    public void setSeekBuffer(float scale) {
        seekBuffer.setScaleX(scale);
    }

    @Override
    public void setCurrentTimeText(String text) {
        seekCurrentTime.setText(text);
    }

    @Override
    public void setLeftTimeText(String text) {
        seekLeftTime.setText(text);
    }

    @Override
    public void setSeekEnabled(boolean seekEnabled) {
        seekBar.setEnabled(seekEnabled);
    }

    @Override
    public void showAdClickView(boolean visible) {
        // When hidden, GONE also removes the ad click overlay from the layout.
        adClick.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openAd(AdState adState) {
        IntentHelper.openAd(getActivity(), adState);
    }

    @Override
    public void openLoginActivity() {
        IntentHelper.openLoginActivity(getActivity());
    }

    /**
     * The button is selected while paused or stopped and unselected while playing, so the selected
     * look marks the not-playing state. onlyLoader is not used.
     */
    private final PlayHelper.Listener listener = new PlayHelper.Listener() {
        @Override
        public void play(BasePlaylistUnit track, boolean onlyLoader) {
            playButton.setSelected(false);
        }

        @Override
        public void pause(BasePlaylistUnit track, boolean onlyLoader) {
            playButton.setSelected(true);
        }

        @Override
        public void stop(boolean onlyLoader) {
            playButton.setSelected(true);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles the title holder and unregisters the playback listener, so PlayHelper stops
        // reaching the destroyed views.
        if (tracksPlayerTitleHolder != null) {
            tracksPlayerTitleHolder.onViewRecycled();
        }
        PlayHelper.getInstance().removeListener(listener);
    }

}
