/*
 * Gson-mapped response model. The outer object extends BaseBean and holds one data object, which
 * holds three totals and a list of detail entries. Every amount is declared as a String, so
 * callers must parse the text themselves before doing any arithmetic. Field names such as total_in
 * are kept in the same form as the JSON keys. With default field naming, Gson matches them without
 * annotations, so renaming a field stops it from being filled.
 */
package com.velsalix.qn_jsq.net;

import com.velsalix.qn_jsq.common.base.BaseBean;

import java.util.List;

public class AssetsBean extends BaseBean {

    /**
     * Remains null when the response has no data key, so callers must check it before calling
     * getData().getTotal().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested static class so Gson can create it without an enclosing instance; the same rule
     * applies to DetailBean.
     */
    public static class DataBean {

        private String total;
        private String total_in;
        private String total_pay;
        /**
         * Null when the JSON has no detail key, and an empty list when the array is present but
         * empty; callers that iterate must handle both.
         */
        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public String getTotal() {
            return total;
        }

        public String getTotal_in() {
            return total_in;
        }

        public String getTotal_pay() {
            return total_pay;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTotal_in(String total_in) {
            this.total_in = total_in;
        }

        public void setTotal_pay(String total_pay) {
            this.total_pay = total_pay;
        }

        /**
         * One entry of the detail array, with every value kept as the raw string from the JSON,
         * including the ids and the money amounts.
         */
        public static class DetailBean {

            private String total;
            private String id;
            private String pay_money;
            private String userid;
            private String name;
            private String in_money;

            public String getId() {
                return id;
            }

            public String getIn_money() {
                return in_money;
            }

            public String getName() {
                return name;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getTotal() {
                return total;
            }

            public String getUserid() {
                return userid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIn_money(String in_money) {
                this.in_money = in_money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }
    }
}
