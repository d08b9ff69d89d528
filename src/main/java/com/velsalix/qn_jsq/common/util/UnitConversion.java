/*
 * Converts a number between two units of the same measurement category and formats the result as
 * display text. Each UnitsEnum constant carries a category and a rate, which is how many of that
 * unit equal one base unit whose rate is 1. findUnitByName maps a typed name to a constant.
 * convertValue and convertWithScale multiply by the target rate and divide by the source rate, and
 * formatNumber turns the BigDecimal into a string. Temperatures leave this path and are handed, by
 * description, to ConversionActivity.UnitAdapter. An unknown unit or a mix of categories gives an
 * empty string instead of a number.
 */
package com.velsalix.qn_jsq.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

import app.util.AppUtils;
import com.velsalix.qn_jsq.ui.activity.ConversionActivity;
import util.LogUtil;

/**
 * Holds only static methods and nested enums with no mutable state, so its methods can be called
 * in any order.
 */
public class UnitConversion {

    /**
     * 单位换算
     */
    public static String convertValue(BigDecimal valueVal, UnitsEnum sourcUnit, UnitsEnum targetUnit) {
        // toPlainString gives the rate without exponent text, so the digits after the point can be
        // counted directly.
        String rate = targetUnit.rate.toPlainString();

        Integer scale = 2;
        // The substring starts at the point and includes it, hence the minus one: rate 0.001 (km)
        // gives ".001", so 4 − 1 = 3 places, and the foot rate 3.280839895 gives 9. A whole rate
        // such as 1000 has no point and keeps the default 2.
        if (rate.indexOf('.') > 0) {
            scale = rate.substring(rate.indexOf('.')).length() - 1;
        }

        return convertWithScale(valueVal,sourcUnit, targetUnit,scale);
    }
    public static String convertWithScale(BigDecimal valueVal, UnitsEnum sourcUnit, UnitsEnum targetUnit, Integer scale
                                                    ) {

        // An unknown unit, or units of two categories, cannot be converted: the result is empty.
        if(sourcUnit == UnitsEnum.UN_KNOWN || targetUnit == UnitsEnum.UN_KNOWN){
            LogUtil.log("测试","存在不支持的计量单位参数");
            return "";
        }
        if(! (sourcUnit.category == targetUnit.category)){
            LogUtil.log("测试",String.format("转换计量单位不统一 %s 不能转换为 %s ",sourcUnit.category.name(), targetUnit.category.name()));
            return "";
        }
        // Temperature scales have offsets, so they convert by formula, not by rate.
        if (valueVal != null && sourcUnit.category == UnitType.TEMPERATURE) {
            // Returns the adapter's string unchanged, so temperature results never pass through
            // formatNumber. The descriptions, for example 摄氏度 and 华氏度, are what identify the
            // scales here, not the rates.
            return new ConversionActivity.UnitAdapter().convertTemperature(valueVal, sourcUnit.description, targetUnit.description);
        }

        // A null value skips the arithmetic, so the result is zero, which formatNumber prints as
        // "0".
        BigDecimal convertVal = new BigDecimal(0);
        if(valueVal != null ){

                /**
                 * 此处需要处理
                 * Non-terminating decimal expansion; no exact representable
                 * decimal result.
                 */
            try{
                    // Worked case, 5 km to m: 5 × 1 ÷ 0.001 = 5000 exactly. Multiplying before
                    // dividing keeps the exact quotient whenever one exists, so only truly
                    // non-terminating results reach the fallback.
                    convertVal = valueVal.multiply(targetUnit.rate).divide(sourcUnit.rate);
            } catch(ArithmeticException e){
                // Fallback for non-terminating quotients keeps 10 fraction digits, rounded half
                // up, so 1 尺 to m gives 0.3333333333.
                convertVal = valueVal.multiply(targetUnit.rate).divide(sourcUnit.rate, 10, RoundingMode.HALF_UP); //采用四舍五入,保留10位小数
            }
        }

        // stripTrailingZeros turns whole results ending in zeros into exponent form, for example
        // 5000 becomes 5E+3. This is why formatNumber first checks for an "e" in the text.
        return formatNumber(convertVal.stripTrailingZeros());

    }

