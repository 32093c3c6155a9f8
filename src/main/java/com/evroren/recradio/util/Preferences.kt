/*
 * Keeps app settings in one private SharedPreferences file named after the package, with a typed
 * setter and getter for each key in the companion object. Each setter opens its own editor and
 * calls apply(). The value can then be read in the same process at once, while the disk write
 * happens in the background. Each getter has its own default for a key that was never written, and
 * these defaults set first-run behaviour: ads, DTFM and preroll on, midroll off, and fixed
 * millisecond intervals. The keys hold messaging ids, player and device codes, phone and temporary
 * name values, and ad scheduling state.
 */
package com.evroren.recradio.util

import android.content.Context
import android.content.SharedPreferences
import com.evroren.recradio.ad.AdController
import java.util.concurrent.TimeUnit

class Preferences {

    companion object {

        /**
         * Each call looks the file up again by name, and the platform returns the same cached
         * instance for that name, so these repeated lookups are cheap.
         */
        private fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }

        /**
         * Each setter gets a new Editor and applies only its own key. Saving several values means
         * one apply() for each of them.
         */
        private fun getEditor(context: Context): SharedPreferences.Editor {
            return getPreferences(context).edit()
        }

        private val CLIENT_MESSAGE_ID_PREF = "client_message_id_pref"
        fun setClientId(context: Context, clientId: String) {
            getEditor(context).putString(CLIENT_MESSAGE_ID_PREF, clientId).apply()
        }

        fun getClientId(context: Context): String {
            // Gives an empty string until setClientId has run. The result is used as non-null,
            // which holds because both the default and every stored value are non-null strings.
            return getPreferences(context).getString(CLIENT_MESSAGE_ID_PREF, "")
        }

        private val CLIENT_MESSAGE_ID_INDEX_PREF = "client_message_id_index_pref"
        fun setClientMessageIdIndex(context: Context, index: Int) {
            getEditor(context).putInt(CLIENT_MESSAGE_ID_INDEX_PREF, index).apply()
        }

        fun getClientMessageIdIndex(context: Context): Int {
            // Reads as 0 until an index has been stored.
            return getPreferences(context).getInt(CLIENT_MESSAGE_ID_INDEX_PREF, 0)
        }

        private val PLAYER_ID_PREF = "player_id_pref"
        fun setPlayerId(context: Context, playerId: String) {
            getEditor(context).putString(PLAYER_ID_PREF, playerId).apply()
        }

        /**
         * Declared nullable, but since the default is an empty string, callers see "" rather than
         * null when nothing is stored.
         */
        fun getPlayerId(context: Context): String? {
            return getPreferences(context).getString(PLAYER_ID_PREF, "")
        }

        private val DEVICE_CODE_PREF = "device_code_pref"
        fun setDeviceCode(context: Context, deviceCode: String) {
            getEditor(context).putString(DEVICE_CODE_PREF, deviceCode).apply()
        }

        fun getDeviceCode(context: Context): String? {
            return getPreferences(context).getString(DEVICE_CODE_PREF, "")
        }

        private val PHONE_PREF = "phone_pref"
        fun setPhone(context: Context, phone: String) {
            getEditor(context).putString(PHONE_PREF, phone).apply()
        }

        fun getPhone(context: Context): String? {
            return getPreferences(context).getString(PHONE_PREF, "")
        }

        private val AUDIO_PERMISSION_ASKED_PREF = "audio_permission_asked_pref"
        fun setAudioPermissionAsked(context: Context, asked: Boolean) {
            getEditor(context).putBoolean(AUDIO_PERMISSION_ASKED_PREF, asked).apply()
        }

        fun getAudioPermissionAsked(context: Context): Boolean {
            return getPreferences(context).getBoolean(AUDIO_PERMISSION_ASKED_PREF, false)
        }

        private val LAST_MESSAGE_ID_PREF = "last_message_id_pref"
        fun setLastMessageId(context: Context, id: Long) {
            getEditor(context).putLong(LAST_MESSAGE_ID_PREF, id).apply()
        }

        fun getLastMessageId(context: Context): Long {
            // 0L means no message id has been recorded yet.
            return getPreferences(context).getLong(LAST_MESSAGE_ID_PREF, 0L)
        }

        private val TEMP_PHONE_PREF = "temp_phone_pref"
        fun setTempPhone(context: Context, phone: String) {
            getEditor(context).putString(TEMP_PHONE_PREF, phone).apply()
        }

        fun getTempPhone(context: Context): String? {
            // The temporary phone and name are kept under their own keys, apart from PHONE_PREF,
            // so setting them leaves the main phone value untouched.
            return getPreferences(context).getString(TEMP_PHONE_PREF, "")
        }

        private val TEMP_NAME_PREF = "temp_name_pref"
        fun setTempName(context: Context, name: String) {
            getEditor(context).putString(TEMP_NAME_PREF, name).apply()
        }

        fun getTempName(context: Context): String? {
            return getPreferences(context).getString(TEMP_NAME_PREF, "")
        }

