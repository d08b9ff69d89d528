/*
 * Edits the rates of six social insurance and housing fund items in a list, one editable row per
 * item. The adapter starts with default rates, and these are replaced by the list saved under
 * "WUXIAN" when the "have" extra is true. Each row's text watcher writes typed values straight
 * into its bean. On back, the list is saved again and the sum of all rates goes back to the
 * caller.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.util.JsonUtils
import app.util.SpHelper
import com.velsalix.qn_jsq.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.databinding.LayoutRecviewBinding
import java.text.NumberFormat

class WuXianActivity : BaseActivity<LayoutRecviewBinding>() {
    override fun getLayoutId() = R.layout.layout_recview

    /**
     * Built lazily; its init block already fills in the six default rows before initView attaches
     * it.
     */
    private val wuxianAdapter by lazy { WuXianAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("五险一金", R.color.white, true, true)
        baseBind.recView.layoutManager = LinearLayoutManager(this)
        baseBind.recView.adapter = wuxianAdapter
        if(intent.getBooleanExtra("have",false)){
            val beanList = JsonUtils.parseList<WuXianBean>(SpHelper.getString("WUXIAN", null), WuXianBean::class.java)
            // The saved list replaces the defaults only when parsing gives a non-empty list.
            if (!beanList.isNullOrEmpty()) {
                wuxianAdapter.setList(beanList)
            }
        }
    }

    override fun onBackPressed() {
        // With the defaults untouched the sum is 12 + 2 + 8 + 0 + 0 + 0 = 22, returned as float
        // extra "num" with result code 1001; if the list is empty, no result is set.
        if (!wuxianAdapter.data.isNullOrEmpty()) {
            SpHelper.putString("WUXIAN", JsonUtils.toJson(wuxianAdapter.data));
            var sum : Float = 0f
            for (item in wuxianAdapter.data) {
                sum += item.rate
            }
            var intent = Intent()
            intent.putExtra("num",sum)
            setResult(1001,intent)
        }
        super.onBackPressed()
    }

    class WuXianAdapter
        : BaseQuickAdapter<WuXianBean, BaseViewHolder>(R.layout.item_wuxian) {
        // With at least one fraction digit, a rate of 12 is shown as "12.0".
        val numberFormat = NumberFormat.getInstance()
        val insuranceTypes = listOf(
            "公积金",
            "医疗保险",
            "养老保险",
            "失业保险",
            "工伤保险",
            "生育保险"
        )

        init {
            numberFormat.minimumFractionDigits = 1
            insuranceTypes.forEach { type ->
                val rate = when (type) {
                    "公积金" -> 12f
                    "医疗保险" -> 2f
                    "养老保险" -> 8f
                    else -> 0f
                }
                // Types other than the first three get rate 0, which convert shows as an empty
                // field.
                data.add(WuXianBean(type, rate))
            }
        }

        override fun convert(holder: BaseViewHolder, item: WuXianBean) {
            holder.setText(R.id.name, item.name)
            var edNum = holder.getView<EditText>(R.id.ed_num)
            // The watcher of this row's earlier item goes before the new text is set.
            (edNum.tag as? TextWatcher)?.let { edNum.removeTextChangedListener(it) }
            // The text is set before the new watcher is attached, so showing a stored rate does
            // not write it back into the bean.
            edNum.setText(if (item.rate == 0f) "" else numberFormat.format(item.rate))
            edNum.tag = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    var text = s.toString()
                    // A leading "." is not a number, so the field is cleared and its rate reset
                    // to 0.
                    if (text.startsWith(".")) {
                        text = ""
                        edNum.setText("")
                    }
                    // Blank input counts as 0; other text is parsed as a Float into the bean held
                    // by this row.
                    item.rate = if (text.isBlank()) 0f else text.toFloat()
                }

            }
            edNum.addTextChangedListener(edNum.tag as TextWatcher)
        }
    }

    /**
     * rate is mutable because the row watchers update it in place, and it is what gets serialized
     * and summed.
     */
    data class WuXianBean(val name: String, var rate: Float)
}
