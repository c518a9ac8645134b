/*
 * Holds a default text style: optional paragraph-property blocks for a default and nine outline
 * levels, plus an extension list. The reading constructor sends each child element, by local name,
 * to its matching field. The no-argument constructor starts empty, and callers fill it through the
 * add and create methods, each of which lets its block be created only once. writeTo emits the
 * element and whichever blocks are present in a fixed order, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

public class DefaultTextStyle extends ElementReader
{

	public DefaultTextStyle(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// readChildren calls this handler for each child; returning true marks the child as taken
		// and returning false reports its name as not handled here.
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// Indexes follow the NameIndex order: 0 is defPPr, 1 to 9 are lvl1pPr to lvl9pPr,
				// and 10 is extLst. For example "lvl3pPr" gives 3 and fills
				// level3ParagraphProperties; a repeated element replaces the earlier block.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						defaultParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 1:
						level1ParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 2:
						level2ParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 3:
						level3ParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 4:
						level4ParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 5:
						level5ParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 6:
						level6ParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 7:
						level7ParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 8:
						level8ParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 9:
						level9ParagraphProperties = new ParagraphProperties2(reader);
						break;
					case 10:
						extensionList = new ExtensionList3(reader);
						break;

					// Any name not matched by cases 0 to 10 ends up here and is reported as not
					// handled.
					default:
						return false;
				}
				return true;
			}
		});
	}

	public DefaultTextStyle()
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{		
		// When the writer does not resolve the DrawingML namespace to prefix "a", the namespace
		// URI is passed along with the element; otherwise null is passed.
		if (!"a" .equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main"))) 
		{
			 writer.writeAttribute(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else writer.writeAttribute(prefix, name, null);

		// Children are written as "a"-prefixed elements in the order defPPr, lvl1pPr to lvl9pPr,
		// extLst, and null blocks are skipped. An empty style therefore writes only the opening
		// and closing of the element.
		if (defaultParagraphProperties != null)
			defaultParagraphProperties.writeTo("a", writer, "defPPr");
		if (level1ParagraphProperties != null)
			level1ParagraphProperties.writeTo("a", writer, "lvl1pPr");
		if (level2ParagraphProperties != null)
			level2ParagraphProperties.writeTo("a", writer, "lvl2pPr");
		if (level3ParagraphProperties != null)
			level3ParagraphProperties.writeTo("a", writer, "lvl3pPr");
		if (level4ParagraphProperties != null)
			level4ParagraphProperties.writeTo("a", writer, "lvl4pPr");
		if (level5ParagraphProperties != null)
			level5ParagraphProperties.writeTo("a", writer, "lvl5pPr");
		if (level6ParagraphProperties != null)
			level6ParagraphProperties.writeTo("a", writer, "lvl6pPr");
		if (level7ParagraphProperties != null)
			level7ParagraphProperties.writeTo("a", writer, "lvl7pPr");
		if (level8ParagraphProperties != null)
			level8ParagraphProperties.writeTo("a", writer, "lvl8pPr");
		if (level9ParagraphProperties != null)
			level9ParagraphProperties.writeTo("a", writer, "lvl9pPr");
		if (extensionList != null)
			extensionList.writeTo("a", writer, "extLst");
		// Closes the element opened at the start of this method, after all children.
		writer.writeEndElement();
	}

	/**
	 * Creates and stores an empty defPPr block and returns it for the caller to fill. It throws if
	 * one already exists, whether it was read from XML or added earlier.
	 */
	public final ParagraphProperties2 addDefaultParagraphProperties()
	{
		if (defaultParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <defPPr> element can be added.");
		defaultParagraphProperties = new ParagraphProperties2();
		return defaultParagraphProperties;
	}

	/**
	 * The same once-only rule applies to level 1; getLevel1 returns the instance created here.
	 */
	public final ParagraphProperties2 createLevel1()
	{
		if (level1ParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lvl1pPr> element can be added.");
		level1ParagraphProperties = new ParagraphProperties2();
		return level1ParagraphProperties;
	}

	/**
	 * The level 2 to 9 adders follow the same pattern, each guarding only its own field.
	 */
	public final ParagraphProperties2 addLevel2ParagraphProperties()
	{
		if (level2ParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lvl2pPr> element can be added.");
		level2ParagraphProperties = new ParagraphProperties2();
		return level2ParagraphProperties;
	}

	public final ParagraphProperties2 addLevel3ParagraphProperties()
	{
		if (level3ParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lvl3pPr> element can be added.");
		level3ParagraphProperties = new ParagraphProperties2();
		return level3ParagraphProperties;
	}

	public final ParagraphProperties2 addLevel4ParagraphProperties()
	{
		if (level4ParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lvl4pPr> element can be added.");
		level4ParagraphProperties = new ParagraphProperties2();
		return level4ParagraphProperties;
	}

	public final ParagraphProperties2 addLevel5ParagraphProperties()
	{
		if (level5ParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lvl5pPr> element can be added.");
		level5ParagraphProperties = new ParagraphProperties2();
		return level5ParagraphProperties;
	}

	public final ParagraphProperties2 addLevel6ParagraphProperties()
	{
		if (level6ParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lvl6pPr> element can be added.");
		level6ParagraphProperties = new ParagraphProperties2();
		return level6ParagraphProperties;
	}

	public final ParagraphProperties2 addLevel7ParagraphProperties()
	{
		if (level7ParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lvl7pPr> element can be added.");
		level7ParagraphProperties = new ParagraphProperties2();
		return level7ParagraphProperties;
	}

	public final ParagraphProperties2 addLevel8ParagraphProperties()
	{
		if (level8ParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lvl8pPr> element can be added.");
		level8ParagraphProperties = new ParagraphProperties2();
		return level8ParagraphProperties;
	}

	public final ParagraphProperties2 addLevel9ParagraphProperties()
	{
		if (level9ParagraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lvl9pPr> element can be added.");
		level9ParagraphProperties = new ParagraphProperties2();
		return level9ParagraphProperties;
	}

	/**
	 * Each getter returns null when its block was neither read nor added.
	 */
	public final ParagraphProperties2 getDefaultParagraphProperties()
	{
		return defaultParagraphProperties;
	}

	private ParagraphProperties2 defaultParagraphProperties;

	public final ParagraphProperties2 getLevel1()
	{
		return level1ParagraphProperties;
	}

	private ParagraphProperties2 level1ParagraphProperties;

	public final ParagraphProperties2 getLevel2ParagraphProperties()
	{
		return level2ParagraphProperties;
	}

	private ParagraphProperties2 level2ParagraphProperties;

	public final ParagraphProperties2 getLevel3ParagraphProperties()
	{
		return level3ParagraphProperties;
	}

	private ParagraphProperties2 level3ParagraphProperties;

	public final ParagraphProperties2 getLevel4ParagraphProperties()
	{
		return level4ParagraphProperties;
	}

	private ParagraphProperties2 level4ParagraphProperties;

	public final ParagraphProperties2 getLevel5ParagraphProperties()
	{
		return level5ParagraphProperties;
	}

	private ParagraphProperties2 level5ParagraphProperties;

	public final ParagraphProperties2 getLevel6ParagraphProperties()
	{
		return level6ParagraphProperties;
	}

	private ParagraphProperties2 level6ParagraphProperties;

	public final ParagraphProperties2 getLevel7ParagraphProperties()
	{
		return level7ParagraphProperties;
	}

	private ParagraphProperties2 level7ParagraphProperties;

	public final ParagraphProperties2 getLevel8ParagraphProperties()
	{
		return level8ParagraphProperties;
	}

	private ParagraphProperties2 level8ParagraphProperties;

	public final ParagraphProperties2 getLevel9ParagraphProperties()
	{
		return level9ParagraphProperties;
	}

	private ParagraphProperties2 level9ParagraphProperties;

	/**
	 * Only the reading constructor sets this field. No method here creates or returns it, yet
	 * writeTo still emits it.
	 */
	private ExtensionList3 extensionList;

	private static final com.aspose.slides.internal.conversion.NameIndex elementNames;

	static
	{
		// The positions in this list are the case numbers used in the constructor's switch, so
		// reordering it changes which field each element fills.
		elementNames = new com.aspose.slides.internal.conversion.NameIndex("defPPr", "lvl1pPr", "lvl2pPr", "lvl3pPr", "lvl4pPr", "lvl5pPr", "lvl6pPr", "lvl7pPr", "lvl8pPr", "lvl9pPr", "extLst");
	}
}
