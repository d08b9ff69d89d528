/*
 * Expandable repayment-plan group with a title and child nodes; it starts collapsed.
 */
package app.loan

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class LoanGroupNode(val childNodes: List<BaseNode>, val title: LoanTitle) :
    BaseExpandNode() {
    override val childNode: MutableList<BaseNode>?
        get() = childNodes as MutableList<BaseNode>

    init {
        // Groups start closed, so children appear only after a click.
        isExpanded = false
    }
}
