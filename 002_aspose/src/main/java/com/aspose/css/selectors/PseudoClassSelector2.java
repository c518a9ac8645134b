/*
 * Base for pseudo-class selectors. It holds the pseudo-class text, reports a fixed specificity of
 * 10 and a selector type of 10, and serialises itself as a colon followed by that text. Subclasses
 * supply the matching logic, and LangSelector also overrides the type and the serialisation.
 */
package com.aspose.css.selectors;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class PseudoClassSelector2 extends SimpleSelectorBase implements PseudoSelector
{
	public static final String FIRST_CHILD = "first-child";

	public static final String LAST_CHILD = "last-child";

	public static final String ONLY_CHILD = "only-child";

	public static final String FIRST_OF_TYPE = "first-of-type";

	public static final String LAST_OF_TYPE = "last-of-type";

	public static final String ONLY_OF_TYPE = "only-of-type";

	public static final String ROOT = "root";

	public static final String ENABLED = "enabled";

	public static final String DISABLED = "disabled";

	public static final String CHECKED = "checked";

	public static final String EMPTY = "empty";

	public static final String VALID = "valid";

	public static final String INVALID = "invalid";

	public static final String REQUIRED = "required";

	public static final String OPTIONAL = "optional";

	public static final String IN_RANGE = "in-range";

	public static final String OUT_OF_RANGE = "out-of-range";

	public static final String READ_ONLY = "read-only";

	public static final String READ_WRITE = "read-write";

	public static final String INDETERMINATE = "indeterminate";

	/**
	 * Names ending in an opening parenthesis are functional pseudo-classes; toCssString here emits
	 * only the prefix, such as ":nth-child(". Subclasses append the arguments and the closing
	 * parenthesis, so a LangSelector with languages en and fr gives ":lang(en, fr)".
	 */
	public static final String DIR = "dir(";

	public static final String NOT = "not(";

	public static final String NTH_CHILD = "nth-child(";

	public static final String NTH_LAST_CHILD = "nth-last-child(";

	public static final String NTH_OF_TYPE = "nth-of-type(";

	public static final String NTH_LAST_OF_TYPE = "nth-last-of-type(";

	public static final String LANG = "lang(";

	/**
	 * Stored as given and returned unchanged by getPseudoClassName, so LANG yields "lang("
	 * including its parenthesis.
	 */
	private String selectorText;

	protected PseudoClassSelector2(String selectorText)
	{
		this.selectorText = selectorText;
	}

	@Override
	public int getSpecificity()
	{
		return 10;
	}

	@Override
	public short getSelectorType()
	{
		return 10;
	}

	@Override
	public String toCssString()
	{
		// For ROOT this yields ":root".
		return StringHelper.concat(TypeConverter.valueOf(':'), selectorText);
	}

	@Override
	public String getPseudoClassName()
	{
		return selectorText;
	}

}
