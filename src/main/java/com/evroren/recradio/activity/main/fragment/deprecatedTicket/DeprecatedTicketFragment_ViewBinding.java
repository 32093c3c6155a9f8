/*
 * Connects the fragment's fields to views in an inflated layout. The constructor looks up each id
 * in the source view, casts it to the field's type and stores it on the target. For the back and
 * buy views it also attaches debounced click listeners that call the fragment's handlers. unbind
 * nulls every field it set and detaches both listeners, and it can run only once per binding.
 */
package com.evroren.recradio.activity.main.fragment.deprecatedTicket;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.R;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

public class DeprecatedTicketFragment_ViewBinding implements Unbinder {
  public DeprecatedTicketFragment target;

  /**
   * Kept separately from the target's field so unbind can still remove the listener after the
   * target's fields are cleared.
   */
  public View headerBackView;

  public View buyButtonView;

  public DeprecatedTicketFragment_ViewBinding(final DeprecatedTicketFragment target, View source) {
    this.target = target;

    // findRequiredView and castView throw when the id is missing or the view has another type, and
    // the quoted field name appears in that error.
    target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headerContainer = Utils.castView(Utils.findRequiredView(source, R.id.header_container, "field 'headerContainer'"), R.id.header_container, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
    target.ticketImage = Utils.castView(Utils.findRequiredView(source, R.id.ticket_image, "field 'ticketImage'"), R.id.ticket_image, "field 'ticketImage'", SimpleDraweeView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.city = Utils.castView(Utils.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'", TextView.class);
    target.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
    target.month = Utils.castView(Utils.findRequiredView(source, R.id.month, "field 'month'"), R.id.month, "field 'month'", TextView.class);
    target.smallTitle = Utils.castView(Utils.findRequiredView(source, R.id.small_title, "field 'smallTitle'"), R.id.small_title, "field 'smallTitle'", TextView.class);
    // Declared as a plain View, so no cast step is needed.
    target.headerBackContainer = Utils.findRequiredView(source, R.id.header_back_container, "field 'headerBackContainer'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onHeaderBackClicked'");
    target.headerBack = view;
    headerBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBackClicked();
      }
    });
    // The local variable is reused for the buy button, and its view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'onBuyButtonClicked'");
    target.buyButton = view;
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClicked();
      }
    });
    target.buyButtonText = Utils.castView(Utils.findRequiredView(source, R.id.buy_button_text, "field 'buyButtonText'"), R.id.buy_button_text, "field 'buyButtonText'", TextView.class);
    target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and clears it before clearing any fields, so a second call finds null and
    // throws instead of running again.
    DeprecatedTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.headerContainer = null;
    target.ticketImage = null;
    target.title = null;
    target.city = null;
    target.date = null;
    target.month = null;
    target.smallTitle = null;
    target.headerBackContainer = null;
    target.headerBack = null;
    target.buyButton = null;
    target.buyButtonText = null;
    target.nestedScrollView = null;
    target.webView = null;

    // Detaching the listeners drops their references to the fragment, which they captured through
    // target.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
