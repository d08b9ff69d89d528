/*
 * Shows a bottom-sheet walkthrough of three fixed intro pages in a ViewPager2, with a row of dot
 * indicators and left/right arrows. initView fills the adapter from createIntroductions, builds
 * one dot per adapter item, then keeps dots and arrows in sync through the page-change callback.
 * The indicators list and adapter.data are the state shared between setup and updates, so the list
 * must be filled before initIndicators runs.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Layout
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseBottomDialog
import common.ClickUtils
import app.util.SpanBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.SudokuIntroduceBean
import com.velsalix.qn_jsq.databinding.DialogSudoku1IntroductionBinding

class Sudoku2IntroductionDialog : BaseBottomDialog<DialogSudoku1IntroductionBinding>() {

    /**
     * Created lazily on first access, which happens in initView when it is attached to the pager.
     */
    private val introductionAdapter by lazy { IntroductionAdapter() }
    /**
     * One ImageView per page, in page order, so a page position indexes straight into this list.
     */
    private val indicators = mutableListOf<ImageView>()


    override fun initView(view: View) {
        binding.close.setOnClickListener { dismiss() }

        binding.viewPage.adapter = introductionAdapter
        // Must come before initIndicators, which sizes the dot row from adapter.data; with the
        // order swapped no dots would be created.
        introductionAdapter.setList(createIntroductions())
        initIndicators()
        binding.viewPage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }
        })
        with(ClickUtils) {
            // The arrows step the current item by one with smooth scrolling; at the ends they are
            // hidden by updateIndicators, so no out-of-range step is offered.
            binding.toLeft.click {
                binding.viewPage.setCurrentItem(binding.viewPage.currentItem - 1, true)
            }

            binding.toRight.click {
                binding.viewPage.setCurrentItem(binding.viewPage.currentItem + 1, true)
            }
        }

        // Deferred with post so resetPeekHeight runs on a later main-loop turn, after initView
        // returns and the newly set views have been queued for layout.
        binding.viewPage.post {
            resetPeekHeight()
        }
    }


    @SuppressLint("UseKtx")
    private fun createIntroductions(): List<SudokuIntroduceBean> {
        val introductionList = mutableListOf<SudokuIntroduceBean>()

        val highlightColor = Color.parseColor("#B23C00")
        val highlightBackground = Color.parseColor("#FFEBE0")

        SpanBuilder.of("方块内数字为随机打乱顺序，仅可")
            .alignment(Layout.Alignment.ALIGN_CENTER)
            .append("空格上下左右滑动").foreground(highlightColor).background(highlightBackground)
            .append("方块，将数字按照").append("从小到大").foreground(highlightColor).background(highlightBackground)
            .append("顺序整齐排列全部归位即为通关。").build()
            .let {
                SudokuIntroduceBean(
                    R.drawable.bg_sudoku_1_example_1,
                    "模式 3×3 示例",
                    it
                )
            }.also {
                introductionList.add(it)
            }


        SpanBuilder.of("利用")
            .alignment(Layout.Alignment.ALIGN_CENTER)
            .append("空格上下左右滑动").foreground(highlightColor).background(highlightBackground)
            .append("方块，将数字按照").append("从小到大").foreground(highlightColor).background(highlightBackground)
            .append("顺序整齐排列，深色方块数字表示排列正确全部归位即为通关。").build()
            .let {
                SudokuIntroduceBean(
                    R.drawable.bg_sudoku_1_example_2,
                    "模式 3×3 示例",
                    it
                )
            }.also {
                introductionList.add(it)
            }

        SpanBuilder.of("所有数字")
            .append("从小到大顺序").foreground(highlightColor).background(highlightBackground)
            .alignment(Layout.Alignment.ALIGN_CENTER)
            .append("排列整齐，")
            .append("深色方块").foreground(highlightColor).background(highlightBackground)
            .append(
                "表示排列正确，全部归位即为通关，可选择不同模式体验，" +
                        "如4×4、5×5、6×6、7×7、8×8模式。",
            ).build()
            .let {
                SudokuIntroduceBean(
                    R.drawable.bg_sudoku_1_example_3,
                    "模式 3×3 示例",
                    it
                )
            }.also {
                introductionList.add(it)
            }
        return introductionList
    }

    private fun initIndicators() {
        // The dp value is used as left and right padding, spacing adjacent dots by twice that
        // amount.
        val dp = with(ClickUtils) { 3.dp }
        val size = introductionAdapter.data.size
        for (position in 0 until size) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.sl_indicator_dot)
            imageView.setPadding(dp, 0, dp, 0)
            // The first dot is marked selected up front so the row is correct before any page
            // callback fires.
            if (position == 0) {
                imageView.isSelected = true
            }
            binding.layIndex.addView(imageView)
            indicators.add(imageView)
        }
    }

    /**
     * With 3 pages, position 0 hides the left arrow, position 2 hides the right one, and position
     * 1 shows both; only the dot whose index equals position stays selected.
     */
    private fun updateIndicators(position: Int) {
        binding.toLeft.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.toRight.visibility =
            if (position == introductionAdapter.data.size - 1) View.INVISIBLE else View.VISIBLE
        indicators.forEachIndexed { index, view -> view.isSelected = index == position }
    }

    class IntroductionAdapter :
        BaseQuickAdapter<SudokuIntroduceBean, BaseViewHolder>(R.layout.item_sudoku_introduction) {
        /**
         * Binds the image, title and info of one SudokuIntroduceBean into the page layout's views.
         */
        override fun convert(holder: BaseViewHolder, item: SudokuIntroduceBean) {
            holder.setImageResource(R.id.img, item.img)
            holder.setText(R.id.title, item.title)
            holder.setText(R.id.info, item.info)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_sudoku1_introduction
    }
}
