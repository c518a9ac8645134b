package com.aspose.markup.dom.resources;

import com.aspose.p7cce53cf.dom.DomConstants.ElementNames.ElementNameStrings;

/**
 * Tables of names that the DOM interns in advance. XmlName registers every standard name when it
 * is first loaded and flags it as standard.
 */
public final class NameTables
{
	private NameTables()
	{
	}

	/**
	 * The standard names: the document element names that DomConstants defines.
	 */
	public static final class Standard
	{
		public static final String[] NAMES = new String[]
		{
			ElementNameStrings.htmlName,
			ElementNameStrings.bodyName,
			ElementNameStrings.scriptName,
			ElementNameStrings.optionName,
			ElementNameStrings.optgroupName,
			ElementNameStrings.framesetName,
			ElementNameStrings.noframesName,
			ElementNameStrings.fontName,
			ElementNameStrings.formName,
			ElementNameStrings.templateName,
			ElementNameStrings.tableName,
		};

		private Standard()
		{
		}
	}
}
