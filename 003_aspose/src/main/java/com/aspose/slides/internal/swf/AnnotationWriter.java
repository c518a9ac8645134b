/*
 * Writes one text path as a tagged block that ends with tag 83: a draw mode, rounded bounds, fill
 * and line styles, then the flattened point data. A path whose bounds leave the signed 16-bit
 * range is skipped and writes nothing.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.util.BinaryUtils;

public class AnnotationWriter extends WriterBase
{
	public AnnotationWriter(OutputStream2 output)
	{
		super(output);
	}

	public final void writeAnnotation(TextPath path, short drawMode)
	{
		RectangleF bounds = PathBounds.computeBounds(path).copy();

		// Coordinates must fit into a signed 16-bit range.
		if (bounds.getLeft() < -32768 || bounds.getLeft() > 32767 ||
			bounds.getTop() < -32768 || bounds.getTop() > 32767 ||
			bounds.getRight() < -32768 || bounds.getRight() > 32767 ||
			bounds.getBottom() < -32768 || bounds.getBottom() > 32767
		)
		{
			return;
		}

		BlockWriter writer = new BlockWriter(getDocument());
		writer.beginBlock();

		getWriter().writeShort(drawMode);
		// The rounded bounds are written twice. Each writeRectangle ends with a flush, so the next
		// bits start on a byte boundary.
		getWriter().writeRectangle(BinaryUtils.toRoundedInt(bounds.getLeft()), BinaryUtils.toRoundedInt(bounds.getRight()), BinaryUtils.toRoundedInt(bounds.getTop()), BinaryUtils.toRoundedInt(bounds.getBottom()));
		getWriter().writeRectangle(BinaryUtils.toRoundedInt(bounds.getLeft()), BinaryUtils.toRoundedInt(bounds.getRight()), BinaryUtils.toRoundedInt(bounds.getTop()), BinaryUtils.toRoundedInt(bounds.getBottom()));

		// These 8 zero bits fill exactly one byte, which is emitted when the eighth bit arrives.
		getWriter().writeBits(0, 5, false);
		getWriter().writeBits(0, 1, false);
		getWriter().writeBits(0, 1, false);
		getWriter().writeBits(0, 1, false);

		// A solid brush in the default fill colour is used when there is no font face or FillRules
		// finds no explicit fill. A missing pen falls back to the default line colour at width 1.
		Brush fill = path.getFontFace() != null && FillRules.hasExplicitFill(path) ? path.getFontFace() : new SolidBrush(CaseOption.DEFAULT_FILL);

		BrushWriter brushWriter = new BrushWriter(getDocument());
		brushWriter.writeFill(fill);

		Pen line = path.getFont() != null ? path.getFont() : new Pen(CaseOption.DEFAULT_LINE, 1);

		HintWriter hintWriter = new HintWriter(getDocument());
		hintWriter.writeHints(line);

		// Two 4-bit values of 1 make one whole byte.
		getWriter().writeBits(1, 4, false);
		getWriter().writeBits(1, 4, false);

		PointStream pointStream = new PointStream(getDocument());
		pointStream.open();
		pointStream.begin();

		PathFlattener pathFlattener = new PathFlattener(getDocument());
		pathFlattener.addPoint(path);

		pointStream.close();
		writer.endBlock(83);
	}
}
