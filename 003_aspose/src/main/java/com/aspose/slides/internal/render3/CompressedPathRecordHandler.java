/*
 * Rebuilds a set of polygons from a record's per-polygon point counts and its flat point list. It
 * then appends the result to the path being recorded or passes it to the subclass's handlePath for
 * drawing. needsProcessing reports true only while no path is being recorded.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.records.CompressedPathRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.render2.DrawingRecordHandler;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class CompressedPathRecordHandler extends DrawingRecordHandler {
	protected CompressedPathRecordHandler(PartContext context) {
		super(context);
	}

	@Override
	public boolean needsProcessing(EmfRecord record, GraphicsContext context) {
		return context.isInPath() ? false : true;
	}

	@Override
	public void applyRecord(EmfRecord record, GraphicsContext context) {
		CompressedPathRecord path = (CompressedPathRecord) record;
		// lastIndex marks where the next polygon's points begin in the flat point array.
		int lastIndex = 0;
		PathData lPath = new PathData();
		// Counts are read as unsigned 32-bit values and capped by the arrays actually present, so
		// a declared count never drives an index past the data. Example: point counts {3, 5} over
		// 6 points give polygons of 3 and min(5, 3) = 3 points, and any further polygon would get
		// 0.
		long polygonCount = Math.min(path.getPolygonCount() & 0xffffffffL, path.getPointCounts().length);
		for (int ii = 0; ii < polygonCount; ii++) {
			int lCount = (int) Math.min(path.getPointCounts()[ii] & 0xffffffffL, path.getPoints().length - lastIndex);
			PointF[] lPoints = (PointF[]) ArrayBase
					.unwrap(ArrayBase.<PointF>createArray(ValueConverter.getTypeInfo(PointF.class), lCount));
			for (int iArray = 0; iArray < lCount; iArray++) {
				path.getPoints()[lastIndex + iArray].getValue().copyTo(lPoints[iArray]);
			}
			lPath.addPolygon((lPoints));
			lastIndex = lastIndex + lCount;
		}
		if (context.isInPath()) {
			context.getCurrentPath().addPath(lPath, false);
		} else if (context.getSurface() != null) {
			handlePath(lPath, context);
		}
	}

	protected abstract void handlePath(PathData path, GraphicsContext context);
}
