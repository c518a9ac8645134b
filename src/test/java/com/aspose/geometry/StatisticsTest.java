/*
 * Passes three equal values of 0.1 to computeMeanAndVariance, which returns its results through
 * one-element arrays. The mean must be 0.1, and the deviation must be exactly 0.0 rather than NaN,
 * even though 0.1 has no exact binary form.
 */
package com.aspose.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.Collections.Generic.List;
import org.junit.jupiter.api.Test;

/** Mean and spread of a list of values. */
class StatisticsTest {

    @Test
    void equalValuesHaveZeroSpreadNotNaN() {
        List<Double> values = new List<Double>();
        values.addItem(0.1);
        values.addItem(0.1);
        values.addItem(0.1);
        double[] mean = new double[1];
        double[] deviation = new double[1];
        Statistics.computeMeanAndVariance(values, mean, deviation);
        assertEquals(0.1, mean[0], 1e-12);
        assertEquals(0.0, deviation[0], 0.0);
    }
}
