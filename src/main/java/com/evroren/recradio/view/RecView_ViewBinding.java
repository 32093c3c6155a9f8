/*
 * Connects RecView's annotated fields to views found under a source view and forwards clicks on
 * view_rec to onViewRecClick through a debouncing listener. The one-argument constructor searches
 * inside the RecView itself, matching ButterKnife.bind(this, this) in initView. unbind clears
 * every bound field and removes the click listener, and may run only once.
 */
package com.evroren.recradio.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

public class RecView_ViewBinding implements Unbinder {
  private RecView target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View viewRecClickTarget;

  public RecView_ViewBinding(RecView target) {
    this(target, target);
  }

  public RecView_ViewBinding(final RecView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.view_rec, "field 'viewRec' and method 'onViewRecClick'");
    target.viewRec = view;
    viewRecClickTarget = view;
    // The debouncing wrapper drops rapid repeat clicks before forwarding to onViewRecClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewRecClick(clicked);
      }
    });
    target.recContainer = Utils.findRequiredView(source, R.id.rec_container, "field 'recContainer'");
    target.recDot = Utils.findRequiredView(source, R.id.rec_dot, "field 'recDot'");
    // The AsType variant also casts the view to TextView and fails if it is another type.
    target.recText = Utils.findRequiredViewAsType(source, R.id.rec_text, "field 'recText'", TextView.class);
    target.recTime = Utils.findRequiredViewAsType(source, R.id.rec_time, "field 'recTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RecView target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the null checks in RecView's state setters make them update only their flags.
    target.viewRec = null;
    target.recContainer = null;
    target.recDot = null;
    target.recText = null;
    target.recTime = null;

    viewRecClickTarget.setOnClickListener(null);
    viewRecClickTarget = null;
  }
}
