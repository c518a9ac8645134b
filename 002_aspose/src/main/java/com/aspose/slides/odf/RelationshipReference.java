/*
 * Maps an element carrying one relationship id attribute, named "r:id", to and from XML. Reading
 * fills the id when an attribute name maps to that table entry and skips all child content to the
 * matching end tag; writing always emits the attribute. The nested abstract delegate types start
 * an apply or produce callback through the shared async invoker, and each start is finished by its
 * complete method.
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
import com.aspose.slides.ms.lang.StringTable;

public class RelationshipReference extends ElementBase2 {

	private String relationshipId;

	/**
	 * Holds the prefixed form "r:id", so a match in readAttributes depends on getAttributeName
	 * yielding a name in that same form.
	 */
	private static final StringTable ATTRIBUTES;

	@Override
	protected void readElement(XmlReader reader) {
		String localName = reader.getLocalName();

		// Attributes are read before the empty-element return so a self-closing element still gets
		// its id.
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// Step through the element's content up to its end tag
		boolean flag = false;
		// After skip() the reader is already past the child, so flag makes the next test use the
		// current node instead of calling read() again.
		while (((flag && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
			flag = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					flag = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
			case 0:
				// If no attribute matches, relationshipId keeps its prior value, since reset does
				// not set it.
				relationshipId = reader.getValue();
				break;
			}
		}
		// Returns the reader to the element node once the attributes are read.
		reader.moveToElement();
	}

	public RelationshipReference(XmlReader reader) {
		super(reader);
	}

	public RelationshipReference() {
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
	public void writeElement(String namespacePrefix, XmlWriter writer, String localName) {
		writer.writeStartElement(namespacePrefix, localName, null);
		// Written with the same "r:id" string as the attribute table, even when relationshipId is
		// null.
		writer.writeAttribute("r:id", relationshipId);
		writer.writeEndElement();
	}

	public String getRelationshipId() {
		return relationshipId;
	}

	public void setRelationshipId(String relationshipId) {
		this.relationshipId = relationshipId;
	}

	static {
		ATTRIBUTES = new StringTable(new String[] { "r:id" });
	}

	public static abstract class RelationshipSupplier extends MulticastDelegate {

		public abstract RelationshipReference produce();

		/**
		 * Calls produce inside the async call and stores its result with pushResult for complete
		 * to return.
		 */
		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					RelationshipSupplier.this.pushResult(RelationshipSupplier.this.produce());
				}
			});
		}

		public final RelationshipReference complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (RelationshipReference) peekResult();
		}
	}

	public static abstract class RelationshipHandler extends MulticastDelegate {

		public abstract void apply(RelationshipReference record);

		/**
		 * Starts apply(record) through AsyncInvoker; the returned handle is what complete takes.
		 */
		public final AsyncResult schedule(RelationshipReference record, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					RelationshipHandler.this.apply(record);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class RelationshipAction extends MulticastDelegate {

		public abstract void apply(RelationshipReference record);

		public final AsyncResult schedule(RelationshipReference record, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					RelationshipAction.this.apply(record);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
