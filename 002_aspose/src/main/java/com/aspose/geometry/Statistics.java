/*
 * Computes the arithmetic mean of a list of doubles, a spread figure derived from the mean of
 * squares, and the ratio of that spread to the mean. Null or empty input is treated as zeros.
 */
package com.aspose.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MathHelper;

import java.util.Iterator;

public class Statistics {
	    public static double mean(List<Double> values) {
        if (values == null || values.size() == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        return sum / (double)values.size();
    }

    // Stores the mean and the sample (n / (n - 1) corrected) standard deviation.
    public static void computeMeanAndVariance(List<Double> values, double[] mean, double[] variance) {
        if (values == null || values.size() == 0) {
            mean[0] = 0.0;
            variance[0] = 0.0;
            return;
        }
        List<Double> squares = new List<Double>(values.size());
        Iterator iterator = values.iterator();

        double v;
        while(iterator.hasNext()) {
            v = ((Double)iterator.next()).doubleValue();
            squares.addItem(v * v);
        }

        mean[0] = mean(values);
        // With a single value the correction factor stays at the largest double, but the clamped
        // difference is then exactly zero, so the result is 0.
        v = 1.7976931348623157E308D;
        if (values.size() - 1 != 0) {
            v = (double)values.size() / (values.size() - 1);
        }

        // Clamping at zero keeps rounding from passing a negative number to sqrt. For the values 2
        // and 4: mean 3, mean of squares 10, (10 - 9) * 2 = 2, result about 1.414.
        variance[0] = MathHelper.sqrt(Math.max(0.0, mean(squares) - mean[0] * mean[0]) * v);
    }

    public static double coefficientOfVariation(List<Double> values, double[] mean, double[] variance) {
        computeMeanAndVariance(values, mean, variance);
        return mean[0] == 0.0 ? 1.0 : variance[0] / mean[0];
    }
}
