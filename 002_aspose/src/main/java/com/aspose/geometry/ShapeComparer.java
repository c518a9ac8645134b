/*
 * Geometric tests between layout elements and their bounding boxes. The Element2 methods read each
 * element's transform bounds and scale, then delegate to Bounds methods that measure horizontal
 * coverage (computeIntersectionRatio) and vertical coverage (computeContainmentRatio) as fractions
 * of the first box's width or height. Many predicates compare one of those fractions, or their
 * product, against fixed thresholds such as 0.05, 0.75 or 0.95, and the Element2 ratio and score
 * methods return 0 for a null element. Edge-distance scores are normalised by the mean of the two
 * scales, and edgeMetric and getCachedGlyphWidth read state held by the RenderContext instance
 * from getInstance: its writing mode and its per-font width map.
 */
package com.aspose.geometry;

import com.aspose.apsrender.RenderContext;
import com.aspose.layout.text.Element2;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.DrawingContext;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

public class ShapeComparer {

	public static final float MAX_RATIO = 2.0f;
	public static final float LOW_OVERLAP = 0.3f;
	public static final float EPSILON = 0.01f;
	public static final float MATCH_RATIO = 0.75f;
	public static final float MIN_OVERLAP = 0.05f;
	public static final float CLOSE_RATIO = 0.15f;
	public static final float NEAR_IDENTICAL = 0.95f;
	public static final float STRONG_MATCH = 0.75f;
	public static final float WEAK_MATCH = 0.3f;
	public static final float PARTIAL_MATCH = 0.3f;
	public static final float ASPECT_LIMIT = 1.05f;
	public static final float SCALE_FACTOR = 0.35f;

	private static final DrawingContext EMPTY_CONTEXT = new DrawingContext();


   
    /**
     * The tolerance is EPSILON (0.01) and is inclusive, so 5.0 and 5.005 count as equal while 5.0
     * and 5.02 do not.
     */
    public static boolean approxEquals(float first, float second) {
        return withinTolerance(first, second, (double) EPSILON);
    }
    
    public static boolean withinTolerance(double first, double second, double tolerance) {
        return MathHelper.abs(first - second) <= tolerance;
    }
    
    /**
     * Euclidean distance: (0,0) to (3,4) gives 5.
     */
    public static double distance(Point2 p1, Point2 p2) {
        double distance = 0.0;

        distance += MathHelper.pow(p1.getX() - p2.getX(), 2.0);
        distance += MathHelper.pow(p1.getY() - p2.getY(), 2.0);
        return MathHelper.sqrt(distance);
    }
    
    /**
     * Angle in radians of the vector from 'from' to 'to', in the range -π to π and measured from
     * the positive x axis; (0,0) to (0,1) gives π/2.
     */
    public static double angle(Point2 from, Point2 to) {
        double dx = to.getX() - from.getX();
        double dy = to.getY() - from.getY();
        return MathHelper.atan2(dy, dx);
    }
    
    public static float area(Bounds self) {
        return self.getHeight() * self.getWidth();
    }
    
    /**
     * Compares the absolute width of the intersection box, not a ratio, with overlapRatio scaled
     * by MATCH_RATIO: for overlapRatio 8 the intersection must be wider than 6.
     */
    public static boolean isMostlyOverlapping(Bounds s1, Bounds s2, float overlapRatio) {
        return Bounds.intersect(s1.copy(), s2.copy()).copy().getWidth() > overlapRatio * ShapeComparer.MATCH_RATIO;
    }
    
    // Smallest distance between the top and bottom edges of both bounds, scaled by the given size.
    public static double intersectionOverUnion(Bounds a, Bounds b, double unionArea) {
        // In overlapScore the divisor comes from meanOfPair, which replaces zero scales with 1, so
        // two zero scales give a divisor of 1.
        return MathHelper.min(MathHelper.min(MathHelper.minFloat(MathHelper.absFloat(a.getTop() - b.getTop()), MathHelper.absFloat(a.getTop() - b.getBottom())), MathHelper.absFloat(a.getBottom() - b.getTop())), MathHelper.absFloat(a.getBottom() - b.getBottom())) / unionArea;
    }
    
    public static double overlapScore(Element2 self, Element2 o) {
        if (self == null || o == null) {
            return 0.0;
        }
        return ShapeComparer.intersectionOverUnion(self.getTransform().copy(), o.getTransform().copy(), ShapeComparer.meanSizeOf(self, o));
    }
    
