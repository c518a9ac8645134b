/*
 * Represents an OLE object shape element whose data lies entirely in seven attributes: a program
 * id, a display aspect, a link, an update mode, an auto-load flag, a shape id and a relationship
 * id. readElement reads the attributes and skips any child element, since the only case in its
 * switch is default. The two enumerated attributes are held as ints: on read they pass through
 * DvAspects.parse and OleUpdateModes.parse, and on write through their toXmlName methods. reset
 * puts dvAspect, oleUpdate and autoLoad at their DEFAULT_ constants. writeElement omits those
 * three while they equal the defaults, omits null strings, and always writes shapeId.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.OleUpdateModes;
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
import com.aspose.slides.ms.lang.TypeConverter;

public class OleObjectShape
	extends
		ElementBase2 {
	private String progId;
	private int dvAspect;
	private String link;
	private int oleUpdate;
	private boolean autoLoad;
	/**
	 * Read as an unsigned 32-bit value, held in a long, and written back with
	 * XmlValues.formatLong.
	 */
	private long shapeId;
	private String relId;
	/**
	 * Computed once at class load by parsing the attribute text, so it holds whatever int
	 * DvAspects maps that name to. reset() and writeElement() both compare against it.
	 */
	public final static int DEFAULT_DV_ASPECT = com.aspose.slides.internal.odf.DvAspects.parse("DVASPECT_CONTENT");
	public final static int DEFAULT_OLE_UPDATE = 0;
	public final static boolean DEFAULT_AUTO_LOAD = false;
	/**
	 * readAttributes switches on these positions, from 0 (progId) to 6. The relationship id is
	 * matched by the prefixed name "r:id", as returned by getAttributeName.
	 */
	private final static NameIndex ATTRIBUTES = new NameIndex("progId", "dvAspect", "link", "oleUpdate", "autoLoad", "shapeId", "r:id");

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean pending = false;
		// pending lets the loop examine the node that reader.skip() left it on, instead of reading
		// past it.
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

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry the xmlns prefix and are not shape attributes.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
				case 0:
					progId = reader.getValue();
					break;
				case 1:
					// A value that DvAspects.parse maps to the same int as DEFAULT_DV_ASPECT is
					// treated as the default and left out on write.
					dvAspect = com.aspose.slides.internal.odf.DvAspects.parse(reader.getValue());
					break;
				case 2:
					link = reader.getValue();
					break;
				case 3:
					oleUpdate = OleUpdateModes.parse(reader.getValue());
					break;
				case 4:
					autoLoad = XmlValues.parseBoolean(reader.getValue());
					break;
				case 5:
					shapeId = TypeConverter.toLong(XmlValues.parseUInt32(reader.getValue()), 11);
					break;
				case 6:
					relId = reader.getValue();
					break;
			}
		}
		// Moves the reader back from the attributes to the element, so readElement's empty-element
		// check and child loop work on the element node.
		reader.moveToElement();
	}


	public OleObjectShape(XmlReader reader) {
		super(reader);
	}

	public OleObjectShape() {
	}

	@Override
	protected void reset() {
		// progId, link, relId and shapeId are left as they are; only these three have defaults.
		this.dvAspect = DEFAULT_DV_ASPECT;
		this.oleUpdate = DEFAULT_OLE_UPDATE;
		this.autoLoad = DEFAULT_AUTO_LOAD;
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
		// Strings are tested for null, and the enums and the flag are tested against their
		// defaults. For example, once reset() has run, a shape read with only shapeId="5" writes
		// back shapeId alone.
		if (progId != null)
			writer.writeAttributeString("progId", progId);
		if (dvAspect != DEFAULT_DV_ASPECT)
			writer.writeAttributeString("dvAspect", com.aspose.slides.internal.odf.DvAspects.toXmlName(dvAspect));
		if (link != null)
			writer.writeAttributeString("link", link);
		if (oleUpdate != DEFAULT_OLE_UPDATE)
			writer.writeAttributeString("oleUpdate", OleUpdateModes.toXmlName(oleUpdate));
		if (autoLoad != DEFAULT_AUTO_LOAD)
			writer.writeAttributeString("autoLoad", autoLoad ? "1" : "0");
		// shapeId has no test and is written on every call, including when it is 0.
		writer.writeAttributeString("shapeId", XmlValues.formatLong(shapeId));
		if (relId != null)
			writer.writeAttributeString("r:id", relId);

		writer.writeEndElement();
	}

	public String getProgId() {
		return progId;
	}

	public void setProgId(String value) {
		this.progId = value;
	}

	public int getDvAspect() {
		return dvAspect;
	}

	public void setDvAspect(int value) {
		this.dvAspect = value;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String value) {
		this.link = value;
	}

	public int getOleUpdate() {
		return oleUpdate;
	}

	public void setOleUpdate(int value) {
		this.oleUpdate = value;
	}

	public boolean isAutoLoad() {
		return autoLoad;
	}

	public void setAutoLoad(boolean value) {
		this.autoLoad = value;
	}

	public long getShapeId() {
		return shapeId;
	}

	public void setShapeId(long value) {
		this.shapeId = value;
	}

	public String getRelId() {
		return relId;
	}

	public void setRelId(String value) {
		this.relId = value;
	}

	/**
	 * Each delegate below runs apply or create through AsyncInvoker.beginInvoke. The supplier
	 * pushes the created shape as its result, and its endAsync returns that result cast back from
	 * peekResult.
	 */
	public static abstract class OleObjectShapeCallback extends MulticastDelegate {
		public abstract void apply(OleObjectShape document);

		public final AsyncResult invokeAsync(final OleObjectShape document, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleObjectShapeCallback.this.apply(document);
				}
			});
		}

		public final void endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}

	}

	public static abstract class OleObjectShapeSupplier extends MulticastDelegate {
		public abstract OleObjectShape create();

		public final AsyncResult invokeAsync(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleObjectShapeSupplier.this.pushResult(OleObjectShapeSupplier.this.create());
				}
			});
		}

		public final OleObjectShape endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
			return (OleObjectShape) peekResult();
		}

	}

	public static abstract class OleObjectShapeAction extends MulticastDelegate {
		public abstract void apply(OleObjectShape document);

		public final AsyncResult invokeAsync(final OleObjectShape document, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OleObjectShapeAction.this.apply(document);
				}
			});
		}

		public final void endAsync(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}

	}

}
