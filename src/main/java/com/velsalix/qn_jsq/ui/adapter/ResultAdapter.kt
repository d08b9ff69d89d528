/*
 * Binds ResultBean items into two row layouts chosen by each item's type: type 1 is a heading
 * showing only the name, and type 2 shows the name and the amount.
 */
package com.velsalix.qn_jsq.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.ResultBean

class ResultAdapter : BaseMultiItemQuickAdapter<ResultBean, BaseViewHolder>() {
    init {
        addItemType(1, R.layout.item_calculator_title)
        addItemType(2, R.layout.item_calculator)
    }

    override fun convert(holder: BaseViewHolder, item: ResultBean) {
        if (holder.itemViewType == 1) {
            holder.setText(R.id.title, item.name)
        } else {
            holder.setText(R.id.title, item.name)
            holder.setText(R.id.money, item.num)
        }
    }
}
