/*
 * Reads and writes the grouping element, whose only data is the val attribute, kept as an int and
 * converted by BarGroupingCodec in both directions. readElement first decodes attributes, skipping
 * namespace declarations. If the element is not empty, it then skips every child, since the name
 * map has no child cases. reset gives the codec's "clustered" value as the default, and
 * writeElement always emits val. The three nested delegate types run apply or createGrouping
 * through AsyncInvoker and hand back the result on completion.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.BarGroupingCodec;

/**
 * Element carrying a single "val" attribute, stored as the int form produced by BarGroupingCodec.
 * No child elements are read.
 */
public class Grouping extends ElementBase2 {
	/**
	 * Int form from BarGroupingCodec; setValue accepts any int, and writeElement passes it to
	 * BarGroupingCodec.format.
	 */
	private int value;
	/**
	 * Index 0 matches the val attribute; as a child-name map it has no cases, so every child falls
	 * to default.
	 */
	private static final StringSwitchMap valNames = new StringSwitchMap("val");

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean unknown = false;
		// When a child was just skipped, the reader already sits on the following node, so read()
		// is not called again unless input has ended.
		while (unknown && !reader.isAtEnd() || reader.read()) {
			// node type 15 closes this element, node type 1 opens a child element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
				break;
			}
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (valNames.getIndex(reader.getLocalName())) {
				default:
					// Any child element is discarded whole; unknown then stops the loop from
					// reading past the node after it.
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations come through as attributes and carry no grouping data.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (valNames.getIndex(getAttributeName(reader))) {
			case 0:
				value = BarGroupingCodec.parse(reader.getValue());
				break;
			default:
				break;
			}
		}
		// Returns the reader from the attributes to the element, so the isEmptyElement check in
		// readElement sees the element.
		reader.moveToElement();
	}

	public Grouping(XmlReader reader) {
		super(reader);
	}

	public Grouping() {
	}

	@Override
	protected void reset() {
		// Applies until parseAttributes finds a val attribute or setValue is called.
		value = BarGroupingCodec.parse("clustered");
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
		// Written even when the value is still the default, so output always carries an explicit
		// val.
		writer.writeAttributeString("val", BarGroupingCodec.format(value));
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public static abstract class GroupingWriter extends MulticastDelegate {
		public abstract void apply(Grouping grouping);

		/**
		 * apply(target) is handed to AsyncInvoker.beginInvoke; complete passes the returned handle
		 * to endInvoke.
		 */
		public final AsyncResult schedule(final Grouping target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					GroupingWriter.this.apply(target);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class GroupingReader extends MulticastDelegate {
		public abstract void apply(Grouping grouping);

		public final AsyncResult schedule(final Grouping target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					GroupingReader.this.apply(target);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Unlike the writer and reader delegates, this one returns a value. invoke pushes the Grouping
	 * from createGrouping as the result, and complete returns it through peekResult after
	 * endInvoke.
	 */
	public static abstract class GroupingSupplier extends MulticastDelegate {
		public abstract Grouping createGrouping();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					GroupingSupplier.this.pushResult(GroupingSupplier.this.createGrouping());
				}
			});
		}

		public final Grouping complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (Grouping) peekResult();
		}
	}
}
