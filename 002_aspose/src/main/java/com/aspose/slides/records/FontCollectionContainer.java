/*
 * Keeps font records as children and finds them by header instance, which serves as each font's
 * id. Every lookup skips children that are not FontEntityAtom.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

import com.aspose.slides.ms.convert.MathHelper;

public class FontCollectionContainer extends ContainerRecord
{
	static final int recordType = 0x7D5;

	public FontCollectionContainer()
	{
		getHeader().setType(recordType);
	}

	void addDefaultFont()
	{
		// The default entry gets instance 0, so getFontEntry(0) finds it.
		FontEntityAtom defaultFont = new FontEntityAtom();
		defaultFont.resetDefaults();
		defaultFont.getHeader().setVersion((byte) 0);
		defaultFont.getHeader().setInstance((short) 0);
		getChildren().addItem(defaultFont);
	}

	public int getMaxFontId()
	{
		// Starting at 0 means an empty collection and one holding only id 0 both return 0; ids 0
		// and 2 give 2.
		int maxId = 0;
		for (int i = 0; i < getChildren().size(); i++)
		{
			if (getChildren().get_Item(i) instanceof FontEntityAtom)
			{
				maxId = MathHelper.max(maxId, ((FontEntityAtom)getChildren().get_Item(i)).getHeader().getInstance());
			}
		}
		return maxId;
	}


	public int getLastFontId()
	{
		// Unlike getMaxFontId, this starts at -1, so a collection with no font entries returns -1.
		int lastId = -1;
		for (int i = 0; i < getChildren().size(); i++)
		{
			if (isFontEntry(getChildren().get_Item(i)))
			{
				lastId = MathHelper.max(lastId, getChildren().get_Item(i).getHeader().getInstance());
			}
		}
		return lastId;
	}

	private boolean isFontEntry(EscherRecord record)
	{
		return record instanceof FontEntityAtom;
	}

	public FontEntityAtom getFontEntry(int sym)
	{
		// Linear scan: the first entry with a matching instance wins, and null means no entry
		// matched.
		for (int i = 0; i < getChildren().size(); i++)
		{
			if (getChildren().get_Item(i) instanceof FontEntityAtom)
			{
				FontEntityAtom fentry = (FontEntityAtom)getChildren().get_Item(i);
				if (fentry.getHeader().getInstance() == sym)
				{
					return fentry;
				}
			}
		}
		return null;
	}

	/**
	 * The font entities and the embedded font data that follow them, in file order.
	 */
	public List<EscherRecord> getFontEntries()
	{
		return getChildren();
	}
}
