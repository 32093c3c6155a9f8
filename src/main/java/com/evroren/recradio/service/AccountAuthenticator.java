/*
 * Answers Android account-manager callbacks. Only addAccount builds a result: a Bundle that holds
 * the caller's options plus an Intent aimed at this class. The Intent carries the account type and
 * the authenticator response. Every other callback except getAuthToken returns null. The
 * constructor passes null to the superclass as its context.
 */
package com.evroren.recradio.service;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;

public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Called when a new Account should be added to the system.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String type, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        Intent intent = new Intent(null, AccountAuthenticator.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, type);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        Bundle bundle = new Bundle();
        // Options are copied first, so the KEY_INTENT entry added afterwards replaces any entry
        // with the same key in the options.
        if (null != options) {
            bundle.putAll(options);
        }
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType) {
        // not implemented
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) throws NetworkErrorException {
        // not implemented
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String authTokenType, Bundle bundle) throws NetworkErrorException {
        Bundle result = new Bundle();
        // Always fails with a NullPointerException
        throw null;
    }

    @Override
    public String getAuthTokenLabel(String s) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) throws NetworkErrorException {
        //unimplemented
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) throws NetworkErrorException {
        return null;
    }

    /**
     * Protected, so instances come only from this class, its subclasses or its package.
     */
    protected AccountAuthenticator() {
        super(null);
    }

}
