/*
 * Fills the four view fields of a NewsletterHolder from its item view by id and clears them again
 * on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.R;

public class NewsletterHolder_ViewBinding implements Unbinder {
  private NewsletterHolder target;

  public NewsletterHolder_ViewBinding(NewsletterHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    NewsletterHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once; target is nulled before the fields so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.image = null;
    target.divider = null;
  }
}