    public static double edgeMetric(Bounds self, Bounds other, double sizeNominator) {
        // The left-left, left-right and right-left gaps are always considered; the right-right gap
        // joins only when the current writing mode is not kind 1 with orientation 0.
        double result = MathHelper.min(MathHelper.minFloat(MathHelper.absFloat(self.getLeft() - other.getLeft()), MathHelper.absFloat(self.getLeft() - other.getRight())), MathHelper.absFloat(self.getRight() - other.getLeft()));
        if (RenderContext.getInstance().getWritingMode().getKind() != 1 || RenderContext.getInstance().getWritingMode().getOrientation() != 0) {
            result = MathHelper.min(result, MathHelper.absFloat(self.getRight() - other.getRight()));
        }
        // Example: gaps of 4, 9 and 12 with a mean size of 8 give 0.5.
        return result / sizeNominator;
    }
    
    public static double edgeScore(Element2 self, Element2 o) {
        if (self == null || o == null) {
            return 0.0;
        }
        return ShapeComparer.edgeMetric(self.getTransform().copy(), o.getTransform().copy(), ShapeComparer.meanSizeOf(self, o));
    }
    
    /**
     * Only vertical coverage is checked, and it must be exactly 1.0, so the boxes can still differ
     * horizontally.
     */
    public static boolean isIdentical(Element2 self, Element2 other) {
        return ShapeComparer.containmentRatio(self, other) == 1.0f;
    }
    
    public static float intersectionRatio(Element2 self, Element2 other) {
        if (self == null || other == null) {
            return 0.0f;
        }
        return ShapeComparer.computeIntersectionRatio(self.getTransform().copy(), other.getTransform().copy());
    }
    
    /**
     * Returns the fraction of self's width that other covers horizontally. bcopy receives
     * whichever box starts further left and acopy the other, so the overlap is the left box's
     * right edge minus the right box's left edge.
     */
    public static float computeIntersectionRatio(Bounds self, Bounds other) {
        float result = 0.0f;
        if (self.isEmpty() || other.isEmpty()) {
            return result;
        }
        Bounds bcopy = new Bounds();
        Bounds acopy = new Bounds();
        double aWidth = (double)self.getX();
        double bWidth = (double)other.getX();
        // Left edges within 0.01 count as aligned. The result is then 1 when self is no wider than
        // other, and otherwise other's share of self's width: widths 10 and 4 give 0.4.
        if (ShapeComparer.approxEquals((float)aWidth, (float)bWidth)) {
            result = self.getWidth() <= other.getWidth() ? 1.0f : other.getWidth() / self.getWidth();
            return result;
        }
        boolean swapped = false;
        if (self.getX() < other.getX()) {
            self.copyTo(bcopy);
            other.copyTo(acopy);
            swapped = true;
        } else {
            other.copyTo(bcopy);
            self.copyTo(acopy);
        }
        float aR = bcopy.getRight();
        float bL = acopy.getLeft();
        float overlap = aR - bL;
        if (overlap > 0.0f) {
            // When the right box lies wholly inside the left one, the result is other's share of
            // self's width if self is the left box, or 1 if self is the inner box. Example: with
            // self at x 0 and width 10, other at x 4 width 10 gives an overlap of 6 and 0.6, while
            // other at x 2 width 3 gives 0.3.
            result = overlap > acopy.getWidth() ? (swapped ? other.getWidth() / self.getWidth() : 1.0f) : overlap / self.getWidth();
        }
        return result;
    }
    
    public static float containmentRatio(Element2 self, Element2 other) {
        if (self == null || other == null) {
            return 0.0f;
        }
        return ShapeComparer.computeContainmentRatio(self.getTransform().copy(), other.getTransform().copy());
    }
    
    /**
     * Same procedure as computeIntersectionRatio on the vertical axis. Y, top, bottom and height
     * replace X, left, right and width, giving the fraction of self's height covered by other.
     */
    public static float computeContainmentRatio(Bounds self, Bounds other) {
        float result = 0.0f;
        if (self.isEmpty() || other.isEmpty()) {
            return result;
        }
        Bounds bcopy = new Bounds();
        Bounds acopy = new Bounds();
        double aWidth = (double)self.getY();
        double bWidth = (double)other.getY();
        if (ShapeComparer.approxEquals((float)aWidth, (float)bWidth)) {
            result = self.getHeight() <= other.getHeight() ? 1.0f : other.getHeight() / self.getHeight();
            return result;
        }
        boolean swapped = false;
        if (self.getY() < other.getY()) {
            self.copyTo(bcopy);
            other.copyTo(acopy);
            swapped = true;
        } else {
            other.copyTo(bcopy);
            self.copyTo(acopy);
        }
        float aB = bcopy.getBottom();
        float bT = acopy.getTop();
        float overlap = aB - bT;
        if (overlap > 0.0f) {
            // Example: self at y 0 with height 20 and other at y 15 with height 10 give an overlap
            // of 5 and a result of 0.25.
            result = overlap > acopy.getHeight() ? (swapped ? other.getHeight() / self.getHeight() : 1.0f) : overlap / self.getHeight();
        }
        return result;
    }
    