    // 格式化数字
    public static String formatNumber(BigDecimal valueVal) {
        // The default-locale instance decides the grouping and decimal symbols of every grouped
        // result. Its output is built from a double, so it is limited to double precision
        // regardless of the 20-digit cap.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(20);

        // 处理科学计数法数据
        if (valueVal.toString().toLowerCase().contains("e")) {
            String numStr = valueVal.toString().toLowerCase();
            int indexExp; // 科学计数法的指数
            // Positive exponents of 20 or more stay scientific. The negative branch lowers the
            // limit to 18.
            int maxExp = 20; // 指数达到该值则保留科学计数法
            if (numStr.contains("e+")) {
                // Only the digits after the sign are parsed: "5e+3" yields 3. The e- branch
                // likewise reads the exponent's magnitude.
                indexExp = Integer.parseInt(numStr.substring(numStr.indexOf("e+") + 2));
            } else {                 // e-
                indexExp = Integer.parseInt(numStr.substring(numStr.indexOf("e-") + 2));
                maxExp = 18;
            }
            if (indexExp >= maxExp) { // 用科学记数法
                return valueVal.toString();
            } else { // 显示普通数字
                // Continuing the 5E+3 case, the exponent 3 is below 20 and the value is at least
                // 1000, so the double 5000.0 is formatted as "5,000" under a comma-grouping
                // locale.
                if (valueVal.doubleValue() >= 1000) {
                    return formatter.format(valueVal.doubleValue());
                } else {

                    // A long mantissa with a small negative exponent is rounded half up to 18
                    // fraction digits rather than expanded in full.
                    if (valueVal.toString().length() > 23) { // 过长时保留18位小数
                        return valueVal.setScale(18, BigDecimal.ROUND_HALF_UP).toString();
                    } else {
                        // Short ones are expanded in full: 1E-7 has exponent 7, which is below 18,
                        // and becomes "0.0000001".
                        return valueVal.toPlainString();
                    }
                }
            }
        } else { // 正常字符串
            String numStr = valueVal.toString();
            // Length here counts every character, including a minus sign and the decimal point.
            if (numStr.length() > 20) { // 若字符串长度大于20位

                // Each pass drops two characters from the end while a point remains.
                // 123.4567890123456789012 (23 characters) shrinks to 21 and then to 19 characters,
                // giving 123.456789012345678.
                while (numStr.contains(".") && numStr.length() > 20) { // 截取小数
                    numStr = numStr.substring(0, numStr.length() - 2); // 截取掉最后两位
                    // If a cut leaves a trailing point, as when 1234567890123456789.12 becomes
                    // 1234567890123456789., the point is removed as well. That leaves no '.' in
                    // the string, which ends the loop.
                    if (numStr.endsWith(".")) { // 此处需要再去掉"."
                        numStr = numStr.replace(".", "");
                    }
                }

                // Because the loop stops only when the string has no point or is 20 characters or
                // fewer, only point-free digit strings can still exceed 20 here.
                if (numStr.length() <= 20) { // 截取完小数后，字符串长度小于等于20
                    if (valueVal.doubleValue() >= 1000) {
                        // Grouping reparses the shortened string rather than the full value, so
                        // digits dropped above stay dropped.
                        double number = Double.valueOf(numStr);
                        return formatter.format(number);
                    } else {
                        return numStr;
                    }
                } else { // 截取完小数后，长度仍然大于20

                    // From here on, the value is an integer of more than 20 digits, shown as a
                    // mantissa and an E+ exponent.
                    BigDecimal numTempVal = new BigDecimal(numStr);
                    double numTempDouVal = numTempVal.doubleValue();
                    //表示除以10的指数
                    int indexE = 20;
                    //增大指数，直到商不大于 10
                    while (numTempDouVal / Math.pow(10, indexE) > 10) {
                        indexE++;
                    }

                    // The mantissa comes from the full valueVal, not the shortened numStr. In the
                    // example it becomes 1.23456789012345678901.
                    valueVal = valueVal.movePointLeft(indexE);
                    // The text is cut to 16 characters without rounding, so the example prints
                    // 1.23456789012345E+20.
                    if (valueVal.toString().length() > 16) {
                        return valueVal.toString().substring(0, 16) + "E+" + indexE;
                    } else {
                        return valueVal.toString() + "E+" + indexE;
                    }
                }
            } else { // 若字符串长度不大于20位
                // Values of 1000 or more are grouped through a double, for example 1234.5 becomes
                // 1,234.5. Smaller values, including every negative one, keep BigDecimal.toString.
                if (valueVal.doubleValue() >= 1000) {

                    return formatter.format(valueVal.doubleValue());
                } else {

                    return valueVal.toString();
                }
            }
        }
    }

