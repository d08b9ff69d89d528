/*
 * Data holder for an order query result: a result code and a nested data part that carries a level
 * and a trade state string.
 */
package com.velsalix.qn_jsq.common.bean;

public class QueryOrderBean {
    /**
     * Boxed Integer, so it is null when unset, and unboxing it to int then throws.
     */
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Integer level;
        private String trade_state;

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public String getTrade_state() {
            return trade_state;
        }

        public void setTrade_state(String trade_state) {
            this.trade_state = trade_state;
        }
    }
}
