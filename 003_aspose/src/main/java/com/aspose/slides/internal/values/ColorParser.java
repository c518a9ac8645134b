package com.aspose.slides.internal.values;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * Reads an SVG colour: #rgb, #rrggbb, rgb() and rgba() with numbers or percentages, and the
 * colour keywords. "none", "transparent" and text that is no colour give a transparent colour,
 * so nothing is painted with it.
 */
public final class ColorParser {
    private ColorParser() {
    }

    public static CaseOption parse(String text) {
        if (text == null) {
            return CaseOption.getTransparent();
        }
        String s = text.trim();
        try {
            if (s.startsWith("#")) {
                String hex = s.substring(1);
                if (hex.length() == 3) {
                    hex = new String(new char[] { hex.charAt(0), hex.charAt(0), hex.charAt(1), hex.charAt(1),
                            hex.charAt(2), hex.charAt(2) });
                }
                if (hex.length() == 6) {
                    return CaseOption.fromArgb(0xFF000000 | Integer.parseInt(hex, 16));
                }
                return CaseOption.getTransparent();
            }
            String lower = s.toLowerCase(java.util.Locale.ROOT);
            if (lower.startsWith("rgb")) {
                int open = lower.indexOf('(');
                int close = lower.lastIndexOf(')');
                String[] parts = lower.substring(open + 1, close).trim().split("[\\s,/]+");
                int alpha = parts.length > 3 ? Math.round(255 * channel(parts[3], 1f)) : 255;
                return CaseOption.fromArgb(clamp(alpha), clamp(Math.round(channel(parts[0], 255f))),
                        clamp(Math.round(channel(parts[1], 255f))), clamp(Math.round(channel(parts[2], 255f))));
            }
            if ("none".equals(lower) || "transparent".equals(lower)) {
                return CaseOption.getTransparent();
            }
            ColorValue named = ColorValue.fromName(s);
            return named.isKnownColor() ? CaseOption.fromArgb(named.toArgb()) : CaseOption.getTransparent();
        } catch (RuntimeException e) {
            return CaseOption.getTransparent();
        }
    }

    // A channel as a number of the full scale, or as a percentage of it.
    private static float channel(String part, float full) {
        return part.endsWith("%") ? Float.parseFloat(part.substring(0, part.length() - 1)) * full / 100f
                : Float.parseFloat(part);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
