/*
 * Binds LoanListNode rows (view type 1) by filling a nested RecyclerView with the node's periods
 * through a new LoanItemAdapter, with a coloured divider between rows. Clicks on this row do
 * nothing.
 */
package app.loan

import com.velsalix.qn_jsq.R
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.decoration.ColorDividerDecoration

class LoanListProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int = R.layout.recycler_repayment_plan
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as LoanListNode
        val lvList = helper.getView<RecyclerView>(R.id.lv_list)
        lvList.layoutManager = LinearLayoutManager(context)
        val divider = ColorDividerDecoration(context)
            .setColor(ContextCompat.getColor(context, R.color.layout_ll_color))
        // Recycled holders keep their decorations, so the divider is added only once and does not
        // stack up on each bind.
        if (lvList.itemDecorationCount == 0) lvList.addItemDecoration(divider)
        // A fresh adapter on each bind replaces whatever list the recycled view showed before.
        val itemAdapter = LoanItemAdapter()
        lvList.adapter = itemAdapter
        itemAdapter.setList(node.list)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

    }
}
