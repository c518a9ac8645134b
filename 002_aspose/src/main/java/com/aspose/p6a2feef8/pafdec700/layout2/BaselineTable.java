/*
 * Computes baseline positions for one set of metrics. The constructor places the base baseline
 * chosen by the fontSize keyword and stores the start and end offsets relative to it. getOffset
 * returns any baseline keyword relative to that same base. withFontSize rebuilds the table from
 * the original metrics with another base keyword, while setOffsets overwrites start and end
 * directly.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.render.traits.WritingMode;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Table of baseline offsets for a given writing mode.
 */
class BaselineTable {

    /**
     * Fraction of width used for keyword 56; CENTRAL_RATIO serves keyword 82.
     */
    private static final float HANGING_RATIO = 0.8f;
    private static final float CENTRAL_RATIO = 0.5f;

    /**
     * Width, height and depth hold the raw start offset, end offset and x-height given to the
     * constructor; computeBaseline and withFontSize read them, and setOffsets does not change
     * them.
     */
    private int width;
    private int height;
    private int depth;
    /**
     * Used as a baseline keyword, not a size: it must be one computeBaseline accepts or
     * construction throws.
     */
    private int fontSize;
    private WritingMode writingMode;

    private int baselineOffset;
    private int startOffset;
    private int endOffset;


    public BaselineTable(
            int startOffset,
            int endOffset,
            int depth,
            int fontSize,
            WritingMode writingMode)
    {
        this.width = startOffset;
        this.height = endOffset;
        this.depth = depth;
        this.fontSize = fontSize;
        this.writingMode = writingMode;

        baselineOffset = computeBaseline(this.fontSize);

        // Example: start 800, end 200 and base keyword 142 give baselineOffset 800, so start
        // becomes 0 and end −600.
        this.startOffset = startOffset - baselineOffset;
        this.endOffset = endOffset - baselineOffset;
    }

    public int getFontSize()
    {
        return fontSize;
    }

    public WritingMode getWritingMode()
    {
        return writingMode;
    }

    public int getOffset(int baseline)
    {
        // Keywords 20, 143, 144 and 145 are allowed only in horizontal writing modes.
        if (!isHorizontal()) {
            switch (baseline) {
                case 20:
                case 143:
                case 144:
                case 145:
                    throw new ArgumentException(StringHelper.concat("Baseline ", Int32Converter.toString(baseline),
                            " only supported for horizontal writing modes"));
                default:
                    break;
            }
        }

        switch (baseline) {
            case 4:
            case 20:
                return endOffset;

            case 6:
            case 24:
            case 56:
            case 59:
            case 82:
            case 84:
            case 141:
            case 142:
            case 143:
            case 144:
                // Position of the keyword measured from the base, e.g. keyword 24 with width 800
                // and height 200 is (800 − 200) / 2 + 200 = 500 before subtracting baselineOffset.
                return computeBaseline(baseline) - baselineOffset;

            case 14:
            case 145:
                return startOffset;

            default:
                throw new ArgumentException(Int32Converter.toString(baseline));
        }
    }

    private boolean isHorizontal()
    {
        return writingMode.isHorizontal();
    }

    /**
     * Returns the position of the given baseline identifier within this table.
     */
    private int computeBaseline(int baseline)
    {
        int dominantBaseline;

        switch (baseline) {
            case 6:
                dominantBaseline = 0;
                break;

            case 24:
                dominantBaseline = (width - height) / 2 + height;
                break;

            case 56:
                // Width 800 gives 640 before the integer conversion.
                dominantBaseline = TypeConverter.toInt(MathHelper.toInt(width * HANGING_RATIO), 14);
                break;

            case 59:
            case 141:
                dominantBaseline = height;
                break;

            case 82:
                dominantBaseline = TypeConverter.toInt(MathHelper.toInt(width * CENTRAL_RATIO), 14);
                break;

            case 84:
                // Half the x-height passed in as depth.
                dominantBaseline = depth / 2;
                break;

            case 142:
                dominantBaseline = width;
                break;

            default:
                throw new ArgumentException(Int32Converter.toString(baseline));
        }

        return dominantBaseline;

    }

    public void setOffsets(int startOffset, int endOffset)
    {
        // Stored as given, not relative to baselineOffset, unlike the constructor.
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public BaselineTable withFontSize(int newFontSize)
    {
        // Built from the constructor's raw metrics, so offsets set by setOffsets are not carried
        // over.
        return new BaselineTable(width, height, depth, newFontSize, writingMode);
    }
}
