/*
 * Pairs an int audit state with a TaskDetailInfo.TASK reference; serializing it succeeds only if
 * that TASK object is serializable too.
 */
package com.fr.jjw.beans;

import java.io.Serializable;

public class HandleTaskFragmentInfo implements Serializable {
    public int getAuditstate() {
        return auditstate;
    }

    public void setAuditstate(int auditstate) {
        this.auditstate = auditstate;
    }

    private int auditstate;

    public TaskDetailInfo.TASK getCooperTaskAPP() {
        return cooperTaskAPP;
    }

    public void setCooperTaskAPP(TaskDetailInfo.TASK cooperTaskAPP) {
        this.cooperTaskAPP = cooperTaskAPP;
    }

    /**
     * Package-private, so code in this package can read or replace it without the accessors.
     */
    TaskDetailInfo.TASK cooperTaskAPP;
}
