/*
 * Linear scans that return the largest or smallest value of a boxed-double list or a primitive
 * array, and report where it was found through the first slot of a caller-supplied int array. Each
 * scan starts from the opposite infinity with index -1 and replaces only on a strict improvement,
 * so ties keep the earliest position. The Value variants wrap the list scans and drop the
 * position.
 */
package com.aspose.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

public class Extrema {
     /**
      * The index array needs at least one slot. For [3, 7, 7] the result is 7 at index 1. A null
      * or empty list, or one holding only NaN or negative infinity, leaves index -1 and returns
      * negative infinity.
      */
     public static double findMax(List<Double> bbTree, int[] maxIndex) {
        if (bbTree == null || bbTree.size() == 0) {
            maxIndex[0] = -1;
            return Double.NEGATIVE_INFINITY;
        }
        maxIndex[0] = -1;
        double max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < bbTree.size(); i++) {
            if (bbTree.get_Item(i) > max) {
                max = bbTree.get_Item(i);
                maxIndex[0] = i;
            }
        }
        return max;
    }


    public static double findMaxArray(double[] bbTree, int[] maxIndex) {
        if (bbTree == null || ArrayBase.wrap(bbTree).getLength() == 0) {
            maxIndex[0] = -1;
            return Double.NEGATIVE_INFINITY;
        }
        maxIndex[0] = -1;
        double max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < ArrayBase.wrap(bbTree).getLength(); i++) {
            if (bbTree[i] > max) {
                max = bbTree[i];
                maxIndex[0] = i;
            }
        }
        return max;
    }

    public static double findMaxValue(List<Double> bbTree) {
        int[] maxIndex = {0};
        double max = findMax(bbTree, maxIndex);
        int x = maxIndex[0];
        return max;
    }

    public static double findMinValue(List<Double> bbTree) {
        int[] minIndex = {0};
        double min = findMin(bbTree, minIndex);
        int x = minIndex[0];
        return min;
    }

    /**
     * Mirrors findMax with positive infinity as the start: for [5, 2, 2] it returns 2 at index 1,
     * and a list with no value below positive infinity leaves -1.
     */
    public static double findMin(List<Double> bbTree, int[] minIndex) {
        if (bbTree == null || bbTree.size() == 0) {
            minIndex[0] = -1;
            return Double.POSITIVE_INFINITY;
        }
        minIndex[0] = -1;
        double min = Double.POSITIVE_INFINITY;
        for (int i = 0; i < bbTree.size(); i++) {
            if (bbTree.get_Item(i) < min) {
                min = bbTree.get_Item(i);
                minIndex[0] = i;
            }
        }
        return min;
    }

    public static double findMinArray(double[] bbTree, int[] minIndex) {
        if (bbTree == null || ArrayBase.wrap(bbTree).getLength() == 0) {
            minIndex[0] = -1;
            return Double.POSITIVE_INFINITY;
        }
        minIndex[0] = -1;
        double min = Double.POSITIVE_INFINITY;
        for (int i = 0; i < ArrayBase.wrap(bbTree).getLength(); i++) {
            if (bbTree[i] < min) {
                min = bbTree[i];
                minIndex[0] = i;
            }
        }
        return min;
    }
}
