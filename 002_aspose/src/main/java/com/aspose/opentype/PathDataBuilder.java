/*
 * Builds two jagged arrays of non-negative numbers from a flat stream of values passed to add. The
 * first value sets the row count of coordsA, then values fill its rows, a negative value closing a
 * row; the next value sets the row count of coordsB, filled the same way.
 */
package com.aspose.opentype;

import java.util.Arrays;

class PathDataBuilder {
    private boolean complete = false;

    private double[][] coordsA;
    private double[][] coordsB;

    private int countA;
    private int countB;
    private int index;

    public PathDataBuilder() {
    }

    public boolean isComplete() {
        return complete;
    }

    public double[][] getCoordsB() {
        return coordsB;
    }

    public double[][] getCoordsA() {
        return coordsA;
    }

    /**
     * Drops both arrays, so add after finish starts over with a new coordsA count.
     */
    public void finish() {
        complete = true;
        coordsA = null;
        coordsB = null;
    }

    /**
     * Only clears the flag; arrays already dropped by finish are not restored.
     */
    public void reset() {
        complete = false;
    }

    private static double[] ensureLength(double[] row, int length) {
        if (row == null) {
            return new double[length];
        }
        if (row.length < length) {
            return Arrays.copyOf(row, length);
        }
        return row;
    }

    /**
     * Example: 2, 1, -3, 5, -6 gives coordsA {{1, 3}, {5, 6}}, and the next value sets countB. A
     * count of 0 moves straight on, and values after coordsB is full are ignored.
     */
    public void add(double value) {
        double num = value;
        if (coordsA == null) {
            countA = (int) num;
            coordsA = new double[countA][];
        }
        else if (countA > 0) {
            // Rows fill from 0: the row is the total row count minus rows still open.
            int rowA = com.aspose.slides.ms.System.ArrayBase.wrap(coordsA, 1, true).getLength() - countA;
            coordsA[rowA] = ensureLength(coordsA[rowA], index + 1);
            coordsA[rowA][index] = com.aspose.slides.ms.convert.MathHelper.abs(num);
            index++;
            if (num < 0) {
                countA--;
                index = 0;
            }
        }
        else if (coordsB == null) {
            countB = (int) num;
            coordsB = new double[countB][];
        }
        else if (countB > 0) {
            int rowB = com.aspose.slides.ms.System.ArrayBase.wrap(coordsB, 1, true).getLength() - countB;
            coordsB[rowB] = ensureLength(coordsB[rowB], index + 1);
            coordsB[rowB][index] = com.aspose.slides.ms.convert.MathHelper.abs(num);
            index++;
            if (num < 0) {
                countB--;
                index = 0;
            }
        }
    }
}
