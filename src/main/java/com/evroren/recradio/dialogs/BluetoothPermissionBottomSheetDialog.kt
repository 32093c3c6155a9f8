/*
 * Bottom sheet dialog with no members beyond those of BaseBottomSheetDialog.
 */
package com.evroren.recradio.dialogs

import com.evroren.recradio.dialogs.BaseBottomSheetDialog

class BluetoothPermissionBottomSheetDialog : BaseBottomSheetDialog()
