/*
 * Binds each ticket in a list to an inflated item_ticket row, filling the date, month, name and
 * city texts and choosing which of two buttons to show. A tap on the row is passed to the
 * DarkFragment listener, which opens the ticket's link as a web view. A tap on the tickets button
 * starts WebActivity directly, with the button link and the ticket name as extras. The context for
 * that launch is captured when rows are created, so it is set before any bound button can be
 * tapped.
 */
package com.evroren.recradio;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evroren.recradio.content.TicketsContent;
import com.lb.auto_fit_textview.AutoResizeTextView;

import java.util.List;

public class TicketRecyclerViewAdapter extends RecyclerView.Adapter<TicketRecyclerViewAdapter.ViewHolder> {

    /**
     * Kept as the caller's list, so getItemCount and binding read its current contents.
     */
    private final List<TicketsContent.Ticket> mValues;
    private final DarkFragment.OnUIActionListener mListener;
    private Context context;

    public TicketRecyclerViewAdapter(List<TicketsContent.Ticket> items, DarkFragment.OnUIActionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket, parent, false);
        // Stored for the tickets button handler; each newly inflated row overwrites it with its
        // own context.
        context = view.getContext();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        holder.dateTextView.setText(mValues.get(position).date);
        holder.monthTextView.setText(mValues.get(position).month);
        holder.nameTextView.setText(mValues.get(position).name);
        holder.cityTextView.setText(mValues.get(position).city);
        // An empty button_link means there is no purchase URL, so the untickets button, which gets
        // no click listener here, replaces the clickable one; button_link must be non-null because
        // equals is called on it.
        if (holder.mItem.button_link.equals("")) {
            holder.tickets.setVisibility(View.GONE);
            holder.untickets.setVisibility(View.VISIBLE);
        } else {
            holder.untickets.setVisibility(View.GONE);
            holder.tickets.setVisibility(View.VISIBLE);

        }

        // Both buttons get the same label, so whichever one is visible shows the item's button
        // text.
        holder.untickets.setText(holder.mItem.button);
        holder.tickets.setText(holder.mItem.button);

        // The listeners read holder.mItem at tap time, so a recycled holder acts on the item it
        // was last bound to.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Rows with an empty link ignore taps; a missing listener also makes the tap
                    // do nothing.
                    if (!holder.mItem.link.equals("")) {
                        mListener.loadActivity(MainActivity.LIST_TYPES.WEBVIEW, holder.mItem.link, holder.mItem.name);
                    }
                }
            }
        });

        holder.tickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the ticket page without going through mListener, using the context
                // captured in onCreateViewHolder.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("ARG_URL", holder.mItem.button_link);
                intent.putExtra("ARG_TITLE", holder.mItem.name);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TicketsContent.Ticket mItem;
        public final AutoResizeTextView dateTextView;
        public final TextView monthTextView;
        public final TextView nameTextView;
        public final TextView cityTextView;
        public final Button tickets;
        public final Button untickets;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            dateTextView = (AutoResizeTextView) view.findViewById(R.id.date);
            monthTextView = (TextView) view.findViewById(R.id.month);
            nameTextView = (TextView) view.findViewById(R.id.name);
            cityTextView = (TextView) view.findViewById(R.id.city);
            tickets = (Button) view.findViewById(R.id.tickets);
            untickets = (Button) view.findViewById(R.id.untickets);


        }

    }
}
