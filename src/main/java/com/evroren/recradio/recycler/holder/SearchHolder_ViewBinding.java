/*
 * Binds the search overlay and search container views of a SearchHolder by id, and on unbind
 * clears both fields.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

public class SearchHolder_ViewBinding implements Unbinder {
  private SearchHolder target;

  public SearchHolder_ViewBinding(SearchHolder target, View source) {
    this.target = target;

    target.searchOverlay = Utils.findRequiredView(source, R.id.search_overlay, "field 'searchOverlay'");
    target.searchContainer = Utils.findRequiredView(source, R.id.search_container, "field 'searchContainer'");
  }

  @Override
  public void unbind() {
    SearchHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchOverlay = null;
    target.searchContainer = null;
  }
}
