package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.path2.Encoding;
import com.aspose.slides.internal.path2.Hyperlink;
import com.aspose.slides.internal.path2.Text;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The characters a Flash session defines, kept in definition order until the session writes them:
 * bitmaps (DefineBitsJPEG2 records, which take JPEG, PNG or GIF data), shapes (DefineShape4
 * records), sprites (DefineSprite records holding one frame), text runs (DefineEditText records
 * drawn with a device font) and their fonts (DefineFont2 records with a code for every character
 * drawn, no outlines). Ids come from the session, so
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
	private final Map<String, Short> fontIds = new LinkedHashMap<String, Short>();
	private final Map<Short, Hyperlink> links = new LinkedHashMap<Short, Hyperlink>();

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
	 * Defines a text run and returns its character id; the run's font is defined first, once per
	 * font name and style.
	 */
	public final short defineText(Text text)
	{
		short fontId = defineFont(text.getFont());
		short id = session.nextId();
		add(new TextDefinition(text, fontId), id);
		return id;
	}

	/**
	 * Records the link of the frame with the given id; the viewer looks links up by frame id.
	 */
	public final void defineLink(short id, Hyperlink link)
	{
		links.put(id, link);
	}

	/**
	 * The links by frame id, in the order they were defined.
	 */
	public final Map<Short, Hyperlink> getLinks()
	{
		return links;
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
			else if (definition instanceof TextDefinition)
			{
				writeEditText((TextDefinition)definition, id);
			}
			else if (definition instanceof TextMeasurer)
			{
				writeFont((TextMeasurer)definition, id);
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

	private short defineFont(TextMeasurer font)
	{
		String key = fontKey(font);
		Short id = fontIds.get(key);
		if (id == null)
		{
			id = session.nextId();
			fontIds.put(key, id);
			add(font, id);
		}

		return id;
	}

	private static String fontKey(TextMeasurer font)
	{
		return font.getFontName() + (font.isBold() ? "|b" : "") + (font.isItalic() ? "|i" : "");
	}

	/**
	 * DefineFont2 (tag 48) for a device font: wide offsets and codes, the style flags, the name,
	 * then one empty glyph per character the font draws (in the text runs defined with it and in
	 * the session's encodings for it) and the code table in ascending order.
	 */
	private void writeFont(TextMeasurer font, short id)
	{
		String key = fontKey(font);
		TreeSet<Integer> codes = new TreeSet<Integer>();
		for (int i = 0; i < definitions.size(); i++)
		{
			if (definitions.get_Item(i) instanceof TextDefinition)
			{
				TextDefinition text = (TextDefinition)definitions.get_Item(i);
				if (text.fontId == id)
				{
					addCodes(codes, text.text.getText());
				}
			}
		}
		for (int i = 0; i < session.getEncodings().size(); i++)
		{
			Encoding encoding = session.getEncodings().get_Item(i);
			if (encoding.getFont() != null && key.equals(fontKey(encoding.getFont())))
			{
				addCodes(codes, encoding.getCharacters());
			}
		}

		BitStreamWriter w = session.getWriter();
		BlockWriter block = new BlockWriter(session);
		block.beginBlock();
		w.writeShort(id);
		// WideOffsets 0x08, WideCodes 0x04, Italic 0x02, Bold 0x01.
		w.writeByte(0x0C | (font.isItalic() ? 0x02 : 0) | (font.isBold() ? 0x01 : 0));
		w.writeByte(0);
		byte[] name = com.aspose.slides.internal.text.Encodings.utf8().getBytes(font.getFontName() != null ? font.getFontName() : "");
		int nameLength = Math.min(name.length, 255);
		w.writeByte(nameLength);
		for (int i = 0; i < nameLength; i++)
		{
			w.writeByte(name[i]);
		}
		int count = codes.size();
		w.writeShort(count);
		// Offsets count from the start of the offset table: the table, the code table offset,
		// then 2 bytes per glyph.
		int glyphStart = count * 4 + 4;
		for (int i = 0; i < count; i++)
		{
			w.writeInt(glyphStart + i * 2);
		}
		w.writeInt(glyphStart + count * 2);
		for (int i = 0; i < count; i++)
		{
			// An empty glyph: one fill bit, no line bits, then the end record.
			w.writeByte(0x10);
			w.writeByte(0x00);
		}
		for (Integer code : codes)
		{
			w.writeShort(code);
		}
		block.endBlock(48);
	}

	private static void addCodes(TreeSet<Integer> codes, String characters)
	{
		if (characters == null)
		{
			return;
		}
		for (int i = 0; i < characters.length(); i++)
		{
			char c = characters.charAt(i);
			// Wide codes are 16 bits: surrogate halves have no code of their own.
			if (!Character.isSurrogate(c))
			{
				codes.add((int)c);
			}
		}
	}

	/**
	 * DefineEditText (tag 37): a read-only, selectable text field holding the run, drawn with its
	 * device font at the run's size. Run coordinates are in points and the field in twips (the
	 * writer places text at a twentieth of the page scale); the field box starts the font ascent
	 * above the baseline point. A run drawn with a solid colour has that colour; other runs are black.
	 */
	private void writeEditText(TextDefinition definition, short id)
	{
		Text text = definition.text;
		float left = text.getLocation().getX();
		float top = text.getLocation().getY() - text.getFont().getAscent();
		BitStreamWriter w = session.getWriter();
		BlockWriter block = new BlockWriter(session);
		block.beginBlock();
		w.writeShort(id);
		w.writeRectangle(Math.round(left * 20), Math.round((left + text.getSize().getWidth()) * 20),
				Math.round(top * 20), Math.round((top + text.getSize().getHeight()) * 20));
		// HasText 0x80, ReadOnly 0x08, HasTextColor 0x04, HasFont 0x01; no layout, outlines or
		// selection lock.
		w.writeByte(0x80 | 0x08 | 0x04 | 0x01);
		w.writeByte(0);
		w.writeShort(definition.fontId);
		w.writeShort(Math.round(text.getFont().getSize() * 20));
		w.writeColorWithAlpha(text.getBrush() instanceof com.aspose.slides.internal.geometry3.SolidBrush
				? ((com.aspose.slides.internal.geometry3.SolidBrush) text.getBrush()).getColor()
				: com.aspose.slides.internal.imaging3.CaseOption.getBlack());
		w.writeString("");
		w.writeString(text.getText() != null ? text.getText() : "");
		block.endBlock(37);
	}

	/**
	 * A text run waiting to be written, with the id of its font.
	 */
	private static final class TextDefinition
	{
		private final Text text;
		private final short fontId;

		private TextDefinition(Text text, short fontId)
		{
			this.text = text;
			this.fontId = fontId;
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
