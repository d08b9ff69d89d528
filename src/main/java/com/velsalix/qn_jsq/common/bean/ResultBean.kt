/*
 * Multi-type list item whose itemType is beantype; num is stored via toString, so a null num
 * becomes the text "null".
 */
package com.velsalix.qn_jsq.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class ResultBean(beantype: Int, var name: String, num: String? = "") : MultiItemEntity {
    var beantype = 0
    var num = ""
    override val itemType: Int
        get() = beantype

    init {
        this.beantype = beantype
        this.num = num.toString()
    }
}
