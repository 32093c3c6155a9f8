/*
 * Callback that receives the RecyclerView view holder whose drag should begin.
 */
package com.evroren.recradio.drag;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
