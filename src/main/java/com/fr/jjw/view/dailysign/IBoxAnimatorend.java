package com.fr.jjw.view.dailysign;

/**
 * 宝箱动画监听接口
 */
public interface IBoxAnimatorend {
    //打开宝箱动画播放完毕
    void boxAnimatorend();
    //打开宝箱动画开始
    void boxAnimatorStart();

}
