/*
 * Models a text number style: style and number attributes plus three kinds of children, an
 * optional text-properties element, an ordered list of content entries ("text-content" elements
 * and "text" strings) and a list of map conditions. One AttributeIndex serves both purposes:
 * positions 0 to 3 name child elements and 4 to 12 name attributes, and readElement,
 * parseAttributes, writeElement and createContent all switch on those positions. Content can also
 * be built through the adapters made in initCallbacks, which forward to private methods that
 * create or add text properties, content entries and maps. writeElement writes non-default
 * attributes first, then text properties, contents in list order, then maps.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeIndex;
import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.internal.odf.TransliterationStyleConverter;
import com.aspose.slides.internal.odf.FormatSource;

public class TextStyle extends ElementBase2
{
	private String styleName;
	private String language;
	private String country;
	private String title;
	/**
	 * Tri-state: -1 means the attribute was absent, 1 means true and 0 false; any value other than
	 * -1 is written back.
	 */
	private byte volatileFlag; // def=-1
	/**
	 * Stored as text; "1" is the default and is not written.
	 */
	private String transliterationFormat; // def=1
	private String transliterationLanguage;
	private String transliterationCountry;
	/**
	 * Holds a TransliterationStyleConverter code; the default is the code parsed from "short".
	 */
	private int transliterationStyle; // def=short
	private TextProperties textProperties;
	/**
	 * Keeps "text-content" and "text" children in document order, since writeElement replays them
	 * in exactly this order.
	 */
	private List<StyleAttribute> contents;
	private List<CellConditionalStyle> maps;
	/**
	 * The adapter fields are filled by initCallbacks and handed out through the getters below.
	 */
	private TextProperties.TextPropertiesSupplier textPropertiesFactory;
	private TextProperties.ApplyToTextPropertiesAction textPropertiesSetter;
	private StyleAttribute.StyleAttributeSource contentFactory;
	private CellConditionalStyle.ConditionResultAction mapFactory;
	private CellConditionalStyle.ConditionApplyAction mapSetter;
	public static final byte defaultVolatileFlag = -1;
	public static final String defaultTransliterationFormat = "1";
	public static final int defaultTransliterationStyle;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String localName0 = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skip = false;
		// Ends at the end tag matching the saved name; the skip flag keeps the node reader.skip()
		// already moved to instead of reading past it.
		while (((skip && !reader.isDone()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), localName0)))
		{
			skip = false;
			
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
							{
								// Assignment rather than a list add, so a later text-properties
								// child replaces the earlier one.
								textProperties = new TextProperties(reader);
								break;
							}
					case 1:
							{
								// Wrapped as a named entry so writeElement can tell it apart from
								// a "text" string.
								TextContentElement content = new TextContentElement(reader);
								contents.addItem(StyleAttribute.ofElement("text-content", content));
								break;
							}
					case 2:
							{
								// Moves onto the node inside the text element and keeps its value
								// as the entry's string.
								reader.read();
								String content = reader.getValue();
								contents.addItem(StyleAttribute.ofString("text", content));
								break;
							}
					case 3:
							{
								// Each map child is appended, so several maps keep their order.
								CellConditionalStyle map = new CellConditionalStyle(reader);
								maps.addItem(map);
								break;
							}
					default:
						reader.skip();
						skip = true;
						break;
				}
			}
		}
	}
	private static final AttributeIndex attributeNames;
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.nextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// Attribute positions start at 4 because positions 0 to 3 are taken by the child
			// element names.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 4:
					styleName = reader.getValue();
					break;
				case 5:
					language = reader.getValue();
					break;
				case 6:
					country = reader.getValue();
					break;
				case 7:
					title = reader.getValue();
					break;
				case 8:
					// Any parsed value becomes 1 or 0, for example "false" gives 0, so an explicit
					// false differs from the -1 default and is written back.
					volatileFlag = ValueConverter.parseBoolean(reader.getValue()) ? ((byte) 1) : ((byte) 0);
					break;
				case 9:
					transliterationFormat = reader.getValue();
					break;
				case 10:
					transliterationLanguage = reader.getValue();
					break;
				case 11:
					transliterationCountry = reader.getValue();
					break;
				case 12:
					transliterationStyle = TransliterationStyleConverter.parse(reader.getValue());
					break;
			}
		}
		reader.endAttributes();
	}
	
	public TextStyle(XmlReader reader)
	{
		super(reader);
	}
	
	public TextStyle() {}
	
	@Override
	protected void reset()
	{
		volatileFlag = defaultVolatileFlag;
		transliterationFormat = defaultTransliterationFormat;
		transliterationStyle = defaultTransliterationStyle;
		// New lists are created here, so contents and maps start empty after each reset.
		contents = new List<StyleAttribute>();
		maps = new List<CellConditionalStyle>();
	}
	
	@Override
	protected void initCallbacks()
	{
		textPropertiesFactory = new TextProperties.TextPropertiesSupplier()
		{
			@Override
			public TextProperties createResult()
			{
				return createTextProperties();
			}
		};
		textPropertiesSetter = new TextProperties.ApplyToTextPropertiesAction()
		{
			@Override
			public void applyTo(TextProperties value)
			{
				setTextProperties(value);
			}
		};
		contentFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String value)
			{
				return createContent(value);
			}
		};
		mapFactory = new CellConditionalStyle.ConditionResultAction()
		{
			@Override
			public CellConditionalStyle compute()
			{
				return createMap();
			}
		};
		mapSetter = new CellConditionalStyle.ConditionApplyAction()
		{
			@Override
			public void apply(CellConditionalStyle value)
			{
				addMap(value);
			}
		};
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName0)
	{
		writer.writeStartElement(prefix, localName0, null);
		// style:name is written unconditionally; every other attribute below is optional.
		writer.writeAttribute("style:name", styleName);
		if ((language) != null)
		{
			writer.writeAttribute("number:language", language);
		}
		if ((country) != null)
		{
			writer.writeAttribute("number:country", country);
		}
		if ((title) != null)
		{
			writer.writeAttribute("number:title", title);
		}
		if (volatileFlag != defaultVolatileFlag)
		{
			writer.writeAttribute("style:volatile", volatileFlag == 1 ? "true" : "false");
		}
		// Same test as against defaultTransliterationFormat: a format "A" is written, "1" is
		// omitted.
		if (!"1".equals(transliterationFormat))
		{
			writer.writeAttribute("number:transliteration-format", transliterationFormat);
		}
		if ((transliterationLanguage) != null)
		{
			writer.writeAttribute("number:transliteration-language", transliterationLanguage);
		}
		if ((transliterationCountry) != null)
		{
			writer.writeAttribute("number:transliteration-country", transliterationCountry);
		}
		if (transliterationStyle != defaultTransliterationStyle)
		{
			writer.writeAttribute("number:transliteration-style", TransliterationStyleConverter.format(transliterationStyle));
		}
		// Children follow all attributes because XmlWriter takes attributes only before the first
		// child content of an element.
		if (textProperties != null)
		{
			textProperties.writeElement("style", writer, "text-properties");
		}

		for (StyleAttribute value : contents)
		{
			// Entries are dispatched by name: position 1 writes the stored TextContentElement
			// under the number prefix, position 2 writes the stored string as number:text; an
			// entry with any other name, possible through addContent, produces no output.
			switch (attributeNames.indexOf(value.getName()))
			{
				case 1:
					((TextContentElement) value.readValue()).writeElement("number", writer, value.getName());
					break;
				case 2:
					writeTextElement("number", writer, "text", (String) value.readValue(), false);
					break;
			}
		}
		for (CellConditionalStyle value : maps)
		{
			value.writeElement("style", writer, "map");
		}
		writer.writeEndElement();
	}
	
	/**
	 * Returns the supplier that creates text properties through createTextProperties; the map
	 * supplier comes from getMapFactory2.
	 */
	public TextProperties.TextPropertiesSupplier getMapFactory()
	{
		return textPropertiesFactory;
	}
	
	public TextProperties.ApplyToTextPropertiesAction getTextPropertiesSetter()
	{
		return textPropertiesSetter;
	}
	
	private TextProperties createTextProperties()
	{
		// A second call throws SystemException, so the supplier creates at most one
		// TextProperties; setTextProperties bypasses this check and simply replaces the value.
		if (textProperties != null)
		{
			throw new SystemException(("Only one <text_properties> element can be added."));
		}
		textProperties = new TextProperties();
		return textProperties;
	}
	
	private void setTextProperties(TextProperties value)
	{
		textProperties = value;
	}
	
	public CellConditionalStyle.ConditionResultAction getMapFactory2()
	{
		return mapFactory;
	}
	
	public CellConditionalStyle.ConditionApplyAction getMapSetter()
	{
		return mapSetter;
	}
	
	private CellConditionalStyle createMap()
	{
		// The new map is added to maps before it is returned, so the caller fills in an object
		// already in the list.
		CellConditionalStyle map = new CellConditionalStyle();
		maps.addItem(map);
		return map;
	}
	
	private void addMap(CellConditionalStyle value)
	{
		maps.addItem(value);
	}
	
	public StyleAttribute.StyleAttributeSource getContentFactory()
	{
		return contentFactory;
	}
	
	/**
	 * Takes a child name and returns a new entry already appended to contents: "text-content" at
	 * position 1 gets an empty TextContentElement, "text" at position 2 an empty string; any other
	 * name, for example "map" at position 3, throws "Wrong element: map".
	 */
	private StyleAttribute createContent(String value)
	{
		StyleAttribute content;
		switch (attributeNames.indexOf(value))
		{
			case 1:
				content = StyleAttribute.ofElement("text-content", new TextContentElement());
				break;
			case 2:
				content = StyleAttribute.ofString("text", StringHelper.EMPTY);
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", value));
		}
		contents.addItem(content);
		return content;
	}
	
	/**
	 * Appends without checking the name; only "text-content" and "text" entries are later written
	 * out.
	 */
	public void addContent(StyleAttribute value)
	{
		contents.addItem(value);
	}
	
	public String getStyleName()
	{
		return styleName;
	}
	
	public void setStyleName(String value)
	{
		styleName = value;
	}
	
	public String getLanguage()
	{
		return language;
	}
	
	public void setLanguage(String value)
	{
		language = value;
	}
	
	public String getCountry()
	{
		return country;
	}
	
	public void setCountry(String value)
	{
		country = value;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setTitle(String value)
	{
		title = value;
	}
	
	public byte getVolatileFlag()
	{
		return volatileFlag;
	}
	
	public void setVolatileFlag(byte value)
	{
		volatileFlag = value;
	}
	
	public String getTransliterationFormat()
	{
		return transliterationFormat;
	}
	
	public void setTransliterationFormat(String value)
	{
		transliterationFormat = value;
	}
	
	public String getTransliterationLanguage()
	{
		return transliterationLanguage;
	}
	
	public void setTransliterationLanguage(String value)
	{
		transliterationLanguage = value;
	}
	
	public String getTransliterationCountry()
	{
		return transliterationCountry;
	}
	
	public void setTransliterationCountry(String value)
	{
		transliterationCountry = value;
	}
	
	public int getTransliterationStyle()
	{
		return transliterationStyle;
	}
	
	public void setTransliterationStyle(int value)
	{
		transliterationStyle = value;
	}
	
	public TextProperties getTextProperties()
	{
		return textProperties;
	}
	
	public StyleAttribute[] getContents()
	{
		// Returns the current entries as an array built by toArray.
		return contents.toArray(new StyleAttribute[0]);
	}
	
	public CellConditionalStyle[] getMaps()
	{
		return maps.toArray(new CellConditionalStyle[0]);
	}
	
	public static abstract class Callback extends MulticastDelegate
	{
		public abstract void run(TextStyle obj);
		public final AsyncResult start(final TextStyle textStyle0, final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Callback.this.run(textStyle0);
				}
			});
		}
		public final void finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
		}
	}
	
	public static abstract class Action extends MulticastDelegate
	{
		public abstract void run(TextStyle obj);
		public final AsyncResult start(final TextStyle textStyle0, final StreamContext streamContext0, Object asyncState)
		{
			// Captures the TextStyle so run receives it when AsyncInvoker invokes the call.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Action.this.run(textStyle0);
				}
			});
		}
		public final void finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
		}
	}
	
	public static abstract class Factory extends MulticastDelegate
	{
		public abstract TextStyle create();
		public final AsyncResult start(final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}
		/**
		 * Completes the call from start, then returns the TextStyle that create pushed as the
		 * result.
		 */
		public final TextStyle finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
			return (TextStyle) peekResult();
		}
	}
	static
	{
		defaultTransliterationStyle = TransliterationStyleConverter.parse("short");
		attributeNames = new AttributeIndex(
			"text-properties",
			"text-content",
			"text",
			"map",
			"style:name",
			"number:language",
			"number:country",
			"number:title",
			"style:volatile",
			"number:transliteration-format",
			"number:transliteration-language",
			"number:transliteration-country",
			"number:transliteration-style"
			);
	}
}
