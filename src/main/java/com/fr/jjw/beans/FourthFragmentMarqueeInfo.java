/*
 * Holds three strings for one marquee entry, a user name, a good name and a header address, with
 * plain accessors.
 */
package com.fr.jjw.beans;

public class FourthFragmentMarqueeInfo {
    /**
     * All three fields start null until set.
     */
    private String username;
    private String goodname;
    private String headerurl;
    public String getGoodname() {
        return goodname;
    }
    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }
    public String getHeaderurl() {
        return headerurl;
    }
    public void setHeaderurl(String headerurl) {
        this.headerurl = headerurl;
    }
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
