/*
 * Holds a single float y value with a getter and setter.
 */
package com.evdevik.jujuwan.ui.step;

public class PointData {
    //点圆上的数据
    float y;

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
