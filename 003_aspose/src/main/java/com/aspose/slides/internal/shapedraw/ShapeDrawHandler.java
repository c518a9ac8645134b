/*
 * Opens a Graphics container for an image record and stores it in the content state that the base
 * handler saves afterwards. It passes the destination and source bounds as integer rectangles,
 * together with the record's page unit.
 */
package com.aspose.slides.internal.shapedraw;

import com.aspose.slides.internal.drawhandler.BaseShapeDrawHandler;
import com.aspose.slides.internal.emfplus.DrawImageRecord;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.playback.ContentState;
import com.aspose.slides.internal.playback.PlaybackContext;

public class ShapeDrawHandler extends BaseShapeDrawHandler {
	@Override
	protected void drawContent(DrawImageRecord record, ContentState contentState, PlaybackContext recordState) {
		// The cast requires the context's graphics to be this Graphics type; any other type throws
		// ClassCastException.
		Graphics g = (Graphics) recordState.getGraphics();
		// a page unit of 0 is treated as unit 2
		contentState.setContainer(g.beginContainer(record.getDestRect().getBounds().toRectangle(), record.getSrcRect().getBounds().toRectangle(), record.getPageUnit() == 0 ? 2 : record.getPageUnit()));
	}
}
