/*
 * Plain holder of an int image id, a title and info text.
 */
package com.velsalix.qn_jsq.common.bean

class SudokuIntroduceBean(var img: Int, var title: String, var info: CharSequence)
