/*
 * Item identified by name alone: equals and hashCode both use only name, so two entries that
 * differ in img or isShow are equal and collapse to one in sets or map keys.
 */
package com.velsalix.qn_jsq.common.bean

class UtilBean {
    var name = ""
    var img: String = ""
    var isShow: Boolean = true

    // 重写equals方法
    override fun equals(other: Any?): Boolean {
        if (this === other) { // 同一个引用肯定相等
            return true
        }
        if (other == null || UtilBean::class.java != other.javaClass) { // 判断是否属于同一类型
            return false
        }
        val utilBean = other as UtilBean
        return name == utilBean.name
    }

    // 重写hashCode()方法
    override fun hashCode(): Int {
        return name.hashCode()
    }
}
