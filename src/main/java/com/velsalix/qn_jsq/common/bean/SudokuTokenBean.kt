/*
 * Token response in which every field has a default; token starts as an empty string.
 */
package com.velsalix.qn_jsq.common.bean

data class SudokuTokenBean(
    var code: Int = 0,
    var data: Data = Data(),
    var msg: String = ""
){
    data class Data(
                    var token:String = ""
    )
}
