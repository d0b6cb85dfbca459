package com.cyvaza.opensdk;

/**
 * 确认退出游戏
 */
public interface H5GameExitConfirm {
    /**
     * 确定退出时需要调用
     */
    void exit();
}