    public static boolean hasSignificantOverlap(Element2 self, Element2 other) {
        if (self == null || other == null) {
            return false;
        }
        // Multiplies vertical by horizontal coverage, so 0.2 and 0.3 give 0.06 and pass the 0.05
        // threshold, while zero on either axis fails.
        return ShapeComparer.containmentRatio(self, other) * ShapeComparer.intersectionRatio(self, other) >= 0.05f;
    }
    
    public static boolean hasOverlap(Bounds self, Bounds other) {
        return ShapeComparer.computeContainmentRatio(self.copy(), other.copy()) * ShapeComparer.computeIntersectionRatio(self.copy(), other.copy()) >= 0.05f;
    }
    
    /**
     * The arguments are swapped, so this measures how much of o's height self covers, and that
     * must be above 0.95.
     */
    public static boolean isContainedBy(Element2 self, Element2 o) {
        return ShapeComparer.containmentRatio(o, self) > 0.95f;
    }
    
    /**
     * Same swapped test on raw bounds, where isNearlyContainedByBounds uses 0.95 and
     * isContainedByBounds below uses 0.75.
     */
    public static boolean isNearlyContainedByBounds(Bounds self, Bounds o) {
        return ShapeComparer.computeContainmentRatio(o.copy(), self.copy()) > 0.95f;
    }
    
    public static boolean isNearlyContainedBy(Element2 self, Element2 o) {
        return ShapeComparer.containmentRatio(o, self) > 0.75f;
    }
    
    public static boolean isContainedByBounds(Bounds self, Bounds o) {
        return ShapeComparer.computeContainmentRatio(o.copy(), self.copy()) > 0.75f;
    }
    
    /**
     * The arguments are swapped again: more than 0.75 of o's width must be covered by self.
     * hasNoIntersectionBounds applies the same test to raw bounds.
     */
    public static boolean isMostlyIntersected(Element2 self, Element2 o) {
        return ShapeComparer.intersectionRatio(o, self) > 0.75f;
    }
    
    public static boolean hasNoIntersectionBounds(Bounds self, Bounds o) {
        return ShapeComparer.computeIntersectionRatio(o.copy(), self.copy()) > 0.75f;
    }
    
    /**
     * A null element yields a ratio of 0 and therefore counts as separated; hasNoIntersection
     * behaves the same way.
     */
    public static boolean isSeparated(Element2 self, Element2 o) {
        return ShapeComparer.containmentRatio(self, o) < 0.05f;
    }
    
    public static boolean isSeparatedBounds(Bounds self, Bounds o) {
        return ShapeComparer.computeContainmentRatio(self.copy(), o.copy()) < 0.05f;
    }
    
    public static boolean hasNoIntersection(Element2 self, Element2 o) {
        return ShapeComparer.intersectionRatio(self, o) < 0.05f;
    }
    
    public static boolean hasNoIntersectionBoundsAlt(Bounds self, Bounds o) {
        return ShapeComparer.computeIntersectionRatio(self.copy(), o.copy()) < 0.05f;
    }
    
    /**
     * Each direction uses the other element's width as the base, so both widths must be more than
     * 75% covered.
     */
    public static boolean isMutuallyMostlyIntersected(Element2 self, Element2 o) {
        return ShapeComparer.isMostlyIntersected(self, o) && ShapeComparer.isMostlyIntersected(o, self);
    }
    
    public static boolean isMutuallyContained(Element2 self, Element2 o) {
        return ShapeComparer.isContainedBy(self, o) && ShapeComparer.isContainedBy(o, self);
    }
    
    /**
     * Compares width with twice the element's scale: a width of 25 with a scale of 10 counts as
     * oversized.
     */
    public static boolean isOversized(Element2 obj) {
        if (obj == null) {
            return false;
        }
        return obj.getTransform().getWidth() > 2.0f * obj.getScale();
    }

