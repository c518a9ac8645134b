/*
 * Models one OLE item entry that carries a name and three boolean flags, all stored as attributes
 * of its element. readElement first takes the attributes, then walks and skips every child of a
 * non-empty element, because its switch has no case besides default. reset sets the three flags to
 * their DEFAULT_ constants. writeElement compares against the same constants and leaves out any
 * flag whose value equals its default.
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
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class OleObject
	extends
		ElementBase2 {
	private String name;
	private boolean icon;
	private boolean advise;
	private boolean preferPic;
	/**
	 * These defaults are shared by reset() and writeElement(). Changing one changes both the
	 * starting value and which values are left out on write.
	 */
	public final static boolean DEFAULT_ICON = false;
	public final static boolean DEFAULT_ADVISE = false;
	public final static boolean DEFAULT_PREFER_PIC = false;
	/**
	 * readAttributes switches on these positions in this order, 0 to 3. readElement also looks
	 * child element names up here, but every result falls to the default skip.
	 */
	private final static NameIndex ATTRIBUTES = new NameIndex("name", "icon", "advise", "preferPic");

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After reader.skip() the reader already sits on the next node, so this flag makes the
		// loop examine that node rather than read past it.
		boolean pending = false;
		while ((pending && (!reader.isEof())) || reader.read()) {
			pending = false;
			// node type 15 closes this element, node type 1 opens a child
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
				break;
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (ATTRIBUTES.indexOf(reader.getName())) {
					default:
						reader.skip();
						pending = true;
						break;
				}
		}
	}

	/**
	 * Visits the attributes of the current element. A name not in ATTRIBUTES matches no case and
	 * is ignored.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry the xmlns prefix and are not data attributes of this
			// element.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
				case 0:
					name = reader.getValue();
					break;
				case 1:
					icon = XmlValues.parseBoolean(reader.getValue());
					break;
				case 2:
					advise = XmlValues.parseBoolean(reader.getValue());
					break;
				case 3:
					preferPic = XmlValues.parseBoolean(reader.getValue());
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// check and the child loop in readElement start from the element itself.
		reader.moveToElement();
	}


	public OleObject(XmlReader reader) {
		super(reader);
	}

	public OleObject() {
	}

	@Override
	protected void reset() {
		// name is left as it is here; only the three flags have defaults to restore.
		this.icon = DEFAULT_ICON;
		this.advise = DEFAULT_ADVISE;
		this.preferPic = DEFAULT_PREFER_PIC;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
		// name is written on every call, unlike the flags below, which are written only when set.
		writer.writeAttributeString("name", name);
		// Example: an icon value parsed as true differs from DEFAULT_ICON (false), so icon="1" is
		// written. A flag that is still false produces no attribute.
		if (icon != DEFAULT_ICON)
			writer.writeAttributeString("icon", icon ? "1" : "0");
		if (advise != DEFAULT_ADVISE)
			writer.writeAttributeString("advise", advise ? "1" : "0");
		if (preferPic != DEFAULT_PREFER_PIC)
			writer.writeAttributeString("preferPic", preferPic ? "1" : "0");

		writer.writeEndElement();
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public boolean getIcon() {
		return icon;
	}

	public void setIcon(boolean value) {
		this.icon = value;
	}

	public boolean getAdvise() {
		return advise;
	}

	public void setAdvise(boolean value) {
		this.advise = value;
	}

	public boolean getPreferPic() {
		return preferPic;
	}

	public void setPreferPic(boolean value) {
		this.preferPic = value;
	}

	/**
	 * Each delegate below runs apply or create through AsyncInvoker.beginInvoke. The supplier
	 * pushes the created OleObject as its result, and its endAsync returns that result cast back
	 * from peekResult.
	 */
	public static abstract class OleObjectCallback extends MulticastDelegate {
		public abstract void apply(OleObject document);

		public final AsyncResult invokeAsync(final OleObject document, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleObjectCallback.this.apply(document);
				}
			});
		}

		public final void endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}

	}

	public static abstract class OleObjectSupplier extends MulticastDelegate {
		public abstract OleObject create();

		public final AsyncResult invokeAsync(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleObjectSupplier.this.pushResult(OleObjectSupplier.this.create());
				}
			});
		}

		public final OleObject endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
			return (OleObject) peekResult();
		}

	}

	public static abstract class OleObjectAction extends MulticastDelegate {
		public abstract void apply(OleObject document);

		public final AsyncResult invokeAsync(final OleObject document, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleObjectAction.this.apply(document);
				}
			});
		}

		public final void endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}

	}

}
