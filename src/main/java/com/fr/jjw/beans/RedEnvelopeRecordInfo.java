/*
 * Plain holder for one record with an image URL string, a user name and two long values, points
 * and time.
 */
package com.fr.jjw.beans;

public class RedEnvelopeRecordInfo {

    private String headerurl;
    private long PickPoints;
    private long PickTime;
    private String UserName;

    public String getHeaderurl() {
        return headerurl;
    }

    public void setHeaderurl(String headerurl) {
        this.headerurl = headerurl;
    }

    public long getPickPoints() {
        return PickPoints;
    }

    /**
     * Assigns without this. since the lowercase parameter does not hide the capitalized field.
     */
    public void setPickPoints(long pickPoints) {
        PickPoints = pickPoints;
    }

    public long getPickTime() {
        return PickTime;
    }

    public void setPickTime(long pickTime) {
        PickTime = pickTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
