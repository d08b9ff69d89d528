/*
 * Shows the tools listed in the util.json asset as three three-column grids, leaving out any tool
 * saved in the UTIL_HIDE preference. Each tool goes into a group chosen by its display name.
 * initView attaches a grid layout, an adapter and a click listener to each of the three
 * RecyclerViews. onBindingReady reads the asset and the hidden list and fills the three adapters.
 * A tap passes the tool's name to openTool, which starts an activity or calls AgreementNavigator
 * with a numeric conversion type.
 */
package com.velsalix.qn_jsq.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.base.LazyLoadFragment
import navigation.AgreementNavigator
import app.util.AppUtils
import app.util.AssetUtils
import app.util.JsonUtils
import app.util.SpHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.UtilBean
import com.velsalix.qn_jsq.databinding.LayoutSecondfragmentBinding
import com.velsalix.qn_jsq.ui.activity.BMIActivity
import com.velsalix.qn_jsq.ui.activity.BinaryActivity
import com.velsalix.qn_jsq.ui.activity.CalActivity
import com.velsalix.qn_jsq.ui.activity.CompassActivity
import com.velsalix.qn_jsq.ui.activity.DateCalculateActivity
import com.velsalix.qn_jsq.ui.activity.DecibelActivity
import com.velsalix.qn_jsq.ui.activity.ExchangeActivity
import com.velsalix.qn_jsq.ui.activity.FinancialActivity
import com.velsalix.qn_jsq.ui.activity.KinsfolkNameActivity
import com.velsalix.qn_jsq.ui.activity.Loan1Activity
import com.velsalix.qn_jsq.ui.activity.Loan2Activity
import com.velsalix.qn_jsq.ui.activity.RulerActivity
import com.velsalix.qn_jsq.ui.activity.UppercaseMoneyActivity
import com.velsalix.qn_jsq.ui.activity.YearRingActivity
import com.velsalix.qn_jsq.ui.activity.YearRingResultActivity

/**
 * 小工具列表，分三组展示。
 */
class Secondfragment : LazyLoadFragment<LayoutSecondfragmentBinding>() {

