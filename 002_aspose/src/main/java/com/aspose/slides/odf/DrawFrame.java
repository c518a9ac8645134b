package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 Represents an element with link attributes and a <b>&lt;draw:frame&gt;</b> sub element.
*/
public class DrawFrame extends ElementBase2 {
	/**
	 Represents the <b>xlink:href</b> attribute.
	 */
	private String href;
	/**
	 Represents the <b>xlink:type</b> attribute.
	 */
	private int type;
	/**
	 Represents the <b>xlink:actuate</b> attribute.
	 */
	private int actuate;
	/**
	 Represents the <b>office:target-frame-name</b> attribute.
	 */
	private String targetFrameName;
	/**
	 Represents the <b>xlink:show</b> attribute.
	 */
	private int show;
	/**
	 Represents the <b>office:name</b> attribute.
	 */
	private String name;
	/**
	 Represents the <b>office:title</b> attribute.
	 */
	private String title;
	/**
	 Represents the <b>office:server-map</b> attribute.
	 */
	private boolean serverMap;
	/**
	 Contains the <b>&lt;frame&gt;</b> sub element.
	 */
	private DrawFrame3 frame;
	/**
	 Represents the default value (DEFAULT_TYPE) for the type attribute.
	 */
	public static final int DEFAULT_TYPE = LinkTypeConverter.parse("simple");
	/**
	 Represents the default value (DEFAULT_ACTUATE) for the actuate attribute.
	 */
	public static final int DEFAULT_ACTUATE = 0;
	/**
	 Represents the default value (DEFAULT_SHOW) for the show attribute.
	 */
	public static final int DEFAULT_SHOW = 0;
	/**
	 Represents the default value (DEFAULT_SERVER_MAP) for the server-map attribute.
	 */
	public static final boolean DEFAULT_SERVER_MAP = false;
	/**
	 * Index 0 is a child element name, matched against the local name in readContent. Indices 1 to
	 * 8 are attributes, matched by qualified name in readAttributes and tied to its case numbers.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("frame", "xlink:href", "xlink:type", "xlink:actuate", "office:target-frame-name", "xlink:show", "office:name", "office:title", "office:server-map");

	/**
	 Reads inner content of the element.

	 @param reader The input XML parser.
	 */
	@Override
	protected void readElement(XmlReader reader) {
		// Kept so the loop can recognise this element's closing tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no <frame> child, so frame stays as initChildren left it.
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
						// A <frame> child under any prefix replaces the current frame. If several
						// appear, only the last is kept and written.
						frame = new DrawFrame3(reader);
						break;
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

			// Namespace declarations and unknown attributes are dropped. An absent attribute keeps
			// its value from resetDefaults.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 1:
					href = reader.getValue();
					break;
				case 2:
					type = LinkTypeConverter.parse(reader.getValue());
					break;
				case 3:
					actuate = ActuateCodec.parse(reader.getValue());
					break;
				case 4:
					targetFrameName = reader.getValue();
					break;
				case 5:
					show = ShowCodec.parse(reader.getValue());
					break;
				case 6:
					name = reader.getValue();
					break;
				case 7:
					title = reader.getValue();
					break;
				case 8:
					// server-map is stored as parsed but written back only when true.
					serverMap = NumberParser.parseBoolean(reader.getValue());
					break;
			}

		}

		reader.moveToElement();
	}

	/**
	 Initializes a new instance of the DrawFrame class from the reader.
	 */
	public DrawFrame(XmlReader reader) {
		super(reader);
	}

	/**
	 Initializes a new instance of the DrawFrame class.
	 */
	public DrawFrame() {
		super();
	}

	/**
	 Sets the default values for all members
	 */
	@Override
	protected void reset() {
		// Defaults equal the DEFAULT_ constants, so writeElement omits any attribute still at its
		// default. The String attributes stay null.
		type = DEFAULT_TYPE;
		actuate = DEFAULT_ACTUATE;
		show = DEFAULT_SHOW;
		serverMap = DEFAULT_SERVER_MAP;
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
		// Supplies a frame so that the unconditional frame.writeElement call in writeElement has
		// an object even when no <frame> child is read.
		frame = new DrawFrame3();
	}

	/**
	 Writes the element into the ODF document file.

	 @param prefix The namespace prefix.
	 @param writer The XML writer.
	 @param name The name of the element without namespace prefix.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		// xlink:href is written without a null check, unlike every other attribute here.
		writer.writeAttributeString("xlink:href", href);
		if (type != DEFAULT_TYPE)
			writer.writeAttributeString("xlink:type", LinkTypeConverter.format(type));
		if (actuate != DEFAULT_ACTUATE)
			writer.writeAttributeString("xlink:actuate", ActuateCodec.format(actuate));
		if (targetFrameName != null)
			writer.writeAttributeString("office:target-frame-name", targetFrameName);
		if (show != DEFAULT_SHOW)
			writer.writeAttributeString("xlink:show", ShowCodec.format(show));
		if (this.name != null)
			writer.writeAttributeString("office:name", this.name);
		if (title != null)
			writer.writeAttributeString("office:title", title);
		// Only a true value is written, so the false branch of the expression is never taken.
		if (serverMap)
			writer.writeAttributeString("office:server-map", (serverMap) ? ("true") : ("false"));

		// The child is always written as draw:frame, whatever prefix it had when read, and after
		// all attributes of this element.
		frame.writeElement("draw", writer, "frame");

		writer.writeEndElement();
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
	 Gets the <b>office:target-frame-name</b> attribute value.
	 */
	public String getTargetFrameName() {
		return this.targetFrameName;
	}

	/**
	 Sets the <b>office:target-frame-name</b> attribute value.
	 */
	public void setTargetFrameName(String value) {
		targetFrameName = value;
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
	 Gets the <b>office:name</b> attribute value.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 Sets the <b>office:name</b> attribute value.
	 */
	public void setName(String value) {
		name = value;
	}

	/**
	 Gets the <b>office:title</b> attribute value.
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 Sets the <b>office:title</b> attribute value.
	 */
	public void setTitle(String value) {
		title = value;
	}

	/**
	 Gets the <b>office:server-map</b> attribute value.
	 */
	public boolean isServerMap() {
		return this.serverMap;
	}

	/**
	 Sets the <b>office:server-map</b> attribute value.
	 */
	public void setServerMap(boolean value) {
		serverMap = value;
	}

	/**
	 Gets the <b>&lt;frame&gt;</b> sub element.
	 */
	public DrawFrame3 getFrame() {
		return this.frame;
	}

	/**
	 Delegate that receives a DrawFrame.
	 */
	public static abstract class DrawFrameHandler extends MulticastDelegate {
		public abstract void invoke(DrawFrame arg0);

		/**
		 * Runs invoke on a DelegateTask. Pass the returned AsyncResult to endInvoke.
		 */
		public final AsyncResult beginInvoke(final DrawFrame arg0, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DrawFrameHandler.this.invoke(arg0);
				}

			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}

	}

	/**
	 Delegate that creates a DrawFrame.
	 */
	public static abstract class DrawFrameFunction extends MulticastDelegate {
		public abstract DrawFrame invoke();

		/**
		 * The created DrawFrame is passed back through pushResult, and endInvoke reads it with
		 * peekResult.
		 */
		public final AsyncResult beginInvoke(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DrawFrameFunction.this.pushResult(DrawFrameFunction.this.invoke());
				}

			});
		}

		public final DrawFrame endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
			return ((DrawFrame)peekResult());
		}

	}

	/**
	 Delegate that receives a DrawFrame.
	 */
	public static abstract class DrawFrameCallback extends MulticastDelegate {
		public abstract void invoke(DrawFrame drawFrame);

		public final AsyncResult beginInvoke(final DrawFrame drawFrame, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DrawFrameCallback.this.invoke(drawFrame);
				}

			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}

	}

}
