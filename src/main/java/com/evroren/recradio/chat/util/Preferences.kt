/*
 * Offers static getters and setters over a single private SharedPreferences file named after the
 * app package. Each getter and setter pair shares one key constant. Getters fall back to an empty
 * string, 0 or false when a key is unset. Setters use apply, so the disk write happens in the
 * background while later reads in the same process already see the new value.
 */
package com.evroren.recradio.chat.util

import android.content.Context
import android.content.SharedPreferences

class Preferences {
    companion object {
        /**
         * These key strings are what is stored on the device; renaming one orphans values saved
         * under the old key.
         */
        private const val TEMP_NAME_PREF = "temp_name_pref"
        private const val TEMP_PHONE_PREF = "temp_phone_pref"
        private const val DEVICE_CODE_PREF = "device_code_pref"
        private const val PLAYER_ID_PREF = "player_id_pref"
        private const val CLIENT_MESSAGE_ID_PREF = "client_message_id_pref"
        private const val CLIENT__MESSAGE_ID_INDEX_PREF = "client_message_id_index_pref"
        private const val LAST_MESSAGE_ID_PREF = "last_message_id_pref"
        private const val LAST_AD_TIME_PREF = "last_ad_time_pref"
        private const val AUDIO_PERMISSION_ASKED_PREF = "audio_permission_asked_pref"
        private const val PHONE_PREF = "phone_pref"
        private const val SHOW_DTFM_PREF = "show_dtfm_pref"
        private const val SHOW_ADS_PREF = "show_ads_pref"
        private const val SHOW_PREROLL_PREF = "show_preroll_pref"
        private const val SHOW_MIDROLL_PREF = "show_midroll_pref"
        private const val PREROLL_INTERVAL_PREF = "preroll_interval_pref"
        private const val FIRST_MIDROLL_INTERVAL_PREF = "first_midroll_interval_pref"
        private const val OTHER_MIDROLL_INTERVAL_PREF = "other_midroll_interval_pref"
        private const val IS_NEED_SHOW_POPUP_CONFIRM_PHONE = "IS_NEED_SHOW_POPUP_CONFIRM_PHONE"
        private const val IS_PHONE_CONFIRMED = "IS_PHONE_CONFIRMED"

        /**
         * Each setter gets a fresh editor and applies only its own key, so one setter never
         * commits another setter's pending changes.
         */
        private fun getEditor(context: Context): SharedPreferences.Editor {
            return getPreferences(context).edit()
        }

        /**
         * The lock is held on the companion object, so concurrent callers resolve the preferences
         * file one at a time.
         */
        @Synchronized
        private fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }

        fun getAudioPermissionAsked(context: Context): Boolean {
            return getPreferences(context).getBoolean(AUDIO_PERMISSION_ASKED_PREF, false)
        }

        fun getClientId(context: Context): String? {
            // The value is read from CLIENT_MESSAGE_ID_PREF, the same key setClientId writes. An
            // unset value returns as an empty string, not null.
            return getPreferences(context).getString(CLIENT_MESSAGE_ID_PREF, "")
        }

        fun getClientMessageIdIndex(context: Context): Int {
            // The index defaults to 0 until setClientMessageIdIndex has stored a value.
            return getPreferences(context).getInt(CLIENT__MESSAGE_ID_INDEX_PREF, 0)
        }

        fun getLastMessageId(context: Context): Long {
            // Before setLastMessageId is first called, this returns 0.
            return getPreferences(context).getLong(LAST_MESSAGE_ID_PREF, 0)
        }

        fun getPhone(context: Context): String? {
            return getPreferences(context).getString(PHONE_PREF, "")
        }

        fun getPlayerId(context: Context): String? {
            return getPreferences(context).getString(PLAYER_ID_PREF, "")
        }

        fun getTempName(context: Context): String? {
            return getPreferences(context).getString(TEMP_NAME_PREF, "")
        }

        fun isPhoneConfirmed(context: Context): Boolean {
            return getPreferences(context).getBoolean(IS_PHONE_CONFIRMED, false)
        }

        fun setNeedShowPopUpSuccessConfirmPhone(context: Context, isNeedShow: Boolean) {
            // This writes the flag that isNeedShowPopUpSuccessConfirmPhone reads, which defaults
            // to false.
            getEditor(context).putBoolean(IS_NEED_SHOW_POPUP_CONFIRM_PHONE, isNeedShow).apply()
        }

        fun isNeedShowPopUpSuccessConfirmPhone(context: Context): Boolean {
            return getPreferences(context).getBoolean(IS_NEED_SHOW_POPUP_CONFIRM_PHONE, false)
        }

        fun setAudioPermissionAsked(context: Context, asked: Boolean) {
            getEditor(context).putBoolean(AUDIO_PERMISSION_ASKED_PREF, asked).apply()
        }

        fun setClientId(context: Context, clientId: String) {
            getEditor(context).putString(CLIENT_MESSAGE_ID_PREF, clientId).apply()
        }

        fun setClientMessageIdIndex(context: Context, index: Int) {
            getEditor(context).putInt(CLIENT__MESSAGE_ID_INDEX_PREF, index).apply()
        }

        fun setLastMessageId(context: Context, messageId: Long) {
            getEditor(context).putLong(LAST_MESSAGE_ID_PREF, messageId).apply()
        }

        fun setPhone(context: Context, phone: String) {
            getEditor(context).putString(PHONE_PREF, phone).apply()
        }

        /**
         * A profile without the flag (null) counts as not confirmed.
         */
        fun setPhoneConfirmed(context: Context, isConfirmed: Boolean?) {
            // For example, true stores true, while false and null both store false.
            getEditor(context).putBoolean(IS_PHONE_CONFIRMED, isConfirmed == true).apply()
        }

        fun setPlayerId(context: Context, playerId: String) {
            getEditor(context).putString(PLAYER_ID_PREF, playerId).apply()
        }

        fun setTempName(context: Context, name: String) {
            getEditor(context).putString(TEMP_NAME_PREF, name).apply()
        }
    }
}
