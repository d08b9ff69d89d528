/*
 * Shows a narrow popup list of the strings "1" to "12" and hands the tapped string to an optional
 * AdCallback. A caller passes the current value through the two-argument constructor, and initView
 * gives it to the adapter as selectedText before building the list. onStart then sizes and places
 * the window. A tap dismisses the dialog first and reports the item afterwards; with the
 * no-argument constructor no callback fires.
 */
package app.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AdCallback
import app.base.BaseDialogFragment
import app.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.PopCardRecviewBinding
import com.velsalix.qn_jsq.ui.activity.Loan2Activity

class CardPickerDialog : BaseDialogFragment<PopCardRecviewBinding>{
    constructor()
    constructor(num: String, listener: AdCallback?){
        this.listener = listener
        this.selectedValue = num
    }

    var listener: AdCallback? = null
    var selectedValue = "1"

    override fun getLayoutId(): Int {
        return R.layout.pop_card_recview
    }

    override fun initView(dialogView: View) {

        binding.recView.setBackgroundResource(R.drawable.rounded_corner_card)
        binding.recView.layoutManager = LinearLayoutManager(mContext)
        val popAdapter = Loan2Activity.PopTextAdapter()
        binding.recView.adapter = popAdapter
        popAdapter.selectedText = selectedValue
        popAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                popAdapter,
                adapter,
                view,
                position
            )
        }
        // Items are added after selectedText is set, and the list holds exactly twelve entries
        // whatever value was passed in.
        for (i in 1..12) popAdapter.addData(i.toString())
    }

    private fun onItemClick(popAdapter: Loan2Activity.PopTextAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dismissDialog()
        if (listener != null) {
            listener!!.onResult(popAdapter.getItem(position))
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val attributes = window.attributes
        attributes.width = ScreenUtils.dp2px(mContext, 120f)
        // The y offset is negative half the screen height, so a 1920 px tall screen gives -960 and
        // moves the window upward from where its END gravity places it.
        attributes.y = -ScreenUtils.getScreenHeight(mContext) / 2
        attributes.x = ScreenUtils.dp2px(mContext, 25f)
        attributes.gravity = Gravity.END
        window.attributes = attributes
    }
}
