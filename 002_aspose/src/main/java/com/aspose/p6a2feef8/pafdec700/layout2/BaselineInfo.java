/*
 * Holds one level of baseline alignment for an inline area and links to the context that encloses
 * it, so shifts and positions are found by walking up the parent chain. The main constructor reads
 * four property codes. The alignment baseline picks alignmentBaselineId, the baseline shift sets
 * baselineShift, and the dominant baseline decides whether a fresh shift table is built. The
 * alignment adjust sets alignmentPoint from baseTable. Child contexts reuse their parent's shift
 * table unless a shift or a new dominant baseline forces their own, and setAreaAndAlignment writes
 * into whichever table is held.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.p6a2feef8.fontlookup.FontDescriptor;
import com.aspose.drawing.nodes.style.Cursor;
import com.aspose.engine.values.Offset;
import com.aspose.render.traits.WritingMode;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

public class BaselineInfo {
    private int areaHeight;
    private int lineHeight;
    private int alignmentPoint;
    private int baselineShift;

    /**
     * One of the keywords accepted by setAlignmentBaseline; keywords 9 and 12 are replaced there
     * by the base table's size keyword.
     */
    private int alignmentBaselineId;

    /**
     * The font's x-height, or the line height when built from a line height alone; half of it is
     * subtracted for shift keyword 137.
     */
    private int fontHeight;

    /**
     * May be the same object as the parent's table; isRootContext and setAreaAndAlignment depend
     * on that sharing.
     */
    private BaselineTable shiftTable;
    private BaselineTable baseTable;

    private BaselineInfo parent;


    public int getAlignmentPoint()
    {
        return alignmentPoint;
    }

    public void setAlignmentPoint(int value)
    {
        alignmentPoint = value;
    }

    public BaselineInfo(int lineHeight, Cursor cursor1, int alignment1, Cursor cursor2, int alignment2, BaselineInfo parent)
    {
        // With no font, the line height stands in for ascent and x-height and descent is 0, so
        // areaHeight equals lineHeight.
        this(lineHeight, 0, lineHeight, lineHeight, cursor1, alignment1, cursor2, alignment2, parent);
    }

    public BaselineInfo(FontDescriptor font, int lineHeight, Cursor cursor1, int alignment1, Cursor cursor2, int alignment2, BaselineInfo parent)
    {
        // The font's leading is passed as descent, so areaHeight becomes ascent minus leading.
        this(font.getAscent(), font.getLeading(), lineHeight, font.getXHeight(), cursor1, alignment1, cursor2, alignment2, parent);
    }

    private BaselineInfo(int ascent, int descent, int lineHeight, int fontHeight, Cursor cursor1, int alignment1, Cursor cursor2, int alignment2, BaselineInfo parent)
    {
        this.areaHeight = ascent - descent;
        this.lineHeight = lineHeight;
        this.fontHeight = fontHeight;
        this.parent = parent;

        int currentSize;

        if (parent != null) {

            shiftTable = parent.getShiftTable();
            // Keywords 9 and 12 resolve to the parent's base table keyword rather than to the
            // literal value.
            setAlignmentBaseline(alignment1, parent.getBaseFontSize());
            currentSize = parent.getBaseFontSize();
        }
        else {
            // A root context uses keyword 6 as its base, whose baseline sits at 0 in
            // BaselineTable, so its offsets stay unshifted.
            currentSize = 6;
            shiftTable = new BaselineTable(ascent, descent, fontHeight, currentSize, WritingMode.LR_TB);

            setAlignmentBaseline(alignment1, 6);
        }

        // Must run before the switch below because containsShift starts from the shift it sets.
        computeBaselineShift(cursor2);

        boolean containsShift = baselineShift != 0;
        // Cases 9, 87 and 157 keep the shift test; 116 always builds a new shift table; any other
        // value is taken as the table's base keyword and also forces a new table.
        switch (alignment2) {
            case 9:
                containsShift = baselineShift != 0;
                break;

            case 87:
            case 157:
                break;

            case 116:
                containsShift = true;
                break;

            default:
                containsShift = true;
                currentSize = alignment2;
                break;
        }

        // baseTable is always fresh, so alignment point lookups use this level's own metrics with
        // the chosen base keyword.
        baseTable = new BaselineTable(ascent, descent, fontHeight, currentSize, shiftTable.getWritingMode());

        // Without a shift the parent's table object is kept, which is what isRootContext checks
        // for.
        if (containsShift)
            shiftTable = new BaselineTable(ascent, descent, fontHeight, currentSize, shiftTable.getWritingMode());

        // Last step, because it reads baseTable and alignmentBaselineId set above.
        computeAlignmentPoint(cursor1);
    }

    /**
     * Builds a root context directly: the shift and base tables are one object, the alignment
     * baseline is keyword 6 and the alignment point is the ascent, with no shift.
     */
    public BaselineInfo(FontDescriptor font, int lineHeight, WritingMode writingMode)
    {
        this.areaHeight = font.getAscent() - font.getLeading();
        this.lineHeight = lineHeight;
        this.fontHeight = font.getXHeight();
        this.shiftTable = new BaselineTable(font.getAscent(), font.getLeading(), font.getXHeight(), 6, writingMode);
        // Sharing means a later setAreaAndAlignment also changes the offsets seen through
        // baseTable.
        this.baseTable = shiftTable;
        this.alignmentBaselineId = getBaseFontSize();

        alignmentPoint = font.getAscent();
        baselineShift = 0;
    }

    public int getAnchor()
    {
        return alignmentPoint;
    }

    public int getBaselineShift()
    {
        return baselineShift;
    }

    public int getAlignmentBaselineId()
    {
        return alignmentBaselineId;
    }

    private void setAlignmentBaseline(int value, int baseFontSize)
    {
        switch (value) {
            case 4:
            case 6:
            case 14:
            case 24:
            case 56:
            case 59:
            case 82:
            case 84:
            case 141:
            case 142:
                alignmentBaselineId = value;
                break;

            case 9:
            case 12:
                alignmentBaselineId = baseFontSize;
                break;

            default:
                // Any other code is rejected with its number as the message.
                throw new ArgumentException(Int32Converter.toString(value));
        }
    }

    /**
     * Computes the alignment point from the alignment baseline and the given adjustment.
     */
    private void computeAlignmentPoint(Cursor alignmentAxis)
    {
        // Keyword 14 returns the table's start offset, e.g. 800 for ascent 800 on base keyword 6.
        int baseline = baseTable.getOffset(14);

        switch (alignmentAxis.getKeyword()) {
            case 4:
            case 6:
            case 14:
            case 24:
            case 56:
            case 59:
            case 82:
            case 84:
            case 141:
            case 142:
                // Distance from the start offset down to the named baseline; with ascent 800 and
                // base 6, keyword 142 gives 800 − 800 = 0 and keyword 6 gives 800 − 0 = 800.
                alignmentPoint = baseline - baseTable.getOffset(alignmentAxis.getKeyword());
                break;

            case 9:
                alignmentPoint = baseline - baseTable.getOffset(alignmentBaselineId);
                break;

            case 12:
                alignmentPoint = baseline;
                break;

            default:
                // Any non-keyword value is resolved as a length against lineHeight and added to
                // the start offset.
                alignmentPoint = baseline + alignmentAxis.getValue(new Offset(null, 12, lineHeight));
                break;
        }
    }

    private BaselineTable getShiftTable()
    {
        return shiftTable;
    }

    private int getBaseFontSize()
    {
        return baseTable.getFontSize();
    }

    private void computeBaselineShift(Cursor baselineAxis)
    {
        baselineShift = 0;

        // Only keyword 12 leaves the parent unread; 0, 137 and 138 take their value from the
        // parent context.
        switch (baselineAxis.getKeyword()) {
            case 0:
                // A length resolved against the parent's line height.
                baselineShift = baselineAxis.getValue(new Offset(null, 0, parent.getLineHeight()));
                break;

            case 12:
                break;

            case 137:
                // Lowers by half this level's font height from the parent's relative offset at
                // keyword 6; keyword 138 instead adds the parent's font height.
                baselineShift = TypeConverter
                        .toInt(MathHelper.toInt(TypeConverter.toInt(
                                -(fontHeight / 2) + parent.computeRelativeOffset(6), 9)),
                                14);
                break;

            case 138:
                baselineShift = TypeConverter
                        .toInt(MathHelper.toInt(TypeConverter.toInt(parent.getFontHeight() +
                                parent.computeRelativeOffset(6), 9)),
                                14);
                break;

            default:
                throw new ArgumentException(Int32Converter.toString(baselineAxis.getKeyword()));
        }
    }

    public BaselineInfo getParent()
    {
        return parent;
    }

    // Shift of this context against its parent's alignment baseline.
    private int computeLocalShift()
    {
        // The root has no parent baseline to be shifted against.
        if (parent == null)
            return 0;

        // Parent table's offset for this alignment baseline, minus the same offset in this table
        // rebased on the parent's base keyword, minus this table's offset for that base keyword,
        // plus the explicit shift.
        return parent.getShiftTable().getOffset(alignmentBaselineId)
                - shiftTable.withFontSize(parent.getBaseFontSize()).getOffset(alignmentBaselineId)
                - shiftTable.getOffset(parent.getBaseFontSize()) + baselineShift;
    }

    private int computeTotalShift()
    {
        int shift = 0;
        // Sums local shifts from this level up to, but not including, the root, which contributes
        // 0.
        if (parent != null)
            shift = computeLocalShift() + parent.computeTotalShift();
        return shift;
    }

    public int computeAbsolutePosition()
    {
        return computeOffset(alignmentBaselineId);
    }

    private int computeOffset(int requestedBaseline)
    {
        int position = baselineShift;

        if (parent != null) {
            // Position of the requested baseline in the parent's shifted table plus this level's
            // own shift.
            position = parent.computeTotalShift() + parent.getShiftTable().getOffset(requestedBaseline) + baselineShift;
        }

        return position;
    }

    private int computeRelativeOffset(int requestedBaseline)
    {
        // Undoes this level's accumulated shift and adds the requested baseline's offset in the
        // base table rebased on the alignment baseline.
        return computeAbsolutePosition() - computeTotalShift() + baseTable.withFontSize(alignmentBaselineId).getOffset(requestedBaseline);
    }

    private int computeBottom()
    {
        return computeAbsolutePosition() + getAlignment();
    }

    public int getAreaHeight()
    {
        return areaHeight;
    }

    private int getLineHeight()
    {
        return lineHeight;
    }

    public int getAlignment()
    {
        return alignmentPoint;
    }

    public int getDescentShift()
    {
        // Part of the area below the alignment point, e.g. areaHeight 600 with alignmentPoint 800
        // gives −200.
        return getAreaHeight() - alignmentPoint;
    }

    private int getFontHeight()
    {
        return fontHeight;
    }

    public void setAreaAndAlignment(int areaHeight, int alignmentPoint)
    {
        this.areaHeight = areaHeight;
        this.alignmentPoint = alignmentPoint;
        // The end offset is the alignment point minus the area height, so 800 and 600 give offsets
        // 800 and 200; the table may be shared with the parent or with baseTable.
        shiftTable.setOffsets(this.alignmentPoint, this.alignmentPoint - this.areaHeight);
    }

    public int computeParentDelta()
    {
        int delta;
        if (parent != null)
            delta = parent.computeBottom() - computeBottom();
        else
            delta = getAlignment() - shiftTable.getOffset(142);
        return delta;
    }

    public boolean isRootContext()
    {
        // True when no level up to the root built its own shift table.
        return parent == null || (shiftTable == parent.getShiftTable() && parent.isRootContext());
    }

    @Override
    public String toString()
    {
        // fontHeight and parent are not printed.
        TextBuilder builder = new TextBuilder(64);
        builder.append("areaHeight=").appendInt(areaHeight);
        builder.append(" lineHeight=").appendInt(lineHeight);
        builder.append(" alignmentPoint=").appendInt(alignmentPoint);
        builder.append(" alignmentBaselineID=").appendInt(alignmentBaselineId);
        builder.append(" baselineShift=").appendInt(baselineShift);
        return builder.toString();
    }
}
