/*
 * Shows a row of page dots. setPageNumber rebuilds one inflated item per page and keeps each
 * item's CircleView. setCurPage then makes the dot at one index white and dims the rest. Because
 * setCurPage only walks the dots that already exist, setPageNumber has to be called first.
 */
package com.evroren.recradio.view.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evroren.recradio.R;
import com.miderio.circleview.CircleView;

import java.util.ArrayList;
import java.util.List;

public class PaginatorView extends LinearLayout {
    List<View> pages = new ArrayList<>();
    List<CircleView> circles = new ArrayList<>();
    /**
     * Both colors are resolved once in init and reused by every setCurPage call.
     */
    int white;
    int whiteAlpha40;

    public PaginatorView(Context context) {
        super(context);
        init(context);
    }

    public PaginatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaginatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PaginatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        white = context.getResources().getColor(R.color.white);
        whiteAlpha40 = context.getResources().getColor(R.color.whiteAlpha40);
    }

    public void setPageNumber(int pageNumber) {
        // Clearing the views and both lists makes a repeat call replace the dots instead of adding
        // to them, and a count of zero or less leaves the row empty.
        removeAllViews();
        pages.clear();
        circles.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (int i = 0; i < pageNumber; i++) {
            // With a null parent, the item root's layout attributes are not applied, and addView
            // gives it LinearLayout's default layout params.
            View view = inflater.inflate(R.layout.paginator_item, null);
            addView(view);
            pages.add(view);
            CircleView circle = view.findViewById(R.id.circle);
            // Adding to pages and circles in the same order keeps a dot's index equal to its page
            // number.
            circles.add(circle);
        }
    }

    /**
     * With three dots and curPage 1, dots 0 and 2 are dimmed and dot 1 is white, while an index
     * outside the range, such as -1, dims them all.
     */
    public void setCurPage(int curPage) {
        for (int i = 0; i < circles.size(); i++) {
            CircleView circle = circles.get(i);
            if (i == curPage) {
                circle.setColor(white);
            } else {
                circle.setColor(whiteAlpha40);
            }
        }
    }
}
