/*
 * Carries one record: two numeric identifiers, two game name strings and a TaskDetailInfo.TASK
 * reference, read and written through plain accessors with no checks. It implements Serializable,
 * so serializing it succeeds only if the TASK object it holds is serializable too.
 */
package com.fr.jjw.beans;

import java.io.Serializable;

public class AutoTaskFragmentInfo implements Serializable {
    private long id;
    private long apptaskid;
    private String gameusername;
    private String gamenickname;
    /**
     * Stays null until the setter is called, so readers must expect null here.
     */
    private TaskDetailInfo.TASK cooperTaskAPP;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getApptaskid() {
        return apptaskid;
    }

    public void setApptaskid(long apptaskid) {
        this.apptaskid = apptaskid;
    }

    public String getGameusername() {
        return gameusername;
    }

    public void setGameusername(String gameusername) {
        this.gameusername = gameusername;
    }

    public String getGamenickname() {
        return gamenickname;
    }

    public void setGamenickname(String gamenickname) {
        this.gamenickname = gamenickname;
    }

    public TaskDetailInfo.TASK getCooperTaskAPP() {
        return cooperTaskAPP;
    }

    public void setCooperTaskAPP(TaskDetailInfo.TASK cooperTaskAPP) {
        this.cooperTaskAPP = cooperTaskAPP;
    }
}
