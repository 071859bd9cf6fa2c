package common;

import android.os.Bundle;

public final class BundleUtil {
    private BundleUtil() {
    }

    /**
     * A Bundle of the given key and value pairs, in order: key, value, key, value, ...
     */
    public static Bundle bundleOf(String... pairs) {
        Bundle bundle = new Bundle(pairs.length / 2);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    /**
     * The prefix followed by the text; name is the key the result is filed under.
     */
    public static String concat(String prefix, String text, String name) {
        return prefix + text;
    }
}