    /**
     * 单位名称转枚举工具
     * @param unitName
     * @param unitType
     */
    public static UnitsEnum findUnitByName(String unitName, UnitType unitType){

        // An empty or absent name skips the search and falls through to UN_KNOWN.
        if(AppUtils.isNotEmpty(unitName)){

            for(UnitsEnum unit : UnitsEnum.values()){
                // Only constants of the requested category are searched, so the same name in
                // another category can never be returned.
                if(unit.getCategory() == unitType ){
                    for( String lowerUnitName : unit.possibleNames){
                        // Input is compared with each stored name regardless of case, and the
                        // first match in declaration order wins. The category filter keeps shared
                        // names apart: 分 is listed under length, area and angle.
                        if( lowerUnitName.equalsIgnoreCase( unitName)){
                            return unit;
                        }
                    }
                }
            }
        }

        // UN_KNOWN makes convertWithScale return an empty string, so a failed lookup surfaces as
        // an empty result rather than an exception.
        return UnitsEnum.UN_KNOWN;
    }

    /**
     * Names that are not recognised resolve to UN_KNOWN, which gives an empty result.
     */
    public static String convertByName(BigDecimal valueVal, String sourcUnit, String targetUnit, UnitType unitType ){
        // Both names are resolved within the same unitType, so the category-mismatch branch cannot
        // be reached from here. The decimal-place count is still derived by convertValue from the
        // target rate.
        return convertValue( valueVal, findUnitByName(sourcUnit, unitType), findUnitByName(targetUnit, unitType));
    }


    /**
     * 单位换算类别
     * 长度、面积、体积、重量、温度、速度、热量、密度、回转角，9种计量单位
     */
    public static enum UnitType {


        //长度
        LENGTH,

        //重量
        WEIGHT,
        //温度
        TEMPERATURE,
        //速度
        SPEED,

        /**
         * 面积
         */
        AREA,
        /**
         * 体积
         */
        VOLUME,
        /**
         * 热量
         */
        THERMAL,
        /***
         * 密度
         */
        DENSITY,
        /**
         * 回转角
         */
        ANGLE,
        /**
         * This is the category of UnitsEnum.UN_KNOWN alone, so no real unit compares equal to it.
         */
        UN_KNOWN;

    }

    /**
     * @description 常见单位分类枚举
     */
    public static enum UnitsEnum {

        /**
         * 长度单位
         */

        LG_M(UnitType.LENGTH, "m",new String[] { "m", "米" },
                new BigDecimal("1"), "米"),

        /**
         * Every rate in a category is measured against that category's rate-1 unit, here the
         * metre: 0.001 km per metre, so 1 km to m is 1 × 1 ÷ 0.001 = 1000.
         */
        LG_KM(UnitType.LENGTH, "km", new String[]{"km","千米"},
                new BigDecimal("0.001"), "千米"),

        LG_DM( UnitType.LENGTH, "dm", new String[]{"dm","分米"},
                new BigDecimal("10"), "分米" ),

        LG_CM(UnitType.LENGTH, "cm",new String[]{"cm","厘米"},
                new BigDecimal("100"), "厘米"),


        /**
         * "1.000" has scale 3, and moving the point right by 3 gives 1000 with scale 0. Its plain
         * text therefore has no point, and convertValue keeps 2 places for millimetres.
         */
        LG_MM(UnitType.LENGTH, "mm",new String[]{"mm","毫米"},
                new BigDecimal("1" + ".000")  . movePointRight(3), "毫米"),


        LG_UM(UnitType.LENGTH, "um",new String[]{"um" ,"微米"},
                new BigDecimal("1000000"), "微米"),

        LG_NM(UnitType.LENGTH, "nm",new String[]{"nm" ,"纳米"},
                new BigDecimal("1000000000"), "纳米"),

        LG_PM(UnitType.LENGTH, "pm",new String[]{"pm" ,"皮米"},
                new BigDecimal("1000000000000"), "皮米"),

