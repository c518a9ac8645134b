package com.aspose.slides.internal.emfgeometry;

import com.aspose.slides.internal.emfstructures.XForm;

/**
 * The world-to-page transform of the source bitmap of a bit-block record (an XForm), under the
 * name the record readers use for it.
 */
public class Rect extends XForm {
    public Rect(float m11, float m12, float m21, float m22, float dx, float dy) {
        super(m11, m12, m21, m22, dx, dy);
    }
}
