/*
 * Keeps one boolean, stored under is_reminder_set, in a private SharedPreferences file. It reads
 * false until it is first written.
 */
package com.velsator.gayatrichalisa.utils

import android.content.Context

class PreferenceManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES_NAME = "app_preferences"
        private const val KEY_IS_REMINDER_SET = "is_reminder_set"
    }

    fun getIsReminderSet(): Boolean {
        return preferences.getBoolean(KEY_IS_REMINDER_SET, false)
    }

    fun setIsReminderSet(isReminderSet: Boolean) {
        // apply writes to disk in the background, but a later get in the same process already sees
        // the new value.
        preferences.edit().putBoolean(KEY_IS_REMINDER_SET, isReminderSet).apply()
    }
}
