/*
 * Binds a premium screen's views and click handlers onto the given PremiumFragment, and undoes
 * that binding in unbind. The constructor fills seven target fields from source and attaches
 * debounced listeners to three views, which it also keeps in its own fields. unbind may run only
 * once: it nulls the target fields first, then detaches the three listeners through those kept
 * references.
 */
package com.evroren.recradio.activity.premium.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumFragment_ViewBinding implements Unbinder {
    private PremiumFragment target;

    /**
     * Kept apart from target.close so the listener can still be detached after unbind nulls the
     * target field; the next two fields work the same way.
     */
    private View closeButtonView;
    private View buttonYearView;
    private View buttonMonthView;

    @UiThread
    public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.b(source, 2131363547, "field 'scrollView'");
        View view = Utils.b(source, 2131362215, "field 'close' and method 'onCloseClick'");
        target.close = view;
        closeButtonView = view;
        // The anonymous listener captures target, so this view keeps the fragment reachable until
        // unbind clears the listener; rapid repeat taps are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        // A ClassCastException results if the object is not a TextView; the four fields bound
        // without Utils.a take a plain View.
        target.premiumDescription = (TextView) Utils.a(Utils.b(source, 2131363433, "field 'premiumDescription'"), 2131363433, "field 'premiumDescription'", TextView.class);
        target.yearPrice = (TextView) Utils.a(Utils.b(source, 2131363868, "field 'yearPrice'"), 2131363868, "field 'yearPrice'", TextView.class);
        target.monthPrice = (TextView) Utils.a(Utils.b(source, 2131363255, "field 'monthPrice'"), 2131363255, "field 'monthPrice'", TextView.class);
        view = Utils.b(source, 2131362158, "field 'buttonYear' and method 'onButtonYearClick'");
        target.buttonYear = view;
        buttonYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonYearClick();
            }
        });
        view = Utils.b(source, 2131362157, "field 'buttonMonth' and method 'onButtonMonthClick'");
        target.buttonMonth = view;
        buttonMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonMonthClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PremiumFragment target = this.target;
        // A second unbind finds target null here and throws rather than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scrollView = null;
        target.close = null;
        target.premiumDescription = null;
        target.yearPrice = null;
        target.monthPrice = null;
        target.buttonYear = null;
        target.buttonMonth = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        buttonYearView.setOnClickListener(null);
        buttonYearView = null;
        buttonMonthView.setOnClickListener(null);
        buttonMonthView = null;
    }
}
