/*
 * Wraps the profile in a nullable data; id, nickname and headimgurl are also null until set.
 */
package com.velsalix.qn_jsq.common.bean

class UserBean {
    var data: DataBean? = null

    class DataBean {
        var id: String? = null
        var nickname: String? = null
        var headimgurl: String? = null

        /**
         * Kept as an Int flag, 1 for a VIP user; it is 0 until set.
         */
        var isvip = 0
    }
}
