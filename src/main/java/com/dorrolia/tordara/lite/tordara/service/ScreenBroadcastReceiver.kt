/*
 * Turns system screen broadcasts into calls on one ScreenStateListener. start stores the listener,
 * registers the inner receiver for screen on, screen off, user present and close-system-dialogs,
 * then at once reports the present screen state from PowerManager. The inner receiver reads the
 * listener field on each broadcast. release unregisters that same receiver instance, so start must
 * run before release.
 */
package com.dorrolia.tordara.lite.tordara.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.text.TextUtils
import app.tordara.list2.ScreenStateListener
import com.dorrolia.baseutil.log.FMLog

/**
 * Bridges screen broadcasts to a ScreenStateListener: screen on, screen off, home key and unlock.
 */
class ScreenBroadcastReceiver(private val mContext: Context) {


    /**
     * One receiver instance is kept for the object's life, so unregisterReceiver gets the exact
     * object that was registered.
     */
    private var screenReceiver: ScreenOnBroadcastReceiver = ScreenOnBroadcastReceiver()
    private var screenListener: ScreenStateListener? = null

    fun release() {
        unregisterScreenReceiver()
    }


    /**
     * Screen broadcasts only arrive on a change, so this reports the state once at start; any
     * exception from the power service is printed and swallowed.
     */
    private fun notifyScreenState() {
        val pm = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        try {
            if (pm.isScreenOn) {
                screenListener?.onScreenOn()
            } else {
                screenListener?.onScreenOff()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun registerScreenReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        }
        mContext.registerReceiver(screenReceiver, filter)
    }


    fun start(listener: ScreenStateListener) {
        screenListener = listener
        registerScreenReceiver()
        notifyScreenState()
    }

    private fun unregisterScreenReceiver() {
        mContext.unregisterReceiver(screenReceiver)
    }


    companion object {
        private const val TAG = "ScreenBroadcastReceiver"
    }

    inner class ScreenOnBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            FMLog.debugWithTag(TAG, "onReceive=$action")
            // A broadcast with a null or empty action is logged and then ignored.
            if (TextUtils.isEmpty(action)) return
            when (action) {
                Intent.ACTION_SCREEN_ON -> {
                    screenListener?.onScreenOn()
                }
                Intent.ACTION_SCREEN_OFF -> {
                    screenListener?.onScreenOff()
                }
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                    // The home key is recognised only when the reason extra equals "homekey"; a
                    // missing reason or any other reason sends nothing.
                    val reason = intent.getStringExtra("reason")
                    if (!TextUtils.isEmpty(reason)) {
                        if (reason == "homekey") {
                            screenListener?.onHomeKey()
                        }
                    }
                }
                // User present is sent once the keyguard is dismissed, so it is reported as
                // onUnlocked.
                Intent.ACTION_USER_PRESENT -> {
                    screenListener?.onUnlocked()
                }
                else -> {
                }
            }
        }
    }


}
