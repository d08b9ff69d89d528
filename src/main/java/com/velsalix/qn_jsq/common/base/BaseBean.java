/*
 * A plain mutable holder that can be built empty and filled through setters, or given code and msg
 * at once.
 */
package com.velsalix.qn_jsq.common.base;

/**
 * The server's answer envelope (code, msg). The tax screens keep their deduction rows in it too:
 * msg is the subject, code the amount and isSelect whether the row is ticked.
 */
public class BaseBean {

    private int code;
    private String msg;
    private boolean isSelect;

    public BaseBean() {
    }

    /**
     * isSelect keeps its default of false, so a row built this way starts unticked.
     */
    public BaseBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
