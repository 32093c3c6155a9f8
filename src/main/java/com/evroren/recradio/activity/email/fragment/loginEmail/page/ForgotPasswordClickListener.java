/*
 * ButterKnife debouncing click listener that ignores rapid repeat taps and forwards an accepted
 * tap, through a(), to the fragment's onForgotPasswordClicked.
 */
package com.evroren.recradio.activity.email.fragment.loginEmail.page;

import butterknife.internal.DebouncingOnClickListener;

public final class ForgotPasswordClickListener extends DebouncingOnClickListener {
    public final LoginEmailPageFragment fragment;

    public ForgotPasswordClickListener(LoginEmailPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onForgotPasswordClicked();
    }
}
