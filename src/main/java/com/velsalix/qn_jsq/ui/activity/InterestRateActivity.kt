/*
 * Shows a fixed table of annual deposit interest rates in a list, with the first row as column
 * headings. The rows are filled in the adapter's init block, and the activity adds a colored
 * divider decoration at chosen positions.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.decoration.ColorDividerDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.TextBean
import com.velsalix.qn_jsq.databinding.ActivityInterestRateBinding

class InterestRateActivity : BaseActivity<ActivityInterestRateBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_interest_rate

    override fun initView(bundle: Bundle?) {
        initTitleBar("利率表")

        baseBind.recView.layoutManager = LinearLayoutManager(this)
        val rateAdapter = InterestRateAdapter()
        baseBind.recView.adapter = rateAdapter
        // The data is already filled in when the adapter is built, so its size is known here: 8
        // rows give positions 0 and 7.
        baseBind.recView.addItemDecoration(
            ColorDividerDecoration(this).setHeight(2f)
                .setPositions(intArrayOf(0, rateAdapter.data.size - 1))
                .setColor(ContextCompat.getColor(this, R.color.dividerColor))
        )
    }

    class InterestRateAdapter : BaseQuickAdapter<TextBean, BaseViewHolder>(R.layout.layout_info_rate) {
        init {
            // The heading row is the only one built with isSel true, which highlights its layout
            // in convert.
            data.add(TextBean("利率项目", "年利率%", true))
            data.add(TextBean("活期存款", "0.35"))
            data.add(TextBean("3个月定期存款", "1.10"))
            data.add(TextBean("6个月定期存款", "1.30"))
            data.add(TextBean("1年定期存款", "1.50"))
            data.add(TextBean("2年定期存款", "2.10"))
            data.add(TextBean("3年定期存款", "2.75"))
            data.add(TextBean("5年定期存款", "2.75"))
        }

        override fun convert(holder: BaseViewHolder, item: TextBean) {
            //名称
            holder.setText(R.id.name, item.name)
            //信息
            holder.setText(R.id.info, item.info)
            //选中状态
            val lay = holder.getView<LinearLayout>(R.id.lay)
            // The selected state marks the heading row for the layout's selected look.
            lay.isSelected = item.isSel
        }
    }
}
