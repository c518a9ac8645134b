/*
 * Holds one drawing shape element of an OpenDocument-style XML tree: position, size, style and
 * table-anchor attributes as raw strings or sentinel-coded numbers, plus title and description
 * text, event listeners, glue points and paragraph or list children. readElement takes attributes
 * through readAttributes and then walks child nodes, while writeElement emits the same names back
 * out. Both are keyed by the shared ATTRIBUTE_INDEX name table. The lists that reading and the
 * factories append to are created only in reset, so reset has to have run first. The callback
 * objects built in initCallbacks let other code create or attach parts through private methods.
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
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

public class ShapeElement3 extends ElementBase2 {
	
	/**
	 * String attributes are stored exactly as read and written back unchanged when non-null; null
	 * means the attribute is left out of the output.
	 */
	private String cornerRadius;

	private String x;

	private String y;

	private String width;

	private String height;

	/**
	 * Holds UNSET_LONG after reset, and writeElement emits draw:z-index only when the value
	 * differs from that sentinel.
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
	 * Three-state flag: 1 for true, 0 for false and UNSET_BYTE (-1) for absent. For example "true"
	 * read gives 1 and is written back as "true"; any stored value other than 1 and UNSET_BYTE is
	 * written as "false".
	 */
	private byte tableBackground;

	/**
	 * Code produced by AnchorTypeConverter; DEFAULT_INT (0) marks absent, so an anchor type that
	 * parses to 0 is not written.
	 */
	private int anchorType;

	/**
	 * Follows the same UNSET_LONG rule as zIndex, for text:anchor-page-number.
	 */
	private long anchorPageNumber;
	
	private String textStyleName;

	private String captionId;

	private String title;

	private String desc;

	/**
	 * createEventListeners refuses to make a second one, but reading and the setter callback
	 * assign this field directly.
	 */
	private EventListeners eventListeners;

	private List<GluePoint> gluePoints;
	
	/**
	 * Ordered paragraph and list children, each wrapped with its element name "p" or "list";
	 * writeElement chooses how to write each one from that name.
	 */
	private List<StyleAttribute> children;

	/**
	 * Adapters built in initCallbacks and handed out by the getters below, so outside code can
	 * reach the private create and add methods of this instance.
	 */
	private EventListeners.EventListenersFactory eventListenersFactory;
	private EventListeners.EventListenersSetter eventListenersSetter;

	private GluePoint.GluePointFactory gluePointFactory;
	private GluePoint.GluePointHandler gluePointSetter;

	private StyleAttribute.StyleAttributeSource childFactory;
	
	public static final long UNSET_LONG = 0xFFFFFFFFL;
	public static final byte UNSET_BYTE = (byte) -1;

	public static final int DEFAULT_INT = 0;
	public static final long UNSET_UNSIGNED_INT = 0xFFFFFFFFL;
	/**
	 * Shared name table: positions 0 to 5 are child element names matched in readElement,
	 * createChild and writeElement, and 6 to 27 are attribute names matched in readAttributes.
	 * Inserting or reordering an entry shifts every case number that follows it.
	 */
	private static final StringIndex ATTRIBUTE_INDEX = new StringIndex(
		"title", "desc",
		"event-listeners", "glue-point",
		"p", "list",
		"draw:corner-radius",
		"svg:x", "svg:y",
		"svg:width", "svg:height",
		"draw:z-index", "draw:id", "draw:layer",
		"draw:style-name",
		"draw:class-names",
		"presentation:style-name",
		"presentation:class-names",
		"draw:transform", "draw:name",
		"table:end-cell-address",
		"table:end-x", "table:end-y",
		"table:table-background",
		"text:anchor-type", "text:anchor-page-number",
		"draw:text-style-name",
		"draw:caption-id");

	@Override
	protected void readElement(XmlReader reader) {
		// Kept so the loop stops at the end tag carrying this same name, not at the end tag of a
		// nested child.
		String elementName = reader.getName();
		
		readAttributes(reader);
		
		// A self-closing element has no children and no end tag, so reading further would consume
		// nodes that belong to the parent.
		if (reader.isEmptyElement()) {
			return;
		}

		ParagraphElement paragraphElement = null;
		ListElement listElement = null;
		GluePoint glue = null;
		// Reads child nodes until the end element (node type 15) that closes this element.
		for (boolean unknown = false; unknown && !reader.isEof() || reader.read();) {
			// After reader.skip() the reader already sits on the next node, so the loop header
			// uses unknown to test that node instead of calling read again; it is cleared here at
			// the start of every pass.
			unknown = false;
			// The double negation means: stop only on an end element whose name equals
			// elementName.
			if (!(reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName)))
				break;

			// Node type 1 is a start element.
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTE_INDEX.indexOf(reader.getName())) {
					case 0: {
						// Collects the title text; when the element has content, further nodes are
						// read and their text appended until an end element is reached.
						title = reader.readString();
						if (!reader.isEmptyElement()) {
							while (reader.getNodeType() != XmlNodeType.EndElement) {
								reader.read();
								title = StringHelper.concat(title, reader.readString());
							}
						}
	
						break;
					}
					
					case 1: {
						// Same text accumulation as for title.
						desc = reader.readString();
						if (!reader.isEmptyElement()) {
							while (reader.getNodeType() != XmlNodeType.EndElement) {
								reader.read();
								desc = StringHelper.concat(desc, reader.readString());
							}
						}
	
						break;
					}
					
					case 2: {
						// EventListeners reads its own subtree; a repeated event-listeners element
						// replaces the earlier object here.
						eventListeners = new EventListeners(reader);
						break;
					}

					case 3: {
						// Each glue-point element appends, so repeats are all kept in document
						// order.
						glue = new GluePoint(reader);
						gluePoints.addItem(glue);
						break;
					}
						
					case 4: {
						paragraphElement = new ParagraphElement(reader);
						// Wrapped under the name "p", which writeElement later matches at position
						// 4 to write it back as a paragraph.
						children.addItem(StyleAttribute.ofElement("p", paragraphElement));
						break;
					}

					case 5: {
						listElement = new ListElement(reader);
						children.addItem(StyleAttribute.ofElement("list", listElement));
						break;
					}
					
					default: {
						// Unrecognised child elements are skipped with their whole subtree and
						// dropped, so they do not appear on write.
						reader.skip();
						unknown = true;
						continue;
					}
				}
			}

		}

	}


	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			
			// Namespace declarations arrive as attributes too; they are passed over so they are
			// never matched as data.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			// Names outside positions 6 to 27 fall to the default and are ignored.
			switch (ATTRIBUTE_INDEX.indexOf(getAttributeName(reader))) {
			
				case 6: {
					cornerRadius = reader.getValue();
					break;
				}

				case 7: {
					x = reader.getValue();
					break;
				}

				case 8: {
					y = reader.getValue();
					break;
				}

				case 9: {
					width = reader.getValue();
					break;
				}

				case 10: {
					height = reader.getValue();
					break;
				}

				case 11: {
					// If the converted number equals UNSET_LONG, writeElement will treat it as
					// absent and omit it.
					zIndex = TypeConverter.convertTo(ValueConverter.parseNumber(reader.getValue()), 11);
					break;
				}

				case 12: {
					id = reader.getValue();
					break;
				}

				case 13: {
					layer = reader.getValue();
					break;
				}

				case 14: {
					styleName = reader.getValue();
					break;
				}

				case 15: {
					classNames = reader.getValue();
					break;
				}

				case 16: {
					presentationStyleName = reader.getValue();
					break;
				}

				case 17: {
					presentationClassNames = reader.getValue();
					break;
				}

				case 18: {
					transform = reader.getValue();
					break;
				}

				case 19: {
					name = reader.getValue();
					break;
				}

				case 20: {
					endCellAddress = reader.getValue();
					break;
				}

				case 21: {
					endX = reader.getValue();
					break;
				}

				case 22: {
					endY = reader.getValue();
					break;
				}

				case 23: {
					// Any value that parseBoolean does not read as true stores 0, so the
					// attribute's presence alone always leaves the UNSET_BYTE state.
					tableBackground = ValueConverter.parseBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					break;
				}

				case 24: {
					anchorType = AnchorTypeConverter.parse(reader.getValue());
					break;
				}

				case 25: {
					anchorPageNumber = TypeConverter.convertTo(ValueConverter.parseNumber(reader.getValue()), 11);
					break;
				}

				case 26: {
					textStyleName = reader.getValue();
					break;
				}

				case 27: {
					captionId = reader.getValue();
					break;
				}
				
				default: {
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so isEmptyElement and
		// the child loop in readElement see the element itself.
		reader.moveToElement();
	}
	
	public ShapeElement3(XmlReader reader) {
		super(reader);
	}

	public ShapeElement3() {
	}
	
	@Override
	protected void reset() {
		zIndex = UNSET_LONG;
		tableBackground = UNSET_BYTE;
		anchorType = DEFAULT_INT;
		anchorPageNumber = UNSET_LONG;
		// Fresh lists; readElement, createGluePoint, createChild and the add methods append to
		// these without a null check.
		gluePoints = new List<GluePoint>();
		children = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {
		// Each adapter forwards to a private method of this instance, so a factory fetched through
		// a getter still acts on this shape.
		eventListenersFactory = new EventListeners.EventListenersFactory () {
			@Override
			public EventListeners invoke() {
				return createEventListeners();
			}
		};
		eventListenersSetter = new EventListeners.EventListenersSetter() {
			@Override
			public void invoke(EventListeners eventListeners) {
				// Assigns directly, bypassing the one-only check in createEventListeners.
				ShapeElement3.this.setEventListeners(eventListeners);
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
			public void execute(GluePoint gluePoint) {
				addGluePoint(gluePoint);
			}
		};

		childFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return createChild(name);
			}
		};
	}

	@Override
	protected void finish() {
	}
	
	@Override
	public void writeElement(String nameSpace, XmlWriter xmlWriter, String name) {
		// Attributes must be written right after the start tag and before any child element, so
		// the whole attribute block comes first.
		xmlWriter.writeStartElement(nameSpace, name, null);

		if (cornerRadius != null) {
			xmlWriter.writeAttributeString("draw:corner-radius", cornerRadius);
		}
		if (x != null) {
			xmlWriter.writeAttributeString("svg:x", x);
		}
		if (y != null) {
			xmlWriter.writeAttributeString("svg:y", y);
		}
		if (width != null) {
			xmlWriter.writeAttributeString("svg:width", width);
		}
		if (height != null) {
			xmlWriter.writeAttributeString("svg:height", height);
		}
		// Both sides go through the same conversion, so only a value equal to UNSET_LONG is left
		// out.
		if (TypeConverter.convertTo(zIndex, 10) != TypeConverter.convertTo(UNSET_LONG, 10)) {
			xmlWriter.writeAttributeString("draw:z-index", ValueConverter.format(zIndex));
		}
		if (id != null) {
			xmlWriter.writeAttributeString("draw:id", id);
		}
		if (layer != null) {
			xmlWriter.writeAttributeString("draw:layer", layer);
		}
		if (styleName != null) {
			xmlWriter.writeAttributeString("draw:style-name", styleName);
		}
		if (classNames != null) {
			xmlWriter.writeAttributeString("draw:class-names", classNames);
		}
		if (presentationStyleName != null) {
			xmlWriter.writeAttributeString("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null) {
			xmlWriter.writeAttributeString("presentation:class-names", presentationClassNames);
		}
		if (transform != null) {
			xmlWriter.writeAttributeString("draw:transform", transform);
		}
		if (this.name != null) {
			xmlWriter.writeAttributeString("draw:name", this.name);
		}
		if (endCellAddress != null) {
			xmlWriter.writeAttributeString("table:end-cell-address", endCellAddress);
		}
		if (endX != null) {
			xmlWriter.writeAttributeString("table:end-x", endX);
		}
		if (endY != null) {
			xmlWriter.writeAttributeString("table:end-y", endY);
		}
		if (tableBackground != UNSET_BYTE) {
			xmlWriter.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
		}
		if (anchorType != DEFAULT_INT) {
			xmlWriter.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		if (TypeConverter.convertTo(anchorPageNumber, 10) != TypeConverter.convertTo(UNSET_LONG, 10)) {
			xmlWriter.writeAttributeString("text:anchor-page-number", ValueConverter.format(anchorPageNumber));
		}
		if (textStyleName != null) {
			xmlWriter.writeAttributeString("draw:text-style-name", textStyleName);
		}
		if (captionId != null) {
			xmlWriter.writeAttributeString("draw:caption-id", captionId);
		}
		// Child elements follow a fixed order: title, desc, event listeners, glue points, then
		// paragraphs and lists in stored order.
		if (title != null) {
			writeTextElement("svg", xmlWriter, "title", title, false);
		}
		if (desc != null) {
			writeTextElement("svg", xmlWriter, "desc", desc, false);
		}
		if (eventListeners != null) {
			eventListeners.writeElement("office", xmlWriter, "event-listeners");  
		}
		for (GluePoint gluePoint : gluePoints) {
			gluePoint.writeElement("draw", xmlWriter, "glue-point");
		}
		for (StyleAttribute child : children) {
			// A child whose name is neither "p" nor "list" matches no case and writes nothing.
			switch (ATTRIBUTE_INDEX.indexOf(child.getName())) {
				case 4: {
					((ParagraphElement)  child.readValue()).writeElement("text", xmlWriter, child.getName());
					break;
				}
				
				case 5: {
					((ListElement)  child.readValue()).writeTo("text", xmlWriter, child.getName());
					break;
				}
			}
		}

		xmlWriter.writeEndElement();
	}

	public EventListeners.EventListenersFactory getEventListenersFactory() {
		return eventListenersFactory;
	}
	public EventListeners.EventListenersSetter getEventListenersSetter() {
		return eventListenersSetter;
	}
	private EventListeners createEventListeners() {
		// A second call raises SystemException while a listeners object is present, whether it
		// came from reading, this method or the setter.
		if (eventListeners != null) {
			throw new SystemException("Only one <event_listeners> element can be added."); 
		}

		eventListeners = new EventListeners();
		return eventListeners;
	}
	private void setEventListeners(EventListeners eventListeners) {
		this.eventListeners = eventListeners;
	}

	public GluePoint.GluePointFactory getGluePointFactory() {
		return gluePointFactory;
	}
	public GluePoint.GluePointHandler getGluePointSetter() {
		return gluePointSetter;
	}
	private GluePoint createGluePoint() {
		// The new empty glue point is appended before it is returned, so the caller fills in an
		// object that is already in the list.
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
	 * Only "p" and "list" are accepted; any other name raises SystemException before anything is
	 * added to children.
	 */
	private StyleAttribute createChild(String name) {
		StyleAttribute child;
		switch (ATTRIBUTE_INDEX.indexOf(name)) {
			case 4: {
				child = StyleAttribute.ofElement("p", new ParagraphElement());
				break;
			}
			
			case 5: {
				child = StyleAttribute.ofElement("list", new ListElement());
				break;
			}
					
			default: {
				throw new SystemException(StringHelper.concatenate("Wrong element: ", name));
			}
		}
		
		children.addItem(child);
		return child;
	}
	
	/**
	 * Appends without checking the name, so a child that is neither "p" nor "list" is stored but
	 * skipped by writeElement.
	 */
	public void addChild(StyleAttribute child) {
		children.addItem(child);
	}
	
	public String getCornerRadius() {
		return cornerRadius;
	}

	public void setCornerRadius(String cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public long getZIndex() {
		return zIndex;
	}

	public void setZIndex(long zIndex) {
		this.zIndex = zIndex;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLayer() {
		return layer;
	}

	public void setLayer(String layer) {
		this.layer = layer;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public String getClassNames() {
		return classNames;
	}

	public void setClassNames(String classNames) {
		this.classNames = classNames;
	}

	public String getPresentationStyleName() {
		return presentationStyleName;
	}

	public void setPresentationStyleName(String presentationStyleName) {
		this.presentationStyleName = presentationStyleName;
	}

	public String getPresentationClassNames() {
		return presentationClassNames;
	}

	public void setPresentationClassNames(String presentationClassNames) {
		this.presentationClassNames = presentationClassNames;
	}

	public String getTransform() {
		return transform;
	}

	public void setTransform(String transform) {
		this.transform = transform;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEndCellAddress() {
		return endCellAddress;
	}

	public void setEndCellAddress(String endCellAddress) {
		this.endCellAddress = endCellAddress;
	}

	public String getEndX() {
		return endX;
	}

	public void setEndX(String endX) {
		this.endX = endX;
	}

	public String getEndY() {
		return endY;
	}

	public void setEndY(String endY) {
		this.endY = endY;
	}

	public byte getTableBackground() {
		return tableBackground;
	}

	public void setTableBackground(byte tableBackground) {
		this.tableBackground = tableBackground;
	}

	public int getAnchorType() {
		return anchorType;
	}

	public void setAnchorType(int anchorType) {
		this.anchorType = anchorType;
	}

	public long getAnchorPageNumber() {
		return anchorPageNumber;
	}

	public void setAnchorPageNumber(long anchorPageNumber) {
		this.anchorPageNumber = anchorPageNumber;
	}

	public String getTextStyleName() {
		return textStyleName;
	}

	public void setTextStyleName(String textStyleName) {
		this.textStyleName = textStyleName;
	}

	public String getCaptionId() {
		return captionId;
	}

	public void setCaptionId(String captionId) {
		this.captionId = captionId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public EventListeners getEventListeners() {
		return eventListeners;
	}

	public GluePoint[] getGluePoints() {
		return gluePoints.toArray(new GluePoint[0] );
	}

	public StyleAttribute[] getChildren() {
		return children.toArray(new StyleAttribute[0] );
	}

	/**
	 * Delegate that applies an action to one shape; schedule starts it through AsyncInvoker with
	 * the given context and state object, and complete takes the returned AsyncResult to end that
	 * call.
	 */
	public static abstract class ShapeAction extends MulticastDelegate {
		public abstract void apply(ShapeElement3 shape);

		public final AsyncResult schedule(final ShapeElement3 shape, StreamContext context, Object stateObject) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, stateObject) {
				@Override
				public void invoke() {
					ShapeAction.this.apply(shape);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same scheduling pattern as ShapeAction, with its own apply.
	 */
	public static abstract class ShapeHandler extends MulticastDelegate {
		public abstract void apply(ShapeElement3 shape);

		public final AsyncResult schedule(final ShapeElement3 shape, StreamContext context, Object stateObject) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, stateObject) {
				@Override
				public void invoke() {
					ShapeHandler.this.apply(shape);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * The asynchronous run stores compute's shape with pushResult, and complete reads it back with
	 * peekResult after endInvoke, so complete must follow schedule for the same call.
	 */
	public static abstract class ShapeFactory extends MulticastDelegate {
		public abstract ShapeElement3 compute();

		public final AsyncResult schedule(StreamContext context, Object stateObject) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, stateObject) {
				@Override
				public void invoke() {
					ShapeFactory.this.pushResult(ShapeFactory.this.compute());
				}
			});
		}

		public final ShapeElement3 complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (ShapeElement3) peekResult();
		}
	}
}
