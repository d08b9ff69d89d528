/*
 * Every field defaults to an empty list or string rather than null; value is text and needs
 * parsing before any arithmetic.
 */
package com.velsalix.qn_jsq.common.bean

/**
 * Exchange rates: each entry's value is the amount of that currency per 1 CNY. time is set by the
 * client when the answer arrives, so the cached copy is refreshed once a day.
 */
class ExchangeBean {
    var data: List<DataBean> = ArrayList()
    var time = ""

    class DataBean {
        var name = ""
        var value = ""
    }
}
