/*
 * Reads a drawing shape element with end points svg:x1 to svg:y2, placement, naming, style and
 * table-anchor attributes, svg title and desc text, event listeners, glue points and paragraph or
 * list children, then writes them back. One attributeIndex table serves both directions: positions
 * 0 to 5 are child local names matched in readElement and writeElement, and 6 to 26 are attribute
 * names matched in readAttributes. Numeric fields hold sentinel values from reset to mean absent,
 * and writeElement leaves those out. initCallbacks builds delegates that let other code create or
 * attach listeners, glue points and children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

public class DrawShape3 extends ElementBase2 {
	private String x1;
	private String y1;
	private String x2;
	private String y2;
	/**
	 * Parsed as an unsigned 32-bit value; UNSET_Z_INDEX marks it absent.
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
	private String cellAddress;
	private String endX;
	private String endY;
	/**
	 * Three states: UNSET_BYTE when absent, 1 for true, 0 for false.
	 */
	private byte tableBackground;
	/**
	 * Code from AnchorTypeConverter.parse; ANCHOR_TYPE_NONE means absent.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	/**
	 * readElement and setEventListeners replace any existing instance; only createEventListeners
	 * refuses a second one.
	 */
	private EventListeners eventListeners;
	/**
	 * Kept in document or insertion order. The list is created in reset, so reading or adding glue
	 * points needs reset to have run first.
	 */
	private List<GluePoint> gluePoints;
	/**
	 * Mixed content in order, each item wrapped in a StyleAttribute named "p" or "list";
	 * writeElement uses that name to pick the cast. Also created in reset.
	 */
	private List<StyleAttribute> children;
	/**
	 * These delegates are built in initCallbacks, and their getters return null until it has run.
	 */
	private EventListeners.EventListenersFactory eventListenersFactory;
	private EventListeners.EventListenersSetter eventListenersSetter;
	private GluePoint.GluePointFactory gluePointFactory;
	private GluePoint.GluePointHandler gluePointSetter;
	private StyleAttribute.StyleAttributeSource childFactory;

	/**
	 * Both long sentinels equal 4294967295, so a z-index or page number read as 4294967295 counts
	 * as unset and is not written back.
	 */
	public static final long UNSET_Z_INDEX = 4294967295L;
	public static final byte UNSET_BYTE = (byte) -1;
	public static final int ANCHOR_TYPE_NONE = 0;
	public static final long UNSET_PAGE_NUMBER = 4294967295L;

	/**
	 * Entries 0 to 5 are local names of child elements and 6 to 26 are qualified attribute names.
	 * readElement, readAttributes, writeElement and createChild all switch on these positions, so
	 * reordering the list renumbers every case.
	 */
	private static final StringSwitchMap attributeIndex = new StringSwitchMap("title", "desc", "event-listeners", "glue-point", "p", "list", "svg:x1", "svg:y1", "svg:x2", "svg:y2", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

	@Override
	protected void readElement(XmlReader reader) {
		// Saved before readAttributes moves the reader onto attributes, so the closing tag can be
		// matched by name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag of its own for the loop to stop on, and it has no
		// children to read.
		if (reader.isEmptyElement()) {
			return;
		}
		// unknown child elements are skipped; reading stops at this element's end tag (node type 15)
		boolean prohibitRecursion = false;
		// skip() runs first only after an unrecognised child; read() follows unless skip()
		// returned false.
		while ((prohibitRecursion && !reader.skip()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
				break;
			}
			prohibitRecursion = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Child elements are matched by local name alone, so any prefix on p, list or
				// title is accepted.
				switch (attributeIndex.indexOf(reader.getLocalName())) {
					case 0:
						// The first readString result is kept. If the reader is not then on an end
						// tag, it keeps reading and appends each further readString result until
						// an EndElement is reached.
						title = reader.readString();
						if (reader.isEmptyElement()) {
							continue;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.read();
							title = StringHelper.concat(title,reader.readString());
						}
						// continue leaves prohibitRecursion false, so the next iteration advances
						// with read() rather than skip().
						continue;
					case 1:
						desc = reader.readString();
						if (reader.isEmptyElement()) {
							continue;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.read();
							desc = StringHelper.concat(desc,reader.readString());
						}
						continue;
					case 2:
						eventListeners = new EventListeners(reader);
						continue;
					case 3:
						GluePoint gluePoint = new GluePoint(reader);
						// Appends in document order; repeated glue-point children are all kept.
						gluePoints.addItem(gluePoint);
						continue;
					case 4:
						ParagraphElement paragraph = new ParagraphElement(reader);
						// Stored under the fixed name "p", which writeElement maps back to index 4
						// to choose the ParagraphElement cast.
						children.addItem(StyleAttribute.ofElement("p", paragraph));
						continue;
					case 5:
						ListElement list = new ListElement(reader);
						children.addItem(StyleAttribute.ofElement("list", list));
						continue;
				}
				// Any other child, including one whose name is an attribute entry in the table, is
				// skipped on the next iteration.
				prohibitRecursion = true;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Cases start at 6 because positions 0 to 5 are element names; an attribute whose name
			// lands on one of those, or on no case, is ignored.
			switch (attributeIndex.indexOf(getAttributeName(reader))) {
				case 6:
					x1 = reader.getValue();
					break;
				case 7:
					y1 = reader.getValue();
					break;
				case 8:
					x2 = reader.getValue();
					break;
				case 9:
					y2 = reader.getValue();
					break;
				case 10:
					// Only attributes present in the element overwrite the UNSET_Z_INDEX that
					// reset leaves here.
					zIndex = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 11:
					id = reader.getValue();
					break;
				case 12:
					layer = reader.getValue();
					break;
				case 13:
					styleName = reader.getValue();
					break;
				case 14:
					classNames = reader.getValue();
					break;
				case 15:
					presentationStyleName = reader.getValue();
					break;
				case 16:
					presentationClassNames = reader.getValue();
					break;
				case 17:
					transform = reader.getValue();
					break;
				case 18:
					name = reader.getValue();
					break;
				case 19:
					cellAddress = reader.getValue();
					break;
				case 20:
					endX = reader.getValue();
					break;
				case 21:
					endY = reader.getValue();
					break;
				case 22:
					// A value toBoolean takes as true stores 1 and any other value stores 0; if
					// the attribute is absent, UNSET_BYTE remains.
					tableBackground = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : 0;
					break;
				case 23:
					anchorType = AnchorTypeConverter.parse(reader.getValue());
					break;
				case 24:
					anchorPageNumber = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 25:
					textStyleName = reader.getValue();
					break;
				case 26:
					captionId = reader.getValue();
					break;
			}
		}
		// Puts the reader back on the element so readElement's isEmptyElement check refers to the
		// element, not to its last attribute.
		reader.moveToElement();
	}

	public DrawShape3(XmlReader reader) {
		super(reader);
	}

	public DrawShape3() {
	}

	@Override
	protected void reset() {
		// Sentinels that writeElement compares against to decide which attributes to leave out.
		zIndex = UNSET_Z_INDEX;
		tableBackground = UNSET_BYTE;
		anchorType = ANCHOR_TYPE_NONE;
		anchorPageNumber = UNSET_PAGE_NUMBER;
		gluePoints = new List<GluePoint>();
		children = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {
		// Each delegate forwards to a private method of this instance, so outside builders can
		// create or attach parts without direct access to those methods.
		eventListenersFactory = new EventListeners.EventListenersFactory() {
			@Override
			public EventListeners invoke() {
				return createEventListeners();
			}
		};
		eventListenersSetter = new EventListeners.EventListenersSetter() {
			@Override
			public void invoke(EventListeners element) {
				setEventListeners(element);
			}
		};
		gluePointFactory = new GluePoint.GluePointFactory() {
			@Override
			public GluePoint create() {
				return createGluePoint();
			}
		};
		gluePointSetter = new GluePoint.GluePointHandler() {
			@Override
			public void execute(GluePoint element) {
				addGluePoint(element);
			}
		};
		childFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(final String name) {
				return createChild(name);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// The four end-point attributes are written unconditionally and before every optional one.
		writer.writeAttribute("svg:x1", x1);
		writer.writeAttribute("svg:y1", y1);
		writer.writeAttribute("svg:x2", x2);
		writer.writeAttribute("svg:y2", y2);
		// Both sides go through the same toLong call, so the test is whether zIndex still equals
		// UNSET_Z_INDEX; for example 5 is written and 4294967295 is not.
		if (TypeConverter.toLong(Long.valueOf(zIndex), 10) != TypeConverter.toLong(Long.valueOf(UNSET_Z_INDEX), 10)) {
			writer.writeAttribute("draw:z-index", NumberParser.formatLong(zIndex));
		}
		if (id != null) {
			writer.writeAttribute("draw:id", id);
		}
		if (layer != null) {
			writer.writeAttribute("draw:layer", layer);
		}
		if (styleName != null) {
			writer.writeAttribute("draw:style-name", styleName);
		}
		if (classNames != null) {
			writer.writeAttribute("draw:class-names", classNames);
		}
		if (presentationStyleName != null) {
			writer.writeAttribute("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null) {
			writer.writeAttribute("presentation:class-names", presentationClassNames);
		}
		if (transform != null) {
			writer.writeAttribute("draw:transform", transform);
		}
		if (name != null) {
			writer.writeAttribute("draw:name", name);
		}
		if (cellAddress != null) {
			writer.writeAttribute("table:end-cell-address", cellAddress);
		}
		if (endX != null) {
			writer.writeAttribute("table:end-x", endX);
		}
		if (endY != null) {
			writer.writeAttribute("table:end-y", endY);
		}
		if (tableBackground != UNSET_BYTE) {
			// Example: 1 writes "true" and 0 writes "false"; any other value apart from -1, such
			// as 2 from setTableBackground, also writes "false".
			writer.writeAttribute("table:table-background", tableBackground == (byte) 1 ? "true" : "false");
		}
		if (anchorType != ANCHOR_TYPE_NONE) {
			writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		if (TypeConverter.toLong(Long.valueOf(anchorPageNumber), 10) != TypeConverter.toLong(Long.valueOf(UNSET_PAGE_NUMBER), 10)) {
			writer.writeAttribute("text:anchor-page-number", NumberParser.formatLong(anchorPageNumber));
		}
		if (textStyleName != null) {
			writer.writeAttribute("draw:text-style-name", textStyleName);
		}
		if (captionId != null) {
			writer.writeAttribute("draw:caption-id", captionId);
		}
		// Child elements come after all attributes, in a fixed order: title, desc, event
		// listeners, glue points, then p and list children in insertion order.
		if (title != null) {
			writeTextElement("svg", writer, "title", title, false);
		}
		if (desc != null) {
			writeTextElement("svg", writer, "desc", desc, false);
		}
		if (eventListeners != null) {
			eventListeners.writeElement("office", writer, "event-listeners");
		}
		for (GluePoint element : gluePoints) {
			element.writeElement("draw", writer, "glue-point");
		}
		for (StyleAttribute child : children) {
			// Only the names "p" (4) and "list" (5) are written. Any other name, even a table
			// entry such as "title", matches no case, and that child does not appear in the
			// output.
			switch (attributeIndex.indexOf(child.getName())) {
				case 4:
					((ParagraphElement) child.readValue()).writeElement("text", writer, child.getName());
					continue;
				case 5:
					((ListElement) child.readValue()).writeTo("text", writer, child.getName());
					continue;
			}
		}
		writer.writeEndElement();
	}

	public EventListeners.EventListenersFactory getEventListenersFactory() {
		return eventListenersFactory;
	}

	public EventListeners.EventListenersSetter getEventListenersSetter() {
		return eventListenersSetter;
	}

	/**
	 * Refuses a second listeners element: a second call throws SystemException instead of
	 * replacing the first.
	 */
	private EventListeners createEventListeners() {
		if (eventListeners != null) {
			throw new SystemException("Only one <event_listeners> element can be added.");
		}
		eventListeners = new EventListeners();
		return eventListeners;
	}

	/**
	 * Replaces the current instance without the single-instance check; with null, writeElement
	 * leaves the element out.
	 */
	private void setEventListeners(EventListeners eventListeners) {
		this.eventListeners = eventListeners;
	}

	public GluePoint.GluePointFactory getGluePointFactory() {
		return gluePointFactory;
	}

	public GluePoint.GluePointHandler getGluePointSetter() {
		return gluePointSetter;
	}

	/**
	 * The new point is added to the list before it is returned, so the caller fills in a point
	 * that already belongs to the shape.
	 */
	private GluePoint createGluePoint() {
		GluePoint gluePoint = new GluePoint();
		gluePoints.addItem(gluePoint);
		return gluePoint;
	}

	private void addGluePoint(GluePoint gluePoint) {
		gluePoints.addItem(gluePoint);
	}

	public StyleAttribute.StyleAttributeSource getChildFactory() {
		return childFactory;
	}

	/**
	 * Example: createChild("list") wraps a new ListElement under "list", appends it to children
	 * and returns it for the caller to fill in.
	 */
	private StyleAttribute createChild(final String name) {
		StyleAttribute child;
		switch (attributeIndex.indexOf(name)) {
			case 4:
				child = StyleAttribute.ofElement("p", new ParagraphElement());
				break;
			case 5:
				child = StyleAttribute.ofElement("list", new ListElement());
				break;
			default:
				// Nothing is added when the name is neither "p" nor "list"; the exception message
				// includes the rejected name.
				throw new SystemException(StringHelper.combine("Wrong element: ", name));
		}
		children.addItem(child);
		return child;
	}

	/**
	 * Accepts any StyleAttribute, but writeElement writes it only when its name is "p" or "list".
	 */
	public void addChild(StyleAttribute child) {
		children.addItem(child);
	}

	public String getX1() {
		return x1;
	}

	public void setX1(String value) {
		x1 = value;
	}

	public String getY1() {
		return y1;
	}

	public void setY1(String value) {
		y1 = value;
	}

	public String getX2() {
		return x2;
	}

	public void setX2(String value) {
		x2 = value;
	}

	public String getY2() {
		return y2;
	}

	public void setY2(String value) {
		y2 = value;
	}

	public long getZIndex() {
		return zIndex;
	}

	public void setZIndex(long value) {
		zIndex = value;
	}

	public String getId() {
		return id;
	}

	public void setId(String value) {
		id = value;
	}

	public String getLayer() {
		return layer;
	}

	public void setLayer(String value) {
		layer = value;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String value) {
		styleName = value;
	}

	public String getClassNames() {
		return classNames;
	}

	public void setClassNames(String value) {
		classNames = value;
	}

	public String getPresentationStyleName() {
		return presentationStyleName;
	}

	public void setPresentationStyleName(String value) {
		presentationStyleName = value;
	}

	public String getPresentationClassNames() {
		return presentationClassNames;
	}

	public void setPresentationClassNames(String value) {
		presentationClassNames = value;
	}

	public String getTransform() {
		return transform;
	}

	public void setTransform(String value) {
		transform = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getCellAddress() {
		return cellAddress;
	}

	public void setCellAddress(String value) {
		cellAddress = value;
	}

	public String getEndX() {
		return endX;
	}

	public void setEndX(String value) {
		endX = value;
	}

	public String getEndY() {
		return endY;
	}

	public void setEndY(String value) {
		endY = value;
	}

	public byte getTableBackground() {
		return tableBackground;
	}

	public void setTableBackground(byte value) {
		tableBackground = value;
	}

	public int getAnchorType() {
		return anchorType;
	}

	public void setAnchorType(int value) {
		anchorType = value;
	}

	public long getAnchorPageNumber() {
		return anchorPageNumber;
	}

	public void setAnchorPageNumber(long value) {
		anchorPageNumber = value;
	}

	public String getTextStyleName() {
		return textStyleName;
	}

	public void setTextStyleName(String value) {
		textStyleName = value;
	}

	public String getCaptionId() {
		return captionId;
	}

	public void setCaptionId(String value) {
		captionId = value;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		title = value;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String value) {
		desc = value;
	}

	public EventListeners getEventListeners() {
		return eventListeners;
	}

	/**
	 * Returns the points as an array in insertion order; an empty list gives a zero-length array.
	 */
	public GluePoint[] getGluePoints() {
		return gluePoints.toArray(new GluePoint[0]);
	}

	public StyleAttribute[] getChildren() {
		return children.toArray(new StyleAttribute[0]);
	}

	/**
	 * beginApply runs apply(context) through AsyncInvoker.beginInvoke, and endApply completes it
	 * with the returned AsyncResult.
	 */
	public static abstract class ShapeHandler extends MulticastDelegate {
		public abstract void apply(DrawShape3 context);

		public final AsyncResult beginApply(final DrawShape3 context, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public final void invoke() {
					ShapeHandler.this.apply(context);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same structure as ShapeHandler; pair each beginApply with an endApply on its result.
	 */
	public static abstract class ShapeConsumer extends MulticastDelegate {
		public abstract void apply(DrawShape3 context);

		public final AsyncResult beginApply(final DrawShape3 context, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public final void invoke() {
					ShapeConsumer.this.apply(context);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * invoke stores call()'s shape with pushResult, and endCall returns it through peekResult
	 * after endInvoke, so endCall needs the result from beginCall.
	 */
	public static abstract class ShapeProducer extends MulticastDelegate {
		public abstract DrawShape3 call();

		public final AsyncResult beginCall(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public final void invoke() {
					ShapeProducer.this.pushResult(ShapeProducer.this.call());
				}
			});
		}

		public final DrawShape3 endCall(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (DrawShape3) peekResult();
		}
	}
}
