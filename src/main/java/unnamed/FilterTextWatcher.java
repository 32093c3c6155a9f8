/*
 * A TextWatcher that acts only in onTextChanged, where kind picks the target. Kind 0 treats the
 * target as a FilterListAdapter and refilters its list. Any other kind treats it as a SearchView
 * and refreshes its state from the current text. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class FilterTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public FilterTextWatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                final SearchView searchView = (SearchView) target;
                // The text is read from searchView.q, not from charSequence, and stored in W
                // before the checks below.
                final Editable text = searchView.q.getText();
                searchView.W = text;
                final boolean empty = TextUtils.isEmpty(text);
                searchView.v(empty ^ true);
                // x becomes visible and v is hidden only when V is true, O is false and the text
                // is empty; in every other case x is hidden and v is left as it is.
                int visibility = 0;
                if (searchView.V && !searchView.O && empty) {
                    searchView.v.setVisibility(8);
                }
                else {
                    visibility = 8;
                }
                searchView.x.setVisibility(visibility);
                searchView.r();
                searchView.u();
                charSequence.toString();
                return;
            }
            case 0: {
                final FilterListAdapter adapter = (FilterListAdapter) target;
                // Filtering uses the lowercased, untrimmed text, while the clear-button check
                // trims. For "+Ab " the filter gets "ab " and the button shows; for two spaces the
                // filter gets two spaces and the button hides.
                final String string = charSequence.toString();
                // The empty view is hidden first and shown again only when the new filtered list
                // has no items.
                final View emptyList = adapter.emptyView;
                emptyList.setVisibility(8);
                String s;
                // a leading '+' is ignored when filtering
                if ((s = string.toLowerCase()).length() > 0 && s.charAt(0) == '+') {
                    s = s.substring(1);
                }
                if ((adapter.filteredItems = adapter.filter(s)).size() == 0) {
                    emptyList.setVisibility(0);
                }
                adapter.notifyDataSetChanged();
                if (charSequence.toString().trim().equals("")) {
                    adapter.clearButton.setVisibility(8);
                }
                else {
                    adapter.clearButton.setVisibility(0);
                }
                return;
            }
        }
    }

    private final void afterFilterTextChanged(final Editable editable) {
    }

    private final void afterQueryTextChanged(final Editable editable) {
    }

    private final void beforeFilterTextChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void beforeQueryTextChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }
}
