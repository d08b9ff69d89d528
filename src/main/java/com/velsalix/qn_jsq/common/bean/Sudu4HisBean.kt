/*
 * History row saved through LitePal, holding num, score and time, all defaulting to zero.
 */
package com.velsalix.qn_jsq.common.bean

import org.litepal.crud.LitePalSupport

class Sudu4HisBean(var num: Int =0, var score: Int=0, var time:Long=0L):LitePalSupport()
