package attrs;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeReader {
    private AttributeReader() {
    }

    /**
     * The theme's boolean for the attribute, or the default where the theme has none.
     */
    public static boolean readBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
