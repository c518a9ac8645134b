/*
 * Copies a record's floating-point points, up to its declared count, into a line sequence. The
 * sequence is appended to the recorded path or passed to the subclass's handleArray. Unlike the
 * position-based handlers, it neither prepends nor updates any current position.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.records.DoubleArrayRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.render2.DrawingRecordHandler;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class DoubleArrayRecordHandler extends DrawingRecordHandler {
	protected DoubleArrayRecordHandler(PartContext context) {
		super(context);
	}

	@Override
	public boolean needsProcessing(EmfRecord abstractRecord, GraphicsContext context) {
		return context.isInPath() ? false : true;
	}

	@Override
	public void applyRecord(EmfRecord record, GraphicsContext context) {
		DoubleArrayRecord poly = (DoubleArrayRecord) record;
		// The declared count is read unsigned and capped by the number of points present; for
		// example, a declared count of 10 with 4 points gives 4. A count of 0 gives an empty
		// array, which is still passed on.
		int count = (int) Math.min(poly.getCount() & 0xffffffffL, poly.getPoints().length);
		PointF[] pts = (PointF[]) ArrayBase
				.unwrap(ArrayBase.<PointF>createArray(ValueConverter.getTypeInfo(PointF.class), count));
		for (int i = 0; i < pts.length; i++) {
			poly.getPoints()[i].getValue().copyTo(pts[i]);
		}
		if (context.isInPath()) {
			context.getCurrentPath().addLines((pts));
		} else if (context.getSurface() != null) {
			handleArray((pts), context);
		}
	}

	protected abstract void handleArray(PointF[] points, GraphicsContext context);
}
