/*
 * Shows up to 200 saved calculation records from LitePal, newest first, with a date heading row
 * before each day's records and a header view showing how many records are listed. initData turns
 * the records into one flat list of HistoryItem rows, which HistoryAdapter draws as two view
 * types, and runs again after a delete. In edit mode, entered by the edit button or a long press,
 * the user selects record rows, then copies their texts to the clipboard or deletes them after
 * confirming. The adapter's isEditMode flag and each item's isSelected flag are the state that
 * changeMode, updateStatus and the click handlers all read and change.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import config.AdConfig
import common.ClickUtils
import app.util.DateUtils
import app.dialog.HintDialog
import app.util.AdLoader
import app.util.SpanBuilder
import app.util.StatusBarHelper
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityHistoryBinding
import com.velsalix.qn_jsq.databinding.LayHeadHisBinding
import com.velsalix.qn_jsq.databinding.LayoutEmptyBinding
import com.velsalix.qn_jsq.ui.calculator.NumRecord
import org.litepal.LitePal

class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_history

    private val hisAdapter by lazy { HistoryAdapter() }
    /**
     * Inflated in initView before initData runs, because initData writes the record count into it.
     */
    private lateinit var headBind: LayHeadHisBinding
    override fun initView(bundle: Bundle?) {
        initTitleBar("历史记录")
        titleBar.visibility = View.GONE
        StatusBarHelper.fitStatusBar(this, baseBind.layTitle)
        // The back button goes through the dispatcher, so it reaches the same callback as system
        // back.
        baseBind.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // 返回按钮
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back leaves edit mode first and closes the screen only when not editing.
                if (hisAdapter.isEditMode) {
                    //退出编辑模式
                    changeMode()
                } else {
                    finish()
                }
            }
        })

        baseBind.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        //列表
        baseBind.recView.layoutManager = LinearLayoutManager(this)
        baseBind.recView.adapter = hisAdapter
        hisAdapter.setEmptyView(getEmptyView())
        //头部
        headBind = LayHeadHisBinding.inflate(layoutInflater)
        // With a header view added, adapter positions are shifted by headerLayoutCount against
        // data indices.
        hisAdapter.addHeaderView(headBind.root)

        //编辑模式
        baseBind.edit.setOnClickListener { changeMode() }

        //全选
        ClickUtils.setOnSingleClickListener(baseBind.all) {
            // The button's selected state is kept by updateStatus to mean every record row is
            // selected, so it works as a toggle; date heading rows (type 2) are never marked.
            if (baseBind.all.isSelected) {
                //取消全选
                for (item in hisAdapter.data) {
                    if (item.itemType == 1)
                        item.isSelected = false
                }
                hisAdapter.notifyDataSetChanged()
                updateStatus()
            } else {
                //全选
                for (item in hisAdapter.data) {
                    if (item.itemType == 1)
                        item.isSelected = true
                }
                hisAdapter.notifyDataSetChanged()
                updateStatus()
            }
        }

        //点击事件
        hisAdapter.setOnItemClickListener { adapter, view, position: Int ->
            val item = hisAdapter.getItem(position)
            // Taps toggle only record rows, and only while editing. The position here is a data
            // index, so the refresh below adds headerLayoutCount, and its "0" payload sends it to
            // the payload overload of convert.
            if (!hisAdapter.isEditMode || item.itemType == 2)
                return@setOnItemClickListener

            //改变状态
            item.isSelected = !item.isSelected
            // 局部刷新
            hisAdapter.notifyItemChanged(hisAdapter.headerLayoutCount + position, "0")
            //更新状态
            updateStatus()
        }

        //长按事件
        hisAdapter.setOnItemLongClickListener { adapter, view, position: Int ->
            val item = hisAdapter.getItem(position)
            // Date headings ignore long presses, but true is still returned so the press counts as
            // handled.
            if (item.itemType == 2)
                return@setOnItemLongClickListener true
            item.isSelected = !item.isSelected
            // Outside edit mode, the row is marked before changeMode runs, so it is already
            // selected when changeMode redraws every row; updateStatus then counts it as 1.
            if (!hisAdapter.isEditMode) {
                changeMode()
                //选中数
                titleBar.centerTextView.text = "已选 1 项"
            } else {
                // 局部刷新
                hisAdapter.notifyItemChanged(hisAdapter.headerLayoutCount + position, "0")
            }
            updateStatus()
            return@setOnItemLongClickListener true
        }

        //复制
        ClickUtils.setOnSingleClickListener(baseBind.copy) {
            // Only record rows can be selected, but the itemType check keeps date headings out of
            // the copy in any case.
            val selectedRecords = ArrayList<HistoryItem>()
            //选中项
            for (item in hisAdapter.data) {
                if (item.itemType == 1 && item.isSelected)
                    selectedRecords.add(item)
            }
            if (selectedRecords.isEmpty()) {
                ToastUtils.showShort("选择为空！")
            } else {
                //组装内容
                val sbCopy = StringBuilder()
                for (selectedRecord in selectedRecords) {
                    // Every text is followed by a space, the last one too, and keeps the
                    // zero-width space that initData puts before the result.
                    sbCopy.append("${selectedRecord.text} ")
                }
                val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                //内容赋值
                val clip = ClipData.newPlainText("计算结果", sbCopy)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showShort(getString(R.string.alt_copy))
                //回到正常模式
                changeMode()
            }
        }

        //删除
        ClickUtils.setOnSingleClickListener(baseBind.del) {
            val selectedRecords = ArrayList<HistoryItem>()
            //选中项
            for (item in hisAdapter.data) {
                if (item.itemType == 1 && item.isSelected)
                    selectedRecords.add(item)
            }
            if (selectedRecords.isEmpty()) {
                ToastUtils.showShort("选择为空！")
            } else {
                // The selection is captured now, so the delete acts on the rows that were selected
                // when the button was tapped.
                val hintDialog = HintDialog(
                    "删除提示",
                    "确定要删除这${selectedRecords.size}条历史记录吗？",
                    onConfirm = {
                        for (record in selectedRecords) {
                            // recordId holds the NumRecord id taken in initData, so each delete
                            // removes one stored record by id.
                            LitePal.delete(NumRecord::class.java, record.recordId.toLong())
                        }
                        changeMode()
                        initData()
                    })
                hintDialog.show(supportFragmentManager)
            }
        }

        //初始化数据
        initData()

        //初始化信息流广告
        AdLoader(this).loadFeed(
            AdConfig.TTAD_NEWXINXI_CODE1,
            baseBind.layAd, 350
        )
    }

    /**
     * Toggles edit mode. Entering keeps existing selection flags. Leaving clears the flag on every
     * row and on select-all, and hides the check marks.
     */
    fun changeMode() {
        if (!hisAdapter.isEditMode) {
            //开启编辑模式
            baseBind.all.visibility = View.VISIBLE
            baseBind.edit.visibility = View.GONE
            baseBind.layEdit.visibility = View.VISIBLE
            // The back icon turns into a cancel icon, since back now leaves edit mode instead of
            // the screen.
            baseBind.back.setImageResource(R.drawable.cancel)
            //选中数
            baseBind.title.text = "已选 0 项"
            hisAdapter.isEditMode = true
            // A full refresh is needed because the check mark on every record row depends on
            // isEditMode.
            hisAdapter.notifyDataSetChanged()
        } else {
            baseBind.all.visibility = View.GONE
            baseBind.edit.visibility = View.VISIBLE
            baseBind.layEdit.visibility = View.GONE
            baseBind.back.setImageResource(R.drawable.back_black)
            //正式名称
            baseBind.title.text = "历史记录"
            baseBind.all.isSelected = false
            //清除选中状态
            for (item in hisAdapter.data) {
                item.isSelected = false
            }
            hisAdapter.isEditMode = false
            hisAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Given to the adapter as its empty view, shown when the loaded list has no rows.
     */
    private fun getEmptyView(): View {
        val bind = LayoutEmptyBinding.inflate(layoutInflater)
        bind.img.setImageResource(R.drawable.empty_search)
        bind.empty.text = "暂无历史计算记录"
        return bind.root
    }

    private fun initData() {
        // Newest first; records with the same time are ordered by id, highest first; at most 200
        // are loaded.
        val results = LitePal.order("time desc, id desc").limit(200).find(
            NumRecord::class.java
        )
        val dataList = ArrayList<HistoryItem>()
        // With no records, the edit and select-all buttons are hidden and the count shows 0.
        if (results.isEmpty()) {
            baseBind.edit.visibility = View.GONE
            baseBind.all.visibility = View.GONE
            headBind.num.text = "0"
            hisAdapter.setList(dataList)
            return
        }
        var prevDay = ""
        var totalNum = 0
        for (result in results) {
            //时间
            val time = DateUtils.formatMillis(result.time, "yyyy-MM-dd HH:mm")
            // The day is the date part before the space, so records are grouped by calendar day,
            // not by minute.
            val day = time.split(" ")[0]
            // Because rows are sorted newest first, a new day string starts a new group. Two
            // records from one day and one from an earlier day give heading, row, row, heading,
            // row, and totalNum is 3.
            if (day != prevDay) {
                prevDay = day
                // A null text makes this a type 2 heading. It shows the full time of that day's
                // newest record, and its recordId of 0 is never used for deletion.
                val dateTitle = HistoryItem(time, recordId = 0)
                dataList.add(dateTitle)
            }

            val span = SpanBuilder.from("")
            // Any "=" in the expression is removed and one "=" is added at the end, so the result
            // follows a single equals sign.
            span.append(result.part.replace("=", "") + "=")
            // Only the result part, after the zero-width space, is colored red.
            span.append("\u200B" + result.result).setForegroundColor(ContextCompat.getColor(context, R.color.red))
            val resultText = span.build()

            if (!resultText.isBlank()) {
                val recordItem = HistoryItem(time, resultText, result.id)
                dataList.add(recordItem)
                totalNum += 1
            }
        }
        if (dataList.isEmpty()) {
            baseBind.edit.visibility = View.GONE
            baseBind.all.visibility = View.GONE
        } else {
            // Only the button that belongs to the current mode is shown again; the other keeps the
            // visibility changeMode gave it.
            if (hisAdapter.isEditMode) {
                baseBind.all.visibility = View.VISIBLE
            } else {
                baseBind.edit.visibility = View.VISIBLE
            }
        }
        headBind.num.text = totalNum.toString()
        hisAdapter.setList(dataList)
    }

    /**
     * Recounts from scratch over record rows. With one of three rows selected, the title reads "已选
     * 1 项" and select-all is off; with no record rows, 0 equals 0, so select-all is marked.
     */
    private fun updateStatus() {
        val recordItems = ArrayList<HistoryItem>()
        for (item in hisAdapter.data) {
            if (item.itemType == 1)
                recordItems.add(item)
        }
        //已选项数
        var selectedCount = 0
        for (recordItem in recordItems) {
            if (recordItem.isSelected)
                selectedCount += 1
        }
        baseBind.title.text = "已选 $selectedCount 项"
        //全选状态
        baseBind.all.isSelected = recordItems.size == selectedCount
    }

    /**
     * View type 1 is a record row and view type 2 is a date heading, matching
     * HistoryItem.itemType.
     */
    class HistoryAdapter : BaseMultiItemQuickAdapter<HistoryItem, BaseViewHolder>(null) {
        /**
         * Changed only by changeMode, followed by a full refresh; both convert overloads read it.
         */
        var isEditMode = false

        init {
            addItemType(1, R.layout.item_his)
            addItemType(2, R.layout.item_his_date)
        }

        override fun convert(helper: BaseViewHolder, item: HistoryItem) {
            when (helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.part, item.text)
                    val selView = helper.getView<ImageView>(R.id.sel)
                    // Outside edit mode the check mark is removed from the layout.
                    helper.setGone(R.id.sel, !isEditMode)
                    selView.isSelected = item.isSelected

                    // The row highlight needs edit mode too, so selection flags never show once
                    // editing ends.
                    helper.getView<View>(R.id.itemView).isSelected = item.isSelected && isEditMode
                }

                2 -> {
                    // The divider line is hidden only on the first heading, which sits right after
                    // the header views because the list always starts with a heading.
                    helper.setVisible(R.id.line, helper.layoutPosition != headerLayoutCount + 0)
                    helper.setText(R.id.date, item.time)
                }
            }
        }

        /**
         * Called for partial refreshes with a payload, such as the "0" sent by the click handlers;
         * it binds the same fields as the full convert.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: HistoryItem,
            payloads: List<Any>
        ) {
            when (holder.itemViewType) {
                //类型1
                1 -> {
                    holder.setText(R.id.part, item.text)
                    val selView = holder.getView<ImageView>(R.id.sel)
                    holder.setVisible(R.id.sel, isEditMode)
                    selView.isSelected = item.isSelected

                    holder.getView<View>(R.id.itemView).isSelected = item.isSelected && isEditMode
                }

                2 -> {
                    holder.setVisible(R.id.line, holder.layoutPosition != headerLayoutCount + 0)
                    holder.setText(R.id.date, item.time)
                }
            }
        }
    }

    class HistoryItem(
        val time: String,
        var text: CharSequence? = null,
        val recordId: Int
    ) : MultiItemEntity {
        var isSelected = false

        /**
         * The type depends on text, so a HistoryItem built without text is treated as a date
         * heading.
         */
        override val itemType: Int
            get() = if (text == null) 2 else 1//无内容时为日期标题
    }

}
