/*
 * Converts an amount typed in edNum from the currency in slot 0 of currencyList into the
 * currencies in slots 1 and 2, and shows the results in num2 and num3. Rates come from an
 * ExchangeBean. initData keeps the cached bean when its stamp falls on today's date; otherwise it
 * fetches a new bean through HttpMain.exchange and saves it. Each currency chooser replaces its
 * slot and reruns only the conversions that use that slot. upChange needs exchangeBean to be set,
 * and until then it only shows an error toast.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base.AdCallback
import app.base.BaseActivity
import app.calculator.home.KeyboardDialog
import app.dialog.CurrencyDialog
import app.util.DateUtils
import app.util.SpHelper
import app.util.ToastUtil
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.ExchangeBean
import com.velsalix.qn_jsq.databinding.ActivityExchangeBinding
import com.velsalix.qn_jsq.net.BaseObserver
import com.velsalix.qn_jsq.net.HttpMain
import com.velsalix.qn_jsq.net.RxScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.NumberFormat

class ExchangeActivity : BaseActivity<ActivityExchangeBinding>() {
    /**
     * Slots are positional: 0 is the source currency and 1 and 2 are the targets. info is the code
     * matched against rate names.
     */
    val currencyList = mutableListOf(
        MoneyBean("人民币", "CNY"),
        MoneyBean("美元", "USD"),
        MoneyBean("欧元", "EUR"),
    )
    var exchangeBean: ExchangeBean? = null
    /**
     * Configured in initView. It uses the default locale's grouping, so 1234.56789 prints as
     * 1,234.5679 where the comma is the separator.
     */
    val numberFormat = NumberFormat.getInstance()
    override fun getLayoutId(): Int = R.layout.activity_exchange

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("汇率换算")
        numberFormat.apply {
            minimumFractionDigits = 0 // 无小数时不显示小数点
            maximumFractionDigits = 4 // 保留四位小数
        }
        baseBind.edNum.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Blank input skips the update, so num2 and num3 keep their last figures when the
                // field is cleared.
                if (!s.toString().isBlank()){
                    upChange(baseBind.num2,currencyList[0].info,currencyList[1].info)
                    upChange(baseBind.num3,currencyList[0].info,currencyList[2].info)
                }
            }

        })
        baseBind.change1.setOnClickListener{
            // Changing the source affects both targets, so both rows are recomputed.
            selCurrency(it as TextView,0){
                upChange(baseBind.num2,currencyList[0].info,currencyList[1].info)
                upChange(baseBind.num3,currencyList[0].info,currencyList[2].info)
            }
        }
        baseBind.change2.setOnClickListener{
            // Only num2 depends on slot 1; num3 is left as it is.
            selCurrency(it as TextView,1){
                upChange(baseBind.num2,currencyList[0].info,currencyList[1].info)
            }
        }
        baseBind.change3.setOnClickListener{
            selCurrency(it as TextView,2){
                upChange(baseBind.num3,currencyList[0].info,currencyList[2].info)
            }
        }
        baseBind.edNum.setOnClickListener {
            toShowKeyboard()
        }
        initData()
        toShowKeyboard()
    }
    /**
     * Adds the KeyboardDialog to content_fragment on start; a tap of edNum while it is there adds none.
     */
    private fun toShowKeyboard(){
        if (supportFragmentManager.findFragmentById(R.id.content_fragment) != null) return
        supportFragmentManager.beginTransaction().apply {
            // The keyboard is given edNum and writes into it, which fires the TextWatcher above.
            add(R.id.content_fragment, KeyboardDialog(baseBind.edNum, 12, true))
            commit()
        }
    }
    private fun initData(){
        val dataBean = SpHelper.get(ExchangeBean::class.java)
        this.exchangeBean = dataBean
        if(dataBean != null){
            val time = dataBean.time
            // Dates are compared as day strings, so a bean fetched at 23:59 is refetched after
            // midnight. The cached bean is used only on the same calendar day.
            if(DateUtils.formatMillis(time.toLong(), "yyyy-MM-dd") == DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")){
                return
            }
        }
        HttpMain.exchange().compose(RxScheduler.Obs_io_main()).subscribe(object : BaseObserver<ExchangeBean>(this) {
            override fun onNext(bean: ExchangeBean) {
                // The fetch time is stored on the bean before saving, so the next launch on the
                // same day skips the request.
                bean.time = System.currentTimeMillis().toString()
                this@ExchangeActivity.exchangeBean = bean
                SpHelper.save(this@ExchangeActivity.exchangeBean)
            }

        })
    }
    private fun selCurrency(currentView:TextView,selIndex:Int,callback: AdCallback){
        val currencyDialog = CurrencyDialog{
            val bean = it as MoneyBean
            // Remove then insert at the same index keeps the list at three entries with the same
            // positions.
            currencyList.removeAt(selIndex)
            currencyList.add(selIndex,bean)
            currentView.text = bean.name + " " + bean.info
            callback.onResult("")
        }
        currencyDialog.showDialog(supportFragmentManager)
    }
    private fun upChange(resultView:TextView,from:String,to:String){
        if(exchangeBean == null){
            ToastUtil.show("数据出错")
            return
        }
        // On the main thread, in order: a later keystroke's figure is never overwritten by an earlier one's.
        lifecycleScope.launch {
            try {
                // Commas are removed before parsing, and a blank field counts as 0. Non-numeric
                // text throws here and ends in the catch's toast.
                var amount:Double = baseBind.edNum.text.toString().replace(",","").let { if (it.isBlank()) 0.0 else it.toDouble() }
                // Rates appear to be quoted per CNY, so any other source is first divided back to
                // CNY. For example, with USD 0.5 and EUR 0.25, 100 USD gives 200 CNY and then 50
                // EUR.
                if(from != "CNY"){
                    amount = changeToCNY(amount,from)
                }
                val rate = exchangeBean!!.data.find { it.name == to }
                // When the target has no rate entry, the amount is left unchanged; a CNY target
                // therefore shows the CNY amount itself.
                rate?.let {
                    amount *= it.value.toDouble()
                }
                withContext(Dispatchers.Main){
                    resultView.text = numberFormat.format(amount)
                }
            }catch (e:Exception){
                e.printStackTrace()
                withContext(Dispatchers.Main) { ToastUtil.show("数据出错") }
            }
        }
    }
    private fun changeToCNY(value:Double,from:String):Double{
        // Returns 0.0 when the source code has no rate entry, which makes every result 0.
        val rate = this.exchangeBean!!.data.find { it.name == from }
        rate?.let {
            return value / it.value.toDouble()
        }
        return 0.0
    }
    /**
     * name is shown to the user and info is the currency code used for rate lookup.
     */
    data class MoneyBean(
        var name:String,
        var info:String){

    }
}
