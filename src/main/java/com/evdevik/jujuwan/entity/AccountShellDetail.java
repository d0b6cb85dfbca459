/*
 * Plain data holder for a list of records with only getters and setters; nothing is validated or
 * converted, so values come back exactly as they were set.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class AccountShellDetail {

    /**
     * Null until setList is called; the setter stores the given list itself, so later changes to
     * that list show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Primitive ints default to 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        private int id;
        /**
         * Typed Object, so any value including null can be stored, and readers must check the
         * runtime type before casting.
         */
        private Object assetid;
        private Object userid;
        private Object taskid;
        private String info;
        /**
         * updatetime is kept as a String with no parsing, so its format is whatever the caller
         * stored.
         */
        private String updatetime;
        private Object isvalid;
        private Object type;
        private int shell;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getAssetid() {
            return assetid;
        }

        public void setAssetid(Object assetid) {
            this.assetid = assetid;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public Object getTaskid() {
            return taskid;
        }

        public void setTaskid(Object taskid) {
            this.taskid = taskid;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public Object getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(Object isvalid) {
            this.isvalid = isvalid;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public int getShell() {
            return shell;
        }

        public void setShell(int shell) {
            this.shell = shell;
        }
    }
}
