/*
 * Reads, holds and writes one ODF drawing shape element: readAttributes copies the recognized
 * draw:, svg:, presentation:, table: and text: attributes into fields, readElement then walks the
 * child nodes to collect a title, a description, one event-listeners block, glue points and p or
 * list children, and writeElement emits them back in a fixed order. Absent values are marked by
 * null strings or by the sentinel constants that reset installs, and writeElement leaves out
 * optional attributes still holding their marker, while draw:concave and draw:corners are always
 * written. All name dispatch uses a name's index in ATTRIBUTE_NAMES, so the case labels in
 * readElement, readAttributes, writeElement and createChild depend on that list's order. Code that
 * builds a shape without a reader uses the callback objects made by initCallbacks, which append to
 * the same lists that reading fills. The nested delegate classes run a visit or create call
 * through AsyncInvoker and finish it with await.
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
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;
import com.aspose.slides.internal.odf.ConcaveConverter;

/**
 * Shape element with draw:concave, draw:corners and draw:sharpness attributes.
 */
public class CustomShape extends ElementBase2 {

	/**
	 * Callback taking a CustomShape.
	 */
	public static abstract class ShapeVisitor extends MulticastDelegate {
			
		public abstract void visit(CustomShape shape);
		/**
		 * Wraps a call to visit in an AsyncCall tied to ctx and the previous await result and
		 * starts it with AsyncInvoker.beginInvoke; the returned AsyncResult must be passed to
		 * await to end the call.
		 */
		public final AsyncResult visitAsync(
			CustomShape shape,
			StreamContext ctx,
			Object prevAwaitResult)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, prevAwaitResult)
			{
				@Override
				public void invoke()
				{
					ShapeVisitor.this.visit(shape);
				}
			});
		}
		public final void await(AsyncResult awaiter) { AsyncInvoker.endInvoke(this, awaiter); }
	}

	/**
	 * Callback taking a CustomShape.
	 */
	public static abstract class ShapeAsyncVisitor extends MulticastDelegate {
		/**
		 * Same contract as ShapeVisitor: visit does the work, visitAsync starts it through
		 * AsyncInvoker and await ends it.
		 */
		public abstract void visit(CustomShape shape);
		public final AsyncResult visitAsync(
			CustomShape shape,
			StreamContext ctx,
			Object prevAwaitResult)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, prevAwaitResult)
			{
				@Override
				public void invoke()
				{
					ShapeAsyncVisitor.this.visit(shape);
				}
			});
		}
		public final void await(AsyncResult awaiter) { AsyncInvoker.endInvoke(this, awaiter); }
	}

	/**
	 * Callback returning a CustomShape.
	 */
	public static abstract class ShapeFactory extends MulticastDelegate {
		public abstract CustomShape create();
		/**
		 * Runs create through AsyncInvoker and stores its return value with pushResult, so the new
		 * shape is only reachable through await.
		 */
		public final AsyncResult createAsync(StreamContext ctx, Object prevAwaitResult) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, prevAwaitResult)
			{
				@Override
				public void invoke()
				{
					ShapeFactory.this.pushResult(ShapeFactory.this.create());
				}
			});
		}
		/**
		 * Ends the call started by createAsync and returns the value that invoke pushed, cast back
		 * to CustomShape.
		 */
		public final CustomShape await(AsyncResult awaiter) { AsyncInvoker.endInvoke(this, awaiter); return (CustomShape)peekResult(); }
	}

	/**
	 * Concave code as parsed and formatted by ConcaveConverter; reset sets it to 0 and
	 * writeElement always writes it.
	 */
	private int concave;
	private String sharpness;
	/**
	 * Parsed from draw:corners through NumberParser.toInt64 and TypeConverter.castToLong; reset
	 * does not touch it, so a shape that never had the attribute writes the field's Java default
	 * of 0.
	 */
	private long corners;
	/**
	 * Coordinates and sizes stay as the raw attribute strings, neither parsed nor checked; null
	 * means absent and the attribute is not written.
	 */
	private String x;
	private String y;
	private String width;
	private String height;
	/**
	 * Holds UNSET_PAGE_NUMBER after reset, which tells writeElement to leave draw:z-index out.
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
	 * Three states: UNSET_BYTE means absent, 1 means true and 0 means false as parsed from
	 * table:table-background.
	 */
	private byte tableBackground;
	/**
	 * Anchor code from AnchorTypeConverter; DEFAULT_INT means absent and is not written.
	 */
	private int textAnchorType;
	/**
	 * Holds UNSET_LONG after reset, which tells writeElement to leave text:anchor-page-number out.
	 */
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	/**
	 * Text of the title child element, joined from the pieces readElement reads; null means no
	 * title element is written.
	 */
	private String title;
	private String desc;
	/**
	 * At most one block; createEventListeners refuses a second, while setEventListeners replaces
	 * whatever is there.
	 */
	private EventListeners eventListeners;
	private List<GluePoint> gluePoints;
	/**
	 * p and list children, each wrapped in a StyleAttribute named after its element so
	 * writeElement can tell them apart.
	 */
	private List<StyleAttribute> children;

	/**
	 * Built in initCallbacks; each forwards to a private method of this shape, so a callback
	 * obtained from a getter always adds to this instance.
	 */
	private EventListeners.EventListenersFactory eventListenersFactory;
	private EventListeners.EventListenersSetter eventListenersSetter;
	private GluePoint.GluePointFactory glueFactory;
	private GluePoint.GluePointHandler glueSetter;
	private StyleAttribute.StyleAttributeSource childFactory;

	/**
	 * Default value for attribute anchor-page-number.
	 */
	public final static long UNSET_LONG = 4294967295L;
	/**
	 * Default value for attribute table-background.
	 */
	public final static byte UNSET_BYTE = (byte)-1;
	/**
	 * Default value for attribute text:anchor-type.
	 */
	public final static int DEFAULT_INT = 0;
	///<summary>
	/// Default value for attribute z-index.
	///</summary>
	public final static long UNSET_PAGE_NUMBER = 4294967295L;

	/**
	 * Reads attributes first, then consumes child nodes up to this element's own end tag; the
	 * element name is taken while the reader still stands on the element.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String elemName = reader.getName();
		readAttributes(reader);

		// An empty element has no children and no end tag, so reading on would run into the
		// parent's following nodes.
		if (reader.isEmptyElement())
			return;

		// unknown is true right after reader.skip, which already leaves the reader on the next
		// node; the loop then tests that node instead of calling read and passing over it. The
		// loop stops only at an end element whose name equals elemName, so end tags of other names
		// do not end it.
		boolean unknown = false;
		// 1 = element node, 15 = end element node
		while (((unknown && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elemName)))
		{
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Indexes 0 to 5 of ATTRIBUTE_NAMES are the child element names handled here; any
				// other name, including the attribute names from the same list, falls to default.
				switch (ATTRIBUTE_NAMES.getIndex(reader.getName()))
				{
					case 0: // title
						// readString collects the title text; unless the element is empty, the
						// inner loop keeps reading and appending readString results until the
						// reader stands on an end element, so text spread over several nodes ends
						// up in one string.
						title = reader.readString();
						unknown = false;
						if (reader.isEmptyElement())
							continue;

						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							title = StringHelper.append(title, reader.readString());
						}
						break;
					case 1: // desc
						// Handled like title, filling desc instead.
						desc = reader.readString();
						unknown = false;
						if (reader.isEmptyElement())
							continue;

						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							desc = StringHelper.append(desc, reader.readString());
						}
						break;
					case 2: // event-listeners
						// Built from the reader at its current position; a second event-listeners
						// element simply replaces the first here, whereas createEventListeners
						// would throw.
						eventListeners = new EventListeners(reader);
						unknown = false;
						break;

					case 3: // glue-point
						GluePoint glue = new GluePoint(reader);
						// Glue points accumulate in document order; gluePoints exists only once
						// reset has run.
						gluePoints.addItem(glue);
						unknown = false;
						break;

					case 4: // p
						ParagraphElement paragraph = new ParagraphElement(reader);
						// Wrapped under the name p so writeElement and users of getChildren can
						// tell it from a list.
						children.addItem(StyleAttribute.ofElement("p", paragraph));
						unknown = false;
						break;

					case 5: // list
						ListElement list = new ListElement(reader);
						children.addItem(StyleAttribute.ofElement("list", list));
						unknown = false;
						break;

					default:
						// skip moves past the whole unrecognized subtree; setting unknown keeps
						// the loop condition from reading once more and losing the node after it.
						reader.skip();
						unknown = true;
						break;
				}
			}
			else
			{
				// Text, whitespace and other non-element nodes are passed over; clearing unknown
				// makes the next pass call read.
				unknown = false;
			}
		}
	}

	/**
	 * Visits each attribute of the current element and stores the recognized ones by their index
	 * in ATTRIBUTE_NAMES, 6 to 29; unrecognized names are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no shape data.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			switch (ATTRIBUTE_NAMES.getIndex(getAttributeName(reader)))
			{
				case 6: // concave
					concave = ConcaveConverter.parse(reader.getValue());
					break;
				case 7: // sharpness
					sharpness = reader.getValue();
					break;
				case 8: // corners
					// Parsed as a 64-bit number and converted by TypeConverter.castToLong; z-index
					// and anchor-page-number go through the same conversion.
					corners = TypeConverter.castToLong(NumberParser.toInt64(reader.getValue()), 11);
					break;
				case 9: // x
					x = reader.getValue();
					break;
				case 10: // y
					y = reader.getValue();
					break;
				case 11: // width
					width = reader.getValue();
					break;
				case 12: // height
					height = reader.getValue();
					break;
				case 13: // z-index
					zIndex = TypeConverter.castToLong(NumberParser.toInt64(reader.getValue()), 11);
					break;
				case 14: // id
					id = reader.getValue();
					break;
				case 15: // layer
					layer = reader.getValue();
					break;
				case 16: // style-name
					styleName = reader.getValue();
					break;
				case 17: // class-names
					classNames = reader.getValue();
					break;
				case 18: // presentation-style-name
					presentationStyleName = reader.getValue();
					break;
				case 19: // presentation-class-names
					presentationClassNames = reader.getValue();
					break;
				case 20: // transform
					transform = reader.getValue();
					break;
				case 21: // name
					name = reader.getValue();
					break;
				case 22: // end-cell-address
					endCellAddress = reader.getValue();
					break;
				case 23: // end-x
					endX = reader.getValue();
					break;
				case 24: // end-y
					endY = reader.getValue();
					break; 
				case 25: // table-background
					// Collapsed to 1 or 0, so UNSET_BYTE remains only for shapes that never had
					// the attribute or were given it through the setter.
					tableBackground = NumberParser.toBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 26: // text-anchor-type
					textAnchorType = AnchorTypeConverter.parse(reader.getValue());
					break;
				case 27: // anchor-page-number
					anchorPageNumber = TypeConverter.castToLong(NumberParser.toInt64(reader.getValue()), 11);
					break;
				case 28: // text-style-name
					textStyleName = reader.getValue();
					break;
				case 29: // caption-id
					captionId = reader.getValue();
					break;

				default:
					break;
			}
		}

		// Moves the reader from the last attribute back to the element so readElement's
		// isEmptyElement check and child reads start from the element.
		reader.moveToElement();
	}

	///<summary>
	/// Initializes a new instance of the <see cref="CustomShape"/> class.
	///</summary>
	///<param name="reader">The reader.</param>
	public CustomShape(XmlReader reader)
	{
		super(reader);
	};
	public CustomShape() { }



	/**
	 * Puts the numeric fields back to their absent markers and creates fresh, empty glue point and
	 * child lists; the lists exist only after this runs, and readElement, addChild and the
	 * callbacks all append to them.
	 */
	@Override
	protected void reset()
	{
		concave = 0;
		// z-index uses UNSET_PAGE_NUMBER as its marker, the same constant writeElement compares
		// against.
		zIndex = UNSET_PAGE_NUMBER;
		tableBackground = UNSET_BYTE;
		textAnchorType = DEFAULT_INT;
		anchorPageNumber = UNSET_LONG;

		gluePoints = new List<GluePoint>();
		children = new List<StyleAttribute>();
	}

	/**
	 * Creates five delegate objects that expose the private create and add methods to outside
	 * builders; their getters return null until this has run.
	 */
	@Override
	protected void initCallbacks()
	{
		eventListenersFactory = new EventListeners.EventListenersFactory()
		{
			@Override
			public EventListeners invoke()
			{
				return CustomShape.this.createEventListeners();
			}
		};

		eventListenersSetter = new EventListeners.EventListenersSetter()
		{
			@Override
			public void invoke(EventListeners value)
			{
				CustomShape.this.setEventListeners(value);
			}
		};

		glueFactory = new GluePoint.GluePointFactory()
		{
			@Override
			public GluePoint create()
			{
				return CustomShape.this.createGluePoint();
			}
		};

		glueSetter = new GluePoint.GluePointHandler()
		{
			@Override
			public void execute(GluePoint glue)
			{
				CustomShape.this.addGluePoint(glue);
			}
		};

		childFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return CustomShape.this.createChild(name);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Writes the start tag, all attributes, then child elements in the order title, desc,
	 * event-listeners, glue points, then p and list children; every attribute must come before the
	 * first child element, because starting a child closes the start tag.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		// draw:concave and draw:corners are written unconditionally; the attributes after them
		// only when set.
		writer.writeAttributeString("draw:concave", ConcaveConverter.format(concave));
		if (sharpness != null)
			writer.writeAttributeString("draw:sharpness", sharpness);

		writer.writeAttributeString("draw:corners", NumberParser.formatLong(corners));
		if (x != null)
			writer.writeAttributeString("svg:x", x);

		if (y != null)
			writer.writeAttributeString("svg:y", y);

		if (width != null)
			writer.writeAttributeString("svg:width", width);

		if (height != null)
			writer.writeAttributeString("svg:height", height);

		// Both sides pass through the same castToLong call, so a zIndex left at the marker
		// compares equal and is omitted; any other value, for example 2, is written through
		// formatLong.
		if (TypeConverter.castToLong(zIndex, 10) != TypeConverter.castToLong(UNSET_PAGE_NUMBER, 10))
			writer.writeAttributeString("draw:z-index", NumberParser.formatLong(zIndex));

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
			writer.writeAttributeString("draw:transform", transform);

		if (name != null)
			writer.writeAttributeString("draw:name", name);

		if (endCellAddress != null)
			writer.writeAttributeString("table:end-cell-address", endCellAddress);

		if (endX != null)
			writer.writeAttributeString("table:end-x", endX);

		if (endY != null)
			writer.writeAttributeString("table:end-y", endY);

		// Example: 1 writes "true", 0 writes "false" and UNSET_BYTE writes nothing; any other byte
		// also writes "false".
		if (tableBackground != UNSET_BYTE)
			writer.writeAttributeString("table:table-background", tableBackground == (byte)1 ? "true" : "false");

		// A textAnchorType equal to DEFAULT_INT is left out, so that code is never written
		// explicitly.
		if (textAnchorType != DEFAULT_INT)
			writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(textAnchorType));

		if (TypeConverter.castToLong(anchorPageNumber, 10) != TypeConverter.castToLong(UNSET_LONG, 10))
			writer.writeAttributeString("text:anchor-page-number", NumberParser.formatLong(anchorPageNumber));

		if (textStyleName != null)
			writer.writeAttributeString("draw:text-style-name", textStyleName);

		if (captionId != null)
			writer.writeAttributeString("draw:caption-id", captionId);

		if (title != null)
			writeTextElement("svg", writer, "title", title, false);

		if (desc != null)
			writeTextElement("svg", writer, "desc", desc, false);

		if (eventListeners != null)
			eventListeners.writeElement("office", writer, "event-listeners");

		// Glue points go out with the draw prefix, the children below with the text prefix.
		for (GluePoint point : gluePoints)
			point.writeElement("draw", writer, "glue-point");

		for (StyleAttribute child : children)
		{
			// Children are told apart by their StyleAttribute name; a name other than p or list
			// matches no case and writes nothing.
			switch (ATTRIBUTE_NAMES.getIndex(child.getName()))
			{
				case 4: // p
					ParagraphElement paragraph = (ParagraphElement)child.readValue();
					paragraph.writeElement("text", writer, child.getName());
					break;
				case 5: // List
					ListElement list = (ListElement)child.readValue();
					list.writeElement("text", writer, child.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	///<summary>
	/// Gets the factory for the EventListeners element.
	///</summary>
	public EventListeners.EventListenersFactory getEventListenersFactory()
	{
		return eventListenersFactory;
	}

	///<summary>
	/// Gets the setter for the EventListeners element.
	///</summary>
	public EventListeners.EventListenersSetter getEventListenersSetter()
	{
		return eventListenersSetter;
	}

	/**
	 * Backs the factory callback: makes and stores a new empty EventListeners and returns it for
	 * the caller to fill; throws SystemException if one is already present, whether read or
	 * created.
	 */
	private EventListeners createEventListeners()
	{
		if (eventListeners != null)
			throw new SystemException("Only one <event_listeners> element can be added.");

		eventListeners = new EventListeners();
		return eventListeners;
	}

	/**
	 * Backs the setter callback; replaces any existing block, and null leaves the shape without
	 * event-listeners on output.
	 */
	private void setEventListeners(EventListeners eventListeners_)
	{
		eventListeners = eventListeners_;
	}


	///<summary>
	/// Gets the factory for the GluePoint element.
	///</summary>
	public GluePoint.GluePointFactory getGlueFactory()
	{
		return glueFactory;
	}

	///<summary>
	/// Gets the setter for the GluePoint element.
	///</summary>
	public GluePoint.GluePointHandler getGlueSetter()
	{
		return glueSetter;
	}

	/**
	 * Appends an empty glue point first and hands it back, so the caller fills an object that is
	 * already in the list.
	 */
	private GluePoint createGluePoint()
	{
		GluePoint result = new GluePoint();
		gluePoints.addItem(result);
		return result;
	}

	private void addGluePoint(GluePoint value)
	{
		gluePoints.addItem(value);
	}


	///<summary>
	/// Gets the factory for the children StyleAttribute.
	///</summary>
	public StyleAttribute.StyleAttributeSource getChildFactory()
	{
		return childFactory;
	}

	/**
	 * Only p and list are accepted; any other name throws SystemException with the name appended,
	 * before anything is added. Example: "p" appends a StyleAttribute holding a new
	 * ParagraphElement and returns it.
	 */
	private StyleAttribute createChild(String name)
	{
		StyleAttribute result;
		switch (ATTRIBUTE_NAMES.getIndex(name))
		{
			case 4: // p
				result = StyleAttribute.ofElement("p", new ParagraphElement());
				break;

			case 5: // list
				result = StyleAttribute.ofElement("list", new ListElement());
				break;

			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}

		children.addItem(result);
		return result;
	}

	/**
	 * Add child to the CustomShape.
	 * @param attr Element to add.
	 */
	public void addChild(StyleAttribute attr)
	{
		// No name check here, unlike createChild; a child named neither p nor list stays in the
		// list but writeElement skips it.
		children.addItem(attr);
	}

	/**
	 * draw:concave.
	 */
	public int getConcave()
	{
		return concave;
	}
	/**
	 * Any int is stored; writeElement passes it to ConcaveConverter.format.
	 */
	public void setConcave(int value)
	{
		concave = value;
	}

	/**
	 * draw:sharpness.
	 */
	public String getSharpness()
	{
		return sharpness;
	}
	public void setSharpness(String value)
	{
		sharpness = value;
	}

	/**
	 * draw:corners.
	 */
	public long getCorners()
	{
		return corners;
	}
	public void setCorners(long value)
	{
		corners = value;
	}

	/**
	 * svg:x.
	 */
	public String getX()
	{
		return x;
	}
	public void setX(String value)
	{
		x = value;
	}

	/**
	 * svg:y.
	 */
	public String getY()
	{
		return y;
	}
	public void setY(String value)
	{
		y = value;
	}

	/**
	 * svg:width.
	 */
	public String getWidth()
	{
		return width;
	}
	public void setWidth(String value)
	{
		width = value;
	}

	/**
	 * svg:height.
	 */
	public String getHeight()
	{
		return height;
	}
	public void setHeight(String value)
	{
		height = value;
	}

	/**
	 * draw:z-index.
	 */
	public long getZIndex()
	{
		return zIndex;
	}
	/**
	 * Passing UNSET_PAGE_NUMBER removes draw:z-index from output.
	 */
	public void setZIndex(long value)
	{
		zIndex = value;
	}

	/**
	 * draw:id.
	 */
	public String getId()
	{
		return id;
	}
	public void setId(String value)
	{
		id = value;
	}

	/**
	 * draw:layer.
	 */
	public String getLayer()
	{
		return layer;
	}
	public void setLayer(String value)
	{
		layer = value;
	}

	/**
	 * draw:style-name.
	 */
	public String getStyleName()
	{
		return styleName;
	}
	public void setStyleName(String value)
	{
		styleName = value;
	}

	/**
	 * draw:class-names.
	 */
	public String getClassNames()
	{
		return classNames;
	}
	public void setClassNames(String value)
	{
		classNames = value;
	}

	/**
	 * presentation:style-name.
	 */
	public String getPresentationStyleName()
	{
		return presentationStyleName;
	}
	public void setPresentationStyleName(String value)
	{
		presentationStyleName = value;
	}

	/**
	 * presentation:class-names.
	 */
	public String getPresentationClassNames()
	{
		return presentationClassNames;
	}
	public void setPresentationClassNames(String value)
	{
		presentationClassNames = value;
	}

	/**
	 * draw:transform.
	 */
	public String getTransform()
	{
		return transform;
	}
	public void setTransform(String value)
	{
		transform = value;
	}

	/**
	 * draw:name.
	 */
	public String getName()
	{
		return name;
	}
	public void setName(String value)
	{
		name = value;
	}

	/**
	 * table:end-cell-address.
	 */
	public String getEndCellAddress()
	{
		return endCellAddress;
	}
	public void setEndCellAddress(String value)
	{
		endCellAddress = value;
	}

	/**
	 * table:end-x.
	 */
	public String getEndX()
	{
		return endX;
	}
	public void setEndX(String value)
	{
		endX = value;
	}

	/**
	 * table:end-y.
	 */
	public String getEndY()
	{
		return endY;
	}
	public void setEndY(String value)
	{
		endY = value;
	}

	/**
	 * table:table-background.
	 */
	public byte getTableBackground()
	{
		return tableBackground;
	}
	/**
	 * Use 1 for true, 0 for false and UNSET_BYTE to leave the attribute out.
	 */
	public void setTableBackground(byte value)
	{
		tableBackground = value;
	}

	/**
	 * text:anchor-type.
	 */
	public int getTextAnchorType()
	{
		return textAnchorType;
	}
	/**
	 * DEFAULT_INT leaves text:anchor-type out of the output.
	 */
	public void setTextAnchorType(int value)
	{
		textAnchorType = value;
	}

	/**
	 * text:anchor-page-number.
	 */
	public long getAnchorPageNumber()
	{
		return anchorPageNumber;
	}
	/**
	 * UNSET_LONG leaves text:anchor-page-number out of the output.
	 */
	public void setAnchorPageNumber(long value)
	{
		anchorPageNumber = value;
	}

	/**
	 * draw:text-style-name.
	 */
	public String getTextStyleName()
	{
		return textStyleName;
	}
	public void setTextStyleName(String value)
	{
		textStyleName = value;
	}

	/**
	 * draw:caption-id.
	 */
	public String getCaptionId()
	{
		return captionId;
	}
	public void setCaptionId(String value)
	{
		captionId = value;
	}

	/**
	 * svg:title.
	 */
	public String getTitle()
	{
		return title;
	}
	/**
	 * null removes the svg title element from output.
	 */
	public void setTitle(String value)
	{
		title = value;
	}

	/**
	 * svg:desc.
	 */
	public String getDesc()
	{
		return desc;
	}
	public void setDesc(String value)
	{
		desc = value;
	}

	/**
	 *<p>Gets</p>
	 *<p>office:event-listeners</p>
	 *<p>.</p>
	 * @return EventListeners object.
	 */
	public EventListeners getEventListeners()
	{
		// null when the shape has no event-listeners block.
		return eventListeners;
	}

	/**
	 * draw:glue-point elements.
	 * @return Array of GluePoint objects.
	 */
	public GluePoint[] getGluePoints()
	{
		// Returns the glue points as an array in list order.
		return gluePoints.toArray(new GluePoint[0]);
	}

	/**
	 * Gets child elements.
	 * @return Child elements.
	 */
	public StyleAttribute[] getChildren()
	{
		// Returns the p and list wrappers as an array in list order.
		return children.toArray(new StyleAttribute[0]);
	}

	/**
	 * Positions matter: indexes 0 to 5 are child element names and 6 to 29 attribute names, and
	 * the numeric case labels in readElement, readAttributes, writeElement and createChild refer
	 * to these positions, so inserting or reordering an entry shifts them all.
	 */
	private final static StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
		"title",
		"desc",
		"event-listeners",
		"glue-point",
		"p",
		"list",
		"draw:concave",
		"draw:sharpness",
		"draw:corners",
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
		"draw:caption-id");
}
