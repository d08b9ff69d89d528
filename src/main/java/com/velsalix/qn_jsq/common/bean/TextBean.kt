/*
 * Named text entry with an info line, an index and a selection flag. The first constructor sets
 * isSel only when selected is true; the second sets index and leaves isSel false.
 */
package com.velsalix.qn_jsq.common.bean

class TextBean {
    var name: String
    var info: String
    var index = 0
    var isSel = false

    /**
     * A null selected flag counts as not selected.
     */
    constructor(name: String, info: String, selected: Boolean? = false) {
        this.name = name
        this.info = info
        isSel = selected == true
    }

    constructor(name: String, info: String, index: Int) {
        this.name = name
        this.info = info
        this.index = index
    }
}
