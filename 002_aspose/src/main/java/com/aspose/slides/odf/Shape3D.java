package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 Represents an element that carries 3D attributes.
*/
public class Shape3D extends ElementBase2 {
	/**
	 Represents the <b>dr3d:center</b> attribute.
	 */
	private String center;
	/**
	 Represents the <b>dr3d:size</b> attribute.
	 */
	private String size;
	/**
	 Represents the <b>draw:z-index</b> attribute.
	 */
	private long zIndex;
	/**
	 Represents the <b>draw:id</b> attribute.
	 */
	private String id;
	/**
	 Represents the <b>draw:layer</b> attribute.
	 */
	private String layer;
	/**
	 Represents the <b>draw:style-name</b> attribute.
	 */
	private String styleName;
	/**
	 Represents the <b>draw:class-names</b> attribute.
	 */
	private String classNames;
	/**
	 Represents the <b>presentation:style-name</b> attribute.
	 */
	private String presentationStyleName;
	/**
	 Represents the <b>presentation:class-names</b> attribute.
	 */
	private String presentationClassNames;
	/**
	 Represents the <b>dr3d:transform</b> attribute.
	 */
	private String transform;
	/**
	 Represents the default value (UNSET_Z_INDEX) for the z-index attribute; it is not written.
	 */
	public static final long UNSET_Z_INDEX = 4294967295L;
	/**
	 * Names are looked up by position. Index i here must match case i in readAttributes, so
	 * inserting or reordering a name moves every attribute into the wrong field. Every entry
	 * carries a prefix.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("dr3d:center", "dr3d:size", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "dr3d:transform");

	/**
	 Reads inner content of the element.

	 @param reader The input XML parser.
	 */
	@Override
	protected void readElement(XmlReader reader) {
		// The element's own local name is kept so the loop can recognise its closing tag.
		// getLocalName changes once the reader moves onto nested nodes.
		String elementName = reader.getLocalName();
		// Attributes are consumed first. readAttributes ends with moveToElement, so the emptiness
		// check and the first read start from the element node.
		readAttributes(reader);
		// A self-closing element has no closing tag, so reading on would walk into the following
		// siblings.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean haveContent = false;
		// The closing-tag test compares local names only, so an end tag with this local name under
		// any prefix ends the loop.
		while ((haveContent && !reader.isEof()) || reader.read()) {
			// stop at the closing tag of this element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
				break;

			haveContent = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// No child element is recognised here: every element node takes the default
				// branch, and nothing read inside is kept for writeElement.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
					default:
						reader.skip();
						haveContent = true;
						break;
				}

			}

		}
	}

	/**
	 * Copies known attributes into fields by matching the prefixed qualified name against
	 * ATTRIBUTE_NAMES. Namespace declarations are skipped and unknown attributes are ignored, so
	 * neither is written back. An attribute that is absent leaves its field at the default.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 0:
					center = reader.getValue();
					break;
				case 1:
					size = reader.getValue();
					break;
				case 2:
					// The value is stored as a long. A document value of 4294967295 cannot be told
					// apart from UNSET_Z_INDEX and is dropped on write.
					zIndex = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					break;
				case 3:
					id = reader.getValue();
					break;
				case 4:
					layer = reader.getValue();
					break;
				case 5:
					styleName = reader.getValue();
					break;
				case 6:
					classNames = reader.getValue();
					break;
				case 7:
					presentationStyleName = reader.getValue();
					break;
				case 8:
					presentationClassNames = reader.getValue();
					break;
				case 9:
					transform = reader.getValue();
					break;
			}

		}

		reader.moveToElement();
	}

	/**
	 Initializes a new instance of the Shape3D class from the reader.
	 */
	public Shape3D(XmlReader reader) {
		super(reader);
	}

	/**
	 Initializes a new instance of the Shape3D class.
	 */
	public Shape3D() {
		super();
	}

	/**
	 Sets the default values of the members
	 */
	@Override
	protected void reset() {
		// Only zIndex needs a default here: 4294967295 is 2^32 − 1, the value writeElement treats
		// as unset. The String attributes stay null and are omitted on write.
		zIndex = UNSET_Z_INDEX;
	}

	/**
	 Assigns methods to delegates
	 */
	@Override
	protected void initCallbacks() {
	}

	/**
	 Create child instances for sub elements
	 */
	@Override
	protected void finish() {
	}

	/**
	 Write element into ODF document file.

	 @param prefix The namespace prefix.
	 @param writer The XML writer.
	 @param name The name of the element without namespace prefix.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		// Attributes are written with fixed prefixed names, whatever the prefix argument, and only
		// when set. No child content is written.
		writer.writeStartElement(prefix, name, null);

		if (center != null)
			writer.writeAttributeString("dr3d:center", center);
		if (size != null)
			writer.writeAttributeString("dr3d:size", size);
		// z-index is emitted only when it differs from UNSET_Z_INDEX. Both sides pass through the
		// same conversion so they are compared in the same form.
		if (TypeConverter.convert(Long.valueOf(zIndex), 10) != TypeConverter.convert(Long.valueOf(UNSET_Z_INDEX), 10))
			writer.writeAttributeString("draw:z-index", NumberParser.format(zIndex));
		if (id != null)
			writer.writeAttributeString("draw:id", id);
		if (layer != null)
			writer.writeAttributeString("draw:layer", layer);
		if (styleName != null)
			writer.writeAttributeString("draw:style-name", styleName);
		if (classNames != null)
			writer.writeAttributeString("draw:class-names", classNames);
		if (presentationStyleName != null)
			writer.writeAttributeString("presentation:style-name", presentationStyleName);
		if (presentationClassNames != null)
			writer.writeAttributeString("presentation:class-names", presentationClassNames);
		if (transform != null)
			writer.writeAttributeString("dr3d:transform", transform);

		writer.writeEndElement();
	}

	/**
	 Gets the <b>dr3d:center</b> attribute value.
	 */
	public String getCenter() {
		return this.center;
	}

	/**
	 Sets the <b>dr3d:center</b> attribute value.
	 */
	public void setCenter(String value) {
		center = value;
	}

	/**
	 Gets the <b>dr3d:size</b> attribute value.
	 */
	public String getSize() {
		return this.size;
	}

	/**
	 Sets the <b>dr3d:size</b> attribute value.
	 */
	public void setSize(String value) {
		size = value;
	}

	/**
	 Gets the <b>draw:z-index</b> attribute value.
	 */
	public long getZIndex() {
		return this.zIndex;
	}

	/**
	 Sets the <b>draw:z-index</b> attribute value.
	 */
	public void setZIndex(long value) {
		zIndex = value;
	}

	/**
	 Gets the <b>draw:id</b> attribute value.
	 */
	public String getId() {
		return this.id;
	}

	/**
	 Sets the <b>draw:id</b> attribute value.
	 */
	public void setId(String value) {
		id = value;
	}

	/**
	 Gets the <b>draw:layer</b> attribute value.
	 */
	public String getLayer() {
		return this.layer;
	}

	/**
	 Sets the <b>draw:layer</b> attribute value.
	 */
	public void setLayer(String value) {
		layer = value;
	}

	/**
	 Gets the <b>draw:style-name</b> attribute value.
	 */
	public String getStyleName() {
		return this.styleName;
	}

	/**
	 Sets the <b>draw:style-name</b> attribute value.
	 */
	public void setStyleName(String value) {
		styleName = value;
	}

	/**
	 Gets the <b>draw:class-names</b> attribute value.
	 */
	public String getClassNames() {
		return this.classNames;
	}

	/**
	 Sets the <b>draw:class-names</b> attribute value.
	 */
	public void setClassNames(String value) {
		classNames = value;
	}

	/**
	 Gets the <b>presentation:style-name</b> attribute value.
	 */
	public String getPresentationStyleName() {
		return this.presentationStyleName;
	}

	/**
	 Sets the <b>presentation:style-name</b> attribute value.
	 */
	public void setPresentationStyleName(String value) {
		presentationStyleName = value;
	}

	/**
	 Gets the <b>presentation:class-names</b> attribute value.
	 */
	public String getPresentationClassNames() {
		return this.presentationClassNames;
	}

	/**
	 Sets the <b>presentation:class-names</b> attribute value.
	 */
	public void setPresentationClassNames(String value) {
		presentationClassNames = value;
	}

	/**
	 Gets the <b>dr3d:transform</b> attribute value.
	 */
	public String getTransform() {
		return this.transform;
	}

	/**
	 Sets the <b>dr3d:transform</b> attribute value.
	 */
	public void setTransform(String value) {
		transform = value;
	}

	/**
	 Delegate that receives a Shape3D.
	 */
	public static abstract class Shape3DHandler extends MulticastDelegate {
		public abstract void invoke(Shape3D arg0);

		/**
		 * Runs invoke on a DelegateTask created for this handler. Pass the returned AsyncResult to
		 * endInvoke.
		 */
		public final AsyncResult beginInvoke(final Shape3D arg0, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Shape3DHandler.this.invoke(arg0);
				}

			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}

	}

	/**
	 Delegate that creates a Shape3D.
	 */
	public static abstract class Shape3DFunction extends MulticastDelegate {
		public abstract Shape3D invoke();

		/**
		 * The created Shape3D is handed back through pushResult. endInvoke retrieves it with
		 * peekResult after DelegateInvoker.endInvoke returns.
		 */
		public final AsyncResult beginInvoke(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Shape3DFunction.this.pushResult(Shape3DFunction.this.invoke());
				}

			});
		}

		public final Shape3D endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
			return ((Shape3D)peekResult());
		}

	}

	/**
	 Delegate that receives a Shape3D.
	 */
	public static abstract class Shape3DCallback extends MulticastDelegate {
		public abstract void invoke(Shape3D shape3D);

		public final AsyncResult beginInvoke(final Shape3D shape3D, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Shape3DCallback.this.invoke(shape3D);
				}

			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}

	}

}
