package com.cyvaza.opensdk;

/**
 * 退出游戏时回调
 */
public interface H5GameExitListener {
    /**
     * 确认退出游戏
     */
    void confirmToExit(H5GameExitConfirm exit);
}
