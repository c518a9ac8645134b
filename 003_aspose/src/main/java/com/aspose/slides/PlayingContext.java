package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The state of a slide while its animations play in a slide show export: the scale each animated
 * shape is currently drawn at (1, 1 when no animation has changed it).
 */
class PlayingContext
{
	private final Dictionary<IShape, FloatPoint> transforms = new Dictionary<IShape, FloatPoint>();

	/**
	 * Sets the scale the shape is drawn at.
	 */
	final void setTransform(IShape shape, FloatPoint transform)
	{
		transforms.set_Item(shape, transform.copy());
	}

	/**
	 * Gives the scale an animation has set for the shape in value[0]; false, leaving value[0]
	 * as it is, when none has.
	 */
	final boolean tryGetTransform(IShape shape, FloatPoint[] value)
	{
		if (!transforms.containsKey(shape))
			return false;
		value[0] = transforms.get_Item(shape).copy();
		return true;
	}

	private final Dictionary<Shape, ResourceHolder> holders = new Dictionary<Shape, ResourceHolder>();

	/**
	 * The holder of the shape's painted bounds, shared by the players of the shape: a new one
	 * the first time, else the present one with one more lock. Each user unlocks it when done.
	 */
	final ResourceHolder getHolder(Shape shape)
	{
		if (holders.containsKey(shape))
		{
			ResourceHolder holder = holders.get_Item(shape);
			holder.lock();
			return holder;
		}
		ResourceHolder holder = new ResourceHolder(shape, this);
		holders.set_Item(shape, holder);
		return holder;
	}

	/**
	 * Forgets a holder whose last user has unlocked it, so the next getHolder of its shape
	 * reads the shape's bounds afresh.
	 */
	final void onHolderReleased(ResourceHolder holder)
	{
		if (holders.containsKey(holder.shape) && holders.get_Item(holder.shape) == holder)
			holders.removeItemByKey(holder.shape);
	}

	private Slide slide;
	private final Dictionary<IShape, Boolean> original = new Dictionary<IShape, Boolean>();

	/**
	 * The context of a slide whose shapes the animations show and hide; the shapes' own
	 * visibility is kept and put back by restore.
	 */
	PlayingContext(Slide slide)
	{
		this.slide = slide;
		for (IShape shape : slide.getShapes())
			original.set_Item(shape, shape.getHidden());
	}

	final Object getSlideObject()
	{
		return slide;
	}

	/**
	 * Drops the players' requests of the last position, so a seek draws only what it asks for.
	 * The shapes' visibility is kept: positions only move forward, and a player that has
	 * finished (a set of 1 ms, an effect before the current one) is not seeked again, so what it
	 * set must stay.
	 */
	final void refresh()
	{
		layerTargets.clear();
		layerPlayers.clear();
	}

	/**
	 * Gives the shapes back the visibility they had before the animations played.
	 */
	final void restore()
	{
		for (IShape shape : slide.getShapes())
		{
			if (original.containsKey(shape))
				shape.setHidden(original.get_Item(shape));
		}
	}

	/** The objects (shapes or paragraphs) whose picture the next frame passes through a player. */
	private final java.util.List<Object> layerTargets = new java.util.ArrayList<Object>();
	private final java.util.List<PlaybackListener> layerPlayers = new java.util.ArrayList<PlaybackListener>();

	/**
	 * Has the next frame drawn with the picture of the shape or paragraph passed through the
	 * player (a later request for the same object replaces an earlier one).
	 */
	final void addLayer(Object target, PlaybackListener player)
	{
		int index = layerTargets.indexOf(target);
		if (index >= 0)
		{
			layerPlayers.set(index, player);
			return;
		}
		layerTargets.add(target);
		layerPlayers.add(player);
	}

	/**
	 * The slide as it now shows, drawn at the given size in pixels. Each object a player asked
	 * for is drawn through it: the slide is drawn without those objects, then, for each, drawn
	 * with that object alone shown, handed to its player (which clears what of it does not show
	 * yet) and laid over the frame. The requests are then dropped.
	 */
	final com.aspose.slides.internal.imaging3.Bitmap renderFrame(com.aspose.slides.internal.imaging3.IntSize size)
	{
		if (layerTargets.isEmpty())
			return slide.getThumbnail(size);
		boolean[] shown = new boolean[layerTargets.size()];
		java.util.List<Byte>[] fills = new java.util.List[layerTargets.size()];
		try
		{
			for (int i = 0; i < layerTargets.size(); i++)
			{
				Object target = layerTargets.get(i);
				if (target instanceof IShape)
				{
					shown[i] = !((IShape) target).getHidden();
					((IShape) target).setHidden(true);
				}
				else
					fills[i] = hideText((Paragraph) target);
			}
			com.aspose.slides.internal.imaging3.Bitmap frame = slide.getThumbnail(size);
			java.awt.geom.Dimension2D page = slide.getPresentation().getSlideSize().getSize();
			for (int i = 0; i < layerTargets.size(); i++)
			{
				Object target = layerTargets.get(i);
				if (target instanceof IShape)
				{
					if (!shown[i])
						continue;
					((IShape) target).setHidden(false);
				}
				else
					showText((Paragraph) target, fills[i]);
				com.aspose.slides.internal.imaging3.Bitmap layer = withAlpha(slide.getThumbnail(size));
				drawThrough(layerPlayers.get(i), target, layer, page);
				com.aspose.slides.internal.imaging3.Graphics g = com.aspose.slides.internal.imaging3.Graphics.fromImage(frame);
				try
				{
					g.drawImage(layer, 0, 0);
				}
				finally
				{
					g.dispose();
					layer.dispose();
				}
				if (target instanceof IShape)
					((IShape) target).setHidden(true);
				else
					hideText((Paragraph) target);
			}
			return frame;
		}
		finally
		{
			for (int i = 0; i < layerTargets.size(); i++)
			{
				Object target = layerTargets.get(i);
				if (target instanceof IShape)
					((IShape) target).setHidden(!shown[i]);
				else
					showText((Paragraph) target, fills[i]);
			}
			layerTargets.clear();
			layerPlayers.clear();
		}
	}

