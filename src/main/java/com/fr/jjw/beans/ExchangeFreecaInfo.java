/*
 * Describes one card entry: its id, image, number and name, plus whether, by whom and when it was
 * used. All fields are read and written directly through accessors with no validation.
 */
package com.fr.jjw.beans;

public class ExchangeFreecaInfo {

    private long id;
    private String cardimg;
    private String cardnumber;
    private long useid;
    /**
     * Nothing here ties usestate to useid or usetime; a caller marking a card used must set all
     * three itself, and unset longs read as 0.
     */
    private boolean usestate;
    private long usetime;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCardimg() {
        return cardimg;
    }

    public void setCardimg(String cardimg) {
        this.cardimg = cardimg;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public long getUseid() {
        return useid;
    }

    public void setUseid(long useid) {
        this.useid = useid;
    }

    public boolean isUsestate() {
        return usestate;
    }

    public void setUsestate(boolean usestate) {
        this.usestate = usestate;
    }

    public long getUsetime() {
        return usetime;
    }

    public void setUsetime(long usetime) {
        this.usetime = usetime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
