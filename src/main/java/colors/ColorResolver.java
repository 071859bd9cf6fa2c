package colors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public final class ColorResolver {
    private ColorResolver() {
    }

    /**
     * The theme's colour for the attribute, following a colour resource reference, or the default
     * where the theme has none.
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return defaultColor;
    }

    /**
     * Each ARGB channel blended linearly from "from" (fraction 0) to "to" (fraction 1).
     */
    public static int blendColors(float fraction, int from, int to) {
        return Color.argb(blend(fraction, Color.alpha(from), Color.alpha(to)),
                blend(fraction, Color.red(from), Color.red(to)),
                blend(fraction, Color.green(from), Color.green(to)),
                blend(fraction, Color.blue(from), Color.blue(to)));
    }

    private static int blend(float fraction, int from, int to) {
        return Math.round(from + (to - from) * fraction);
    }
}
