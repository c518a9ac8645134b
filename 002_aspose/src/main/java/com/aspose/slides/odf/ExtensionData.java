/*
 * Holds one XML element's "v:ext" value, as an int code, and its "data" text, and moves them
 * between XML and memory. readElement fills both through readAttributes and then, unless the
 * element is empty, skips every child up to the matching end tag. writeElement emits an attribute
 * only when it is set. The nested delegate types start a call through AsyncInvoker with enqueue
 * and finish it by passing the returned token to await.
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
import com.aspose.slides.ms.lang.KeyIndexMap;
import com.aspose.slides.internal.odf.VersionAttr;

/**
 * Element with the "v:ext" and "data" attributes.
 */
public class ExtensionData extends ElementBase2 {
	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}
		boolean unknown = false;
		// After reader.skip() the reader already sits on the next node, so while unknown is true
		// the loop re-tests that node without calling read(). read() is called only when unknown
		// is false or the end of the file is reached.
		while (unknown && !reader.isEof() || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.isSameName(reader.getName(), startName)) {
					break;
				}
			}
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// The switch has only a default branch, so every child element is skipped whatever
				// its name.
				switch (attributeNames.indexOf(reader.getName())) {
				default:
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// An xmlns declaration is ignored, and so is any attribute whose name matches no case
			// below.
			if ("xmlns".equals(reader.getAttributeName())) {
			} else {
				// Case numbers follow the order of names in attributeNames: 0 is "v:ext" and 1 is
				// "data".
				switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 0:
					this.extension = VersionAttr.parse(reader.getAttributeValue());
					break;
				case 1:
					this.data = reader.getAttributeValue();
					break;
				}
			}
		}
		reader.endAttributes();
	}

	private int extension;
	private String data;

	public final static int UNSET_INT_A = 0;
	private static final KeyIndexMap attributeNames = new KeyIndexMap("v:ext", "data");

	public ExtensionData(XmlReader reader) {
		super(reader);
	}

	public ExtensionData() {
	}

	@Override
	protected void reset() {
		this.extension = UNSET_INT_A;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// An extension of UNSET_INT_A (0) counts as absent and a null data is omitted, so an
		// element fresh from reset is written with no attributes.
		if (this.extension != UNSET_INT_A) {
				writer.writeAttribute("v:ext", VersionAttr.format(this.extension));
		}
		if (this.data != null) {
				writer.writeAttribute("data", this.data);
		}
		writer.writeEndElement();
	}

	public int getExtension() {
		return this.extension;
	}

	public void setExtension(int value) {
		this.extension = value;
	}

	public String getData() {
		return this.data;
	}

	public void setData(String value) {
		this.data = value;
	}

	/**
	 * Delegate taking an element, which can also be invoked asynchronously.
	 */
	public abstract static class ExtensionDataApplyCallback extends MulticastDelegate {
		public abstract void apply(ExtensionData element);

		/**
		 * The element is captured by the anonymous AsyncCall and handed to apply when the invoker
		 * runs it. Keep the returned token for await.
		 */
		public final AsyncResult enqueue(ExtensionData element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ExtensionDataApplyCallback.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
		}
	}

	/**
	 * Delegate returning an element, which can also be invoked asynchronously.
	 */
	public abstract static class ExtensionDataValueFunction extends MulticastDelegate {
		public abstract ExtensionData compute();

		public final AsyncResult enqueue(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// The computed element is stored with pushResult so that await can return it
					// through peekResult once endInvoke has finished.
					ExtensionDataValueFunction.this.pushResult(ExtensionDataValueFunction.this.compute());
				}
			});
		}

		public final ExtensionData await(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
			return (ExtensionData) peekResult();
		}
	}

	/**
	 * Delegate taking an element, which can also be invoked asynchronously.
	 */
	public abstract static class ExtensionDataApplyAction extends MulticastDelegate {
		public abstract void apply(ExtensionData element);

		public final AsyncResult enqueue(ExtensionData element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ExtensionDataApplyAction.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
		}
	}

}
