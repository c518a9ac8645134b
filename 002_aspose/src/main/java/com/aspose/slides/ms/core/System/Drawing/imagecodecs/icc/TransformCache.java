/*
 * Extends ColorTransform2 and memoizes transformPixelDouble: each distinct input vector is
 * transformed once by the superclass, and later calls with an equal vector copy the stored result
 * instead. The float path is passed through uncached. Entries are only ever added, so the map
 * grows by one for each distinct input.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TransformCache extends ColorTransform2 {
    
    
    /**
     * Copies its input so that later writes to the caller's array cannot change the key's hash
     * after it is stored; Arrays.equals treats NaN as matching NaN but 0.0 and -0.0 as different
     * keys.
     */
    private static class ArrayKey {
        public double[] values;
        
        private ArrayKey(double[] input) {
            values = new double[input.length];
            System.arraycopy(input, 0, values, 0, input.length);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ArrayKey arrayKey = (ArrayKey) o;

            return Arrays.equals(values, arrayKey.values);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(values);
        }
    }
    
    private Map<ArrayKey, double[]> cache = new HashMap<ArrayKey, double[]>();
    
    public TransformCache() {
    }

    public TransformCache(FontSource colorSpaceSource, FontSource destProfileSource) {
        super(colorSpaceSource, destProfileSource);
    }

    @Override
    public void transformPixel(float[] input, float[] output) {
        super.transformPixel(input, output);
    }
    
    @Override
    public void transformPixelDouble(double[] input, double[] output) {
        ArrayKey k = new ArrayKey(input);
        double[] cachedVal = cache.get(k);
        if (cachedVal == null) {
            super.transformPixelDouble(input, output);
            // Stores a copy so that later edits the caller makes to output cannot alter the cached
            // value.
            double[] newVal = new double[output.length];
            System.arraycopy(output, 0, newVal, 0, output.length);
            cache.put(k, newVal);
        } else {
            // Copies the length stored on the first miss, so output must be at least that long.
            System.arraycopy(cachedVal, 0, output, 0, cachedVal.length);
        }
    }
    
}
