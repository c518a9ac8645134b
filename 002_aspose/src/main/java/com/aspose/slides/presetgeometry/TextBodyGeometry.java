/*
 * Turns a prepared text layout into one segmented path per character, each paired with that
 * character's box, and reports the shape's size as its layout result. The constructor checks the
 * layout, then buildPaths walks its paragraphs while using up the line contexts and the char
 * bounds arrays in step. getPaths and getPathBounds return array copies of the two lists, which
 * stay index-aligned.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

class TextBodyGeometry extends LayoutBase
{
	private final ShapeContext shape;
	private final TextLayout2 definition;
	private final PathContext context;
	private List<LineSegment2> paths;

	/**
	 Gets the paths.

	 @return The paths.
	 */
	public LineSegment2[] getPaths()
	{
		return paths.toArray(new LineSegment2[0]);
	}

	private List<LineSpan> pathBounds;

	/**
	 Gets the path bounds.

	 @return The path bounds.
	 */
	public LineSpan[] getPathBounds()
	{
		return pathBounds.toArray(new LineSpan[0]);
	}

	/**
	 Initializes a new instance of the <see cref="TextBodyGeometry"/> class.

	 @param definition Design. Contains text styles and paragraphs.
	 @param shapeInfo The shape whose extent frames the text.
	 @param pathContext The path context.
	 */
	public TextBodyGeometry(TextLayout2 definition, ShapeContext shapeInfo, PathContext pathContext)
	{
		// buildPaths indexes both arrays, so a layout missing either one fails here with
		// ArgumentException before any field is set.
		if (definition.getCharBounds() == null || definition.getLines() == null)
		{
			throw new com.aspose.slides.runtime.system.ArgumentException("TextBody must contain predefined paths and coordinates");
		}

		this.definition = definition;
		shape = shapeInfo;
		context = pathContext;
		paths = new List<LineSegment2>();
		pathBounds = new List<LineSpan>();
		buildPaths();
	}

	/**
	 * Returns the union of the boxes, starting from opposite extreme sentinels so that the first
	 * box sets every edge; an empty array gives a default Rectangle2 with every edge at zero.
	 */
	private Rectangle2 computeBounds(com.aspose.slides.ms.convert.drawing.Bounds[] bds)
	{
		if (bds.length == 0)
		{
			return new Rectangle2();
		}

		double l = Double.MAX_VALUE;
		double r = -Double.MAX_VALUE;
		double t = Double.MAX_VALUE;
		double b = -Double.MAX_VALUE;
		for (com.aspose.slides.ms.convert.drawing.Bounds bounds : bds)
		{
			l = com.aspose.slides.ms.convert.MathHelper.min(l, bounds.getLeft());
			r = com.aspose.slides.ms.convert.MathHelper.max(r, bounds.getRight());
			t = com.aspose.slides.ms.convert.MathHelper.min(t, bounds.getTop());
			b = com.aspose.slides.ms.convert.MathHelper.max(b, bounds.getBottom());
		}

		return new Rectangle2(l, t, r, b);
	}

	/**
	 Builds all text paths as several segmented paths for each character.
	 */
	private void buildPaths()
	{
		com.aspose.slides.ms.convert.drawing.Bounds[] bounds = definition.getCharBounds();
		GraphicsContext[] graphicsContexts = definition.getLines();
		int iLine = 0;


		// scaleDivisor starts at 4; for ShapeGeometry or CustomShape shapes it is capped at twice
		// the larger ratio of shape size to text extent, so a 100 by 50 shape over 200 by 100 of
		// text gives min(4, 2 * 0.5) = 1.
		double scaleDivisor = 4.0;

		if (com.aspose.slides.ms.lang.TypeConverter.isType(definition.getParagraphFormat().getShape(), ShapeGeometry.class)
				|| com.aspose.slides.ms.lang.TypeConverter.isType(definition.getParagraphFormat().getShape(), CustomShape.class))
		{
			Rectangle2 text = computeBounds(bounds).copy();

			scaleDivisor = com.aspose.slides.ms.convert.MathHelper.min(scaleDivisor, 2 * com.aspose.slides.ms.convert.MathHelper.max(shape.getSize().getWidth() / text.getWidth(), shape.getSize().getHeight() / text.getHeight()));
		}

		for (Paragraph par : definition.getParagraphs())
		{
			for (PathElement element : par.getElements())
			{
				PathInstruction command = com.aspose.slides.ms.lang.TypeConverter.castTo(element, PathInstruction.class);
				if (command != null)
				{
					// Makes one pass per character of the instruction's text and takes the next
					// entry of both arrays each time, so the arrays need at least as many entries
					// as there are characters in total or the index runs past their end; elements
					// that are not instructions are skipped and leave iLine unchanged.
					for (int i = 0; i < command.getText().length(); i++)
					{
						GraphicsContext path = graphicsContexts[iLine];
						com.aspose.slides.ms.convert.drawing.Bounds bnd = bounds[iLine].copy();
						// finish runs while the context is enlarged by scaleDivisor, and the
						// reciprocal scale applied after it restores the original size before
						// LineSegmenter segments the path.
						path.scale(scaleDivisor, scaleDivisor, false);
						path.apply();
						path.finish();
						path.scale(1 / scaleDivisor, 1 / scaleDivisor, false);
						path.apply();

						LineSegment2 segment = new LineSegment2(LineSegmenter.segment(path),
								element.getContext().getWidth());
						paths.addItem(segment);
						pathBounds.addItem(new LineSpan(segment, new Rectangle2(bnd.getLeft(), bnd.getTop(), bnd.getRight(), bnd.getBottom())));
						iLine++;
					}
				}
			}
		}
	}

	@Override
	public Extent getResult()
	{
		return shape.getSize();
	}
}
