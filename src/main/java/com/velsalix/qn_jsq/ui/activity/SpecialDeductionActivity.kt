/*
 * Lets the user tick special deduction categories, type an amount for each, and returns the sum of
 * the ticked amounts to the caller. When the "have" extra is set, the list saved under
 * SpcialDeduction is loaded into the adapter; otherwise the six default categories start at 0.
 * Each row's EditText holds its CodeTextWatcher in its tag, and that watcher writes cleaned
 * numbers back into the bound BaseBean. The checkbox and a click on the label store isSelect. On
 * back, the adapter's beans are saved as JSON and the total is returned with result code 1001.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsalix.qn_jsq.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.common.base.BaseBean
import com.velsalix.qn_jsq.databinding.LayoutRecviewBinding
import com.velsalix.qn_jsq.widget.SmoothCheckBox
import app.base.BaseActivity
import app.util.JsonUtils
import app.util.SpHelper
import navigation.AgreementNavigator

class SpecialDeductionActivity : BaseActivity<LayoutRecviewBinding>() {
    override fun getLayoutId() = R.layout.layout_recview

    /**
     * Lazy, so the adapter and its default rows are built on first use in initView.
     */
    private val specialAdapter by lazy { SpecialDeductionAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("专项附加扣除", R.color.white, true, true)
        titleBar.getRightImage().setImageResource(R.drawable.ic_direction)
        titleBar.getRightImage().setOnClickListener { view ->
            AgreementNavigator.openAgreement(this)
        }
        baseBind.recView.layoutManager = LinearLayoutManager(this)
        baseBind.recView.adapter = specialAdapter
        // Saved entries replace the defaults only when parsing gives a non-empty list. A null or
        // empty result keeps the six zero rows.
        if (intent.getBooleanExtra("have", false)) {
            val beans: List<BaseBean>? =
                JsonUtils.parseList(SpHelper.getString("SpcialDeduction", null), BaseBean::class.java)

            if (beans != null) {
                if (!beans.isEmpty())
                    specialAdapter.setList(beans)
            }
        }
    }

    override fun onBackPressed() {
        // Persist the entries and return the sum of the selected amounts
        if (!specialAdapter.data.isEmpty()) {
            SpHelper.put("SpcialDeduction", JsonUtils.toJson(specialAdapter.data))
            // Only ticked rows count. For example, codes 3000, 1500 and 2000 with the first two
            // ticked give 4500.
            var num = 0
            for (bean in specialAdapter.data) {
                if (bean.isSelect)
                    num += bean.code
            }
            val intent = Intent()
            intent.putExtra("num", num)
            setResult(1001, intent)
        }
        super.onBackPressed()
    }

    class SpecialDeductionAdapter :
        BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.layout_ed_check_item) {

        /**
         * Default category names. Each one becomes a row with code 0 in init.
         */
        val subjects = listOf(
            "子女教育",
            "继续教育",
            "大病医疗",
            "住房贷款利息",
            "住房租金",
            "赡养老人"
        )

        init {
            for (subject in subjects) {
                data.add(BaseBean(0, subject))
            }
        }

        override fun convert(helper: BaseViewHolder, item: BaseBean) {
            helper.setText(R.id.txtTag, item.msg)
            val edNum = helper.getView<EditText>(R.id.ed_age)
            // The watcher of this row's earlier item goes, and the bound value is written before
            // this bind's watcher is attached.
            (edNum.tag as? TextWatcher)?.let { edNum.removeTextChangedListener(it) }
            edNum.setText(item.code.toString())
            // The watcher is kept in the tag so the next bind of this reused view can find it and
            // remove it.
            edNum.tag = CodeTextWatcher(editText = edNum, bean = item)
            edNum.addTextChangedListener(edNum.tag as TextWatcher)
            val checkBox = helper.getView<SmoothCheckBox>(R.id.checkbox)
            // The text color follows the saved state: dark gray for ticked rows and gray for the
            // rest.
            checkBox.setChecked(item.isSelect)
            if (item.isSelect) {
                edNum.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.darkgray
                    )
                )
            } else {
                edNum.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
            }
            // Set on every bind, this listener captures this bind's item and EditText, so a toggle
            // updates the bean that is currently shown.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    edNum.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.darkgray
                        )
                    )
                } else if (isChecked.not()) {
                    edNum.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray
                        )
                    )
                }
                item.isSelect = isChecked
            }
            // Tapping the label toggles the box with the animation flag set. It then applies the
            // same color and isSelect update as the checkbox listener.
            helper.getView<TextView>(R.id.txtTag).setOnClickListener { v ->
                checkBox.setCheckedState(checkBox.isChecked.not(), true)
                if (checkBox.isChecked) {
                    edNum.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.darkgray
                        )
                    )
                } else if (checkBox.isChecked.not()) {
                    edNum.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray
                        )
                    )
                }
                item.isSelect = checkBox.isChecked
            }
        }
    }

    class CodeTextWatcher(private val editText: EditText, private val bean: BaseBean) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Each correction calls setText, which runs this method again, and the cursor is moved to
         * the end each time. For example, "007" becomes "07" and then "7", and only that last pass
         * stores 7 in the bean.
         */
        override fun afterTextChanged(s: Editable?) {
            // Blank input falls back to "0"
            if (s == null || s.isBlank()) {
                // Setting "0" re-enters with a one-character text, so the leading-zero branch
                // below is skipped and 0 is stored again.
                val defaultText = "0"
                editText.setText(defaultText)
                editText.setSelection(defaultText.length)
                bean.setCode(defaultText.toInt())
                return
            }
            val text = s.toString()
            // Strip a leading zero; the resulting text change triggers this watcher again
            if (text.startsWith("0") && text.length > 1) {
                val newText = text.substring(1)
                editText.setText(newText)
                editText.setSelection(newText.length)
                return
            }
            bean.setCode(text.toInt())
        }
    }
}
