/*
 * Shows a unit converter screen for one of nine categories, chosen by the integer "type" extra in
 * the launching intent. The typed number is turned into every other unit of that category.
 * initView wires the views and calls initData. initData rebuilds the shared unitList and the
 * adapter rows through one category initializer and then refreshes values through updateList.
 * Typing into the number view also triggers updateList. Picking a unit in UnitDialog resets
 * nowUnit and the adapter's source unit and then runs initData again, so the picked unit drops out
 * of the rows and the one it replaced reappears.
 */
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

    /**
     * Created lazily on the first tap of the input area and reused afterwards, so the dialog keeps
     * its state between openings.
     */
    private var keyboardDialog: KeyboardDialog? = null
    private val unitAdapter by lazy { UnitAdapter() }
    private val numberFormat = NumberFormat.getInstance()
    /**
     * Name of the unit the typed number is in; the category initializers and the UnitDialog
     * callback set it, and the initializers compare it by exact string equality.
     */
    var nowUnit = ""
    /**
     * Category code read from the intent in initView: 1 length, 2 area, 3 volume, 4 speed, 5
     * weight, 6 temperature, 7 power, 8 density, 9 angle; any other value leaves the lists empty.
     */
    private var type = 1
    /**
     * Holds every unit of the current category, including nowUnit, and is handed to UnitDialog as
     * the choices; initData clears it before each rebuild so entries do not pile up.
     */
    private var unitList: MutableList<UnitBean> = ArrayList()

    /**
     * One selectable unit; unit is both the display name and the key passed to the converters, and
     * symbol, when not blank, is shown in parentheses after it.
     */
    data class UnitBean(
        val unit: String,
        val symbol: String,
        val number: String? = null
    )

    /**
     * Follows the same steps as the other category initializers: pick a default source unit on the
     * first run, list all units, then show every unit except the current one as result rows.
     */
    private fun initAngle() {
        // Adapter data is empty only before the first setList, so the default unit (the first list
        // entry) is applied once, and later rebuilds keep the unit the user picked.
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = "圆周"
            baseBind.symbol.text = ""
            nowUnit = "圆周"
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.ANGLE
            // Only the angle category hides the symbol view here; the other initializers leave its
            // visibility alone.
            baseBind.symbol.visibility = View.GONE
        }
        val list = mutableListOf<UnitBean>().apply {
            add(UnitBean("圆周", ""))
            add(UnitBean("直角", ""))
            add(UnitBean("度", ""))
            add(UnitBean("分", ""))
            add(UnitBean("秒", "\""))
            add(UnitBean("弧度", ""))
            add(UnitBean("毫弧度", "mrad"))
        }
        // The full list goes to unitList before the current unit is removed, so the picker still
        // offers every unit.
        unitList.addAll(list)
        // Drops the source unit from the rows, e.g. with nowUnit "度" the angle rows show six units
        // instead of seven.
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    /**
     * Area category; the default source unit on the first run is "平方米".
     */
    private fun initArea() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = "平方米"
            baseBind.symbol.text = ""
            nowUnit = "平方米"
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.AREA
        }
        val list = mutableListOf<UnitBean>().apply {
            add(UnitBean("平方米", ""))
            add(UnitBean("平方千米", ""))
            add(UnitBean("公顷", ""))
            add(UnitBean("公亩", ""))
            add(UnitBean("平方分米", ""))
            add(UnitBean("平方厘米", ""))
            add(UnitBean("平方毫米", ""))
            add(UnitBean("平方英里", "mile²"))
            add(UnitBean("平方码", ""))
            add(UnitBean("平方英尺", ""))
            add(UnitBean("平方英寸", ""))
            add(UnitBean("亩", ""))
            add(UnitBean("顷", ""))
            add(UnitBean("分", ""))

        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    /**
     * Called once from initView and again after each unit pick; it must run after nowUnit and
     * unitAdapter.unit are updated, because the initializers read nowUnit to decide which row to
     * drop.
     */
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
        // Recomputes the adapter value from the current text so the fresh rows show converted
        // numbers right away.
        updateList()
    }

    /**
     * Density category; the default source unit on the first run is "千克/立方米".
     */
    private fun initDensity() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = "千克/立方米"
            baseBind.symbol.text = ""
            nowUnit = "千克/立方米"
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.DENSITY
        }
        val list = mutableListOf<UnitBean>().apply {
            add(UnitBean("千克/立方米", ""))
            add(UnitBean("千克/立方厘米", ""))
            add(UnitBean("千克/立方分米", ""))
            add(UnitBean("克/立方厘米", ""))
            add(UnitBean("克/立方分米", ""))
            add(UnitBean("克/立方米", ""))
            add(UnitBean("克/升", ""))
            add(UnitBean("千克/升", ""))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    /**
     * Length category, the one used when the intent has no type; the default source unit on the
     * first run is "米".
     */
    private fun initLength() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = "米"
            baseBind.symbol.text = ""
            nowUnit = "米"
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.LENGTH
        }
        val list = mutableListOf<UnitBean>().apply {
            add(UnitBean("米", ""))
            add(UnitBean("千米", ""))
            add(UnitBean("分米", ""))
            add(UnitBean("厘米", ""))
            add(UnitBean("毫米", "mm"))
            add(UnitBean("微米", ""))
            add(UnitBean("纳米", ""))
            add(UnitBean("皮米", ""))
            add(UnitBean("英尺", ""))
            add(UnitBean("英里", "mile"))
            add(UnitBean("英寸", ""))
            add(UnitBean("码", ""))
            add(UnitBean("海里", ""))
            add(UnitBean("里", ""))
            add(UnitBean("丈", "zhang"))
            add(UnitBean("尺", ""))
            add(UnitBean("寸", ""))
            add(UnitBean("分", ""))
            add(UnitBean("厘", ""))
            add(UnitBean("毫", ""))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    /**
     * Power category; its rows are converted with UnitConversion.UnitType.THERMAL, as set below.
     */
    private fun initPower() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = "瓦特"
            baseBind.symbol.text = ""
            nowUnit = "瓦特"
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.THERMAL
        }
        val list = mutableListOf<UnitBean>().apply {
            add(UnitBean("瓦特", ""))
            add(UnitBean("千瓦", ""))
            add(UnitBean("英制马力", ""))
            add(UnitBean("米制马力", ""))
            add(UnitBean("英热单位/秒", ""))
            add(UnitBean("英尺·磅/秒", "ft·lb/s"))
            add(UnitBean("焦耳/秒", ""))
            add(UnitBean("千卡/秒", "Kcal/s"))
            add(UnitBean("公斤·米/秒", "kg·m/s"))
            add(UnitBean("牛顿·米/秒", ""))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    /**
     * Speed category; the default source unit on the first run is "米/秒".
     */
    private fun initSpeed() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = "米/秒"
            baseBind.symbol.text = ""
            nowUnit = "米/秒"
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.SPEED
        }

        val list = mutableListOf<UnitBean>().apply {
            add(UnitBean("米/秒", ""))
            add(UnitBean("千米/小时", ""))
            add(UnitBean("千米/秒", ""))
            add(UnitBean("英里/小时", ""))
            add(UnitBean("英尺/秒", "fps"))
            add(UnitBean("海里/小时", ""))
            add(UnitBean("节", ""))
            add(UnitBean("马赫", "mach"))

        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    /**
     * Temperature category; because the adapter type becomes TEMPERATURE, its rows go through
     * convertTemperature rather than UnitConversion.convertByName.
     */
    private fun initTemperature() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = "摄氏度"
            baseBind.symbol.text = ""
            nowUnit = "摄氏度"
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.TEMPERATURE

        }
        val list = mutableListOf<UnitBean>().apply {
            add(UnitBean("摄氏度", ""))
            add(UnitBean("华氏度", ""))
            add(UnitBean("开尔文", ""))
            add(UnitBean("兰氏度", ""))
            add(UnitBean("列氏度", ""))
        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    /**
     * Volume category; the default source unit on the first run is "立方米".
     */
    private fun initVolume() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = "立方米"
            baseBind.symbol.text = ""
            nowUnit = "立方米"
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.VOLUME

        }
        val list = mutableListOf<UnitBean>().apply {
            add(UnitBean("立方米", ""))
            add(UnitBean("立方分米", ""))
            add(UnitBean("立方厘米", ""))
            add(UnitBean("立方毫米", ""))
            add(UnitBean("公石", ""))
            add(UnitBean("升", ""))
            add(UnitBean("分升", ""))
            add(UnitBean("厘升", ""))
            add(UnitBean("毫升", ""))
            add(UnitBean("立方英尺", ""))
            add(UnitBean("立方英寸", ""))
            add(UnitBean("立方码", ""))
            add(UnitBean("亩英尺", ""))

        }
        unitList.addAll(list)
        list.find { it.unit == nowUnit }?.let {
            list.remove(it)
        }
        unitAdapter.setList(list)
    }

    /**
     * Weight category; the default source unit on the first run is "千克".
     */
    private fun initWeight() {
        if (unitAdapter.data.isEmpty()) {
            baseBind.danwei.text = "千克"
            baseBind.symbol.text = ""
            nowUnit = "千克"
            unitAdapter.unit = nowUnit
            unitAdapter.type = UnitConversion.UnitType.WEIGHT

        }
        val list = mutableListOf<UnitBean>().apply {
            add(UnitBean("千克", ""))
            add(UnitBean("克", ""))
            add(UnitBean("毫克", ""))
            add(UnitBean("微克", ""))
            add(UnitBean("公担", ""))
            add(UnitBean("克拉", ""))
            add(UnitBean("盎司", ""))
            add(UnitBean("磅", ""))
            add(UnitBean("担", ""))
            add(UnitBean("斤", ""))
            add(UnitBean("钱", ""))
            add(UnitBean("两", ""))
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
        // Returns early if the dialog is already showing, so a second tap does not show it again.
        if (keyboardDialog!!.isVisible) {
            return
        }
        keyboardDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Reads the typed number, stores it in the adapter and redraws every row, since each row
     * depends on that one value.
     */
    private fun updateList() {
        // Commas are removed before parsing, so "1,234.5" becomes 1234.5.
        unitAdapter.value =
            baseBind.number.text.toString().replace(",", "").toDouble()
        unitAdapter.notifyDataSetChanged()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_conversion
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(intent.getStringExtra("title"))
        // Must be read before initData at the end of this method, because initData dispatches on
        // it.
        type = intent.getIntExtra("type", 1)
        numberFormat.maximumFractionDigits = 9
        baseBind.recView.layoutManager = LinearLayoutManager(this)
        baseBind.recView.adapter = unitAdapter
        baseBind.layInput.setOnClickListener {
            toShowKeyboard()
        }
        // Only afterTextChanged does work: every edit, including ones made through the keyboard
        // dialog, refreshes all converted rows.
        baseBind.number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateList()
            }

        })
        // Opens the unit picker with the current unit and the full unitList.
        baseBind.danwei.setOnClickListener {
            UnitDialog(
                nowUnit,
                unitList,
                when (type) {
                    // UnitDialog receives 3 for these categories and 4 for the others, which here
                    // means length (1) and temperature (6).
                    2, 3, 4, 5, 7,8,9 -> 3
                    else -> 4
                }
            ) {
                // Updates the label, symbol, nowUnit and the adapter's source unit first, then
                // initData rebuilds the rows without the new unit.
                baseBind.danwei.text = it.unit
                baseBind.symbol.text = it.symbol
                nowUnit = it.unit
                unitAdapter.unit = it.unit
                initData()
            }.showDialog(supportFragmentManager)
        }

        initData()
    }

    /**
     * Each row shows one target unit and the shared value converted from unit into that row's
     * unit; value, unit and type are set by the activity before the list is redrawn.
     */
    class UnitAdapter : BaseQuickAdapter<UnitBean, BaseViewHolder>(R.layout.item_unit) {
        /**
         * Source amount parsed from the input; it is turned into BigDecimal through its decimal
         * string, so 0.1 becomes exactly 0.1 rather than the binary expansion of the double.
         */
        var value=0.00
        var unit=""
        /**
         * Chooses the conversion path in convert: TEMPERATURE uses convertTemperature, any other
         * type uses UnitConversion.convertByName.
         */
        var type = UnitConversion.UnitType.LENGTH

        /**
         * Runs for every visible row whenever notifyDataSetChanged is called, so each row
         * recomputes its result from the current value and source unit.
         */
        override fun convert(holder: BaseViewHolder, item: UnitBean) {
            // Blank symbols show the bare name; otherwise the row reads like "毫米(mm)".
            if (item.symbol.isBlank()){
                holder.setText(R.id.danwei, item.unit)
            }else{
                holder.setText(R.id.danwei, "${item.unit}(${item.symbol})")
            }
            // Temperature scales have offsets as well as factors, so they take a separate path
            // through Kelvin instead of the name-based converter.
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
            // Used as the result when toUnit matches none of the five names; an unknown fromUnit
            // also gives zero Kelvin before this step.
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
            // Removes the zero padding left by the 10-digit divisions, e.g. 100 摄氏度 to 华氏度: 100 +
            // 273.15 = 373.15 K, then 373.15 × 9 / 5 = 671.67, minus 459.67 gives 212.0000000000,
            // which becomes 212 after stripping.
            value = value.stripTrailingZeros()
            // Formatting of the final figure is left to UnitConversion.formatNumber, the same
            // helper used by the rest of the app for these results.
            return UnitConversion.formatNumber(value)
        }
    }

}
