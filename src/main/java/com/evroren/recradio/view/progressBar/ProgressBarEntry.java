/*
 * One progress request, marking whether it blocks touches.
 */
package com.evroren.recradio.view.progressBar;

public class ProgressBarEntry {
    boolean mBlockTouch;

    public ProgressBarEntry(boolean blockTouch) {
        mBlockTouch = blockTouch;
    }
}
