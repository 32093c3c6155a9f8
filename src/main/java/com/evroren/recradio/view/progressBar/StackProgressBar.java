/*
 * Keeps one spinner visible while any progress request is still open. show adds an entry and
 * returns it as the handle for hide, and clear drops every entry. After each change the visibility
 * of both views is worked out again, and the touch blocker is shown only while some open entry
 * asked for blocking.
 */
package com.evroren.recradio.view.progressBar;

import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class StackProgressBar {

    private final List<ProgressBarEntry> mProgressBarListEntry;
    private final View mProgressBar;
    private final View mTouchBlocker;

    public StackProgressBar(View progressBar, View touchBlocker) {
        // The synchronized wrapper makes each single add, remove and clear call atomic.
        mProgressBarListEntry = Collections.synchronizedList(new LinkedList<>());
        mProgressBar = progressBar;
        mTouchBlocker = touchBlocker;
        // The list starts empty, so this first update hides both views.
        updateProgressBar();
    }

    public ProgressBarEntry show(boolean blockTouch){
        ProgressBarEntry progressBarEntry = new ProgressBarEntry(blockTouch);
        mProgressBarListEntry.add(progressBarEntry);
        updateProgressBar();
        return progressBarEntry;
    }

    public void hide(ProgressBarEntry entry){
        // ProgressBarEntry does not override equals, so this removes by identity, and hiding a
        // handle twice leaves the list as it is.
        mProgressBarListEntry.remove(entry);
        updateProgressBar();
    }

    public void clear(){
        mProgressBarListEntry.clear();
        updateProgressBar();
    }

    private void updateProgressBar(){
        boolean isVisible = mProgressBarListEntry.size() > 0;
        boolean blockTouch = false;
        // For entries [false, true] both views are shown, and once the true entry is hidden only
        // the spinner stays.
        for (ProgressBarEntry entry : mProgressBarListEntry){
            if(entry.mBlockTouch){
                blockTouch = true;
                break;
            }
        }
        mProgressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if(mTouchBlocker != null){
            mTouchBlocker.setVisibility(blockTouch ? View.VISIBLE : View.GONE);
        }
    }
}