        LG_FOOT(UnitType.LENGTH, "ft",new String[]{"ft","foot","英尺"},
                new BigDecimal("3.280839895"), "英尺"),

        LG_MILES(UnitType.LENGTH, "mi",new String[]{"mi","miles","英里"},
                new BigDecimal("0.00062137"), "英里"),

        LG_INCH(UnitType.LENGTH, "in",new String[]{"in","inch","英寸"},
                new BigDecimal("3" + "9" + "." + "3" + "7" + "0" + "0" + "7" + "8" + "7"), "英寸"),

        LG_YD(UnitType.LENGTH, "yd",new String[]{"yd","码"},
                new BigDecimal("1" + "." + "0" + "9" + "3" + "6"  + "1" + "3" + "2" + "9" + "8" + "3"),
                "码"),

        LG_NAUTICAL_MILE(UnitType.LENGTH, "nmile",new String[]{"nmi","nmile","nauticalmile","海里"},
                new BigDecimal("5" + "." + "3" + "9" + "9" + "5" + "6" + "8" + "0" + "3" + "4" + "6")
                        . movePointRight(-4), "海里"),

        /**
         * 2 moved three places left is 0.002 里 per metre, so 1 里 to m is 1 ÷ 0.002 = 500.
         */
        LG_LI(UnitType.LENGTH, "li", new String[]{"li","里"},
                new BigDecimal("2")
                        . movePointRight(-3),"里"),

        LG_ZHANG(UnitType.LENGTH, "zhang",new String[]{"zhang","丈"},
                new BigDecimal("3")
                        . movePointRight(-1),"丈"),

        /**
         * The Chinese length units scale by ten from 3 尺 per metre: 0.3 丈, 30 寸, 300 分, 3000 厘 and
         * 30000 毫. Any conversion out of 尺 into metres therefore divides by 3 and uses the rounded
         * fallback.
         */
        LG_CHI(UnitType.LENGTH, "chi", new String[]{"chi", "尺"},
                new BigDecimal("3") ,"尺"),

        LG_CUN(UnitType.LENGTH, "cun", new String[]{"cun","寸"},
                new BigDecimal("3" + "0") ,"寸"),

        LG_FEN(UnitType.LENGTH, "fen", new String[]{"fen", "分"},
                new BigDecimal("3" + "0" + "0"), "分"),


        LG_CN_LI(UnitType.LENGTH, "cn_li", new String[]{"cn_li","厘"},
                new BigDecimal("3" + "0" + "0" + "0"),"厘"),

        LG_HAO(UnitType.LENGTH, "hao",new String[]{"hao","毫"},
                new BigDecimal("3" + "0" + "0" + "0" + "0"),"毫"),

        /**
         * 面积单位
         */

        AR_M(UnitType.AREA, "m²" ,new String[] { "m²","平方米" },
                new BigDecimal("1"), "平方米"),

        AR_KM(UnitType.AREA, "km²" ,new String[] { "km²" ,"平方千米" },
                new BigDecimal("0.000001"), "平方千米"),

        AR_HA(UnitType.AREA, "ha" ,new String[] { "ha" ,"公顷"},
                new BigDecimal("0.0001"), "公顷"),

        AR_A(UnitType.AREA, "a" , new String[]{"a" ,"公亩"},
                new BigDecimal("0.01"),"公亩"),

        AR_DM(UnitType.AREA, "dm²",new String[]{"dm²" ,"平方分米"} ,
                new BigDecimal("100"), "平方分米"),

        AR_CM(UnitType.AREA, "cm²", new String[]{"cm²", "平方厘米"},
                new BigDecimal("1" + "." + "0" + "0" + "0") . movePointRight(4), "平方厘米"),


        AR_MM(UnitType.AREA, "mm²", new String[]{"mm²" ,"平方毫米"},
                new BigDecimal("1" + "." + "0" + "0" + "0")  . movePointRight(6), "平方毫米"),


        AR_MILE(UnitType.AREA, "mile²" ,new String[]{"mile²" ,"平方英里"},
                new BigDecimal("0.000000386"),
                "平方英里"),

        AR_YD(UnitType.AREA, "yd²" ,new String[]{"yd²" ,"平方码" },
                new BigDecimal("1" + "." + "1" + "9" + "5" + "9" + "9") , "平方码"),

