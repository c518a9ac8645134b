/*
 * Builds a group shape's frame from a shape-properties record. The four-argument calculate reads
 * an EMU anchor, flip flags and an optional rotation, and swaps width and height for near-vertical
 * turns. It returns points plus a FlipState through one-element arrays. The group overload copies
 * those out and hands them to initFrame, with a child offset and a second point taken from the
 * alignment record, or zeros when there is no record.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.RecordType61449;
import com.aspose.slides.internal.encryption.IBounds;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.ShapeProperties;

/**
 * Calculates the shape frame.
 * 
 */
class BoundsCalculator {
	/**
	 * Applies the transform read from the record to the group shape.
	 * 
	 */
	static void calculate(GroupShape shape, ShapeProperties layout) {
		PointD offset = new PointD();
		PointD extent = new PointD();
		FlipState flip = new FlipState();

		// Single-element arrays serve as out-parameters. calculate replaces the elements, so
		// the results are copied back into the locals.
		final PointD[] offsetRef = {offset};
		final PointD[] extentRef = {extent};
		final FlipState[] flipRef = {flip};
		calculate(layout, offsetRef, extentRef, flipRef);
		offsetRef[0].copyTo(offset);
		extentRef[0].copyTo(extent);
		flipRef[0].copyTo(flip);
		RecordType61449 alignment = layout.getAlignment();

		PointD pixelsPerInch = new PointD();

		if (alignment != null) {
			double dpix = alignment.getTop() / 12700.0;
			double dpiy = alignment.getRight() / 12700.0;
			double pixelsPerInchY = alignment.getBottom() / 12700.0;
			double pixelsPerInchX = alignment.getLeft() / 12700.0;
			// Left and top form the child offset, and right and bottom form the fourth initFrame
			// argument.
			shape.setChildOffset(new PointD(pixelsPerInchX, dpix));
			pixelsPerInch = new PointD(dpiy, pixelsPerInchY);
		} else {
			shape.setChildOffset(PointD.Zero.copy());
			PointD.Zero.copyTo(pixelsPerInch);
		}

		shape.initFrame(offset.copy(), extent.copy(), flip.copy(), pixelsPerInch.copy());
	}

	/**
	 * Reads offset, extent, rotation and flips from the record.
	 * 
	 */
	static void calculate(ShapeProperties layout, PointD[] offset, PointD[] extent, FlipState[] flip) {
		int top = 0;
		int left = 0;
		int bottom = 0;
		int right = 0;

		int flipH = -1;
		int flipV = -1;

		float rotation = 0;

		IBounds bounds = layout.getChildAnchor();
		if (bounds != null) {
			left = bounds.getLeft();
			top = bounds.getTop();
			right = bounds.getWidth();
			bottom = bounds.getHeight();
		} else {
			IBounds childBounds = layout.getClientAnchor();

			// Without a child anchor, client units are scaled by 3175 and then halved, rounding
			// up. For example, left 3 gives 9525, and (9525 + 1) >> 1 = 4763, since the addition
			// happens before the shift.
			int childLeft = childBounds.getLeft() * 3175;
			int childTop = childBounds.getTop() * 3175;
			int childRight = childBounds.getWidth() * 3175;
			int childBottom = childBounds.getHeight() * 3175;

			// Scaled values are halved, rounding odd values.
			left = childLeft + (childLeft & 1) >> 1;
			top = childTop + (childTop & 1) >> 1;
			// Width and height round up only when the matching left or top was even, which keeps
			// the far edge exact. For example, left 9525 and width 3175 give 4763 + 1587 = 6350,
			// the same as 4762.5 + 1587.5.
			right = childRight + ((childLeft ^ 1) & childRight & 1) >> 1;
			bottom = childBottom + ((childTop ^ 1) & childBottom & 1) >> 1;
		}

		if (layout.getShapeFlags() != null) {
			flipH = (layout.getShapeFlags().isFlipH()) ? 1 : 0;
			flipV = (layout.getShapeFlags().isFlipV()) ? 1 : 0;
		}

		if (layout.getTextProperties() != null) {
			PatternRef patternRef = ValueConverter.castTo(layout.getTextProperties().getProperties()
					.get(4), PatternRef.class);
			if (patternRef != null) {
				// The angle is the top 16 bits of the value. When bit 15 is set, it is read as
				// negative and rebased on 360, so 65446 becomes 360 - 90 = 270.
				long angle = (patternRef.getValue() & 0xffffffffL) >>> 16 & 0xffffffffL;
				if ((angle & 0x8000L & 0xffffffffL) != 0) {
					angle = 360
							- ((65535 - (angle & 0xffffffffL) & 0xffffffffL) + 1 & 0xffffffffL) & 0xffffffffL;
				}

				rotation = (float)(int)angle % 360;
				if (rotation < 0) {
					rotation += 360;
				}

				// The box turns around its centre. Width 100 and height 40 shift left by 30 and
				// top by -30, then the XOR swap gives width 40 and height 100.
				if (rotation >= 45 && rotation < 135 || rotation >= 225 && rotation < 315) {
					// rotation = 90 or rotation = 270.
					left += ((right + (right & 1) >> 1) - (bottom + (bottom & 1) >> 1));
					top += ((bottom + (bottom & 1) >> 1) - (right + (right & 1) >> 1));
					right = right ^ bottom;
					bottom = bottom ^ right;
					right = right ^ bottom;
				}
				// A single flip reverses the direction of rotation. Without flag data both values
				// stay -1, which counts as equal.
				if (flipH != flipV) {
					rotation = -rotation;
				}
				if (rotation < 0) {
					rotation += 360;
				}
			}
		}

		flip[0] = new FlipState();
		flip[0].rotation = rotation;
		flip[0].flipH = flipH == 1;
		flip[0].flipV = flipV == 1;

		// Converts EMU to points; right and bottom hold the anchor's width and height, the extent.
		offset[0] = new PointD(left / 12700.0, top / 12700.0);
		extent[0] = new PointD(right / 12700.0, bottom / 12700.0);
	}
}
