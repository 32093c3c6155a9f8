/*
 * Stand-in for Google Play Billing (see BillingClient.java): a purchase. The stand-in client never
 * makes one; only a test's own call can.
 */
package com.android.billingclient.api;

public class Purchase {
    private final String purchaseToken;

    public Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