	/**
	 * Hands the picture to the player. A player that works on pixels (random bars) gets the
	 * shape's part of it at one pixel a point, with the shape's top left corner at the picture's,
	 * which then goes back to its place.
	 */
	private static void drawThrough(PlaybackListener player, Object target, com.aspose.slides.internal.imaging3.Bitmap layer,
			java.awt.geom.Dimension2D page)
	{
		if (!(player instanceof BasePixelPlayer) || !(target instanceof IShape))
		{
			player.draw(new GraphicsRenderer2(layer, (float) page.getWidth(), (float) page.getHeight()));
			return;
		}
		IShape shape = (IShape) target;
		double sx = layer.getWidth() / page.getWidth(), sy = layer.getHeight() / page.getHeight();
		int x = (int) Math.floor(shape.getX() * sx), y = (int) Math.floor(shape.getY() * sy);
		int w = Math.max(1, (int) Math.ceil(shape.getWidth() * sx)), h = Math.max(1, (int) Math.ceil(shape.getHeight() * sy));
		int pw = Math.max(1, (int) Math.ceil(shape.getWidth())), ph = Math.max(1, (int) Math.ceil(shape.getHeight()));
		com.aspose.slides.internal.imaging3.Bitmap part = new com.aspose.slides.internal.imaging3.Bitmap(pw, ph);
		java.awt.image.BufferedImage whole = layer.getBufferedImage();
		java.awt.Graphics2D g = part.getBufferedImage().createGraphics();
		try
		{
			g.drawImage(whole, 0, 0, pw, ph, x, y, x + w, y + h, null);
		}
		finally
		{
			g.dispose();
		}
		player.draw(new GraphicsRenderer2(part, pw, ph));
		g = whole.createGraphics();
		try
		{
			g.setComposite(java.awt.AlphaComposite.Src);
			g.drawImage(part.getBufferedImage(), x, y, x + w, y + h, 0, 0, pw, ph, null);
		}
		finally
		{
			g.dispose();
			part.dispose();
		}
	}

	private com.aspose.slides.ms.convert.SubtractiveRandom random;

	/**
	 * The random numbers the effects of the slide draw from (the bars of random bars).
	 */
	final com.aspose.slides.ms.convert.SubtractiveRandom getRandom()
	{
		if (random == null)
			random = new com.aspose.slides.ms.convert.SubtractiveRandom();
		return random;
	}

	/**
	 * The picture on a bitmap with an alpha channel, so a player can clear parts of it to
	 * transparent.
	 */
	private static com.aspose.slides.internal.imaging3.Bitmap withAlpha(com.aspose.slides.internal.imaging3.Bitmap picture)
	{
		com.aspose.slides.internal.imaging3.Bitmap layer = new com.aspose.slides.internal.imaging3.Bitmap(picture.getWidth(), picture.getHeight());
		java.awt.Graphics2D g = layer.getBufferedImage().createGraphics();
		try
		{
			g.drawImage(com.aspose.slides.internal.imaging3.Bitmap.unwrapImage(picture), 0, 0, null);
		}
		finally
		{
			g.dispose();
			picture.dispose();
		}
		return layer;
	}

	/**
	 * Makes the paragraph's text draw nothing (its portions without fill, the layout unchanged);
	 * gives the portions' fill types to put back.
	 */
	private static java.util.List<Byte> hideText(Paragraph paragraph)
	{
		java.util.List<Byte> fills = new java.util.ArrayList<Byte>();
		for (IPortion portion : paragraph.getPortions())
		{
			fills.add(portion.getPortionFormat().getFillFormat().getFillType());
			portion.getPortionFormat().getFillFormat().setFillType(FillType.NoFill);
		}
		return fills;
	}

	private static void showText(Paragraph paragraph, java.util.List<Byte> fills)
	{
		if (fills == null)
			return;
		int i = 0;
		for (IPortion portion : paragraph.getPortions())
		{
			if (i < fills.size())
				portion.getPortionFormat().getFillFormat().setFillType(fills.get(i++));
		}
	}
}
