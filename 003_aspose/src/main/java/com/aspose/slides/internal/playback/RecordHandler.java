/*
 * Base class for handlers that play back one record against a shared RenderState, plus helpers
 * that turn point and rectangle items into new PointF and RectangleF arrays.
 */
package com.aspose.slides.internal.playback;

import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.textformat.PointItem;
import com.aspose.slides.internal.textformat.RectangleItem;

public abstract class RecordHandler
{
    /**
     * Being final, this entry point always hands the same record and state to processRecord, so
     * subclasses can change behaviour only there.
     */
    public final void process(RecordBase record, RenderState renderState) {
        processRecord(record, renderState);
    }

    protected abstract void processRecord(RecordBase record, RenderState renderState);

    public static PointF[] toPointFArray(PointItem[] pointItems) {
        if (pointItems == null) {
            return null;
        }
        // A null input returns null and an empty input gives an empty array; every item must be
        // non-null, because each one's point data is handed the array element at the same index.
        PointF[] points = ((PointF[])com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(ValueConverter.getTypeInfo(PointF.class), pointItems.length)));
        for (int i = 0; i < pointItems.length; i++) {
            pointItems[i].getPointData().setPoint(points[i]);
        }
        return points;
    }

    protected static RectangleF[] toRectangleFArray(RectangleItem[] rectItems) {
        if (rectItems == null) {
            return null;
        }
        // Follows the same steps as toPointFArray, with each item's rect data handed the matching
        // RectangleF element.
        RectangleF[] rects = ((RectangleF[])com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(ValueConverter.getTypeInfo(RectangleF.class), rectItems.length)));
        for (int i = 0; i < rectItems.length; i++) {
            rectItems[i].getRectData().setRect(rects[i]);
        }
        return rects;
    }
}
