/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. A missing view or one of the wrong type raises an exception that
 * names the field. The target is dropped before the fields are cleared, so a second unbind throws.
 */
package com.evroren.recradio.activity.player.fragment.track.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.R;

public class TracksPlayerPageFragment_ViewBinding implements Unbinder {
  private TracksPlayerPageFragment target;

  public TracksPlayerPageFragment_ViewBinding(TracksPlayerPageFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.trackContainer = Utils.findRequiredView(source, R.id.track_container, "field 'trackContainer'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    TracksPlayerPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.trackContainer = null;
    target.image = null;
  }
}
