/*
 * Bottom sheet with a single text wheel for choosing one string from a list the caller supplies.
 * The constructors store the list, the current value, the callback and an optional title. initView
 * fills the wheel and moves it to the current value. Only commit reports the wheel's selected item
 * to the callback before dismissing.
 */
package app.dialog

import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.TextWheelAdapter
import app.base.AdCallback
import app.base.BaseBottomDialog
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSelRateBinding
import com.wx.wheelview.widget.WheelView

class RatePickerDialog : BaseBottomDialog<DialogSelRateBinding>{
    constructor()
    constructor(dataList: MutableList<String> , data: String, onClick: AdCallback){
        this.items = dataList
        this.listener = onClick
        selectedValue = data
    }
    constructor(title:String, dataList: MutableList<String> , data: String, onClick: AdCallback){
        this.title = title
        this.items = dataList
        this.listener = onClick
        selectedValue = data
    }

    var items: MutableList<String> = mutableListOf()
    var listener: AdCallback? = null
    var selectedValue: String = ""
    var title: String = ""
    override fun getLayoutId(): Int {
        return R.layout.dialog_sel_rate
    }

    override fun initView(dialogView: View) {
        // A blank title keeps whatever heading the layout already provides.
        if (title.isNotBlank())
            binding.text.text = title
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.commit.setOnClickListener { onCommitClick(it) }
        binding.wheel.setWheelAdapter(TextWheelAdapter(mContext))
        binding.wheel.setSkin(WheelView.Skin.None)
        binding.wheel.setStyle(createWheelStyle())
        binding.wheel.setWheelSize(3)
        binding.wheel.setWheelData(items)
        // Data must be set before setSelection. The scan has no break, so with duplicates the last
        // match wins: items ["A","B","B"] with value "B" select index 2. If nothing matches, the
        // wheel keeps its default position.
        if(selectedValue.isNotBlank()){
            var index = -1
            for (i in items.indices){
                if(items[i] == selectedValue){
                    index = i
                }
            }
            if(index != -1)
                binding.wheel.setSelection(index)
        }
    }

    /**
     * 点击取消
     *
     * @param view
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 点击提交
     *
     * @param view
     */
    private fun onCommitClick(view: View) {
        val rate = binding.wheel.selectionItem
        listener?.onResult(rate)
        dismiss()
    }

    /**
     * The style is built fresh for each call. The sizes are plain integers passed to the wheel
     * library: 16 for normal rows and 20 for the selected row.
     */
    fun createWheelStyle(): WheelView.WheelViewStyle {
        val style = WheelView.WheelViewStyle()
        style.selectedTextColor = ContextCompat.getColor(mContext, R.color.black_1A)
        style.textColor = ContextCompat.getColor(mContext, R.color.color_BF)
        style.textSize = 16
        style.selectedTextSize = 20
        style.textAlpha = 1f
        return style
    }
}
