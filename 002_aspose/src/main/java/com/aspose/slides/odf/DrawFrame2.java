/*
 * Models one ODF draw-frame element: its attributes, kept as strings or as numbers with "unset"
 * sentinel values, and its children. Those children are a title, a description, event listeners,
 * glue points, paragraph and list text items, and an enhanced geometry. readElement fills this
 * state from an XmlReader: readAttributes consumes the attributes first, then each child element
 * is dispatched by its index in ELEMENT_NAMES. writeElement emits the same state back in a fixed
 * attribute and child order, leaving out null strings and numbers still at their sentinels.
 * Builders can also fill a frame through the delegate objects made in initCallbacks, which route
 * to private create and set methods that append to the same lists.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.EnhancedGeometry.EnhancedGeometryFactory;
import com.aspose.slides.odf.EnhancedGeometry.EnhancedGeometryTask;
import com.aspose.slides.odf.EventListeners.EventListenersFactory;
import com.aspose.slides.odf.EventListeners.EventListenersSetter;
import com.aspose.slides.odf.GluePoint.GluePointFactory;
import com.aspose.slides.odf.GluePoint.GluePointHandler;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

/**
 * Frame element that both parses and writes itself; the nested delegate types at the end run a
 * callback on a frame, or produce one, through AsyncInvoker.
 */
public class DrawFrame2 extends ElementBase {
	private String engine;
	private String data;
	private String x;
	private String y;
	private String width;
	private String height;
	/**
	 * Holds UNSET_LONG until a draw:z-index value is read or set, and writeElement leaves the
	 * attribute out while it keeps that value.
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Three states: UNSET_BYTE for absent, 1 for true and 0 for false.
	 */
	private byte tableBackground;
	/**
	 * UNSET_ANCHOR_TYPE (0) means absent; any other value is whatever AnchorTypeConverter.parse
	 * returned or a caller set.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	private EventListeners eventListeners;
	private List<GluePoint> gluePoints;
	/**
	 * Paragraphs and lists in document order, each wrapped in a StyleAttribute named "p" or
	 * "list"; that name alone decides how writeElement writes the item back.
	 */
	private List<StyleAttribute> textItems;
	private EnhancedGeometry enhancedGeometry;

	/**
	 * Built in initCallbacks and handed out by the public getters; each one forwards to a private
	 * method of this same frame instance.
	 */
	private EventListenersFactory eventListenerFactory;
	private EventListenersSetter eventListenerCollector;
	private GluePointFactory gluePointFactory;
	private GluePointHandler gluePointCollector;
	private StyleAttributeSource textItemFactory;
	private EnhancedGeometryFactory enhancedGeometryFactory;
	private EnhancedGeometryTask enhancedGeometryCollector;

	/**
	 * Sentinel for zIndex and anchorPageNumber; reset stores it and writeElement compares against
	 * the same literal to omit the attribute.
	 */
	public static final long UNSET_LONG = 4294967295l;
	/**
	 * Sentinel for tableBackground, distinct from the stored 0 and 1.
	 */
	public static final byte UNSET_BYTE = ((byte)-1);
	public static final int UNSET_ANCHOR_TYPE = 0;
	public static final long UNSET_UINT = 4294967295l;

