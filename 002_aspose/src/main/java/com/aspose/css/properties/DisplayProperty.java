/*
 * Describes the display property: its name, its PropertyId, a default of INLINE, and sixteen
 * keywords in a static map. createReference hands the map to FullSelectorReader, and isPseudo
 * returns false.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.FullSelectorReader;

public class DisplayProperty extends FullSelectorReader
{
	public DisplayProperty()
	{
	}

	/**
	 * A single static map serves all instances; Java fills it in the static block that follows, in
	 * textual order.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		// Keys are the hyphenated CSS spellings, including the table family and none, each mapped
		// to a CssConstants token. Renaming a key changes which text is matched.
		keywords.put("inline", CssConstants.INLINE);
		keywords.put("block", CssConstants.BLOCK);
		keywords.put("list-item", CssConstants.LIST_ITEM);
		keywords.put("run-in", CssConstants.RUN_IN);
		keywords.put("inline-block", CssConstants.INLINE_BLOCK);
		keywords.put("table", CssConstants.TABLE);
		keywords.put("inline-table", CssConstants.INLINE_TABLE);
		keywords.put("table-row-group", CssConstants.TABLE_ROW_GROUP);
		keywords.put("table-header-group", CssConstants.TABLE_HEADER_GROUP);
		keywords.put("table-footer-group", CssConstants.TABLE_FOOTER_GROUP);
		keywords.put("table-row", CssConstants.TABLE_ROW);
		keywords.put("table-column-group", CssConstants.TABLE_COLUMN_GROUP);
		keywords.put("table-column", CssConstants.TABLE_COLUMN);
		keywords.put("table-cell", CssConstants.TABLE_CELL);
		keywords.put("table-caption", CssConstants.TABLE_CAPTION);
		keywords.put("none", CssConstants.NONE);
	}

	@Override
	public String getSelectorName()
	{
		return "display";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.DISPLAY;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		// INLINE is also the first map entry, so the default is a value that parsing can produce.
		return CssConstants.INLINE;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
