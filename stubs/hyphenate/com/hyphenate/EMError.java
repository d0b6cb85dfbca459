// Stand-in for the Easemob IM SDK (com.hyphenate): error codes the in-memory chat answers with.
package com.hyphenate;

public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int CHATROOM_INVALID_ID = 602;
    public static final int CHATROOM_NOT_JOINED = 603;
}
