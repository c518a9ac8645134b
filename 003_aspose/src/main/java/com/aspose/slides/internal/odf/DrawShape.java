/*
 * Holds one OpenDocument drawing shape element: the constructor reads its attributes and child
 * elements from an XmlReader into fields, and writeTo serializes them back out. One shared
 * NameIndex maps both attribute names and child element names to case numbers. The read handlers,
 * writeTo and createChild all switch on those numbers, so the switches must stay in step with the
 * index. Optional attributes start at sentinel values set by resetFields, and writeTo skips any
 * attribute still holding its sentinel. Frame-content children keep their order in one list of
 * named wrappers, while the listeners, glue points, image map, title, description and contour live
 * in separate fields that are written in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 A drawing shape element with its attributes and child elements.
 */
public class DrawShape extends ElementReader
{
	/**
	 * Holds 0xFFFFFFFFL until a draw:z-index attribute is read or parsed; writeTo treats that
	 * value as absent.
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
	 * Three-state flag: -1 means unset, 1 means true, and any other value is written as false;
	 * placeholder and userTransformed follow the same rule.
	 */
	private byte tableBackground;
	/**
	 * Text is converted to this code by AnchorTypeConverter.parse and back by
	 * AnchorTypeConverter.format.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String x;
	private String y;
	private String width;
	private String height;
	private String relWidth;
	private String relHeight;
	private String captionId;
	/**
	 * Index from PlaceholderTypes.indexOfName, turned back into text with PlaceholderTypes.nameOf
	 * when written.
	 */
	private int presentationClass;
	private byte placeholder;
	private byte userTransformed;
	private String copyOf;
	/**
	 * Only the eight frame-content kinds (text-box through table) go here, in the order they were
	 * read or created. Each wrapper's name picks the cast used in writeTo.
	 */
	private List<NamedElement> children;
	private EventListeners eventListeners;
	private List<GluePoint> gluePoints;
	private ImageMap imageMap;
	private String title;
	private String desc;
	/**
	 * Holds at most one contour; a later contour-polygon or contour-path element replaces an
	 * earlier one.
	 */
	private NamedElement contourShape;
	
	/**
	 * Positions 0–26 are qualified attribute names and positions 27–41 are unprefixed child local
	 * names. Every case number in this class is a position in this list, so inserting a name
	 * shifts all the later cases.
	 */
	private static final NameIndex attributeIndex = new NameIndex("draw:z-index", "draw:id",
		"draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names",
		"draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y",
		"table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name",
		"svg:x", "svg:y", "svg:width", "svg:height", "style:rel-width", "style:rel-height",
		"draw:caption-id", "presentation:class", "presentation:placeholder",
		"presentation:user-transformed", "draw:copy-of",
		"text-box", "image", "object", "object-ole", "applet", "floating-frame", "plugin", "table",
		"event-listeners", "glue-point", "image-map",
		"title", "desc", "contour-polygon", "contour-path"
		);
	