	/**
	 * One lookup table for child local names (indices 0 to 6) and qualified attribute names (7 to
	 * 29). readElement, readAttributes, writeElement and createTextItem all switch on these
	 * indices, so inserting or reordering a name shifts every case. For example, "p" maps to 4 and
	 * "svg:x" maps to 9.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("title", "desc", "event-listeners", "glue-point", "p",
			"list", "enhanced-geometry", "draw:engine", "draw:data", "svg:x", "svg:y", "svg:width", "svg:height",
			"draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name",
			"presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x",
			"table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number",
			"draw:text-style-name", "draw:caption-id");

	@Override
	protected void readElement(XmlReader reader) {
		// Captured before the attributes are walked, so the loop can recognize this element's own
		// end tag among the end tags of nested children.
		String startName = reader.getName();
		readAttributes(reader);
		// An empty element has no children and no end tag, so reading on would consume the
		// following sibling nodes.
		if (reader.isEmptyElement())
			return;

		// an unknown child element is skipped before reading on
		boolean skip = false;
		while (true) {
			// After an unknown child, reader.skip() passes over its subtree before the loop reads
			// on. A false result from read() means the input has ended, so the loop stops there.
			if ((skip != false && !reader.skip()) || reader.read()) {
				// Only the end tag whose name equals startName ends the frame. End tags of nested
				// children fall through and are ignored, because they are not Element nodes.
				if (reader.getNodeType() == XmlNodeType.EndElement) {
					if (StringHelper.areEqual(reader.getName(), startName))
						break;
				}
			} else
				break;

			skip = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ELEMENT_NAMES.indexOf(reader.getName())) {
				// The ListElement constructor consumes the whole list subtree; the result is
				// stored under the name "list" so that writeElement can later pick the right type
				// and keep its position.
				case 5:
					ListElement list = new ListElement(reader);
					textItems.addItem(StyleAttribute.ofElement("list", list));
					break;
				case 1:
					// Text is appended from successive readString calls until an end element is
					// reached, so description text split across several nodes ends up as one
					// string.
					this.desc = reader.readString();
					if (reader.isEmptyElement())
						break;
					while (reader.getNodeType() != XmlNodeType.EndElement) {
						reader.read();
						this.desc = StringHelper.concat(this.desc, reader.readString());
					}
					break;
				case 2:
					// A second event-listeners child replaces the first here, whereas
					// createEventListeners throws when one already exists.
					this.eventListeners = new EventListeners(reader);
					break;
				case 3:
					GluePoint gluePoint = new GluePoint(reader);
					this.gluePoints.addItem(gluePoint);
					break;
				case 4:
					ParagraphElement paragraph = new ParagraphElement(reader);
					this.textItems.addItem(StyleAttribute.ofElement("p", paragraph));
					break;
				case 6:
					this.enhancedGeometry = new EnhancedGeometry(reader);
					break;
				case 0:
					// Collected the same way as desc, and written back later as svg:title.
					this.title = reader.readString();
					if (reader.isEmptyElement())
						break;
					while (reader.getNodeType() != XmlNodeType.EndElement) {
						reader.read();
						this.title = StringHelper.concat(this.title, reader.readString());
					}
					break;
				default:
					// Makes the next pass skip this child's subtree instead of reading into it and
					// misreading its descendants as frame children.
					skip = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not frame attributes, so they never reach the switch.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// The name produced by the inherited getAttributeName is matched against
			// ELEMENT_NAMES; attributes matching no case leave every field untouched.
			switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
			case 25:
				// For example, "true" is stored as 1 and written back as "true", and any value
				// that toBoolean rejects is stored as 0.
				this.tableBackground = XmlValueConverter.toBoolean(reader.getValue())
						? (((byte)1))
						: (((byte)0));
				break;
			case 7:
				this.engine = reader.getValue();
				break;
			case 8:
				this.data = reader.getValue();
				break;
			case 9:
				this.x = reader.getValue();
				break;
			case 10:
				this.y = reader.getValue();
				break;
			case 11:
				this.width = reader.getValue();
				break;
			case 12:
				this.height = reader.getValue();
				break;
			case 13:
				// The text is parsed with parseNumber and converted with TypeConverter before it
				// is stored; a frame without this attribute keeps whatever zIndex already held.
				this.zIndex = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()),
						11);
				break;
			case 14:
				this.id = reader.getValue();
				break;
			case 15:
				this.layer = reader.getValue();
				break;
			case 16:
				this.styleName = reader.getValue();
				break;
			case 17:
				this.classNames = reader.getValue();
				break;
			case 18:
				this.presentationStyleName = reader.getValue();
				break;
			case 19:
				this.presentationClassNames = reader.getValue();
				break;
			case 20:
				this.transform = reader.getValue();
				break;
			case 21:
				this.name = reader.getValue();
				break;
			case 22:
				this.endCellAddress = reader.getValue();
				break;
			case 23:
				this.endX = reader.getValue();
				break;
			case 24:
				this.endY = reader.getValue();
				break;
			case 26:
				// AnchorTypeConverter.parse maps the attribute text to the int code that
				// AnchorTypeConverter.format turns back into text on writing.
				this.anchorType = AnchorTypeConverter.parse(reader.getValue());
				break;
			case 27:
				this.anchorPageNumber = TypeConverter.convert(
						XmlValueConverter.parseNumber(reader.getValue()), 11);
				break;
			case 28:
				this.textStyleName = reader.getValue();
				break;
			case 29:
				this.captionId = reader.getValue();
			}
		}
		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// check and the child loop in readElement operate on the element itself.
		reader.moveToElement();
	}

	public DrawFrame2(XmlReader reader) {
		super(reader);
	}

	public DrawFrame2() {
	}

	@Override
	protected void reset() {
		// Only the numeric sentinels and the two lists are reset here; string and single-child
		// fields keep their current values. The lists must exist before readElement, a factory or
		// addTextItem appends to them.
		this.zIndex = UNSET_LONG;
		this.tableBackground = UNSET_BYTE;
		this.anchorType = UNSET_ANCHOR_TYPE;
		this.anchorPageNumber = UNSET_LONG;
		this.gluePoints = new List<>();
		this.textItems = new List<>();
	}

	@Override
	protected void initCallbacks() {
		// Wraps the private create and set methods in delegate objects, so an external builder can
		// add children and still keep this frame's single-instance checks.
		this.eventListenerFactory = new EventListenersFactory() {
			@Override
			public EventListeners invoke() {
				return DrawFrame2.this.createEventListeners();
			}
		};
		this.eventListenerCollector = new EventListenersSetter() {
			@Override
			public void invoke(EventListeners eventListeners) {
				DrawFrame2.this.setEventListeners(eventListeners);
			}
		};
		this.gluePointFactory = new GluePointFactory() {
			@Override
			public GluePoint create() {
				return DrawFrame2.this.createGluePoint();
			}
		};
		this.gluePointCollector = new GluePointHandler() {
			@Override
			public void execute(GluePoint gluePoint) {
				DrawFrame2.this.addGluePoint(gluePoint);
			}
		};
		this.textItemFactory = new StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return DrawFrame2.this.createTextItem(name);
			}
		};
		this.enhancedGeometryFactory = new EnhancedGeometryFactory() {
			@Override
			public EnhancedGeometry create() {
				return DrawFrame2.this.createEnhancedGeometry();
			}
		};
		this.enhancedGeometryCollector = new EnhancedGeometryTask() {
			@Override
			public void run(EnhancedGeometry enhancedGeometry) {
				DrawFrame2.this.setEnhancedGeometry(enhancedGeometry);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		// The prefix and local name come from the caller, so the same frame data can be written
		// under whatever tag the parent element chooses.
		writer.writeStartElement(prefix, localName, null);

		if (this.engine != null) {
			writer.writeAttribute("draw:engine", this.engine);
		}

		if (this.data != null) {
			writer.writeAttribute("draw:data", this.data);
		}

		if (this.x != null) {
			writer.writeAttribute("svg:x", this.x);
		}

		if (this.y != null) {
			writer.writeAttribute("svg:y", this.y);
		}

		if (this.width != null) {
			writer.writeAttribute("svg:width", this.width);
		}

		if (this.height != null) {
			writer.writeAttribute("svg:height", this.height);
		}

		// Compares against the same value as UNSET_LONG. For example, a zIndex left at 4294967295
		// writes no draw:z-index, while a zIndex of 3 writes draw:z-index="3" through formatLong.
		if (TypeConverter.convert(Long.valueOf(this.zIndex), 10) != TypeConverter.convert(Long.valueOf(4294967295l), 10)) {
			writer.writeAttribute("draw:z-index", XmlValueConverter.formatLong(this.zIndex));
		}

		if (this.id != null) {
			writer.writeAttribute("draw:id", this.id);
		}

		if (this.layer != null) {
			writer.writeAttribute("draw:layer", this.layer);
		}

		if (this.styleName != null) {
			writer.writeAttribute("draw:style-name", this.styleName);
		}

		if (this.classNames != null) {
			writer.writeAttribute("draw:class-names", this.classNames);
		}

		if (this.presentationStyleName != null) {
			writer.writeAttribute("presentation:style-name", this.presentationStyleName);
		}

		if (this.presentationClassNames != null) {
			writer.writeAttribute("presentation:class-names", this.presentationClassNames);
		}

		if (this.transform != null) {
			writer.writeAttribute("draw:transform", this.transform);
		}

		if (this.name != null) {
			writer.writeAttribute("draw:name", this.name);
		}

		if (this.endCellAddress != null) {
			writer.writeAttribute("table:end-cell-address", this.endCellAddress);
		}

		if (this.endX != null) {
			writer.writeAttribute("table:end-x", this.endX);
		}

		if (this.endY != null) {
			writer.writeAttribute("table:end-y", this.endY);
		}

		// Only "true" or "false" is written, and any stored value other than 1 comes out as
		// "false", so setTableBackground(2) writes "false".
		if (this.tableBackground != UNSET_BYTE) {
			writer.writeAttribute("table:table-background", this.tableBackground == (((byte)1)) ? "true" : "false");
		}

		if (this.anchorType != UNSET_ANCHOR_TYPE) {
			writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
		}

		// The same sentinel comparison as for zIndex, so an anchor page number that was never read
		// or set is omitted.
		if (TypeConverter.convert(Long.valueOf(this.anchorPageNumber), 10) != TypeConverter
				.convert(Long.valueOf(4294967295l), 10)) {
			writer.writeAttribute("text:anchor-page-number", XmlValueConverter.formatLong(this.anchorPageNumber));
		}

		if (this.textStyleName != null) {
			writer.writeAttribute("draw:text-style-name", this.textStyleName);
		}

		if (this.captionId != null) {
			writer.writeAttribute("draw:caption-id", this.captionId);
		}

		// Title and description are written as svg:title and svg:desc text elements, ahead of
		// every other child.
		if (this.title != null)
			writeTextElement("svg", writer, "title", this.title, false);
		if (this.desc != null)
			writeTextElement("svg", writer, "desc", this.desc, false);

		if (this.eventListeners != null) {
			this.eventListeners.writeElement("office", writer, "event-listeners");
		}

		// Glue points are written in the order they were read, created or added.
		for (GluePoint gluePoint : this.gluePoints) {
			gluePoint.writeElement("draw", writer, "glue-point");
		}

		// Paragraphs and lists keep their interleaved insertion order; an item named anything
		// other than "p" or "list" produces no output, because the switch has no default.
		for (StyleAttribute item : this.textItems) {
			switch (ELEMENT_NAMES.indexOf(item.getName())) {
			case 5:
				// The cast depends on the value stored under "list" being a ListElement, as
				// readElement and createTextItem ensure. An item added through addTextItem with a
				// mismatched name and value would throw here.
				ListElement list = (ListElement) item.readValue();
				list.writeElement("text", writer, item.getName());
				break;
			case 4:
				ParagraphElement paragraph = (ParagraphElement) item.readValue();
				paragraph.writeElement("text", writer, item.getName());
			}

		}

		// Enhanced geometry is always the last child before the end tag.
		if (this.enhancedGeometry != null) {
			this.enhancedGeometry.writeElement("draw", writer, "enhanced-geometry");
		}

		writer.writeEndElement();
	}

	public EventListenersFactory getEventListenerFactory() {
		return this.eventListenerFactory;
	}

	public EventListenersSetter getEventListenerCollector() {
		return this.eventListenerCollector;
	}

	/**
	 * Allows a single event-listeners child: it creates the object, stores it and returns it so
	 * the caller fills it in place; a second call throws.
	 */
	private EventListeners createEventListeners() {
		if (this.eventListeners != null) {
			throw new SystemException("Only one <event_listeners> element can be added.");
		}
		this.eventListeners = new EventListeners();
		return this.eventListeners;
	}

