/*
 * Holds an XML element's "v:ext" and "type" values as int codes and moves them between XML and
 * memory. readElement takes the attributes through readAttributes and then skips every child
 * element up to the matching end tag. writeElement emits each attribute only when its code is
 * non-zero. The nested delegate types run apply or compute through AsyncInvoker and return a token
 * that await takes.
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
 * Element with the "v:ext" and "type" attributes.
 */
public class ShapeTypeExtension extends ElementBase2 {
	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}
		boolean unknown = false;
		// When a child has just been skipped, the reader is already on the following node, so
		// read() is skipped unless the reader is at end of file.
		while (unknown && !reader.isEof() || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.isSameName(reader.getName(), startName)) {
					break;
				}
			}
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// No named cases exist, so every child element is skipped.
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
			// xmlns declarations and names outside attributeNames are ignored.
			if ("xmlns".equals(reader.getAttributeName())) {
			} else {
				// 0 is "v:ext" and 1 is "type", in the order given to attributeNames.
				switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 0:
					this.extension = VersionAttr.parse(reader.getAttributeValue());
					break;
				case 1:
					// The type text becomes an int through ElementTypeConverter.parse.
					// writeElement turns it back with ElementTypeConverter.format.
					this.shapeType = ElementTypeConverter.parse(reader.getAttributeValue());
					break;
				}
			}
		}
		reader.endAttributes();
	}

	private int extension;
	private int shapeType;

	public final static int UNSET_INT_A = 0;
	public final static int UNSET_INT_B = 0;
	private static final KeyIndexMap attributeNames = new KeyIndexMap("v:ext", "type");

	public ShapeTypeExtension(XmlReader reader) {
		super(reader);
	}

	public ShapeTypeExtension() {
	}

	@Override
	protected void reset() {
		this.extension = UNSET_INT_A;
		// 0 means no type, so a parsed code of 0 is not written out.
		this.shapeType = UNSET_INT_B;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		// The namespace argument is null, and the caller chooses the prefix and element name.
		writer.writeStartElement(prefix, name, null);
		if (this.extension != UNSET_INT_A) {
				writer.writeAttribute("v:ext", VersionAttr.format(this.extension));
		}
		if (this.shapeType != UNSET_INT_B) {
				writer.writeAttribute("type", ElementTypeConverter.format(this.shapeType));
		}
		writer.writeEndElement();
	}

	public int getExtension() {
		return this.extension;
	}

	public void setExtension(int value) {
		this.extension = value;
	}

	public int getShapeType() {
		return this.shapeType;
	}

	/**
	 * Setting 0 (UNSET_INT_B) removes the type attribute from output.
	 */
	public void setShapeType(int value) {
		this.shapeType = value;
	}

	/**
	 * Delegate taking an element, which can also be invoked asynchronously.
	 */
	public abstract static class ShapeTypeApplyCallback extends MulticastDelegate {
		public abstract void apply(ShapeTypeExtension element);

		public final AsyncResult enqueue(ShapeTypeExtension element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ShapeTypeApplyCallback.this.apply(element);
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
	public abstract static class ShapeTypeValueFunction extends MulticastDelegate {
		public abstract ShapeTypeExtension compute();

		public final AsyncResult enqueue(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// The result of compute is kept with pushResult for await to fetch.
					ShapeTypeValueFunction.this.pushResult(ShapeTypeValueFunction.this.compute());
				}
			});
		}

		public final ShapeTypeExtension await(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
			// peekResult returns the stored result, which is cast back to ShapeTypeExtension after
			// endInvoke has consumed the token.
			return (ShapeTypeExtension) peekResult();
		}
	}

	/**
	 * Delegate taking an element, which can also be invoked asynchronously.
	 */
	public abstract static class ShapeTypeApplyAction extends MulticastDelegate {
		public abstract void apply(ShapeTypeExtension element);

		public final AsyncResult enqueue(ShapeTypeExtension element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ShapeTypeApplyAction.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
		}
	}

}
