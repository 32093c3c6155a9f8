/*
 * Binds a RequestPhoneFragment to its layout. It fills the phone, country picker, name and
 * phone-to-call fields with views found by id and cast to their types. It attaches debouncing
 * listeners that send taps on the call button to onOkClicked and taps on the header back view to
 * onBackClicked. Those two views are kept only on this object so unbind can detach them.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.evroren.recradio.R;

public final class RequestPhoneFragment_ViewBinding implements Unbinder {
    public RequestPhoneFragment target;

    public View view7f0a043c;
    public View view7f0a008f;

    public RequestPhoneFragment_ViewBinding(final RequestPhoneFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has a different type.
        target.phoneEditText = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phoneEditText'"), R.id.phone, "field 'phoneEditText'", EditText.class);
        target.countryPicker = Utils.castView(Utils.findRequiredView(source, R.id.ccp, "field 'countryPicker'"), R.id.ccp, "field 'countryPicker'", CountryCodePicker.class);
        target.nameEditText = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'nameEditText'"), R.id.name, "field 'nameEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.phoneToCallTextView, "field 'phoneToCallTextView'");
        target.phoneToCallTextView = Utils.castView(view, R.id.phoneToCallTextView, "field 'phoneToCallTextView'", TextView.class);
        // The call button gets no fragment field; view7f0a043c is its only reference.
        view = Utils.findRequiredView(source, R.id.chatPhoneCallButton, "method 'onOkClicked'");
        view7f0a043c = view;
        view.setOnClickListener(new OkClickListener(target));
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onBackClicked'");
        view7f0a008f = view;
        view.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public final void unbind() {
        RequestPhoneFragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phoneEditText = null;
        target.countryPicker = null;
        target.nameEditText = null;
        target.phoneToCallTextView = null;

        // The buttons are reached through this object's references because the fragment never held
        // them.
        view7f0a043c.setOnClickListener(null);
        view7f0a043c = null;
        view7f0a008f.setOnClickListener(null);
        view7f0a008f = null;
    }
}
