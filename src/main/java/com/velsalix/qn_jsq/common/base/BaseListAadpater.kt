/*
 * Abstract base for BaseQuickAdapter list adapters with load-more support; it passes layout id 0,
 * so no item layout is set here.
 */
package com.velsalix.qn_jsq.common.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseListAadpater<T> protected constructor() :
    BaseQuickAdapter<T, BaseViewHolder>(0), LoadMoreModule {
}
