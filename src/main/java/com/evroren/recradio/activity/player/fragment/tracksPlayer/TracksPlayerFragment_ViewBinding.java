/*
 * Connects an inflated layout to a TracksPlayerFragment. The constructor looks up each view by id,
 * stores it in the fragment's fields and attaches click listeners that forward to the fragment's
 * handler methods; unbind later undoes all of it. The constructor must run on the UI thread with
 * the fully inflated view, and unbind may be called only once, since a second call throws. The
 * binding keeps its own references to every clickable view, so it can detach their listeners even
 * after the fragment's fields are cleared.
 */
package com.evroren.recradio.activity.player.fragment.tracksPlayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.R;

public class TracksPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private TracksPlayerFragment target;

  /**
   * These fields hold the views that got listeners, so unbind can remove them; close, left_time
   * and right_time are held only here, because the fragment has no field for them.
   */
  private View adClickView;

  private View shuffleView;

  private View repeatView;

  private View clockView;

  private View infoView;

  private View favoriteContainerView;

  private View moreView;

  private View playButtonView;

  private View closeView;

  private View leftTimeView;

  private View rightTimeView;

  @UiThread
  public TracksPlayerFragment_ViewBinding(final TracksPlayerFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws an IllegalStateException naming the quoted field or
    // method when the id is absent from source, so a layout missing any of these ids fails here
    // rather than later with a null field.
    target.closeContainer = Utils.findRequiredView(source, R.id.close_container, "field 'closeContainer'");
    // findRequiredViewAsType also casts the found view and fails with an exception if it is not a
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerTouchBlocker = Utils.findRequiredView(source, R.id.view_pager_touch_blocker, "field 'viewPagerTouchBlocker'");
    target.tracksPlayerTitleContainer = Utils.findRequiredView(source, R.id.track_title_container, "field 'tracksPlayerTitleContainer'");
    // One lookup serves both the field and the listener, which is why the description string names
    // both.
    view = Utils.findRequiredView(source, R.id.ad_click, "field 'adClick' and method 'onAdClick'");
    target.adClick = view;
    adClickView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // reaches onAdClick once; the same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClick(p0);
      }
    });
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", SimpleDraweeView.class);
    target.footerContainer = Utils.findRequiredView(source, R.id.footer_container, "field 'footerContainer'");
    view = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffle' and method 'onShuffleClick'");
    target.shuffle = view;
    shuffleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShuffleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat, "field 'repeat' and method 'onRepeatClick'");
    target.repeat = view;
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock, "field 'clock' and method 'onAlarmClick'");
    target.clock = view;
    clockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onInfoClick'");
    target.info = view;
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_container, "field 'favoriteContainer' and method 'onFavoriteClick'");
    target.favoriteContainer = view;
    favoriteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick(p0);
      }
    });
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.icon_favorite, "field 'favoriteIcon'", ImageView.class);
    target.favoriteText = Utils.findRequiredViewAsType(source, R.id.favorite_text, "field 'favoriteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onMoreClick'");
    target.more = view;
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
    target.seekContainer = Utils.findRequiredView(source, R.id.seek_container, "field 'seekContainer'");
    target.seekTimeContainer = Utils.findRequiredView(source, R.id.seek_time_container, "field 'seekTimeContainer'");
    target.seekCurrentTime = Utils.findRequiredViewAsType(source, R.id.seek_current_time, "field 'seekCurrentTime'", TextView.class);
    target.seekLeftTime = Utils.findRequiredViewAsType(source, R.id.seek_left_time, "field 'seekLeftTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.seekBuffer = Utils.findRequiredView(source, R.id.seek_buffer, "field 'seekBuffer'");
    view = Utils.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'onPlayButtonClicked'");
    target.playButton = view;
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onPlayButtonClicked takes no view, so p0 is ignored.
        target.onPlayButtonClicked();
      }
    });
    // Only the listener is wired for this view; the fragment gets no reference to it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_time, "method 'onLeftTimeClick'");
    leftTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_time, "method 'onRightTimeClick'");
    rightTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTimeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing anything makes a repeated
    // unbind fail fast with the exception below instead of clearing fields a second time.
    TracksPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on.
    target.closeContainer = null;
    target.viewPager = null;
    target.viewPagerTouchBlocker = null;
    target.tracksPlayerTitleContainer = null;
    target.adClick = null;
    target.backgroundImage = null;
    target.footerContainer = null;
    target.shuffle = null;
    target.repeat = null;
    target.clock = null;
    target.info = null;
    target.favoriteContainer = null;
    target.favoriteIcon = null;
    target.favoriteText = null;
    target.more = null;
    target.seekContainer = null;
    target.seekTimeContainer = null;
    target.seekCurrentTime = null;
    target.seekLeftTime = null;
    target.seekBar = null;
    target.seekBuffer = null;
    target.playButton = null;

    // Each anonymous listener captures the fragment, so removing the listeners stops the views
    // from keeping the fragment reachable and from delivering clicks after unbind.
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
    favoriteContainerView.setOnClickListener(null);
    favoriteContainerView = null;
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
