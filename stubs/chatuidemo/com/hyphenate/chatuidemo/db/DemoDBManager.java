// Stand-in for the Easemob demo app's DemoDBManager (com.hyphenate.chatuidemo.db): the demo's database, which
// here is the in-memory chat; closing it before another user logs in forgets the profiles of the last one.
package com.hyphenate.chatuidemo.db;

import com.hyphenate.chatuidemo.DemoHelper;

public class DemoDBManager {
    private static final DemoDBManager INSTANCE = new DemoDBManager();

    public static synchronized DemoDBManager getInstance() {
        return INSTANCE;
    }

    public synchronized void closeDB() {
        DemoHelper.getInstance().setCurrentUserName(null);
    }
}
