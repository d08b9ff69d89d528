/*
 * Lets the user choose which tools stay visible. The full tool list is read from the util.json
 * asset, and items hidden earlier are marked from the UTIL_HIDE preference. Each tap flips one
 * item and rewrites that preference with the complete set of hidden items.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.decoration.ColorDividerDecoration
import app.util.AppUtils
import app.util.AssetUtils
import app.util.JsonUtils
import app.util.SpHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.UtilBean
import com.velsalix.qn_jsq.databinding.ActivityUtilShowBinding
import com.velsalix.qn_jsq.widget.SmoothCheckBox

class UtilShowActivity : BaseActivity<ActivityUtilShowBinding>() {
    private val utilShowAdapter by lazy {
        UtilAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("自定义工具显示")
        baseBind.recView.layoutManager = LinearLayoutManager(context)
        baseBind.recView.addItemDecoration(ColorDividerDecoration(context).setMargin(16).setColor(resources.getColor(R.color.divider_item_color)))
        baseBind.recView.adapter = utilShowAdapter
        // The "0" payload sends the rebind to the payload convert overload, which animates only
        // the checkbox instead of rebinding the whole row.
        utilShowAdapter.setOnItemClickListener { _, _, position ->
            utilShowAdapter.getItem(position).apply {
                isShow = !isShow
                utilShowAdapter.notifyItemChanged(position, "0")
                saveHideList()
            }
        }
        updateUtil()
    }

    /**
     * Rewrites the full hidden list on every toggle, so the stored value mirrors the adapter's
     * current state. Visible items are never stored.
     */
    private fun saveHideList() {
        val list = ArrayList<UtilBean>()
        utilShowAdapter.data.forEach {
            if (!it.isShow) {
                list.add(it)
            }
        }
        SpHelper.put("UTIL_HIDE", JsonUtils.toJson(list))
    }

    private fun updateUtil() {
        val utilJson = AssetUtils.readAssetText(AppUtils.getContext(), "util.json", "utf-8")
        val utilList = JsonUtils.parseList(utilJson, UtilBean::class.java)
        // contains depends on UtilBean equality, so a saved entry hides an asset entry only when
        // the two compare equal. A null hideList leaves every tool as parsed from the asset.
        val hideList = JsonUtils.parseList(SpHelper.get("UTIL_HIDE", ""), UtilBean::class.java)
        hideList?.let {
            utilList.forEach { utilBean ->
                if (hideList.contains(utilBean)) {
                    utilBean.isShow = false
                }
            }
        }
        utilShowAdapter.setList(utilList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_util_show
    }

    /**
     * Full binds set the name and the checkbox without animation. Payload binds leave the name
     * alone and animate the checkbox to its new state.
     */
    class UtilAdapter : BaseQuickAdapter<UtilBean, BaseViewHolder>(R.layout.item_util_show) {
        override fun convert(holder: BaseViewHolder, item: UtilBean) {
            holder.setText(R.id.name, item.name)
            var smooth = holder.getView(R.id.checkbox) as SmoothCheckBox
            smooth.setChecked(item.isShow, false)
        }

        override fun convert(holder: BaseViewHolder, item: UtilBean, payloads: List<Any>) {
            var smooth = holder.getView(R.id.checkbox) as SmoothCheckBox
            smooth.setChecked(item.isShow, true)
        }
    }
}
