/*
 * Holds the shared state of a PDF font object (requested style flags, the face metrics, a numeric
 * font type and a subset switch) and derives font-descriptor values from it. createFont picks the
 * concrete subclass from the type. The metric getters convert face units to the PDF thousand-unit
 * glyph space through scaleToThousand. The base font name is assembled from the subset tag, the
 * family name and a style suffix.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pdfwriter.PdfDocument;
import com.aspose.slides.internal.pdfwriter.PdfObject;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class FontBase extends PdfObject {
    private int styleFlags;
    protected FontFace metrics;
    private int fontType;
    /**
     * Null until getFontName first runs; after that, changes to the subset switch or the object
     * number no longer reach the name, so both must be settled before the first call.
     */
    private String cachedName;
    protected boolean subset;

    protected FontBase(PdfDocument context, int styleFlags, FontFace metrics, int fontType) {
        super(context);

        this.styleFlags = styleFlags;
        this.metrics = metrics;
        this.fontType = fontType;
    }

    public void writeFontProgram(SeekableStream stream) {
    }

    public abstract byte[] getCidSet();

    /**
     * Types 0, 1 and 2 all become Type0Font and 3 becomes TrueTypeFont; any other value throws
     * InvalidOperationException before any object is made.
     */
    public static FontBase createFont(PdfDocument context, int fontStyle, FontFace metrics, int fontType, int options) {
        switch (fontType) {
            case 0:
            case 1:
            case 2:
                return new Type0Font(context, fontStyle, metrics, fontType, options);
            case 3:
                return new TrueTypeFont(context, fontStyle, metrics, fontType, options);
            default:
                throw new InvalidOperationException("Unexpected font type.");
        }
    }

    protected final int scaleToThousand(int value) {
        // Example: with 2048 units per em, a value of 1638 gives 1638 × 1000 / 2048 = 799.8,
        // rounded to 800.
        return ValueConverter.toInt32(IndexMath.round(value * 1000.0F / metrics.getUnitsPerEm()), 14);
    }

    public final boolean isItalic() {
        // True only when italic is requested and the face itself lacks that style bit, so a face
        // that already carries the style gets no ",Italic" suffix from buildBaseFontName; isBold
        // follows the same rule with bit 1.
        return (styleFlags & 2) != 0 && (metrics.getStyle() & 2) == 0;
    }

    public final boolean isBold() {
        return (styleFlags & 1) != 0 && (metrics.getStyle() & 1) == 0;
    }

    public final String getFontName() {
        if (cachedName == null) {
            cachedName = buildBaseFontName();
        }
        return cachedName;
    }

    public final int getDescent() {
        // The scaled descender is negated, so with 1000 units per em a descender of 400 is
        // reported as -400 and one of -400 as 400.
        return -scaleToThousand(metrics.getDescender());
    }

    public final int getAscent() {
        return scaleToThousand(metrics.getAscender());
    }

    public final int getCapHeight() {
        return scaleToThousand(metrics.getCapHeight());
    }

    // PDF font descriptor flags (1-based bit positions): 6 = Nonsymbolic, 7 = Italic, 19 = ForceBold.
    public final int getFlags() {
        // Nonsymbolic (32) is always set; an italic face adds 64 and a bold face adds 262144, so a
        // bold italic face gives 262240. These read the face style, not the requested styleFlags.
        return 0b0
                | (1 << (6 - 1)) | (((metrics.getStyle() & 2) != 0) ? (1 << (7 - 1)) : 0)
                | (((metrics.getStyle() & 1) != 0) ? (1 << (19 - 1)) : 0);
    }

    public final RectangleF getFontBBox() {
        // The arguments are x, y, width and height; width and height are the scaled spans xMax −
        // xMin and yMax − yMin, not the differences of scaled corners.
        return new RectangleF(
                scaleToThousand(metrics.getXMin()),
                scaleToThousand(metrics.getYMin()),
                scaleToThousand(metrics.getXMax() - metrics.getXMin()),
                scaleToThousand(metrics.getYMax() - metrics.getYMin()));
    }

    public final float getItalicAngle() {
        return metrics.getAngle();
    }

    public int needsCidSet() {
        return 1;
    }

    public final int getFontType() {
        return fontType;
    }

    public final boolean isSubset() {
        return subset;
    }

    public final void setSubset(boolean value) {
        subset = value;
    }

    protected final String getFamilyName() {
        String familyName = metrics.getFamilyName();
        if (familyName == null)
            familyName = StringExtensions.replace(metrics.getFullName(), " ", "#20");
        return familyName;
    }

    protected String getSubsetTag() {
        int baseValue = 17;
        StringAccumulator tag = new StringAccumulator();
        tag.append("F");
        String numBuf = StringExtensions.format("{0:D5}", super.getObjectNumber());

        // Each digit of the five-digit zero-padded object number is shifted by 17 code units,
        // mapping '0'–'9' to 'A'–'J'; object 42 gives "00042" and the tag "FAAAEC".
        for (int i = 0; i < numBuf.length(); i++) {
            char c = (char) ((numBuf.charAt(i)) + baseValue);
            tag.appendChar(c);
        }
        return tag.toString();
    }

    protected String buildBaseFontName() {
        StringAccumulator res = new StringAccumulator();
        // The prefix is added only when the font is a subset, following the usual subset-tag rule.
        if (isSubset()) {
            res.append(getSubsetTag());
            res.append("+");
        }

        res.append(getFamilyName());

        // Both flags are tested together first so a bold italic request gets ",BoldItalic" rather
        // than only one suffix.
        if (isBold() && isItalic()) {
            res.append(",BoldItalic");
        } else if (isBold()) {
            res.append(",Bold");
        } else if (isItalic()) {
            res.append(",Italic");
        }

        // Any remaining spaces, such as those inside a family name, are stripped because the
        // result is written as a PDF name after "/".
        return res.replace(" ", StringExtensions.EMPTY).toString();
    }
}
