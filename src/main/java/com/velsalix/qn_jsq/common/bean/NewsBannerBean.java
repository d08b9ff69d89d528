/*
 * Plain data holder for a banner list response: a numeric code, msg and focus of unfixed type, and
 * a list of banner entries. Each entry has an id, a type, a picture, a link and a title, plus
 * several untyped fields. There is no logic; every member is a getter or setter for one field.
 */
package com.velsalix.qn_jsq.common.bean;

import java.util.List;

public class NewsBannerBean {
    private int code;
    /**
     * Typed Object, so any value can be stored here; callers must check its type before casting.
     */
    private Object msg;
    private Object focus;
    /**
     * Null until set; an empty list and null are kept exactly as given.
     */
    private List<NewsBannerResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getFocus() {
        return focus;
    }

    public void setFocus(Object focus) {
        this.focus = focus;
    }

    public List<NewsBannerResultBean> getResult() {
        return result;
    }

    public void setResult(List<NewsBannerResultBean> result) {
        this.result = result;
    }

    /**
     * One banner entry; it is static, so it can be created without an outer instance.
     */
    public static class NewsBannerResultBean {
        private int id;
        private String type;
        private String pic;
        private String link;
        private String title;
        /**
         * The fields from here down are typed Object, so each holds whatever value is assigned,
         * including null.
         */
        private Object description;
        private Object fid;
        private Object dataId;
        private Object status;
        private Object statusStr;
        private Object listorder;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getFid() {
            return fid;
        }

        public void setFid(Object fid) {
            this.fid = fid;
        }

        public Object getDataId() {
            return dataId;
        }

        public void setDataId(Object dataId) {
            this.dataId = dataId;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(Object statusStr) {
            this.statusStr = statusStr;
        }

        public Object getListorder() {
            return listorder;
        }

        public void setListorder(Object listorder) {
            this.listorder = listorder;
        }
    }
}
