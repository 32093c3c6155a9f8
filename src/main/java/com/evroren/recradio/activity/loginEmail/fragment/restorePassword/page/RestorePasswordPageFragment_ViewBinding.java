/*
 * Binds the page's three view fields and the restore button's click to RestorePasswordPageFragment
 * when constructed, and unbind removes the same bindings. The click goes through
 * DebouncingOnClickListener, which ignores quick repeat taps. The button is kept in view2131296591
 * so unbind can remove its listener.
 */
package com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

public class RestorePasswordPageFragment_ViewBinding implements Unbinder {
    private RestorePasswordPageFragment target;

    private View view2131296591;

    public RestorePasswordPageFragment_ViewBinding(final RestorePasswordPageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, so each of these ids must exist in the layout being bound.
        target.formContent = Utils.findRequiredViewAsType(source, R.id.form_content, "field 'formContent'", ViewGroup.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        // The button itself is not stored in the fragment, only here, because only its click is
        // bound.
        view = Utils.findRequiredView(source, R.id.restore, "method 'onRestoreClicked'");
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRestoreClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RestorePasswordPageFragment target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are set to null so it keeps no views after unbinding.
        target.formContent = null;
        target.nestedScrollView = null;
        target.email = null;

        view2131296591.setOnClickListener(null);
        view2131296591 = null;
    }
}
