/*
 * Models one web publishing entry held entirely in attributes: a numeric id, several text
 * attributes, a source type kept as an int code and an autoRepublish flag. readElement reads the
 * attributes first and then passes over every child element, since none is recognised.
 * writeElement emits the attributes again. It always writes id, divId, sourceType and
 * destinationFile, and writes the others only when they are non-null or differ from their default.
 * The nested Handler, Acceptor and Supplier types run a callback on an element through
 * AsyncInvoker as begin/end pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.SourceType;

public class WebPublishItem extends ElementBase2 {
	private long id;
	private String divId;
	private int sourceType;
	private String sourceRef;
	private String sourceObject;
	private String destinationFile;
	private String title;
	private boolean autoRepublish;
	public static final boolean DEFAULT_AUTO_REPUBLISH = false;
	/**
	 * Shared by two methods: in readAttributes each index selects a field, and in readElement no
	 * case matches, so every child element is skipped.
	 */
	private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("id", "divId", "sourceType", "sourceRef", "sourceObject", "destinationFile", "title", "autoRepublish");

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no content or end tag to read, so returning here keeps the parent's
		// following nodes untouched.
		if (reader.isEmptyElement()) {
			return;
		}
		int skipping = 0;
		// The skipping flag stops a second advance after reader.skip(), which has already moved
		// past the skipped subtree onto the next node.
		while ((skipping != 0 && !reader.isEof()) || reader.read()) {
			// stop at the closing tag of this element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
				return;
			}
			skipping = 0;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Only the default branch exists, so each child element is skipped whole and its
				// content is dropped.
				switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skipping = 1;
					continue;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		// moveToNextAttribute leaves the reader on an attribute, which is why moveToElement is
		// called once the loop ends.
		while (reader.moveToNextAttribute()) {
			String prefix = reader.getPrefix();
			// Namespace declarations carry the xmlns prefix and are not data attributes, so they
			// are passed over.
			if ("xmlns".equals(prefix)) {
				continue;
			}
			// Names are matched through getAttributeName; an unknown attribute falls to the
			// default branch and is ignored.
			switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
			case 0:
				// The text is parsed as a number and narrowed to long through TypeConverter.
				id = TypeConverter.convertToLong(NumberParser.parseNumber(reader.getValue()), 11);
				continue;
			case 1:
				divId = reader.getValue();
				continue;
			case 2:
				// sourceType holds the converter's int code rather than the text. writeXml turns
				// it back with SourceType.format.
				sourceType = SourceType.parse(reader.getValue());
				continue;
			case 3:
				sourceRef = reader.getValue();
				continue;
			case 4:
				sourceObject = reader.getValue();
				continue;
			case 5:
				destinationFile = reader.getValue();
				continue;
			case 6:
				title = reader.getValue();
				continue;
			case 7:
				// NumberParser.toBoolean turns the attribute text into the flag.
				autoRepublish = NumberParser.toBoolean(reader.getValue());
				continue;
			default:
				continue;
			}
		}
		// Returns the reader from the last attribute to the element node, so readElement's
		// isEmptyElement check sees the element itself.
		reader.moveToElement();
	}

	public WebPublishItem(XmlReader reader) {
		super(reader);
	}

	public WebPublishItem() {
	}

	@Override
	protected void reset() {
		// Only sourceType and autoRepublish are reset; id and the strings keep Java's defaults of
		// 0 and null until an attribute or a setter fills them.
		this.sourceType = 0;
		this.autoRepublish = DEFAULT_AUTO_REPUBLISH;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// id is written on every call, so an item read without an id attribute is written back
		// with its default of 0.
		writer.writeAttribute("id", NumberParser.toString(id));
		writer.writeAttribute("divId", divId);
		writer.writeAttribute("sourceType", SourceType.format(sourceType));
	    if (sourceRef != null) {
	        writer.writeAttribute("sourceRef", sourceRef);
	    }
	    if (sourceObject != null) {
	        writer.writeAttribute("sourceObject", sourceObject);
	    }
		writer.writeAttribute("destinationFile", destinationFile);
	    if (title != null) {
	        writer.writeAttribute("title", title);
	    }
	    // The flag is written only when it differs from DEFAULT_AUTO_REPUBLISH: true gives
	    // autoRepublish="1", and false is left out.
	    if (autoRepublish != DEFAULT_AUTO_REPUBLISH) {
	        writer.writeAttribute("autoRepublish", autoRepublish ? "1" : "0");
	    }
	    writer.writeEndElement();
	}

	public long getId() {
		return id;
	}

	public void setId(long value) {
		id = value;
	}

	public String getDivId() {
		return divId;
	}

	public void setDivId(String value) {
		divId = value;
	}

	public int getSourceType() {
		return sourceType;
	}

	/**
	 * Takes the int code that SourceType.format turns back into text when the element is written.
	 */
	public void setSourceType(int value) {
		sourceType = value;
	}

	public String getSourceRef() {
		return sourceRef;
	}

	public void setSourceRef(String value) {
		sourceRef = value;
	}

	public String getSourceObject() {
		return sourceObject;
	}

	public void setSourceObject(String value) {
		sourceObject = value;
	}

	public String getDestinationFile() {
		return destinationFile;
	}

	public void setDestinationFile(String value) {
		destinationFile = value;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		title = value;
	}

	public boolean isAutoRepublish() {
		return autoRepublish;
	}

	public void setAutoRepublish(boolean value) {
		autoRepublish = value;
	}






	/**
	 * Each nested delegate pairs a begin method, which queues the abstract call through
	 * AsyncInvoker with the given context and state, with an end method that takes the returned
	 * AsyncResult.
	 */
	public static abstract class Handler extends MulticastDelegate {
		public abstract void handle(WebPublishItem element);

		public final AsyncResult beginHandle(WebPublishItem element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					handle(element);
				}
			});
		}

		public final void endHandle(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Acceptor extends MulticastDelegate {
		public abstract void accept(WebPublishItem element);

		public final AsyncResult beginAccept(WebPublishItem element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					accept(element);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Supplier extends MulticastDelegate {
		public abstract WebPublishItem produce();

		public final AsyncResult beginProduce(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// The produced item is stored with pushResult so that endProduce can read it
					// back after the call.
					Supplier.this.pushResult(Supplier.this.produce());
				}
			});
		}

		/**
		 * endInvoke runs before peekResult, so the value that invoke stored is read only after the
		 * call has been ended.
		 */
		public final WebPublishItem endProduce(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (WebPublishItem)peekResult();
		}
	}
}
