package com.fr.jjw.activity;

/**
 * The detail of a task done by hand. It is the task detail screen of AutoTaskDetailActivity, which
 * reads the task handed on ("type", "info": the task lists' ThirdFragmentInfo as type 0-2, a hand
 * task's HandleTaskFragmentInfo as type 4) and builds the task's step tabs from the detail reply.
 */
public class HandleTaskDetailActivity extends AutoTaskDetailActivity {
}
