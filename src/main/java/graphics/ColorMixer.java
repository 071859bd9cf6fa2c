/*
 * Packed ARGB arithmetic: withAlpha swaps the top byte, and compositeColors lays a foreground over
 * a background in integers, computing the combined alpha first and then weighting each channel by
 * it.
 */
package graphics;

import android.graphics.Color;

public final class ColorMixer {
    private ColorMixer() {
    }

    public static int withAlpha(int color, int alpha) {
        // Alpha is expected in 0..255; the mask keeps red, green and blue.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * The foreground alpha-composited over the background (source-over).
     */
    public static int compositeColors(int foreground, int background) {
        int foregroundAlpha = Color.alpha(foreground);
        int backgroundAlpha = Color.alpha(background);
        // Both alphas 128: 255 - 127*127/255 = 255 - 63 = 192.
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha,
                composite(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                composite(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                composite(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    private static int composite(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        // Both colours fully transparent; returning 0 avoids dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        // Integer division truncates, so channels round down.
        return (foreground * foregroundAlpha * 255 + background * backgroundAlpha * (255 - foregroundAlpha)) / (alpha * 255);
    }
}
