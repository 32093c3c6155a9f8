/*
 * ButterKnife debouncing click listener that ignores rapid repeat taps and sends an accepted tap,
 * through a(), to the fragment's onOkClicked.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public final RequestPhoneFragment fragment;

    public OkClickListener(RequestPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onOkClicked();
    }
}