        AR_FT(UnitType.AREA, "ft²" , new String[]{"ft²" ,"平方英尺"},
                new BigDecimal("1" + "0" + "." + "7" + "6" + "3" + "9" + "1" + "0" + "4")
                , "平方英尺"),

        AR_IN(UnitType.AREA, "in²" , new String[]{"in²" ,"平方英寸"},
                new BigDecimal("1" + "5" + "5" + "0" + "." + "0" + "0" + "3" + "1"),
                "平方英寸"),

        /**
         * 1.5 moved three places left is 0.0015 亩 per square metre. 分 and 顷 are the same digits
         * moved two and five places, giving 0.015 and 0.000015.
         */
        AR_MU(UnitType.AREA, "亩" , new String[]{"亩"},
                new BigDecimal("1" + "." + "5")  . movePointRight(-3), "亩"),


        AR_QING(UnitType.AREA, "顷", new String[]{"顷"},
                new BigDecimal("1" + "." + "5")  . movePointRight(-5),"顷"),

        AR_FEN(UnitType.AREA, "分", new String[]{"分"} ,
                new BigDecimal("1" + "." + "5")  . movePointRight(-2), "分"),

        /**
         * 体积单位
         */

        VOL_M(UnitType.VOLUME, "m³",new String[]{"m³" ,"立方米"},
                new BigDecimal("1"), "立方米"),

        VOL_DM(UnitType.VOLUME, "dm³",new String[]{"dm³" ,"立方分米"},
                new BigDecimal("1" + "." + "0" + "0" + "0") . movePointRight(3), "立方分米"),

        VOL_CM(UnitType.VOLUME, "cm³" ,new String[]{"cm³" ,"立方厘米"},
                new BigDecimal("1" + "." + "0" + "0" + "0") . movePointRight(6), "立方厘米"),


        VOL_MM(UnitType.VOLUME, "mm³", new String[]{"mm³", "立方毫米"},
                new BigDecimal("1" + "." + "0" + "0" + "0") . movePointRight(9), "立方毫米"),


        VOL_HL(UnitType.VOLUME, "hl",new String[]{"hl","公石"},
                new BigDecimal("10"), "公石"),

        VOL_L(UnitType.VOLUME, "l", new String[]{"l","升"},
                new BigDecimal("1" + "." + "0" + "0" + "0") . movePointRight(3), "升"),

        VOL_DL(UnitType.VOLUME, "dl", new String[]{"dl", "分升"},
                new BigDecimal("1" + "." + "0" + "0" + "0") . movePointRight(4), "分升"),

        VOL_CL(UnitType.VOLUME, "cl", new String[]{"cl" ,"厘升"},
                new BigDecimal("1" + "." + "0" + "0" + "0") . movePointRight(5), "厘升"),

        VOL_ML(UnitType.VOLUME, "ml", new String[]{"ml", "毫升"},
                new BigDecimal("1" + "." + "0" + "0" + "0") . movePointRight(6), "毫升"),


        VOL_FT(UnitType.VOLUME, "ft³", new String[]{"ft³", "立方英尺"},
                new BigDecimal("3" + "5" + "." + "3" + "1" + "4" + "7" + "2" + "4" + "8"), "立方英尺"),

        VOL_IN(UnitType.VOLUME, "in³" , new String[]{"in³", "立方英寸"},
                new BigDecimal("6" + "1" + "0" + "2" + "3" + "." + "8" + "4" + "4" + "5"),
                "立方英寸"),

        VOL_YD(UnitType.VOLUME, "yd³"  ,new String[]{"yd³" ,"立方码"},
                new BigDecimal("1" + "." + "3" + "0" + "7" + "9" + "5" + "2" + "8")
                        , "立方码"),

        VOL_AF(UnitType.VOLUME, "af³", new String[]{"af³", "亩英尺"},
                new BigDecimal("0" + "." + "0" + "0" + "0" + "8" + "1" + "0" + "7")
                        , "亩英尺"),

        ////////重量
        EG_KG(UnitType.WEIGHT, "kg",new String[] { "kg","千克", "千克/公斤" },
                new BigDecimal("1"), "千克"),

        EG_G(UnitType.WEIGHT, "g",new String[] { "g", "克"},
                new BigDecimal("1000"), "克"),

