/*
 * An empty public class in the views package with no fields or methods.
 */
package com.evroren.recradio.views.bottomnavigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;

public class AHBottomNavigationItem {

    private String title = "";
    /**
     * Direct color value, returned by getColor only while colorRes is 0; gray until a constructor
     * or setter replaces it.
     */
    private int color = Color.GRAY;
    private boolean customDrawable = false;

    /**
     * Resource ids use 0 to mean not set, which is why each getter tests against 0 before
     * resolving.
     */
    @StringRes
    private int titleRes = 0;
    @DrawableRes
    private int drawableRes = 0;
    @ColorRes
    private int colorRes = 0;

    private Drawable drawable;
    private Drawable activeDrawable;
    private Drawable inactiveDrawable;

    /**
     * All three arguments are resource ids, resolved later against whatever Context is passed to
     * the getters.
     */
    public AHBottomNavigationItem(@StringRes int title, @DrawableRes int icon, @ColorRes int color) {
        this.titleRes = title;
        this.drawableRes = icon;
        this.colorRes = color;
    }

    public AHBottomNavigationItem(String title, @DrawableRes int icon) {
        this.title = title;
        this.drawableRes = icon;
    }

    @Deprecated
    public AHBottomNavigationItem(String title, @DrawableRes int drawable, @ColorRes int color) {
        this.title = title;
        this.drawableRes = drawable;
        this.color = color;
    }

    public AHBottomNavigationItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public AHBottomNavigationItem(String title, Drawable drawable, @ColorInt int color) {
        this.title = title;
        this.drawable = drawable;
        this.color = color;
    }

    /**
     * Only constructor that sets customDrawable, so withCustom() is true only for items built
     * here; getDrawable still returns null for them unless a drawable is set later.
     */
    public AHBottomNavigationItem(String title, Drawable activeDrawable, Drawable inactiveDrawable) {
        this.title = title;
        this.activeDrawable = activeDrawable;
        this.inactiveDrawable = inactiveDrawable;
        customDrawable = true;
    }

    public String getTitle(Context context) {
        String title;
        if (titleRes != 0) {
            title = context.getString(titleRes);
        } else {
            title = this.title;
        }

        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        this.titleRes = 0;
    }

    public void setTitle(@StringRes int titleRes) {
        this.titleRes = titleRes;
        this.title = "";
    }

    public int getColor(Context context) {
        int color;
        if (colorRes != 0) {
            // ContextCompat.getColor throws Resources.NotFoundException if the id does not exist.
            color = ContextCompat.getColor(context, colorRes);
        } else {
            color = this.color;
        }
        return color;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        this.colorRes = 0;
    }

    public void setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
        // Clearing color means a later setColorRes(0) makes getColor return 0 rather than the gray
        // default.
        this.color = 0;
    }

    public Drawable getActiveDrawable() {
        return activeDrawable;
    }

    public Drawable getInactiveDrawable() {
        return inactiveDrawable;
    }

    public Drawable getDrawable(Context context) {
        Drawable icon;
        if (drawableRes != 0) {
            // AppCompatResources can also load vector drawables on older platforms; if it throws
            // NotFoundException the id is retried through ContextCompat, which throws the same
            // exception when the id really is missing.
            try {
                icon = AppCompatResources.getDrawable(context, drawableRes);
            } catch (Resources.NotFoundException e) {
                icon = ContextCompat.getDrawable(context, drawableRes);
            }
        } else {
            icon = drawable;
        }

        return icon;
    }

    public boolean withCustom() {
        return this.customDrawable;
    }

    public void setDrawable(@DrawableRes int drawable) {
        this.drawableRes = drawable;
        this.drawable = null;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.drawableRes = 0;
    }

    public void setActiveDrawable(Drawable drawable) {
        this.activeDrawable = drawable;
    }

    public void setInactiveDrawable(Drawable drawable) {
        this.inactiveDrawable = drawable;
    }
}
