package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;

class LineFormatAdapter extends LabelLayout {
	private LineFormatOwner owner;

	public LineFormatAdapter(LineFormatOwner owner)
	{
		this.owner = owner;
	}

	@Override
    protected LineFormat getLineFormat()
	{
		// The format is read fresh from the owner on every call, never cached.
		return (LineFormat)owner.getFormattedElement().getFormat().getLine();
	}

	@Override
    protected boolean isAutoFormat()
	{
		return false;
	}

	@Override
    public int getLineStyleCount()
	{
		// Compound lines are drawn as two line styles.
		return (isCompound()) ? 2 : 1;
	}

	@Override
    protected void applyLineFormat(PathData data)
	{
		// Auto update is switched off while the line renders and switched back on afterwards; if
		// rendering throws, it stays off.
		owner.setAutoUpdate(false);

		renderLine((LineFormat)owner.getFormattedElement().getFormat().getLine(), owner.getStyleOwner().getStyle(), owner.getContext().getColorContext(), getRenderContext());

		owner.setAutoUpdate(true);
	}

}
