package com.dorrolia.admob.interstitialad

/** How often the ad-gated screens were opened in this process, and when last. */
data class CheckShowAdData(var openCount: Int = 0, var lastOpenTime: Long = 0)
