/*
 * Reads one ODF drawing element from an XmlReader into typed fields and writes it back out with
 * writeTo. The reading constructor passes each attribute, then each child element, to a handler
 * that looks the name up in one shared NameIndex. Slots 0–27 are attributes, and slots 28–33 are
 * the child elements title, desc, event-listeners, glue-point, p and list. Unset values stay as
 * null strings or as sentinels set by initFields, and writeTo emits only values that differ from
 * them. An instance can also be built empty, filled through setters and addChild, then written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ShapeElement4 extends ElementReader
{
	private String cx;
	private String cy;
	private int kind;
	private double startAngle;
	private double endAngle;
	private String rx;
	private String ry;
	private String x;
	private String y;
	private String width;
	private String height;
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
	private byte tableBackground;
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	private EventListeners eventListeners;
	private List<GluePoint> gluePoints;
	private List<NamedElement> children;

	/**
	 * Default for kind. writeTo omits draw:kind whenever kind equals this value, so a "full" kind
	 * read from input is not written back.
	 */
	public static final int KIND_FULL = DrawKindConverter.parse("full");

	/**
	 * Each name's position is its case label in the constructor handlers, in writeTo and in
	 * addChild. Inserting or reordering a name shifts every later index, so all those switches
	 * must change together.
	 */
	private static final NameIndex attributeIndex = new NameIndex("svg:cx",
		"svg:cy",
		"draw:kind",
		"draw:start-angle",
		"draw:end-angle",
		"svg:rx",
		"svg:ry",
		"svg:x",
		"svg:y",
		"svg:width",
		"svg:height",
		"draw:z-index",
		"draw:id",
		"draw:layer",
		"draw:style-name",
		"draw:class-names",
		"presentation:style-name",
		"presentation:class-names",
		"draw:transform",
		"draw:name",
		"table:end-cell-address",
		"table:end-x",
		"table:end-y",
		"table:table-background",
		"text:anchor-type",
		"text:anchor-page-number",
		"draw:text-style-name",
		"draw:caption-id",
		"title",
		"desc",
		"event-listeners",
		"glue-point",
		"p",
		"list");

	/**
	 * initFields runs first so that any attribute absent from the input keeps its sentinel
	 * default; attributes are then read before child elements.
	 */
	public ShapeElement4(XmlReader reader) {
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public final boolean handle(String name, String value) {
				// Only indexes 0–27 are handled here; a child-element name such as title, or any
				// name not in the index, reaches the final return false.
				switch(ShapeElement4.attributeIndex.indexOf(name)) {
					case 0:
						ShapeElement4.this.cx = value;
						return true;
					case 1:
						ShapeElement4.this.cy = value;
						return true;
					case 2:
						ShapeElement4.this.kind = DrawKindConverter.parse(value);
						return true;
					case 3:
						// Stays NaN when the attribute is absent, and writeTo uses NaN to decide
						// whether to emit draw:start-angle.
						ShapeElement4.this.startAngle = parseDouble(value);
						return true;
					case 4:
						ShapeElement4.this.endAngle = parseDouble(value);
						return true;
					case 5:
						ShapeElement4.this.rx = value;
						return true;
					case 6:
						ShapeElement4.this.ry = value;
						return true;
					case 7:
						ShapeElement4.this.x = value;
						return true;
					case 8:
						ShapeElement4.this.y = value;
						return true;
					case 9:
						ShapeElement4.this.width = value;
						return true;
					case 10:
						ShapeElement4.this.height = value;
						return true;
					case 11:
						// A long holds the unsigned 32-bit range: "3" gives 3, which writeTo
						// emits, while the unset value 4294967295 is skipped.
						ShapeElement4.this.zIndex = parseLong(value);
						return true;
					case 12:
						ShapeElement4.this.id = value;
						return true;
					case 13:
						ShapeElement4.this.layer = value;
						return true;
					case 14:
						ShapeElement4.this.styleName = value;
						return true;
					case 15:
						ShapeElement4.this.classNames = value;
						return true;
					case 16:
						ShapeElement4.this.presentationStyleName = value;
						return true;
					case 17:
						ShapeElement4.this.presentationClassNames = value;
						return true;
					case 18:
						ShapeElement4.this.transform = value;
						return true;
					case 19:
						ShapeElement4.this.name = value;
						return true;
					case 20:
						ShapeElement4.this.endCellAddress = value;
						return true;
					case 21:
						ShapeElement4.this.endX = value;
						return true;
					case 22:
						ShapeElement4.this.endY = value;
						return true;
					case 23:
						// The byte is read by writeTo as three states: -1 unset, 1 written as
						// "true", any other value written as "false".
						ShapeElement4.this.tableBackground = parseBoolean(value);
						return true;
					case 24:
						ShapeElement4.this.anchorType = AnchorTypeConverter.parse(value);
						return true;
					case 25:
						ShapeElement4.this.anchorPageNumber = parseLong(value);
						return true;
					case 26:
						ShapeElement4.this.textStyleName = value;
						return true;
					case 27:
						ShapeElement4.this.captionId = value;
						return true;
				}
				return false;
			}
		});
			readChildren(reader, new ChildHandler2() {
				@Override
				public final boolean handle(XmlReader childReader) {
					// The match uses the local name only, so the prefix does not affect which slot
					// is chosen; attribute slots 0–27 and unknown names fall to default and return
					// false.
					switch (ShapeElement4.attributeIndex.indexOf(reader.getLocalName())) {
						case 28: 

							// The first readString result is kept; for a non-empty element the
							// loop keeps reading and appending each further readString result
							// until the reader sits on an end element.
							title = reader.readString();
							if (!reader.isEmptyElement()) {
								// 15 is the end-element node type
								while (reader.getNodeType() != XmlNodeType.EndElement) {
									reader.read();
									ShapeElement4.this.title = StringExtensions.concat(ShapeElement4.this.title,
										reader.readString());
								}
							}

							break;
						case 29: 

							// Collected the same way as title: first readString result, then
							// appended results until an end element is reached.
							desc = reader.readString();
							if (!reader.isEmptyElement()) {
								while (reader.getNodeType() != XmlNodeType.EndElement) {
									reader.read();
									ShapeElement4.this.desc = StringExtensions.concat(ShapeElement4.this.desc,
										reader.readString());
								}
							}

							break;
						case 30: 
							// A later event-listeners element replaces an earlier one, so only the
							// last is kept.
							eventListeners = new EventListeners(reader);
							break;
						case 31: 
							// Glue points are kept in document order, and duplicates are all kept.
							GluePoint gluePoint = new GluePoint(reader);
							ShapeElement4.this.gluePoints.addItem(gluePoint);
							break;
						case 32: 
							TextParagraph container = new TextParagraph(reader);
							// Paragraphs and lists share one list so their relative order
							// survives; the stored name is what writeTo later dispatches on.
							ShapeElement4.this.children.addItem(new NamedElement("p", container));
							break;
						case 33: 
							TextList list = new TextList(reader);
							ShapeElement4.this.children.addItem(new NamedElement("list", list));
							break;
						default: 
							return false;
				}

				return true;
			}
		});
	}

	/**
	 * Creates an element with only the initFields defaults and empty collections, with no reading.
	 */
	public ShapeElement4() {
		initFields();
	}

	/**
	 * Shared by both constructors, so gluePoints and children are never null and every optional
	 * value starts at the sentinel writeTo checks.
	 */
	private void initFields() {
		kind = KIND_FULL;
		startAngle = Double.NaN;
		endAngle = Double.NaN;
		// 4294967295 (unsigned 32-bit maximum) and -1 mark values that are not set
		zIndex = 4294967295L;
		tableBackground = (byte)(-1);
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		gluePoints = new List<GluePoint>();
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName) {
		// Paired with the writeEndElement at the end of this method; every attribute is written
		// before title, desc or any child element.
		writer.writeAttribute(prefix, localName, null);

		if (cx != null) {
			writer.writeUriAttribute("svg:cx", cx);
		}
		if (cy != null) {
			writer.writeUriAttribute("svg:cy", cy);
		}
		if (kind != KIND_FULL) {
			writer.writeUriAttribute("draw:kind", DrawKindConverter.format(kind));
		}
		if (!FloatUtil.isNaN(startAngle)) {
			writer.writeUriAttribute("draw:start-angle", NumberParser.formatDouble(startAngle));
		}
		if (!FloatUtil.isNaN(endAngle)) {
			writer.writeUriAttribute("draw:end-angle", NumberParser.formatDouble(endAngle));
		}
		if (rx != null) {
			writer.writeUriAttribute("svg:rx", rx);
		}
		if (ry != null) {
			writer.writeUriAttribute("svg:ry", ry);
		}
		if (x != null) {
			writer.writeUriAttribute("svg:x", x);
		}
		if (y != null) {
			writer.writeUriAttribute("svg:y", y);
		}
		if (width != null) {
			writer.writeUriAttribute("svg:width", width);
		}
		if (height != null) {
			writer.writeUriAttribute("svg:height", height);
		}
		// Only the low 32 bits are compared: the default 4294967295 is skipped, and so is -1,
		// since -1 & 4294967295 is 4294967295; a z-index of 2 is written as "2".
		if ((zIndex & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("draw:z-index", NumberParser.formatUInt(zIndex));
		}
		if (id != null) {
			writer.writeUriAttribute("draw:id", id);
		}
		if (layer != null) {
			writer.writeUriAttribute("draw:layer", layer);
		}
		if (styleName != null) {
			writer.writeUriAttribute("draw:style-name", styleName);
		}
		if (classNames != null) {
			writer.writeUriAttribute("draw:class-names", classNames);
		}
		if (presentationStyleName != null) {
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null) {
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		}
		if (transform != null) {
			writer.writeUriAttribute("draw:transform", transform);
		}
		if (name != null) {
			writer.writeUriAttribute("draw:name", name);
		}
		if (endCellAddress != null) {
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		}
		if (endX != null) {
			writer.writeUriAttribute("table:end-x", endX);
		}
		if (endY != null) {
			writer.writeUriAttribute("table:end-y", endY);
		}
		// -1 means never set; 1 becomes "true" and 0 becomes "false".
		if (tableBackground != (byte)(-1)) {
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		}
		// 0 is the initFields default, so an anchor type is written only after one was read or
		// set.
		if (anchorType != 0) {
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		if ((anchorPageNumber & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("text:anchor-page-number", NumberParser.formatUInt(anchorPageNumber));
		}
		if (textStyleName != null) {
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}
		if (captionId != null) {
			writer.writeUriAttribute("draw:caption-id", captionId);
		}
		if (title != null) {
			// Child elements follow a fixed order: title, desc, event-listeners, glue points, then
			// paragraphs and lists.
			writeStringElement("svg", writer, "title", title, false);
		}
		if (desc != null) {
			writeStringElement("svg", writer, "desc", desc, false);
		}
		if (eventListeners != null) {
			eventListeners.writeTo("office", writer, "event-listeners");
		}


		// The iterator is disposed in finally when it is IDisposable, even if writing a glue point
		// throws.
		Iterator gluePointIterator = gluePoints.iterator();
		try {
			while (gluePointIterator.hasNext()) {
				((GluePoint)gluePointIterator.next()).writeTo("draw", writer, "glue-point");
			}
		} finally {
			if (TypeCheck.isInstance(gluePointIterator, IDisposable.class)) {
				((IDisposable)gluePointIterator).dispose();
			}
		}

		Iterator childIterator = children.iterator();
		try {
			while (childIterator.hasNext()) {
				NamedElement namedElement = (NamedElement)childIterator.next();
				// Dispatch is by the stored name: "p" is written as a TextParagraph, "list" as a
				// TextList, and an entry with any other name writes nothing.
				switch (attributeIndex.indexOf(namedElement.getName())) {
					case 32: 
						((TextParagraph)namedElement.getElement()).writeTo("text", writer, namedElement.getName());
						break;
					case 33: 
						((TextList)namedElement.getElement()).writeTo("text", writer, namedElement.getName());
						break;
				}
			}
		} finally {
			// Disposal mirrors the glue-point loop, so the iterator is released even when a
			// child's writeTo throws.
			if (TypeCheck.isInstance(childIterator, IDisposable.class)) {
				((IDisposable)childIterator).dispose();
			}
		}
		

		writer.writeEndElement();
	}

	/**
	 * Accepts only "p" and "list"; other indexed names such as title still throw. The new child
	 * goes at the end of children and is returned so the caller can fill it before writeTo.
	 */
	public final NamedElement addChild(String name) {
		NamedElement namedElement2;
		switch (attributeIndex.indexOf(name)) {
			case 32: 
				namedElement2 = new NamedElement("p", new TextParagraph());
				break;
			case 33: 
				namedElement2 = new NamedElement("list", new TextList());
				break;
			default: 
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatObjects("Wrong element: ", name));
		}

		children.addItem(namedElement2);
		return namedElement2;
	}

	public final String getX() {
		return x;
	}

	public final void setX(String value) {
		x = value;
	}

	public final String getY() {
		return y;
	}

	public final void setY(String value) {
		y = value;
	}

	public final String getWidth() {
		return width;
	}

	public final void setWidth(String value) {
		width = value;
	}

	public final String getHeight() {
		return height;
	}

	public final void setHeight(String value) {
		height = value;
	}

	public final String getId() {
		return id;
	}

	public final void setId(String value) {
		id = value;
	}

	public final String getLayer() {
		return layer;
	}

	public final String getStyleName() {
		return styleName;
	}

	public final void setStyleName(String value) {
		styleName = value;
	}

	public final String getPresentationStyleName() {
		return presentationStyleName;
	}

	public final String getTransform() {
		return transform;
	}

	public final void setTransform(String value) {
		transform = value;
	}

	public final String getTextStyleName() {
		return textStyleName;
	}

	/**
	 * Returns the field itself, so entries a caller adds or removes here change what writeTo
	 * emits.
	 */
	public final List<NamedElement> getChildren() {
		return children;
	}
}
