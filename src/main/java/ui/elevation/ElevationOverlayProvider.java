/*
 * Reads the theme's elevation overlay settings once and tints surface-coloured backgrounds by
 * elevation. The overlay strength grows with the logarithm of elevation in density units, and a
 * faint accent wash is composited on top when an accent colour is set.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.maxvpnfg.mi.R;

import attrs.AttributeReader;

import graphics.ColorMixer;

import colors.ColorResolver;

public final class ElevationOverlayProvider {
    /**
     * 0.02 × 255 = 5.1, rounded to 5.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(0.02 * 255);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        // Each attribute is read with false or 0 passed as the default.
        this.enabled = AttributeReader.readBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ColorResolver.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ColorResolver.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ColorResolver.resolveColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int compositeOverlay(float elevation, int color) {
        // Only colors matching the theme surface color get an overlay
        if (!this.enabled || ColorMixer.withAlpha(color, 255) != this.surfaceColor) {
            return color;
        }
        // Factor = min((4.5·ln(1 + elevation/density) + 2)/100, 1). For example, elevation 2 at
        // density 2 gives (4.5·0.693 + 2)/100 ≈ 0.051. A density or elevation of zero or below
        // gives 0.
        float overlayFactor = (this.density <= 0.0f || elevation <= 0.0f)
                ? 0.0f
                : Math.min(((((float) Math.log1p(elevation / this.density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        int alpha = Color.alpha(color);
        int opaque = ColorMixer.withAlpha(color, 255);
        int blended = ColorResolver.blendColors(overlayFactor, opaque, this.overlayColor);
        if (overlayFactor > 0.0f && this.accentColor != 0) {
            blended = ColorMixer.compositeColors(ColorMixer.withAlpha(this.accentColor, ACCENT_ALPHA), blended);
        }
        // The caller's original alpha is restored on the result.
        return ColorMixer.withAlpha(blended, alpha);
    }
}
