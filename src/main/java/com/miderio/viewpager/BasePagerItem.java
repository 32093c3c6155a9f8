/*
 * Base for a pager page whose subclasses build and release its view; destroyView runs again at
 * finalization, possibly after destroyItem has already called it.
 */
package com.miderio.viewpager;

import android.view.View;
import android.view.ViewGroup;

public abstract class BasePagerItem {
    public String getTitle() {
        return toString();
    }

    public abstract View getView(ViewGroup viewGroup);

    public abstract void destroyView();

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        destroyView();
    }
}
