/*
 * Collects house-loan inputs in one of three modes chosen by the radio group, checks them on
 * commit, fills a HouseLoanBean and starts LoanResultActivity with it under the "bean" extra.
 * initView wires the click listeners, the two rate text watchers and the mode switch. onClick
 * opens popups and dialogs that write their choice back into TextViews, and the commit branch
 * later reads those same TextViews. So displayed text is the shared state: rateSel deciding
 * between the LPR fields and loanRate1, payMethod deciding bean.type. loanYears is the only field
 * and is set by the years popup.
 */
package com.velsalix.qn_jsq.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LazyLoadFragment
import app.dialog.ConfirmDialog
import app.dialog.DateDialog
import app.dialog.RatePickerDialog
import app.util.DateUtils
import app.util.ScreenUtils
import app.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.HouseLoanBean
import com.velsalix.qn_jsq.databinding.FragmentLoan2Binding
import com.velsalix.qn_jsq.ui.activity.LoanResultActivity
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupConfig
import razerdp.basepopup.QuickPopupBuilder
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.AlphaConfig
import java.math.BigDecimal

class Loan2Fragment : LazyLoadFragment<FragmentLoan2Binding>(), View.OnClickListener {
    /**
     * Defaults to 30, the last entry of the 1..30 years list, and is copied into bean.year on
     * commit; it is only changed by a pick in showPayYearsPopup, not by parsing payYears text.
     */
    var loanYears = 30

