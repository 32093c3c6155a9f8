/*
 * Shows one NewsletterItem as a row: the fields are bound to views by id, the image gets a small
 * circular progress placeholder once at construction, and setItem fills title, date, picture and
 * divider and routes row clicks to the item's listener.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.R;
import com.evroren.recradio.data.model.newsletters.Newsletter;
import com.evroren.recradio.recycler.item.NewsletterItem;
import com.evroren.recradio.util.CircleProgressBarHelper;
import com.evroren.recradio.util.DateUtils;
import com.evroren.recradio.util.ImageHelper;
import com.miderio.recycler.holder.BaseViewHolder;

import java.util.Date;

public class NewsletterHolder extends BaseViewHolder<NewsletterItem> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.divider)
    View divider;

    public NewsletterHolder(View view) {
        super(view);
        image.getHierarchy().setProgressBarImage(CircleProgressBarHelper.getSmall());
    }

    @Override
    public void setItem(NewsletterItem data) {
        super.setItem(data);
        Newsletter newsletter = data.getData();

        title.setText(newsletter.getTitle());

        int createdAt = newsletter.getCreatedAt();
        // A createdAt of zero or below hides the date view instead of formatting it.
        if (createdAt <= 0) {
            date.setVisibility(View.GONE);
        } else {
            date.setVisibility(View.VISIBLE);
            // createdAt holds seconds; multiplying by 1000L widens to long first, so 1,500,000,000
            // becomes 1,500,000,000,000 ms instead of overflowing an int.
            date.setText(DateUtils.format(new Date(createdAt * 1000L), true));
        }

        ImageHelper.loadImage(image, newsletter.getPicture());

        divider.setVisibility(data.showDivider ? View.VISIBLE : View.GONE);

        itemView.setOnClickListener(view -> data.listener.click(data));
    }
}
