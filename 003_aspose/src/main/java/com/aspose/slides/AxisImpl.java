/*
 * Adapts a chart axis to the layout, text-override and slide-component interfaces. The wrapped
 * axis is the immediate parent. The owning chart is found by walking up from that axis and is
 * cached once found, and the slide and presentation both come from that chart. Every position and
 * size call forwards to one AxisLayoutState, while the override text frame and the chart text
 * format are each created on first request.
 */
package com.aspose.slides;

class AxisImpl extends DomObject<Axis> implements ILayoutable, IOverridableText, ISlideComponent
{
	private Chart chart;
	
	/**
	 * Field initializers run after the superclass constructor, so the wrapped axis is already set
	 * and getChart can search upward from it while this state is built.
	 */
	private final AxisLayoutState layoutHolder = new AxisLayoutState(getChart());
	
	private TextFrame textFrame;
	
	private IFormat format = new Format(this);
	
	private boolean textOverridden;
	
	private ChartTextFormat textFormat;
	
	AxisImpl(final Axis thisAxis)
	{
		super(thisAxis);
	}
	
	final AxisLayoutState getLayoutHolder()
	{
		return layoutHolder;
	}
	
	@Override
	public final IChart getChart()
	{
		// A failed search leaves chart null, so the search is retried on every later call until a
		// chart is found.
		if (chart == null)
		{
			// The ancestor lookup hands its result back through this one-element array, read out
			// on the next line.
			Chart[] charts = new Chart[] { chart};
			ComponentLookup.findAncestor(Chart.class, parentImmediate, charts);
			chart = charts[0];
		}
		return chart;
	}
	
	@Override
	public final IBaseSlide getSlide()
	{
		// Null when no chart ancestor was found.
		return getChart() != null ? getChart().getSlide() : null;
	}
	
	@Override
	public final IPresentation getPresentation()
	{
		return getChart() != null ? getChart().getPresentation() : null;
	}
	
	@Override
	public final float getX()
	{
		return getLayoutHolder().getX();
	}
	
	@Override
	public final void setX(float value)
	{
		getLayoutHolder().setX(value);
	}
	
	@Override
	public final float getY()
	{
		return getLayoutHolder().getY();
	}
	
	@Override
	public final void setY(float value)
	{
		getLayoutHolder().setY(value);
	}
	
	@Override
	public final float getWidth()
	{
		return getLayoutHolder().getWidth();
	}
	
	@Override
	public final void setWidth(float value)
	{
		getLayoutHolder().setWidth(value);
	}
	
	@Override
	public final float getHeight()
	{
		return getLayoutHolder().getHeight();
	}
	
	@Override
	public final void setHeight(float value)
	{
		getLayoutHolder().setHeight(value);
	}
	
	@Override
	public final float getRight()
	{
		return getLayoutHolder().getRight();
	}
	
	@Override
	public final float getBottom()
	{
		return getLayoutHolder().getBottom();
	}
	
	/**
	 * Each call sets the text of one shared text frame, created on first use.
	 */
	@Override
	public final ITextFrame addTextFrameForOverriding(String text)
	{
		if (textFrame == null)
		{
			textFrame = new TextFrame(this);
		}
		
		textFrame.getParagraphs().setText(text);
		return textFrame;
	}
	
	@Override
	public final ITextFrame getTextFrameForOverriding()
	{
		// Null until addTextFrameForOverriding has been called at least once.
		return textFrame;
	}
	
	@Override
	public final IChartTextFormat getTextFormat()
	{
		if (textFormat == null)
		{
			textFormat = new ChartTextFormat(this);
		}
		return textFormat;
	}
	
	final IFormat getFormat()
	{
		return format;
	}
	
	final boolean isTextOverridden()
	{
		return textOverridden;
	}
	
	final void setTextOverridden(boolean value)
	{
		textOverridden = value;
	}
	
	final Axis getAxis()
	{
		return parentImmediate;
	}
}
