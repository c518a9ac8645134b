package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry3.ShapeSource;

/**
 * A frame under construction: a sprite id and the display list placed into it so far. Each
 * placement takes the next free depth, starting at 1, so later placements are drawn on top of
 * earlier ones. Writing the frame emits its placements, a ShowFrame and an End tag.
 */
public class ArgumentInfo
{
	private final OutputStream2 session;
	private final short id;
	private final List<Contour> contours = new List<Contour>();
	private short nextDepth = 1;

	public ArgumentInfo(OutputStream2 session, short id)
	{
		this.session = session;
		this.id = id;
	}

	/**
	 * The character id of the sprite this frame becomes.
	 */
	public final short getId()
	{
		return id;
	}

	/**
	 * Places a character as a drawn (not clipping) item.
	 */
	public final void placeObject(short characterId, ShapeSource transform, String name)
	{
		placeObjectWithClip(characterId, transform, name, false);
	}

	/**
	 * Places a character at the next depth. A clipping placement masks the item placed right after
	 * it.
	 */
	public final void placeObjectWithClip(short characterId, ShapeSource transform, String name, boolean clip)
	{
		contours.addItem(new Contour(characterId, nextDepth, transform, name, clip));
		nextDepth++;
	}

	/**
	 * The placements in depth order.
	 */
	public final List<Contour> getContours()
	{
		return contours;
	}

	/**
	 * Writes the frame's control tags: one PlaceObject2 per placement, then ShowFrame (tag 1) and
	 * End (tag 0).
	 */
	public final void writeFrame()
	{
		ContourWriter contourWriter = new ContourWriter(session);
		for (int i = 0; i < contours.size(); i++)
		{
			contourWriter.writeContour(contours.get_Item(i));
		}

		session.getWriter().writeMarker(1, 0);
		session.getWriter().writeMarker(0, 0);
	}
}
