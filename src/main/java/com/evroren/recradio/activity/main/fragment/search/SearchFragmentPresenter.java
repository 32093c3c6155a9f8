/*
 * A search presenter that relies wholly on the inherited collapsing-fragment behaviour.
 */
package com.evroren.recradio.activity.main.fragment.search;

public class SearchFragmentPresenter extends SearchFragmentContract.Presenter {

}
