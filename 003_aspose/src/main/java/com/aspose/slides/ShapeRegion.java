package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.conversion.Event;
import com.aspose.slides.ms.System.Action;

/**
 * A paragraph's text bounds moved into slide coordinates.
 */
class ShapeRegion extends RectNotifiable {
	private FloatPoint origin = new FloatPoint();

	@Override
	public final FloatPoint getTopLeft() {
		return origin;
	}

	/**
	 * The bottom-right corner: the origin moved by the extent.
	 */
	@Override
	public final FloatPoint getBottomRight() {
		return FloatPoint.add(origin, extent);
	}

	private FloatPoint extent = new FloatPoint();

	public final FloatPoint getExtent() {
		// The extent is copied both in and out, so callers cannot change it. getTopLeft returns the
		// live field.
		return extent.copy();
	}

	private void setExtent(FloatPoint value) {
		extent = value.copy();
	}

	public final RectangleF2 getRectangle() {
		return new RectangleF2(origin.copy(), getExtent().copy());
	}

	public ShapeRegion(Paragraph para, Shape sp) {
		RectangleF textbox = para.getLayout().getBounds();
		IShapeFrame frame = sp.getFrame();
		// Text bounds are relative to the shape, so the frame position is added to them.
		textbox.setX(textbox.getX() + frame.getX());
		textbox.setY(textbox.getY() + frame.getY());

		origin = new FloatPoint(textbox.getX(), textbox.getY());
		setExtent(new FloatPoint(textbox.getWidth(), textbox.getHeight()));
	}

	private Action<RectNotifiable> changeListener;

	// the listener forwards a change to every handler registered on this event
	public final Event<Action<RectNotifiable>> changeHandler = new Event<Action<RectNotifiable>>() {
		{
			// Set while this field initialises, so changeListener is ready once construction
			// finishes.
			ShapeRegion.this.changeListener = new Action<RectNotifiable>()
			{
				@Override
				public void invoke(RectNotifiable w) {
					for (Action<RectNotifiable> a : handlers)
					a.invoke(w);
				}
			};
		}
	};
}
