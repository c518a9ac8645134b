package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.ReferenceFormatMapper;

/** 
 Element with the text:ref-name and text:reference-format attributes and 
 text content.
*/
public class ReferenceRef extends ElementBase2 {
	/**
	 * Value of text:ref-name. It stays null when the attribute is absent, and write then omits it.
	 */
	private String referenceName;

	/** 
	 The value of the text:reference-format attribute.
	*/
	private int referenceFormat;

	/** 
	 The text content of this element.
	*/
	private String text;

	/**
	 * Sentinel for "no text:reference-format". write skips the attribute while the field holds
	 * this value, so a format that parses to this value is not written back.
	 */
	public static final int NO_FORMAT = 0;


	private static final StringSwitchMap ATTRIBUTE_NAMES;
	/** 
	 Initializes a new instance of the ReferenceRef class. 
	*/
	public ReferenceRef() {
	}

	/** 
	 Initializes a new instance of the ReferenceRef class. 
	 @param reader The reader to read the arguments from.
	*/
	public ReferenceRef(XmlReader reader) {
		super(reader);
	}

	/** 
	 Resets the reference format of this element. 
	*/
	@Override
	protected void reset() {
		// Restores the sentinel, so write omits text:reference-format until a format is read or
		// set again.
		referenceFormat = ReferenceRef.NO_FORMAT;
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
		// Taken while the reader is still on the start tag. The loop ends only at a node of type
		// 15 that carries this same name.
		String startName = reader.getName();

		// Attributes are read before the empty-element check, so a self-closing element still
		// keeps its name and format.
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean processed = false;
		// When processed is set, the next pass reuses the current node instead of calling read(),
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
						continue;
				}
			}

			// Text from every node of these three types is concatenated in document order. text
			// stays null when there is none, and write then emits no content.
			if ((reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)) {
				text = StringHelper.append(text, reader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry no element data and are skipped.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Case numbers are positions in ATTRIBUTE_NAMES, so reordering that map changes which
			// field each attribute fills.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 0:
					referenceName = reader.getValue();
					break;
				case 1:
					referenceFormat = ReferenceFormatMapper.parse(reader.getValue());
					break;
			}
		}

		// Moves the reader from the last attribute back to the element. isEmptyElement and the
		// loop in parseElement depend on that position.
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

		if (referenceName != null) {
			writer.writeAttributeString("text:ref-name", referenceName);
		}
		// Any value other than the sentinel is written through ReferenceFormatCodec, including
		// values set directly with setReferenceFormat.
		if (referenceFormat != ReferenceRef.NO_FORMAT) {
			writer.writeAttributeString("text:reference-format", ReferenceFormatMapper.format(referenceFormat));
		}
		if (text != null) {
			writer.writeString(text);
		}

		writer.writeEndElement();
	}

	/** 
	 Gets the text:ref-name attribute from this element. 
	*/
	public String getReferenceName() {
		return referenceName;
	}

	/** 
	 Sets the text:ref-name attribute for this element. 
	*/
	public void setReferenceName(String value) {
		referenceName = value;
	}

	/** 
	 Gets the text:reference-format attribute from this element. 
	*/
	public int getReferenceFormat() {
		return referenceFormat;
	}

	/** 
	 Sets the text:reference-format attribute for this element. 
	*/
	public void setReferenceFormat(int value) {
		referenceFormat = value;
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
		// Order is load-bearing: index 0 fills referenceName and index 1 fills referenceFormat in
		// readAttributes.
		ATTRIBUTE_NAMES = new StringSwitchMap("text:ref-name", "text:reference-format");
	}

	/**
	 Delegate that receives a ReferenceRef.
	*/
	public static abstract class BeginTask extends MulticastDelegate {
		public abstract void execute(ReferenceRef item);

		/**
		 * Wraps execute in an AsyncInvocation bound to this delegate, the context and the cancel
		 * token. Pass the returned AsyncResult to complete.
		 */
		public final AsyncResult schedule(final ReferenceRef item, final StreamContext ctx, final Object cancelToken) {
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
	 Delegate that receives a ReferenceRef.
	*/
	public static abstract class EndTask extends MulticastDelegate {
		public abstract void execute(ReferenceRef item);

		public final AsyncResult schedule(final ReferenceRef item, final StreamContext ctx, final Object cancelToken) {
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
	 Delegate that produces a ReferenceRef.
	*/
	public static abstract class ResultTask extends MulticastDelegate {
		public abstract ReferenceRef produce();

		public final AsyncResult schedule(StreamContext ctx, final Object cancelToken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, cancelToken) {
				@Override
				public void invoke() {
					ResultTask.this.pushResult(ResultTask.this.produce());
				}
			});
		}

		public final ReferenceRef complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			// The value comes from pushResult in invoke, not from the AsyncResult itself.
			return (ReferenceRef)peekResult();
		}
	}
}
