/*
 * Models a group element that holds its own attributes, optional title and desc text, one optional
 * event-listeners child, a list of glue points, and an ordered list of child shapes. Each shape is
 * wrapped in a StyleAttribute tagged with its element name. readElement fills these from an
 * XmlReader, and nested groups recurse through new GroupShape3(reader). writeElement emits
 * attributes first, then title, desc, listeners, glue points and shapes in list order. The single
 * KNOWN_NAMES table is shared by reading, writing and createShape, so its positions 0–20 (child
 * elements) and 21–35 (attributes) must stay in step with every case label. Callback objects built
 * in initCallbacks let outside builders add children through the same lists.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

public class GroupShape3 extends ElementBase2 {
	private java.lang.String yCoordinate;
	private long zIndex;
	private java.lang.String name;
	private java.lang.String elementId;
	private java.lang.String styleName;
	private java.lang.String classNames;
	private java.lang.String presentationStyleName;
	private java.lang.String presentationClassNames;
	private java.lang.String endCellAddress;
	private java.lang.String endX;
	private java.lang.String endY;
	/**
	 * Holds three states: UNSET_TABLE_BACKGROUND (-1) when the attribute is absent, 1 when it
	 * parsed as true, and 0 when it parsed as false.
	 */
	private byte tableBackground;
	private int anchorType;
	private long anchorPageNumber;
	private java.lang.String captionId;
	private java.lang.String title;
	private java.lang.String description;
	/**
	 * Holds at most one instance: createEventListeners refuses a second, and the parser or
	 * setEventListeners replace the instance outright.
	 */
	private EventListeners eventListeners;
	private List<GluePoint> gluePoints;
	/**
	 * Each entry pairs an element name from KNOWN_NAMES positions 4–20 with the parsed object.
	 * writeElement uses that name to pick the cast and the tag, so the name and the object type
	 * must match.
	 */
	private List<StyleAttribute> shapes;
	/**
	 * These five callback objects are built in initCallbacks and exposed through getters, so
	 * external code can create or attach children that end up in this instance's fields.
	 */
	private EventListeners.EventListenersFactory eventListenersFactory;
	private EventListeners.EventListenersSetter eventListenersSetter;
	private GluePoint.GluePointFactory gluePointFactory;
	private GluePoint.GluePointHandler gluePointHandler;
	private StyleAttribute.StyleAttributeSource shapeFactory;
	/**
	 * Sentinel meaning no draw:z-index was read or set; reset assigns it and writeElement omits
	 * the attribute while it is present.
	 */
	public static final long UNSET_Z_INDEX = 0xFFFFFFFFL;
	public static final byte UNSET_TABLE_BACKGROUND = (byte)-1;
	public static final int NO_ANCHOR_TYPE = 0;
	/**
	 * Sentinel for text:anchor-page-number, handled the same way as UNSET_Z_INDEX.
	 */
	public static final long UNSET_PAGE_NUMBER = 0xFFFFFFFFL;
	/**
	 * Positions 0–20 are child element names used by readElement, writeElement and createShape,
	 * and positions 21–35 are attribute names used by readAttributes. Inserting or reordering an
	 * entry shifts every case number that follows it.
	 */
	private static final NameIndex KNOWN_NAMES = new NameIndex(new java.lang.String[] {"title", "desc", "event-listeners", "glue-point", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "svg:y", "draw:z-index", "draw:name", "draw:id", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:caption-id"});
	@Override
	protected void readElement(XmlReader reader) {
		java.lang.String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}
		// After skip() the reader already rests on the next node, so a nonzero flag stops the loop
		// from calling read() and losing that node, unless the document has ended.
		int unknownFlag = 0;
		while ((unknownFlag != 0 && !reader.isEndOfDocument() ? true : reader.read()) && !(reader.getEventType() == 15 && StringExtensions.isEqual(reader.getName(), elementName))) {
			unknownFlag = 0;
			if (reader.getEventType() == 1) {
				switch (KNOWN_NAMES.indexOf(reader.getName())) {
					// Starts with the text the reader reports on the opening tag, then keeps
					// reading and appending each node's getText until event type 15 is reached.
					// The reader is left on the title's closing tag, and the outer loop's read()
					// moves past it.
					case 0: {
						title = reader.getText();
						if (reader.isEmpty()) {
							break;
						}
						while (reader.getEventType() != 15) {
							reader.read();
							title = StringExtensions.concat(title, reader.getText());
						}
						break;
					}
					// Collected the same way as title, by appending getText from each node read
					// until event type 15.
					case 1: {
						description = reader.getText();
						if (reader.isEmpty()) {
							break;
						}
						while (reader.getEventType() != 15) {
							reader.read();
							description = StringExtensions.concat(description, reader.getText());
						}
						break;
					}
					// A repeated event-listeners child replaces the earlier one; the one-instance
					// check applies only in createEventListeners.
					case 2: {
						eventListeners = new EventListeners(reader);
						break;
					}
					case 3: {
						// The GluePoint constructor takes the same reader, and the parsed point is
						// appended in document order.
						GluePoint gluePoint = new GluePoint(reader);
						gluePoints.addItem(gluePoint);
						break;
					}
					// Cases 4–20 all parse the child with the reader, then store it tagged with
					// its literal element name, which must equal KNOWN_NAMES at the same index so
					// writeElement and createShape resolve it back to that case.
					case 4: {
						ShapeElement3 shapeElement = new ShapeElement3(reader);
						shapes.addItem(StyleAttribute.ofElement("rect", shapeElement));
						break;
					}
					case 5: {
						LineShape shapeElement = new LineShape(reader);
						shapes.addItem(StyleAttribute.ofElement("line", shapeElement));
						break;
					}
					case 6: {
						Polyline shapeElement = new Polyline(reader);
						shapes.addItem(StyleAttribute.ofElement("polyline", shapeElement));
						break;
					}
					case 7: {
						OdfPolyShape shapeElement = new OdfPolyShape(reader);
						shapes.addItem(StyleAttribute.ofElement("polygon", shapeElement));
						break;
					}
					case 8: {
						CustomShape shapeElement = new CustomShape(reader);
						shapes.addItem(StyleAttribute.ofElement("regular-polygon", shapeElement));
						break;
					}
					case 9: {
						PathElement shapeElement = new PathElement(reader);
						shapes.addItem(StyleAttribute.ofElement("path", shapeElement));
						break;
					}
					case 10: {
						CircleShape shapeElement = new CircleShape(reader);
						shapes.addItem(StyleAttribute.ofElement("circle", shapeElement));
						break;
					}
					case 11: {
						DrawShape2 shapeElement = new DrawShape2(reader);
						shapes.addItem(StyleAttribute.ofElement("ellipse", shapeElement));
						break;
					}
					case 12: {
						// A nested group recurses into this same parser through the reader-taking
						// constructor.
						GroupShape3 shapeElement = new GroupShape3(reader);
						shapes.addItem(StyleAttribute.ofElement("g", shapeElement));
						break;
					}
					case 13: {
						ShapeAttributes shapeElement = new ShapeAttributes(reader);
						shapes.addItem(StyleAttribute.ofElement("page-thumbnail", shapeElement));
						break;
					}
					case 14: {
						DrawFrame3 shapeElement = new DrawFrame3(reader);
						shapes.addItem(StyleAttribute.ofElement("frame", shapeElement));
						break;
					}
					case 15: {
						DrawShape3 shapeElement = new DrawShape3(reader);
						shapes.addItem(StyleAttribute.ofElement("measure", shapeElement));
						break;
					}
					case 16: {
						CaptionShape shapeElement = new CaptionShape(reader);
						shapes.addItem(StyleAttribute.ofElement("caption", shapeElement));
						break;
					}
					case 17: {
						ShapeElement2 shapeElement = new ShapeElement2(reader);
						shapes.addItem(StyleAttribute.ofElement("connector", shapeElement));
						break;
					}
					case 18: {
						ControlElement shapeElement = new ControlElement(reader);
						shapes.addItem(StyleAttribute.ofElement("control", shapeElement));
						break;
					}
					case 19: {
						Scene3D2 shapeElement = new Scene3D2(reader);
						shapes.addItem(StyleAttribute.ofElement("scene", shapeElement));
						break;
					}
					case 20: {
						DrawFrame2 shapeElement = new DrawFrame2(reader);
						shapes.addItem(StyleAttribute.ofElement("custom-shape", shapeElement));
						break;
					}
					// Unknown child elements, and attribute-only names that happen to appear as
					// element names (positions 21–35), are skipped here and are lost on write.
					default: {
						reader.skip();
						unknownFlag = 1;
						break;
					}
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are ignored before lookup.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			// Only positions 21–35 are handled; an attribute whose name matches a child element
			// name, or an unknown one, falls to default and is dropped.
			switch (KNOWN_NAMES.indexOf(getAttributeName(reader))) {
				case 21: {
					yCoordinate = reader.getAttributeValue();
					break;
				}
				case 22: {
					// The text is parsed as a number and converted into the long field; an absent
					// attribute leaves the UNSET_Z_INDEX that reset assigned.
					zIndex = TypeConverter.convert(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					break;
				}
				case 23: {
					name = reader.getAttributeValue();
					break;
				}
				case 24: {
					elementId = reader.getAttributeValue();
					break;
				}
				case 25: {
					styleName = reader.getAttributeValue();
					break;
				}
				case 26: {
					classNames = reader.getAttributeValue();
					break;
				}
				case 27: {
					presentationStyleName = reader.getAttributeValue();
					break;
				}
				case 28: {
					presentationClassNames = reader.getAttributeValue();
					break;
				}
				case 29: {
					endCellAddress = reader.getAttributeValue();
					break;
				}
				case 30: {
					endX = reader.getAttributeValue();
					break;
				}
				case 31: {
					endY = reader.getAttributeValue();
					break;
				}
				case 32: {
					// Parses to 1 for true and 0 for false, which replaces the
					// UNSET_TABLE_BACKGROUND sentinel, so writeElement will now output the
					// attribute.
					tableBackground = ValueConverter.parseBoolean(reader.getAttributeValue()) ? ((byte)1) : ((byte)0);
					break;
				}
				case 33: {
					// AnchorTypeConverter maps the text to an int; NO_ANCHOR_TYPE (0) is the value
					// writeElement treats as absent.
					anchorType = AnchorTypeConverter.parse(reader.getAttributeValue());
					break;
				}
				case 34: {
					anchorPageNumber = TypeConverter.convert(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					break;
				}
				case 35: {
					captionId = reader.getAttributeValue();
					break;
				}
				default: {
					break;
				}
			}
		}
		reader.finishAttributes();
	}
	public GroupShape3(XmlReader reader) {
		super(reader);
	}
	public GroupShape3() {
	}
	@Override
	protected void reset() {
		// The sentinels and NO_ANCHOR_TYPE set here are the values writeElement tests to decide
		// which attributes to omit.
		zIndex = UNSET_Z_INDEX;
		tableBackground = UNSET_TABLE_BACKGROUND;
		anchorType = NO_ANCHOR_TYPE;
		anchorPageNumber = UNSET_PAGE_NUMBER;
		// The two lists are allocated only here, and readElement, addGluePoint, addNewGluePoint,
		// createShape and addShape all append to them.
		gluePoints = new List<GluePoint>();
		shapes = new List<StyleAttribute>();
	}
	@Override
	protected void initCallbacks() {
		// Builds a fresh EventListeners through createEventListeners, which throws if one already
		// exists.
		eventListenersFactory = new EventListeners.EventListenersFactory() {
			@Override
			public EventListeners invoke() {
				return GroupShape3.this.createEventListeners();
			}
		};
		// Attaches a supplied EventListeners, replacing any existing one without a check.
		eventListenersSetter = new EventListeners.EventListenersSetter() {
			@Override
			public void invoke(EventListeners eventListeners) {
				GroupShape3.this.setEventListeners(eventListeners);
			}
		};
		// Returns a new empty GluePoint that has already been appended to this group's list.
		gluePointFactory = new GluePoint.GluePointFactory() {
			@Override
			public GluePoint create() {
				return GroupShape3.this.addNewGluePoint();
			}
		};
		// Appends a GluePoint built elsewhere.
		gluePointHandler = new GluePoint.GluePointHandler() {
			@Override
			public void execute(GluePoint gluePoint) {
				GroupShape3.this.addGluePoint(gluePoint);
			}
		};
		// Delegates to createShape, which both builds and appends the wrapped shape for a known
		// element name.
		shapeFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(java.lang.String name) {
				return GroupShape3.this.createShape(name);
			}
		};
	}
	@Override
	protected void finish() {
	}
	@Override
	public void writeElement(java.lang.String ns, XmlWriter writer, java.lang.String elementName) {
		// Attributes are written before any child element, because the writer needs them attached
		// to the open start tag.
		writer.startElement(ns, elementName, null);
		if (yCoordinate != null) {
			writer.writeAttribute("svg:y", yCoordinate);
		}
		// Both sides go through the same conversion, so the attribute is omitted while zIndex
		// still holds UNSET_Z_INDEX.
		if (TypeConverter.convert(Long.valueOf(zIndex), 10) != TypeConverter.convert(Long.valueOf(UNSET_Z_INDEX), 10)) {
			writer.writeAttribute("draw:z-index", ValueConverter.format(zIndex));
		}
		if (name != null) {
			writer.writeAttribute("draw:name", name);
		}
		if (elementId != null) {
			writer.writeAttribute("draw:id", elementId);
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
		if (endCellAddress != null) {
			writer.writeAttribute("table:end-cell-address", endCellAddress);
		}
		if (endX != null) {
			writer.writeAttribute("table:end-x", endX);
		}
		if (endY != null) {
			writer.writeAttribute("table:end-y", endY);
		}
		// 1 writes "true" and 0 writes "false"; -1 writes nothing.
		if (tableBackground != UNSET_TABLE_BACKGROUND) {
			writer.writeAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		}
		if (anchorType != NO_ANCHOR_TYPE) {
			writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		// Handled like draw:z-index: omitted while the value equals UNSET_PAGE_NUMBER.
		if (TypeConverter.convert(Long.valueOf(anchorPageNumber), 10) != TypeConverter.convert(Long.valueOf(UNSET_PAGE_NUMBER), 10)) {
			writer.writeAttribute("text:anchor-page-number", ValueConverter.format(anchorPageNumber));
		}
		if (captionId != null) {
			writer.writeAttribute("draw:caption-id", captionId);
		}
		// title and desc are written as text elements in the svg namespace, in that order, ahead
		// of the other children.
		if (title != null) {
			writeTextElement("svg", writer, "title", title, false);
		}
		if (description != null) {
			writeTextElement("svg", writer, "desc", description, false);
		}
		if (eventListeners != null) {
			eventListeners.writeElement("office", writer, "event-listeners");
		}
		// Glue points are written in list order, so the order they were read or added is kept.
		for (GluePoint gluePoint : gluePoints) {
			gluePoint.writeElement("draw", writer, "glue-point");
		}
		// Each shape is dispatched on its stored name. readValue must hold the type that matches
		// that name, or the cast throws ClassCastException. Names outside positions 4–20 reach
		// default and write nothing.
		for (StyleAttribute shape : shapes) {
			switch (KNOWN_NAMES.indexOf(shape.getName())) {
				case 4: {
					((ShapeElement3)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 5: {
					((LineShape)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 6: {
					((Polyline)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 7: {
					((OdfPolyShape)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 8: {
					((CustomShape)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 9: {
					((PathElement)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 10: {
					((CircleShape)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 11: {
					((DrawShape2)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 12: {
					((GroupShape3)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 13: {
					((ShapeAttributes)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 14: {
					((DrawFrame3)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 15: {
					((DrawShape3)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 16: {
					((CaptionShape)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 17: {
					((ShapeElement2)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				case 18: {
					((ControlElement)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				// The scene shape alone is written with the dr3d prefix; every other shape uses
				// draw.
				case 19: {
					((Scene3D2)shape.readValue()).writeElement("dr3d", writer, shape.getName());
					break;
				}
				case 20: {
					((DrawFrame2)shape.readValue()).writeElement("draw", writer, shape.getName());
					break;
				}
				default: {
					break;
				}
			}
		}
		writer.endElement();
	}
	public EventListeners.EventListenersFactory getEventListenersFactory() {
		return eventListenersFactory;
	}
	public EventListeners.EventListenersSetter getEventListenersSetter() {
		return eventListenersSetter;
	}
	/**
	 * Enforces the single-instance rule for builders: a second call throws ArgumentException
	 * instead of replacing the existing listeners.
	 */
	private EventListeners createEventListeners() {
		if (eventListeners != null) {
			throw new ArgumentException("Only one <event_listeners> element can be added.");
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
	public GluePoint.GluePointHandler getGluePointHandler() {
		return gluePointHandler;
	}
	/**
	 * The point is appended before it is returned, so the caller fills in a point that is already
	 * part of this group.
	 */
	private GluePoint addNewGluePoint() {
		GluePoint gluePoint = new GluePoint();
		gluePoints.addItem(gluePoint);
		return gluePoint;
	}
	private void addGluePoint(GluePoint gluePoint) {
		gluePoints.addItem(gluePoint);
	}
	public StyleAttribute.StyleAttributeSource getShapeFactory() {
		return shapeFactory;
	}
	/**
	 * Builds the wrapper for a known shape name and appends it. For example, createShape("circle")
	 * finds index 10, wraps a new CircleShape and appends it. createShape("title") finds index 0,
	 * which has no case here, so it throws.
	 */
	private StyleAttribute createShape(java.lang.String name) {
		StyleAttribute shape;
		switch (KNOWN_NAMES.indexOf(name)) {
			case 4: {
				shape = StyleAttribute.ofElement("rect", new ShapeElement3());
				break;
			}
			case 5: {
				shape = StyleAttribute.ofElement("line", new LineShape());
				break;
			}
			case 6: {
				shape = StyleAttribute.ofElement("polyline", new Polyline());
				break;
			}
			case 7: {
				shape = StyleAttribute.ofElement("polygon", new OdfPolyShape());
				break;
			}
			case 8: {
				shape = StyleAttribute.ofElement("regular-polygon", new CustomShape());
				break;
			}
			case 9: {
				shape = StyleAttribute.ofElement("path", new PathElement());
				break;
			}
			case 10: {
				shape = StyleAttribute.ofElement("circle", new CircleShape());
				break;
			}
			case 11: {
				shape = StyleAttribute.ofElement("ellipse", new DrawShape2());
				break;
			}
			case 12: {
				shape = StyleAttribute.ofElement("g", new GroupShape3());
				break;
			}
			case 13: {
				shape = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
				break;
			}
			case 14: {
				shape = StyleAttribute.ofElement("frame", new DrawFrame3());
				break;
			}
			case 15: {
				shape = StyleAttribute.ofElement("measure", new DrawShape3());
				break;
			}
			case 16: {
				shape = StyleAttribute.ofElement("caption", new CaptionShape());
				break;
			}
			case 17: {
				shape = StyleAttribute.ofElement("connector", new ShapeElement2());
				break;
			}
			case 18: {
				shape = StyleAttribute.ofElement("control", new ControlElement());
				break;
			}
			case 19: {
				shape = StyleAttribute.ofElement("scene", new Scene3D2());
				break;
			}
			case 20: {
				shape = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
				break;
			}
			// Any name outside positions 4–20, known or not, is rejected with ArgumentException,
			// and nothing is appended.
			default: {
				throw new ArgumentException(StringExtensions.append("Wrong element: ", name));
			}
		}
		shapes.addItem(shape);
		return shape;
	}
	/**
	 * Appends without checking the name, so a shape whose name is not at positions 4–20 is kept
	 * but skipped by writeElement.
	 */
	public void addShape(StyleAttribute shape) {
		shapes.addItem(shape);
	}
	public java.lang.String getYCoordinate() {
		return yCoordinate;
	}
	public void setYCoordinate(java.lang.String value) {
		yCoordinate = value;
	}
	public long getZIndex() {
		return zIndex;
	}
	public void setZIndex(long value) {
		zIndex = value;
	}
	public java.lang.String getName() {
		return name;
	}
	public void setName(java.lang.String value) {
		name = value;
	}
	public java.lang.String getElementId() {
		return elementId;
	}
	public void setElementId(java.lang.String value) {
		elementId = value;
	}
	public java.lang.String getStyleName() {
		return styleName;
	}
	public void setStyleName(java.lang.String value) {
		styleName = value;
	}
	public java.lang.String getClassNames() {
		return classNames;
	}
	public void setClassNames(java.lang.String value) {
		classNames = value;
	}
	public java.lang.String getPresentationStyleName() {
		return presentationStyleName;
	}
	public void setPresentationStyleName(java.lang.String value) {
		presentationStyleName = value;
	}
	public java.lang.String getPresentationClassNames() {
		return presentationClassNames;
	}
	public void setPresentationClassNames(java.lang.String value) {
		presentationClassNames = value;
	}
	public java.lang.String getEndCellAddress() {
		return endCellAddress;
	}
	public void setEndCellAddress(java.lang.String value) {
		endCellAddress = value;
	}
	public java.lang.String getEndX() {
		return endX;
	}
	public void setEndX(java.lang.String value) {
		endX = value;
	}
	public java.lang.String getEndY() {
		return endY;
	}
	public void setEndY(java.lang.String value) {
		endY = value;
	}
	/**
	 * Returns the raw tri-state byte: -1 unset, 1 true, 0 false.
	 */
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
	public java.lang.String getCaptionId() {
		return captionId;
	}
	public void setCaptionId(java.lang.String value) {
		captionId = value;
	}
	public java.lang.String getTitle() {
		return title;
	}
	public void setTitle(java.lang.String value) {
		title = value;
	}
	public java.lang.String getDescription() {
		return description;
	}
	public void setDescription(java.lang.String value) {
		description = value;
	}
	public EventListeners getEventListeners() {
		return eventListeners;
	}
	/**
	 * Returns the glue points as an array in list order; additions go through the glue-point
	 * factory and handler, not through this array.
	 */
	public GluePoint[] getGluePoints() {
		return gluePoints.toArray(new GluePoint[] {
		});
	}
	public StyleAttribute[] getShapes() {
		return shapes.toArray(new StyleAttribute[] {
		});
	}
	/**
	 * Runs caller code on a group, either directly or through beginExecute and endExecute with
	 * AsyncInvoker.
	 */
	public static abstract class GroupAction extends MulticastDelegate {
		public abstract void execute(GroupShape3 group);
		public final AsyncResult beginExecute(final GroupShape3 group, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					GroupAction.this.execute(group);
				}
			});
		}
		public final void endExecute(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public static abstract class GroupHandler extends MulticastDelegate {
		public abstract void execute(GroupShape3 group);
		public final AsyncResult beginExecute(final GroupShape3 group, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					GroupHandler.this.execute(group);
				}
			});
		}
		public final void endExecute(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/**
	 * beginCreate stores create()'s result with pushResult, and endCreate returns it through
	 * peekResult after endInvoke completes, so it needs the AsyncResult from the matching
	 * beginCreate.
	 */
	public static abstract class GroupFactory extends MulticastDelegate {
		public abstract GroupShape3 create();
		public final AsyncResult beginCreate(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					GroupFactory.this.pushResult(GroupFactory.this.create());
				}
			});
		}
		public final GroupShape3 endCreate(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (GroupShape3)peekResult();
		}
	}
}
