package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.DisplayMode2;

/** 
 Element with the text:display and text:outline-level attributes and text 
 content.
*/
public class OutlineEntry extends ElementBase2 {
	/**
	 * Coded to and from text by DisplayCodec; reset sets it to 0.
	 */
	private int display;

	/**
	 * reset does not touch this field, so it keeps the Java default 0 unless text:outline-level is
	 * read or set.
	 */
	private long outlineLevel;

	private String text;


	private static final StringSwitchMap ATTRIBUTE_NAMES;
	/** 
	 Initializes a new instance of the OutlineEntry class. 
	*/
	public OutlineEntry() {
	}

	/** 
	 Initializes a new instance of the OutlineEntry class. 
	 @param reader The reader to read the arguments from.
	*/
	public OutlineEntry(XmlReader reader) {
		super(reader);
	}

	/** 
	 Resets the display value of this element. 
	*/
	@Override
	protected void reset() {
		display = 0;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}


	/** 
	 Parses the element with the specified reader. 
	 @param reader The reader to parse.
	*/
	@Override
	protected void readElement(XmlReader reader) {
		// Read on the start tag. The loop stops only at a node of type 15 with this name.
		String startName = reader.getName();

		// Attributes are taken before the empty-element return, so a self-closing entry keeps both
		// values.
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean processed = false;
		// When processed is set, the loop keeps the current node rather than calling read(),
		// provided the reader is not at end of input.
		while ((processed && !reader.isEof()) || reader.read()) {
			processed = false;

			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.areEqual(reader.getName(), startName)) {
					break;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
					default:
						reader.skip();
						processed = true;
						break;
				}
			}

			// Text from every node of these types is joined in document order. text stays null if
			// none appears, and write then emits no content.
			if (!processed && (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)) {
				text = StringHelper.append(text, reader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are skipped.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 0:
					display = DisplayMode2.parse(reader.getValue());
					break;
				case 1:
					// XmlConvert parses the attribute text and TypeConverter converts the result
					// before it is stored in the long field.
					outlineLevel = TypeConverter.convert(NumberParser.parseLong(reader.getValue()), 11);
					break;
			}
		}

		// Moves back from the last attribute so the empty-element check and the loop see the
		// element itself.
		reader.moveToElement();
	}

	/** 
	 Writes all data for this element into the specified writer. 
	 @param prefix The prefix for this element.
	 @param writer The writer to write to.
	 @param name The name of this element.
	*/
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		// Both attributes are always written. An entry read without them is written with display 0
		// and outline level 0.
		writer.writeAttributeString("text:display", DisplayMode2.format(display));
		writer.writeAttributeString("text:outline-level", NumberParser.format(outlineLevel));
		if (text != null) {
			writer.writeString(text);
		}

		writer.writeEndElement();
	}

	/**
	 * Gets the text:display value in the form DisplayCodec parses and formats.
	 */
	public int getDisplay() {
		return display;
	}

	/** 
	 Sets the text:display attribute for this element. 
	*/
	public void setDisplay(int value) {
		display = value;
	}

	/**
	 * Gets the text:outline-level value; 0 when never read or set.
	 */
	public long getOutlineLevel() {
		return outlineLevel;
	}

	/** 
	 Sets the text:outline-level attribute for this element. 
	*/
	public void setOutlineLevel(long value) {
		outlineLevel = value;
	}

	/** 
	 Gets the text content of this element. 
	*/
	public String getText() {
		return text;
	}

	/** 
	 Sets the text content of this element. 
	*/
	public void setText(String value) {
		text = value;
	}

	static {
		// readAttributes relies on this order: index 0 is text:display and index 1 is
		// text:outline-level.
		ATTRIBUTE_NAMES = new StringSwitchMap("text:display", "text:outline-level");
	}

	/**
	 Delegate that receives an OutlineEntry.
	*/
	public static abstract class BeginTask extends MulticastDelegate {
		public abstract void execute(OutlineEntry item);

		/**
		 * Schedules execute for the captured item. Pass the returned AsyncResult to complete.
		 */
		public final AsyncResult schedule(final OutlineEntry item, final StreamContext ctx, final Object cancelToken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, cancelToken) {
				@Override
				public void invoke() {
					BeginTask.this.execute(item);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 Delegate that receives an OutlineEntry.
	*/
	public static abstract class EndTask extends MulticastDelegate {
		public abstract void execute(OutlineEntry item);

		public final AsyncResult schedule(final OutlineEntry item, final StreamContext ctx, final Object cancelToken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, cancelToken) {
				@Override
				public void invoke() {
					EndTask.this.execute(item);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 Delegate that produces an OutlineEntry.
	*/
	public static abstract class ResultTask extends MulticastDelegate {
		public abstract OutlineEntry produce();

		public final AsyncResult schedule(StreamContext ctx, final Object cancelToken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, cancelToken) {
				@Override
				public void invoke() {
					// The produced entry is stored with pushResult, and complete reads it back
					// with peekResult.
					ResultTask.this.pushResult(ResultTask.this.produce());
				}
			});
		}

		public final OutlineEntry complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (OutlineEntry)peekResult();
		}
	}
}
