package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.encryption.ChildAnchorRecord;
import com.aspose.slides.internal.encryption.ClientAnchorRecord;
import com.aspose.slides.internal.encryption.OutlineTextRefAtom;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordHeader;
import com.aspose.slides.internal.encryption.TextBytesAtom;
import com.aspose.slides.internal.encryption.TextCharsAtom;
import com.aspose.slides.internal.encryption.TextIndexRecord;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.License;
import com.aspose.slides.ms.System.Strings;

class OutlineTextReader
{
	private BoundsCalculator2 owner;
	private BinaryReader stream;
	private Rectangle2 bounds = new Rectangle2(0, 0, 0, 0);
	private String text = null;
	private TextIndexRecord outline;

	OutlineTextReader(BoundsCalculator2 owner, BinaryReader stream)
	{
		this.owner = owner;
		this.stream = stream;
	}

	final void readBounds(RecordHeader containerTag)
	{
		switch (containerTag.getType())
		{
			case 61455:
			{
				// child anchor bounds are shifted by the owner's offset
				ChildAnchorRecord childAnchor = new ChildAnchorRecord();
				childAnchor.readBody(stream, containerTag);
				bounds = new Rectangle2(new Point((int) owner.plusOffset(childAnchor.getBounds().getLocation().toPointF()).getX(), (int) owner.plusOffset(childAnchor.getBounds().getLocation().toPointF()).getY()), childAnchor.getBounds().getSize().copy());
			}
			break;
			case 61456:
			{
				ClientAnchorRecord clientAnchor = new ClientAnchorRecord();
				clientAnchor.readBody(stream, containerTag);
				bounds = new Rectangle2(clientAnchor.getBounds().getLocation().copy(), clientAnchor.getBounds().getSize().copy());
			}
			break;
		}
	}

	final void readOutline(RecordHeader containerTag)
	{
		RecordReader reader = new RecordReader(containerTag, stream);
		try
		{
			RecordHeader optionHeader = reader.findChild(ValueConverter.toUInt16(3011, 9));
			if (optionHeader != null)
			{
				outline = new TextIndexRecord();
				outline.readBody(stream, optionHeader);
			}
		}
		finally
		{
			if (reader != null)
			{
				reader.dispose();
			}
		}
	}

	final void readOutlineText(RecordHeader containerTag, List<Record> textTable)
	{
		RecordReader reader = new RecordReader(containerTag, stream);
		try
		{
			RecordHeader tag = reader.readNext();
			while (tag != null)
			{
				switch (tag.getType())
				{
					case 3998:
					{
						OutlineTextRefAtom index = new OutlineTextRefAtom(null);
						index.readBody(stream, tag);

						if (index.getIndex() < textTable.size())
						{
							Record atom = textTable.get_Item(index.getIndex());
							if (ValueConverter.toUInt16(Integer.valueOf(atom.getRecType()), 8) == 4000)
							{
								text = ((TextCharsAtom)atom).getText();
							}
							else
							{
								text = ((TextBytesAtom)atom).getText();
							}
						}
						else
						{
							throw new IndexOutOfRangeException("No outlined text!");
						}
					}
					return;
					case 4000:
					{
						TextCharsAtom atom = new TextCharsAtom(null);
						atom.readBody(stream, tag);
						text = atom.getText();
					}
					return;
					case 4008:
					{
						TextBytesAtom atom = new TextBytesAtom(null);
						atom.readBody(stream, tag);
						text = atom.getText();
					}
					return;
				}
				tag = reader.readNext();
			}
		}
		finally
		{
			if (reader != null)
			{
				reader.dispose();
			}
		}
	}

	final int computeCharsPerLine(boolean licensed)
	{
		if (licensed)
		{
			text = License.truncateForEvaluation(text);
		}

		int maxWidth = 0;
		int result = -1;
		int boundsWidth = bounds.getWidth();
		String[] items = Strings.split(getText(), new char[] { ' ', '\r', '\u000B' }, (short)1);
		if (items.length == 0)
		{
			return -1;
		}

		for (String item : items)
		{
			if (maxWidth < item.length())
			{
				maxWidth = item.length();
			}
		}

		if (maxWidth > 0)
		{
			result = boundsWidth / maxWidth;
		}

		return result;
	}

	final String getText()
	{
		return text;
	}

	final Point getBounds()
	{
		return bounds.getLocation();
	}

	final boolean hasOutline()
	{
		return outline != null && outline.getIndex() >= 0;
	}
}
