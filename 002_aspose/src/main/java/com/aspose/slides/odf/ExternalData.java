/*
 * Models an element that points to outside data through an r:id attribute and may hold one
 * autoUpdate child stored as a BoolElement. readElement takes r:id in readAttributes, then builds
 * the autoUpdate child from the reader and skips any other child. writeElement writes r:id and,
 * when the child is present, writes it as c:autoUpdate. initCallbacks makes a factory that creates
 * the child at most once and a setter that replaces it, so other code can fill the element without
 * reaching its fields. The nested Applier, Committer and Producer types run a call on an element
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class ExternalData extends ElementBase2 {
	private String dataId;
	/**
	 * Null until it is read from a child, made by the factory or set; while it is null,
	 * writeElement leaves the child out.
	 */
	private BoolElement autoUpdate;
	private BoolElement.ValueFactory autoUpdateFactory;
	private BoolElement.ValueSetter autoUpdateSetter;
	/**
	 * One table serves two lookups: index 0 is matched against child element names, and index 1
	 * against attribute names.
	 */
	private static final NameIndex attributeNames = new NameIndex(new String[] { "autoUpdate", "r:id" });

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean handled = false;
		// Walk the child nodes up to this element's end tag (node type 15); child elements are node type 1.
		while ((handled) && (!reader.isEof()) || (reader.read())) {
			if ((reader.getNodeType() == XmlNodeType.EndElement) && (StringHelper.areEqual(reader.getName(), elementName))) {
				break;
			}
			handled = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (attributeNames.indexOf(reader.getName())) {
				// handled stays false here, so the loop calls read before it tests the next node.
				case 0:
					autoUpdate = new BoolElement(reader);
					break;
				default:
					reader.skip();
					handled = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
			// Only r:id is taken from the attributes; an attribute named autoUpdate would match
			// index 0, which has no case here, and is ignored.
			case 1:
				dataId = reader.getValue();
			}
		}
		reader.moveToElement();
	}

	public ExternalData(XmlReader reader) {
		super(reader);
	}

	public ExternalData() {
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
		autoUpdateFactory = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return ExternalData.this.createAutoUpdate();
			}
		};
		autoUpdateSetter = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement element) {
				ExternalData.this.setAutoUpdate(element);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// r:id is written on every call, whether or not dataId was set.
		writer.writeAttribute("r:id", dataId);
		if (autoUpdate != null) {
			autoUpdate.writeElement("c", writer, "autoUpdate");
		}
		writer.writeEndElement();
	}

	public BoolElement.ValueFactory getAutoUpdateFactory() {
		return autoUpdateFactory;
	}

	public BoolElement.ValueSetter getAutoUpdateSetter() {
		return autoUpdateSetter;
	}

	private BoolElement createAutoUpdate() {
		// A second create on the same element throws, so the factory yields at most one child;
		// setAutoUpdate below replaces the child without this check.
		if (autoUpdate != null) {
			throw new SystemException("Only one <autoUpdate> element can be added.");
		}
		autoUpdate = new BoolElement();
		return autoUpdate;
	}

	private void setAutoUpdate(BoolElement autoUpdate) {
		this.autoUpdate = autoUpdate;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public BoolElement getAutoUpdate() {
		return autoUpdate;
	}

	public abstract static class Applier extends MulticastDelegate {
		public abstract void apply(ExternalData element);

		public final AsyncResult schedule(final ExternalData element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					Applier.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class Committer extends MulticastDelegate {
		public abstract void apply(ExternalData element);

		public final AsyncResult schedule(final ExternalData element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					Committer.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class Producer extends MulticastDelegate {
		public abstract ExternalData produce();

		public final AsyncResult schedule(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		/**
		 * Ends the call and returns the element that produce gave to pushResult, cast to
		 * ExternalData.
		 */
		public final ExternalData await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (ExternalData) peekResult();
		}
	}
}
