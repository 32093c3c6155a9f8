/*
 * Contract for receiving touch events, deciding interception and switching touch handling on or
 * off.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchHandler {
    void onTouchEvent(MotionEvent motionEvent);

    boolean onInterceptTouchEvent(MotionEvent motionEvent);

    void setTouchEnabled(boolean z);
}
