/*
 * Links the TracksPlayerFragment to its layout: the constructor looks each view up by id, stores
 * it in the fragment's fields, and attaches click handlers. Most handlers act on the fragment's
 * TracksPlayerPresenter, or on the shared PlayerHolder.player and PlayerPreferences.settings.
 * unbind reverses this by clearing the fragment fields and removing the listeners, and it may be
 * called only once.
 */
package com.evroren.recradio.activity.player.fragment.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.evroren.recradio.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;

import f.c.b;
import f.c.c_2;

import g.d.a.a.f.a;
import g.h.a.e.d.p.s;
import com.radioplayer.app.ads.banner.AdBanner;
import com.radioplayer.app.screen.player.fragment.track.TracksPlayerPresenter;
import com.radioplayer.app.screen.player.fragment.track.TracksPlayerView;
import com.radioplayer.app.base.BaseFragment;
import com.radioplayer.app.mvp.ViewAction;
import com.radioplayer.app.playback.PlayerHolder;
import com.radioplayer.app.util.prefs.PlayerPreferences;
import com.radioplayer.app.util.prefs.PlaybackSettings;
import com.radioplayer.app.util.prefs.RepeatListener;

import java.util.Collections;

public class TracksPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. unbind uses the null value to detect a second
   * call.
   */
  public TracksPlayerFragment target;

  public View clockView;

  public View infoView;

  public View adClickView;

  public View playButtonView;

  public View favoriteView;

  public View moreView;

  public View shuffleView;

  public View repeatView;

  public View closeView;

  public View leftTimeView;

  public View rightTimeView;

  public TracksPlayerFragment_ViewBinding(TracksPlayerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is given a description of the field it fills, for use if the id is not found.
    target.closeContainer = c_2.b(source, R.id.close_container, "field 'closeContainer'");
    target.viewPager = c_2.c(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerTouchBlocker = c_2.b(source, R.id.view_pager_touch_blocker, "field 'viewPagerTouchBlocker'");
    target.tracksPlayerTitleContainer = c_2.b(source, R.id.track_title_container, "field 'tracksPlayerTitleContainer'");
    view = c_2.b(source, R.id.ad_click, "field 'adClick' and method 'onAdClick'");
    target.adClick = view;
    adClickView = view;
    // A click does nothing while the player has no ad; otherwise the ad is opened through the
    // presenter's view.
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
        AdBanner ad = PlayerHolder.player.ad;
        if (ad != null) {
          presenter.withView((ViewAction<TracksPlayerView>) playerView -> TracksPlayerPresenter.openAd(ad, playerView));
        }
      }
    });
    c_2.c(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    c_2.b(source, R.id.footer_container, "field 'footerContainer'");
    view = c_2.b(source, R.id.shuffle, "field 'shuffle' and method 'onShuffleClick'");
    shuffleView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
        // The list is shuffled in place and then reordered. Example: with units [A, B, C] and B
        // playing, a shuffle to [C, A, B] becomes [C, A] after the remove and then [B, C, A]. The
        // player and the presenter's view then receive that same list.
        Collections.shuffle(presenter.units);
        BasePlaylistUnit current = PlayerHolder.player.getCurrentUnit();
        // the playing track stays first after shuffling
        if (current instanceof BaseTrackPlaylistUnit) {
          BaseTrackPlaylistUnit currentTrack = presenter.currentUnit = (BaseTrackPlaylistUnit) current;
          presenter.units.remove(currentTrack);
          presenter.units.add(0, presenter.currentUnit);
        }
        PlayerHolder.player.setPlaylist(presenter.units);
        presenter.showUnits(presenter.units);
      }
    });
    view = c_2.b(source, R.id.repeat, "field 'repeat' and method 'onRepeatClick'");
    target.repeat = view;
    repeatView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Flips the global repeat setting and passes the new value to each registered
        // RepeatListener.
        PlaybackSettings settings = PlayerPreferences.settings;
        boolean repeat = settings.repeat;
        boolean toggled = !repeat;
        if (repeat != toggled) {
          settings.repeat = toggled;
          for (RepeatListener listener : settings.repeatListeners) {
            listener.onRepeatChanged(toggled);
          }
        }
      }
    });
    view = c_2.b(source, R.id.clock, "field 'clock' and method 'onAlarmClick'");
    target.clock = view;
    clockView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // The clock sheet opens only when the presenter has a current unit.
        TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
        if (presenter.currentUnit != null) {
          presenter.withView((ViewAction<TracksPlayerView>) playerView -> presenter.openClockSheet(playerView));
        }
      }
    });
    view = c_2.b(source, R.id.info, "field 'info' and method 'onInfoClick'");
    target.info = view;
    infoView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
        // Only PodcastTrack units have an info sheet.
        if (presenter.currentUnit instanceof PodcastTrack) {
          presenter.withView((ViewAction<TracksPlayerView>) playerView -> presenter.openInfoSheet(playerView));
        }
      }
    });
    view = c_2.b(source, R.id.favorite_container, "field 'favoriteContainer' and method 'onFavoriteClick'");
    target.favoriteContainer = view;
    favoriteView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        ((TracksPlayerPresenter) target.presenter).toggleFavorite();
      }
    });
    target.favoriteIcon = c_2.c(source, R.id.icon_favorite, "field 'favoriteIcon'", ImageView.class);
    target.favoriteText = c_2.c(source, R.id.favorite_text, "field 'favoriteText'", TextView.class);
    view = c_2.b(source, R.id.more, "field 'more' and method 'onMoreClick'");
    moreView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
        // Like the clock handler, the menu needs a current unit.
        if (presenter.currentUnit != null) {
          presenter.withView((ViewAction<TracksPlayerView>) playerView -> presenter.openMenuSheet(playerView));
        }
      }
    });
    c_2.b(source, R.id.seek_container, "field 'seekContainer'");
    c_2.b(source, R.id.seek_time_container, "field 'seekTimeContainer'");
    target.seekCurrentTime = c_2.c(source, R.id.seek_current_time, "field 'seekCurrentTime'", TextView.class);
    target.seekLeftTime = c_2.c(source, R.id.seek_left_time, "field 'seekLeftTime'", TextView.class);
    target.seekBar = c_2.c(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.seekBuffer = c_2.b(source, R.id.seek_buffer, "field 'seekBuffer'");
    view = c_2.b(source, R.id.play_button, "field 'playButton' and method 'onPlayButtonClicked'");
    target.playButton = view;
    playButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Shares one path with the menu sheet's play action.
        target.onPlayRequested();
      }
    });
    view = c_2.b(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
        // The closing flag makes repeated taps close the screen only once while it stays true.
        if (!presenter.closing) {
          presenter.closing = true;
          presenter.withView((ViewAction<BaseFragment>) BaseFragment::close);
        }
      }
    });
    view = c_2.b(source, R.id.left_time, "method 'onLeftTimeClick'");
    leftTimeView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
        // Needs both the player's progress and a current unit. The seek target comes from s.H,
        // given progress.a() minus 16000 and progress.b, and is then narrowed to int.
        a progress = PlayerHolder.player.getProgress();
        if (progress != null && presenter.currentUnit != null) {
          long duration = progress.b;
          long position = s.H(progress.a() - 16000L, duration);
          presenter.seekTo(presenter.currentUnit, (int) position);
        }
      }
    });
    view = c_2.b(source, R.id.right_time, "method 'onRightTimeClick'");
    rightTimeView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
        a progress = PlayerHolder.player.getProgress();
        if (progress != null && presenter.currentUnit != null) {
          long duration = progress.b;
          // Same as the left handler, except that 31000 is added to progress.a() instead.
          long position = s.H(progress.a() + 31000L, duration);
          presenter.seekTo(presenter.currentUnit, (int) position);
        }
      }
    });
  }

  @Override
  public void unbind() {
    TracksPlayerFragment target = this.target;
    // A second call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeContainer = null;
    target.viewPager = null;
    target.viewPagerTouchBlocker = null;
    target.tracksPlayerTitleContainer = null;
    target.adClick = null;
    target.repeat = null;
    target.clock = null;
    target.info = null;
    target.favoriteContainer = null;
    target.favoriteIcon = null;
    target.favoriteText = null;
    target.seekCurrentTime = null;
    target.seekLeftTime = null;
    target.seekBar = null;
    target.seekBuffer = null;
    target.playButton = null;

    // Removing each click listener stops the views from holding handlers that refer to the
    // fragment and its presenter.
    adClickView.setOnClickListener(null);
    adClickView = null;
    shuffleView.setOnClickListener(null);
    shuffleView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
    clockView.setOnClickListener(null);
    clockView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    leftTimeView.setOnClickListener(null);
    leftTimeView = null;
    rightTimeView.setOnClickListener(null);
    rightTimeView = null;
  }
}
