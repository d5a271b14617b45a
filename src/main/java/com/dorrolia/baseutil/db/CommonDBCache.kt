package com.dorrolia.baseutil.db

import android.content.Context
import android.content.SharedPreferences

/**
 * Small values kept across launches in SharedPreferences. Each key is the text of a string
 * resource, so a resource id names one entry. Storing null removes the entry.
 */
object CommonDBCache {

    private lateinit var context: Context
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        prefs = this.context.getSharedPreferences("common_db_cache", Context.MODE_PRIVATE)
    }

    private fun key(resId: Int): String = context.getString(resId)

    fun put(resId: Int, value: Any?) {
        val editor = prefs.edit()
        val key = key(resId)
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getBoolean(resId: Int, def: Boolean): Boolean = prefs.getBoolean(key(resId), def)

    fun getInt(resId: Int, def: Int): Int = prefs.getInt(key(resId), def)

    fun getLong(resId: Int, def: Long): Long = prefs.getLong(key(resId), def)

    @JvmOverloads
    fun getString(resId: Int, def: String? = null): String? = prefs.getString(key(resId), def)

    /** An entry under a plain text key (the network cache), written with the time of writing. */
    fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).putInt("$key#time", (System.currentTimeMillis() / 1000).toInt()).apply()
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    /** When put(key, value) last wrote the entry, in epoch seconds; 0 if never. */
    fun getCacheUpdateTime(key: String): Int = prefs.getInt("$key#time", 0)
}
