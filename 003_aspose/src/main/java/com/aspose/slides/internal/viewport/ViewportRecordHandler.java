/*
 * Applies a viewport record to the context. It sets the viewport bounds from the viewport extent,
 * captures the device's transform as the base transform, derives scale factors, and stores both
 * origins.
 */
package com.aspose.slides.internal.viewport;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.fontinfo.ViewportData;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.records.ViewportRecord;
import com.aspose.slides.internal.render2.RecordHandler;

public class ViewportRecordHandler extends RecordHandler {
	@Override
	protected void applyRecord(EmfRecord abstractRecord, GraphicsContext context) {
		ViewportRecord operation = (ViewportRecord) abstractRecord;
		ViewportData dataViewport = operation.getViewportData();
		// The bounds always start at 0,0, since the viewport origin is stored separately below.
		context.setViewportBounds(new Rectangle2(0, 0, (int) dataViewport.getViewport().getWidth(),
				(int) dataViewport.getViewport().getHeight()));
		context.setBaseTransform(context.getDevice().getTransform());
		// The scale is the viewport extent over the window extent, both read unsigned; for
		// example, a viewport width of 200 over a window width of 100 gives 2.0. A window extent
		// of zero gives an infinite or NaN scale under float division.
		context.setScaleX(
				(float) (dataViewport.getViewport().getWidth() & 0xffffffffL) / (dataViewport.getWindow().getWidth() & 0xffffffffL));
		context.setScaleY((float) (dataViewport.getViewport().getHeight() & 0xffffffffL)
				/ (dataViewport.getWindow().getHeight() & 0xffffffffL));
		context.setViewportOrigin(dataViewport.getViewport().getOrigin().toPointF());
		context.setWindowOrigin(dataViewport.getWindow().getOrigin().toPointF());
	}
}
