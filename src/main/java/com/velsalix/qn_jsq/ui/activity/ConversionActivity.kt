package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.dialog.KeyboardDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.util.UnitConversion
import com.velsalix.qn_jsq.databinding.ActivityConversionBinding
import com.velsalix.qn_jsq.ui.dialog.UnitDialog
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

class ConversionActivity : BaseActivity<ActivityConversionBinding>() {

    private var keyboardDialog: KeyboardDialog? = null
    private val unitAdapter by lazy { UnitAdapter() }
    private val numberFormat = NumberFormat.getInstance()
    var nowUnit = ""
    private var type = 1
    private var unitList: MutableList<Unitbean> = ArrayList()

    data class Unitbean(
        val unit: String,
        val symbol: String,
        val number: String? = null
    )

    private fun initAngle() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = ""
            baseBind.symbol.text = ""
            nowUnit = ""
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.ANGLE
            baseBind.symbol.visibility = View.GONE
        }
        val list = mutableListOf<Unitbean>().apply {
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", "\""))
            add(Unitbean("", ""))
            add(Unitbean("", "mrad"))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    private fun initArea() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = ""
            baseBind.symbol.text = ""
            nowUnit = ""
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.AREA
        }
        val list = mutableListOf<Unitbean>().apply {
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", "mile²"))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))

        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    fun initData() {
        unitList.clear()
        when (type) {
            1 -> {//长度单位
                initLength()
            }

            2 -> {//面积
                initArea()
            }

            3 -> {//体积
                initVolume()
            }

            4 -> {//速度单位
                initSpeed()

            }

            5 -> {//重力单位
                initWeight()
            }

            6 -> {//温度单位
                initTemperature()

            }

            7 -> {//功率单位
                initPower()

            }


            8 -> {//密度
                initDensity()
            }

            9 -> {//角度
                initAngle()
            }

            else -> {

            }
        }
        updateList()
    }

    private fun initDensity() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = ""
            baseBind.symbol.text = ""
            nowUnit = ""
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.DENSITY
        }
        val list = mutableListOf<Unitbean>().apply {
            add(Unitbean("", ""))
            add(Unitbean("千克/立方厘米", ""))
            add(Unitbean("千克/立方分米", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    private fun initLength() {
        val list = mutableListOf<Unitbean>().apply {
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", "mm"))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", "mile"))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", "zhang"))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    private fun initPower() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = ""
            baseBind.symbol.text = ""
            nowUnit = ""
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.THERMAL
        }
        val list = mutableListOf<Unitbean>().apply {
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", "ft·lb/s"))
            add(Unitbean("", ""))
            add(Unitbean("", "Kcal/s"))
            add(Unitbean("", "kg·m/s"))
            add(Unitbean("", ""))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    private fun initSpeed() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = ""
            baseBind.symbol.text = ""
            nowUnit = ""
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.SPEED
        }

        val list = mutableListOf<Unitbean>().apply {
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", "fps"))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", "mach"))

        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    private fun initTemperature() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = ""
            baseBind.symbol.text = ""
            nowUnit = ""
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.TEMPERATURE

        }
        val list = mutableListOf<Unitbean>().apply {
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    private fun initVolume() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = ""
            baseBind.symbol.text = ""
            nowUnit = ""
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.VOLUME

        }
        val list = mutableListOf<Unitbean>().apply {
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))

        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    private fun initWeight() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = ""
            baseBind.symbol.text = ""
            nowUnit = ""
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.WEIGHT

        }
        val list = mutableListOf<Unitbean>().apply {
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
            add(Unitbean("", ""))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }


    private fun toShowKeyboard() {
        if (keyboardDialog == null) {
            keyboardDialog =
                KeyboardDialog(
                    baseBind.number,
                    true,
                    18,
                    true
                )
        }
        if (keyboardDialog!!.isVisible) {
            return
        }
        keyboardDialog?.showDialog(supportFragmentManager)
    }

    private fun updateList() {
        unitAdapter.value =
            baseBind.number.text.toString().replace(",", "").toDouble()
        unitAdapter.notifyDataSetChanged()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_conversion
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(intent.getStringExtra("title"))
        type = intent.getIntExtra("type", 1)
        numberFormat.maximumFractionDigits = 9
        baseBind.recView.layoutManager = LinearLayoutManager(this)
        baseBind.recView.adapter = unitAdapter
        baseBind.layInput.setOnClickListener {
            toShowKeyboard()
        }
        baseBind.number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateList()
            }

        })
        baseBind.danwei.setOnClickListener {
            UnitDialog(
                nowUnit,
                unitList,
                when (type) {
                    2, 3, 4, 5, 7,8,9 -> 3
                    else -> 4
                }
            ) {
                baseBind.danwei.text = it.unit
                baseBind.symbol.text = it.symbol
                nowUnit = it.unit
                unitAdapter.unit = it.unit
                initData()
            }.showDialog(supportFragmentManager)
        }

        initData()
    }

    class UnitAdapter : BaseQuickAdapter<Unitbean, BaseViewHolder>(R.layout.item_unit) {
        var value=0.00
        var unit=""
        var type = UnitConversion.UnitType.LENGTH

        override fun convert(holder: BaseViewHolder, item: Unitbean) {
            if (item.symbol.isBlank()){
                holder.setText(R.id.danwei, "${item.unit}")
            }else{
                holder.setText(R.id.danwei, "${item.unit}(${item.symbol})")
            }
            if (type==UnitConversion.UnitType.TEMPERATURE){
                holder.setText(
                    R.id.number, convertTemperature(BigDecimal(value.toString()), unit, item.unit)
                )
            }else{
                holder.setText(
                    R.id.number, UnitConversion.convertByName(BigDecimal(value.toString()), unit, item.unit, type)
                )
            }
        }

        /**
         * 转换温度
         *
         * @param fromUnit 源单位
         * @param toUnit 目标单位
         * @return 转换结果
         */
        fun convertTemperature(amount: BigDecimal, fromUnit: String, toUnit: String): String {
            // 首先将源单位转换为开尔文

            var value = when (fromUnit) {
                "开尔文" -> amount
                "摄氏度" -> amount.add(BigDecimal("273.15"))
                "华氏度" -> amount.add(BigDecimal("459.67"))
                    .multiply(BigDecimal("5"))
                    .divide(BigDecimal("9"), 10, RoundingMode.HALF_UP)

                "列氏度" -> amount.multiply(BigDecimal("5"))
                    .divide(BigDecimal("4"), 10, RoundingMode.HALF_UP)
                    .add(BigDecimal("273.15"))

                "兰氏度" -> amount
                    .multiply(BigDecimal("5"))
                    .divide(BigDecimal("9"), 10, RoundingMode.HALF_UP)

                else -> BigDecimal.ZERO
            }
            val defaultValue = BigDecimal(0)
            defaultValue.setScale(10, RoundingMode.HALF_UP)

            // 然后将开尔文转换为目标单位
            when (toUnit) {
                "开尔文" -> {}
                "摄氏度" -> value = value.subtract(BigDecimal("273.15"))
                "华氏度" -> value = value
                    .multiply(BigDecimal("9"))
                    .divide(BigDecimal("5"), 10, RoundingMode.HALF_UP)
                    .subtract(BigDecimal("459.67"))

                "列氏度" -> value = value.subtract(BigDecimal("273.15"))
                    .multiply(BigDecimal("4"))
                    .divide(BigDecimal("5"), 10, RoundingMode.HALF_UP)

                "兰氏度" -> value = value.multiply(BigDecimal("9"))
                    .divide(BigDecimal("5"), 10, RoundingMode.HALF_UP)

                else -> value = defaultValue
            }
            value = value.stripTrailingZeros()
            return UnitConversion.format(value)
        }
    }

}
