/*
 * Finds text bodies in slide XML with regexes and turns each into a TableRowLayout holding its
 * position, size, path, name and runs. parseInto walks the matches, recursing into group shapes
 * with integer scale factors taken from each group's offset and size. It hands each text body to
 * parseTextBody, which builds one layout per body and keeps it only when it has a usable label.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class TextBodyParser
{
	public static List<TableRowLayout> parseTextParagraphs(String xml)
	{
		List<TableRowLayout> paragraphs = new List<TableRowLayout>();
		// Top-level content starts with scale factors of 1, so positions pass through unchanged.
		parseInto(xml, paragraphs, 1, 1);
		return paragraphs;
	}

	private static void parseInto(String xml, List<TableRowLayout> paragraphs, long cx, long cy)
	{
		com.aspose.slides.internal.regex.Match matches = PreprocessSettings.groupShapePattern.match(xml);
		while (matches.isSuccess())
		{
			// Groups 2 and 3 mark a group shape; its content in group 3 is searched for the offset
			// and size that set the scale for its children.
			if (matches.getGroups().get(2).isSuccess() && matches.getGroups().get(3).isSuccess())
			{
				com.aspose.slides.internal.regex.Match frames = PreprocessSettings.groupOffsetPattern.match(
					matches.getGroups().get(3).getValue());

				if (frames.isSuccess() && frames.getGroups().get(0).isSuccess())
				{
					long cx2 = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(
						frames.getGroups().get(2).getValue());
					long cy2 = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(
						frames.getGroups().get(3).getValue());

					long width = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(
						frames.getGroups().get(4).getValue());
					long height = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(
						frames.getGroups().get(5).getValue());

					// Scales are integer divisions, with 0 replaced by 1; 2000 over 1000 gives 2,
					// while 500 over 1000 gives 0 and becomes 1, as does a zero size.
					if (width != 0L)
					{
						width = cx2 / width;
					}

					if (width == 0L)
					{
						width = 1L;
					}

					if (height != 0L)
					{
						height = cy2 / height;
					}

					if (height == 0L)
					{
						height = 1L;
					}

					// The group's content is parsed again with these factors, which replace the
					// outer cx and cy for its children.
					parseInto(matches.getGroups().get(3).getValue(), paragraphs, width, height);
				}
			}
			else if (matches.getGroups().get(4).isSuccess() && matches.getGroups().get(5).isSuccess())
			{
				parseTextBody(matches.getGroups().get(5).getValue(), paragraphs, cx, cy);
			}
			else if (matches.getGroups().get(6).isSuccess() && matches.getGroups().get(7).isSuccess())
			{
				parseTextBody(matches.getGroups().get(7).getValue(), paragraphs, cx, cy);
			}

			matches = matches.nextMatch();
		}
	}

	private static void parseTextBody(String xml, List<TableRowLayout> paragraphs, long cx, long cy)
	{
		com.aspose.slides.internal.regex.Match matches = PreprocessSettings.shapeBlockPattern.match(xml);
		// One layout collects everything in this body; it starts at the first match's index.
		TableRowLayout paragraph = new TableRowLayout(matches.getIndex());
		int end = matches.getIndex();

		while (matches.isSuccess())
		{
			if (matches.getGroups().get(2).isSuccess())
			{
				long x = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(
					matches.getGroups().get(3).getValue());
				long y = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(
					matches.getGroups().get(4).getValue());
				long width = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(
					matches.getGroups().get(5).getValue());
				long height = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(
					matches.getGroups().get(6).getValue());

				// Only the position is scaled: x 100 with cx 2 gives left 200, while width and
				// height are kept as read.
				paragraph.setLeft(x * cx);
				paragraph.setTop(y * cy);
				paragraph.setWidth(width);
				paragraph.setHeight(height);
			}
			else if (matches.getGroups().get(7).isSuccess())
			{
				// Later attribute branches overwrite the path and name set by earlier ones, so the
				// last successful branch in the last matching element wins.
				if (matches.getGroups().get(8).isSuccess())
				{
					com.aspose.slides.internal.regex.Group attr1 = matches.getGroups().get(9);
					com.aspose.slides.internal.regex.Group attr2 = matches.getGroups().get(10);

					paragraph.setPath((attr1.isSuccess()) ? attr1.getValue() : null);
					paragraph.setName((attr2.isSuccess()) ? attr2.getValue() : null);
				}

				if (matches.getGroups().get(11).isSuccess())
				{
					com.aspose.slides.internal.regex.Group attrValue = matches.getGroups().get(12);
					com.aspose.slides.internal.regex.Group attrName = matches.getGroups().get(14);

					paragraph.setPath((attrValue.isSuccess()) ? attrValue.getValue() : null);
					paragraph.setName((attrName.isSuccess()) ? attrName.getValue() : null);
				}

				if (matches.getGroups().get(13).isSuccess())
				{
					com.aspose.slides.internal.regex.Group attrValue = matches.getGroups().get(12);
					com.aspose.slides.internal.regex.Group attrName = matches.getGroups().get(14);

					paragraph.setPath((attrValue.isSuccess()) ? attrValue.getValue() : null);
					paragraph.setName((attrName.isSuccess()) ? attrName.getValue() : null);
				}
			}
			else if (matches.getGroups().get(1).isSuccess())
			{
				// Each run records its match start and length before the layout parses rows from
				// the same match.
				paragraph.getCells().addItem(new TextRun2(matches.getIndex(), matches.getLength()));
				paragraph.parseRows(matches);
			}

			// For example, a layout starting at 10 whose last match ends at 60 gets length 50.
			end = matches.getIndex() + matches.getLength();
			matches = matches.nextMatch();
		}

		// The layout is kept only with two or more labels, or a single non-empty one; no labels or
		// a lone empty label drops it.
		if (paragraph.getLabels().size() > 0
			&& (paragraph.getLabels().size() > 1 || !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(paragraph.getLabels().get_Item(0))))
		{
			// The length runs from the start to the end of the last successful match; if that
			// cannot be read, the length falls back to minus the start.
			try
			{
				paragraph.setLength(end - paragraph.getStart());
			}
			catch (IllegalStateException ex)
			{
				paragraph.setLength(-paragraph.getStart());
			}

			paragraphs.addItem(paragraph);
		}
	}
}
