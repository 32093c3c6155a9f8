/*
 * Shows one ticket's details from a Ticket passed in the fragment arguments. createPresenter
 * unwraps the Ticket into the shared ticket field and hands it to the presenter. onCreateView
 * reads that field to fill the header text, image and buy-button label, and loads the ticket's
 * link into a WebView, so the field must already be set when the view is built. onCreateView also
 * sizes the header, toolbar and app bar to allow for the top system inset. Both click handlers
 * route their work through the presenter's runOnView.
 */
package com.evroren.recradio.activity.main.fragment.deprecatedTicket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.R;
import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

import org.parceler.Parcels;

import app.radio.client.base.BaseFragment;
import app.radio.client.mvp.BasePresenter;
import app.radio.client.ui.main.ImageStyles;
import app.radio.client.ui.main.ticket.deprecated.BuyButtonAction;
import app.radio.client.ui.main.ticket.deprecated.DeprecatedTicketPresenter;
import app.radio.client.ui.main.ticket.deprecated.DeprecatedTicketView;
import app.radio.client.util.ImageUtils;
import app.radio.client.util.InsetUtils;

public class DeprecatedTicketFragment extends BaseFragment implements DeprecatedTicketView {
    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.header_container)
    public HeaderInterceptRelativeLayout headerContainer;
    @BindView(R.id.ticket_image)
    public SimpleDraweeView ticketImage;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.city)
    public TextView city;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.month)
    public TextView month;
    @BindView(R.id.small_title)
    public TextView smallTitle;
    @BindView(R.id.header_back_container)
    public View headerBackContainer;
    @BindView(R.id.header_back)
    public View headerBack;
    @BindView(R.id.buy_button)
    public View buyButton;
    @BindView(R.id.buy_button_text)
    public TextView buyButtonText;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.web_view)
    public WebView webView;

    /**
     * Set in createPresenter and read in onCreateView; it stays null until the presenter is
     * created.
     */
    public Ticket ticket;

    @Override
    public BasePresenter createPresenter() {
        // Needs fragment arguments holding a Parcels-wrapped Ticket under the key "ticket"; with
        // no arguments the getParcelable call is made on null and throws.
        ticket = Parcels.unwrap(getArguments().getParcelable("ticket"));
        return new DeprecatedTicketPresenter(ticket);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket;
    }

    /**
     * Wraps the presenter in a BuyButtonAction and hands it back to the same presenter's
     * runOnView, which decides when the action meets the view.
     */
    @OnClick(R.id.buy_button)
    public void onBuyButtonClicked() {
        ((DeprecatedTicketPresenter) presenter).runOnView(new BuyButtonAction((DeprecatedTicketPresenter) presenter));
    }

    /**
     * Closing also goes through runOnView, so close is invoked on the view the presenter currently
     * holds.
     */
    @OnClick(R.id.header_back)
    public void onHeaderBackClicked() {
        ((DeprecatedTicketPresenter) presenter).runOnView(BaseFragment::close);
    }

    /**
     * Expanded header height in pixels is the fixed dimension plus the top inset; for example a
     * 200 px dimension with a 24 px inset gives 224 px.
     */
    public final int getHeaderHeight() {
        return L().getResources().getDimensionPixelSize(
                R.dimen.ticket_header_height) + InsetUtils.getTopInset(L());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Top padding and a negative top margin of the same header height cancel out: with 224 px
        // the scroll view starts 224 px higher, behind the header, but its first content row still
        // appears just below the header.
        nestedScrollView.setPadding(nestedScrollView.getPaddingLeft(), getHeaderHeight(),
                nestedScrollView.getPaddingRight(), InsetUtils.getBottomInset(L()));
        ViewGroup.MarginLayoutParams nestedScrollViewParams = (ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams();
        nestedScrollViewParams.setMargins(nestedScrollViewParams.leftMargin, -getHeaderHeight(),
                nestedScrollViewParams.rightMargin, nestedScrollViewParams.bottomMargin);
        nestedScrollView.setLayoutParams(nestedScrollViewParams);

        // The header container takes the full expanded height, inset included, so its content
        // reaches behind the status bar.
        ViewGroup.LayoutParams headerContainerParams = headerContainer.getLayoutParams();
        headerContainerParams.height = getHeaderHeight();
        headerContainer.setLayoutParams(headerContainerParams);

        // Pushes the back button down by the top inset so it sits below the status bar rather than
        // under it.
        ViewGroup.MarginLayoutParams headerBackParams = (ViewGroup.MarginLayoutParams) headerBackContainer.getLayoutParams();
        headerBackParams.setMargins(headerBackParams.leftMargin, InsetUtils.getTopInset(L()),
                headerBackParams.rightMargin, headerBackParams.bottomMargin);
        headerBackContainer.setLayoutParams(headerBackParams);

        ViewGroup.LayoutParams toolbarLp = toolbar.getLayoutParams();
        // The collapsed toolbar also gets the top inset added, so the pinned bar keeps its full
        // usable height beneath the status bar.
        int toolbarHeight = L().getResources().getDimensionPixelSize(R.dimen.ticket_collapsed_header_height);
        toolbarLp.height = toolbarHeight + InsetUtils.getTopInset(L());
        toolbar.setLayoutParams(toolbarLp);

        // App bar height must match the expanded header computed above, or the header and the
        // scroll content's offset would disagree.
        ViewGroup.LayoutParams appbarLp = appBarLayout.getLayoutParams();
        appbarLp.height = getHeaderHeight();
        appBarLayout.setLayoutParams(appbarLp);
        appBarLayout.requestLayout();

        title.setText(ticket.getName());
        smallTitle.setText(ticket.getName());
        city.setText(ticket.getCity());
        date.setText(ticket.getDate());
        month.setText(ticket.getMonth());
        ticketImage.getHierarchy().p(ImageStyles.defaultStyle());
        ImageUtils.loadImage(ticketImage, ticket.getImage(), false);
        buyButtonText.setText(ticket.getButton());
        // Overview mode with a wide viewport fits the loaded page to the WebView's width; zoom
        // controls are turned off and JavaScript is turned on for the ticket page.
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(ticket.getLink());
        return view;
    }
}
