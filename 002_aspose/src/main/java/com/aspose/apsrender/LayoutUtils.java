/*
 * Static helpers for layout: float min and max, a rectangle's center and fill, an index sort, a
 * descending Integer comparator and an RGB match.
 */
package com.aspose.apsrender;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.Point2;

import java.util.Comparator;

public class LayoutUtils
{
    private static class DescendingComparator
    implements Comparator
    {
        /**
         * Reversed natural order: compareDescending(5, 3) returns -1, so 5 is placed before 3.
         */
        public int compareDescending(Integer lhs, Integer rhs) {
            return lhs > rhs ? -1 : lhs < rhs ? 1 : 0;
        }

        public int compare(Object lhs, Object rhs) {
            // Both arguments are cast to Integer, so elements of any other type raise
            // ClassCastException.
            return compareDescending((Integer)lhs, (Integer)rhs);
        }
    }

    public static float min(float x, float y) {
        return x > y ? y : x;
    }

    public static float max(float x, float y) {
        return x < y ? y : x;
    }

    public static Point2 centerOf(Bounds r) {
        // The center is the location plus half the size, so location (10, 20) with size 40x10
        // gives (30, 25); an empty rectangle throws instead.
        if (!r.isEmpty())
            return new Point2(r.getLocation().getX() + r.getWidth() / 2f, r.getLocation().getY() + r.getHeight() / 2f);
        else
            throw new ArgumentNullException("Please report exception. Empty rectangle.");
    }

    public static int[] sortIndices(float[] arr)
    {
        // Builds the identity permutation 0..n-1 and passes it to ArrayBase.sortRange together
        // with arr over the full range with no comparer; the result is the index order that call
        // leaves.
        int[] indices = new int[ArrayBase.wrap(arr).getLength()];
        for (int i = 0; i < ArrayBase.wrap(arr).getLength(); ++i)
            indices[i] = i;

        ArrayBase.sortRange(ArrayBase.wrap(arr), ArrayBase.wrap(indices), 0, arr.length, null);
        return indices;
    }

    // sorts in descending order
    public static Comparator<Integer> descendingOrder() {
        return new DescendingComparator();
    }

    public static void fillRect(Graphics g, Brush brush, Bounds r) {
        g.fillRectangle(brush, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public static boolean sameColor(ColorValue a, ColorValue b) {
        // The channel differences are integers, so "below 1" means R, G and B must each match
        // exactly; alpha is not compared.
        return MathHelper.absInt(((a.getR()) & 0xff) - ((b.getR()) & 0xff)) < 1
                && MathHelper.absInt(((a.getG()) & 0xff) - ((b.getG()) & 0xff)) < 1
                && MathHelper.absInt(((a.getB()) & 0xff) - ((b.getB()) & 0xff)) < 1;
    }

    private static final int DEFAULT_LEVEL = 1;
}
