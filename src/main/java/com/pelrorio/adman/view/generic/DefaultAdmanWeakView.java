/*
 * Passes an Activity to the base view and gives it a view bundle factory, which defaults to
 * DefaultAdmanViewBindFactory.
 */
package com.pelrorio.adman.view.generic;

import android.app.Activity;

import com.pelrorio.adman.view.IAdmanViewBundleFactory;
import com.pelrorio.adman.view.core.BaseAdmanWeakView;

public class DefaultAdmanWeakView extends BaseAdmanWeakView {
    public final static String ID = DefaultAdmanWeakView.class.getSimpleName();
    /**
     * Public and non-final, so callers can swap the factory; factory() returns whatever is
     * assigned when it is called.
     */
    public IAdmanViewBundleFactory factory = new DefaultAdmanViewBindFactory();

    public DefaultAdmanWeakView(Activity activity) {
        super(activity);
    }

    @Override
    public IAdmanViewBundleFactory factory() {
        return this.factory;
    }
}
