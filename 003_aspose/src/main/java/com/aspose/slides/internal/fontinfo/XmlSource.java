package com.aspose.slides.internal.fontinfo;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.objects.GraphicsObject;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The logical font of a metafile (the LOGFONT structure): the attributes a font is made from.
 * The height is the cell height when positive and the character (em) height when negative, in
 * logical units; weights run from 100 (thin) to 900 (black), 400 being normal.
 */
public class XmlSource implements GraphicsObject
{
    private int height;
    private int width;
    private int escapement;
    private int orientation;
    private int weight;
    private byte italic;
    private byte underline;
    private byte strikeOut;
    private byte charSet;
    private byte outPrecision;
    private byte clipPrecision;
    private byte quality;
    private byte pitchAndFamily;
    private String faceName;

    public final int getHeight()
    {
        return height;
    }

    public final void setHeight(int value)
    {
        height = value;
    }

    /**
     * The average character width; 0 lets the aspect ratio of the device choose it.
     */
    public final int getWidth()
    {
        return width;
    }

    public final void setWidth(int value)
    {
        width = value;
    }

    /**
     * The angle of the baseline, in tenths of a degree.
     */
    public final int getEscapement()
    {
        return escapement;
    }

    public final void setEscapement(int value)
    {
        escapement = value;
    }

    /**
     * The angle of each character's baseline, in tenths of a degree.
     */
    public final int getOrientation()
    {
        return orientation;
    }

    public final void setOrientation(int value)
    {
        orientation = value;
    }

    public final int getWeight()
    {
        return weight;
    }

    public final void setWeight(int value)
    {
        weight = value;
    }

    /** Non-zero for an italic font. */
    public final byte getItalic()
    {
        return italic;
    }

    public final void setItalic(byte value)
    {
        italic = value;
    }

    /** Non-zero for an underlined font. */
    public final byte getUnderline()
    {
        return underline;
    }

    public final void setUnderline(byte value)
    {
        underline = value;
    }

    /** Non-zero for a struck-out font. */
    public final byte getStrikeOut()
    {
        return strikeOut;
    }

    public final void setStrikeOut(byte value)
    {
        strikeOut = value;
    }

    public final byte getCharSet()
    {
        return charSet;
    }

    public final void setCharSet(byte value)
    {
        charSet = value;
    }

    public final byte getOutPrecision()
    {
        return outPrecision;
    }

    public final void setOutPrecision(byte value)
    {
        outPrecision = value;
    }

    public final byte getClipPrecision()
    {
        return clipPrecision;
    }

    public final void setClipPrecision(byte value)
    {
        clipPrecision = value;
    }

    public final byte getQuality()
    {
        return quality;
    }

    public final void setQuality(byte value)
    {
        quality = value;
    }

    /**
     * The pitch in the low two bits and the font family in the high four.
     */
    public final byte getPitchAndFamily()
    {
        return pitchAndFamily;
    }

    public final void setPitchAndFamily(byte value)
    {
        pitchAndFamily = value;
    }

    public final String getFaceName()
    {
        return faceName;
    }

    public final void setFaceName(String value)
    {
        faceName = value;
    }

    @Override
    public String toString()
    {
        return StringExtensions.format(
            "Height: {0}, Width: {1}, Escapement: {2}, Orientation: {3}, Weight: {4}, Italic: {5}, "
                + "Underline: {6}, StrikeOut: {7}, CharSet: {8}, OutPrecision: {9}, ClipPrecision: {10}, "
                + "Quality: {11}, PitchAndFamily: {12}, FaceName: {13}",
            height, width, escapement, orientation, weight, italic, underline, strikeOut, charSet,
            outPrecision, clipPrecision, quality, pitchAndFamily, faceName);
    }

    /**
     * Whether every field of the logical font equals that of the other one.
     */
    protected final boolean fieldsEqual(XmlSource other)
    {
        return height == other.height && width == other.width && escapement == other.escapement
            && orientation == other.orientation && weight == other.weight && italic == other.italic
            && underline == other.underline && strikeOut == other.strikeOut && charSet == other.charSet
            && outPrecision == other.outPrecision && clipPrecision == other.clipPrecision
            && quality == other.quality && pitchAndFamily == other.pitchAndFamily
            && StringExtensions.equals(faceName, other.faceName);
    }

    @Override
    public boolean equals(Object other)
    {
        if (ObjectEquality.referenceEquals(null, other))
        {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, other))
        {
            return true;
        }
        if (ObjectEquality.getType(other) != ObjectEquality.getType(this))
        {
            return false;
        }
        return fieldsEqual((XmlSource) other);
    }

    @Override
    public int hashCode()
    {
        int hash = height;
        hash = hash * 397 ^ width;
        hash = hash * 397 ^ escapement;
        hash = hash * 397 ^ orientation;
        hash = hash * 397 ^ weight;
        hash = hash * 397 ^ italic;
        hash = hash * 397 ^ underline;
        hash = hash * 397 ^ strikeOut;
        hash = hash * 397 ^ charSet;
        hash = hash * 397 ^ outPrecision;
        hash = hash * 397 ^ clipPrecision;
        hash = hash * 397 ^ quality;
        hash = hash * 397 ^ pitchAndFamily;
        hash = hash * 397 ^ (faceName != null ? faceName.hashCode() : 0);
        return hash;
    }

    /**
     * The font the context writes text with: the face name, the height in logical units (its
     * magnitude; 0 takes the default of 12), bold from weight 600 up, and the italic, underline
     * and strike-out flags. Sizes are in world units, so the context's transform scales them.
     */
    public LongOption createFont(GraphicsContext context)
    {
        int style = (weight >= 600 ? 1 : 0) | (italic != 0 ? 2 : 0) | (underline != 0 ? 4 : 0) | (strikeOut != 0 ? 8 : 0);
        float size = height == 0 ? 12.0f : Math.abs(height);
        return new LongOption(faceName, size, style, 0);
    }
}
