package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.path2.TextPath;

import java.util.IdentityHashMap;

/**
 * The characters a Flash session defines, kept in definition order until the session writes them:
 * bitmaps (DefineBitsJPEG2 records, which take JPEG, PNG or GIF data), shapes (DefineShape4
 * records) and sprites (DefineSprite records holding one frame). Ids come from the session, so
 * every character has an id of its own. A sprite is written only when the table is written, so
 * placements added to it after commit are still part of it; since every sprite is committed after
 * the characters it places, and a shape's bitmaps are defined before the shape, each character is
 * written after the ones it uses.
 */
public class DefinitionTable
{
	private final OutputStream2 session;
	private final List<Object> definitions = new List<Object>();
	private final List<Short> ids = new List<Short>();
	private final IdentityHashMap<byte[], Short> bitmapIds = new IdentityHashMap<byte[], Short>();

	public DefinitionTable(OutputStream2 session)
	{
		this.session = session;
	}

	/**
	 * Defines a shape from a styled path and returns its character id. Image data used by its fill
	 * or outline is defined first, once per data array.
	 */
	public final short defineShape(TextPath path)
	{
		defineBitmap(path.getFontFace());
		if (path.getFont() != null)
		{
			defineBitmap(path.getFont().getBrush());
		}

		short id = session.nextId();
		add(path, id);
		return id;
	}

	/**
	 * Adds a finished frame as a sprite definition.
	 */
	public final void commit(ArgumentInfo sprite)
	{
		add(sprite, sprite.getId());
	}

	/**
	 * The id of the bitmap defined for the image data.
	 */
	public final short getBitmapId(byte[] imageData)
	{
		Short id = bitmapIds.get(imageData);
		if (id == null)
		{
			throw new IllegalStateException("No bitmap is defined for the image data");
		}

		return id;
	}

	/**
	 * The width in twips of the widest finished page: the right edge of the page rectangle that
	 * each page places first, through its placement transform.
	 */
	public final int getMaxWidth()
	{
		float max = 0;
		for (int i = 0; i < session.getPages().size(); i++)
		{
			RectangleF extent = getPageExtent(session.getPages().get_Item(i));
			if (extent != null)
			{
				max = Math.max(max, extent.getRight());
			}
		}

		return Math.round(max);
	}

	/**
	 * The height in twips of the tallest finished page, found as getMaxWidth finds the width.
	 */
	public final int getMaxHeight()
	{
		float max = 0;
		for (int i = 0; i < session.getPages().size(); i++)
		{
			RectangleF extent = getPageExtent(session.getPages().get_Item(i));
			if (extent != null)
			{
				max = Math.max(max, extent.getBottom());
			}
		}

		return Math.round(max);
	}

	// The first placement of a page frame is its page rectangle; null when it is not a shape.
	private RectangleF getPageExtent(ArgumentInfo page)
	{
		if (page.getContours().size() == 0)
		{
			return null;
		}

		Contour first = page.getContours().get_Item(0);
		int index = ids.indexOf(first.getCharacterId());
		if (index < 0 || !(definitions.get_Item(index) instanceof TextPath))
		{
			return null;
		}

		RectangleF bounds = PathBounds.computeBounds((TextPath)definitions.get_Item(index));
		return first.getTransform() != null ? first.getTransform().transform(bounds) : bounds;
	}

	/**
	 * Writes every definition in the order it was made.
	 */
	public final void write()
	{
		for (int i = 0; i < definitions.size(); i++)
		{
			Object definition = definitions.get_Item(i);
			short id = ids.get_Item(i);
			if (definition instanceof TextPath)
			{
				new AnnotationWriter(session).writeAnnotation((TextPath)definition, id);
			}
			else if (definition instanceof byte[])
			{
				writeBitmap((byte[])definition, id);
			}
			else
			{
				writeSprite((ArgumentInfo)definition);
			}
		}
	}

	private void defineBitmap(Brush brush)
	{
		if (!(brush instanceof ImageBrush))
		{
			return;
		}

		byte[] data = ((ImageBrush)brush).getImageData();
		if (data != null && !bitmapIds.containsKey(data))
		{
			short id = session.nextId();
			bitmapIds.put(data, id);
			add(data, id);
		}
	}

	private void add(Object definition, short id)
	{
		definitions.addItem(definition);
		ids.addItem(id);
	}

	/**
	 * DefineBitsJPEG2 (tag 21): bitmap id, then the image file data as it is.
	 */
	private void writeBitmap(byte[] data, short id)
	{
		BlockWriter block = new BlockWriter(session);
		block.beginBlock();
		session.getWriter().writeShort(id);
		session.getWriter().writeBytes(data);
		block.endBlock(21);
	}

	/**
	 * DefineSprite (tag 39): sprite id, a frame count of 1, then the frame's control tags.
	 */
	private void writeSprite(ArgumentInfo sprite)
	{
		BlockWriter block = new BlockWriter(session);
		block.beginBlock();
		session.getWriter().writeShort(sprite.getId());
		session.getWriter().writeShort(1);
		sprite.writeFrame();
		block.endBlock(39);
	}
}
