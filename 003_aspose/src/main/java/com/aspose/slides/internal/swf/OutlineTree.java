/*
 * Builds a tree of outline entries from calls in document order and writes it as an outlines XML
 * element. lastNode holds the latest entry, and each new entry is placed relative to it by
 * comparing levels.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.drawing.graphics.swf.OutlineItem;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class OutlineTree
{
	private OutlineItem rootNode = new OutlineItem(-1, "root", com.aspose.slides.ms.System.StringExtensions.EMPTY);
	private OutlineItem lastNode = rootNode;
	private int expandedLevels;

	public OutlineTree(int expandedLevels)
	{
		this.expandedLevels = expandedLevels;
	}

	public final void addOutline(int level, String title, String destination)
	{
		// A rejected entry leaves lastNode unchanged.
		if (level < 0)
		{
			return;
		}

		if (!BinaryUtils.isNonEmpty(title))
		{
			return;
		}

		if (!BinaryUtils.isNonEmpty(destination))
		{
			return;
		}

		OutlineItem node = new OutlineItem(level, title, destination);

		// A deeper entry becomes a child even when levels are skipped, for example 3 directly
		// after 0.
		if (node.getLevel() > lastNode.getLevel())
		{
			lastNode.addChild(node);
		}
		else if (node.getLevel() < lastNode.getLevel())
		{
			// Walk up until reaching a node above the new level.
			while (lastNode.getLevel() >= node.getLevel())
			{
				// The root's level of -1 stops the climb, since levels here are at least 0.
				// Example: for levels 0, 1, 2, 1, the last entry climbs from 2 past 1 to 0 and
				// becomes a child of 0.
				lastNode = lastNode.getParent();
			}

			lastNode.addChild(node);
		}
		else
		{
			lastNode.getParent().addChild(node);
		}

		lastNode = node;
	}

	public final void writeOutlines(XmlWriter writer)
	{
		writer.writeStartElement("outlines");
		writer.writeAttribute("expandedOutlineLevels", NumberParser.toText(expandedLevels));
		rootNode.writeChildren(writer);
		writer.writeEndElement();
	}
}
