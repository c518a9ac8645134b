package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Encapsulated cached layout.
 *
 * @param <TLayout> the layout type
 */
class LayoutHolder<TLayout> implements CachedMetrics<TLayout>
{
	private final LayoutSettings settings;
	private TLayout layout;

	/**
	 * Initializes a new instance of the <see cref="LayoutHolder"/> class.
	 *
	 * @param layout The layout.
	 * @param settings The settings.
	 */
	public LayoutHolder(TLayout layout, LayoutSettings settings)
	{
		// The holder keeps its own new settings and registers them with the given settings.
		// applyPath uses these later, not the argument.
		this.settings = new LayoutSettings();
		setLayout(layout);
		settings.registerHolder(this.settings);
	}

	/**
	 * Gets the layout.
	 *
	 * @return the Layout property value.
	 */
	@Override
	public final TLayout getValue()
	{
		return layout;
	}

	/**
	 * Sets the layout.
	 *
	 * @param value the Layout property value.
	 */
	private void setLayout(TLayout value)
	{
		layout = value;
	}

	/**
	 * Fills the path built from the cached settings.
	 *
	 * @param g The target graphics.
	 * @param ip The brush.
	 */
	@Override
	public final void applyPath(Graphics g, Brush ip)
	{
		// Builds the path again on every call from the current operations and points, so any
		// changes made after registration take effect.
		g.fillPath(ip, PathOperation.buildPath(settings.operations, ArrayBase.asGenericList(settings.points)));
	}
}
