/*
 * RecyclerView adapter that shows a string array as a single-choice list. The row at selectedIndex
 * is marked selected and shows a check mark. viewType, fixed at construction, picks one layout and
 * holder class for every row, and also the code passed to each row's click listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.appharbr.sdk.R;

public final class SettingsListAdapter extends RecyclerView.Adapter {
   public final int viewType;
   public final FrameLayout layout;
   public final String[] items;
   public final float[] values;
   /**
    * Defaults to 0, so the first row shows as selected until it is changed.
    */
   public int selectedIndex;

   public SettingsListAdapter(FrameLayout layout, String[] items, float[] values, int viewType) {
      super();
      this.viewType = viewType;
      this.layout = layout;
      this.items = items;
      this.values = values;
   }

   @Override
   public final int getItemCount() {
      // Row count comes from items alone.
      return this.items.length;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (this.viewType) {
         case 0:
            // Guards against a position past the array; such a row keeps whatever text its
            // recycled holder had.
            if (position < this.items.length) {
               ((SettingsViewHolder)holder).itemText.setText(this.items[position]);
            }

            // Selection and check mark are set on both branches, so a recycled holder never keeps
            // a stale state.
            if (position == this.selectedIndex) {
               holder.itemView.setSelected(true);
               ((SettingsViewHolder)holder).checkMark.setVisibility(View.VISIBLE);
            } else {
               // INVISIBLE rather than GONE keeps the check mark's space, so row text stays
               // aligned.
               holder.itemView.setSelected(false);
               ((SettingsViewHolder)holder).checkMark.setVisibility(View.INVISIBLE);
            }

            // A fresh listener per bind captures the current position; the 0 identifies the first
            // row kind.
            holder.itemView.setOnClickListener(new SettingsItemClickListener(this, position, 0));
            break;
         default:
            if (position < this.items.length) {
               ((SubSettingsViewHolder)holder).itemText.setText(this.items[position]);
            }

            if (position == this.selectedIndex) {
               holder.itemView.setSelected(true);
               ((SubSettingsViewHolder)holder).checkMark.setVisibility(View.VISIBLE);
            } else {
               holder.itemView.setSelected(false);
               ((SubSettingsViewHolder)holder).checkMark.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new SettingsItemClickListener(this, position, 1));
            break;
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
      // Switches on the adapter's own viewType rather than itemViewType, so all rows share one
      // layout.
      switch (this.viewType) {
         case 0: {
            // Each branch casts the stored layout to a different host class; passing the wrong
            // FrameLayout subclass throws ClassCastException.
            View view = LayoutInflater.from(((SettingsHostLayout)this.layout).getContext())
                            .inflate(2131558636, parent, false);

            return new SettingsViewHolder(view);
         }
         default: {
            View view = LayoutInflater.from(((StyledSettingsHostLayout)this.layout).getContext())
                            .inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);

            return new SubSettingsViewHolder(view);
         }
      }
   }
}
