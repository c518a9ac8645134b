package com.aspose.slides.internal.objects;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfstructures.EmrText;

/**
 * One text output of a poly-text-out record (an EmrText structure), under the name the record
 * readers use for it.
 */
public class RecordItem extends EmrText {
    public RecordItem(PointL reference, long options, RectL rectangle, String text, int[] dx) {
        super(reference, options, rectangle, text, dx);
    }
}
