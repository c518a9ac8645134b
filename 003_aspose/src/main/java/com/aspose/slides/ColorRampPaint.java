/*
 * Colors points with a banded ramp: the vertical coordinate is mapped into a normalized range, and
 * the pixel takes the color of the band that range value falls in, ignoring x. The constructor
 * builds the bands from max, min, count and a color array. getPixel then finds the band through
 * findStop and copies its color into the caller's vector. The render lifecycle methods do nothing.
 * createDefaultColorStyles builds a palette from chart theme colors for 3D charts.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.geometry.Dimensions;
import com.aspose.slides.internal.geometry.Vector4;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayHelper;

class ColorRampPaint implements Dimensions {
    private final ColorStop[] stops;
    private final float maxValue;
    private final float minValue;

    /**
     * from is stored as maxValue and to as minValue. colors must hold at least count - 1 entries,
     * one for each band.
     */
    public ColorRampPaint(float max, float min, int count, float from, float to, CaseOption[] colors) {
        stops = createStops(
                max,
                min,
                count,
                colors);
        maxValue = from;
        minValue = to;
    }

    @Override
    public final void getPixel(float x, float y, Vector4[] result) {
        // The caller must supply result[0]; the band color is copied into it.
        findStop(x, y).getRenderColor().copyTo(result[0]);
    }

    @Override
    public final void beginRender() {
    }

    @Override
    public final void endRender() {
    }

    @Override
    public final void updateCurrentLevel(float approximateSize) {
    }

    /**
     * A band covers the half-open range [start, end). Its color channels are masked to 0..255 and
     * divided by 255; for example, 255 becomes 1.0 and 128 becomes about 0.502.
     */
    private static final class ColorStop {
        private float start;
        private float end;
        private CaseOption sourceColor = new CaseOption();
        private Vector4 renderColor = new Vector4();

        public ColorStop(float start, float end, CaseOption sourceColor) {
            setStart(start);
            setEnd(end);
            setSourceColor(sourceColor.copy());
            setRenderColor(new Vector4(
                    (sourceColor.getRed() & 0xFF) / 255.0f,
                    (sourceColor.getGreen() & 0xFF) / 255.0f,
                    (sourceColor.getBlue() & 0xFF) / 255.0f,
                    (sourceColor.getAlpha() & 0xFF) / 255.0f));
        }

        public final boolean contains(float value) {
            // Because the end is exclusive, a value exactly equal to the last band's end matches
            // no band, and findStop falls back to the first band.
            return value >= getStart() && value < getEnd();
        }

        private float getStart() {
            return start;
        }

        private void setStart(float value) {
            start = value;
        }

        private float getEnd() {
            return end;
        }

        private void setEnd(float value) {
            end = value;
        }

        private void setSourceColor(CaseOption value) {
            sourceColor = value.copy();
        }

        public final Vector4 getRenderColor() {
            // A copy is returned, so callers cannot change the stored color.
            return renderColor.copy();
        }

        private void setRenderColor(Vector4 value) {
            renderColor = value.copy();
        }
    }

    /**
     * Non-3D charts get an empty array. 3D charts get 15 colors: theme colors 4 to 9 unchanged,
     * then the same six with transform 16 at 0.6, then schemes 4 to 6 with both transforms
     * applied.
     */
    public static CaseOption[] createDefaultColorStyles(Chart chart) {
        if (chart == null)
            throw new ArgumentNullException("chart");

        if (!Chart3DHelper.isChart3D(chart))
            return (CaseOption[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(CaseOption.class), 0));

        // the array elements are created here and filled in place below
        CaseOption[] colors = (CaseOption[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(CaseOption.class), 3 * 5));

        chart.getThemeColor((byte) 4).copyTo(colors[0]);
        chart.getThemeColor((byte) 5).copyTo(colors[1]);
        chart.getThemeColor((byte) 6).copyTo(colors[2]);
        chart.getThemeColor((byte) 7).copyTo(colors[3]);
        chart.getThemeColor((byte) 8).copyTo(colors[4]);
        chart.getThemeColor((byte) 9).copyTo(colors[5]);

        // The format starts on scheme 4, so colors[6] is scheme 4 with only the first transform.
        ColorFormat cf = new ColorFormat(chart, 4, true);
        cf.getColorTransform().add(16, 0.6f);

        cf.getColorValue().copyTo(colors[6]);

        cf.setSchemeColor(5);
        cf.getColorValue().copyTo(colors[7]);

        cf.setSchemeColor(6);
        cf.getColorValue().copyTo(colors[8]);

        cf.setSchemeColor(7);
        cf.getColorValue().copyTo(colors[9]);

        cf.setSchemeColor(8);
        cf.getColorValue().copyTo(colors[10]);

        cf.setSchemeColor(9);
        cf.getColorValue().copyTo(colors[11]);

        // the second transform is added to the same color format
        cf.getColorTransform().add(15, 0.2f);

        // The scheme is set back to 4 because the last one set was 9.
        cf.setSchemeColor(4);
        cf.getColorValue().copyTo(colors[12]);

        cf.setSchemeColor(5);
        cf.getColorValue().copyTo(colors[13]);

        cf.setSchemeColor(6);
        cf.getColorValue().copyTo(colors[14]);

        return colors;
    }

    private ColorStop findStop(float x, float y) {
        // Linear mapping of y: with minValue 0 and maxValue 1, y 0.25 gives k 0.25. The bands are
        // scanned in order and the first match wins.
        float k = minValue + y * (maxValue - minValue);
        for (ColorStop value : stops) {
            if (value.contains(k))
                return value;
        }

        return stops[0];
    }

    /**
     * count is reduced to the number of bands, and bounds are divided by (max - min). For example,
     * min 0, max 10 and count 3 give [0, 0.5) and [0.5, 1.0), while min 2, max 6 and count 3 give
     * [0.5, 1.0) and [1.0, 1.5). With count 1 the loop runs zero times and no bands are made.
     */
    private ColorStop[] createStops(float max, float min, int count, CaseOption[] colors) {
        count -= 1;

        float step = (max - min) / count;
        List<ColorStop> stops = new List<ColorStop>();
        for (int i = 0; i < count; i++) {
            CaseOption dcolor = colors[i].copy();

            stops.addItem(new ColorStop((min + i * step) / (max - min),
                    (min + (i + 1) * step) / (max - min),
                    dcolor.copy()));
        }

        return stops.toArray(new ColorStop[0]);
    }
}
