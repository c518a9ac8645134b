/*
 * Models an XML element that carries text-import settings as attributes, plus at most one
 * textFields child held as a TextFieldCollection. reset fills each attribute field from its
 * DEFAULT_ constant, and readAttributes overwrites the fields whose attributes are present.
 * writeElement writes an attribute only when its field differs from that default, so attributes
 * that only restate defaults are dropped on round-trip. reset leaves delimiter and textFields
 * untouched, so they stay null until they are read or set. The child can come from parsing, from
 * the provider callback, which creates it once, or from the handler callback, which replaces it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.SystemException;

public class TextImportOptions extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * The boolean fields are parsed by XmlValues.parseBoolean and written back as 1 or 0.
	 */
	private boolean prompt;

	/**
	 * Holds the int that FileTypeCodec.parse returns. It is turned back into text with
	 * FileTypeCodec.format on write.
	 */
	private int fileType;

	/**
	 * codePage and firstRow are parsed with parseUInt32 and written with formatLong.
	 */
	private long codePage;

	private long firstRow;

	private String sourceFile;

	private boolean delimited;

	/**
	 * decimal and thousands keep the raw attribute text. Each is omitted on write while it equals
	 * its default.
	 */
	private String decimal;

	private String thousands;

	private boolean tab;

	private boolean space;

	private boolean comma;

	private boolean semicolon;

	private boolean consecutive;

	/**
	 * Holds the code from QualifierCodec.parse. It is formatted back with QualifierCodec.format.
	 */
	private int qualifier;

	/**
	 * Has no default to compare against, so writeElement writes it for any non-null value.
	 */
	private String delimiter;

	/**
	 * At most one is created through createTextFields, which refuses a second. Parsing and the
	 * handler simply overwrite this field.
	 */
	private com.aspose.slides.odf.TextFieldCollection textFields;

	/**
	 * Created in initCallbacks. The provider's produce runs createTextFields, and the handler's
	 * handle runs setTextFields.
	 */
	private com.aspose.slides.odf.TextFieldCollection.TextFieldCollectionProvider textFieldsFactory;

	private com.aspose.slides.odf.TextFieldCollection.TextFieldCollectionHandler textFieldsHandler;

	public static final boolean DEFAULT_PROMPT = true;

	/**
	 * Computed once when the class loads, by parsing the literal through FileTypeCodec. It
	 * therefore equals what readAttributes would store for that same text.
	 */
	public static final int DEFAULT_FILE_TYPE = com.aspose.slides.odf.FileTypeCodec.parse("win");

	public static final long DEFAULT_CODE_PAGE = 1252L;

	public static final long DEFAULT_FIRST_ROW = 1L;

	public static final String DEFAULT_SOURCE_FILE = "";

	public static final boolean DEFAULT_DELIMITED = true;

	public static final String DEFAULT_DECIMAL = ".";

	public static final String DEFAULT_THOUSANDS = ",";

	public static final boolean DEFAULT_TAB = true;

	public static final boolean DEFAULT_SPACE = false;

	public static final boolean DEFAULT_COMMA = false;

	public static final boolean DEFAULT_SEMICOLON = false;

	public static final boolean DEFAULT_CONSECUTIVE = false;

	/**
	 * Built the same way through QualifierCodec, so a qualifier read as doubleQuote equals the
	 * default and is not written back.
	 */
	public static final int DEFAULT_QUALIFIER = com.aspose.slides.odf.QualifierCodec.parse("doubleQuote");

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Saved so the loop can stop at the type 15 event that carries this element's own name.
		String parentTag = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipSubtree = false;
		// After a skip, the short-circuit keeps hasNext from running, so the node that skip left
		// is checked first.
		while ((skipSubtree && !reader.isEof()) || reader.hasNext())
		{
			if (reader.getEventType() == 15 && com.aspose.slides.ms.convert.StringHelper.equals(reader.getName(), parentTag))
			{
				break;
			}
			skipSubtree = false;
			if (reader.getEventType() == 1)
			{
				// Only index 0, textFields, is a child. Attribute names map to 1 to 15, and if one
				// is used as a child name it falls to the skip branch.
				switch (ELEMENT_NAMES.indexOf(reader.getName()))
				{
					case 0:
						// A second textFields child read here replaces the first, whereas
						// createTextFields throws in that case.
						textFields = new com.aspose.slides.odf.TextFieldCollection(reader);
						break;

					default:
						reader.skip();
						skipSubtree = true;
						break;

				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			String attr = reader.getAttributeName();
			if ("xmlns".equals(attr))
			{
				continue;
			}
			// Indices 1 to 15 follow the attribute order in ELEMENT_NAMES. For example,
			// firstRow="3" maps to 4 and sets firstRow to 3. An unlisted attribute, or one named
			// textFields (index 0), changes nothing.
			switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
			{
				case 1:
				{
					// parseBoolean does the conversion from text. writeElement writes 1 or 0
					// whichever text form was read.
					boolean value = com.aspose.slides.ms.convert.formula.XmlValues.parseBoolean(reader.getAttributeValue());
					prompt = value;
					break;
				}
				case 2:
				{
					int value = com.aspose.slides.odf.FileTypeCodec.parse(reader.getAttributeValue());
					fileType = value;
					break;
				}
				case 3:
				{
					// For example, codePage="1252" is stored as 1252. That equals
					// DEFAULT_CODE_PAGE, so writeElement drops it again.
					long value = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.convert.formula.XmlValues.parseUInt32(reader.getAttributeValue()), 11);
					codePage = value;
					break;
				}
				case 4:
				{
					long value = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.convert.formula.XmlValues.parseUInt32(reader.getAttributeValue()), 11);
					firstRow = value;
					break;
				}
				case 5:
				{
					// sourceFile, decimal, thousands and delimiter keep the attribute text with no
					// conversion.
					String value = reader.getAttributeValue();
					sourceFile = value;
					break;
				}
				case 6:
				{
					boolean value = com.aspose.slides.ms.convert.formula.XmlValues.parseBoolean(reader.getAttributeValue());
					delimited = value;
					break;
				}
				case 7:
				{
					String value = reader.getAttributeValue();
					decimal = value;
					break;
				}
				case 8:
				{
					String value = reader.getAttributeValue();
					thousands = value;
					break;
				}
				case 9:
				{
					boolean value = com.aspose.slides.ms.convert.formula.XmlValues.parseBoolean(reader.getAttributeValue());
					tab = value;
					break;
				}
				case 10:
				{
					boolean value = com.aspose.slides.ms.convert.formula.XmlValues.parseBoolean(reader.getAttributeValue());
					space = value;
					break;
				}
				case 11:
				{
					boolean value = com.aspose.slides.ms.convert.formula.XmlValues.parseBoolean(reader.getAttributeValue());
					comma = value;
					break;
				}
				case 12:
				{
					boolean value = com.aspose.slides.ms.convert.formula.XmlValues.parseBoolean(reader.getAttributeValue());
					semicolon = value;
					break;
				}
				case 13:
				{
					boolean value = com.aspose.slides.ms.convert.formula.XmlValues.parseBoolean(reader.getAttributeValue());
					consecutive = value;
					break;
				}
				case 14:
				{
					int value = com.aspose.slides.odf.QualifierCodec.parse(reader.getAttributeValue());
					qualifier = value;
					break;
				}
				case 15:
				{
					String value = reader.getAttributeValue();
					delimiter = value;
					break;
				}

			}
		}
		// endAttributes runs after the loop and before readElement checks for an empty element.
		reader.endAttributes();
	}

	public TextImportOptions(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public TextImportOptions()
	{
		super();
	}

	@Override
	protected void reset()
	{
		// Each field gets the same constant that writeElement compares it with, so a freshly reset
		// object writes none of these attributes.
		prompt = DEFAULT_PROMPT;
		fileType = DEFAULT_FILE_TYPE;
		codePage = DEFAULT_CODE_PAGE;
		firstRow = DEFAULT_FIRST_ROW;
		sourceFile = DEFAULT_SOURCE_FILE;
		delimited = DEFAULT_DELIMITED;
		decimal = DEFAULT_DECIMAL;
		thousands = DEFAULT_THOUSANDS;
		tab = DEFAULT_TAB;
		space = DEFAULT_SPACE;
		comma = DEFAULT_COMMA;
		semicolon = DEFAULT_SEMICOLON;
		consecutive = DEFAULT_CONSECUTIVE;
		qualifier = DEFAULT_QUALIFIER;
	}

	@Override
	protected void initCallbacks()
	{
		// produce goes through createTextFields, so a second produce on an object that already
		// holds a collection throws.
		textFieldsFactory = new com.aspose.slides.odf.TextFieldCollection.TextFieldCollectionProvider()
		{
			@Override
			public com.aspose.slides.odf.TextFieldCollection produce()
			{
				return createTextFields();
			}
		};
		// handle assigns the given collection directly, replacing any existing one without the
		// single-instance check.
		textFieldsHandler = new com.aspose.slides.odf.TextFieldCollection.TextFieldCollectionHandler()
		{
			@Override
			public void handle(com.aspose.slides.odf.TextFieldCollection target)
			{
				setTextFields(target);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.ms.System.Xml.XmlWriter writer, String tagName)
	{
		// Attributes are written in a fixed order, each only when it differs from its default, and
		// all of them before the child.
		writer.writeStartElement(ns, tagName, null);
		if (prompt != DEFAULT_PROMPT)
		{
			writer.writeAttribute("prompt", prompt ? "1" : "0");
		}
		if (fileType != DEFAULT_FILE_TYPE)
		{
			writer.writeAttribute("fileType", com.aspose.slides.odf.FileTypeCodec.format(fileType));
		}
		// Both sides pass through the same conversion before !=. With codePage 1252 nothing is
		// written; with 65001 the output gets codePage="65001".
		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(codePage), 10) != com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(DEFAULT_CODE_PAGE), 10))
		{
			writer.writeAttribute("codePage", com.aspose.slides.ms.convert.formula.XmlValues.formatLong(codePage));
		}
		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(firstRow), 10) != com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(DEFAULT_FIRST_ROW), 10))
		{
			writer.writeAttribute("firstRow", com.aspose.slides.ms.convert.formula.XmlValues.formatLong(firstRow));
		}
		if (!DEFAULT_SOURCE_FILE.equals(sourceFile))
		{
			writer.writeAttribute("sourceFile", sourceFile);
		}
		if (delimited != DEFAULT_DELIMITED)
		{
			writer.writeAttribute("delimited", delimited ? "1" : "0");
		}
		if (!DEFAULT_DECIMAL.equals(decimal))
		{
			writer.writeAttribute("decimal", decimal);
		}
		if (!DEFAULT_THOUSANDS.equals(thousands))
		{
			writer.writeAttribute("thousands", thousands);
		}
		if (tab != DEFAULT_TAB)
		{
			writer.writeAttribute("tab", tab ? "1" : "0");
		}
		if (space != DEFAULT_SPACE)
		{
			writer.writeAttribute("space", space ? "1" : "0");
		}
		if (comma != DEFAULT_COMMA)
		{
			writer.writeAttribute("comma", comma ? "1" : "0");
		}
		if (semicolon != DEFAULT_SEMICOLON)
		{
			writer.writeAttribute("semicolon", semicolon ? "1" : "0");
		}
		if (consecutive != DEFAULT_CONSECUTIVE)
		{
			writer.writeAttribute("consecutive", consecutive ? "1" : "0");
		}
		if (qualifier != DEFAULT_QUALIFIER)
		{
			writer.writeAttribute("qualifier", com.aspose.slides.odf.QualifierCodec.format(qualifier));
		}
		if (delimiter != null)
		{
			writer.writeAttribute("delimiter", delimiter);
		}
		// The child follows all attributes and is written under the tag textFields in the ssml
		// namespace.
		if (textFields != null)
		{
			textFields.writeElement("ssml", writer, "textFields");
		}
		writer.writeEndElement();
	}

	public com.aspose.slides.odf.TextFieldCollection.TextFieldCollectionProvider getTextFieldsFactory()
	{
		return textFieldsFactory;
	}

	public com.aspose.slides.odf.TextFieldCollection.TextFieldCollectionHandler getTextFieldsHandler()
	{
		return textFieldsHandler;
	}

	/**
	 * Throws SystemException when a collection is already held. Otherwise it stores a new empty
	 * collection and returns it for the caller to fill.
	 */
	private com.aspose.slides.odf.TextFieldCollection createTextFields()
	{
		if (textFields != null)
		{
			throw new SystemException("Only one <textFields> element can be added.");
		}
		textFields = new com.aspose.slides.odf.TextFieldCollection();
		return textFields;
	}

	private void setTextFields(com.aspose.slides.odf.TextFieldCollection value)
	{
		textFields = value;
	}

	public boolean getPrompt()
	{
		return prompt;
	}

	public void setPrompt(boolean value)
	{
		prompt = value;
	}

	public int getFileType()
	{
		return fileType;
	}

	public void setFileType(int value)
	{
		fileType = value;
	}

	public long getCodePage()
	{
		return codePage;
	}

	public void setCodePage(long value)
	{
		codePage = value;
	}

	public long getFirstRow()
	{
		return firstRow;
	}

	public void setFirstRow(long value)
	{
		firstRow = value;
	}

	public String getSourceFile()
	{
		return sourceFile;
	}

	public void setSourceFile(String value)
	{
		sourceFile = value;
	}

	public boolean getDelimited()
	{
		return delimited;
	}

	public void setDelimited(boolean value)
	{
		delimited = value;
	}

	public String getDecimal()
	{
		return decimal;
	}

	public void setDecimal(String value)
	{
		decimal = value;
	}

	public String getThousands()
	{
		return thousands;
	}

	public void setThousands(String value)
	{
		thousands = value;
	}

	public boolean getTab()
	{
		return tab;
	}

	public void setTab(boolean value)
	{
		tab = value;
	}

	public boolean getSpace()
	{
		return space;
	}

	public void setSpace(boolean value)
	{
		space = value;
	}

	public boolean getComma()
	{
		return comma;
	}

	public void setComma(boolean value)
	{
		comma = value;
	}

	public boolean getSemicolon()
	{
		return semicolon;
	}

	public void setSemicolon(boolean value)
	{
		semicolon = value;
	}

	public boolean getConsecutive()
	{
		return consecutive;
	}

	public void setConsecutive(boolean value)
	{
		consecutive = value;
	}

	public int getQualifier()
	{
		return qualifier;
	}

	public void setQualifier(int value)
	{
		qualifier = value;
	}

	public String getDelimiter()
	{
		return delimiter;
	}

	public void setDelimiter(String value)
	{
		delimiter = value;
	}

	public com.aspose.slides.odf.TextFieldCollection getTextFields()
	{
		return textFields;
	}

	private static final com.aspose.slides.internal.conversion.NameIndex ELEMENT_NAMES;

	static
	{
		// textFields sits at index 0, and the fifteen attributes take indices 1 to 15 in the order
		// the case labels in readAttributes expect.
		ELEMENT_NAMES = new com.aspose.slides.internal.conversion.NameIndex("textFields", "prompt", "fileType", "codePage", "firstRow", "sourceFile", "delimited", "decimal", "thousands", "tab", "space", "comma", "semicolon", "consecutive", "qualifier", "delimiter");
	}

	/**
	 * start passes a call that runs visit(target) to AsyncInvoker.beginInvoke, together with
	 * streamContext and state. complete passes the AsyncResult to endInvoke.
	 */
	public abstract static class TextImportOptionsHandler extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void visit(com.aspose.slides.odf.TextImportOptions target);

		public final com.aspose.slides.ms.convert.AsyncResult start(final com.aspose.slides.odf.TextImportOptions target, final com.aspose.slides.ms.convert.StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					TextImportOptionsHandler.this.visit(target);
				}
			});
		}

		public final void complete(final com.aspose.slides.ms.convert.AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * Same shape as the class above, except that the call runs handle(target).
	 */
	public abstract static class TextImportOptionsVisitor extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void handle(com.aspose.slides.odf.TextImportOptions target);

		public final com.aspose.slides.ms.convert.AsyncResult start(final com.aspose.slides.odf.TextImportOptions target, final com.aspose.slides.ms.convert.StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					TextImportOptionsVisitor.this.handle(target);
				}
			});
		}

		public final void complete(final com.aspose.slides.ms.convert.AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * The call stores what produce returns with pushResult. complete runs endInvoke and then
	 * returns peekResult cast to TextImportOptions.
	 */
	public abstract static class TextImportOptionsProvider extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract com.aspose.slides.odf.TextImportOptions produce();

		public final com.aspose.slides.ms.convert.AsyncResult start(final com.aspose.slides.ms.convert.StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					TextImportOptionsProvider.this.pushResult(TextImportOptionsProvider.this.produce());
				}
			});
		}

		public final com.aspose.slides.odf.TextImportOptions complete(final com.aspose.slides.ms.convert.AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (com.aspose.slides.odf.TextImportOptions)peekResult();
		}
	}
}
