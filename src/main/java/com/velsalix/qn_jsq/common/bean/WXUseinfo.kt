package com.velsalix.qn_jsq.common.bean

/**
 * Answer of the WeChat user-info call; nothing in the app reads its fields.
 */
class WXUseinfo
