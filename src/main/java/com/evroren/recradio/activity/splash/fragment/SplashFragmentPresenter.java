/*
 * Concrete splash fragment presenter with no behavior beyond its contract.
 */
package com.evroren.recradio.activity.splash.fragment;

public class SplashFragmentPresenter extends SplashFragmentContract.Presenter {
}
