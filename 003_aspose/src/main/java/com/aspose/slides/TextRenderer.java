/*
 * Measures and places chart text in two ways. One builds a slide text shape with createTextShape
 * and refreshes or renders its text-frame layout; the other measures strings directly with a
 * Graphics bound to a one-pixel bitmap. The measuring entry points share one rotation rule. At 0
 * the text is measured in the given bounds. At ±90 it is measured in swapped bounds and the result
 * is swapped back. Any other angle measures the text at a point and fits its rotated bounding box
 * into the bounds through clampRotatedSize. measureTextBoundsCore refines a width by drawing the
 * end of the text into a bitmap and scanning its pixels. The class has no fields, so calls share
 * no state.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Brushes;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class TextRenderer {
    /**
     * Creates a text shape, places it in bounds according to the rotation, and renders it into the
     * chart data. The rotation is matched by absolute value, so -90 and 90 both take the swapped
     * branch. Every nonzero angle rotates the shape by the negated angle, and 0 sets no rotation
     * at all.
     */
    public static void placeShapeBounds(RectangleF bounds, String text, int rotation, LongOption font, CaseOption color, int horizontalAlign, int verticalAlign, ChartContext chartContext) {
        AutoShape shape = createTextShape(text, font, color.copy(), horizontalAlign, verticalAlign, chartContext);
        switch (IndexMath.abs(rotation)) {
            case 0:
                shape.setX(bounds.getX());
                shape.setY(bounds.getY());
                shape.setWidth(bounds.getWidth());
                shape.setHeight(bounds.getHeight());
                break;
            case 90:
                shape.setRotation(-rotation);
                // Swap width and height around the center of the bounds
                PointF center = new PointF((bounds.getX() + bounds.getWidth() / 2.0f), (bounds.getY() + bounds.getHeight() / 2.0f));
                // Example: bounds (10, 20, 100, 40) give center (60, 40) and a 40x100 rect at (40,
                // -10). Turned by 90 degrees about that center, the rect covers the original
                // bounds.
                RectangleF rect = new RectangleF((center.getX() - bounds.getHeight() / 2.0f), (center.getY() - bounds.getWidth() / 2.0f), bounds.getHeight(), bounds.getWidth());
                shape.setX(rect.getX());
                shape.setY(rect.getY());
                shape.setWidth(rect.getWidth());
                shape.setHeight(rect.getHeight());
                break;
            // Other angles keep the unrotated bounds and rotate the shape within them.
            default:
                shape.setX(bounds.getX());
                shape.setY(bounds.getY());
                shape.setWidth(bounds.getWidth());
                shape.setHeight(bounds.getHeight());
                shape.setRotation(-rotation);
                break;
        }
        // The transform is copied before rendering and set back after it, so the chart data ends
        // this call with the transform it had before.
        ShapeSource shapeSource = chartContext.getChartData2().getTransformCopy();
        shape.getRenderer().render(chartContext.getChartData2(), chartContext.getChartOptions(), InterruptionToken.getNone());
        chartContext.getChartData2().setTransform(shapeSource);
    }

    /**
     * Lays out the text in a shape of the given size, with width and height swapped when the angle
     * is ±90. It then unions the line bounds of the layout, rotates that polygon by the angle, and
     * rounds its width and height up. A NaN rotation counts as 0. A null font or context throws,
     * and text and size are not checked.
     */
    public static IntSize measureRotatedText(String text, float rotation, LongOption font, int horizontalAlign, ChartContext chartContext, ShapeContext size) {
        if (font == null) {
            throw new ArgumentNullException("font");
        } else if (chartContext == null) {
            throw new ArgumentNullException("renderContext");
        } else {
            AutoShape shape = createTextShape(text, font, CaseOption.DEFAULT.copy(), horizontalAlign, 2, chartContext);
            float angle = FloatChecker.isNaN(rotation) ? 0.0f : rotation;
            // The ±90 test compares floats exactly, so 89.9 keeps the unswapped sizes.
            shape.setWidth(IndexMath.absFloat(angle) == 90.0f ? size.getHeight() : size.getWidth());
            shape.setHeight(IndexMath.absFloat(angle) == 90.0f ? size.getWidth() : size.getHeight());
            shape.setRotation(-angle);
            ShapeRefresher.refresh(shape.getTextFrameInternal().layout);
            Polygon polygon = new Polygon(GeometryHelper.unionBounds(ShapeRefresher.getBounds(shape.getTextFrameInternal().layout)).copy());
            polygon.rotate(angle);
            // Ceiling is applied before conversion, so a polygon 12.2 wide gives 13.
            int width = ValueConverter.toInt32(IndexMath.ceiling(polygon.getWidth()), 14);
            int height = ValueConverter.toInt32(IndexMath.ceiling(polygon.getHeight()), 14);
            return new IntSize(width, height);
        }
    }

    /**
     * Builds a shape in a new group, holding the text with its trailing newline characters
     * trimmed, then fills paragraph defaults from the font and color. Font, height, bold, italic
     * and underline on the default portion format are replaced only when unset (null, NaN or -1);
     * values already set are kept. The returned shape has no position or size yet, and callers set
     * those and then refresh or render it.
     */
    public static AutoShape createTextShape(String text, LongOption font, CaseOption color, int horizontalAlign, int verticalAlign, ChartContext chartContext) {
        // A fresh group of the chart's, at the origin: the chart's user-shape group is moved to
        // the frame once drawn, and would add that offset to the text on the next drawing.
        AutoShape shape = new AutoShape((ShapeCollection) new GroupShape(chartContext.getChart()).getShapes());
        shape.setShapeType(5);
        // The characters of the platform newline are trimmed from the end in any run, so
        // "Sales\r\n\r\n" becomes "Sales" where the newline is "\r\n".
        shape.addTextFrame(StringExtensions.trimEnd(text, StringExtensions.toCharArray(Environment.getNewLine())));
        LongOption textFont = font;
        // A single FontData built from the family name serves as both the Latin and the East Asian
        // font.
        FontData fontData = new FontData(textFont.getFamily().getName());
        CaseOption textColor = color.copy();
        Iterator it = shape.getTextFrame().getParagraphs().iterator();
        try {
            while (it.hasNext()) {
                IParagraph para = (IParagraph) it.next();
                // Alignment is assigned to every paragraph before the defaults below are read.
                para.getParagraphFormat().setAlignment(horizontalAlign);
                // Bullets with an undefined type are given type 0.
                if (para.getParagraphFormat().getBullet().getType() == BulletType.NotDefined) {
                    para.getParagraphFormat().getBullet().setType((byte) 0);
                }
                IPortionFormat portionFormat = para.getParagraphFormat().getDefaultPortionFormat();
                // Unlike the checks below, the fill type and solid color of the default portion
                // format are set unconditionally, from a copy of the given color.
                portionFormat.getFillFormat().setFillType((byte) 1);
                ((ColorFormat) portionFormat.getFillFormat().getSolidFillColor()).setColorData(textColor.copy());
                if (portionFormat.getLatinFont() == null) {
                    portionFormat.setLatinFont(fontData);
                }
                if (portionFormat.getEastAsianFont() == null) {
                    portionFormat.setEastAsianFont(fontData);
                }
                if (FloatUtil.isNaN(portionFormat.getFontHeight())) {
                    portionFormat.setFontHeight(textFont.getSize());
                }
                if (portionFormat.getFontBold() == (byte) -1) {
                    portionFormat.setFontBold(textFont.isBold() ? (byte) 1 : 0);
                }
                if (portionFormat.getFontItalic() == (byte) -1) {
                    portionFormat.setFontItalic(textFont.isItalic() ? (byte) 1 : 0);
                }
                if (portionFormat.getFontUnderline() == (byte) -1) {
                    // A true underline flag is stored as 2, not 1.
                    portionFormat.setFontUnderline(textFont.isUnderline() ? (byte) 2 : 0);
                }
                IParagraphFormat paraFormat = para.getParagraphFormat();
                // This check can fire only when -1 was passed as horizontalAlign, because
                // alignment was assigned at the top of the loop.
                if (paraFormat.getAlignment() == -1) {
                    paraFormat.setAlignment(1);
                }
                if (paraFormat.getFontAlignment() == -1) {
                    paraFormat.setFontAlignment(2);
                }
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable, and this happens even
            // when a paragraph update throws.
            if (ValueConverter.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        TextFrameFormat textFrameFormat = shape.getTextFrameInternal().getTextFrameFormat();
        // The margins are run through fillMissing with RectangleD.EMPTY and written back to the
        // text frame format.
        textFrameFormat.setMargins(textFrameFormat.getMargins().fillMissing(RectangleD.EMPTY.copy()).copy());
        return shape;
    }

    /**
     * Wraps the integer size in a ShapeContext and delegates to measureTextInBounds.
     */
    public static IntSize measureTextInSize(String text, int rotation, LongOption font, IntSize size, int horizontalAlign, int verticalAlign) {
        return measureTextInBounds(text, rotation, font, new ShapeContext(size.getWidth(), size.getHeight()).copy(), horizontalAlign, verticalAlign);
    }

    public static IntSize measureTextInBounds(String text, int rotation, LongOption font, ShapeContext bounds, int horizontalAlign, int verticalAlign) {
        // ignoreLimit is false, so at 0 degrees a word wider than the bounds widens the layout box
        // to that word.
        return measureTextLayout(text, rotation, font, bounds.copy(), horizontalAlign, verticalAlign, false);
    }

    /**
     * Measures text in bounds by rotation. At 0 it lays out with tab stops in a box widened to the
     * longest word. At ±90 it lays out without tab stops in swapped bounds. Other angles go
     * through clampRotatedSize.
     */
    public static IntSize measureTextLayout(String text, int rotation, LongOption font, ShapeContext bounds, int horizontalAlign, int verticalAlign, boolean ignoreLimit) {
        IntSize textSize;
        // Text ending in a newline gets a space appended, so "A\n" is measured as "A\n ".
        if (StringExtensions.endsWith(text, "\n")) {
            text = StringExtensions.concat(text, " ");
        }
        switch (IndexMath.abs(rotation)) {
            case 0:
                // The widest whitespace-separated word decides the box. If that word is narrower
                // than the bounds, or ignoreLimit is true, the bounds are used as they are.
                // Otherwise the width becomes that word's width and the height stays. Example:
                // bounds 50 wide and a word 70 wide give a box 70 wide.
                float maxWidth = measureMaxLineWidth(text, font, true);
                ShapeContext lineSize = new ShapeContext();
                if (maxWidth < bounds.getWidth() || ignoreLimit) {
                    bounds.copyTo(lineSize);
                } else {
                    lineSize = new ShapeContext(maxWidth, bounds.getHeight());
                }
                IntSize size = measureTextBox(text, 0, font, lineSize.copy(), horizontalAlign, verticalAlign);
                textSize = size;
                break;
            case 90:
                // At ±90, bounds of 40x200 lay the text out in 200x40, and a 150x30 result is
                // returned as 30x150. This branch uses layoutTextSize, so no tab stops are set.
                IntSize size1 = layoutTextSize(text, font, new ShapeContext(ValueConverter.toInt32(Float.valueOf(bounds.getHeight()), 13), ValueConverter.toInt32(Float.valueOf(bounds.getWidth()), 13)), horizontalAlign, verticalAlign);
                IntSize textSize2 = size1.copy();
                IntSize size2 = new IntSize(textSize2.getHeight(), textSize2.getWidth());
                textSize = size2;
                break;
            default:
                // Other angles measure the text at the origin, with no layout box, and let
                // clampRotatedSize fit its rotated box into the bounds.
                ShapeContext size3 = Graphics.fromImage(new Bitmap(1, 1)).measureString(text, font, new PointF(0.0f, 0.0f), new StringFormat(StringFormat.getGenericDefault())).copy().copy();
                ShapeContext pos = bounds.copy();
                IntSize size4 = clampRotatedSize(size3, pos.copy(), IndexMath.abs(rotation));
                textSize = size4;
                break;
        }
        return textSize;
    }

    /**
     * Uses the same rotation rule as measureTextLayout but returns float sizes. The 0 and ±90
     * layouts go through layoutTextBounds, with no tab stops and no widest-word check.
     */
    public static ShapeContext getTextBounds(String text, int rotation, LongOption font, ShapeContext size, int horizontalAlign, int verticalAlign) {
        ShapeContext layout;
        if (StringExtensions.endsWith(text, "\n")) {
            text = StringExtensions.concat(text, " ");
        }
        // This layout is computed for every rotation, but only the 0 branch returns it.
        ShapeContext layoutSize = layoutTextBounds(text, font, size.copy(), horizontalAlign, verticalAlign).copy();
        switch (IndexMath.abs(rotation)) {
            case 0:
                layout = layoutSize;
                break;
            case 90:
                // The size measured earlier is unused at 90 degrees. The text is measured again in
                // the swapped bounds, and the result is swapped back.
                ShapeContext rotated = layoutTextBounds(text, font, new ShapeContext(ValueConverter.toInt32(Float.valueOf(size.getHeight()), 13), ValueConverter.toInt32(Float.valueOf(size.getWidth()), 13)), horizontalAlign, verticalAlign).copy();
                layout = new ShapeContext(rotated.getHeight(), rotated.getWidth());
                break;
            default:
                // Other angles measure the text at a point, then clamp it into size and convert
                // the integer result back to a ShapeContext.
                ShapeContext size2 = Graphics.fromImage(new Bitmap(1, 1)).measureString(text, font, new PointF(0.0f, 0.0f), new StringFormat(StringFormat.getGenericDefault())).copy().copy();
                ShapeContext size3 = size.copy();
                IntSize clamped = clampRotatedSize(size2, size3, IndexMath.abs(rotation));
                ShapeContext rotated2 = IntSize.toShapeContext(clamped);
                layout = rotated2;
                break;
        }
        return layout;
    }

    /**
     * Starts from a new StringFormat rather than the generic default used by the other layouts,
     * and sets both alignments through mapTextAlignment. Both sides of the result are converted
     * with truncateTo14Digits.
     */
    private static IntSize layoutTextSize(String text, LongOption font, ShapeContext size, int horizontalAlign, int verticalAlign) {
        Graphics layouter = Graphics.fromImage(new Bitmap(1, 1));
        StringFormat options = new StringFormat();
        options.setAlignment(mapTextAlignment(horizontalAlign));
        options.setLineAlignment(mapTextAlignment(verticalAlign));
        ShapeContext limits = size.copy();
        ShapeContext bounds = layouter.measureString(text, font, limits.copy(), options).copy();
        int width = ChartValueUtils.truncateTo14Digits(bounds.getWidth());
        int height = ChartValueUtils.truncateTo14Digits(bounds.getHeight());
        return new IntSize(width, height);
    }

    private static ShapeContext layoutTextBounds(String text, LongOption font, ShapeContext size, int horizontalAlign, int verticalAlign) {
        ShapeContext size2 = size.copy();
        // Passes StringFormat.getGenericDefault() as the base options.
        return layoutTextWithOptions(text, font, size2, horizontalAlign, verticalAlign, StringFormat.getGenericDefault());
    }

    private static ShapeContext layoutTextWithOptions(String text, LongOption font, ShapeContext size, int horizontalAlign, int verticalAlign, StringFormat options) {
        Graphics layouter = Graphics.fromImage(new Bitmap(1, 1));
        // The alignments are set on a new StringFormat built from options, not on the options
        // argument itself.
        StringFormat options2 = new StringFormat(options);
        options2.setAlignment(mapTextAlignment(horizontalAlign));
        options2.setLineAlignment(mapTextAlignment(verticalAlign));
        ShapeContext limits = size.copy();
        return layouter.measureString(text, font, limits.copy(), options2).copy();
    }

    /**
     * Finds the bounding box of a size rotated by (rotation mod 90) degrees, then scales it down,
     * keeping its ratio, until it fits the bounds. Example: 100x20 at 30 degrees gives width
     * 100·cos30 + 20·sin30 ≈ 96.6 and height 100·sin30 + 20·cos30 ≈ 67.3. With bounds 80x100 the
     * width clamps to 80 and the height to 80·67.3/96.6 ≈ 55.7.
     */
    private static IntSize clampRotatedSize(ShapeContext size, ShapeContext bounds, int rotation) {
        // Because of the remainder, 90 and 180 give angle 0 and the unrotated size. Because of the
        // abs, -30 gives the same box as 30.
        double angle = (((double) (IndexMath.abs(rotation % 90))) / 180.0d) * 3.141592653589793d;
        double width = (((double) size.getWidth()) * IndexMath.cos(angle)) + (((double) size.getHeight()) * IndexMath.sin(angle));
        double height = (((double) size.getWidth()) * IndexMath.sin(angle)) + (((double) size.getHeight()) * IndexMath.cos(angle));
        if (width > ((double) bounds.getWidth())) {
            height = (((double) bounds.getWidth()) * height) / width;
            width = (double) bounds.getWidth();
        }
        // This check runs after the width clamp and uses the already scaled height. Since it can
        // only shrink the width further, both limits hold at the end.
        if (height > ((double) bounds.getHeight())) {
            width = (((double) bounds.getHeight()) * width) / height;
            height = (double) bounds.getHeight();
        }
        return new IntSize(ChartValueUtils.truncateTo14Digits(width), ChartValueUtils.truncateTo14Digits(height));
    }

    static IntSize measureTextPixels(String text, LongOption font) {
        // Measures the text with no layout box or format, and truncates both sides with
        // truncateTo14Digits.
        ShapeContext size = Graphics.fromImage(new Bitmap(1, 1)).measureString(text, font).copy();
        int width = ChartValueUtils.truncateTo14Digits(size.getWidth());
        int height = ChartValueUtils.truncateTo14Digits(size.getHeight());
        return new IntSize(width, height);
    }

    /**
     * Unlike measureTextInSize, this skips the widest-word widening and calls measureTextBox
     * directly.
     */
    public static IntSize measureTextFitted(String text, int rotation, LongOption font, IntSize size, int horizontalAlign, int verticalAlign) {
        return measureTextBox(text, rotation, font, new ShapeContext(size.getWidth(), size.getHeight()).copy(), horizontalAlign, verticalAlign);
    }

    /**
     * Uses the same rotation dispatch as measureTextLayout. At 0 and ±90 it lays out with tab
     * stops through layoutTabbedTextSize, and it does not append a space after a trailing newline.
     */
    public static IntSize measureTextBox(String text, int rotation, LongOption font, ShapeContext size, int horizontalAlign, int verticalAlign) {
        IntSize size1;
        switch (IndexMath.abs(rotation)) {
            case 0:
                IntSize size2 = layoutTabbedTextSize(text, font, size.copy(), horizontalAlign, verticalAlign);
                IntSize textSize = size2.copy();
                size1 = textSize;
                break;
            case 90:
                IntSize size3 = layoutTabbedTextSize(text, font, new ShapeContext(ValueConverter.toInt32(Float.valueOf(size.getHeight()), 13), ValueConverter.toInt32(Float.valueOf(size.getWidth()), 13)), horizontalAlign, verticalAlign);
                IntSize textSize2 = size3.copy();
                size1 = new IntSize(textSize2.getHeight(), textSize2.getWidth());
                break;
            default:
                ShapeContext size4 = Graphics.fromImage(new Bitmap(1, 1)).measureString(text, font, new PointF(0.0f, 0.0f), new StringFormat(StringFormat.getGenericDefault())).copy().copy();
                ShapeContext size5 = size.copy();
                size1 = clampRotatedSize(size4, size5, IndexMath.abs(rotation));
                break;
        }
        return size1;
    }

    private static IntSize layoutTabbedTextSize(String text, LongOption font, ShapeContext size, int horizontalAlign, int verticalAlign) {
        Graphics layouter = Graphics.fromImage(new Bitmap(1, 1));
        StringFormat options = new StringFormat(StringFormat.getGenericDefault());
        // The tab stops have a first offset of 0 and a stop list of 100.
        options.setTabStops(0.0f, new float[]{100.0f});
        options.setAlignment(mapTextAlignment(horizontalAlign));
        options.setLineAlignment(mapTextAlignment(verticalAlign));
        ShapeContext limits = size.copy();
        ShapeContext bounds = layouter.measureString(text, font, limits.copy(), options).copy();
        int width = ChartValueUtils.truncateTo14Digits(bounds.getWidth());
        int height = ChartValueUtils.truncateTo14Digits(bounds.getHeight());
        return new IntSize(width, height);
    }

    public static ShapeContext measureSingleLine(String text, LongOption font) {
        // The width limit passed is Integer.MAX_VALUE, so no practical width forces wrapping. The
        // result is truncated with truncateTo14Digits.
        ShapeContext size = Graphics.fromImage(new Bitmap(1, 1)).measureString(text, font, Integer.MAX_VALUE, new StringFormat(StringFormat.getGenericDefault())).copy();
        int width = ChartValueUtils.truncateTo14Digits(size.getWidth());
        int height = ChartValueUtils.truncateTo14Digits(size.getHeight());
        return new ShapeContext(width, height);
    }

    public static ShapeContext measureTextBounds(String text, LongOption font, IntSize size) {
        // Wraps the integer size in a ShapeContext for measureTextBoundsCore.
        return measureTextBoundsCore(text, font, new ShapeContext(size.getWidth(), size.getHeight()).copy());
    }

    /**
     * Returns a width refined by pixels and a line height. Null or empty text gives width 0 and
     * one font line height. Single-line text that is blank or ends in whitespace goes through the
     * padding measurement. Other text is measured with flag 2048, and the end of it is drawn into
     * a strip to find its last inked column.
     */
    public static ShapeContext measureTextBoundsCore(String text, LongOption font, ShapeContext size) {
        Graphics layouter = Graphics.fromImage(new Bitmap(1, 1));
        ShapeContext maxSize = new ShapeContext(size.getWidth(), size.getHeight());
        // The font's line height, truncated, serves as the one-line reference. Measured heights
        // above 1.5 times this count as more than one line.
        int singleLineHeight = ChartValueUtils.truncateTo14Digits(font.getHeight(layouter));
        if (text != null && text.length() != 0) {
            Regex patternMatcher = new Regex("\\n");
            Regex patternMatcher2 = new Regex("^\\s{1,}$");
            // Single-line text that is blank or ends with whitespace
            if (!patternMatcher.isMatch(text) && (patternMatcher2.isMatch(text) || patternMatcher2.isMatch(StringExtensions.substring(text, text.length() - 1)))) {
                ShapeContext size6 = layouter.measureString(text, font, new PointF(0.0f, 0.0f), new StringFormat(2048)).copy();
                // Example: line height 20 and a measured height of 40 exceed 30, so the plain
                // measurement is returned.
                if (size6.getHeight() > singleLineHeight * 1.5f) {
                    return size6;
                }
                // Measure the text between visible padding and subtract the padding width
                String str1 = "aaaaaaaaaa";
                String testText = StringExtensions.concatAll(str1, text, str1);
                // A limit near 2^31 on both sides, for the two padding measurements.
                ShapeContext maxSize2 = new ShapeContext(2.1474836E09f, 2.1474836E09f);
                // Both sides are measured by recursive calls. The padding and the padded text end
                // in a letter, so they take the pixel path rather than coming back here. The text
                // width is the padded width minus twice the padding. If that is not positive, one
                // fifth of the line height is used, for example 4 when the line height is 20.
                ShapeContext paddingSize = measureTextBoundsCore(str1, font, maxSize2.copy()).copy();
                ShapeContext testSize = measureTextBoundsCore(testText, font, maxSize2.copy()).copy();
                float interval = testSize.getWidth() - 2.0f * paddingSize.getWidth() > 0.0f
                        ? testSize.getWidth() - 2.0f * paddingSize.getWidth() : singleLineHeight / 5.0f;
                return new ShapeContext(interval, size6.getHeight());
            }
            StringFormat options = new StringFormat(StringFormat.getGenericDefault());
            // Flag 2048 is OR-ed into the generic default flags rather than replacing them.
            options.setFormatFlags(options.getFormatFlags() | 2048);
            ShapeContext size3 = layouter.measureString(text, font, maxSize.copy(), options).copy();
            boolean needCorrection = false;
            // On a one-line result, a "|" is appended, the allowed width grows by one line height,
            // and the text is measured again. needCorrection then switches the scan below to the
            // single-row path.
            if (size3.getHeight() < singleLineHeight * 1.5f) {
                text = StringExtensions.concat(text, "|");
                maxSize.setWidth(maxSize.getWidth() + singleLineHeight);
                layouter.measureString(text, font, maxSize.copy(), options).copyTo(size3);
                needCorrection = true;
            }
            int lineHeight = ChartValueUtils.truncateTo14Digits(size3.getHeight());
            // Results under 1 pixel tall or under 1 pixel wide are returned without pixel
            // refinement.
            if (lineHeight >= 1 && !(size3.getWidth() < 1.0f)) {
                // The strip is a tenth of the measured width, and never less than 10. Width 250
                // gives 25, and width 60 gives 10.
                int testWidth = ValueConverter.toInt32(size3.getWidth() * 0.1, 14);
                if (testWidth < 10) {
                    testWidth = 10;
                }
                Bitmap bmp = new Bitmap(testWidth, lineHeight);
                Graphics layouter1 = Graphics.fromImage(bmp);
                float fOverlap = ChartValueUtils.truncateTo14Digits(size3.getWidth());
                // Draw the end of the text into a narrow strip and scan it from the right for the last drawn column
                if (!needCorrection) {
                    layouter1.clear(CaseOption.getWhite().copy());
                    // The box is placed so its right edge meets the strip's right edge. With strip
                    // 25 and width 250 it starts at x = -225.
                    RectangleF rect = new RectangleF(testWidth - fOverlap, 0.0f, fOverlap, lineHeight);
                    layouter1.drawString(text, font, Brushes.getBlack(), rect.copy(), options);
                    // Each column scanned from the right takes one pixel off fOverlap. A column
                    // holding any pixel whose red is not 255 stops the scan and gives that pixel
                    // back. Ink first found in the third column from the right gives 250 - 3 + 1 =
                    // 248. A strip with no ink removes the full strip width.
                    for (int x = testWidth - 1; x >= 0; x--) {
                        fOverlap -= 1.0f;
                        int y;
                        for (y = 0; y < lineHeight && (bmp.getPixel(x, y).getR() & 0xff) == 255; y++) {}
                        if (y < lineHeight) {
                            fOverlap += 1.0f;
                            break;
                        }
                    }
                } else {
                    layouter1.clear(CaseOption.getWhite().copy());
                    // Here the text is drawn from a point and only the row at half a line height
                    // is scanned. The scan stops at the first non-white pixel and keeps its
                    // decrement, so ink in the rightmost column gives 250 - 1 = 249.
                    layouter1.drawString(text, font, Brushes.getBlack(), testWidth - fOverlap, 0.0f, options);
                    for (int x2 = testWidth - 1; x2 >= 0; x2--) {
                        fOverlap -= 1.0f;
                        if ((bmp.getPixel(x2, singleLineHeight / 2).getR() & 0xff) != 255) {
                            break;
                        }
                    }
                }
                // Both the strip bitmap and its Graphics are disposed before returning.
                if (bmp != null) {
                    bmp.dispose();
                }
                if (layouter1 != null) {
                    layouter1.dispose();
                }
                // Returns the scanned width with the truncated line height.
                return new ShapeContext(fOverlap, lineHeight);
            }
            return size3;
        }
        // Null or empty text.
        return new ShapeContext(0.0f, (float) singleLineHeight);
    }

    /**
     * Used for both horizontal and vertical layout alignment. 7 or 9 give 0, 0 or 8 give 2, and
     * every other value gives 1.
     */
    public static int mapTextAlignment(int horizontalAlign) {
        if (horizontalAlign == 1) {
            return 1;
        }
        if (horizontalAlign == 7 || horizontalAlign == 9) {
            return 0;
        }
        if (horizontalAlign == 0 || horizontalAlign == 8) {
            return 2;
        }
        return 1;
    }

    /**
     * Splits the text on whitespace runs and returns the width of the widest word, not the widest
     * line. "Total net sales" measures three words separately. With singleLine the width comes
     * from measureSingleLine after truncation; otherwise it comes from a plain measureString.
     */
    public static float measureMaxLineWidth(String text, LongOption font, boolean singleLine) {
        String[] split = new Regex("\\s+").split(text);
        float maxLineWidth = 0.0f;
        for (int i = 0; i < split.length; i++) {
            ShapeContext pos = new ShapeContext();
            if (singleLine) {
                measureSingleLine(split[i], font).copyTo(pos);
            } else {
                Graphics.fromImage(new Bitmap(1, 1)).measureString(split[i], font).copyTo(pos);
            }
            if (pos.getWidth() > maxLineWidth) {
                maxLineWidth = pos.getWidth();
            }
        }
        return maxLineWidth;
    }

    /**
     * Returns the plain measured size minus the pixel-refined size in an unlimited area. A plain
     * size of 104x20 and a refined size of 98x20 give 6x0.
     */
    public static ShapeContext measureTextOverflow(String text, LongOption font) {
        IntSize reserver = new IntSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
        IntSize inner = measureTextPixels(text, font).copy();
        ShapeContext size = measureTextBounds(text, font, reserver.copy()).copy();
        return new ShapeContext(((float) inner.getWidth()) - size.getWidth(), ((float) inner.getHeight()) - size.getHeight());
    }

    public static int getFontHeightPixels(LongOption font) {
        // The font height on a one-pixel bitmap's Graphics, truncated with truncateTo14Digits.
        return ChartValueUtils.truncateTo14Digits(font.getHeight(Graphics.fromImage(new Bitmap(1, 1))));
    }

    /**
     * Shape-based counterpart of measureTextLayout: sizes come from the text frame's refreshed
     * layout instead of measureString. The shape uses horizontal alignment 1, vertical alignment 2
     * and the default color. At 0 it applies the widest-word widening with no ignore flag.
     */
    static ShapeContext measureTextShape(String text, LongOption font, ChartContext chartContext, ShapeContext size, float rotation) {
        ShapeContext size2;
        AutoShape shape = createTextShape(text, font, CaseOption.DEFAULT.copy(), 1, 2, chartContext);
        shape.setX(0.0f);
        shape.setY(0.0f);
        TextFrame textFrame = ValueConverter.asType(shape.getTextFrame(), TextFrame.class);
        // The layout is refreshed and its block size read here, and again in each case below
        // once the width and height are assigned.
        ShapeRefresher.refresh(textFrame.layout);
        TextBlockSize textBlockSize = textFrame.layout.getResult().getSize();
        // The float rotation is converted to an int before the abs, and cases are matched on the
        // result.
        switch (IndexMath.abs(ValueConverter.toInt32(rotation, 13))) {
            case 0:
                float maxWidth = measureMaxLineWidth(text, font, true);
                ShapeContext reserver = new ShapeContext();
                if (maxWidth < size.getWidth()) {
                    size.copyTo(reserver);
                } else {
                    reserver = new ShapeContext(maxWidth, size.getHeight());
                }
                shape.setWidth(reserver.getWidth());
                shape.setHeight(reserver.getHeight());
                ShapeRefresher.refresh(textFrame.layout);
                textBlockSize = textFrame.layout.getResult().getSize();
                size2 = new ShapeContext(textBlockSize.width, textBlockSize.height);
                break;
            case 90:
                // The shape gets swapped dimensions, and the layout block size is swapped back
                // into the result.
                shape.setHeight(size.getWidth());
                shape.setWidth(size.getHeight());
                ShapeRefresher.refresh(textFrame.layout);
                textBlockSize = textFrame.layout.getResult().getSize();
                size2 = new ShapeContext(textBlockSize.height, textBlockSize.width);
                break;
            default:
                shape.setWidth(size.getWidth());
                shape.setHeight(size.getHeight());
                ShapeRefresher.refresh(textFrame.layout);
                textBlockSize = textFrame.layout.getResult().getSize();
                // The signed rotation is passed, and clampRotatedSize takes the abs of its
                // remainder, so -45 and 45 give the same size.
                size2 = IntSize.toShapeContext(clampRotatedSize(new ShapeContext(textBlockSize.width, textBlockSize.height).copy(), size.copy(), ValueConverter.toInt32(rotation, 13)));
                break;
        }
        return size2;
    }
}
