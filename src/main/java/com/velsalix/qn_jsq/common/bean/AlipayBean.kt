/*
 * data is null until set, so a reader must check it before taking order_no.
 */
package com.velsalix.qn_jsq.common.bean

import com.velsalix.qn_jsq.common.base.BaseBean

/**
 * The Alipay order: its number for query_order.
 */
class AlipayBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var order_no: String? = null
    }
}
