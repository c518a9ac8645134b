package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.IndexMath;

/**
 * One entry of the chart legend: a key (a small sample of the series, point or category format)
 * followed by the entry text. Subclasses choose the key and the text.
 */
abstract class LegendKeyGeometry extends ChartElement
{
	private final LegendEntryProperties legendEntry;
	private LegendTextMeasurer text;
	private LabelLayout key;

	protected LegendKeyGeometry(LegendEntryProperties legendEntry)
	{
		this.legendEntry = legendEntry;
	}

	/**
	 * The legend entry whose text format and hide flag this entry uses.
	 */
	final LegendEntryProperties getLegendEntry()
	{
		return legendEntry;
	}

	/**
	 * Sets the text part of the entry.
	 */
	protected final void setMarkerBox(LegendTextMeasurer value)
	{
		text = value;
	}

	/**
	 * Sets the key part of the entry.
	 */
	protected final void setLabelBox(LabelLayout value)
	{
		key = value;
	}

	/**
	 * The text part of the entry.
	 */
	final LegendTextMeasurer getSortedTree()
	{
		return text;
	}

	/**
	 * The key part of the entry.
	 */
	final LabelLayout isVisibleInHierarchy()
	{
		return key;
	}

	/**
	 * The width of a line key: 0 is a square key, 1 a solid line and 2 a dashed line, which is
	 * drawn longer so that its dashes show.
	 */
	static float computeKeyWidth(int keyKind)
	{
		return keyKind == 2 ? 21.0F : 15.0F;
	}

	/**
	 * The space between a key and its text: 15% of the font size, for every kind of key.
	 */
	static float getKeySpacing(int keyKind, float fontSize)
	{
		return fontSize * 0.15F;
	}

	/**
	 * The gap around the key.
	 */
	private float getGap()
	{
		return getKeySpacing(key.getMarkerSize(), text.getLegendFont().getSize());
	}

	/**
	 * The key is a third of the font size high (rounded) and square unless it shows a line. The
	 * text gets the width left after the key and both gaps.
	 */
	@Override
	protected void measureContent(ShapeContext availableSize)
	{
		float keyHeight = IndexMath.round(text.getLegendFont().getSize() / 3.0F, 0);
		int kind = key.getMarkerSize();
		float keyWidth = kind == 0 ? keyHeight : computeKeyWidth(kind);
		key.measure(new ShapeContext(keyWidth, keyHeight));

		float textWidth = IndexMath.max(0.0F, availableSize.getWidth() - keyWidth - getGap() * 2);
		text.measure(new ShapeContext(textWidth, availableSize.getHeight()));

		setWidth(getGap() + keyWidth + getGap() + text.getWidth());
		setHeight(IndexMath.max(keyHeight, text.getHeight()));
	}

	/**
	 * The key is centred on the text height, the text follows it after one gap.
	 */
	@Override
	protected void arrangeContent(ShapeContext availableSize)
	{
		key.setX(getGap());
		key.setY((getHeight() - key.getHeight()) / 2.0F);
		text.setX(getGap() * 2 + key.getWidth());
		text.setY((getHeight() - text.getHeight()) / 2.0F);
		key.markDirty();
		text.markDirty();
	}

	/**
	 * The measured size is kept.
	 */
	@Override
	protected void copyStateFrom(ShapeContext size)
	{
	}
}
