package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;

class LineFormatAdapter extends LabelLayout {
	private TrendlineView owner;

	public LineFormatAdapter(TrendlineView owner)
	{
		this.owner = owner;
	}

	@Override
    protected LineFormat getLineFormat()
	{
		// The format is read fresh from the owner on every call, never cached.
		return (LineFormat)owner.getTrendline().getFormat().getLine();
	}

	@Override
    protected boolean isVisibleInHierarchy()
	{
		return false;
	}

	@Override
    public int getMarkerSize()
	{
		// Compound lines are drawn as two line styles.
		return (isCompound()) ? 2 : 1;
	}

	@Override
    protected void drawContent(PathData data)
	{
		// Auto update is switched off while the line renders and switched back on afterwards; if
		// rendering throws, it stays off.
		owner.setVisible(false);

		applyLineFormat((LineFormat)owner.getTrendline().getFormat().getLine(), owner.getOwner().getChartGroup(), owner.getFormat(), getInnerHeight());

		owner.setVisible(true);
	}

	/**
	 * A compound line (any line style other than single, 0, or not set, -1) is drawn as two line
	 * styles.
	 */
	private boolean isCompound()
	{
		return getLineFormat().getStyle() > 0;
	}
}
