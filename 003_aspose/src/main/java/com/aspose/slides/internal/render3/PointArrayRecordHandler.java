/*
 * Copies a record's integer points, up to its declared count, into a line sequence that is
 * appended to the recorded path or handed to the subclass's handleArray. No current position is
 * prepended or updated, so the record's own points alone define the lines.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.records.PointArrayRecord;
import com.aspose.slides.internal.render2.DrawingRecordHandler;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class PointArrayRecordHandler extends DrawingRecordHandler {
	protected PointArrayRecordHandler(PartContext context) {
		super(context);
	}

	@Override
	public boolean needsProcessing(EmfRecord record, GraphicsContext context) {
		return context.isInPath() ? false : true;
	}

	@Override
	public void applyRecord(EmfRecord record, GraphicsContext context) {
		PointArrayRecord poly = (PointArrayRecord) record;
		// The declared count is read unsigned and capped by the points present. With count 0, an
		// empty array is still added or passed on. Outside recording and without a surface,
		// nothing happens.
		int count = (int) Math.min(poly.getCount() & 0xffffffffL, poly.getPoints().length);
		Point[] pts = (Point[]) ArrayBase.unwrap(
				ArrayBase.<Point>createArray(ValueConverter.getTypeInfo(Point.class), count));
		for (int i = 0; i < pts.length; i++) {
			poly.getPoints()[i].getValue().copyTo(pts[i]);
		}
		if (context.isInPath()) {
			context.getCurrentPath().addLines((pts));
		} else if (context.getSurface() != null) {
			handleArray((pts), context);
		}
	}

	protected abstract void handleArray(Point[] points, GraphicsContext context);
}