	public DrawShape(XmlReader xmlReader)
	{
		// Runs first so the children and gluePoints lists exist before the child handler adds to
		// them, and so attributes missing from the input keep their sentinels.
		resetFields();
		ElementReader.AttributeHandler h = new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String ns, String value)
			{
				// For example, "svg:width" sits at position 18, so its value is stored raw in
				// width with no unit parsing. A name matching no case makes handle return false,
				// and the value is not stored here.
				switch (attributeIndex.indexOf(ns))
				{
					case 0: zIndex = ElementReader.parseLong(value); return true;
					case 1: id = value; return true;
					case 2: layer = value; return true;
					case 3: styleName = value; return true;
					case 4: classNames = value; return true;
					case 5: presentationStyleName = value; return true;
					case 6: presentationClassNames = value; return true;
					case 7: transform = value; return true;
					case 8: name = value; return true;
					case 9: endCellAddress = value; return true;
					case 10: endX = value; return true;
					case 11: endY = value; return true;
					// parseBoolean produces the three-state byte described on the field.
					case 12: tableBackground = ElementReader.parseBoolean(value); return true;
					case 13: anchorType = AnchorTypeConverter.parse(value); return true;
					case 14: anchorPageNumber = ElementReader.parseLong(value); return true;
					case 15: textStyleName = value; return true;
					case 16: x = value; return true;
					case 17: y = value; return true;
					case 18: width = value; return true;
					case 19: height = value; return true;
					case 20: relWidth = value; return true;
					case 21: relHeight = value; return true;
					case 22: captionId = value; return true;
					case 23: presentationClass = PlaceholderTypes.indexOfName(value); return true;
					case 24: placeholder = ElementReader.parseBoolean(value); return true;
					case 25: userTransformed = ElementReader.parseBoolean(value); return true;
					case 26: copyOf = value; return true;
				}
				return false;
			}
		};
		
		readAttributes(xmlReader, h);
		
		ElementReader.ChildHandler2 ch = new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader reader)
			{
				MixedContentElement textBox;
				ImageShape image;
				ObjectElement3 object;
				BinaryObjectElement objectOle;
				PluginElement applet;
				ObjectFrame frame;
				ObjectElement4 plugin;
				Table2 table;
				// Children are read from the reader passed to the constructor
				switch (attributeIndex.indexOf(xmlReader.getLocalName()))
				{
						
					case 27:
						textBox = new MixedContentElement(xmlReader);
						children.addItem(new NamedElement("text-box", textBox));
						break;
					case 28:
						image = new ImageShape(xmlReader);
						children.addItem(new NamedElement("image", image));
						break;
					case 29:
						object = new ObjectElement3(xmlReader);
						children.addItem(new NamedElement("object", object));
						break;
					case 30:
						objectOle = new BinaryObjectElement(xmlReader);
						children.addItem(new NamedElement("object-ole", objectOle));
						break;
					case 31:
						applet = new PluginElement(xmlReader);
						children.addItem(new NamedElement("applet", applet));
						break;
					case 32:
						frame = new ObjectFrame(xmlReader);
						children.addItem(new NamedElement("floating-frame", frame));
						break;
					case 33:
						plugin = new ObjectElement4(xmlReader);
						children.addItem(new NamedElement("plugin", plugin));
						break;
					case 34:
						table = new Table2(xmlReader);
						children.addItem(new NamedElement("table", table));
						break;
					// A second event-listeners element replaces the first; imageMap behaves the
					// same way.
					case 35:
						eventListeners = new EventListeners(xmlReader);
						break;
					case 36:
						// Glue points accumulate in read order, and writeTo emits them in that
						// order.
						GluePoint gluePoint = new GluePoint(xmlReader);
						gluePoints.addItem(gluePoint);
						break;
					case 37:
						imageMap = new ImageMap(xmlReader);
						break;
					case 38:
						// Title text is built by joining readContent results from successive nodes
						// until an end element is reached. An empty element stops after the first
						// read.
						title = xmlReader.readContent();
						if (xmlReader.isEmptyElement())
							break;
						// 15 is the end-element node type
						while (xmlReader.getNodeType() != XmlNodeType.EndElement)
						{
							xmlReader.moveNext();
							title = StringExtensions.concat(title, xmlReader.readContent());
						}
						break;
					case 39:
						desc = xmlReader.readContent();
						if (xmlReader.isEmptyElement())
							break;
						while (xmlReader.getNodeType() != XmlNodeType.EndElement)
						{
							xmlReader.moveNext();
							desc = StringExtensions.concat(desc, xmlReader.readContent());
						}
						break;
					case 40:
						contourShape = new NamedElement("contour-polygon", new PolylineShapeElement(xmlReader));
						break;
					case 41:
						contourShape = new NamedElement("contour-path", new PathShapeElement(xmlReader));
						break;
					default:
						// Returning false tells readChildren this element was not taken by this
						// shape.
						return false;
				}
				return true;
			}
		};
		
		readChildren(xmlReader, ch);
	}
	
	public DrawShape()
	{
		resetFields();
	}
	
	private void resetFields()
	{
		// Sentinel meaning the attribute is absent; anchorPageNumber uses the same value.
		zIndex = 0xFFFFFFFFL;
		tableBackground = (byte)-1;
		// 0 means no anchor type was set
		anchorType = 0;
		anchorPageNumber = 0xFFFFFFFFL;
		// 0 means no presentation class was set
		presentationClass = 0;
		placeholder = (byte)-1;
		userTransformed = (byte)-1;
		// New empty lists replace any existing ones, so any earlier children or glue points are
		// dropped.
		children = new List<NamedElement>();
		gluePoints = new List<GluePoint>();
	}

	/**
	 Writes the shape to the XML writer.
	 @param prefix The XML namespace prefix of the shape element.
	 @param writer The writer to write the shape to.
	 @param nameOverride The local name of the shape element.
	 */
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String nameOverride)
	{
		// Paired with the writeEndElement call at the end. All attribute writes come before any
		// child output because attributes must precede child content on the open element.
		writer.writeAttribute(prefix, nameOverride, null);
		
		// Only the low 32 bits are compared with the sentinel. For example, a z-index parsed as 3
		// is written as "3", while the untouched 0xFFFFFFFFL is skipped.
		if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("draw:z-index", NumberParser.formatLong(zIndex));
		
		if (id != null)
			writer.writeUriAttribute("draw:id", id);
		
		if (layer != null)
			writer.writeUriAttribute("draw:layer", layer);
		
		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);
		
		if (classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);
		
		if (presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		
		if (presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		
		if (transform != null)
			writer.writeUriAttribute("draw:transform", transform);
		
		if (name != null)
			writer.writeUriAttribute("draw:name", name);
		
		if (endCellAddress != null)
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		
		if (endX != null)
			writer.writeUriAttribute("table:end-x", endX);
		
		if (endY != null)
			writer.writeUriAttribute("table:end-y", endY);
		
		// Writes "true" only for 1, and "false" for any other value except the unset -1.
		if (tableBackground != -1)
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		
		if (anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		
		if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("text:anchor-page-number", NumberParser.formatLong(anchorPageNumber));
		
		if (textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		
		if (x != null)
			writer.writeUriAttribute("svg:x", x);
		
		if (y != null)
			writer.writeUriAttribute("svg:y", y);
		
		if (width != null)
			writer.writeUriAttribute("svg:width", width);
		
		if (height != null)
			writer.writeUriAttribute("svg:height", height);
		
		if (relWidth != null)
			writer.writeUriAttribute("style:rel-width", relWidth);
		
		if (relHeight != null)
			writer.writeUriAttribute("style:rel-height", relHeight);
		
		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);
		
		if (presentationClass != 0)
			writer.writeUriAttribute("presentation:class", PlaceholderTypes.nameOf(presentationClass));
		
		if (placeholder != (byte)-1)
			writer.writeUriAttribute("presentation:placeholder", placeholder == 1 ? "true" : "false");
		
		if (userTransformed != (byte)-1)
			writer.writeUriAttribute("presentation:user-transformed", userTransformed == 1 ? "true" : "false");
		
		if (copyOf != null)
			writer.writeUriAttribute("draw:copy-of", copyOf);

		// Children are written in list order, so the output order matches the read order or the
		// order of createChild calls.
		Iterator<NamedElement> childIterator = children.iterator();
		try
		{
			while (childIterator.hasNext())
			{
				NamedElement child = childIterator.next();
				
				// Each child is written with the "draw" prefix except table, which uses "table".
				// The wrapper's name becomes the element's local name.
				switch (attributeIndex.indexOf(child.getName()))
				{
					case 27:
						((MixedContentElement)child.getElement()).writeTo("draw", writer, child.getName());
						break;
					case 28:
						((ImageShape)child.getElement()).writeTo("draw", writer, child.getName());
						break;
					case 29:
						((ObjectElement3)child.getElement()).writeTo("draw", writer, child.getName());
						break;
					case 30:
						((BinaryObjectElement)child.getElement()).writeTo("draw", writer, child.getName());
						break;
					case 31:
						((PluginElement)child.getElement()).writeTo("draw", writer, child.getName());
						break;
					case 32:
						((ObjectFrame)child.getElement()).writeTo("draw", writer, child.getName());
						break;
					case 33:
						((ObjectElement4)child.getElement()).writeTo("draw", writer, child.getName());
						break;
					case 34:
						((Table2)child.getElement()).writeTo("table", writer, child.getName());
						break;
				}
			}
		}
		finally
		{
			// The dispose check sits in a finally block, so the iterator is released even if a
			// child's writeTo throws; it is disposed only when it implements IDisposable.
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(childIterator, IDisposable.class))
				((IDisposable)childIterator).dispose();
		}
		// From here the order is fixed: event listeners, glue points, image map, title, desc, then
		// contour, whatever order they had in the input.
		if (eventListeners != null)
			eventListeners.writeTo("office", writer, "event-listeners");

		Iterator<GluePoint> gluePointIterator = gluePoints.iterator();
		try
		{
			while (gluePointIterator.hasNext())
			{
				GluePoint gluePoint = gluePointIterator.next();
				
				gluePoint.writeTo("draw", writer, "glue-point");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(gluePointIterator, IDisposable.class))
				((IDisposable)gluePointIterator).dispose();
		}
		if (imageMap != null)
			imageMap.writeTo("draw", writer, "image-map");
		
		if (title != null)
			writeStringElement("svg", writer, "title", title, false);
		
		if (desc != null)
			writeStringElement("svg", writer, "desc", desc, false);
		
		if (contourShape != null)
		{
			// The wrapper name chooses the cast: "contour-polygon" is position 40 and
			// "contour-path" is position 41.
			switch (attributeIndex.indexOf(contourShape.getName()))
			{
				case 40: ((PolylineShapeElement)contourShape.getElement()).writeTo("draw", writer, contourShape.getName()); break;
				case 41: ((PathShapeElement)contourShape.getElement()).writeTo("draw", writer, contourShape.getName()); break;
			}
		}
		writer.writeEndElement();
	}
	
	/**
	 Creates a child shape with the given name.
	 @param name The name of a child shape to create, which may be "text-box", "image", "object",
		 "object-ole", "applet", "floating-frame", "plugin", "table".
	 */
	public final NamedElement createChild(String name)
	{
		NamedElement child;
		// For example, createChild("table") finds position 34 and wraps a new Table2 named
		// "table".
		switch (attributeIndex.indexOf(name))
		{
			case 27: child = new NamedElement("text-box", new MixedContentElement()); break;
			case 28: child = new NamedElement("image", new ImageShape()); break;
			case 29: child = new NamedElement("object", new ObjectElement3()); break;
			case 30: child = new NamedElement("object-ole", new BinaryObjectElement()); break;
			case 31: child = new NamedElement("applet", new PluginElement()); break;
			case 32: child = new NamedElement("floating-frame", new ObjectFrame()); break;
			case 33: child = new NamedElement("plugin", new ObjectElement4()); break;
			case 34: child = new NamedElement("table", new Table2()); break;
			// Names at attribute positions 0–26, such as "draw:id", also land here, because only
			// positions 27–34 are child kinds.
			default: throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatenate("Wrong element: ", name));
		}
		// The new child is appended, so writeTo emits it after all existing children. The returned
		// wrapper holds the same element object that is added to the list.
		children.addItem(child);
		return child;
	}

	/**
	 The shape identifier.
	 @return The shape identifier.
	 */
	public final String getId()
	{
		return id;
	}

	/**
	 * Setting null makes writeTo omit draw:id; the other string setters work the same way for
	 * their attributes.
	 */
	public final void setId(String value)
	{
		id = value;
	}

	/**
	 The name of the layer the shape is found on.
	 @return The name of the layer the shape is found on.
	 */
	public final String getLayer()
	{
		return layer;
	}

	/**
	 The style name.
	 @return The style name.
	 */
	public final String getStyleName()
	{
		return styleName;
	}
	
	public final void setStyleName(String value)
	{
		styleName = value;
	}

	/**
	 The draw:class-names attribute, or null when absent.
	 */
	public final String getClassNames()
	{
		return classNames;
	}

	/**
	 The style name.
	 @return The style name.
	 */
	public final String getPresentationStyleName()
	{
		return presentationStyleName;
	}
	
	public final void setPresentationStyleName(String value)
	{
		presentationStyleName = value;
	}

	/**
	 The transformation of the shape.
	 @return The transformation of the shape.
	 */
	public final String getTransform()
	{
		return transform;
	}
	
	public final void setTransform(String value)
	{
		transform = value;
	}

	/**
	 The name of the shape.
	 @return The name of the shape.
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 The style of the text inside the shape.
	 @return The style of the text inside the shape.
	 */
	public final String getTextStyleName()
	{
		return textStyleName;
	}
	
	public final void setTextStyleName(String value)
	{
		textStyleName = value;
	}

	/**
	 The x coordinate of the shape.
	 @return The x coordinate of the shape.
	 */
	public final String getX()
	{
		return x;
	}
	
	public final void setX(String value)
	{
		x = value;
	}

	/**
	 The y coordinate of the shape.
	 @return The y coordinate of the shape.
	 */
	public final String getY()
	{
		return y;
	}
	
	public final void setY(String value)
	{
		y = value;
	}

	/**
	 The width of the shape.
	 @return The width of the shape.
	 */
	public final String getWidth()
	{
		return width;
	}
	
	public final void setWidth(String value)
	{
		width = value;
	}

	/**
	 The height of the shape.
	 @return The height of the shape.
	 */
	public final String getHeight()
	{
		return height;
	}
	
	public final void setHeight(String value)
	{
		height = value;
	}

	/**
	 The presentation class of the shape.
	 @return The presentation class of the shape.
	 */
	public final int getPresentationClass()
	{
		return presentationClass;
	}
	
	/**
	 * A value of 0 stops writeTo from emitting presentation:class.
	 */
	public final void setPresentationClass(int value)
	{
		presentationClass = value;
	}

	/**
	 Sets the placeholder flag: 1 for true, -1 for unset, any other value for false.
	 */
	public final void setPlaceholder(byte value)
	{
		placeholder = value;
	}

	/**
	 * Returns the three-state byte: -1 for unset, 1 for true, any other value for false.
	 */
	public final byte getUserTransformed()
	{
		return userTransformed;
	}
	
	public final void setUserTransformed(byte value)
	{
		userTransformed = value;
	}

	/**
	 Child elements of the shape.
	 @return Child elements of the shape.
	 */
	public final List<NamedElement> getChildren()
	{
		// Returns the field itself rather than a copy, so changes made through it alter what
		// writeTo emits.
		return children;
	}
}
