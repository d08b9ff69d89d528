/*
 * Binds LoanGroupNode rows (view type 0) in a node adapter by showing the title's name, subtitle
 * and remark and an arrow for the expansion state. Clicking a row asks the owning adapter to
 * expand or collapse it.
 */
package app.loan

import com.velsalix.qn_jsq.R
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LoanGroupProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int = R.layout.widget_repayment_plan_group
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast assumes that only LoanGroupNode items use view type 0.
        val node = item as LoanGroupNode
        helper.setVisible(R.id.iv_arrow, true)
        val title = node.title
        helper.setText(R.id.tv_title, title.name)
        helper.setText(R.id.tv_capital, title.subtitle)
        helper.setText(R.id.tv_month_pay, title.remark)
        // The arrow points up while the group is expanded and down while it is collapsed.
        helper.setImageResource(
            R.id.iv_arrow,
            if (node.isExpanded) R.drawable.ic_arrow_up_black else R.drawable.ic_arrow_down_black
        )
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        getAdapter()?.expandOrCollapse(position)
    }
}
