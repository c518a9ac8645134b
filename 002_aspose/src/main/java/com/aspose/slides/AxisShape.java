/*
 * Models a chart element attached to an axis. Its position and size live in an AxisLayoutState,
 * its text styling in a TextFormatManager, and it can carry its own override text frame. The
 * owning chart is found lazily by searching upward from the axis and then cached; slide and
 * presentation are read through that chart. All layout getters and setters go to the same layout
 * state, so each read reflects the last write.
 */
package com.aspose.slides;

class AxisShape implements  ILayoutable, IOverridableText, ISlideComponent, ParentComponent
{
	private Axis axis;
	private Chart chart;
	private  AxisLayoutState labelFormat;
	private  TextFormatManager textFormatHolder;
	private TextFrame textFrame;
	private  IFormat format;
	private boolean textOverridden;
	
	AxisShape(Axis axis)
	{
		this.axis = axis;
		// axis must already be assigned at this point, because getChart() searches upward from it
		// to build the layout state.
		this.labelFormat = new AxisLayoutState(getChart());
		this.textFormatHolder = new TextFormatManager(this);
		this.format = new Format(this);
	}

	AxisLayoutState getLabelFormat()
	{
		return labelFormat;
	}

	@Override
	public ParentComponent getParent_Immediate()
	{
		return axis;
	}

	@Override
	public IChart getChart()
	{
		if (chart == null)
		{
			// The lookup fills a one-element array as an out parameter. While nothing is found the
			// field stays null, and the search runs again on the next call.
			Chart[] tempVar = new Chart[]{this.chart};
			ComponentLookup.<Chart>findChart(axis, tempVar);
			this.chart = tempVar[0];
		}

		return chart;
	}

	@Override
	public IBaseSlide getSlide()
	{
		// Yields null whenever no chart could be found above the axis.
		return getChart() != null ? getChart().getSlide() : null;
	}

	@Override
	public IPresentation getPresentation()
	{
		return getChart() != null ? getChart().getPresentation() : null;
	}

	@Override
	public float getX()
	{
		return getLabelFormat().getX();
	}

	public void setX(float value)
	{
		getLabelFormat().setX(value);
	}

	@Override
	public float getY()
	{
		return getLabelFormat().getY();
	}

	public void setY(float value)
	{
		getLabelFormat().setY(value);
	}

	@Override
	public float getWidth()
	{
		return getLabelFormat().getWidth();
	}

	public void setWidth(float value)
	{
		getLabelFormat().setWidth(value);
	}

	@Override
	public float getHeight()
	{
		return getLabelFormat().getHeight();
	}

	public void setHeight(float value)
	{
		getLabelFormat().setHeight(value);
	}

	public float getRight()
	{
		return getLabelFormat().getRight();
	}

	public float getBottom()
	{
		return getLabelFormat().getBottom();
	}

	@Override
	public ITextFrame addTextFrameForOverriding(String text)
	{
		// The frame is created on first use and reused afterwards, so later calls only replace its
		// paragraph text. This method does not set the textOverridden flag.
		if (textFrame == null)
		{
			textFrame = new TextFrame(this);
		}

		textFrame.getParagraphs().setText(text);
		return textFrame;
	}

	@Override
	public ITextFrame getTextFrameForOverriding()
	{
		return textFrame;
	}

	@Override
	public IChartTextFormat getTextFormat()
	{
		return textFormatHolder.getTextFormat();
	}

	TextFormatManager getTextFormatInternal()
	{
		return textFormatHolder;
	}

	IFormat getFormat()
	{
		return format;
	}

	boolean isTextOverridden()
	{
		return textOverridden;
	}

	void setTextOverridden(boolean value)
	{
		this.textOverridden = value;
	}

	/**
	 * The units label is shown only while the axis has a display unit (0 means none).
	 */
	boolean isEnabled()
	{
		return axis.getDisplayUnit() != 0;
	}

	Axis getAxis()
	{
		return axis;
	}
}
