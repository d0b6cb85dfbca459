// Stand-in for the H5 mini-game SDK (sdk.game.util): argument checks of the game config.
package sdk.game.util;

public class ParamChecker {
    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(message);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }
}
