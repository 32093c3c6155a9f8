/*
 * Declares only the Binder descriptor string that identifies this callback interface in IPC
 * transactions.
 */
package unnamed;

import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface
{
   public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}
