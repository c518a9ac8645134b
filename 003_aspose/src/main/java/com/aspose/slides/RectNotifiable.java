package com.aspose.slides;

import com.aspose.slides.internal.conversion.Event;
import com.aspose.slides.ms.System.Action;

/**
 * A rectangle on a slide that the players of an animation follow (points): its two corners, and
 * the event raised with it each time it moves.
 */
abstract class RectNotifiable
{
	/**
	 * Calls every handler subscribed to positionChanged with the rectangle that moved; the
	 * subclass that moves the rectangle calls it.
	 */
	protected Action<RectNotifiable> boundsChanged;

	/**
	 * Raised with this rectangle after it has moved.
	 */
	public final Event<Action<RectNotifiable>> positionChanged = new Event<Action<RectNotifiable>>()
	{
		{
			RectNotifiable.this.boundsChanged = new Action<RectNotifiable>()
			{
				@Override
				public void invoke(RectNotifiable sender)
				{
					for (Action<RectNotifiable> handler : handlers)
						handler.invoke(sender);
				}
			};
		}
	};

	/**
	 * The top-left corner.
	 */
	public abstract FloatPoint getTopLeft();

	/**
	 * The bottom-right corner.
	 */
	public abstract FloatPoint getBottomRight();
}
