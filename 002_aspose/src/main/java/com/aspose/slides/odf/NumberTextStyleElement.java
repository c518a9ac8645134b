/*
 * Models a number text style: a named style with locale, title, volatile and transliteration
 * settings, optional text properties, an ordered list of inline date and time parts, and a list of
 * conditional map entries. readAttributes fills the scalar fields, and readElement turns each
 * known child into a typed object stored in elements or maps. writeElement then writes the
 * attributes, the text properties, the elements in stored order and finally the maps. Content can
 * also be built in code through the callback objects created in initCallbacks, which create or
 * attach children in the same lists. One name table, elementIndex, drives reading, writing and
 * creation, so its positions and the case numbers in every switch must stay in step.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.internal.odf.TransliterationStyleConverter;
import com.aspose.slides.internal.odf.FormatSource;

public class NumberTextStyleElement extends com.aspose.slides.odf.ElementBase2 {
	private java.lang.String name;
	private java.lang.String language;
	private java.lang.String country;
	private java.lang.String title;
	/**
	 * Three states: UNSET (-1) means no style:volatile attribute, 1 means true and 0 means false.
	 */
	private byte volatileFlag;
	private java.lang.String transliterationFormat;
	private java.lang.String transliterationLanguage;
	private java.lang.String transliterationCountry;
	private int transliterationStyle;
	private boolean automaticOrder;
	private int formatSource;
	private com.aspose.slides.odf.TextProperties textProperties;
	/**
	 * Inline parts in document order; each entry pairs a child name with its object, or with a
	 * String for text.
	 */
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.odf.StyleAttribute> elements;
	/**
	 * Conditional map entries; they are written after all inline parts wherever they appeared in
	 * the input.
	 */
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.odf.CellConditionalStyle> maps;
	private com.aspose.slides.odf.TextProperties.TextPropertiesSupplier textPropertiesFactory;
	private com.aspose.slides.odf.TextProperties.ApplyToTextPropertiesAction textPropertiesSetter;
	private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource elementFactory;
	private com.aspose.slides.odf.CellConditionalStyle.ConditionResultAction mapFactory;
	private com.aspose.slides.odf.CellConditionalStyle.ConditionApplyAction mapSetter;
	public static final byte UNSET = -1;
	public static final java.lang.String DEFAULT_TRANSLITERATION_FORMAT = "1";
	public static final int DEFAULT_TRANSLITERATION_STYLE = TransliterationStyleConverter.parse("short");
	public static final boolean DEFAULT_AUTOMATIC_ORDER = false;
	public static final int DEFAULT_FORMAT_SOURCE = FormatSource.parse("fixed");
	/**
	 * Positions 0 to 13 are child element names used by readElement, createElement and
	 * writeElement; positions 14 to 24 are attribute names used only by readAttributes. Inserting
	 * a name shifts every later case number.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex elementIndex = new com.aspose.slides.internal.conversion.NameIndex("text-properties", "day", "month", "year", "era", "day-of-week", "week-of-year", "quarter", "hours", "am-pm", "minutes", "seconds", "text", "map", "style:name", "number:language", "number:country", "number:title", "style:volatile", "number:transliteration-format", "number:transliteration-language", "number:transliteration-country", "number:transliteration-style", "number:automatic-order", "number:format-source");

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// An empty element carries only attributes, so reading stops after them.
		java.lang.String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean canRead = false;
		// Node types: 1 element, 15 end of element.
		while ((canRead && !reader.isEnd()) || (canRead = reader.read())) {
			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.isSameName(reader.getName(), startName))
				break;
			canRead = false;
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (elementIndex.indexOf(reader.getName())) {
				case 0:
					// A second text-properties child replaces the first one here; only
					// createTextProperties refuses a second.
					textProperties = new com.aspose.slides.odf.TextProperties(reader);
					break;
				case 1: {
					// Each typed child reads its own content from the reader and is wrapped with
					// its literal name, so writeElement can later pick the matching cast.
					com.aspose.slides.odf.NumberElement dayElement = new com.aspose.slides.odf.NumberElement(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("day", dayElement));
					break;
				}
				case 2: {
					com.aspose.slides.odf.BooleanStyleElement monthElement = new com.aspose.slides.odf.BooleanStyleElement(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("month", monthElement));
					break;
				}
				case 3: {
					com.aspose.slides.odf.CalendarNumberStyleAlt yearElement = new com.aspose.slides.odf.CalendarNumberStyleAlt(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("year", yearElement));
					break;
				}
				case 4: {
					com.aspose.slides.odf.CalendarNumberStyleAlt eraElement = new com.aspose.slides.odf.CalendarNumberStyleAlt(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("era", eraElement));
					break;
				}
				case 5: {
					com.aspose.slides.odf.CalendarNumberStyle dayOfWeekElement = new com.aspose.slides.odf.CalendarNumberStyle(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("day-of-week", dayOfWeekElement));
					break;
				}
				case 6: {
					com.aspose.slides.odf.CalendarNumberStyleAlt weekOfYearElement = new com.aspose.slides.odf.CalendarNumberStyleAlt(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("week-of-year", weekOfYearElement));
					break;
				}
				case 7: {
					com.aspose.slides.odf.DateStyle quarterElement = new com.aspose.slides.odf.DateStyle(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("quarter", quarterElement));
					break;
				}
				case 8: {
					com.aspose.slides.odf.NumberStyle hoursElement = new com.aspose.slides.odf.NumberStyle(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("hours", hoursElement));
					break;
				}
				case 9: {
					com.aspose.slides.odf.TextSpanElement amPmElement = new com.aspose.slides.odf.TextSpanElement(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("am-pm", amPmElement));
					break;
				}
				case 10: {
					com.aspose.slides.odf.NumberStyleElement minutesElement = new com.aspose.slides.odf.NumberStyleElement(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("minutes", minutesElement));
					break;
				}
				case 11: {
					com.aspose.slides.odf.NumberStyle3 secondsElement = new com.aspose.slides.odf.NumberStyle3(reader);
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofElement("seconds", secondsElement));
					break;
				}
				case 12: {
					// Moves onto the node inside number:text and stores its value as a plain
					// String; canRead stays false, so the loop reads on from there.
					reader.read();
					java.lang.String text = reader.getValue();
					elements.addItem(com.aspose.slides.odf.StyleAttribute.ofString("text", text));
					break;
				}
				case 13: {
					com.aspose.slides.odf.CellConditionalStyle conditionalStyle = new com.aspose.slides.odf.CellConditionalStyle(reader);
					// Maps go to their own list and are not interleaved with the inline parts.
					maps.addItem(conditionalStyle);
					break;
				}
				default:
					reader.skip();
					canRead = true;
					break;
				}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			// Only positions 14 to 24 have cases, so child element names and unknown attributes
			// are ignored; plain xmlns declarations are passed over before the lookup.
			switch (elementIndex.indexOf((getAttributeName(reader)))) {
			case 14:
				name = reader.getValue();
				break;
			case 15:
				language = reader.getValue();
				break;
			case 16:
				country = reader.getValue();
				break;
			case 17:
				title = reader.getValue();
				break;
			case 18:
				// Example: style:volatile="true" stores 1 and "false" stores 0, and writeElement
				// writes the matching word. An absent attribute leaves the value set by reset.
				volatileFlag = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
				break;
			case 19:
				transliterationFormat = reader.getValue();
				break;
			case 20:
				transliterationLanguage = reader.getValue();
				break;
			case 21:
				transliterationCountry = reader.getValue();
				break;
			case 22:
				// Stored as a code; writeElement formats it back only when it differs from
				// DEFAULT_TRANSLITERATION_STYLE.
				transliterationStyle = TransliterationStyleConverter.parse(reader.getValue());
				break;
			case 23:
				automaticOrder = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(reader.getValue());
				break;
			case 24:
				formatSource = FormatSource.parse(reader.getValue());
				break;
			}
		}
		reader.skipElement();
	}

	public NumberTextStyleElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
	}

	public NumberTextStyleElement() {
	}

	@Override
	protected void reset() {
		// These defaults are the values writeElement compares against, so a freshly reset element
		// writes none of these attributes. The two lists exist only from here on, and readElement,
		// createElement and the add methods all append to them.
		volatileFlag = com.aspose.slides.odf.NumberTextStyleElement.UNSET;
		transliterationFormat = com.aspose.slides.odf.NumberTextStyleElement.DEFAULT_TRANSLITERATION_FORMAT;
		transliterationStyle = com.aspose.slides.odf.NumberTextStyleElement.DEFAULT_TRANSLITERATION_STYLE;
		automaticOrder = com.aspose.slides.odf.NumberTextStyleElement.DEFAULT_AUTOMATIC_ORDER;
		formatSource = com.aspose.slides.odf.NumberTextStyleElement.DEFAULT_FORMAT_SOURCE;
		elements = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.odf.StyleAttribute>();
		maps = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.odf.CellConditionalStyle>();
	}

	@Override
	protected void initCallbacks() {
		// Each callback forwards to a private method of this instance, so objects handed out by
		// the getters change this element's own fields and lists. The getters return null until
		// this method has run.
		textPropertiesFactory = new TextProperties.TextPropertiesSupplier() {
			@Override
			public com.aspose.slides.odf.TextProperties createResult() {
				return createTextProperties();
			}
		};
		textPropertiesSetter = new TextProperties.ApplyToTextPropertiesAction() {
			@Override
			public void applyTo(com.aspose.slides.odf.TextProperties style) {
				setTextProperties(style);
			}
		};
		elementFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public com.aspose.slides.odf.StyleAttribute createStyle(java.lang.String name) {
				return createElement(name);
			}
		};
		mapFactory = new CellConditionalStyle.ConditionResultAction() {
			@Override
			public com.aspose.slides.odf.CellConditionalStyle compute() {
				return createMap();
			}
		};
		mapSetter = new CellConditionalStyle.ConditionApplyAction() {
			@Override
			public void apply(com.aspose.slides.odf.CellConditionalStyle style) {
				addMap(style);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(java.lang.String namespace, com.aspose.slides.ms.System.Xml.XmlWriter writer, java.lang.String localName) {
		writer.writeStartElement(namespace, localName, null);
		// All attributes are written before any child element, as the writer requires, and
		// style:name is written without a check.
		writer.writeAttribute("style:name", name);
		if (language != null)
			writer.writeAttribute("number:language", language);
		if (country != null)
			writer.writeAttribute("number:country", country);
		if (title != null)
			writer.writeAttribute("number:title", title);
		if (volatileFlag != com.aspose.slides.odf.NumberTextStyleElement.UNSET)
			writer.writeAttribute("style:volatile", volatileFlag == 1 ? "true" : "false");
		// Example: the default "1" writes nothing, while any other value such as "A" writes
		// number:transliteration-format="A".
		if (!DEFAULT_TRANSLITERATION_FORMAT.equals(transliterationFormat))
			writer.writeAttribute("number:transliteration-format", transliterationFormat);
		if (transliterationLanguage != null)
			writer.writeAttribute("number:transliteration-language", transliterationLanguage);
		if (transliterationCountry != null)
			writer.writeAttribute("number:transliteration-country", transliterationCountry);
		if (transliterationStyle != DEFAULT_TRANSLITERATION_STYLE)
			writer.writeAttribute("number:transliteration-style", TransliterationStyleConverter.format(transliterationStyle));
		// Only true is written, since false is the default.
		if (automaticOrder)
			writer.writeAttribute("number:automatic-order", automaticOrder ? "true" : "false");
		if (formatSource != DEFAULT_FORMAT_SOURCE)
			writer.writeAttribute(
					"number:format-source", FormatSource.format(formatSource));
		if (textProperties != null) {
			textProperties.writeElement("style", writer, 
					"text-properties");
		}
		// The cast for each entry is chosen by its name, so an entry added through addElement must
		// pair a name with the same type that readElement and createElement use for it, or the
		// cast throws ClassCastException. Names outside 1 to 12 are not written.
		for (com.aspose.slides.odf.StyleAttribute element : elements) {
			switch (elementIndex.indexOf(element.getName())) {
				case 1:
					((com.aspose.slides.odf.NumberElement) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 2:
					((com.aspose.slides.odf.BooleanStyleElement) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 3:
					((com.aspose.slides.odf.CalendarNumberStyleAlt) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 4:
					((com.aspose.slides.odf.CalendarNumberStyleAlt) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 5:
					((com.aspose.slides.odf.CalendarNumberStyle) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 6:
					((com.aspose.slides.odf.CalendarNumberStyleAlt) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 7:
					((com.aspose.slides.odf.DateStyle) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 8:
					((com.aspose.slides.odf.NumberStyle) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 9:
					((com.aspose.slides.odf.TextSpanElement) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 10:
					((com.aspose.slides.odf.NumberStyleElement) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 11:
					((com.aspose.slides.odf.NumberStyle3) element.readValue()).writeElement("number", writer, element.getName());
					break;
					
				case 12:
					// Text entries hold a String instead of an element and are written through
					// writeTextElement under the number prefix.
					writeTextElement(
							"number", 
							writer, 
							"text", 
							(java.lang.String) element.readValue(), 
							false);
					break;
			}
		}
		// Maps come last under the style prefix, after every inline part.
		for (com.aspose.slides.odf.CellConditionalStyle map : maps)
			map.writeElement("style", writer,
					"map");
		writer.writeEndElement();
	}

	public com.aspose.slides.odf.TextProperties.TextPropertiesSupplier getTextPropertiesFactory() {
		return textPropertiesFactory;
	}

	public com.aspose.slides.odf.TextProperties.ApplyToTextPropertiesAction getTextPropertiesSetter() {
		return textPropertiesSetter;
	}

	/**
	 * Creates the text properties only once and throws on a second call, whereas setTextProperties
	 * replaces the value without checking.
	 */
	private com.aspose.slides.odf.TextProperties createTextProperties() {
		if (textProperties != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <text_properties> element can be added."
			);
		textProperties = new com.aspose.slides.odf.TextProperties();
		return textProperties;
	}

	private void setTextProperties(com.aspose.slides.odf.TextProperties style) {
		textProperties = style;
	}

	/// <summary>
	/// Gets a factory method that creates a map element and adds it to this element.
	/// </summary>
	public com.aspose.slides.odf.CellConditionalStyle.ConditionResultAction getMapFactory() {
		return mapFactory;
	}

	/// <summary>
	/// Gets a method that adds a map element to this element.
	/// </summary>
	public com.aspose.slides.odf.CellConditionalStyle.ConditionApplyAction getMapSetter() {
		return mapSetter;
	}

	/**
	 * Creates an empty map, appends it to maps and returns it for the caller to fill; because the
	 * same object is in the list, later changes to it are written out.
	 */
	private com.aspose.slides.odf.CellConditionalStyle createMap() {
		com.aspose.slides.odf.CellConditionalStyle map = new com.aspose.slides.odf.CellConditionalStyle();
		maps.addItem(map);
		return map;
	}

	private void addMap(com.aspose.slides.odf.CellConditionalStyle map) {
		maps.addItem(map);
	}

	/// <summary>
	/// Gets a factory method that creates an inline element by name and adds it to this element.
	/// </summary>
	public com.aspose.slides.odf.StyleAttribute.StyleAttributeSource getElementFactory() {
		return elementFactory;
	}

	/**
	 * Mirrors readElement: each name gets a new, empty object of the same type, a text entry
	 * starts as an empty string, and the result is appended to elements before it is returned.
	 * Names without a case, including text-properties, map and any attribute name, throw
	 * SystemException. For example, createElement("hours") yields a NumberStyle entry, while
	 * createElement("map") throws.
	 */
	private com.aspose.slides.odf.StyleAttribute createElement(java.lang.String name) {
		com.aspose.slides.odf.StyleAttribute element;
		switch (elementIndex.indexOf(name)) {
			case 1:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("day", new com.aspose.slides.odf.NumberElement());
				break;
			case 2:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("month", new com.aspose.slides.odf.BooleanStyleElement());
				break;
			case 3:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("year", new com.aspose.slides.odf.CalendarNumberStyleAlt());
				break;
			case 4:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("era", new com.aspose.slides.odf.CalendarNumberStyleAlt());
				break;
			case 5:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("day-of-week", new com.aspose.slides.odf.CalendarNumberStyle());
				break;
			case 6:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("week-of-year", new com.aspose.slides.odf.CalendarNumberStyleAlt());
				break;
			case 7:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("quarter", new com.aspose.slides.odf.DateStyle());
				break;
			case 8:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("hours", new com.aspose.slides.odf.NumberStyle());
				break;
			case 9:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("am-pm", new com.aspose.slides.odf.TextSpanElement());
				break;
			case 10:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("minutes", new com.aspose.slides.odf.NumberStyleElement());
				break;
			case 11:
				element = com.aspose.slides.odf.StyleAttribute.ofElement("seconds", new com.aspose.slides.odf.NumberStyle3());
				break;
			case 12:
				element = com.aspose.slides.odf.StyleAttribute.ofString("text", com.aspose.slides.ms.convert.StringHelper.EMPTY);
				break;
			default:
				throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.combine("Wrong element: ", name));
				
		}
		elements.addItem(element);
		return element;
	}

	/**
	 * Appends without checking the name or the value type; see writeElement for the pairing that
	 * writing needs.
	 */
	public void addElement(com.aspose.slides.odf.StyleAttribute element) {
		elements.addItem(element);
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(java.lang.String value) {
		name = value;
	}

	public java.lang.String getLanguage() {
		return language;
	}

	public void setLanguage(java.lang.String value) {
		language = value;
	}

	public java.lang.String getCountry() {
		return country;
	}

	public void setCountry(java.lang.String value) {
		country = value;
	}

	public java.lang.String getTitle() {
		return title;
	}

	public void setTitle(java.lang.String value) {
		title = value;
	}

	public byte getVolatile() {
		return volatileFlag;
	}

	public void setVolatile(byte value) {
		volatileFlag = value;
	}

	public java.lang.String getTransliterationFormat() {
		return transliterationFormat;
	}

	public void setTransliterationFormat(java.lang.String value) {
		transliterationFormat = value;
	}

	public java.lang.String getTransliterationLanguage() {
		return transliterationLanguage;
	}

	public void setTransliterationLanguage(java.lang.String value) {
		transliterationLanguage = value;
	}

	public java.lang.String getTransliterationCountry() {
		return transliterationCountry;
	}

	public void setTransliterationCountry(java.lang.String value) {
		transliterationCountry = value;
	}

	public int getTransliterationStyle() {
		return transliterationStyle;
	}

	public void setTransliterationStyle(int value) {
		transliterationStyle = value;
	}

	public boolean isAutomaticOrder() {
		return automaticOrder;
	}

	public void setAutomaticOrder(boolean value) {
		automaticOrder = value;
	}

	public int getFormatSource() {
		return formatSource;
	}

	public void setFormatSource(int value) {
		formatSource = value;
	}

	public com.aspose.slides.odf.TextProperties getTextProperties() {
		return textProperties;
	}

	/**
	 * Returns the entries as an array in their stored order.
	 */
	public com.aspose.slides.odf.StyleAttribute[] getElements() {
		return elements.toArray(new com.aspose.slides.odf.StyleAttribute[0]);
	}

	public com.aspose.slides.odf.CellConditionalStyle[] getMaps() {
		return maps.toArray(new com.aspose.slides.odf.CellConditionalStyle[0]);
	}
	
    /**
     * Runs apply(data) through an AsyncCall started by AsyncInvoker.beginInvoke; endApply takes
     * the returned AsyncResult.
     */
    public static abstract class TextStyleAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(com.aspose.slides.odf.NumberTextStyleElement data); 

        public final AsyncResult beginApply(final com.aspose.slides.odf.NumberTextStyleElement data, com.aspose.slides.ms.convert.StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        TextStyleAction.this.apply(data);
                    }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class TextStyleCallback extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(com.aspose.slides.odf.NumberTextStyleElement data); 

        public final AsyncResult beginApply(final com.aspose.slides.odf.NumberTextStyleElement data, com.aspose.slides.ms.convert.StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        TextStyleCallback.this.apply(data);
                    }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class TextStyleFunction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract com.aspose.slides.odf.NumberTextStyleElement compute(); 

        /**
         * compute's result is stored on this delegate with pushResult, and endCompute returns it
         * through peekResult after AsyncInvoker.endInvoke.
         */
        public final AsyncResult beginCompute(com.aspose.slides.ms.convert.StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        TextStyleFunction.this.pushResult(TextStyleFunction.this.compute());
                    }
            });
        }

        public final com.aspose.slides.odf.NumberTextStyleElement endCompute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (com.aspose.slides.odf.NumberTextStyleElement)(peekResult());
        }
    }
}
