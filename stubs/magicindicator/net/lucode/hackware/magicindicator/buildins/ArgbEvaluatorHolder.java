// Stand-in for MagicIndicator's ArgbEvaluatorHolder: blends two ARGB colours by a fraction.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int a = (int) (((startValue >>> 24) & 0xff) + fraction * (((endValue >>> 24) & 0xff) - ((startValue >>> 24) & 0xff)));
        int r = (int) (((startValue >> 16) & 0xff) + fraction * (((endValue >> 16) & 0xff) - ((startValue >> 16) & 0xff)));
        int g = (int) (((startValue >> 8) & 0xff) + fraction * (((endValue >> 8) & 0xff) - ((startValue >> 8) & 0xff)));
        int b = (int) ((startValue & 0xff) + fraction * ((endValue & 0xff) - (startValue & 0xff)));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
