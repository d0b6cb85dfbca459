/*
 * A mutable pair of integer coordinates; the no-argument constructor gives (0, 0). equals is not
 * overridden, so two points with the same coordinates still compare as different objects.
 */
package com.fr.jjw.view.dailysign;

/**
 * A position inside DailySignView (pixels, relative to the view): the circle's centre and the
 * spots the day boxes are laid out on.
 */
public class Point {
    private int x;
    private int y;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
