/*
 * Describes the cue-after property by its name, PropertyId and NONE default. Its only keyword,
 * none, sits in a static map that createReference returns for FullSelectorReader to use.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.FullSelectorReader;

public class CueAfterProperty extends FullSelectorReader
{
	public CueAfterProperty()
	{
	}

	/**
	 * One map is shared by all instances, and the static block below fills it once.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("none", CssConstants.NONE);
	}

	@Override
	public String getSelectorName()
	{
		return "cue-after";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.CUE_AFTER;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.NONE;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