    override fun initView(savedInstanceState: Bundle?) {
        // Today's date in this pattern is both the initial value handed to DateDialog and the
        // string passed unchanged as bean.date if the user never picks one.
        binding.payDate.text=DateUtils.formatMillis(System.currentTimeMillis(),"yyyy年MM月dd日")
        binding.layMethod.setOnClickListener(this)
        binding.layYear.setOnClickListener(this)
        binding.layDate.setOnClickListener(this)
        binding.layRate.setOnClickListener(this)
        binding.layLoanRate1.setOnClickListener(this)
        binding.layLoanRate2.setOnClickListener(this)
        binding.commit.setOnClickListener(this)
        binding.lpr.setOnClickListener(this)

        // Every edit recomputes the preview label through recalcRateFromFields, using the other
        // field's current text; the commit path repeats the same arithmetic instead of parsing
        // this label.
        binding.edLpr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()
                // When the text starts with ".", the field is emptied and an empty
                // string is used, which recalcRateFromFields reads as 0.
                if (text.startsWith(".")) {
                    text = ""
                    // Setting the text fires afterTextChanged again with an empty string, so the
                    // preview is recomputed once more with lpr 0.
                    binding.edLpr.setText(text)
                }
                recalcRateFromFields(text, binding.edJdian.text.toString())
            }
        })
        binding.edJdian.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()
                if (text.startsWith(".")) {
                    text = ""
                    binding.edJdian.setText(text)
                }
                recalcRateFromFields(binding.edLpr.text.toString(), text)
            }
        })

        // Switches which inputs are visible per mode; for modes rbtn1 and rbtn3 the LPR row or the
        // loanRate1 row is shown according to rateSel text, so the chosen rate type survives a
        // mode switch.
        binding.rgroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbtn1 -> {
                    binding.titleText.text = "贷款总额(万)"
                    binding.edAll.textSize = 17f
                    binding.edAll.hint = "请输入您的贷款总额"
                    binding.layGong.visibility = View.GONE
                    binding.layRate.visibility = View.VISIBLE
                    binding.layLoanRate2.visibility = View.GONE
                    if (binding.rateSel.text.toString() == "LPR") {
                        binding.layRateLpr.visibility = View.VISIBLE
                        binding.layLoanRate1.visibility = View.GONE
                    } else {
                        binding.layRateLpr.visibility = View.GONE
                        binding.layLoanRate1.visibility = View.VISIBLE
                        // In rbtn1 with the basic rate, any earlier pick from the loanRate1 picker
                        // is replaced by 4.9% on each switch into this mode; rbtn3 leaves
                        // loanRate1 as it was.
                        binding.loanRate1.text = "4.9%"
                    }
                }
                R.id.rbtn2 -> {
                    binding.titleText.text = "公积金贷款金额(万)"
                    binding.edAll.textSize = 17f
                    binding.edAll.hint = "请输入您的贷款总额"
                    binding.layGong.visibility = View.GONE
                    binding.layRateLpr.visibility = View.GONE
                    // layRate is hidden here, so the rate-type popup cannot be opened in this
                    // mode.
                    binding.layRate.visibility = View.GONE
                    binding.layLoanRate1.visibility = View.GONE
                    binding.layLoanRate2.visibility = View.VISIBLE
                    binding.loanRate2.text = "3.25%"
                }
                R.id.rbtn3 -> {
                    binding.titleText.text = "商业贷款金额(万)"
                    binding.edAll.textSize = 14f
                    binding.edAll.hint = "请输入商业贷款金额"
                    binding.layGong.visibility = View.VISIBLE
                    binding.layRate.visibility = View.VISIBLE
                    binding.layLoanRate2.visibility = View.VISIBLE
                    if (binding.rateSel.text.toString() == "LPR") {
                        binding.layRateLpr.visibility = View.VISIBLE
                        binding.layLoanRate1.visibility = View.GONE
                    } else {
                        binding.layRateLpr.visibility = View.GONE
                        binding.layLoanRate1.visibility = View.VISIBLE
                    }
                    // Entering rbtn2 or rbtn3 resets loanRate2 to 3.25%, discarding an earlier
                    // pick.
                    binding.loanRate2.text = "3.25%"
                }
            }
        }
    }

    /**
     * Adds jdian divided by 100 to lpr, both percentages. For example, lpr "4.3" and jdian "20"
     * give 4.3 + 0.2 = 4.5, shown as "4.3% + 20.0 = 4.5%". The Float values go through their
     * string forms into BigDecimal, so the sum is the decimal sum of the printed digits. lprText
     * is parsed with toFloat, so only a blank string maps to 0, while jdianText falls back to 0
     * for any unparsable text.
     */
    private fun recalcRateFromFields(lprText: String, jdianText: String) {
        val lpr = if (lprText.isBlank()) 0f else lprText.toFloat()
        val jdian = jdianText.toFloatOrNull() ?: 0f
        val result = BigDecimal(lpr.toString()).add(BigDecimal((jdian / 100).toString())).toDouble()
        binding.loanRateLpr.text = "$lpr% + $jdian = $result%"
    }

    /**
     * Dispatches by comparing the clicked view with the bound views; a view not listed here does
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.layMethod) {
            showPayMethodPopup()
        } else if (v == binding.layYear) {
            showPayYearsPopup()
        } else if (v == binding.layDate) {
            // The dialog starts at the currently shown date and its callback overwrites payDate,
            // which commit reads as bean.date.
            DateDialog(binding.payDate.text.toString()) { date ->
                binding.payDate.text = date.toString()
            }.showDialog(childFragmentManager)
        } else if (v == binding.lpr) {
            // The dialog is shown with no callback, so nothing from it reaches the form.
            ConfirmDialog().showDialog(childFragmentManager)
        } else if (v == binding.layRate) {
            showRateTypePopup()
        } else if (v == binding.layLoanRate1) {
            // The picked value keeps its "%" suffix in loanRate1; commit strips it before parsing.
            RatePickerDialog(mutableListOf("4.35%", "4.75%", "4.9%"), binding.loanRate1.text.toString()) { rate ->
                binding.loanRate1.text = rate.toString()
            }.showDialog(childFragmentManager)
        } else if (v == binding.layLoanRate2) {
            RatePickerDialog(mutableListOf("2.75%", "3.25%"), binding.loanRate2.text.toString()) { rate ->
                binding.loanRate2.text = rate.toString()
            }.showDialog(childFragmentManager)
        } else if (v == binding.commit) {
            // Both amounts are trimmed strings; gongText is only used in mode rbtn3.
            val allText = binding.edAll.text.toString().trim()
            val gongText = binding.edAllGong.text.toString().trim()
            val bean = HouseLoanBean()
            // If no radio button is checked, none of the branches runs and the bean keeps whatever
            // HouseLoanBean set for all, rate and the provident fields when constructed.
            when (binding.rgroup.checkedRadioButtonId) {
                R.id.rbtn1 -> {
                    // Any text that is not a number, including an empty field, stops the commit
                    // with a toast.
                    if (allText.toFloatOrNull() == null) {
                        ToastUtil.show("请输入贷款金额")
                        return
                    }
                    bean.all = allText.toFloat()
                    if (binding.rateSel.text.toString() == "LPR") {
                        val lpr = binding.edLpr.text.toString()
                        val lprVal = if (lpr.isBlank()) 0f else lpr.toFloat()
                        val jdian = binding.edJdian.text.toString()
                        val jdianVal = jdian.toFloatOrNull() ?: 0f
                        // Same arithmetic as recalcRateFromFields, narrowed to Float for the bean;
                        // empty LPR and jdian fields give 0, which the check below rejects.
                        bean.rate = BigDecimal(lprVal.toString()).add(BigDecimal((jdianVal / 100).toString())).toDouble().toFloat()
                    } else {
                        // For example, "4.9%" becomes 4.9f.
                        bean.rate = binding.loanRate1.text.toString().replace("%", "").toFloat()
                    }
                    if (bean.rate == 0f) {
                        ToastUtil.show("贷款利率不能为0")
                        return
                    }
                }
                R.id.rbtn2 -> {
                    if (allText.toFloatOrNull() == null) {
                        ToastUtil.show("请输入贷款金额")
                        return
                    }
                    bean.all = allText.toFloat()
                    // The rate comes straight from loanRate2 text with "%" removed.
                    bean.rate = binding.loanRate2.text.toString().replace("%", "").toFloat()
                }
                R.id.rbtn3 -> {
                    // At least one of the two amounts must parse. For example, all "50" and gong
                    // empty give all 50 and all_gong 0, so the zero-rate check below only concerns
                    // the first part.
                    if (allText.toFloatOrNull() == null && gongText.toFloatOrNull() == null) {
                        ToastUtil.show("请输入贷款金额")
                        return
                    }
                    bean.all = allText.toFloatOrNull() ?: 0f
                    bean.all_gong = gongText.toFloatOrNull() ?: 0f
                    if (binding.rateSel.text.toString() == "LPR") {
                        val lpr = binding.edLpr.text.toString()
                        val lprVal = if (lpr.isBlank()) 0f else lpr.toFloat()
                        val jdian = binding.edJdian.text.toString()
                        val jdianVal = jdian.toFloatOrNull() ?: 0f
                        bean.rate = BigDecimal(lprVal.toString()).add(BigDecimal((jdianVal / 100).toString())).toDouble().toFloat()
                    } else {
                        bean.rate = binding.loanRate1.text.toString().replace("%", "").toFloat()
                    }
                    // The provident rate is always read, even when all_gong is 0.
                    bean.rate_gong = binding.loanRate2.text.toString().replace("%", "").toFloat()
                    // Submission is refused when a part with an amount has a rate of 0.
                    if ((bean.all > 0f && bean.rate == 0f) || (bean.all_gong > 0f && bean.rate_gong == 0f)) {
                        ToastUtil.show("贷款利率不能为0")
                        return
                    }
                }
            }
            // These fields are filled the same way in every mode.
            bean.year = loanYears
            bean.date = binding.payDate.text.toString()
            // type 0 only when payMethod holds exactly the first entry of showPayMethodPopup; any
            // other text gives 1.
            if (binding.payMethod.text.toString() == "等额本息(每月等额还款)") {
                bean.type = 0
            } else {
                bean.type = 1
            }
            val intent = Intent(mContext, LoanResultActivity::class.java)
            // Passing the bean through putExtra requires HouseLoanBean to be Parcelable or
            // Serializable.
            intent.putExtra("bean", bean)
            startActivity(intent)
        }
    }

    /**
     * Lists 1 to 30 anchored to payYears; a click parses the item text back to an Int, updates the
     * label and loanYears, then closes the popup.
     */
    fun showPayYearsPopup() {
        val quickPopup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_year_list)
            .width(ScreenUtils.dp2px(mContext, 120f))
            .height(ScreenUtils.dp2px(mContext, 400f))
            .config(QuickPopupConfig().withShowAnimation(enterAnimation()).withDismissAnimation(exitAnimation()).gravity(Gravity.CENTER_VERTICAL).offsetY(ScreenUtils.dp2px(mContext, -25f)))
            .show(binding.payYears)
        // Gravity is set on the popup returned by show, after it is already displayed.
        quickPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        quickPopup.setPopupGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        val recyclerView = quickPopup.findViewById<RecyclerView>(R.id.recy)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.setBackgroundResource(R.drawable.bg_white)
        val adapter = PopTextAdapter()
        recyclerView.adapter = adapter
        for (i in 1..30) {
            adapter.addData(i.toString())
        }
        adapter.setOnItemClickListener { _, _, position ->
            val years = adapter.getItem(position).toInt()
            // For example, 25 becomes "25年(300个月)".
            binding.payYears.text = "${years}年(${years * 12}个月)"
            loanYears = years
            quickPopup.dismiss()
        }
    }

    /**
     * Offers the two rate types; a pick updates rateSel and swaps the LPR row with loanRate1, the
     * same text that the mode switch and commit compare against "LPR".
     */
    fun showRateTypePopup() {
        val quickPopup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_quick_list)
            .width(ScreenUtils.dp2px(mContext, 120f))
            .config(QuickPopupConfig().withShowAnimation(enterAnimation()).withDismissAnimation(exitAnimation()))
            .show(binding.rateSel)
        quickPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        quickPopup.setPopupGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        val recyclerView = quickPopup.findViewById<RecyclerView>(R.id.recy)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.setBackgroundResource(R.drawable.bg_white)
        val adapter = PopTextAdapter()
        recyclerView.adapter = adapter
        adapter.addData("LPR")
        adapter.addData("基准利率")
        adapter.setOnItemClickListener { _, _, position ->
            quickPopup.dismiss()
            binding.rateSel.text = adapter.getItem(position)
            if (adapter.getItem(position) == "LPR") {
                binding.layRateLpr.visibility = View.VISIBLE
                binding.layLoanRate1.visibility = View.GONE
            } else {
                binding.layRateLpr.visibility = View.GONE
                binding.layLoanRate1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The entries must match the string that commit compares exactly, or every choice maps to type
     * 1.
     */
    fun showPayMethodPopup() {
        val quickPopup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_quick_list)
            .width(ScreenUtils.dp2px(mContext, 200f))
            .config(QuickPopupConfig().withShowAnimation(enterAnimation()).withDismissAnimation(exitAnimation()))
            .show(binding.payMethod)
        quickPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        quickPopup.setPopupGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        val recyclerView = quickPopup.findViewById<RecyclerView>(R.id.recy)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.setBackgroundResource(R.drawable.bg_white)
        val adapter = PopTextAdapter()
        recyclerView.adapter = adapter
        adapter.addData("等额本息(每月等额还款)")
        adapter.addData("等额本金(每月递减还款)")
        adapter.setOnItemClickListener { _, _, position ->
            quickPopup.dismiss()
            binding.payMethod.text = adapter.getItem(position)
        }
    }

    /**
     * Alpha fade-in used as the show animation of all three popups.
     */
    fun enterAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    /**
     * Alpha OUT config, built with the same toShow call, passed as the dismiss animation.
     */
    fun exitAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toShow()
    }

    /**
     * Shared by all three popups: binds each string to R.id.tv in item_poptext, and getItem
     * returns that same string for the click handlers.
     */
    class PopTextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_poptext) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv, item)
        }
    }
}
