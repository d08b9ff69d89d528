/*
 * Stored through LitePal by extending LitePalSupport; all four fields stay 0 or the empty string
 * until set.
 */
package com.velsalix.qn_jsq.ui.calculator

import org.litepal.crud.LitePalSupport

/**
 * One saved calculation in the history: the expression, its result and when it was made.
 */
class NumRecord : LitePalSupport() {
    var id: Int = 0
    var part: String = ""
    var result: String = ""
    var time: Long = 0
}