        EG_MG(UnitType.WEIGHT, "mg",new String[]{"mg", "毫克"},
                new BigDecimal("1000000"), "毫克"),

        EG_UG(UnitType.WEIGHT, "μg",new String[] { "μg", "ug", "微克"},
                new BigDecimal("1000000000"), "微克"),

        EG_Q(UnitType.WEIGHT, "q",new String[]{"q", "公担"},
                new BigDecimal("0.01"),"公担"),

        /**
         * 5.000 moved three places right gives 5000 carats per kilogram, so 1 ct to g is 1 × 1000
         * ÷ 5000 = 0.2.
         */
        EG_CT(UnitType.WEIGHT, "ct",new String[]{"ct", "克拉"},
                new BigDecimal("5" + "." + "0" + "0" + "0") . movePointRight(3), "克拉"),

        EG_OZ(UnitType.WEIGHT, "oz",new String[] { "oz", "盎司" },
                new BigDecimal("3" + "5" + "." + "2" + "7" + "3" + "9" + "6" + "1" + "9")
                , "盎司"),

        EG_LB(UnitType.WEIGHT, "lb",new String[] { "lb", "lbs", "磅" },
                new BigDecimal("2" + "." + "2" + "0" + "4" + "6" + "2" + "2" + "6"), "磅"),

        EG_DAN(UnitType.WEIGHT, "担",new String[] { "担" },
                new BigDecimal("0.02"), "担"),


        /**
         * 斤, 两 and 钱 are 2, 20 and 200 per kilogram, so 1 斤 to 两 is 1 × 20 ÷ 2 = 10.
         */
        EG_JIN(UnitType.WEIGHT, "斤",new String[] { "斤" },
                new BigDecimal("2"), "斤"),


        EG_QIAN(UnitType.WEIGHT, "钱",new String[] { "钱" },
                new BigDecimal("200"), "钱"),

        EG_LIANG(UnitType.WEIGHT, "两",new String[] { "两" },
                new BigDecimal("20"), "两"),

        EG_T(UnitType.WEIGHT, "t",new String[]{"t", "吨" },
                new BigDecimal("0.001"), "吨"),



        /**
         * 温度单位
         */

        TG_DEGREE_CELSIUS(UnitType.TEMPERATURE, "°C", new String[]{"°C", "degreecelsius","摄氏度"},
                new BigDecimal("1" ),  "摄氏度"),

        /**
         * Temperature rates are the readings equal to 1 °C (33.8 °F, 274.15 K, 493.47 °R, 0.8
         * °Re). A non-null value is converted through convertTemperature instead. convertValue
         * still reads the target rate for its place count, so 33.8 gives 1.
         */
        TG_FAHRENHEIT_SCALE(UnitType.TEMPERATURE, "°F", new String[]{"°F", "fahrenheitscale","华氏度" },
                new BigDecimal("3" +  "3" + "." + "8" ), "华氏度"),


        TG_K(UnitType.TEMPERATURE, "K", new String[]{"K" ,"开尔文"},
                new BigDecimal("2" + "7" + "4" + "." + "1" + "5" ), "开尔文"),


        TG_R(UnitType.TEMPERATURE, "°R", new String[]{"°R" ,"兰氏度"},
                new BigDecimal("493.47"), "兰氏度"),

        TG_RE(UnitType.TEMPERATURE, "°Re", new String[]{"°Re" ,"列氏度"},
                new BigDecimal("0" + "." + "8" ), "列氏度"),

        /**
         * 速度单位
         */

        TS_M(UnitType.SPEED, "m/s", new String[]{"m/s" ,"米/秒" },
                new BigDecimal("1"),"米/秒"),

        /**
         * 3.6 km/h per m/s, so 36 km/h to m/s is 36 × 1 ÷ 3.6 = 10.
         */
        TS_KM(UnitType.SPEED, "km/h" , new String[]{"km/h" ,"公里/小时", "千米/小时"},
                new BigDecimal("3" + "." + "6" ), "千米/小时"),

        TS_KMS(UnitType.SPEED, "km/s", new String[]{"km/s",  "千米/秒"},
                new BigDecimal("0.001"),
                "千米/秒"),

        TS_MILES(UnitType.SPEED, "mi/h", new String[]{"mi/h", "mph", "英里/小时"},
                new BigDecimal("2" + "." + "2" + "3" + "6" + "9" + "3" + "6"), "英里/小时"),

