/*
 * Holds a list of address beans. Each bean has a recipient, a phone number, the address split into
 * province, city, area and street, an id and a default flag.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Delivery addresses of the signed-in user (user/addr/signeeaddrlist).
 */
public class AddressList {
    /**
     * Null until set, so an absent list reads as null rather than empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One address; isdefault is 1 for the default one.
     */
    public static class ListBean {
        /**
         * Reads 0 when the reply carries no id.
         */
        private int id;
        private String consignee;
        private String phone;
        /**
         * The address is kept in four parts, from broad to narrow, and nothing here joins them, so
         * a full display needs all four.
         */
        private String province;
        private String city;
        private String area;
        private String streetdetail;
        /**
         * This int flag also reads 0 when absent, which counts as not the default.
         */
        private int isdefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getStreetdetail() {
            return streetdetail;
        }

        public void setStreetdetail(String streetdetail) {
            this.streetdetail = streetdetail;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }
    }
}
