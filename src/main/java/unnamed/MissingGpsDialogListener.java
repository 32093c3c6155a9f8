/*
 * Pressing any dialog button stores GT_DO_NOT_SHOW_MISSING_GPS as true in AppSettings.store; which
 * button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class MissingGpsDialogListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AppSettings.putBoolean(AppSettings.store, "GT_DO_NOT_SHOW_MISSING_GPS", true);
   }
}