        TS_FPS(UnitType.SPEED, "fps", new String[]{"fps", "英尺/秒"},
                new BigDecimal("3" + "." + "2" + "8" + "0" + "8" + "4"), "英尺/秒"),

        TS_NAUTICAL_MILE(UnitType.SPEED, "nmile/h", new String[]{"nmile/h", "海里/小时"},
                new BigDecimal("1.943844"), "海里/小时"),

        TS_KNOT(UnitType.SPEED, "knot", new String[]{"knot", "kn", "节"},
                new BigDecimal("1" + "." + "9" + "4" + "3" + "8" + "4" + "4") , "节"),

        TS_MACH(UnitType.SPEED, "mach", new String[]{"mach", "machnumber","马赫"},
                new BigDecimal("2" + "." + "9" + "3" + "8" +  "6")
                        . movePointRight(-3),"马赫"),

        TS_C(UnitType.SPEED, "c", new String[]{"c" ,"光速"},
                new BigDecimal("3" + "." + "3" + "3" + "5" + "6")  . movePointRight(-9), "光速"),

        /**
         * 热量(功率)单位    主标准  W
         */


        TH_W(UnitType.THERMAL, "w", new String[]{"w","瓦特"},
                new BigDecimal("1"),"瓦特"),

        TH_KW(UnitType.THERMAL, "kw", new String[]{"kw","千瓦"},
                new BigDecimal("1" )  . movePointRight(-3),"千瓦"),

        TH_HP(UnitType.THERMAL, "hp", new String[]{"hp","英制马力"},
                new BigDecimal("1" + "." + "3" + "4" + "1")
                        . movePointRight( -3), "英制马力"),

        TH_PS(UnitType.THERMAL, "ps", new String[]{"ps","米制马力"},
                new BigDecimal("0.0013596"), "米制马力"),

        TH_BTU(UnitType.THERMAL, "Btu/s", new String[]{"Btu/s" ,"英热单位/秒"},
                new BigDecimal("9" + "." + "4" + "7" + "8")  . movePointRight(-4),
                "英热单位/秒"),

        TH_FT(UnitType.THERMAL, "ft·lb/s",new String[]{"ft·lb/s" ,"英尺·磅/秒"},
                new BigDecimal("7" + "." + "3" + "7" + "5" + "6" + "2" + "1")  . movePointRight(-1),
                "英尺·磅/秒"),


        /**
         * Shares rate 1 with TH_W and TH_NMS, so conversions among these three return the input
         * unchanged.
         */
        TH_J(UnitType.THERMAL, "J/s", new String[]{"J/s" ,"焦耳/秒"},
                new BigDecimal("1"), "焦耳/秒"),

        TH_KC(UnitType.THERMAL, "Kcal/s", new String[]{"Kcal/s" ,"千卡/秒"},
                new BigDecimal("2" + "." + "39" )  . movePointRight(-4), "千卡/秒"),

        TH_KGS(UnitType.THERMAL, "kg·m/s", new String[]{"kg·m/s" ,"公斤·米/秒"},
                new BigDecimal("1" + "." + "0" + "1" + "9" + "7" + "1" + "6")  . movePointRight(-1),
                "公斤·米/秒"),

        TH_NMS(UnitType.THERMAL, "N·m/s" ,new String[]{"N·m/s" ,"牛顿·米/秒"},
                new BigDecimal("1" )   . movePointLeft( 0), "牛顿·米/秒"),

        /**
         * 密度单位
         */
        DEN_M(UnitType.DENSITY, "kg/m³", new String[]{"kg/m³", "千克/立方米"},
                new BigDecimal("1" ),  "千克/立方米"),
        DEN_CM(UnitType.DENSITY, "kg/cm³", new String[]{"kg/cm³", "千克/立方厘米"},
                new BigDecimal("0.000001"),"千克/立方厘米"),
        DEN_DM(UnitType.DENSITY, "kg/dm³", new String[]{"kg/dm³", "千克/立方分米"},
                new BigDecimal("0.001"),"千克/立方分米"),
        DEN_GCM(UnitType.DENSITY, "g/cm³", new String[]{"g/cm³", "克/立方厘米"},
                new BigDecimal("0.001"), "克/立方厘米"),
        DEN_GDM(UnitType.DENSITY, "g/dm³", new String[]{"g/dm³", "克/立方分米"},
                new BigDecimal("1"),"克/立方分米"),

