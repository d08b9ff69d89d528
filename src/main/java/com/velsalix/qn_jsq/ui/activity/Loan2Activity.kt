/*
 * Collects the inputs of a house-loan calculator screen and hands them to LoanResultActivity
 * inside a HouseLoanBean. The inputs are the loan amount or amounts, the repayment method, a term
 * of 1 to 30 years, a start date and the rates. Three radio buttons choose which input rows are
 * visible, and the submit branch for each mode reads only the fields that mode uses. Popups built
 * on PopTextAdapter and picker dialogs write each choice back into a bound view. Those view texts,
 * together with mYear and rate2Index, are the state that submission reads. updateRate and
 * updateRate2 keep the rate labels in step whenever a field they depend on changes.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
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
import com.velsalix.qn_jsq.databinding.ActivityLoan2Binding
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupConfig
import razerdp.basepopup.QuickPopupBuilder
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import java.math.BigDecimal

/**
 * The activity is its own click listener. onClick tells the sources apart by comparing the clicked
 * view with each bound view.
 */
class Loan2Activity : BaseActivity<ActivityLoan2Binding>(),View.OnClickListener {
    /**
     *  获取进场动画
     */
    private fun getAlphaIn(): Animation {
       return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow();
    }
    /**
     * 获取出场动画
     */
    private fun getAlphaOut(): Animation {
       return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toShow();
    }

    /**
     * Shows the two repayment-method labels in a popup anchored to payMethod. The chosen label is
     * written into payMethod verbatim, and submission compares that text with the first label to
     * set bean.type. Both strings must therefore stay identical.
     */
    private fun showPayMethod(){
        val popupWindow = QuickPopupBuilder.with(this)
            .contentView(R.layout.quick_popup_adapter)
            .width(ScreenUtils.dp2px(context,200f))
            .config(QuickPopupConfig()
                .withShowAnimation(getAlphaIn())
                .withDismissAnimation(getAlphaOut())
            ).show(baseBind.payMethod)
        // The popup aligns to the anchor's side, sitting at its end edge and vertically centred on
        // it.
        popupWindow.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        popupWindow.setPopupGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        val rv= popupWindow.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager= LinearLayoutManager(context)
        rv.setBackgroundResource(R.color.white)
        val adapter= PopTextAdapter()
        rv.adapter=adapter
        // Seeding selectedText with the current label makes that row render as selected.
        adapter.selectedText=baseBind.payMethod.text.toString()
        adapter.addData("等额本息(每月等额还款)")
        adapter.addData("等额本金(每月递减还款)")
        adapter.setOnItemClickListener { _, _, position ->
            popupWindow.dismiss()
            baseBind.payMethod.setText(adapter.getItem(position))
        }
    }

   /**
    * Row index, 0 or 1, into whichever of rate2List1 or rate2List2 is active. Both updateRate2 and
    * the layLoanRate2 picker read it. It is kept when the term changes, so the same row is picked
    * from the other list.
    */
   var rate2Index=0
    /**
     * Picking "LPR" shows the LPR input row and hides layLoanRate1; any other choice does the
     * reverse. The rgroup listener repeats this same text comparison when the mode changes.
     */
    private fun showRateType(){
        val popupWindow = QuickPopupBuilder.with(this)
            .contentView(R.layout.quick_popup_adapter)
            .width(ScreenUtils.dp2px(context,120f))
            .config(QuickPopupConfig()
                .withShowAnimation(getAlphaIn())
                .withDismissAnimation(getAlphaOut())
            ).show(baseBind.rateSel)
        popupWindow.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        popupWindow.setPopupGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        val rv= popupWindow.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager= LinearLayoutManager(context)
        rv.setBackgroundResource(R.color.white)
        val adapter= PopTextAdapter()
        rv.adapter=adapter
        adapter.selectedText=baseBind.rateSel.text.toString()
        adapter.addData("LPR")
        adapter.addData("基准利率")
        adapter.setOnItemClickListener { _, _, position ->
            popupWindow.dismiss()
            baseBind.rateSel.setText(adapter.getItem(position))
            if (adapter.getItem(position)=="LPR"){
                baseBind.layRateLpr.visibility=View.VISIBLE
                baseBind.layLoanRate1.visibility=View.GONE
            }else{
                baseBind.layRateLpr.visibility=View.GONE
                baseBind.layLoanRate1.visibility=View.VISIBLE
            }
        }
    }

