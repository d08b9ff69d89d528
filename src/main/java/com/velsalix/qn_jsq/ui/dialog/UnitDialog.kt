/*
 * Bottom dialog that lists units in a grid, highlights the current unit and reports the tapped
 * unit to a callback. The full constructor stores the selection, list, column count and listener,
 * which initView later hands to the adapter and layout manager. The no-arg constructor leaves an
 * empty list, four columns and no listener. Tapping an item dismisses the dialog before the
 * callback runs.
 */
package com.velsalix.qn_jsq.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBottomDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogUnitBinding
import com.velsalix.qn_jsq.ui.activity.ConversionActivity.UnitBean

class UnitDialog : BaseBottomDialog<DialogUnitBinding> {
    private var selectedUnit: String = ""
    private var unitList: List<UnitBean> = mutableListOf()
    private var spanCount: Int = 4
    private val unitAdapter: UnitAdapter by lazy { UnitAdapter() }
    var unitListener: ((UnitBean) -> Unit)? = null

    constructor() : super() {

    }

    constructor(unit: String, unitList: List<UnitBean>, spanCount: Int, listener: (UnitBean) -> Unit) : this() {
        this.selectedUnit = unit
        this.unitList = unitList
        this.spanCount = spanCount
        unitListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_unit
    }

    override fun initView(v: View) {
        binding.close.setOnClickListener(::onCloseClick)
        // Set before setList so the first bind already knows which unit to mark.
        unitAdapter.selectedUnit = selectedUnit
        unitAdapter.setList(unitList)
        binding.recView.layoutManager = GridLayoutManager(mContext, spanCount)
        binding.recView.adapter = unitAdapter
        unitAdapter.setOnItemClickListener(::onUnitItemClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onUnitItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        dismiss()
        unitListener?.invoke(unitAdapter.getItem(position))
    }


    class UnitAdapter : BaseQuickAdapter<UnitBean, BaseViewHolder>(R.layout.item_unit_dialog) {
        var selectedUnit: String = ""
        override fun convert(holder: BaseViewHolder, item: UnitBean) {
            // A blank symbol shows the unit alone; otherwise a unit "metre" with symbol "m" shows
            // as "metre(m)".
            if (item.symbol.isBlank()) {
                holder.setText(R.id.unit, item.unit)
            } else {
                holder.setText(R.id.unit, item.unit + "(" + item.symbol + ")")
            }
            // Marks the view selected only when its unit text equals selectedUnit exactly.
            holder.getView<TextView>(R.id.unit).isSelected = item.unit == selectedUnit
        }
    }
}
