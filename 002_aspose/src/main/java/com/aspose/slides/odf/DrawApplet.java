package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.ActuateCodes;
import com.aspose.slides.internal.odf.LinkShowConverter;

/**
 Represents an applet element with <b>&lt;param&gt;</b> sub elements.
*/
public class DrawApplet extends ElementBase2 {
	/**
	 Represents the <b>draw:code</b> attribute.
	 */
	private String code;
	/**
	 Represents the <b>draw:object</b> attribute.
	 */
	private String object;
	/**
	 Represents the <b>draw:archive</b> attribute.
	 */
	private String archive;
	/**
	 Represents the <b>draw:may-script</b> attribute.
	 */
	private boolean mayScript;
	/**
	 Represents the <b>xlink:href</b> attribute.
	 */
	private String href;
	/**
	 Represents the <b>xlink:type</b> attribute.
	 */
	private int type;
	/**
	 Represents the <b>xlink:show</b> attribute.
	 */
	private int show;
	/**
	 Represents the <b>xlink:actuate</b> attribute.
	 */
	private int actuate;
	/**
	 * Created in resetDefaults. Holds the <param> children in the order they were read or added.
	 */
	private List<ShapeParameter> items;
	/**
	 * Both delegates are assigned in initHandlers, and both append to items.
	 */
	private ShapeParameter.ShapeParameterFunction itemSupplier;
	private ShapeParameter.ShapeParameterHandler itemConsumer;
	/**
	 Represents the default value (DEFAULT_MAY_SCRIPT) for the may-script attribute.
	 */
	public static final boolean DEFAULT_MAY_SCRIPT = false;
	/**
	 Represents the default value (DEFAULT_TYPE) for the type attribute.
	 */
	public static final int DEFAULT_TYPE = LinkTypeConverter.parse("simple");
	/**
	 Represents the default value (DEFAULT_SHOW) for the show attribute.
	 */
	public static final int DEFAULT_SHOW = 0;
	/**
	 Represents the default value (DEFAULT_ACTUATE) for the actuate attribute.
	 */
	public static final int DEFAULT_ACTUATE = 0;
	/**
	 * Index 0 is the <param> child element, matched by local name. Indices 1 to 8 are attributes
	 * matched by qualified name and must keep step with the case numbers in readAttributes.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("param", "draw:code", "draw:object", "draw:archive", "draw:may-script", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

	/**
	 Read inner content of element

	 @param reader Input xml reader
	 */
	@Override
	protected void readElement(XmlReader reader) {
		// Kept to recognise this element's closing tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean haveContent = false;
		while ((haveContent && !reader.isEof()) || reader.read()) {
			// stop at the closing tag of this element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
				break;

			haveContent = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
					case 0:
						{
							// Each <param> child is appended in document order. Duplicates are
							// kept and all of them are written back.
							ShapeParameter parameter = new ShapeParameter(reader);
							items.addItem(parameter);
							break;
						}

					default:
						reader.skip();
						haveContent = true;
						break;
				}

			}

		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// Namespace declarations and unknown attributes are ignored. Missing attributes keep
			// their resetDefaults values.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 1:
					code = reader.getValue();
					break;
				case 2:
					object = reader.getValue();
					break;
				case 3:
					archive = reader.getValue();
					break;
				case 4:
					mayScript = NumberParser.parseBoolean(reader.getValue());
					break;
				case 5:
					href = reader.getValue();
					break;
				case 6:
					type = LinkTypeConverter.parse(reader.getValue());
					break;
				case 7:
					// show and actuate are parsed with LinkShowConverter and ActuateCodes.
					// writeElement formats them with the same converters, so values round-trip.
					show = LinkShowConverter.parse(reader.getValue());
					break;
				case 8:
					actuate = ActuateCodes.parse(reader.getValue());
					break;
			}

		}

		reader.moveToElement();
	}

	/**
	 Initializes a new instance of the DrawApplet class from the reader.
	 */
	public DrawApplet(XmlReader reader) {
		super(reader);
	}

	/**
	 Initializes a new instance of the DrawApplet class.
	 */
	public DrawApplet() {
		super();
	}

	/**
	 Set default value for all members
	 */
	@Override
	protected void reset() {
		mayScript = DEFAULT_MAY_SCRIPT;
		type = DEFAULT_TYPE;
		show = DEFAULT_SHOW;
		actuate = DEFAULT_ACTUATE;
		// A fresh list is made on every reset. readContent, createItem and addItem all append to
		// it, so it must exist before content is read.
		items = new List<ShapeParameter>();
	}

	/**
	 Assign methods to delegates
	 */
	@Override
	protected void initCallbacks() {
		// The supplier creates a parameter and appends it; the consumer appends a parameter made
		// elsewhere. Neither checks for duplicates, so an instance added twice is written twice.
		itemSupplier = new ShapeParameter.ShapeParameterFunction() {
			@Override
			public ShapeParameter invoke() {
				return DrawApplet.this.createItem();
			}

		};
		itemConsumer = new ShapeParameter.ShapeParameterHandler() {
			@Override
			public void execute(ShapeParameter newObject) {
				DrawApplet.this.addItem(newObject);
			}

		};
	}

	/**
	 Create child instances for sub elements
	 */
	@Override
	protected void finish() {
	}

	/**
	 Write into destination xml writer
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		if (code != null)
			writer.writeAttributeString("draw:code", code);
		if (object != null)
			writer.writeAttributeString("draw:object", object);
		if (archive != null)
			writer.writeAttributeString("draw:archive", archive);
		// may-script is written only when true, so the false branch never runs.
		if (mayScript)
			writer.writeAttributeString("draw:may-script", (mayScript) ? ("true") : ("false"));
		if (href != null)
			writer.writeAttributeString("xlink:href", href);
		if (type != DEFAULT_TYPE)
			writer.writeAttributeString("xlink:type", LinkTypeConverter.format(type));
		if (show != DEFAULT_SHOW)
			writer.writeAttributeString("xlink:show", LinkShowConverter.format(show));
		if (actuate != DEFAULT_ACTUATE)
			writer.writeAttributeString("xlink:actuate", ActuateCodes.format(actuate));

		// Params are written after all attributes, in list order, each as draw:param.
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ShapeParameter item = (ShapeParameter)iterator.next();
				item.writeElement("draw", writer, "param");
			}
		} finally {
			// The iterator is disposed even when writing an item throws.
			if (iterator instanceof IDisposable) {
				((IDisposable)iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 Gets the delegate that creates and adds a new <b>&lt;param&gt;</b> sub element.
	 */
	public ShapeParameter.ShapeParameterFunction getItemSupplier() {
		return itemSupplier;
	}

	/**
	 Gets the delegate that adds a given <b>&lt;param&gt;</b> sub element.
	 */
	public ShapeParameter.ShapeParameterHandler getItemConsumer() {
		return itemConsumer;
	}

	/**
	 Creates a new ShapeParameter and adds it to the collection
	 */
	private ShapeParameter createItem() {
		// Used by itemSupplier. The new parameter is already in items when returned, so the caller
		// must not add it again.
		ShapeParameter parameter = new ShapeParameter();
		items.addItem(parameter);
		return parameter;
	}

	/**
	 Adds the given ShapeParameter to the collection
	 */
	private void addItem(ShapeParameter newObject) {
		items.addItem(newObject);
	}

	/**
	 Gets the <b>draw:code</b> attribute value.
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 Sets the <b>draw:code</b> attribute value.
	 */
	public void setCode(String value) {
		code = value;
	}

	/**
	 Gets the <b>draw:object</b> attribute value.
	 */
	public String getObject() {
		return this.object;
	}

	/**
	 Sets the <b>draw:object</b> attribute value.
	 */
	public void setObject(String value) {
		object = value;
	}

	/**
	 Gets the <b>draw:archive</b> attribute value.
	 */
	public String getArchive() {
		return this.archive;
	}

	/**
	 Sets the <b>draw:archive</b> attribute value.
	 */
	public void setArchive(String value) {
		archive = value;
	}

	/**
	 Gets the <b>draw:may-script</b> attribute value.
	 */
	public boolean isMayScript() {
		return this.mayScript;
	}

	/**
	 Sets the <b>draw:may-script</b> attribute value.
	 */
	public void setMayScript(boolean value) {
		mayScript = value;
	}

	/**
	 Gets the <b>xlink:href</b> attribute value.
	 */
	public String getHref() {
		return this.href;
	}

	/**
	 Sets the <b>xlink:href</b> attribute value.
	 */
	public void setHref(String value) {
		href = value;
	}

	/**
	 Gets the <b>xlink:type</b> attribute value.
	 */
	public int getType() {
		return this.type;
	}

	/**
	 Sets the <b>xlink:type</b> attribute value.
	 */
	public void setType(int value) {
		type = value;
	}

	/**
	 Gets the <b>xlink:show</b> attribute value.
	 */
	public int getShow() {
		return this.show;
	}

	/**
	 Sets the <b>xlink:show</b> attribute value.
	 */
	public void setShow(int value) {
		show = value;
	}

	/**
	 Gets the <b>xlink:actuate</b> attribute value.
	 */
	public int getActuate() {
		return this.actuate;
	}

	/**
	 Sets the <b>xlink:actuate</b> attribute value.
	 */
	public void setActuate(int value) {
		actuate = value;
	}

	/**
	 * Gets the <b>&lt;param&gt;</b> sub elements.
	 */
	public ShapeParameter[] getItemArray() {
		return items.toArray(new ShapeParameter[0]);
	}

	/**
	 Delegate that receives a DrawApplet.
	 */
	public static abstract class DrawAppletHandler extends MulticastDelegate {
		public abstract void invoke(DrawApplet arg0);

		/**
		 * Runs invoke on a DelegateTask. Pass the returned AsyncResult to endInvoke.
		 */
		public final AsyncResult beginInvoke(final DrawApplet arg0, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DrawAppletHandler.this.invoke(arg0);
				}

			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}

	}

	/**
	 Delegate that creates a DrawApplet.
	 */
	public static abstract class DrawAppletFunction extends MulticastDelegate {
		public abstract DrawApplet invoke();

		/**
		 * The created DrawApplet is returned through pushResult, and endInvoke reads it with
		 * peekResult.
		 */
		public final AsyncResult beginInvoke(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DrawAppletFunction.this.pushResult(DrawAppletFunction.this.invoke());
				}

			});
		}

		public final DrawApplet endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
			return ((DrawApplet)peekResult());
		}

	}

	/**
	 Delegate that receives a DrawApplet.
	 */
	public static abstract class DrawAppletCallback extends MulticastDelegate {
		public abstract void invoke(DrawApplet drawApplet);

		public final AsyncResult beginInvoke(final DrawApplet drawApplet, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DrawAppletCallback.this.invoke(drawApplet);
				}

			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}

	}

}
