/*
 * ButterKnife debouncing click listener that ignores rapid repeat taps and sends an accepted tap,
 * through a(), to the fragment's onBackClicked.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final RequestPhoneFragment fragment;

    public BackClickListener(RequestPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onBackClicked();
    }
}
