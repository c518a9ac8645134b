/*
 * Pairs a name with an array of float values; the constructor stores both references as given,
 * without copying them.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.ms.convert.StringHelper;

class ShapePathStop {
    String name = StringHelper.EMPTY;
    float[] values = new float[0];

    public ShapePathStop(String name2, float[] values2) {
        this.name = name2;
        this.values = values2;
    }
}
