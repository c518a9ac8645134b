/*
 * Handles a record as a RestoreRecord. It snapshots the playback context's viewport, brush and pen
 * as copies, and shares its text state and rendering mode. It lets the subclass draw through
 * drawContent, then clears the snapshot's owner and saves the snapshot at the record's stack
 * index.
 */
package com.aspose.slides.internal.drawhandler;

import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.emfplus.RestoreRecord;
import com.aspose.slides.internal.playback.ContentState;
import com.aspose.slides.internal.playback.PlaybackContext;
import com.aspose.slides.internal.playback.RecordHandler;

public abstract class AbstractDrawHandler extends RecordHandler {
	@Override
	protected void handleRecord(RecordBase record, PlaybackContext recordState) {
		// Any other record type fails this cast with ClassCastException before anything is drawn.
		RestoreRecord restoreRecord = (RestoreRecord) record;

		ContentState contentState = new ContentState();
		contentState.setViewport(recordState.getViewport().copy());
		contentState.setBrush(recordState.getBrush().copy());
		contentState.setPen(recordState.getPen().copy());
		contentState.setTextState(recordState.getTextState());
		contentState.setRenderingMode(recordState.getRenderingMode());

		drawContent(restoreRecord, contentState, recordState);

		// The owner is cleared only after drawContent returns, so subclasses still see it while
		// drawing.
		contentState.setOwner(null);
		recordState.saveContentState((int) restoreRecord.getStackIndex(), contentState);
	}

	protected abstract void drawContent(RestoreRecord record, ContentState contentState, PlaybackContext recordState);
}
