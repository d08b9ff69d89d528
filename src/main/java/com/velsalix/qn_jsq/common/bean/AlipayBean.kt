package com.velsalix.qn_jsq.common.bean

import com.velsalix.qn_jsq.common.base.BaseBean

/**
 * Only the envelope (code, msg) is read from this answer.
 */
class AlipayBean : BaseBean()
