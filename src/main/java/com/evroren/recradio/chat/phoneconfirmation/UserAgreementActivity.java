/*
 * Hosts the user agreement screen: onCreate inflates the layout, binds the toolbar with
 * ButterKnife, installs it as the support action bar, makes three calls on that bar and then shows
 * a UserAgreementFragment. Selecting the home item is treated as a back press.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evroren.recradio.R;

public class UserAgreementActivity extends BaseActivity {

    public static final Companion companion = new Companion();
    @BindView
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_user_agreement);
        ButterKnife.bind(this);
        Toolbar toolbar = this.toolbar;
        // Relies on ButterKnife.bind above having filled the toolbar field, so these two calls
        // must stay in this order.
        getDelegate().setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar may return null, so each of the three calls below re-reads the bar
        // and checks it first.
        if (actionBar != null) {
            actionBar.m(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(R.drawable.ic_back);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.p();
        }

        // The fragment's companion is read but not used.
        UserAgreementFragment.Companion fragmentCompanion = UserAgreementFragment.companion;
        this.showFragment(new UserAgreementFragment());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button; after the back press the event still falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
    }
}
