package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry3.Brush;

/**
 * Writes the fill style array of a shape that has a single fill: the count 1, then the fill
 * style record of the brush.
 */
public class BrushWriter extends WriterBase
{
	public BrushWriter(OutputStream2 document)
	{
		super(document);
	}

	public final void writeFill(Brush brush)
	{
		getWriter().writeByte(1);
		new HintDetailWriter(getDocument()).write(brush);
	}
}
