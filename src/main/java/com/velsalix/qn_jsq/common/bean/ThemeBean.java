/*
 * Plain data holder for one UI theme. It holds an index, dark-mode flags and title colors, plus
 * background and text colors for the top area, the settings, main, clear, equals and right-side
 * buttons and the bottom area, all as strings, and a flag for separator lines. There is no logic;
 * each member reads or writes one field.
 */
package com.velsalix.qn_jsq.common.bean;

public class ThemeBean {
    /**
     * Boxed, so index, isDark and isShowLine are null when never set, and unboxing them then
     * throws.
     */
    private Integer index;
    private Boolean isDark;
    /**
     * Title colors for the normal and selected states; they are stored as given, with no format
     * check.
     */
    private String titleNormalColor;
    private String titleSelColor;

    private String topBkColor;//顶部背景色
    private String btnSetBkColor;//设置按钮背景色
    private String btnSetTextColor;//设置按钮文字颜色
    private String btnMainBk;//主按钮背景色
    private String btnMainColor;//主按钮颜色
    private String btnClearBk;//清空按钮背景色
    private String btnClearColor;//清空按钮颜色
    private String btnDengyuBk;//等于号按钮背景色
    private String btnDengyuColor;//等于号按钮颜色
    private String btnRightBk;//右侧按钮背景色
    private String btnRightColor;//右侧按钮颜色
    private String bottomBkColor;//底部背景色
    private Boolean isShowLine;//是否显示分隔线
    /**
     * Primitive, so it defaults to false, unlike the boxed flags above. Its accessors are
     * isBottomDark and setBottomDark rather than the getIs and setIs forms used for the other
     * flags.
     */
    private boolean isBottomDark;
    public String getBottomBkColor() {
        return bottomBkColor;
    }

    public String getBtnClearBk() {
        return btnClearBk;
    }

    public String getBtnClearColor() {
        return btnClearColor;
    }

    public String getBtnDengyuBk() {
        return btnDengyuBk;
    }

    public String getBtnDengyuColor() {
        return btnDengyuColor;
    }

    public String getBtnMainBk() {
        return btnMainBk;
    }

    public String getBtnMainColor() {
        return btnMainColor;
    }

    public String getBtnRightBk() {
        return btnRightBk;
    }

    public String getBtnRightColor() {
        return btnRightColor;
    }

    public String getBtnSetBkColor() {
        return btnSetBkColor;
    }

    public String getBtnSetTextColor() {
        return btnSetTextColor;
    }

    public Integer getIndex() {
        return index;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Boolean getIsDark() {
        return isDark;
    }

    public Boolean getIsShowLine() {
        return isShowLine;
    }

    public String getTitleNormalColor() {
        return titleNormalColor;
    }

    public String getTitleSelColor() {
        return titleSelColor;
    }

    public String getTopBkColor() {
        return topBkColor;
    }

    public boolean isBottomDark() {
        return isBottomDark;
    }

    public void setBottomBkColor(String bottomBkColor) {
        this.bottomBkColor = bottomBkColor;
    }

    public void setBottomDark(boolean bottomDark) {
        isBottomDark = bottomDark;
    }

    public void setBtnClearBk(String btnClearBk) {
        this.btnClearBk = btnClearBk;
    }

    public void setBtnClearColor(String btnClearColor) {
        this.btnClearColor = btnClearColor;
    }

    public void setBtnDengyuBk(String btnDengyuBk) {
        this.btnDengyuBk = btnDengyuBk;
    }

    public void setBtnDengyuColor(String btnDengyuColor) {
        this.btnDengyuColor = btnDengyuColor;
    }

    public void setBtnMainBk(String btnMainBk) {
        this.btnMainBk = btnMainBk;
    }

    public void setBtnMainColor(String btnMainColor) {
        this.btnMainColor = btnMainColor;
    }

    public void setBtnRightBk(String btnRightBk) {
        this.btnRightBk = btnRightBk;
    }

    public void setBtnRightColor(String btnRightColor) {
        this.btnRightColor = btnRightColor;
    }

    public void setBtnSetBkColor(String btnSetBkColor) {
        this.btnSetBkColor = btnSetBkColor;
    }

    public void setBtnSetTextColor(String btnSetTextColor) {
        this.btnSetTextColor = btnSetTextColor;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsDark(Boolean isDark) {
        this.isDark = isDark;
    }

    public void setIsShowLine(Boolean isShowLine) {
        this.isShowLine = isShowLine;
    }

    public void setTitleNormalColor(String titleNormalColor) {
        this.titleNormalColor = titleNormalColor;
    }

    public void setTitleSelColor(String titleSelColor) {
        this.titleSelColor = titleSelColor;
    }

    public void setTopBkColor(String topBkColor) {
        this.topBkColor = topBkColor;
    }
}
