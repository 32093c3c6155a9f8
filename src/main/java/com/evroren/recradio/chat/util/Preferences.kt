/*
 * Keeps chat and account settings as key–value pairs in one SharedPreferences file, named after
 * the application package and private to the app. Every getter reads through getPreferences and
 * falls back to a default when the key was never written: an empty string for text, false for
 * flags and 0 for numbers. Every setter takes a fresh editor from getEditor and saves with apply.
 * apply updates the in-memory values at once and writes to disk in the background, so a getter
 * called right after a setter already sees the new value.
 */
package com.evroren.recradio.chat.util

import android.content.Context
import android.content.SharedPreferences

class Preferences {
    companion object {
        /**
         * These strings are the stored keys; changing one makes values already saved under the old
         * key unreadable, and the getters then return their defaults.
         */
        private const val DEVICE_CODE_PREF = "device_code_pref"
        private const val CLIENT_MESSAGE_ID_PREF = "client_message_id_pref"
        private const val CLIENT_MESSAGE_ID_INDEX_PREF = "client_message_id_index_pref"
        private const val LAST_MESSAGE_ID_PREF = "last_message_id_pref"
        private const val LAST_AD_TIME_PREF = "last_ad_time_pref"
        private const val PREROLL_INTERVAL_PREF = "preroll_interval_pref"
        private const val FIRST_MIDROLL_INTERVAL_PREF = "first_midroll_interval_pref"
        private const val OTHER_MIDROLL_INTERVAL_PREF = "other_midroll_interval_pref"
        private const val SHOW_ADS_PREF = "show_ads_pref"
        private const val SHOW_PREROLL_PREF = "show_preroll_pref"
        private const val SHOW_DTFM_PREF = "show_dtfm_pref"
        private const val SHOW_MIDROLL_PREF = "show_midroll_pref"
        private const val PHONE_PREF = "phone_pref"
        private const val PLAYER_ID_PREF = "player_id_pref"
        private const val TEMP_NAME_PREF = "temp_name_pref"
        private const val TEMP_PHONE_PREF = "temp_phone_pref"
        private const val IS_PHONE_CONFIRMED = "IS_PHONE_CONFIRMED"
        private const val AUDIO_PERMISSION_ASKED_PREF = "audio_permission_asked_pref"
        private const val IS_NEED_SHOW_POPUP_CONFIRM_PHONE = "IS_NEED_SHOW_POPUP_CONFIRM_PHONE"

        private fun getEditor(context: Context): SharedPreferences.Editor {
            return getPreferences(context).edit()
        }

        /**
         * Synchronized on the companion object, so concurrent callers obtain the preferences one
         * at a time.
         */
        @Synchronized
        private fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }

        fun setDeviceCode(context: Context, deviceCode: String) {
            getEditor(context).putString(DEVICE_CODE_PREF, deviceCode).apply()
        }

        fun getDeviceCode(context: Context): String? {
            // Returns an empty string, not null, when no device code was saved, so callers test
            // for emptiness.
            return getPreferences(context).getString(DEVICE_CODE_PREF, "")
        }

        fun getAudioPermissionAsked(context: Context): Boolean {
            return getPreferences(context).getBoolean(AUDIO_PERMISSION_ASKED_PREF, false)
        }

        fun setAudioPermissionAsked(context: Context, asked: Boolean) {
            getEditor(context)
                .putBoolean(AUDIO_PERMISSION_ASKED_PREF, asked)
                .apply()
        }


        /**
         * The client id is stored under the CLIENT_MESSAGE_ID_PREF key, which no other accessor
         * here uses.
         */
        fun getClientId(context: Context): String? {
            return getPreferences(context).getString(CLIENT_MESSAGE_ID_PREF, "")
        }

        fun getClientMessageIdIndex(context: Context): Int {
            return getPreferences(context).getInt(CLIENT_MESSAGE_ID_INDEX_PREF, 0)
        }

        /**
         * Defaults to 0 when nothing was saved, so a missing value cannot be told apart from a
         * saved 0.
         */
        fun getLastMessageId(context: Context): Long {
            return getPreferences(context).getLong(LAST_MESSAGE_ID_PREF, 0)
        }

        /**
         * Saved with apply, so a following getClientMessageIdIndex returns the new index even
         * before it reaches disk.
         */
        fun setClientMessageIdIndex(context: Context, index: Int) {
            getEditor(context)
                .putInt(CLIENT_MESSAGE_ID_INDEX_PREF, index)
                .apply()
        }

        fun setClientId(context: Context, clientId: String) {
            getEditor(context)
                .putString(CLIENT_MESSAGE_ID_PREF, clientId)
                .apply()
        }

        fun setLastMessageId(context: Context, id: Long) {
            getEditor(context)
                .putLong(LAST_MESSAGE_ID_PREF, id)
                .apply()
        }

        fun getPhone(context: Context): String? {
            return getPreferences(context).getString(PHONE_PREF, "")
        }

        fun setPhone(context: Context, phone: String) {
            getEditor(context)
                .putString(PHONE_PREF, phone)
                .apply()
        }

        fun getPlayerId(context: Context): String? {
            return getPreferences(context).getString(PLAYER_ID_PREF, "")
        }

        fun setPlayerId(context: Context, playerId: String) {
            getEditor(context)
                .putString(PLAYER_ID_PREF, playerId)
                .apply()
        }

        fun getTempName(context: Context): String? {
            return getPreferences(context).getString(TEMP_NAME_PREF, "")
        }

        fun setTempName(context: Context, name: String) {
            getEditor(context)
                .putString(TEMP_NAME_PREF, name)
                .apply()
        }

        /**
         * The stored key is the upper-case string IS_PHONE_CONFIRMED; the value stays false until
         * setPhoneConfirmed stores true.
         */
        fun isPhoneConfirmed(context: Context): Boolean {
            return getPreferences(context).getBoolean(IS_PHONE_CONFIRMED, false)
        }

        fun setPhoneConfirmed(context: Context, phoneConfirmed: Boolean) {
            getEditor(context)
                .putBoolean(IS_PHONE_CONFIRMED, phoneConfirmed)
                .apply()
        }

        /**
         * Returns false when the flag was never set; setNeedShowPopUpSuccessConfirmPhone writes
         * the value read here.
         */
        fun isNeedShowPopUpSuccessConfirmPhone(context: Context): Boolean {
            return getPreferences(context).getBoolean(IS_NEED_SHOW_POPUP_CONFIRM_PHONE, false)
        }

        fun setNeedShowPopUpSuccessConfirmPhone(context: Context, isNeed: Boolean) {
            getEditor(context)
                .putBoolean(IS_NEED_SHOW_POPUP_CONFIRM_PHONE, isNeed)
                .apply()
        }

    }
}
