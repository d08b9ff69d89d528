/*
 * Presents the Sudoku rules as a swipeable bottom sheet of four pages (whole board, rows, columns,
 * boxes), each with an image, a title and centred text with highlighted phrases. The pager's
 * adapter is filled first. Then one dot indicator per page is built from the adapter's item count.
 * Page-change callbacks keep the dots and the left/right arrows in step with the current page.
 * After setup, resetting the sheet's peek height is posted to run later on the UI thread.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Layout
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseBottomDialog
import app.util.SpanBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.SudokuIntroduceBean
import com.velsalix.qn_jsq.databinding.DialogSudoku1IntroductionBinding
import common.ClickUtils

class Sudoku3IntroductionDialog : BaseBottomDialog<DialogSudoku1IntroductionBinding>() {

    val introductionAdapter by lazy { IntroductionAdapter() }
    /**
     * Kept parallel to the adapter's pages: dot i belongs to page i, which updateIndicators relies
     * on.
     */
    private val indicatorViews  = arrayListOf<ImageView>()

    override fun initView(view: View) {
        binding.close.setOnClickListener { v -> onCloseClicked(v) }
        binding.viewPage.adapter = introductionAdapter
        // Must come before addIndicators, which counts the adapter's data; if the two were
        // swapped, no dots would be created.
        introductionAdapter.setList(buildIntroductions())
        addIndicators()
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }
        })
        with(ClickUtils) {
            // ViewPager2 clamps the target into the valid range, so stepping past the first or
            // last page stays put; updateIndicators also hides the arrow at each end.
            binding.toLeft.clickWithDelay { binding.viewPage.setCurrentItem(binding.viewPage.currentItem - 1, true) }
            binding.toRight.clickWithDelay { binding.viewPage.setCurrentItem(binding.viewPage.currentItem + 1, true) }
        }
        // Posted rather than called directly, so resetPeekHeight runs after initView has returned,
        // on a later pass of the UI thread's message queue.
        binding.viewPage.post { onLayoutReady() }
    }

    @SuppressLint("UseKtx")
    fun buildIntroductions(): List<SudokuIntroduceBean> {
        val items = arrayListOf<SudokuIntroduceBean>()
        val colorAccent = Color.parseColor("#B23C00")
        val colorBg = Color.parseColor("#FFEBE0")
        // Each color and background call follows the phrase it highlights, giving the key terms
        // accent text on a light fill.
        val overviewInfo = SpanBuilder.of("由9个3×3的小九宫格整体组成一个9×9的大棋盘，利用已知黑色数字，在空格内填入数字")
            .alignment(Layout.Alignment.ALIGN_CENTER)
            .append("1-9").color(colorAccent).background(colorBg)
            .append("，保证")
            .append("每一行、每一列、每个九宫格内").color(colorAccent).background(colorBg)
            .append("数字1-9只出现").append("一次").color(colorAccent).background(colorBg)
            .append("，填满全部空格即可通关。")
            .build()
        items.add(SudokuIntroduceBean(R.drawable.login_sudoku, "保证每个九宫格内的数字1-9互不重复", overviewInfo))
        val rowInfo = SpanBuilder.of("横向的9个格子为每行，棋盘共有9行，每行需由")
            .alignment(Layout.Alignment.ALIGN_CENTER)
            .append("9个不重复").color(colorAccent).background(colorBg)
            .append("的数字组成，在空格内填入正确数字完成该行。")
            .build()
        items.add(SudokuIntroduceBean(R.drawable.sudoku_heng, "保证每一行的数字1-9互不重复", rowInfo))

        val columnInfo = SpanBuilder.of("竖向的9个格子为每列，棋盘共有9列，每列需由")
            .alignment(Layout.Alignment.ALIGN_CENTER)
            .append("9个不重复").color(colorAccent).background(colorBg)
            .append("的数字组成，在空格内填入正确数字完成该列。")
            .build()
        items.add(SudokuIntroduceBean(R.drawable.sudoku_shu, "保证每一列的数字1-9互不重复", columnInfo))
        val boxInfo = SpanBuilder.of("每个3×3的")
            .alignment(Layout.Alignment.ALIGN_CENTER)
            .append("小九宫格内").color(colorAccent).background(colorBg)
            .append("数字不能重复，空格处填入正确的数字即可完成该九宫格，需要注意")
            .append("每行、每列、每个九宫格").color(colorAccent).background(colorBg)
            .append("数字均不能重复。")
            .build()
        items.add(SudokuIntroduceBean(R.drawable.sudoku_gong, "保证每个九宫格内的数字1-9互不重复", boxInfo))
        return items
    }

    fun addIndicators() {
        // 3 dp of padding on each side gives 6 dp between neighbouring dots.
        val spacing = ClickUtils.dpToPx(3)
        for (i in 0 until introductionAdapter.data.size) {
            val indicator = ImageView(mContext)
            indicator.setImageResource(R.drawable.selector_guide_indicator)
            indicator.setPadding(spacing, 0, spacing, 0)
            // Only the first dot starts selected, matching the pager's initial page 0.
            if (i == 0) {
                indicator.isSelected = true
            }
            binding.layIndex.addView(indicator)
            indicatorViews.add(indicator)
        }
    }

    fun updateIndicators(position: Int) {
        // With four pages, position 0 hides the left arrow and position 3 hides the right;
        // INVISIBLE keeps their space so the row does not shift.
        binding.toLeft.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.toRight.visibility = if (position == introductionAdapter.data.size - 1) View.INVISIBLE else View.VISIBLE
        indicatorViews.forEachIndexed { index, imageView ->
            imageView.isSelected = index == position
        }
    }

    fun onCloseClicked(v: View?) {
        dismiss()
    }

    fun onLayoutReady() {
        resetPeekHeight()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_sudoku1_introduction
    }

    class IntroductionAdapter : BaseQuickAdapter<SudokuIntroduceBean, BaseViewHolder>(R.layout.item_sudoku_introduce) {
        override fun convert(holder: BaseViewHolder, item: SudokuIntroduceBean) {
            holder.setImageResource(R.id.image,item.img)
            holder.setText(R.id.title,item.title)
            holder.setText(R.id.info,item.info)
        }
    }
}
