/*
 * Holds everything one reward task screen reads: the task detail, the user's submitted steps, an
 * overall review status and a like flag. The detail nests two lists, short tips and the task's
 * steps, and each step in turn nests its input fields and image ids. Steps and submissions sit in
 * separate lists linked only by stepid, so matching a submission to its step is left to the
 * caller. Nothing here validates or derives any value.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * A reward task: its detail, the user's submissions, the review status and the like flag.
 */
public class RewardTaskInfo {
    /**
     * Null until set. The detail's nested lists can also be null on their own.
     */
    private TaskDetailBean taskDetail;
    /**
     * Entries are not ordered or indexed here, so find a step's submission by comparing stepid.
     */
    private List<TaskSubmitBean> taskSubmit;
    /** Review status: 0 reviewing, 1 passed, 2 failed, 99 not submitted. */
    private int status;
    /**
     * The accessors are isHasGood and setHasGood, so the bean property they expose is hasGood,
     * while the field keeps the name isHasGood.
     */
    private boolean isHasGood;

    public TaskDetailBean getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(TaskDetailBean taskDetail) {
        this.taskDetail = taskDetail;
    }

    public List<TaskSubmitBean> getTaskSubmit() {
        return taskSubmit;
    }

    public void setTaskSubmit(List<TaskSubmitBean> taskSubmit) {
        this.taskSubmit = taskSubmit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHasGood() {
        return isHasGood;
    }

    public void setHasGood(boolean isHasGood) {
        this.isHasGood = isHasGood;
    }

    /**
     * Holds the task's fixed data: id, name, image, a money reward and a piggy reward, a
     * participant count, start and end strings, a like count, and the tips and step lists.
     */
    public static class TaskDetailBean {
        private int id;
        private String taskname;
        private String taskimg;
        /**
         * The two reward kinds use different types: rewardmoney is a double and rewardpiggy is an
         * int.
         */
        private double rewardmoney;
        private int rewardpiggy;
        private int attendactivitynum;
        /**
         * Start and end times are plain strings. Nothing here parses them or checks their order.
         */
        private String starttime;
        private String endtime;
        /**
         * Held separately from the outer like flag, so setting one does not change the other.
         */
        private int goodnum;
        /**
         * Null until set, as is raidersList.
         */
        private List<TipsListBean> tipsList;
        private List<RaidersListBean> raidersList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public String getTaskimg() {
            return taskimg;
        }

        public void setTaskimg(String taskimg) {
            this.taskimg = taskimg;
        }

        public double getRewardmoney() {
            return rewardmoney;
        }

        public void setRewardmoney(double rewardmoney) {
            this.rewardmoney = rewardmoney;
        }

        public int getRewardpiggy() {
            return rewardpiggy;
        }

        public void setRewardpiggy(int rewardpiggy) {
            this.rewardpiggy = rewardpiggy;
        }

        public int getAttendactivitynum() {
            return attendactivitynum;
        }

        public void setAttendactivitynum(int attendactivitynum) {
            this.attendactivitynum = attendactivitynum;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getGoodnum() {
            return goodnum;
        }

        public void setGoodnum(int goodnum) {
            this.goodnum = goodnum;
        }

        public List<TipsListBean> getTipsList() {
            return tipsList;
        }

        public void setTipsList(List<TipsListBean> tipsList) {
            this.tipsList = tipsList;
        }

        public List<RaidersListBean> getRaidersList() {
            return raidersList;
        }

        public void setRaidersList(List<RaidersListBean> raidersList) {
            this.raidersList = raidersList;
        }

        /**
         * Holds a single prompt string per tip.
         */
        public static class TipsListBean {
            private String promptInfo;

            public String getPromptInfo() {
                return promptInfo;
            }

            public void setPromptInfo(String promptInfo) {
                this.promptInfo = promptInfo;
            }
        }

        /**
         * One step of the task; its stepType picks the row layout (0 image, 1 copy, 2 QR code, 3 link, 5 upload, 6 text).
         */
        public static class RaidersListBean implements com.chad.library.adapter.base.entity.MultiItemEntity {
            /**
             * Matches TaskSubmitBean.stepid, which is how a submission is tied back to this step.
             */
            private int stepid;
            /**
             * Feeds getItemType, so changing it after the list is bound changes which layout the
             * adapter picks for this row.
             */
            private int stepType;
            private String stepName;
            private String stepImg;
            private String text;
            /**
             * Input fields for the step, each an id and a description. Null when never set.
             */
            private List<InputBean> input;
            /**
             * Holds only ids. No image paths are kept here.
             */
            private List<SubmitimgurlBean> submitimgurl;

            public int getStepid() {
                return stepid;
            }

            public void setStepid(int stepid) {
                this.stepid = stepid;
            }

            public int getStepType() {
                return stepType;
            }

            public void setStepType(int stepType) {
                this.stepType = stepType;
            }

            public String getStepName() {
                return stepName;
            }

            public void setStepName(String stepName) {
                this.stepName = stepName;
            }

            public String getStepImg() {
                return stepImg;
            }

            public void setStepImg(String stepImg) {
                this.stepImg = stepImg;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public List<InputBean> getInput() {
                return input;
            }

            public void setInput(List<InputBean> input) {
                this.input = input;
            }

            public List<SubmitimgurlBean> getSubmitimgurl() {
                return submitimgurl;
            }

            public void setSubmitimgurl(List<SubmitimgurlBean> submitimgurl) {
                this.submitimgurl = submitimgurl;
            }

            @Override
            public int getItemType() {
                // BaseRecyclerViewAdapterHelper's multi-type adapters call this to choose a row
                // layout, and it returns stepType unchanged. For example, a step with stepType 2
                // gets whichever layout is registered for 2.
                return stepType;
            }

            /**
             * An id and a free-text desc, both stored as given.
             */
            public static class InputBean {
                private int id;
                private String desc;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            public static class SubmitimgurlBean {
                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }

    /**
     * One submitted step; stepstate 2 means rejected, with the reason in stepstateinfo.
     */
    public static class TaskSubmitBean {
        /**
         * Together with stepid, identifies the task and the step this submission belongs to.
         */
        private int taskid;
        private int stepid;
        /**
         * A plain int with no range check. Only the rejected code is documented.
         */
        private int stepstate;
        /**
         * Free text, null when never set.
         */
        private String stepstateinfo;

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public int getStepid() {
            return stepid;
        }

        public void setStepid(int stepid) {
            this.stepid = stepid;
        }

        public int getStepstate() {
            return stepstate;
        }

        public void setStepstate(int stepstate) {
            this.stepstate = stepstate;
        }

        public String getStepstateinfo() {
            return stepstateinfo;
        }

        public void setStepstateinfo(String stepstateinfo) {
            this.stepstateinfo = stepstateinfo;
        }
    }
}
