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

/** 
 Element with a text:name attribute.
*/
public class NamedRef extends ElementBase2 {
	/**
	 * Value of text:name; null until the attribute is read or set.
	 */
	private String name;


	private static final StringSwitchMap ATTRIBUTE_NAMES;
	/** 
	 Initializes a new instance of the NamedRef class. 
	*/
	public NamedRef() {
	}

	/** 
	 Initializes a new instance of the NamedRef class. 
	 @param reader The reader to read the arguments from.
	*/
	public NamedRef(XmlReader reader) {
		super(reader);
	}

	@Override
	protected void reset() {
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
		// Read while the reader is on the start tag. Only a node of type 15 with this name stops
		// the loop.
		String startName = reader.getName();

		// Attributes come first, so a self-closing element still gets its name before the early
		// return.
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean processed = false;
		// When processed is set, the next pass keeps the current node instead of calling read(),
		// as long as input remains. Child nodes are not stored; this element has no text content.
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


		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not treated as element attributes.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Case 0 is the only entry in ATTRIBUTE_NAMES, text:name.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 0:
					name = reader.getValue();
					break;
			}
		}

		// Returns the reader to the element so isEmptyElement reports on the element, not on its
		// last attribute.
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

		{
			// Written unconditionally, even when name was never read or set.
			writer.writeAttributeString("text:name", this.name);
		}

		writer.writeEndElement();
	}

	/** 
	 Gets the text:name attribute from this element. 
	*/
	public String getName() {
		return name;
	}

	/** 
	 Sets the text:name attribute for this element. 
	*/
	public void setName(String value) {
		name = value;
	}

	static {
		// The switch in readAttributes depends on text:name staying at index 0.
		ATTRIBUTE_NAMES = new StringSwitchMap("text:name");
	}

	/**
	 Delegate that receives a NamedRef.
	*/
	public static abstract class BeginTask extends MulticastDelegate {
		public abstract void execute(NamedRef item);

		/**
		 * Runs execute with the captured item through AsyncDelegates. complete takes the
		 * AsyncResult returned here.
		 */
		public final AsyncResult schedule(final NamedRef item, final StreamContext ctx, final Object cancelToken) {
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
	 Delegate that receives a NamedRef.
	*/
	public static abstract class EndTask extends MulticastDelegate {
		public abstract void execute(NamedRef item);

		public final AsyncResult schedule(final NamedRef item, final StreamContext ctx, final Object cancelToken) {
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
	 Delegate that produces a NamedRef.
	*/
	public static abstract class ResultTask extends MulticastDelegate {
		public abstract NamedRef produce();

		public final AsyncResult schedule(StreamContext ctx, final Object cancelToken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, cancelToken) {
				@Override
				public void invoke() {
					// The produced value is stored with pushResult, and complete reads it back
					// with peekResult.
					ResultTask.this.pushResult(ResultTask.this.produce());
				}
			});
		}

		public final NamedRef complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (NamedRef)peekResult();
		}
	}
}
