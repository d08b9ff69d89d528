/*
 * Leaf node with a list of periods; a null childNode leaves nothing to expand.
 */
package app.loan

import com.chad.library.adapter.base.entity.node.BaseNode

class LoanListNode(val list: List<LoanItemBean>) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
