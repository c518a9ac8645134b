/*
 * Static predicates that decide whether two layout elements may be combined, used by
 * ElementGrouper. isSameLine goes through isAdjacent, which requires sameStyle and a small enough
 * overlap score. overlapsMostly and canJoin compare ShapeComparer ratios against fixed thresholds,
 * and isShortJoin rejects a join when too many elements crowd the midpoint between two centres.
 * Apart from the constants, the only state read is the shared RenderContext scale and default
 * font.
 */
package com.aspose.apsrender.drawing;

import com.aspose.apsrender.RenderContext;
import com.aspose.geometry.ShapeComparer;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.layout.text.TextLine;
import com.aspose.layout.text.TextPiece;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Rules for combining glyph layout groups.
 */
public class GroupingRules {

    /**
     * Intersection ratio that overlapsMostly must exceed, and that canJoin requires in its
     * accepting branch.
     */
    private static final float minOverlap = 0.3f;
    /**
     * Upper bound on the containment ratio for canJoin to accept.
     */
    private static final float maxSideGap = 0.25f;
    private static final float halfRatio = 0.5f;
    /**
     * Upper bound for both overlapScore and edgeScore in canJoin, and the search range
     * joinSameLine passes to selectUp and selectRight.
     */
    public static final float overlapLimit = 0.65f;
    public static final float nearGap = 0.1f;
    public static final boolean strictMode = false;

    //region: Checks
    public static boolean isSameLine(Element2 k1, Element2 k2) {
        return isAdjacent(k1, k2);
    }

    public static boolean overlapsMostly(Element2 k1, TextLine aa1) {
        return ShapeComparer.intersectionRatio(k1, aa1) > minOverlap;
    }

    /**
     * Finds the centre of the bounds spanning both element centres and counts the runs
     * selectWithin finds within nearGap of it. Two hits still pass and a third fails. Any null
     * argument gives false.
     */
    public static boolean isShortJoin(Element2 k1, Element2 k2, TextLayoutBuilder content) {
        if (k1 == null || k2 == null || content == null) {
            return false;
        }
        boolean rStatus = true;
        Bounds midRect = Bounds.between(k1.getTransform().getCenter(), k2.getTransform().getCenter());
        Point2 midPt = midRect.getCenter().toPoint();
        if (content.selectWithin(midPt, nearGap).runCount() > 2) {
            rStatus = false;
        }
        return rStatus;
    }

    /**
     * Accepts only when k1's scale is at least k2's, both scores are below overlapLimit, the
     * intersection ratio exceeds 0.3, the containment ratio is under 0.25, the gap is not forced,
     * and k1 is not split at k2's x. A k2 that is neither TextLine nor TextPiece skips the gap
     * check.
     */
    public static boolean canJoin(Element2 k1, Element2 k2) {
        if (k1 == null || k2 == null || k2 == null) {
            return false;
        }
        boolean rStatus = false;
        //initial tests
        if (k1.getScale() >= k2.getScale() && ShapeComparer.overlapScore(k1, k2) < overlapLimit &&
                ShapeComparer.edgeScore(k1, k2) < overlapLimit) {
            double offset = ShapeComparer.intersectionRatio(k1, k2);
            double intersection = ShapeComparer.containmentRatio(k1, k2);
            TextMeasurer testFormat2 = null;
            boolean forceBind = false;
            //get formatting
            TextLine aa1 = TypeConverter.<TextLine>tryCast(k2, TextLine.class);
            if (aa1 != null)
                testFormat2 = aa1.computeDensity();
            else {
                TextPiece ac1 = TypeConverter.<TextPiece>tryCast(k2, TextPiece.class);
                if (ac1 != null)
                    testFormat2 = ac1.getFormat();
            }
            if (testFormat2 != null) {
                // The gap runs from k1's right edge to k2's left edge, measured against the width
                // of a space in k2's format. When that font has no space glyph, the width comes
                // from the default font at the same size.
                float gap = k2.getTransform().getLeft() - k1.getTransform().getRight();
                //check gap
                float gapLimit;
                if (testFormat2.getFont().getCharMap().getGlyph(' ') == null) {
                    //use guess for width
                    gapLimit = RenderContext.getInstance().getDefaultFont().getFont()
                            .measureChar(' ', testFormat2.getSize());
                } else {
                    gapLimit = testFormat2.getCharWidth(' ');
                }
                // A gap of at least 0.6 space widths marks separate words and blocks the join;
                // with a 5-unit space, a gap of 3 or more blocks.
                if (gap >= gapLimit * 0.6F)
                    forceBind = true;
            }
            TextLine aa2 = TypeConverter.tryCast(k1, TextLine.class);
            boolean textBreak = false;
            if (aa2 != null)
                textBreak = aa2.isSplitAt(k2.getTransform().getX());
            // Both ratios at 0.5 or more means heavy overlap and rejects outright; every case not
            // accepted below also stays false.
            if (offset >= halfRatio && intersection >= halfRatio)
                rStatus = false;
            else if (offset > minOverlap && intersection < maxSideGap && !forceBind && !textBreak)
                rStatus = true;
        }
        return rStatus;
    }

    /**
     * Two non-pieces count as the same style; a piece paired with a non-piece does not, and the
     * same holds for missing formatting. Sizes must differ by a ratio under 1.5, so 12 and 17 pass
     * while 12 and 18 fail, and scale factors must be equal.
     */
    public static boolean sameStyle(Element2 k1, Element2 k2) {
        TextPiece ac1 = TypeConverter.<TextPiece>tryCast(k1, TextPiece.class);
        TextPiece ac2 = TypeConverter.<TextPiece>tryCast(k2, TextPiece.class);
        if (ac1 == null || ac2 == null)
            return ac1 == ac2;
        boolean rStatus = true;
        //reject pieces whose sizes differ too much
        //or whose scale factors differ
        TextMeasurer f1 = ac1.getFormatting();
        TextMeasurer f2 = ac2.getFormatting();
        if (f1 == null || f2 == null)
            return f1 == f2;
        float delta = MathHelper.max(f1.getSize(), f2.getSize()) / MathHelper.min(f1.getSize(), f2.getSize());
        if (delta >= 1.5f)
            rStatus = false;
        if (!FloatUtils.areEqual(ac1.getScaleFactor(), ac2.getScaleFactor()))
            rStatus = false;
        return rStatus;
    }

    public static boolean isAdjacent(Element2 k1, Element2 k2) {
        TextMeasurer testFormat2 = null;
        TextPiece ac1 = TypeConverter.<TextPiece>tryCast(k2, TextPiece.class);
        if (ac1 != null)
            testFormat2 = ac1.getFormat();
        // The overlap tolerance is the cached glyph width of k2's format when k2 is a TextPiece
        // with a format; otherwise it is the shared render scale, which groupWithScale can change.
        return sameStyle(k1, k2)
                && ShapeComparer.overlapScore(k1, k2) <= (testFormat2 == null
                ? RenderContext.getInstance().getScale()
                : ShapeComparer.getCachedGlyphWidth(testFormat2));
    }

    //endregion
}