    /**
     * The loan term in years, set only through showYears to a value from 1 to 30. A value above 5
     * selects rate2List1 in updateRate2 and in the layLoanRate2 picker.
     */
    var mYear=30
    private fun showYears(){
        val popupWindow = QuickPopupBuilder.with(this)
            .contentView(R.layout.quick_popup_adapter_core)
            .width(ScreenUtils.dp2px(context,120f))
            .height(ScreenUtils.dp2px(context,400f))
            .config(QuickPopupConfig()
                .withShowAnimation(getAlphaIn())
                .withDismissAnimation(getAlphaOut())
                .gravity(Gravity.CENTER_VERTICAL)
                .offsetY(ScreenUtils.dp2px(context,-25f))
            ).show(baseBind.payYears)
        popupWindow.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        popupWindow.setPopupGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        val rv= popupWindow.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager= LinearLayoutManager(context)
        rv.setBackgroundResource(R.color.white)
        val adapter= PopTextAdapter()
        rv.adapter=adapter
        adapter.selectedText=mYear.toString()
        // The range 1 until 31 adds the items "1" through "30".
        for (i in 1 until 31){
            adapter.addData(i.toString())
        }
        (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.getItemPosition(adapter.selectedText),0)
        adapter.setOnItemClickListener { _, _, position ->
            popupWindow.dismiss()
            val year=adapter.getItem(position).toInt()
            // For example, a choice of 20 shows "20年(240个月)". updateRate2 must follow because the
            // term may cross the 5-year threshold.
            baseBind.payYears.text="${year}年(${year*12}个月)"
            mYear=year
            updateRate2()
        }
    }

    /**
     * Each entry is a three-character prefix followed by a percentage. The prefix is removed with
     * substring(3, ...) both here and in the picker callback, so a prefix of any other length
     * would leave wrong text in loanRate2.
     */
    val rate2List2= listOf("首套房2.35%","二套房2.775%")
    val rate2List1= listOf("首套房2.85%","二套房3.325%")
    /**
     * Only the display label is updated here; submission recomputes the same formula. A blank LPR
     * text counts as 0, and a jdian text that does not parse counts as 0. The sum uses BigDecimal
     * built from the decimal strings. For example, "4.2" and "30" give 4.2 + 0.3 = 4.5, and the
     * label reads "4.2% + 30.0 = 4.5%".
     */
    private fun updateRate(lprText:String,jdianText:String){
        //利率
        val lr=if (lprText.isBlank()) 0.0f else lprText.toFloat()
        val jdian=jdianText.toFloatOrNull() ?: 0.0f
        var rate=BigDecimal(lr.toString()).add(BigDecimal((jdian/100).toString())).toDouble()
        baseBind.loanRateLpr.text="${lr}% + $jdian = $rate%"
    }

    private fun updateRate2(){
        // For example, mYear 5 with rate2Index 1 picks "二套房2.775%" from rate2List2, and loanRate2
        // shows "2.775%".
        val list=if (mYear>5)  rate2List1 else rate2List2
        baseBind.loanRate2.text=list[rate2Index].substring(3,list[rate2Index].length)
    }