	/**
	 * Unlike createEventListeners, this replaces any existing event listeners without a check.
	 */
	private void setEventListeners(EventListeners eventListeners) {
		this.eventListeners = eventListeners;
	}

	public GluePointFactory getGluePointFactory() {
		return this.gluePointFactory;
	}

	public GluePointHandler getGluePointCollector() {
		return this.gluePointCollector;
	}

	/**
	 * Appends the point before returning it, so the caller fills an already registered point;
	 * there is no limit on the count.
	 */
	private GluePoint createGluePoint() {
		GluePoint gluePoint = new GluePoint();
		this.gluePoints.addItem(gluePoint);
		return gluePoint;
	}

	private void addGluePoint(GluePoint gluePoint) {
		this.gluePoints.addItem(gluePoint);
	}

	public EnhancedGeometryFactory getEnhancedGeometryFactory() {
		return this.enhancedGeometryFactory;
	}

	public EnhancedGeometryTask getEnhancedGeometryCollector() {
		return this.enhancedGeometryCollector;
	}

	/**
	 * Same single-instance rule as createEventListeners: a second call throws instead of replacing
	 * the geometry.
	 */
	private EnhancedGeometry createEnhancedGeometry() {
		if (this.enhancedGeometry != null) {
			throw new SystemException("Only one <enhanced_geometry> element can be added.");
		}
		this.enhancedGeometry = new EnhancedGeometry();
		return this.enhancedGeometry;
	}

