package com.velsalix.qn_jsq.common.bean

/**
 * Posted on EventBus when a skin is picked: index is the chosen skin.
 */
class ThemeMsg(var index: Int)
