/*
 * Static argument guards that throw IllegalArgumentException when a condition fails.
 */
package app.util;

public class Checks
{
    public static void checkNotEmpty(String condition, String format)
    {
        if (!StringUtil.isNotEmpty(condition))
        {
            throw new IllegalArgumentException(format);
        }
    }

    public static void checkArgument(boolean condition, String format)
    {
        if (!condition)
        {
            throw new IllegalArgumentException(format);
        }
    }

    /**
     * Only this check passes format and objects through StringUtil.format; the other checks use
     * the text as given.
     */
    public static void checkNotNull(Object condition, String format, Object... objects)
    {
        if (condition == null)
        {
            throw new IllegalArgumentException(StringUtil.format(format, objects));
        }
    }

}
