/*
 * Splash screen fragment whose view is built by BaseFragment. getLayout supplies the
 * fragment_splash layout id and createPresenter supplies a presenter with no behavior of its own.
 * newInstance sets no arguments, and onCreateView only delegates to the base class, so the screen
 * is the static layout.
 */
package com.evroren.recradio.activity.splash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.R;
import com.evroren.recradio.common.BaseFragment;

public class SplashFragment extends BaseFragment<SplashFragmentPresenter>
        implements SplashFragmentContract.View {

    public static SplashFragment newInstance() {
        SplashFragment splashFragment = new SplashFragment();
        return splashFragment;
    }

    @Override
    public SplashFragmentPresenter createPresenter() {
        return new SplashFragmentPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_splash;
    }
}
