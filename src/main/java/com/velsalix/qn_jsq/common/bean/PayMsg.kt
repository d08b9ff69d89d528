/*
 * Message with a code, a msg that stays empty unless given, and an activityName set after
 * construction.
 */
package com.velsalix.qn_jsq.common.bean

class PayMsg {
    var code = 0
    var msg = ""

    constructor(code: Int) {
        this.code = code
    }

    constructor(code: Int, msg: String) {
        this.code = code
        this.msg = msg
    }
    var activityName: String = ""
}
