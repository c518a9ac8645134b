package com.aspose.slides.internal.layout2;

import com.aspose.slides.internal.boxes.InlineBoxInfo;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontFamily;
import com.aspose.slides.internal.fonts.FontMetrics;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.OutputWriter;
import com.aspose.slides.internal.layout.SegmentStyler;
import com.aspose.slides.internal.rendering.TextSegment;
import com.aspose.slides.internal.segments.CharSegment;
import com.aspose.slides.internal.sequence.Cursor;

/**
 Class that can be used to make custom breakers.
*/
public abstract class AbstractBreaker extends LayoutBase
{
	/**
	 * sourceNode is the same object passed as info, kept with its specific type.
	 */
	protected InlineBoxInfo sourceNode;
	protected FontMetrics lineState;
	protected boolean complete = false;

	/** 
	 Initializes new instance.
	 
	 @param info Particular layout operation parameters.
	*/
	public AbstractBreaker(InlineBoxInfo info)
	{
		super(info);
		sourceNode = info;
	}

	/** 
	 Initializes internal fields and makes line state.
	*/
	@Override
	public void initialize()
	{
		FontFamily family = sourceNode.getFontInfo().getFamily();
		FontFace[] faces = sourceNode.getFontSelector().getFaces(family);
		// Only the first face is used, so an empty face array throws here. The size is resolved
		// against this breaker.
		lineState = family.createMetrics(faces[0], sourceNode.getFontSelector().size.resolve(this), faces[0].getSize());
		setFrame(sourceNode.getFrame());
	}

	/** 
	 Constructs unique line segment.
	 
	 @param writer Current layout context objects.
	 @return Line segment.
	*/
	@Override
	protected LineSegment resolveStyle(OutputWriter writer)
	{
		// The line height is resolved from the line spec on every call, so each call returns a new
		// segment.
		return new LineSegment(lineState, sourceNode.getLineSpec().resolve(this).getPosition().resolve(this), sourceNode.getTabStops(),sourceNode.getIndent(),sourceNode.getTopPosition(),sourceNode.getAlignment(), writer.getLayoutMode());
	}

	/** 
	 Renders items and, unless the breaker is complete, registers its text segment.
	*/
	@Override
	public void render(Cursor<LayoutNode> items, OutputWriter context)
	{
		super.render(items, context);
		// The text is registered only while complete is false. current must then be a TextSegment,
		// or the cast fails.
		if (!complete)
		{
			getRenderer().registerText(sourceNode.getText(), (TextSegment) current);
		}
	}

	/** 
	 Fills specified char segment with properties
	 that have been set.
	 
	 @param item Segment to fill.
	*/
	protected final void writeBreakFlags(CharSegment item)
	{
		SegmentStyler.applyStyle(item, sourceNode.getStyle());
		// The height is ascent minus descent, and the baseline sits at the ascent.
		item.setHeight(lineState.getAscent() - lineState.getDescent());
		item.setBaseline(lineState.getAscent());
		SegmentStyler.applyFont(item, lineState);

		item.setFlag(7, sourceNode.getDecoration().isUnderline());
		SegmentStyler.applyBackground(item, sourceNode.getBackground());
		SegmentStyler.applyForeground(item, sourceNode.getForeground());
	}

	protected final int measureText(String text)
	{
		// Widths are summed per char with no pairing. Surrogate halves count separately, and an
		// empty string gives 0.
		int width = 0;
		for (int i = 0; i < text.length(); i++)
		{
			width += lineState.getCharWidth(text.charAt(i));
		}
		return width;
	}

	/** 
	 Gets the flag of the box being formatted by this breaker.
	 
	 @return Breaker flag of the source box.
	*/
	protected final int getBreakerFlag()
	{
		return sourceNode.getBreakerFlag();
	}
}
