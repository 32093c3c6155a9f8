package com.evroren.recradio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Container of a collapsing header; screens size it to the header height.
 */
public class HeaderInterceptRelativeLayout extends RelativeLayout {

    public HeaderInterceptRelativeLayout(Context context) {
        super(context);
    }

    public HeaderInterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
