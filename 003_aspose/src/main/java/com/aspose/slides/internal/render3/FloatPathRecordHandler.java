/*
 * Converts a record's points and per-point type bytes into a PathData, then appends it to the path
 * being recorded or hands it to the subclass's handlePath. needsProcessing reports true only while
 * no path is being recorded.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.records.FloatPathRecord;
import com.aspose.slides.internal.render2.DrawingRecordHandler;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class FloatPathRecordHandler extends DrawingRecordHandler {
	protected FloatPathRecordHandler(PartContext context) {
		super(context);
	}

	@Override
	public boolean needsProcessing(EmfRecord record, GraphicsContext context) {
		return context.isInPath() ? false : true;
	}

	@Override
	public void applyRecord(EmfRecord record, GraphicsContext context) {
		FloatPathRecord path = (FloatPathRecord) record;
		int count = (int) Math.min(path.getCount() & 0xffffffffL, path.getPoints().length);
		// The points are capped by the declared count, and the types below are capped the same way.
		Point[] points = (Point[]) ArrayBase.unwrap(ArrayBase.<Point>createArray(ValueConverter.getTypeInfo(Point.class),
				count));
		for (int i = 0; i < points.length; i++) {
			path.getPoints()[i].getValue().copyTo(points[i]);
		}
		// translate the record's point types into path point types
		byte[] fastTypes = new byte[Math.min(count, path.getTypes().length)];
		for (int i = 0; i < fastTypes.length; i++) {
			byte type = (byte) 0;
			byte orig = path.getTypes()[i];
			// If both 0x2 and 0x4 are set, the type is 0. Otherwise 0x2 gives 1, and 0x4 gives 3
			// only if 0x2 is clear; 0x1 then adds 0x80. Examples: 0x6 gives 0x00, 0x3 gives 0x81,
			// 0x5 gives 0x83, 0x1 alone gives 0x80, and 0 gives 0.
			if ((orig & 0x6) == 0x6) {
				type = (byte) 0;
			} else {
				if ((orig & 0x2) == 0x2) {
					type = (byte) ((type & 0xff) | 1);
				} else if ((orig & 0x4) == 0x4) {
					type = (byte) ((type & 0xff) | 3);
				}
				if ((orig & 0x1) == 0x1) {
					type = (byte) ((type & 0xff) | 0x80);
				}
			}
			fastTypes[i] = type;
		}
		// The copied points and converted types are paired into one PathData. Outside recording
		// and without a surface, it is built but not drawn.
		PathData lPath = new PathData(points, (fastTypes));
		if (context.isInPath()) {
			context.getCurrentPath().addPath(lPath, false);
		} else if (context.getSurface() != null) {
			handlePath(lPath, context);
		}
	}

	protected abstract void handlePath(PathData path, GraphicsContext context);
}