	private void setEnhancedGeometry(EnhancedGeometry enhancedGeometry) {
		this.enhancedGeometry = enhancedGeometry;
	}

	public StyleAttributeSource getTextItemFactory() {
		return this.textItemFactory;
	}

	/**
	 * Accepts only "list" (index 5) or "p" (index 4); any other name throws with the name in the
	 * message. The new empty item is appended and then returned for the caller to fill.
	 */
	private StyleAttribute createTextItem(String name) {
		StyleAttribute styleAttribute;
		switch (ELEMENT_NAMES.indexOf(name)) {
		case 5:
			styleAttribute = StyleAttribute.ofElement("list", new ListElement());
			break;
		case 4:
			styleAttribute = StyleAttribute.ofElement("p", new ParagraphElement());
			break;
		default:
			throw new SystemException(StringHelper.concatValues("Wrong element: ", name));
		}
		this.textItems.addItem(styleAttribute);
		return styleAttribute;
	}

	/**
	 * Appends without checking the name, so the item is written only if its name is "p" or "list".
	 */
	public void addTextItem(StyleAttribute styleAttribute) {
		this.textItems.addItem(styleAttribute);
	}

	public String getEngine() {
		return this.engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getData() {
		return this.data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getX() {
		return this.x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return this.y;
	}

	public void setY(String y) {
		this.y = y;
	}

	public String getWidth() {
		return this.width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return this.height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public long getZIndex() {
		return this.zIndex;
	}

	public void setZIndex(long zIndex) {
		this.zIndex = zIndex;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLayer() {
		return this.layer;
	}

	public void setLayer(String layer) {
		this.layer = layer;
	}

	public String getStyleName() {
		return this.styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public String getClassNames() {
		return this.classNames;
	}

	public void setClassNames(String classNames) {
		this.classNames = classNames;
	}

	public String getPresentationStyleName() {
		return this.presentationStyleName;
	}

	public void setPresentationStyleName(String presentationStyleName) {
		this.presentationStyleName = presentationStyleName;
	}

	public String getPresentationClassNames() {
		return this.presentationClassNames;
	}

	public void setPresentationClassNames(String presentationClassNames) {
		this.presentationClassNames = presentationClassNames;
	}

	public String getTransform() {
		return this.transform;
	}

	public void setTransform(String transform) {
		this.transform = transform;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEndCellAddress() {
		return this.endCellAddress;
	}

	public void setEndCellAddress(String endCellAddress) {
		this.endCellAddress = endCellAddress;
	}

	public String getEndX() {
		return this.endX;
	}

	public void setEndX(String endX) {
		this.endX = endX;
	}

	public String getEndY() {
		return this.endY;
	}

	public void setEndY(String endY) {
		this.endY = endY;
	}

	public byte getTableBackground() {
		return this.tableBackground;
	}

	public void setTableBackground(byte tableBackground) {
		this.tableBackground = tableBackground;
	}

	public int getAnchorType() {
		return this.anchorType;
	}

	public void setAnchorType(int anchorType) {
		this.anchorType = anchorType;
	}

	public long getAnchorPageNumber() {
		return this.anchorPageNumber;
	}

	public void setAnchorPageNumber(long anchorPageNumber) {
		this.anchorPageNumber = anchorPageNumber;
	}

	public String getTextStyleName() {
		return this.textStyleName;
	}

	public void setTextStyleName(String textStyleName) {
		this.textStyleName = textStyleName;
	}

	public String getCaptionId() {
		return this.captionId;
	}

	public void setCaptionId(String captionId) {
		this.captionId = captionId;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return this.desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public EventListeners getEventListeners() {
		return this.eventListeners;
	}

	/**
	 * Returns the glue points in insertion order as an array.
	 */
	public GluePoint[] getGluePoints() {
		return this.gluePoints.toArray(new GluePoint[0]);
	}

	public StyleAttribute[] getTextItems() {
		return this.textItems.toArray(new StyleAttribute[0]);
	}

	public EnhancedGeometry getEnhancedGeometry() {
		return this.enhancedGeometry;
	}

	/**
	 * Delegate that applies an action to a frame. beginInvoke captures the frame in an AsyncCall
	 * and hands it to AsyncInvoker, and endInvoke passes the AsyncResult back to AsyncInvoker.
	 */
	public static abstract class EventListenersTask extends MulticastDelegate {

		public abstract void apply(DrawFrame2 element);

		public final AsyncResult beginInvoke(final DrawFrame2 element, StreamContext userFilterContext, Object self) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, userFilterContext, self) {
				@Override
				public void invoke() {
					EventListenersTask.this.apply(element);
				}
			});
		}

		public final void endInvoke(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Same shape as EventListenersTask: an action on a frame, run through AsyncInvoker.
	 */
	public static abstract class ElementCallback extends MulticastDelegate {

		public abstract void apply(DrawFrame2 element);

		public final AsyncResult beginInvoke(final DrawFrame2 element, StreamContext userFilterContext, Object self) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, userFilterContext, self) {
				@Override
				public void invoke() {
					ElementCallback.this.apply(element);
				}
			});
		}

		public final void endInvoke(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Delegate that produces a frame. invoke pushes the result of apply, and endInvoke reads it
	 * with peekResult only after AsyncInvoker.endInvoke returns, then casts it to DrawFrame2.
	 */
	public static abstract class ElementFactory extends MulticastDelegate {

		public abstract DrawFrame2 apply();

		public final AsyncResult beginInvoke(StreamContext userFilterContext, Object self) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, userFilterContext, self) {
				@Override
				public void invoke() {
					ElementFactory.this.pushResult(ElementFactory.this.apply());
				}
			});
		}

		public final DrawFrame2 endInvoke(AsyncResult ar) {
			AsyncInvoker.endInvoke(this, ar);
			return (DrawFrame2) peekResult();
		}
	}
}
