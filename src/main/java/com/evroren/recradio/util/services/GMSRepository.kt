package com.evroren.recradio.util.services

import android.content.Context

/**
 * Google services flavour of the store services. Their SDKs start on their own, so there is
 * nothing to set up here.
 */
class GMSRepository(context: Context)
