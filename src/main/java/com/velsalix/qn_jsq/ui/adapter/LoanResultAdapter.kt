/*
 * Shows a mixed node list in a RecyclerView, with LoanGroupNode rows drawn full-span by
 * LoanGroupProvider and LoanListNode rows by LoanListProvider.
 */
package com.velsalix.qn_jsq.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import app.loan.LoanGroupNode
import app.loan.LoanGroupProvider
import app.loan.LoanListNode
import app.loan.LoanListProvider

class LoanResultAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(LoanGroupProvider())
        addNodeProvider(LoanListProvider())
    }

    /**
     * These numbers must match the item types the registered providers declare; any other node
     * yields -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is LoanGroupNode -> 0
            is LoanListNode -> 1
            else -> -1
        }
    }
}
