/*
 * Shows a two-column grid of keyboard skins, marks the one in use and saves a new choice. The
 * activity restores the stored index into SkinAdapter. A click on an allowed item moves the
 * highlight and calls saveTheme, which stores the index under SKIN_INDEX, posts a ThemeMsg and
 * opens MainActivity. The skin index is the item's adapter position, so the order of the init list
 * fixes what each stored number means.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.velsalix.qn_jsq.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.common.bean.ThemeMsg
import com.velsalix.qn_jsq.databinding.ActivitySkinBinding
import com.velsalix.qn_jsq.ui.MainActivity
import app.base.BaseActivity
import app.dialog.VipDialog
import app.util.SpHelper
import org.greenrobot.eventbus.EventBus
import config.AdConfig

class SkinActivity : BaseActivity<ActivitySkinBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_skin

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("键盘皮肤", R.color.white, true, true)

        baseBind.recView.layoutManager = GridLayoutManager(this, 2)
        val mAdapter = SkinAdapter()
        baseBind.recView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val skinBean = mAdapter.getItem(position)
            // VIP skins are only applied for logged-in VIP users, otherwise the VIP dialog is shown
            if (skinBean.isVip) {
                if (isLogin()) {
                    if (AdConfig.getUser().isvip == 1) {
                        mAdapter.selectIndex(position)
                        saveTheme(position)
                        return@setOnItemClickListener
                    }
                }
                VipDialog().show(supportFragmentManager)
            } else {
                mAdapter.selectIndex(position)
                saveTheme(position)
            }
        }
        // Restores the saved choice; when nothing is stored, item 0 is marked as in use.
        mAdapter.selectIndex(SpHelper.get("SKIN_INDEX", 0))
    }

    /**
     * Takes the adapter position as the theme number, so picking the third item stores and posts
     * 2.
     */
    private fun saveTheme(theme: Int) {
        SpHelper.put("SKIN_INDEX", theme)
        EventBus.getDefault().post(ThemeMsg(theme))
        openActivity(MainActivity::class.java)
    }

    class SkinAdapter : BaseQuickAdapter<SkinBean, BaseViewHolder>(R.layout.item_skin) {
        /**
         * Position of the in-use item, compared with each holder's layoutPosition while binding.
         */
        var selectedIndex = 0

        init {
            data.add(SkinBean("默认皮肤", R.drawable.theme_default, false))
            data.add(SkinBean("天空蓝", R.drawable.theme_blue, false))
            data.add(SkinBean("混搭浅色", R.drawable.theme_gray, true))
            data.add(SkinBean("混搭亮色", R.drawable.theme_dark, true))
            data.add(SkinBean("青草绿", R.drawable.theme_green, true))
            data.add(SkinBean("深蓝橘", R.drawable.theme_orange, true))
            data.add(SkinBean("深灰橙", R.drawable.theme_purple, true))
            data.add(SkinBean("柠檬黄", R.drawable.theme_yellow, true))
        }

        override fun convert(holder: BaseViewHolder, item: SkinBean) {
            holder.setText(R.id.txtTag, item.name)
            holder.setImageResource(R.id.imgSkin, item.imgId)
            // The end icon is set to 0 for non-VIP items so a reused row does not keep the VIP
            // badge from an earlier item.
            holder.getView<TextView>(R.id.txtTag).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (item.isVip) R.drawable.ic_vip else 0,
                0
            )
            // The color is reset first because rows are reused. Only the selected row then
            // switches to the in-use label and gray text.
            holder.setTextColor(R.id.txtTag, ContextCompat.getColor(context, R.color.darkgray))
            if (selectedIndex == holder.layoutPosition) {
                holder.setText(R.id.txtTag, "正在使用")
                holder.setTextColor(R.id.txtTag, ContextCompat.getColor(context, R.color.gray))
            }
            // The mask is visible only over the selected item.
            holder.setGone(R.id.viewMask, selectedIndex != holder.layoutPosition)
        }

        /**
         * Rebinds every row, since both the old and the new selected rows must be redrawn.
         */
        fun selectIndex(index: Int) {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

    data class SkinBean(val name: String, val imgId: Int, val isVip: Boolean)
}