        private val FIRST_MIDROLL_INTERVAL_PREF = "first_midroll_interval_pref"
        fun setFirstMidrollInterval(context: Context, interval: Long) {
            getEditor(context).putLong(FIRST_MIDROLL_INTERVAL_PREF, interval).apply()
        }

        fun getFirstMidrollInterval(context: Context): Long {
            // Defaults are in milliseconds: TimeUnit.SECONDS.toMillis(5) is 5000. Values given to
            // the setter are read back unchanged, so they should be in the same unit.
            return getPreferences(context).getLong(FIRST_MIDROLL_INTERVAL_PREF, TimeUnit.SECONDS.toMillis(5))
        }

        private val OTHER_MIDROLL_INTERVAL_PREF = "other_midroll_interval_pref"
        fun setOtherMidrollInterval(context: Context, interval: Long) {
            getEditor(context).putLong(OTHER_MIDROLL_INTERVAL_PREF, interval).apply()
        }

        fun getOtherMidrollInterval(context: Context): Long {
            // Defaults to 20000 ms when unset.
            return getPreferences(context).getLong(OTHER_MIDROLL_INTERVAL_PREF, TimeUnit.SECONDS.toMillis(20))
        }

        private val PREROLL_INTERVAL_PREF = "preroll_interval_pref"
        fun setPrerollInterval(context: Context, interval: Long) {
            getEditor(context).putLong(PREROLL_INTERVAL_PREF, interval).apply()
        }

        fun getPrerollInterval(context: Context): Long {
            // Defaults to 30000 ms when unset.
            return getPreferences(context).getLong(PREROLL_INTERVAL_PREF, TimeUnit.SECONDS.toMillis(30))
        }

        private val SHOW_ADS_PREF = "show_ads_pref"
        fun setShowAds(context: Context, show: Boolean) {
            getEditor(context).putBoolean(SHOW_ADS_PREF, show).apply()
        }

        fun getShowAds(context: Context): Boolean {
            // Ads are shown unless this has been set to false.
            return getPreferences(context).getBoolean(SHOW_ADS_PREF, true)
        }

        private val SHOW_DTFM_PREF = "show_dtfm_pref"
        fun setShowDtfm(context: Context, show: Boolean) {
            getEditor(context).putBoolean(SHOW_DTFM_PREF, show).apply()
        }

        fun getShowDtfm(context: Context): Boolean {
            // Defaults to true, as do the ads and preroll flags.
            return getPreferences(context).getBoolean(SHOW_DTFM_PREF, true)
        }

        private val SHOW_PREROLL_PREF = "show_preroll_pref"
        fun setShowPreroll(context: Context, show: Boolean) {
            getEditor(context).putBoolean(SHOW_PREROLL_PREF, show).apply()
        }

        fun getShowPreroll(context: Context): Boolean {
            return getPreferences(context).getBoolean(SHOW_PREROLL_PREF, true)
        }

        private val SHOW_MIDROLL_PREF = "show_midroll_pref"
        fun setShowMidroll(context: Context, show: Boolean) {
            getEditor(context).putBoolean(SHOW_MIDROLL_PREF, show).apply()
        }

        fun getShowMidroll(context: Context): Boolean {
            // Midroll is the only ad flag here that defaults to false, so midrolls stay off until
            // this is set to true.
            return getPreferences(context).getBoolean(SHOW_MIDROLL_PREF, false)
        }

        private val FIRST_LAUNCH_AD_INTERVAL_PREF = "first_launch_ad_interval_pref"
        fun setFirstLaunchAdInterval(context: Context, interval: Long) {
            getEditor(context).putLong(FIRST_LAUNCH_AD_INTERVAL_PREF, interval).apply()
        }

        fun getFirstLaunchAdInterval(context: Context): Long {
            // Reads as 0 when never stored.
            return getPreferences(context).getLong(FIRST_LAUNCH_AD_INTERVAL_PREF, 0)
        }

        private val LAST_AD_TIME_PREF = "last_ad_time_pref"
        fun setLastAdTime(context: Context, time: Long) {
            getEditor(context).putLong(LAST_AD_TIME_PREF, time).apply()
        }

        /**
         * 0 means no ad time has been recorded.
         */
        fun getLastAdTime(context: Context): Long {
            return getPreferences(context)
                    .getLong(LAST_AD_TIME_PREF, 0)
        }

        private val AD_PROVIDERS_PREF = "ad_providers_pref"

        fun setAdProviderSet(context: Context, provides: Set<String>) {
            // The stored set must not be changed after it is read back through getAdProviderSet.
            // Pass a new set here to replace it.
            getEditor(context).putStringSet(AD_PROVIDERS_PREF, provides).apply()
        }

        fun getAdProviderSet(context: Context): Set<String> {
            // Falls back to the PELRORIO and DIGITALBOX provider names only when the key is
            // missing. A set that was stored empty comes back empty.
            return getPreferences(context).getStringSet(AD_PROVIDERS_PREF,
                    setOf(AdController.AdProvider.PELRORIO.provideName,
                            AdController.AdProvider.DIGITALBOX.provideName))
        }
    }
}
