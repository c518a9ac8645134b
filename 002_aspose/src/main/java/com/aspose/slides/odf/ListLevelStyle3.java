/*
 * Models one list level style. It reads the element's attributes into typed fields, keeps at most
 * one list-level-properties child and one text-properties child, and writes them back. On output
 * it leaves out attributes that are absent or equal to their defaults. A single name table serves
 * both attribute lookup (indices 2 to 9) and child lookup (indices 0 and 1). The callbacks built
 * in initCallbacks let other code attach the two children: the factories refuse a second child,
 * while the setters replace the existing one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class ListLevelStyle3 extends ElementBase2
{
	private ListLevelProperties listLevelProperties;
	private TextProperties textProperties;
	/**
	 * reset does not set this field, so it stays 0 until an attribute or setListLevel changes it,
	 * and writeElement emits it in every case.
	 */
	private long listLevel;
	private String styleName;
	private String numFormat;
	/**
	 * Has three states: NO_SYNC means the attribute was absent and is not written, 1 means true
	 * and 0 means false.
	 */
	private byte numLetterSync;
	private String numPrefix;
	private String numSuffix;
	private long displayLevels;
	private long startValue;
	
	private ListLevelProperties.ListLevelPropertiesFactory listLevelPropertiesFactory;
	private ListLevelProperties.LevelPropertiesSetter listLevelPropertiesAdder;
	private TextProperties.TextPropertiesSupplier textPropertiesFactory;
	private TextProperties.ApplyToTextPropertiesAction textPropertiesAdder;
	
	/**
	 * Sentinel for numLetterSync. Only this exact value suppresses the attribute on write.
	 */
	public static final byte NO_SYNC =-1;
	public static final long DEFAULT_LEVEL = 1;
	public static final long DEFAULT_START_VALUE = 1;
	
	/**
	 * Indices 0 and 1 are matched against child element names in readElement, and indices 2 to 9
	 * against attribute names in readAttributes. The case numbers in both methods depend on this
	 * order.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap(new String [] { 
		"list-level-properties",
		"text-properties",
		"text:level",
		"text:style-name",
		"style:num-format",
		"style:num-letter-sync",
		"style:num-prefix",
		"style:num-suffix",
		"text:display-levels",
		"text:start-value"
	});

	public ListLevelStyle3 (XmlReader streamReader)
	{
		super(streamReader);
	}

	public ListLevelStyle3 ()
	{
		super();
	}
	
	@Override
	protected void reset() 
	{
		// These are the values writeElement compares against. While they hold, num-letter-sync,
		// display-levels and start-value are left out of the output.
		numLetterSync = NO_SYNC;
		displayLevels = DEFAULT_LEVEL;
		startValue = DEFAULT_START_VALUE;
	}
	
	@Override
	protected void initCallbacks()
	{
		listLevelPropertiesFactory = new ListLevelProperties.ListLevelPropertiesFactory() {
			
			@Override
			public ListLevelProperties create()
			{	
				return ListLevelStyle3.this.createListLevelProperties();
			}
		};
		
		listLevelPropertiesAdder = new ListLevelProperties.LevelPropertiesSetter() {
			
			@Override
			public void set(ListLevelProperties listLevelProperties)
			{
				ListLevelStyle3.this.setListLevelProperties(listLevelProperties);
			}
		};
		
		textPropertiesFactory = new TextProperties.TextPropertiesSupplier() {
			
			@Override
			public TextProperties createResult()
			{
				return ListLevelStyle3.this.createTextProperties();
			}
		};
		
		textPropertiesAdder = new TextProperties.ApplyToTextPropertiesAction() {
			
			@Override
			public void applyTo(TextProperties textProperties)
			{
				ListLevelStyle3.this.setTextProperties(textProperties);
			}
		};
	}
	
	@Override
	protected void finish() {}

	@Override
	protected void readElement(XmlReader streamReader)
	{
		// depth becomes 1 after skip(), which already leaves the reader on the following node. The
		// loop condition then tests that node without calling read(), so no sibling is lost. At
		// end of file the condition falls back to read().
		int depth = 0;
		String prefix = streamReader.getName();
		readAttributes(streamReader);
		// The isEmptyElement check works here because readAttributes returns the reader to the
		// element with moveToElement.
		if (streamReader.isEmptyElement()) return;
		// node type 1 is an element start, 15 an element end
		while (((depth != 0 && !streamReader.isEof()) || streamReader.read())
				&& (streamReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(streamReader.getName(), prefix)))
		{
			depth = 0;
			int nodeType = streamReader.getNodeType();
			if (nodeType == XmlNodeType.Element)
			{
				switch (elementNames.indexOf(streamReader.getName()))
				{
				case 0:
					// A repeated child replaces the earlier one here, unlike
					// createListLevelProperties, which throws.
					this.listLevelProperties = new ListLevelProperties(streamReader);
					break;
				case 1:
					this.textProperties = new TextProperties(streamReader);
					break;
				default:
					// Unknown children are skipped whole, subtree included, and are not kept for
					// writing.
					streamReader.skip();
					depth = 1;
				}
			}
		}
	}

	private void readAttributes(XmlReader streamReader)
	{
		while ( streamReader.moveToNextAttribute() )
		{
			// Namespace declarations are not style attributes, so they are passed over.
			if ("xmlns".equals(streamReader.getPrefix()))
				continue;
			// Attribute names are matched through getAttributeName. An attribute that maps to 0, 1
			// or any other index without a case here has no effect.
			switch ( elementNames.indexOf(getAttributeName(streamReader)) )
			{
			case 2:
				this.listLevel = TypeConverter.toLong(NumberParser.parseNumber(streamReader.getValue()), 
						11);
				break;
			case 3:
				this.styleName = streamReader.getValue();
				break;
			case 4:
				this.numFormat = streamReader.getValue();
				break;
			case 5:
				// The stored value is 1 when NumberParser.toBoolean reads the text as true and 0
				// otherwise. Once the attribute has been read, the value is never NO_SYNC.
				this.numLetterSync = NumberParser.toBoolean(streamReader.getValue()) ? (byte) 1 : (byte) 0;
				break;
			case 6:
				this.numPrefix = streamReader.getValue();
				break;
			case 7:
				this.numSuffix = streamReader.getValue();
				break;
			case 8:
				this.displayLevels = TypeConverter.toLong(NumberParser.parseNumber(streamReader.getValue()), 
						11);
				break;
			case 9:
				this.startValue = TypeConverter.toLong(NumberParser.parseNumber(streamReader.getValue()), 
						11);
				break;
			}
		}
		// Moves the reader from the last attribute back to the element, which readElement needs
		// before it checks isEmptyElement and reads the children.
		streamReader.moveToElement();
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter streamWriter, String name)
	{
		streamWriter.writeStartElement(prefix, name, null);
		// text:level is written in every case, even while it is still 0.
		streamWriter.writeAttributeString("text:level", NumberParser.toText(listLevel));
		if (this.styleName != null)
			streamWriter.writeAttributeString("text:style-name", this.styleName);
		if (this.numFormat != null)
			streamWriter.writeAttributeString("style:num-format", this.numFormat);
		// Any value other than NO_SYNC is written. Only 1 becomes true, and every other byte
		// becomes false.
		if (this.numLetterSync != NO_SYNC)
			streamWriter.writeAttributeString("style:num-letter-sync", this.numLetterSync == (byte)1 ? "true":"false");
		if (this.numPrefix != null)
			streamWriter.writeAttributeString("style:num-prefix", this.numPrefix);
		if (this.numSuffix != null)
			streamWriter.writeAttributeString("style:num-suffix", this.numSuffix);
		// Only non-default values are written. A display-levels of 3 from the input is written
		// back, while an explicit 1 is omitted. Reading that output gives 1 again, because reset
		// sets 1 as the default.
		if (TypeConverter.toLong(Long.valueOf(displayLevels), 10) 
				!= TypeConverter.toLong(Long.valueOf(DEFAULT_LEVEL), 10))
			streamWriter.writeAttributeString("text:display-levels", NumberParser.toText(this.displayLevels));
        if (TypeConverter.toLong(Long.valueOf(startValue), 10) 
        		!= TypeConverter.toLong(Long.valueOf(DEFAULT_START_VALUE), 10))
			streamWriter.writeAttributeString("text:start-value", NumberParser.toText(this.startValue));
		// Children are written after all attributes, only when present, with the style prefix and
		// fixed element names.
		if (listLevelProperties != null)
			listLevelProperties.writeElement("style", streamWriter, "list-level-properties");
		if (textProperties != null)
			textProperties.writeElement("style", streamWriter, "text-properties");
		streamWriter.writeEndElement();
	}

	public ListLevelProperties.ListLevelPropertiesFactory getListLevelPropertiesFactory()
	{
		return listLevelPropertiesFactory;
	}
	
	public ListLevelProperties.LevelPropertiesSetter getListLevelPropertiesAdder()
	{
		return listLevelPropertiesAdder;
	}
	
	/**
	 * Throws if a properties object already exists, so this factory creates at most one.
	 * setListLevelProperties skips this check and replaces the object.
	 */
	private ListLevelProperties createListLevelProperties()
	{
		if (listLevelProperties != null)
			throw new SystemException("Only one <list_level_properties> element can be added.");
		this.listLevelProperties = new ListLevelProperties();
		return listLevelProperties;
	}
	
	private void setListLevelProperties(ListLevelProperties listLevelProperties)
	{
		this.listLevelProperties = listLevelProperties;
	}

	public TextProperties.TextPropertiesSupplier getTextPropertiesFactory()
	{
		return textPropertiesFactory;
	}
	
	public TextProperties.ApplyToTextPropertiesAction getTextPropertiesAdder()
	{
		return textPropertiesAdder;
	}
	
	/**
	 * Same single-child rule as createListLevelProperties, applied to text properties.
	 * setTextProperties replaces the object without checking.
	 */
	private TextProperties createTextProperties()
	{
		if (textProperties != null)
			throw new SystemException("Only one <text_properties> element can be added.");
		this.textProperties = new TextProperties();
		return textProperties;
	}
	
	private void setTextProperties(TextProperties textProperties)
	{
		this.textProperties = textProperties;
	}
	
	public long getListLevel()
	{
		return listLevel;
	}
	
	public void setListLevel(long listLevel)
	{
		this.listLevel = listLevel;
	}
	
	public String getStyleName()
	{
		return styleName;
	}
	
	public void setStyleName(String styleName)
	{
		this.styleName = styleName;
	}
	
	public String getNumFormat()
	{
		return numFormat;
	}
	
	public void setNumFormat(String numFormat)
	{
		this.numFormat = numFormat;
	}
	
	public byte getNumLetterSync()
	{
		return numLetterSync;
	}
	
	public void setNumLetterSync(byte numLetterSync)
	{
		this.numLetterSync = numLetterSync;
	}
	
	public String getNumPrefix()
	{
		return numPrefix;
	}
	
	public void setNumPrefix(String numPrefix)
	{
		this.numPrefix = numPrefix;
	}
	
	public String getNumSuffix()
	{
		return numSuffix;
	}
	
	public void setNumSuffix(String numSuffix)
	{
		this.numSuffix = numSuffix;
	}
	
	public long getDisplayLevels()
	{
		return displayLevels;
	}
	
	public void setDisplayLevels(long displayLevels)
	{
		this.displayLevels = displayLevels;
	}
	
	public long getStartValue()
	{
		return startValue;
	}
	
	public void setStartValue(long startValue)
	{
		this.startValue = startValue;
	}
	
	public ListLevelProperties getListLevelProperties()
	{
		return listLevelProperties;
	}
	
	public TextProperties getTextProperties()
	{
		return textProperties;
	}

	/**
	 * schedule runs run on the given style through AsyncInvoker, and await completes the call with
	 * endInvoke. No value is returned.
	 */
	public static abstract class ApplyTask extends MulticastDelegate
	{
		public abstract void run(ListLevelStyle3 document);

		public final AsyncResult schedule(final ListLevelStyle3 document, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ApplyTask.this.run(document);
				}
			});
		}

		public final void await(AsyncResult workItem)
		{
			AsyncInvoker.endInvoke(this, workItem);
		}
	}

	public static abstract class RunTask extends MulticastDelegate
	{
		public abstract void run(ListLevelStyle3 document);

		public final AsyncResult schedule(final ListLevelStyle3 document, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					RunTask.this.run(document);
				}
			});
		}

		public final void await(AsyncResult workItem)
		{
			AsyncInvoker.endInvoke(this, workItem);
		}
	}

	/**
	 * produce runs inside the invoked call and its result is pushed. await returns that result
	 * through peekResult after endInvoke, cast to ListLevelStyle3.
	 */
	public static abstract class ResultTask extends MulticastDelegate
	{
		public abstract ListLevelStyle3 produce();

		public final AsyncResult schedule(final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ResultTask.this.pushResult(ResultTask.this.produce());
				}
			});
		}

		public final ListLevelStyle3 await(AsyncResult workItem)
		{
			AsyncInvoker.endInvoke(this, workItem);
			return (ListLevelStyle3) peekResult();
		}
	}
}
