package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.System.Action;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Keeps its bounds in step with the host by listening to its change event until disposed.
 */
abstract class BasePixelPlayer implements IDisposable
{
	protected final RectNotifiable host;
	protected Rectangle2 bounds = new Rectangle2();
	/**
	 * Set from the lockSize argument and never changed afterwards.
	 */
	protected final boolean suspended;

	protected BasePixelPlayer(RectNotifiable host, boolean lockSize)
	{
		this.host = host;
		suspended = lockSize;
		updateBounds();
		// The delegate id lets the event match this handler again on removal.
		this.host.positionChanged.add(new Action()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Export.FramesStream.AnimationPlaying.Players.BasePixelPlayer.OnPositionChanged(Aspose.Slides.Export.FramesStream.AnimationPlaying.IRectNotifiable)";
			}

			public void handle(RectNotifiable sender)
			{
				BasePixelPlayer.this.onPositionChanged(sender);
			}

			@Override
			public void invoke(Object o)
			{
				handle((RectNotifiable) o);
			}
		});
	}
	
	@Override
	public void dispose()
	{
		// Removal builds a new handler with the same delegate id as the one added in the
		// constructor; the two ids must stay the same or the handler stays attached.
		host.positionChanged.remove(new Action()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Export.FramesStream.AnimationPlaying.Players.BasePixelPlayer.OnPositionChanged(Aspose.Slides.Export.FramesStream.AnimationPlaying.IRectNotifiable)";
			}

			public void handle(RectNotifiable sender)
			{
				BasePixelPlayer.this.onPositionChanged(sender);
			}

			@Override
			public void invoke(Object o)
			{
				handle((RectNotifiable) o);
			}
		});
		// A host that is a ResourceHolder is unlocked when the player is disposed.
		if (ValueConverter.isInstanceOf(host, ResourceHolder.class))
		{
			((host instanceof ResourceHolder) ? (ResourceHolder)host : (ResourceHolder)null).unlock();
		}

	}

	private void updateBounds()
	{

		// Location is cut to whole pixels and loses 1, the extent is rounded up and gains 2, e.g. a
		// 100 by 50 extent at 10.2, 3.7 gives 9, 2, 102, 52 (x, y, width, height).
		bounds = new Rectangle2(ValueConverter.toInt32(host.getTopLeft().x, 13) - 1, ValueConverter.toInt32(host.getTopLeft().y, 13) - 1, ValueConverter.toInt32(IndexMath.ceil(host.getBottomRight().x - host.getTopLeft().x), 14) + 2, ValueConverter.toInt32(IndexMath.ceil(host.getBottomRight().y - host.getTopLeft().y), 14) + 2) ;
	}

	private void onPositionChanged(RectNotifiable sender)
	{
		updateBounds();
	}
}