    /**
     * A single-column text list shared by all three popups. convert marks tv_title as selected
     * only on the item whose text equals selectedText.
     */
    class PopTextAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.quick_popup_adapter_item) {
        var selectedText:String=""

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_title,item)
            holder.getView<TextView>(R.id.tv_title).isSelected=selectedText==item
        }

    }

    override fun getLayoutId(): Int {
       return R.layout.activity_loan2
    }




    /**
     * Hides the base title bar in favour of the layout's own back button. It then sets the start
     * date to today, wires every clickable row to onClick and attaches the rate watchers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility=View.GONE
        baseBind.back.setOnClickListener {  onBackPressed() }
        // The date is kept as display text in the form yyyy年MM月dd日. The same text is passed to
        // DateDialog and copied into the bean on submit.
        baseBind.payDate.text=DateUtils.formatMillis(System.currentTimeMillis(),"yyyy年MM月dd日")
        baseBind.layMethod.setOnClickListener(this)
        baseBind.layYear.setOnClickListener(this)
        baseBind.layDate.setOnClickListener(this)
        baseBind.layRate.setOnClickListener(this)
        baseBind.layLoanRate1.setOnClickListener(this)
        baseBind.layLoanRate2.setOnClickListener(this)
        baseBind.commit.setOnClickListener(this)
        baseBind.lpr.setOnClickListener(this)
        // Each change recomputes the LPR label using this field's text and the other field's
        // current text.
        baseBind.edLpr.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()
                // a leading dot is not a valid number, so the input is cleared
                if (text.startsWith(".")) {
                    text = ""
                    // Clearing the field re-enters afterTextChanged with an empty string, which
                    // recomputes with 0.
                    baseBind.edLpr.setText("")
                }
                updateRate(text,baseBind.edJdian.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        baseBind.edJdian.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()
                // a leading dot is not a valid number, so the input is cleared
                if (text.startsWith(".")) {
                    text = ""
                    baseBind.edJdian.setText("")
                }
                updateRate(baseBind.edLpr.text.toString(),text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Switches among three modes. Each branch sets the amount title, its text size and hint,
        // and which rate rows are visible. The submit branch in onClick for the same button id
        // reads only those visible fields.
        baseBind.rgroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rbtn1->{
                    baseBind.titleText.text = "贷款总额(万)"
                    baseBind.edAll.textSize = 17f
                    baseBind.edAll.hint = "请输入您的贷款总额"
                    baseBind.layGong.visibility = View.GONE
                    baseBind.layRate.visibility = View.VISIBLE
                    baseBind.layLoanRate2.visibility = View.GONE
                    if (baseBind.rateSel.text.toString()=="LPR"){
                        baseBind.layRateLpr.visibility=View.VISIBLE
                        baseBind.layLoanRate1.visibility=View.GONE
                    }else{
                        baseBind.layRateLpr.visibility=View.GONE
                        baseBind.layLoanRate1.visibility=View.VISIBLE
                        // Only this mode resets the rate picker to "4.9%" when it is not in LPR
                        // mode; the third mode keeps whatever rate was last picked.
                        baseBind.loanRate1.setText("4.9%")
                    }
                }
                R.id.rbtn2->{
                    baseBind.titleText.text = "公积金贷款金额(万)"
                    baseBind.edAll.textSize = 17f
                    baseBind.edAll.hint = "请输入您的贷款总额"
                    baseBind.layGong.visibility = View.GONE
                    baseBind.layRateLpr.visibility=View.GONE
                    baseBind.layRate.visibility = View.GONE
                    baseBind.layLoanRate1.visibility=View.GONE
                    baseBind.layLoanRate2.visibility = View.VISIBLE
                    // Refreshes loanRate2 from mYear and rate2Index, since they may have changed
                    // while the row was hidden.
                    updateRate2()
                }
                R.id.rbtn3->{
                    baseBind.titleText.text = "商业贷款金额(万)"
                    baseBind.edAll.textSize = 14f
                    baseBind.edAll.hint = "请输入商业贷款金额"
                    baseBind.layGong.visibility = View.VISIBLE
                    baseBind.layRate.visibility = View.VISIBLE
                    baseBind.layLoanRate2.visibility = View.VISIBLE
                    if (baseBind.rateSel.text.toString()=="LPR"){
                        baseBind.layRateLpr.visibility=View.VISIBLE
                        baseBind.layLoanRate1.visibility=View.GONE
                    }else{
                        baseBind.layRateLpr.visibility=View.GONE
                        baseBind.layLoanRate1.visibility=View.VISIBLE
                    }
                    updateRate2()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v==baseBind.layMethod){
            showPayMethod()
        }else if (v==baseBind.layYear){
            showYears()
        }else if (v==baseBind.layDate){
            // The dialog opens with the current date text, and its result replaces that text.
            val dialog=DateDialog(baseBind.payDate.text.toString()){
                baseBind.payDate.text =it.toString()
            }
            dialog.showDialog(supportFragmentManager)
        }else if (v==baseBind.lpr){
            val dialog=ConfirmDialog()
            dialog.showDialog(supportFragmentManager)
        }else if (v==baseBind.layRate){
            showRateType()
        }else if (v==baseBind.layLoanRate1){
            // Fixed rate choices, passed along with the currently shown rate text; the callback
            // writes the pick into loanRate1.
            val list= listOf("4.35%","4.75%","4.9%")
            val dialog= RatePickerDialog(list.toMutableList(),baseBind.loanRate1.text.toString()){
                baseBind.loanRate1.setText(it.toString())
            }
            dialog.showDialog(supportFragmentManager)
        }else if (v==baseBind.layLoanRate2){
            val list=if (mYear>5) rate2List1 else rate2List2
            // Rebuilds a full list entry such as "首套房2.85%" from the prefix for rate2Index and the
            // shown rate. This matches the form of the list items.
            val title=(if (rate2Index==0) "首套房" else "二套房")+baseBind.loanRate2.text
            val dialog= RatePickerDialog(list.toMutableList(),title){
                // rate2Index follows the position of the pick in the list that was offered.
                rate2Index=list.indexOf(it)
                baseBind.loanRate2.setText(it.toString().substring(3,it.toString().length))
            }
            dialog.showDialog(supportFragmentManager)
        }else if (v==baseBind.commit){
            // Both amount fields are read in every mode, but only the third mode uses allGong.
            val all=baseBind.edAll.text.toString().trim()
            val allGong=baseBind.edAllGong.text.toString().trim()
            val bean=HouseLoanBean()
            when(baseBind.rgroup.checkedRadioButtonId){
                R.id.rbtn1->{
                    // An amount that does not parse as a float stops submission with a toast, and
                    // no screen is opened.
                    if (all.toFloatOrNull() == null){
                        ToastUtil.show("请输入贷款金额")
                        return
                    }else{
                        bean.all=all.toFloat()
                        if (baseBind.rateSel.text.toString()=="LPR"){
                            val lpr=baseBind.edLpr.text.toString()
                            val lr=if (lpr.isBlank()) 0.0f else lpr.toFloat()
                            val jd=baseBind.edJdian.text.toString()
                            val jdian=jd.toFloatOrNull() ?: 0.0f
                            // The same formula as updateRate, narrowed from Double to Float for
                            // the bean.
                            bean.rate=BigDecimal(lr.toString()).add(BigDecimal((jdian/100).toString())).toDouble().toFloat()
                        }else{
                            val rate1=baseBind.loanRate1.text.toString()
                            // Strips the percent sign, so "4.9%" becomes 4.9.
                            bean.rate=rate1.replace("%","",false).toFloat()
                        }
                        // A zero rate is refused in this mode. The mode with only loanRate2 has no
                        // such check.
                        if (bean.rate==0f){
                            ToastUtil.show("贷款利率不能为0")
                            return
                        }
                    }
                }
                R.id.rbtn2->{
                    if (all.toFloatOrNull() == null){
                        ToastUtil.show("请输入贷款金额")
                        return
                    }else{
                        bean.all=all.toFloat()
                        bean.rate=baseBind.loanRate2.text.toString().replace("%","",false).toFloat()
                    }
                }
                R.id.rbtn3->{
                    // At least one of the two amounts must parse; a missing one is stored as 0.
                    if (all.toFloatOrNull() == null&&allGong.toFloatOrNull() == null){
                        ToastUtil.show("请输入贷款金额")
                        return
                    }else{
                        bean.all=all.toFloatOrNull() ?: 0f
                        bean.all_gong=allGong.toFloatOrNull() ?: 0f
                        if (baseBind.rateSel.text.toString()=="LPR"){
                            val lpr=baseBind.edLpr.text.toString()
                            val lr=if (lpr.isBlank()) 0.0f else lpr.toFloat()
                            val jd=baseBind.edJdian.text.toString()
                            val jdian=jd.toFloatOrNull() ?: 0.0f
                            bean.rate=BigDecimal(lr.toString()).add(BigDecimal((jdian/100).toString())).toDouble().toFloat()
                        }else{
                            val rate1=baseBind.loanRate1.text.toString()
                            bean.rate=rate1.replace("%","",false).toFloat()
                        }
                        // The second part's rate comes from the loanRate2 label, for example
                        // "2.85%" becomes 2.85.
                        bean.rate_gong=baseBind.loanRate2.text.toString().replace("%","",false).toFloat()
                        // The request is refused when a part with an amount has a rate of 0.
                        if ((bean.all>0f&&bean.rate==0f)||(bean.all_gong>0f&&bean.rate_gong==0f)){
                            ToastUtil.show("贷款利率不能为0")
                            return
                        }
                    }
                }
            }
            // Term, date and method are shared by all modes and set after the mode-specific checks
            // pass.
            bean.year=mYear
            bean.date= baseBind.payDate.text.toString()
            // Only the exact first method label gives type 0; any other text in payMethod gives
            // type 1.
            if (baseBind.payMethod.text.toString()=="等额本息(每月等额还款)"){
                bean.type=0
            }else{
                bean.type=1
            }

            val intent=Intent(context,LoanResultActivity::class.java)
            // The whole bean travels as the "bean" extra, and the result screen reads it back
            // under that key.
            intent.putExtra("bean",bean)
            startActivity(intent)
        }
    }
}
