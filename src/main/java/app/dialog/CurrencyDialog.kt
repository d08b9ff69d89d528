/*
 * Shows a bottom-sheet wheel of eight fixed currencies and reports the one the user picks.
 * initView fills the wheel with one label per entry of currencies, in list order, so a wheel
 * position is also an index into that list. Pressing commit reads the current position and hands
 * the matching MoneyBean to the listener, while cancel only closes the dialog.
 */
package app.dialog

import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.TextWheelAdapter
import app.base.AdCallback
import app.base.BaseBottomDialog
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogCurrencyBinding
import com.velsalix.qn_jsq.ui.activity.ExchangeActivity.MoneyBean
import com.wx.wheelview.widget.WheelView

class CurrencyDialog() : BaseBottomDialog<DialogCurrencyBinding>() {

    private var listener: AdCallback? = null
    /**
     * Order here sets row order on the wheel, and commit indexes this list by wheel position, so
     * the labels and the list must stay in step.
     */
    private var currencies = listOf(
        MoneyBean("人民币", "CNY"),
        MoneyBean("美元", "USD"),
        MoneyBean("欧元", "EUR"),
        MoneyBean("日元", "JPY"),
        MoneyBean("港币", "HKD"),
        MoneyBean("韩元", "KRW"),
        MoneyBean("英镑", "GBP"),
        MoneyBean("泰铢", "THB")
    )

    /**
     * The no-argument constructor leaves listener null, so commit then only closes the dialog.
     */
    constructor(onClick: AdCallback) : this() {
        this.listener = onClick
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_currency
    }

    override fun initView(view: View) {
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.commit.setOnClickListener { onCommitClick(it) }

        binding.wheel.setWheelAdapter(TextWheelAdapter(context))
        binding.wheel.setSkin(WheelView.Skin.None)
        binding.wheel.setStyle(createWheelStyle())
        binding.wheel.setWheelSize(5)

        val items = mutableListOf<String>()
        for (currency in currencies) {
            // Each row shows name and info separated by a space.
            items.add(currency.name + " " + currency.info)
        }
        binding.wheel.setWheelData(items)
    }

    fun createWheelStyle(): WheelView.WheelViewStyle {
        val style = WheelView.WheelViewStyle()
        style.selectedTextColor = ContextCompat.getColor(mContext, R.color.text_30)
        style.textColor = ContextCompat.getColor(mContext, R.color.text_99)
        style.textSize = 16
        style.selectedTextSize = 20
        style.textAlpha = 1f
        return style
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onCommitClick(v: View) {
        dismiss()
        // Position 0 maps to the first entry; for example, position 2 returns the EUR bean.
        val position = binding.wheel.currentPosition
        listener?.onResult(currencies[position])
    }
}
