/*
 * Every data field is a nullable string, null until set, and data itself may be null.
 */
package com.velsalix.qn_jsq.common.bean

import com.google.gson.annotations.SerializedName
import com.velsalix.qn_jsq.common.base.BaseBean

/**
 * The WeChat order: its number for query_order and the fields WeChat's PayReq takes.
 */
class WXPayBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var order_no: String? = null
        var appid: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var noncestr: String? = null
        var timestamp: String? = null
        /**
         * package is a Kotlin keyword, so Gson maps the JSON key package onto packageValue.
         */
        @SerializedName("package")
        var packageValue: String? = null
        var sign: String? = null
    }
}
