package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * The automatic colour palettes of chart series and points, taken from the theme's colour scheme
 * by the chart colour scheme (the chart style plus one). Scheme 1 is grayscale, scheme 2 cycles
 * the six accents (darkened or lightened on each further cycle), schemes 3 to 8 are shades of one
 * accent; the schemes repeat every eight styles.
 */
final class ChartColorPalettes {
    // Colour scheme slots: dk1 is 0, accent1..accent6 are 4..9.
    private static final int DARK1 = 0;
    private static final int ACCENT1 = 4;
    // Colour transform codes: tint, shade, lumOff, lumMod.
    private static final int TINT = 0;
    private static final int SHADE = 1;
    private static final int LUM_OFF = 15;
    private static final int LUM_MOD = 16;
    // Luminance modulation and offset for accent cycles 1..8 (cycle 0 is the plain accent).
    private static final float[] CYCLE_LUM_MOD = { 0.6f, 0.8f, 0.8f, 0.6f, 0.5f, 0.7f, 0.7f, 0.5f };
    private static final float[] CYCLE_LUM_OFF = { 0f, 0.2f, 0f, 0.4f, 0f, 0.3f, 0f, 0.5f };

    private ChartColorPalettes() {
    }

    /**
     * The automatic colours of count series (or points) of the chart in the given colour scheme;
     * element i is the colour of the series or point with index i.
     */
    static ColorValue[] getPalette(Chart chart, int scheme, int count) {
        ColorValue[] colors = new ColorValue[Math.max(count, 0)];
        int kind = ((Math.max(scheme, 1) - 1) % 8) + 1;
        for (int i = 0; i < colors.length; i++) {
            ColorFormat cf;
            if (kind == 2) {
                cf = new ColorFormat(chart, ACCENT1 + i % 6, true);
                int cycle = i / 6;
                if (cycle > 0) {
                    int k = (cycle - 1) % CYCLE_LUM_MOD.length;
                    cf.getColorTransform().add(LUM_MOD, CYCLE_LUM_MOD[k]);
                    if (CYCLE_LUM_OFF[k] != 0f) {
                        cf.getColorTransform().add(LUM_OFF, CYCLE_LUM_OFF[k]);
                    }
                }
            } else {
                // Position of the colour from dark (0) to light (1) over the palette.
                float p = colors.length > 1 ? (float) i / (colors.length - 1) : 0.5f;
                if (kind == 1) {
                    cf = new ColorFormat(chart, DARK1, true);
                    cf.getColorTransform().add(TINT, 0.9f - 0.6f * p);
                } else {
                    cf = new ColorFormat(chart, ACCENT1 + kind - 3, true);
                    if (p < 0.5f) {
                        cf.getColorTransform().add(SHADE, 0.3f + 1.4f * p);
                    } else if (p > 0.5f) {
                        cf.getColorTransform().add(TINT, 1f - 1.4f * (p - 0.5f));
                    }
                }
            }
            com.aspose.slides.internal.imaging3.CaseOption value = cf.getColorValue();
            colors[i] = value.isEmpty() ? new ColorValue() : ColorValue.fromArgb(value.toArgb());
        }
        return colors;
    }
}
