/*
 * Keeps an ordered list of extension entries and writes them back in list order as c:ext children.
 * Each entry comes either from an ext child element or from the factory that initCallbacks makes.
 * readElement builds an Extension from the reader for each ext child and skips every other child;
 * this element reads no attributes. getExtensions hands the entries out as an array, and
 * newInstance gives an empty list of the same type.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class ExtensionList2 extends ExtensionBase {
	/**
	 * Assigned only in reset, so reset must have run before any read, add or write touches it;
	 * entries keep the order in which they were added.
	 */
	private List<Extension> extensions;
	private ChartItem.ChartItemFactory factory;
	private static final NameIndex attributeNames = new NameIndex(new String[] { "ext" });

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
				case 0:
					// handled is set so the loop does not call read before testing the node the
					// reader is on after the Extension constructor.
					Extension entry = new Extension(reader);
					extensions.addItem(entry);
					handled = true;
					break;
				default:
					reader.skip();
					handled = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	public ExtensionList2(XmlReader reader) {
		super(reader);
	}

	public ExtensionList2() {
	}

	@Override
	protected void reset() {
		extensions = new List();
	}

	@Override
	protected void initCallbacks() {
		// Each call to the factory's create adds one new empty Extension to this list and returns
		// it, so the list grows by one per call.
		factory = new ChartItem.ChartItemFactory() {
			@Override
			public ChartItem create() {
				return ExtensionList2.this.createItem();
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		for (Extension entry : extensions) {
			// Each entry is written with prefix c and local name ext, whatever prefix this element
			// itself was given.
			entry.writeElement("c", writer, "ext");
		}
		writer.writeEndElement();
	}

	@Override
	protected ExtensionBase newInstance() {
		return new ExtensionList2();
	}

	@Override
	public ChartItem.ChartItemFactory getExtensionCreator() {
		return factory;
	}

	private ChartItem createItem() {
		Extension entry = new Extension();
		extensions.addItem(entry);
		return entry;
	}

	private void addExtension(Extension entry) {
		extensions.addItem(entry);
	}

	@Override
	public ChartItem[] getExtensions() {
		// Entries come out in the order they were added.
		return extensions.toArray(new Extension[0]);
	}

	public abstract static class Applier extends MulticastDelegate {
		public abstract void apply(ExtensionList2 element);

		public final AsyncResult schedule(final ExtensionList2 element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ExtensionList2.Applier.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
