/*
 * Connects PlayerFragment to its layout: each view is looked up by id and stored on the fragment,
 * and click listeners send taps to the fragment or to static presenter actions through withView.
 * The constructor does all binding; unbind reverses it by clearing the fragment's fields and
 * detaching every click listener. Only the first unbind call is accepted, since target doubles as
 * the marker that bindings are still live.
 */
package com.evroren.recradio.activity.player.fragment.player;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

import common.radio.app.mvp.ViewAction;
import common.radio.app.ui.player.fragment.presenter.PlayerFragmentPresenter;
import common.radio.app.ui.player.fragment.presenter.PlayerFragmentView;

public class PlayerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public PlayerFragment target;

  public View playButtonView;

  public View clockView;

  /**
   * The more view has no fragment field; it is kept only so unbind can detach its listener.
   */
  public View moreView;

  public View recordInActiveView;

  public View recordActiveView;

  public View closeView;

  public PlayerFragment_ViewBinding(final PlayerFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so the layout must
    // contain every id bound here.
    fragment.rippleCircle1 = Utils.findRequiredView(source, R.id.ripple_circle_1, "field 'rippleCircle1'");
    fragment.rippleCircle2 = Utils.findRequiredView(source, R.id.ripple_circle_2, "field 'rippleCircle2'");
    fragment.closeContainer = Utils.findRequiredView(source, R.id.close_container, "field 'closeContainer'");
    fragment.viewPager = Utils.c(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    fragment.recyclerViewTitle = Utils.c(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    fragment.newLabel = Utils.c(source, R.id.new_label, "field 'newLabel'", FrameLayout.class);
    fragment.currentTrackContainer = Utils.findRequiredView(source, R.id.current_track_container, "field 'currentTrackContainer'");
    view = Utils.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'onPlayButtonClick'");
    fragment.playButton = view;
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The presenter is read at click time, not at bind time, so the click uses whatever
        // presenter the fragment holds then.
        PlayerFragmentPresenter presenter = (PlayerFragmentPresenter) fragment.presenter;
        presenter.withView((ViewAction<PlayerFragmentView>) playerView ->
            PlayerFragmentPresenter.togglePlayback(presenter, playerView));
      }
    });
    view = Utils.findRequiredView(source, R.id.clock, "field 'clock' and method 'onAlarmClick'");
    fragment.clock = view;
    clockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PlayerFragmentPresenter presenter = (PlayerFragmentPresenter) fragment.presenter;
        presenter.withView((ViewAction<PlayerFragmentView>) playerView ->
            PlayerFragmentPresenter.openAlarm(presenter, playerView));
      }
    });
    // Taps on more open the presenter's more action.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onAlarClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PlayerFragmentPresenter presenter = (PlayerFragmentPresenter) fragment.presenter;
        presenter.withView((ViewAction<PlayerFragmentView>) playerView ->
            PlayerFragmentPresenter.openMore(presenter, playerView));
      }
    });
    // Both record layouts call onRecClick, so a tap on either toggles recording.
    view = Utils.findRequiredView(source, R.id.recordInActiveLayout, "field 'recordInActiveLayout' and method 'onRecClick'");
    fragment.recordInActiveLayout = view;
    recordInActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onRecClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recordActiveLayout, "field 'recordActiveLayout' and method 'onRecClick'");
    fragment.recordActiveLayout = view;
    recordActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onRecClick();
      }
    });
    fragment.recordActiveText = Utils.c(source, R.id.recordActiveText, "field 'recordActiveText'", AppCompatTextView.class);
    // The close view has no fragment field; it is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PlayerFragmentPresenter presenter = (PlayerFragmentPresenter) fragment.presenter;
        // The closing flag lets closePlayer run once per presenter; nothing here resets it.
        if (!presenter.closing) {
          presenter.closing = true;
          presenter.withView((ViewAction<PlayerFragmentView>) PlayerFragmentPresenter::closePlayer);
        }
      }
    });
  }

  @Override
  public void unbind() {
    PlayerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rippleCircle1 = null;
    target.rippleCircle2 = null;
    target.closeContainer = null;
    target.viewPager = null;
    target.recyclerViewTitle = null;
    target.newLabel = null;
    target.currentTrackContainer = null;
    target.playButton = null;
    target.clock = null;
    target.recordInActiveLayout = null;
    target.recordActiveLayout = null;
    target.recordActiveText = null;

    // The listeners capture the fragment, so detaching them keeps the views from holding it after
    // unbind.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    clockView.setOnClickListener(null);
    clockView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    recordInActiveView.setOnClickListener(null);
    recordInActiveView = null;
    recordActiveView.setOnClickListener(null);
    recordActiveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
