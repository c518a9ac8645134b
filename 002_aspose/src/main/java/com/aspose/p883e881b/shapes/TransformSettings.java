/*
 * Groups mutable transform options: a mode, an enabled flag, index bounds and a threshold starting
 * at -1, a value array, and x and y offset and scale.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.drawing.util.TransformMode;

class TransformSettings {
    public TransformMode mode = TransformMode.Default;
    public boolean enabled = true;
    public int minIndex = -1;
    public int maxIndex = -1;
    public float[] values = new float[0];
    public float threshold = (float) -1;
    public float offsetX = 0;
    public float offsetY = 0;
    public float scaleX = 1;
    public float scaleY = 1;
}
