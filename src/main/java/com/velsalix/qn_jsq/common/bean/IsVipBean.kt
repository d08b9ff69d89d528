/*
 * Response holder: code defaults to 200, data may be null, and isvip defaults to 0.
 */
package com.velsalix.qn_jsq.common.bean

class IsVipBean {
    var data : DataBean? = null
    var code = 200
    var msg = ""

    class DataBean {
        var isvip = 0
    }
}
