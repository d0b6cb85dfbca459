// Stand-in for the Easemob demo app's DemoHelper (com.hyphenate.chatuidemo): the chat settings model, the robot
// users and the current user's profile.
package com.hyphenate.chatuidemo;

import java.util.HashMap;
import java.util.Map;

public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();

    private final DemoModel model = new DemoModel();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final Map<String, Object> robotList = new HashMap<>();
    private String currentUserName;

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public DemoModel getModel() {
        return model;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** Robot users by user name; none are known here. */
    public Map<String, Object> getRobotList() {
        return robotList;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }
}
