/*
 * Reads and writes an XML element whose only data is the table:name attribute. parseAttributes
 * stores that value, readElement skips any child element, and writeElement writes the start tag,
 * that one attribute and the end tag. The nested Action, Task and Provider classes pass an
 * instance through AsyncInvoker, as the other element classes here do.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class DataPilotSourceName extends ElementBase2 {
	/**
	 * Stays null until it is read or set, since reset assigns nothing; writeElement writes it
	 * either way.
	 */
	private String name;
	private static final StringSwitchMap ATTRIBUTE_NAMES;

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		this.parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// Reads child elements until the matching end tag; an unknown child is skipped on the next pass.
		int unknownElement = 0;

		while ((unknownElement != 0 && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
			unknownElement = 0;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Empty switch: every child element is marked unknown and skipped.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				default:
					unknownElement = 1;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Only index 0, table:name, is stored; other attributes are ignored, and a repeated
			// attribute overwrites the earlier value.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 0:
				this.name = reader.getValue();
			}
		}

		// Returns to the element node, so the isEmptyElement check that follows sees the element.
		reader.moveToElement();
	}

	public DataPilotSourceName(XmlReader reader) {
		super(reader);
	}

	public DataPilotSourceName() {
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

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, (String) null);
		// Always written, even when name is null, since there is no default to compare against.
		writer.writeAttributeString("table:name", this.name);
		writer.writeEndElement();
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	static {
		ATTRIBUTE_NAMES = new StringSwitchMap(new String[] { "table:name" });
	}

	public abstract static class DataPilotSourceNameAction extends MulticastDelegate {
		public abstract void execute(DataPilotSourceName element);

		/**
		 * Starts execute(element) as an AsyncCall through AsyncInvoker.beginInvoke with the
		 * caller's context and state.
		 */
		public final AsyncResult schedule(DataPilotSourceName element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotSourceNameAction.this.execute(element);
				}
			});
		}

		/**
		 * Call this with the AsyncResult that schedule returned on this delegate; it ends the call
		 * through endInvoke.
		 */
		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class DataPilotSourceNameTask extends MulticastDelegate {
		public abstract void execute(DataPilotSourceName element);

		public final AsyncResult schedule(DataPilotSourceName element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotSourceNameTask.this.execute(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class DataPilotSourceNameProvider extends MulticastDelegate {
		public abstract DataPilotSourceName compute();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotSourceNameProvider.this.pushResult(DataPilotSourceNameProvider.this.compute());
				}
			});
		}

		/**
		 * Ends the call and returns peekResult cast to DataPilotSourceName, which is the value
		 * that compute gave to pushResult.
		 */
		public final DataPilotSourceName await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (DataPilotSourceName) this.peekResult();
		}
	}
}
