/*
 * Implements the in-app purchasing listener interface; its body declares no members.
 */
package unnamed;

import com.amazon.device.iap.PurchasingListener;

public final class IapPurchaseListener
    implements PurchasingListener
{
}