    /**
     * Each of the three RecyclerViews gets its own instance of the same adapter class, with its
     * own list. They are created lazily on first access, which happens in initView.
     */
    private val utilAdapter by lazy { UtilAdapter() }
    private val utilAdapter2 by lazy { UtilAdapter() }
    private val utilAdapter3 by lazy { UtilAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recView.layoutManager = GridLayoutManager(context, 3)
        binding.recView.adapter = utilAdapter
        binding.recView2.layoutManager = GridLayoutManager(context, 3)
        binding.recView2.adapter = utilAdapter2
        binding.recView3.layoutManager = GridLayoutManager(context, 3)
        binding.recView3.adapter = utilAdapter3
        // Each listener reads the clicked item from its own adapter, so a position is never looked
        // up in another group's list. Only the item's name is used for routing.
        utilAdapter.setOnItemClickListener { _, _, position -> openTool(utilAdapter.getItem(position).name) }
        utilAdapter2.setOnItemClickListener { _, _, position -> openTool(utilAdapter2.getItem(position).name) }
        utilAdapter3.setOnItemClickListener { _, _, position -> openTool(utilAdapter3.getItem(position).name) }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBindingReady() {
        val list1 = ArrayList<UtilBean>()
        val list2 = ArrayList<UtilBean>()
        val list3 = ArrayList<UtilBean>()
        // The asset is read and parsed again on each call, and all three lists are rebuilt from
        // scratch.
        val utilList = JsonUtils.parseList(AssetUtils.readAssetText(AppUtils.getContext(), "util.json", "utf-8"), UtilBean::class.java)
        // The tools hidden in UtilShowActivity (UTIL_HIDE) are left out.
        val hideList = JsonUtils.parseList(SpHelper.get("UTIL_HIDE", ""), UtilBean::class.java) ?: emptyList()
        // Within a group, tools keep the order they have in util.json. A name that matches none of
        // the three branches below is not shown in any grid.
        utilList.forEach {
            // Hiding uses UtilBean's equals through contains, so an entry is left out only when it
            // equals an entry saved under UTIL_HIDE.
            if (!hideList.contains(it)) when (it.name) {
                "科学计算器", "年轮计算", "个税计算", "日期计算", "理财计算", "房贷计算" -> list1.add(it)
                "进制转换", "汇率换算", "体积换算", "密度换算", "功率换算", "角度换算",
                "重量换算", "面积换算", "长度换算", "温度换算", "速度换算" -> list2.add(it)
                "大写金额", "尺子", "分贝仪", "BMI指数", "指南针", "亲戚称呼" -> list3.add(it)
            }
        }
        // setList replaces each adapter's contents, so calling this again shows the current hidden
        // set rather than adding duplicates.
        utilAdapter.setList(list1)
        utilAdapter2.setList(list2)
        utilAdapter3.setList(list3)
    }

    /**
     * Every name that can appear in the three groups has a branch here. Any other name falls to
     * the empty else and nothing opens.
     */
    private fun openTool(name: String) {
        when (name) {
            "科学计算器" -> openActivity(CalActivity::class.java)
            "尺子" -> openActivity(RulerActivity::class.java)
            "分贝仪" -> openActivity(DecibelActivity::class.java)
            "指南针" -> openActivity(CompassActivity::class.java)
            "BMI指数" -> openActivity(BMIActivity::class.java)
            "亲戚称呼" -> openActivity(KinsfolkNameActivity::class.java)
            "个税计算" -> openActivity(Loan1Activity::class.java)
            // 第二个参数为换算类型
            "体积换算" -> AgreementNavigator.navigate(context, 3, name)
            "功率换算" -> AgreementNavigator.navigate(context, 7, name)
            "大写金额" -> openActivity(UppercaseMoneyActivity::class.java)
            "密度换算" -> AgreementNavigator.navigate(context, 8, name)
            "年轮计算" -> {
                // 有历史记录时直接显示结果
                val lastDate = SpHelper.getString("NIANLUN", "")
                // A non-blank value saved under NIANLUN goes straight to the result screen, passed
                // as the "date" extra. When nothing is saved, the default "" leads to the input
                // screen.
                if (lastDate.isNotBlank()) {
                    val intent = Intent(context, YearRingResultActivity::class.java)
                    intent.putExtra("date", lastDate)
                    startActivity(intent)
                } else {
                    openActivity(YearRingActivity::class.java)
                }
            }
            "房贷计算" -> openActivity(Loan2Activity::class.java)
            "日期计算" -> openActivity(DateCalculateActivity::class.java)
            "汇率换算" -> openActivity(ExchangeActivity::class.java)
            "温度换算" -> AgreementNavigator.navigate(context, 6, name)
            "理财计算" -> openActivity(FinancialActivity::class.java)
            "角度换算" -> AgreementNavigator.navigate(context, 9, name)
            "进制转换" -> openActivity(BinaryActivity::class.java)
            "速度换算" -> AgreementNavigator.navigate(context, 4, name)
            "重量换算" -> AgreementNavigator.navigate(context, 5, name)
            "长度换算" -> AgreementNavigator.navigate(context, 1, name)
            "面积换算" -> AgreementNavigator.navigate(context, 2, name)
            else -> {}
        }
    }

    private class UtilAdapter : BaseQuickAdapter<UtilBean, BaseViewHolder>(R.layout.item_util) {
        override fun convert(holder: BaseViewHolder, item: UtilBean) {
            // The icon is looked up by its drawable name from item.img when the item is bound. The
            // null check covers only the case where resources is null.
            val icon = context.resources?.getIdentifier(item.img, "drawable", context.packageName)
            if (icon != null) {
                holder.setImageResource(R.id.img, icon)
            }
            // The label shows the same name that openTool matches on.
            holder.setText(R.id.name, item.name)
        }
    }
}
