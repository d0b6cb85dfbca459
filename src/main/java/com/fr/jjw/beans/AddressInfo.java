/*
 * Plain data holder for one delivery address, with getters and setters only. No field is checked
 * or derived, so every value is whatever the caller or the parser set.
 */
package com.fr.jjw.beans;

/**
 * A delivery address of the user, as the server lists it; checked marks the one picked on screen.
 */
public class AddressInfo {
    /**
     * A primitive, so an address without an id reads as 0.
     */
    private long id;
    private String consignee;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String county;
    /**
     * The street part of the address, stored as a single string.
     */
    private String streetdetail;
    /**
     * Both flags are primitive booleans and default to false when unset.
     */
    private boolean isdefault;
    /**
     * Not tied to isdefault; the two flags are set independently.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreetdetail() {
        return streetdetail;
    }

    public void setStreetdetail(String streetdetail) {
        this.streetdetail = streetdetail;
    }

    /**
     * The getter keeps the field's lower-case name, so anything that maps properties by getter
     * names sees this one as written.
     */
    public boolean isdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
