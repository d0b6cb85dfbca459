/*
 * Contract for turning a model of type M into a danmu row view with a fixed row height.
 */
package com.evdevik.jujuwan.ui.danmu;

import android.view.View;

/**
 * 抽象类---把数据转换成弹幕条目的view，并提供单行条目的高；
 *
 * @param <M>
 */
public abstract class DanmuConverter<M> {

    public abstract View convert(M model);//提供填充好的条目view

    public abstract int getSingleLineHeight();//单行条目的高

}
