package com.evroren.recradio.dialogs

import unnamed.BaseBottomSheetDialog

/**
 * Adds nothing to BaseBottomSheetDialog, but gives this dialog its own type.
 */
class BluetoothPermissionBottomSheetDialog : BaseBottomSheetDialog()
