/*
 * Models one custom property entry with a name and a relationship id, read from an XML element's
 * attributes and written back as those two attributes. readElement reads the attributes first,
 * then walks the child nodes up to the matching end tag and skips every child. The three nested
 * delegate types let a callback that takes or yields a CustomProperty run through AsyncInvoker and
 * be awaited later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class CustomProperty extends ElementBase2 {
	/**
	 * Wraps a callback on a property; schedule starts run with the given context and state, and
	 * waitFor must later get the AsyncResult that schedule returned.
	 */
	public static abstract class PropertyHandler extends MulticastDelegate {
		public abstract void run(CustomProperty property);

		public final AsyncResult schedule(final CustomProperty property, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					PropertyHandler.this.run(property);
				}
			});

		}

		public final void waitFor(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class PropertyAction extends MulticastDelegate {
		public abstract void run(CustomProperty property);

		public final AsyncResult schedule(final CustomProperty property, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					PropertyAction.this.run(property);
				}
			});

		}

		public final void waitFor(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class PropertyProvider extends MulticastDelegate {
		public abstract CustomProperty compute();

		/**
		 * The computed property is stored with pushResult inside the call, so waitForResult can
		 * return it only after endInvoke has completed that call.
		 */
		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					PropertyProvider.this.pushResult(PropertyProvider.this.compute());
				}
			});

		}

		public final CustomProperty waitForResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (CustomProperty) peekResult();
		}
	}

	private String name;
	private String relationshipId;
	/**
	 * Index 0 matches the name attribute and index 1 the r:id attribute in readAttributes.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("name", "r:id");

	@Override
	protected void readElement(XmlReader reader) {
		String nodeName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean unknownElement = false;
		// An unknown child is skipped before the next read
		while ((unknownElement && !reader.skipElement()) || reader.read()) {
			if(unknownElement)
				unknownElement=false;
			// Node type 15 with this element's name closes it
			if(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName() , nodeName)){
				break;
			}
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (attributeNames.indexOf(reader.getName())) {
				// With only a default branch, every child element is flagged as unknown, so no
				// child content is stored.
				default:
					unknownElement = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over so they never land in name or relationshipId.
			if("xmlns".equals(reader.getPrefix())){
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
			case 0:
				name = reader.getValue();
				break;
			case 1:
				relationshipId = reader.getValue();
				break;
			default:
				break;
			}
		}
		// Moves the reader from the last attribute back to the element, so the isEmptyElement
		// check in readElement tests the element itself.
		reader.moveToElement();
	}

	public CustomProperty(XmlReader reader) {
		super(reader);
	}

	public CustomProperty() {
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
	 * Writes an element with no children that carries both fields, each null until read or set.
	 */
	@Override
	public void writeElement(String qName, XmlWriter writer, String contentName) {
		writer.writeStartElement(qName, contentName, null);
		writer.writeAttributeString("name", name);
		writer.writeAttributeString("r:id", relationshipId);
		writer.writeEndElement();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRelationshipId() {
		return relationshipId;
	}

	public void setRelationshipId(String relationshipId) {
		this.relationshipId = relationshipId;
	}
}
