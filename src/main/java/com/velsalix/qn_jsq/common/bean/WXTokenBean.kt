package com.velsalix.qn_jsq.common.bean

/**
 * Answer of the WeChat token call; nothing in the app reads its fields.
 */
class WXTokenBean
