/*
 * Builds one banner page for a pager. getView inflates the page layout, binds the views, sizes the
 * gradient, shows or hides the text, loads the image and sends clicks to the listener along with
 * this banner. destroyView releases the binding, so the view fields are valid only between a
 * getView call and the following destroyView.
 */
package com.evroren.recradio.recycler.holder.viewPager.banner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.R;
import com.evroren.recradio.data.model.banners.Banner;
import com.evroren.recradio.recycler.item.viewPager.BannerViewPagerItem;
import com.evroren.recradio.util.BannersHelper;
import com.evroren.recradio.util.ImageHelper;
import com.miderio.viewpager.BasePagerItem;

public class BannerPageItem extends BasePagerItem {
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.gradient)
    View gradient;

    private final Banner banner;
    private final BannerViewPagerItem.Listener listener;
    private Unbinder unbinder;

    public BannerPageItem(Banner banner, BannerViewPagerItem.Listener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public View getView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_item_banner, parent, false);
        // The unbinder is kept so that destroyView can release these view references.
        unbinder = ButterKnife.bind(this, view);

        ViewGroup.LayoutParams layoutParams = gradient.getLayoutParams();
        // The gradient height comes from BannersHelper, not from the layout file.
        layoutParams.height = BannersHelper.getGradientHeight(parent.getContext());
        gradient.setLayoutParams(layoutParams);

        // Null or empty text hides the text view entirely; otherwise it is shown, which also
        // resets a view left hidden.
        if (TextUtils.isEmpty(banner.getText())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(banner.getText());
        }

        ImageHelper.loadImage(image, banner.getImage());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the banner itself, so the listener knows which banner was tapped.
                listener.click(banner);
            }
        });

        return view;
    }

    @Override
    public void destroyView() {
        // The null check makes repeated calls, or a call before getView, do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
