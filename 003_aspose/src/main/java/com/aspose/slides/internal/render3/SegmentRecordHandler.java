/*
 * Builds a polyline from the current position through a record's points. It either appends the
 * polyline to the path being recorded or passes it to the subclass's handleArray, then moves the
 * position it started from to the final point. needsProcessing is true only when no path is being
 * recorded.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.records.SegmentRecord;
import com.aspose.slides.internal.render2.DrawingRecordHandler;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class SegmentRecordHandler extends DrawingRecordHandler {
	protected SegmentRecordHandler(PartContext context) {
		super(context);
	}

	@Override
	public boolean needsProcessing(EmfRecord record, GraphicsContext context) {
		return context.isInPath() ? false : true;
	}

	@Override
	public void applyRecord(EmfRecord record, GraphicsContext context) {
		SegmentRecord poly = (SegmentRecord) record;
		// The count is read unsigned and capped by the points present, and index 0 is reserved for
		// the start point. Unlike PathRecordHandler, there is no early return on zero: a count of
		// 0 yields a single-point array, which is still added or handled, and the position is set
		// back to its own value.
		int count = (int) Math.min(poly.getCount() & 0xffffffffL, poly.getPoints().length);
		Point[] pts = (Point[]) ArrayBase.unwrap(ArrayBase.<Point>createArray(ValueConverter.getTypeInfo(Point.class),
				count + 1));
		// the first point is the current position
		((context.isInPath()) ? context.getPathPosition() : context.getCurrentPosition()).copyTo(pts[0]);
		for (int i = 0; i < count; i++) {
			poly.getPoints()[i].getValue().copyTo(pts[i + 1]);
		}
		if (context.isInPath()) {
			context.getCurrentPath().addLines((pts));
			context.setPathPosition(pts[pts.length - 1].copy());
		} else {
			if (context.getSurface() != null) {
				handleArray((pts), context);
			}
			context.setCurrentPosition(pts[pts.length - 1].copy());
		}
	}

	protected abstract void handleArray(Point[] points, GraphicsContext context);
}
