/*
 * Every MVP activity is set up in onCreate: content view, show transition, inset listener, then
 * the presenter from PresenterViewModel, which is told onCreate. The presenter then follows the
 * lifecycle: it is bound to the view in onStart, given onStop and unbound in onStop, and given
 * onDestroy last. Subclasses must implement getLayout and createPresenter and may override the two
 * transition hooks.
 */
package com.evroren.recradio.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.MvpView;
import com.evroren.recradio.mvp.PresenterViewModel;
import com.evroren.recradio.util.InsetsHelper;

/**
 * Base of the MVP activities: it shows getLayout, keeps the presenter in a PresenterViewModel and
 * binds it while the activity is started.
 */
public abstract class BaseActivity<T extends BaseActivityPresenter> extends AppCompatActivity implements MvpView {

    protected T presenter;

    public abstract T createPresenter();

    public abstract int getLayout();

    protected void overrideShowTransition() {
    }

    protected void overrideHideTransition() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        overrideShowTransition();
        // The listener sits on the content root, so each inset change reaches applyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content),
                (view, insets) -> applyWindowInsets(this, view, insets));
        // ViewModelProvider returns the same PresenterViewModel to the activity after a
        // configuration change, which is why the presenter is looked up there.
        presenter = (T) new ViewModelProvider(this).get(PresenterViewModel.class).getPresenter(this);
        presenter.onCreate(this);
    }

    /**
     * Bound in onStart, so actions that the presenter queues in onCreate reach a view that the
     * subclass's onCreate has finished.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        super.onStart();
        presenter.bindView(this);
    }

    @Override
    protected void onStop() {
        // onStop runs while the view is still bound, so the presenter can still reach it.
        presenter.onStop();
        presenter.unbindView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish because Android applies a pending transition only when it is
        // set right after finish.
        overrideHideTransition();
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Publishes the system bar heights to InsetsHelper, where fragments read them.
     */
    public static WindowInsetsCompat applyWindowInsets(BaseActivity activity, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        InsetsHelper.updateInsets(bars.top, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