        DEN_GM(UnitType.DENSITY, "g/m³", new String[]{"g/m³", "克/立方米"},
                new BigDecimal("1000"),"克/立方米"),

        /**
         * Shares rate 1 with DEN_GDM, and DEN_KGL shares 0.001 with DEN_GCM and DEN_DM, so 1 g/cm³
         * to kg/L is 1 × 0.001 ÷ 0.001 = 1.
         */
        DEN_GL(UnitType.DENSITY, "g/L", new String[]{"g/L", "克/升"},
                new BigDecimal("1" ),"克/升"),

        DEN_KGL(UnitType.DENSITY, "kg/L" , new String[]{"kg/L", "千克/升"},
                new BigDecimal("0" + "." + "0" + "0" + "1")  . movePointRight(-0), "千克/升"),

        /**
         * 回转角
         */
        ANG_YUAN(UnitType.ANGLE, "", new String[]{ "圆周"},
                new BigDecimal("1" ), "圆周"),
        /**
         * Angles are measured against the full turn (ANG_YUAN, rate 1). A right angle is 4 per
         * turn, so 1 直角 to 度 is 1 × 360 ÷ 4 = 90. Its units text is empty.
         */
        ANG_RANG(UnitType.ANGLE, "", new String[]{"直角" },
                new BigDecimal("4" ), "直角"),
        ANG_DU(UnitType.ANGLE, "°",new String[]{"°" ,"度"},
                new BigDecimal("360"), "度") ,
        /**
         * 21600 is 360 × 60 arc minutes per turn, and ANG_MIAO's 1296000 is a further × 60.
         */
        ANG_FEN(UnitType.ANGLE, "′",new String[] { "′" ,"分" },
                new BigDecimal("21600"), "分") ,
        ANG_MIAO(UnitType.ANGLE, "\"", new String[]{"\"" , "秒"},
                new BigDecimal("1296000"), "秒"),
        /**
         * The rate is 2π rounded to eight decimals, so 1 rad to 度 (360 ÷ 6.28318531) does not
         * terminate and is computed by the 10-digit fallback.
         */
        ANG_RAD(UnitType.ANGLE, "rad",new String[] {"rad", "弧度"},
                new BigDecimal("6.28318531"), "弧度"),
        ANG_MRAD(UnitType.ANGLE, "mrad", new String[]{"mrad" ,"毫弧度" },
                new BigDecimal("6" + "2" + "8" + "3" + "." + "1" + "8" + "5" + "3" + "0" + "7" + "1" + "8" ), "毫弧度"),

        /**
         * 未知
         */
        UN_KNOWN(UnitType.UN_KNOWN,"未知", null, new BigDecimal("0"), "未知");

        /**
         * Display symbol only. No conversion step in this class reads it, and it is empty for the
         * first two angle constants.
         */
        private final String units;//计量单位
        /**
         * Candidate names searched by findUnitByName. The array is null only for UN_KNOWN.
         */
        private final String[] possibleNames;//可能的名称
        /**
         * The amount of this unit equal to one rate-1 unit of the same category. convertWithScale
         * multiplies by the target's rate and divides by the source's, so a zero here would make
         * any conversion out of this unit fail.
         */
        private final BigDecimal rate;//转换率
        /**
         * For temperatures, this is the key handed to convertTemperature, so changing one alters
         * what that method receives.
         */
        private final String description;//描述
        private final UnitType category;//类别

        /**
         * Stores each argument as given, and the names array is kept as the same object.
         */
        UnitsEnum(UnitType category, String units, String[] possibleNames, BigDecimal rate, String description) {
            this.category = category;
            this.units = units;
            this.possibleNames = possibleNames;
            this.rate = rate;
            this.description = description;
        }

        public UnitType getCategory() {
            return category;
        }

        public String getDescription() {
            return description;
        }

        public String[] getPossibleNames() {
            // Returns the stored array itself, so a caller that writes into it changes what
            // findUnitByName matches afterwards.
            return possibleNames;
        }

        public BigDecimal getRate() {
            return rate;
        }

        public String getUnits() {
            return units;
        }



    }
}