    public static boolean isElongated(Element2 obj) {
        if (obj == null) {
            return false;
        }
        // A non-positive height gives false instead of a division. A box 22 wide and 20 high gives
        // 1.1 and exceeds ASPECT_LIMIT.
        return obj.getTransform().getHeight() > 0.0f ? obj.getTransform().getWidth() / obj.getTransform().getHeight() > ShapeComparer.ASPECT_LIMIT : false;
    }

    public static float densityOf(Element2 obj) {
        if (obj == null) {
            return 0.0f;
        }
        // Width per unit of scale, where a zero scale gives 0 instead of a division by zero.
        return obj.getScale() != 0.0f ? obj.getTransform().getWidth() / obj.getScale() : 0.0f;
    }
    
    public static boolean isSimilarEnough(Element2 self, Element2 other) {
        // The float literal 0.3 is widened to double. An edge score up to that value, or any
        // horizontal overlap, is enough to pass.
        return ShapeComparer.edgeScore(self, other) <= 0.30000001192092896 || ShapeComparer.hasIntersection(self, other);
    }

    public static boolean hasContainment(Element2 self, Element2 other) {
        return ShapeComparer.containmentRatio(self, other) > 0.0f;
    }

    public static boolean hasIntersection(Element2 self, Element2 other) {
        return ShapeComparer.intersectionRatio(self, other) > 0.0f;
    }
    
    public static boolean isCloseInValue(float x, float y) {
        // The test is strict: values exactly 1 apart are not close.
        return MathHelper.absFloat(x - y) < 1.0f;
    }
    
    public static boolean hasSimilarSize(Element2 self, Element2 other) {
        if (self == null || other == null) {
            return false;
        }
        return ShapeComparer.isCloseInValue(self.getScale(), other.getScale());
    }
    
    public static boolean isStrongMatch(Element2 self, Element2 other) {
        // Requires more than 75% of self's height and more than 75% of self's width to be covered
        // by other.
        return ShapeComparer.isMostlyContained(self, other) && ShapeComparer.isMostlyIntersecting(self, other);
    }
    
    public static boolean isMostlyContained(Element2 self, Element2 o) {
        return ShapeComparer.containmentRatio(self, o) > 0.75f;
    }
    
    public static boolean isMostlyIntersecting(Element2 self, Element2 o) {
        return ShapeComparer.intersectionRatio(self, o) > 0.75f;
    }

    public static boolean isThin(Element2 obj) {
        if (obj == null) {
            return false;
        }
        // Width is not guarded: a zero width with a positive height divides to infinity and
        // returns true, while zero by zero gives NaN and false.
        return obj.getTransform().getHeight() / obj.getTransform().getWidth() > 2.0f;
    }
    
    // Caches a fraction of the space width per font; on failure the font is loaded and the width measured again.
    public static float getCachedGlyphWidth(TextMeasurer fontInst) {
        // A failure during the second measurement is not caught. Example: a space 10 wide caches
        // 3.5, and later calls for the same measurer return the cached value without measuring
        // again.
        if (fontInst == null) {
            return 0.0f;
        }
        try {
            if (RenderContext.getInstance().getFontWidths().containsKey(fontInst)) {
                return RenderContext.getInstance().getFontWidths().get_Item(fontInst);
            }
            float spaceWidth = fontInst.getCharWidth(' ');
            float scale = spaceWidth * 0.35f;
            RenderContext.getInstance().getFontWidths().set_Item(fontInst, scale);
            return scale;
        } catch (SystemException e) {
            SystemFontLocator.getInstance().findFontByName(fontInst.getFontName(), fontInst.getFlags());
            float spaceWidth = fontInst.getCharWidth(' ');
            float scale = spaceWidth * 0.35f;
            RenderContext.getInstance().getFontWidths().set_Item(fontInst, scale);
            return scale;
        }
    }
    
    // Average of two sizes, where a zero size counts as 1.
    public static double meanOfPair(float a, float b) {
        double a1 = a == 0.0f ? 1.0 : (double)a;
        double b1 = b == 0.0f ? 1.0 : (double)b;
        double sum = a1 + b1;
        // The sum can only be zero for opposite values such as -2 and 2, which then give 1.
        // Example: 0 and 4 give (1 + 4) / 2 = 2.5.
        return sum == 0.0 ? 1.0 : (sum / 2.0);
    }
    
    /**
     * Callers in this class check for null first, so the 0 fallback never reaches a division here.
     */
    private static double meanSizeOf(Element2 self, Element2 o) {
        if (self == null || o == null) {
            return 0.0;
        }
        return ShapeComparer.meanOfPair(self.getScale(), o.getScale());
    }
}
