package com.velsalix.qn_jsq.ui.calculator

/**
 * One piece of a keypad input: the text typed and its type (0 integer, 1 decimal, 2 operator).
 */
class InputItem(var input: String, var type: Int)
