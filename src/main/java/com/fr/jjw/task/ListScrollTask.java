/*
 * Scrolls a ListView by one pixel each time a Timer fires this task, and moves that scroll from
 * the timer's thread onto the view's thread.
 */
package com.fr.jjw.task;

import android.widget.ListView;

import java.util.TimerTask;

/**
 * Timer step that scrolls a list by one pixel, so a list run by a Timer keeps creeping upward.
 */
public class ListScrollTask extends TimerTask {
    private final ListView listView;

    public ListScrollTask(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        // A Timer runs its tasks on a background thread and views may only be touched on the UI
        // thread, so the scroll is posted to the view; at a period of 50 ms the list moves 20
        // pixels a second.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.smoothScrollBy(1, 0);
            }
        });
    }
}
