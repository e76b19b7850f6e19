/*
 * Log tags for each OPPO ad format, the adapter's version and source name, and a fetch timeout of
 * 3000 ms.
 */
package com.xm.newcmysdk.ad.oppo

const val TAG_OPPO_SPLASH = "CMY_OPPO_SPLASH"
const val TAG_OPPO_REWARD_VIDEO = "CMY_OPPO_RewardVideo"
const val TAG_OPPO_FULL_SCREEN_VIDEO = "CMY_OPPO_FullScreenVideo"
const val TAG_OPPO_NATIVE = "CMY_OPPO_Native"
const val TAG_OPPO_INSERT = "CMY_OPPO_Insert"
const val TAG_OPPO_BANNER = "CMY_OPPO_Banner"
const val VERSION = "1.2.1"

const val AD_SOURCE_NAME = "o"

//3S超时
const val FETCH_TIME_OUT = 3 * 1000L
