package com.aspose.drawing.format;

import com.aspose.fop.render.RenderContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorConverter;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * Reads and writes the color values of formatting-object properties: rgb(r, g, b) with numbers
 * from 0 to 255 or percentages, "transparent", color names and the #rgb / #rrggbb hex forms.
 * Colors are written back as #rrggbb, with the alpha appended when it is not opaque.
 */
public final class ColorFormat {

    private ColorFormat() {
    }

    /**
     * Parses a color of a property of the given run; the forms read here do not depend on the run.
     * An empty text gives the empty color.
     */
    public static ColorValue parse(RenderContext context, String text) {
        String value = StringHelper.trim(text);
        String lower = StringHelper.toLowerInvariant(value);
        if (lower.equals("transparent"))
            return ColorValue.fromArgb(0, 255, 255, 255);
        if (lower.startsWith("rgb(") && lower.endsWith(")")) {
            String[] parts = StringHelper.split(value.substring(4, value.length() - 1), new char[] {','});
            if (parts.length != 3)
                throw new IllegalArgumentException("Invalid rgb() color: " + text);
            return ColorValue.fromArgb(component(parts[0]), component(parts[1]), component(parts[2]));
        }
        return (ColorValue) new ColorConverter().convertFrom(null, value);
    }

    // One channel of rgb(): a number from 0 to 255, or a percentage of 255.
    private static int component(String part) {
        String s = StringHelper.trim(part);
        float v;
        if (s.endsWith("%"))
            v = Float.parseFloat(s.substring(0, s.length() - 1)) * 255f / 100f;
        else
            v = Float.parseFloat(s);
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    /**
     * Writes a color as #rrggbb, or #rrggbbaa when the color is not fully opaque.
     */
    public static String format(ColorValue color) {
        StringBuilder sb = new StringBuilder("#");
        hex(sb, color.getR());
        hex(sb, color.getG());
        hex(sb, color.getB());
        if (color.getA() != 255)
            hex(sb, color.getA());
        return sb.toString();
    }

    private static void hex(StringBuilder sb, int channel) {
        if (channel < 16)
            sb.append('0');
        sb.append(Integer.toHexString(channel));
    }

}
