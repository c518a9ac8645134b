/*
 * Describes the cursor property by its name, PropertyId and default auto. It holds seventeen
 * keywords in a static map that createReference exposes, and isPseudo returns true.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.FullSelectorReader;

public class CursorProperty extends FullSelectorReader
{
	public CursorProperty()
	{
	}

	/**
	 * Static, so every instance sees the same entries; the static block below must run after this
	 * declaration.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		// Each key is the lowercase CSS keyword mapped to its CssConstants token. A new cursor
		// keyword needs an entry here and a matching constant.
		keywords.put("auto", CssConstants.AUTO);
		keywords.put("crosshair", CssConstants.CROSSHAIR);
		keywords.put("default", CssConstants.DEFAULT);
		keywords.put("pointer", CssConstants.POINTER);
		keywords.put("move", CssConstants.MOVE);
		keywords.put("e-resize", CssConstants.E_RESIZE);
		keywords.put("ne-resize", CssConstants.NE_RESIZE);
		keywords.put("nw-resize", CssConstants.NW_RESIZE);
		keywords.put("n-resize", CssConstants.N_RESIZE);
		keywords.put("se-resize", CssConstants.SE_RESIZE);
		keywords.put("sw-resize", CssConstants.SW_RESIZE);
		keywords.put("s-resize", CssConstants.S_RESIZE);
		keywords.put("w-resize", CssConstants.W_RESIZE);
		keywords.put("text", CssConstants.TEXT);
		keywords.put("wait", CssConstants.WAIT);
		keywords.put("help", CssConstants.HELP);
		keywords.put("progress", CssConstants.PROGRESS);
	}

	@Override
	public String getSelectorName()
	{
		return "cursor";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.CURSOR;
	}

	@Override
	public boolean isPseudo()
	{
		return true;
	}

	@Override
	public Token getDefaultValue()
	{
		// The default, auto, is itself one of the map's keys.
		return CssConstants.AUTO;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
