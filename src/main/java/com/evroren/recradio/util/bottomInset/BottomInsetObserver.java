/*
 * Single callback that receives the new bottom inset as an int.
 */
package com.evroren.recradio.util.bottomInset;

public interface BottomInsetObserver {
    void onBottomInsetChanged(int bottomInset);
}
