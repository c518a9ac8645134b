package com.aspose.opentype;

import com.aspose.slides.internal.fonts.GlyphDataReader;
import com.aspose.slides.internal.fonts.GlyphSet;

/**
 * A font DICT of a CFF font (the top DICT, or one DICT of the FDArray of a CID-keyed font) with
 * its Private DICT: the values a glyph is built with ({@link #getDefaults()}: charstring type,
 * font matrix, bounding box) and its widths ({@link #getScale()}).
 */
class FontDict
{
    private static final int OP_ITALIC_ANGLE = 1202;
    private static final int OP_UNDERLINE_POSITION = 1203;
    private static final int OP_UNDERLINE_THICKNESS = 1204;
    private static final int OP_CHARSTRING_TYPE = 1206;
    private static final int OP_FONT_MATRIX = 1207;
    private static final int OP_FONT_BBOX = 5;

    private final GlyphSet glyphSet;
    private final FontDefaults defaults = new FontDefaults();
    private final Scale scale;

    /**
     * @param glyphSet The settings of the DICT as the charstring interpreter takes them.
     * @param dict The DICT.
     * @param cid Whether the font is CID-keyed.
     */
    FontDict(GlyphSet glyphSet, GlyphDataReader.Dict dict, boolean cid)
    {
        this.glyphSet = glyphSet;
        defaults.useFallback = cid;
        defaults.indexToLocFormat = dict.getInt(OP_CHARSTRING_TYPE, 2);
        double[] matrix = dict.get(OP_FONT_MATRIX);
        if (matrix != null && matrix.length == 6)
        {
            defaults.fontMatrixOverride = new TransformMatrix(matrix);
        }
        double[] box = dict.get(OP_FONT_BBOX);
        if (box != null && box.length == 4)
        {
            defaults.fontBoundingBox = new BoundingBox(box[0], box[1], box[2], box[3]);
        }
        defaults.italicAngle = (long) dict.getNumber(OP_ITALIC_ANGLE, 0);
        defaults.underlinePosition = (long) dict.getNumber(OP_UNDERLINE_POSITION, -100);
        defaults.underlineThickness = (long) dict.getNumber(OP_UNDERLINE_THICKNESS, 50);
        scale = new Scale(glyphSet.getWidthInfo().defaultWidth, glyphSet.getWidthInfo().nominalWidth);
    }

    /**
     * Gets the values read from the DICT.
     */
    FontDefaults getDefaults()
    {
        return defaults;
    }

    /**
     * Gets the widths of the Private DICT.
     */
    Scale getScale()
    {
        return scale;
    }

    /**
     * Gets the settings of the DICT as the charstring interpreter takes them.
     */
    GlyphSet getGlyphSet()
    {
        return glyphSet;
    }

    /**
     * The widths of a Private DICT: the width of a glyph whose charstring gives none
     * (defaultWidthX, {@link #scale}) and the base of the widths charstrings give
     * (nominalWidthX).
     */
    static final class Scale
    {
        public final double scale;
        public final double nominal;

        Scale(double scale, double nominal)
        {
            this.scale = scale;
            this.nominal = nominal;
        }
    }
}
