/*
 * Applies a clip-combining record: when the context holds a path, it turns that path into a region
 * under a combined transform and merges that region into the context's clip according to the
 * record's region mode. The instance method apply only delegates to the static applyOperation, so
 * callers can use either.
 */
package com.aspose.slides.internal.clip;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.blend.TemplateOperation;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.DocumentPasswordInfo;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.records.AxisFormatter;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.util.StateHelper;

public class StateOperationRecord extends TemplateOperation {
	@Override
	protected void apply(EmfRecord abstractRecord, GraphicsContext context) {
		applyOperation(abstractRecord, context);
	}

	/**
	 * The record must be an AxisFormatter, or the cast throws ClassCastException. When the context
	 * has no current path, nothing changes.
	 */
	public static void applyOperation(EmfRecord abstractRecord, GraphicsContext context) {
		AxisFormatter operation = (AxisFormatter) abstractRecord;
		if (context.getPath() != null) {
			Matrix matrix = context.getFillPath();
			// The matrix from getFillPath is multiplied by the result of createCurrentPen before
			// the region is built, so the path is converted under both.
			matrix.multiply(context.createCurrentPen());
			Region staticData = StateHelper.createStatic(context.getPath(), matrix);
			// combine the region built from the path with the current clip according to the record's mode
			switch ((int) operation.getRegionMode()) {
			// Mode 1 rebuilds the clip through StateHelper.assignOrFallback from a region of the
			// context bounds, the current clip and the new region. Modes 2 to 4 edit the existing
			// clip object in place, and mode 5 replaces it outright. Any other mode leaves the
			// clip unchanged.
			case 1:
				context.setClip(StateHelper.assignOrFallback(DocumentPasswordInfo.fromBounds(context.getBounds()),
					context.getClip(), staticData));
				break;
			case 2:
				context.getClip().union(staticData);
				break;
			case 3:
				context.getClip().xor(staticData);
				break;
			case 4:
				context.getClip().exclude(staticData);
				break;
			case 5:
				context.setClip(staticData);
				break;
			}
		}
	}
}
