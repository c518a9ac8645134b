/*
 * Maps one element's fill attributes and an optional fill child to fields and back. readElement
 * first calls readAttributes, which routes each attribute by its index in one shared name table
 * either to a string field or, for coded values, through a converter into an int; it then walks
 * the children, building a ShapeTypeExtension for a fill child and skipping all others.
 * writeElement emits the set fields in a fixed order and then the fill as o:fill. Zero marks an
 * int attribute as unset and null marks a string one. initCallbacks builds the factory and setter
 * callbacks that let outside code create or replace the fill.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.BoolValue2;

/**
 * Reads and writes an element with VML fill attributes and an optional o:fill sub-element.
 */
public class ShapeElement5 extends ElementBase2
{
	/**
	 * String fields keep the raw attribute text; null means the attribute was not read or set and
	 * writeElement skips it, but an empty string is written.
	 */
	private String shapeId;
	/**
	 * Int fields hold converter codes where 0 means unset, so an attribute whose text parses to 0
	 * is not written back.
	 */
	private int shapeType;
	private int onValue;
	private String color;
	private String opacity;
	private String color2;
	private String src;
	private String href;
	private String altHref;
	private String size;
	private String origin;
	private String position;
	private int aspectRatio;
	private String colors;
	private String angle;
	private int alignShape;
	private String focus;
	private String focusSize;
	private String focusPosition;
	private int method;
	private int detectMouseClick;
	private String title;
	private String opacity2;
	private int recolor;
	private int rotate;
	private String rId;
	private String relId;
	/**
	 * One fill at most is held; a second fill child met while reading replaces the first, whereas
	 * addFill refuses to add a second.
	 */
	private ShapeTypeExtension fill;
	/**
	 * Built by initCallbacks and null until it runs.
	 */
	private ShapeTypeExtension.ShapeTypeValueFunction fillFactory;
	private ShapeTypeExtension.ShapeTypeApplyAction fillSetter;

	/**
	 * Every default is 0, the same value writeElement treats as absent and reset restores.
	 */
	public final static int defaultShapeType = 0;
	public final static int defaultOnValue = 0;
	public final static int defaultAspectRatio = 0;
	public final static int defaultAlignShape = 0;
	public final static int defaultMethod = 0;
	public final static int defaultDetectMouseClick = 0;
	public final static int defaultRecolor = 0;
	public final static int defaultRotate = 0;

	/**
	 * Index 0, fill, is matched only as a child element name in readElement, while indexes 1 to 27
	 * are matched only as attribute names in readAttributes, so a fill attribute is ignored and an
	 * id child element is skipped.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("fill", "id", "type", "on", "color", "opacity", "color2", "src", "o:href", "o:althref", "size", "origin", "position", "aspect", "colors", "angle", "alignshape", "focus", "focussize", "focusposition", "method", "o:detectmouseclick", "o:title", "o:opacity2", "recolor", "rotate", "r:id", "o:relid");

	@Override
	protected void readElement(XmlReader reader)
	{
		boolean skipRead = false;
		// Name of this element, used to find its own end tag.
		final String prefix = reader.getName();

		readAttributes(reader);

		// No end tag follows an empty element, so there are no children to read.
		if (reader.isEmptyElement())
			return;

		// read sub-elements until the matching end element
		while ((skipRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), prefix))) // end element
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				case XmlNodeType.Element: // element
				{
					switch (attributeNames.indexOf(reader.getName()))
					{
						case 0:
						{
							// The extension is built from the reader positioned on this child;
							// skipRead stays false, so the loop calls read() next.
							fill = new ShapeTypeExtension(reader);
							break;
						}
						default:
						{
							reader.skip();
							// skip() leaves the reader on the following node, so the flag stops
							// the next loop test from calling read() and losing that node.
							skipRead = true;
							break;
						}
					}
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// namespace declarations are skipped
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// The name from getAttributeName must equal a table entry exactly, such as o:href or
			// r:id; unmatched names fall to default and are dropped, so they are lost when the
			// element is written again.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 1:
				{
					shapeId = reader.getValue();
					break;
				}
				case 2:
				{
					// Coded attributes are kept only as the converter's int, so the text written
					// later is whatever the matching format call produces from that code.
					shapeType = com.aspose.slides.internal.odf.FillTypeConverter.parseFillType(reader.getValue());
					break;
				}
				case 3:
				{
					// on, alignshape, recolor and rotate go through TrueFalseConverter, while
					// o:detectmouseclick goes through BoolValue2, and writeElement pairs each with
					// the same converter's format.
					onValue = TrueFalseConverter.parse(reader.getValue());
					break;
				}
				case 4:
				{
					color = reader.getValue();
					break;
				}
				case 5:
				{
					opacity = reader.getValue();
					break;
				}
				case 6:
				{
					color2 = reader.getValue();
					break;
				}
				case 7:
				{
					src = reader.getValue();
					break;
				}
				case 8:
				{
					href = reader.getValue();
					break;
				}
				case 9:
				{
					altHref = reader.getValue();
					break;
				}
				case 10:
				{
					size = reader.getValue();
					break;
				}
				case 11:
				{
					origin = reader.getValue();
					break;
				}
				case 12:
				{
					position = reader.getValue();
					break;
				}
				case 13:
				{
					aspectRatio = com.aspose.slides.internal.odf.AspectValue.parse(reader.getValue());
					break;
				}
				case 14:
				{
					colors = reader.getValue();
					break;
				}
				case 15:
				{
					angle = reader.getValue();
					break;
				}
				case 16:
				{
					alignShape = TrueFalseConverter.parse(reader.getValue());
					break;
				}
				case 17:
				{
					focus = reader.getValue();
					break;
				}
				case 18:
				{
					focusSize = reader.getValue();
					break;
				}
				case 19:
				{
					focusPosition = reader.getValue();
					break;
				}
				case 20:
				{
					method = com.aspose.slides.internal.odf.MethodValue.parse(reader.getValue());
					break;
				}
				case 21:
				{
					detectMouseClick = BoolValue2.parse(reader.getValue());
					break;
				}
				case 22:
				{
					title = reader.getValue();
					break;
				}
				case 23:
				{
					opacity2 = reader.getValue();
					break;
				}
				case 24:
				{
					recolor = TrueFalseConverter.parse(reader.getValue());
					break;
				}
				case 25:
				{
					rotate = TrueFalseConverter.parse(reader.getValue());
					break;
				}
				case 26:
				{
					rId = reader.getValue();
					break;
				}
				case 27:
				{
					relId = reader.getValue();
					break;
				}
				default:
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node so isEmptyElement and
		// read() in readElement act on the element.
		reader.moveToElement();
	}

	public ShapeElement5(XmlReader reader)
	{
		super(reader);
	}

	public ShapeElement5()
	{
	}

	@Override
	protected void reset()
	{
		// Only the int attributes are zeroed here; string fields and fill keep their values.
		shapeType = 0;
		onValue = 0;
		aspectRatio = 0;
		alignShape = 0;
		method = 0;
		detectMouseClick = 0;
		recolor = 0;
		rotate = 0;
	}

	@Override
	protected void initCallbacks()
	{
		// The factory goes through addFill, so calling it when a fill already exists throws.
		this.fillFactory = new ShapeTypeExtension.ShapeTypeValueFunction() {
			@Override
			public ShapeTypeExtension compute() {
				return ShapeElement5.this.addFill();
			}
		};
		// The setter goes through setFill, which replaces the fill with no check and clears it
		// when given null.
		this.fillSetter = new ShapeTypeExtension.ShapeTypeApplyAction() {
			@Override
			public void apply(ShapeTypeExtension obj) {
				ShapeElement5.this.setFill(obj);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String tagName)
	{
		// Attributes come out in this fixed order whatever order they were read in.
		writer.writeStartElement(prefix, tagName, null);
		// write attributes
		if (shapeId != null)
			writer.writeAttributeString(
				"id", shapeId);
		// Int attributes are written only when non-zero: a shapeType of 0 produces no type
		// attribute at all.
		if (shapeType != 0)
			writer.writeAttributeString(
				"type", com.aspose.slides.internal.odf.FillTypeConverter.formatFillType(shapeType));
		if (onValue != 0)
			writer.writeAttributeString(
				"on", TrueFalseConverter.format(onValue));
		if (color != null)
			writer.writeAttributeString(
				"color", color);
		if (opacity != null)
			writer.writeAttributeString(
				"opacity", opacity);
		if (color2 != null)
			writer.writeAttributeString(
				"color2", color2);
		if (src != null)
			writer.writeAttributeString(
				"src", src);
		if (href != null)
			writer.writeAttributeString(
				"o:href", href);
		if (altHref != null)
			writer.writeAttributeString(
				"o:althref", altHref);
		if (size != null)
			writer.writeAttributeString(
				"size", size);
		if (origin != null)
			writer.writeAttributeString(
				"origin", origin);
		if (position != null)
			writer.writeAttributeString(
				"position", position);
		if (aspectRatio != 0)
			writer.writeAttributeString(
				"aspect", com.aspose.slides.internal.odf.AspectValue.format(aspectRatio));
		if (colors != null)
			writer.writeAttributeString(
				"colors", colors);
		if (angle != null)
			writer.writeAttributeString(
				"angle", angle);
		if (alignShape != 0)
			writer.writeAttributeString(
				"alignshape", TrueFalseConverter.format(alignShape));
		if (focus != null)
			writer.writeAttributeString(
				"focus", focus);
		if (focusSize != null)
			writer.writeAttributeString(
				"focussize", focusSize);
		if (focusPosition != null)
			writer.writeAttributeString(
				"focusposition", focusPosition);
		if (method != 0)
			writer.writeAttributeString(
				"method", com.aspose.slides.internal.odf.MethodValue.format(method));
		if (detectMouseClick != 0)
			writer.writeAttributeString(
				"o:detectmouseclick", BoolValue2.format(detectMouseClick));
		if (title != null)
			writer.writeAttributeString(
				"o:title", title);
		if (opacity2 != null)
			writer.writeAttributeString(
				"o:opacity2", opacity2);
		if (recolor != 0)
			writer.writeAttributeString(
				"recolor", TrueFalseConverter.format(recolor));
		if (rotate != 0)
			writer.writeAttributeString(
				"rotate", TrueFalseConverter.format(rotate));
		if (rId != null)
			writer.writeAttributeString(
				"r:id", rId);
		if (relId != null)
			writer.writeAttributeString(
				"o:relid", relId);
		// sub-elements
		if (fill != null) // one element of type fill
			fill.writeElement("o", writer, "fill");
		// The end tag closes the element only after every attribute and the fill child, since an
		// XmlWriter accepts attributes only before any content.
		writer.writeEndElement();
	}

	//*******************************************************
	// Methods to interact with value elements
	//*******************************************************

	/**
	 * Returns the callback that adds a new fill element.
	 */
	public ShapeTypeExtension.ShapeTypeValueFunction getFillFactory()
	{
		// Returns null if initCallbacks has not run yet.
		return fillFactory;
	}

	/**
	 * Returns the callback that assigns the fill element.
	 */
	public ShapeTypeExtension.ShapeTypeApplyAction getFillSetter()
	{
		return fillSetter;
	}

	private ShapeTypeExtension addFill()
	{
		// Keeps the single-fill rule for callers that add through the factory; reading and setFill
		// do not pass through this check.
		if (fill != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <fill> element can be added.");
		fill = new ShapeTypeExtension();
		return fill;
	}

	private void setFill(ShapeTypeExtension value)
	{
		// No single-fill check here, so any existing fill is replaced or, with null, removed.
		fill = value;
	}

	//*******************************************************
	// Properties
	//*******************************************************

	/**
	 * The id attribute.
	 */
	public String getShapeId()
	{
		return shapeId;
	}

	public void setShapeId(String value)
	{
		shapeId = value;
	}

	/**
	 * The type attribute.
	 */
	public int getShapeType()
	{
		// Returns the FillTypeConverter code, 0 when no type was read or set.
		return shapeType;
	}

	public void setShapeType(int value)
	{
		shapeType = value;
	}

	/**
	 * The on attribute.
	 */
	public int getOnValue()
	{
		return onValue;
	}

	public void setOnValue(int value)
	{
		onValue = value;
	}

	public String getColor()
	{
		return color;
	}

	public void setColor(String value)
	{
		color = value;
	}

	public String getOpacity()
	{
		return opacity;
	}

	public void setOpacity(String value)
	{
		opacity = value;
	}

	public String getColor2()
	{
		return color2;
	}

	public void setColor2(String value)
	{
		color2 = value;
	}

	public String getSrc()
	{
		return src;
	}

	public void setSrc(String value)
	{
		src = value;
	}

	/**
	 * The o:href attribute.
	 */
	public String getHref()
	{
		return href;
	}

	public void setHref(String value)
	{
		href = value;
	}

	/**
	 * The o:althref attribute.
	 */
	public String getAltHref()
	{
		return altHref;
	}

	public void setAltHref(String value)
	{
		altHref = value;
	}

	public String getSize()
	{
		return size;
	}

	public void setSize(String value)
	{
		size = value;
	}

	public String getOrigin()
	{
		return origin;
	}

	public void setOrigin(String value)
	{
		origin = value;
	}

	public String getPosition()
	{
		return position;
	}

	public void setPosition(String value)
	{
		position = value;
	}

	/**
	 * The aspect attribute.
	 */
	public int getAspectRatio()
	{
		return aspectRatio;
	}

	public void setAspectRatio(int value)
	{
		aspectRatio = value;
	}

	public String getColors()
	{
		return colors;
	}

	public void setColors(String value)
	{
		colors = value;
	}

	public String getAngle()
	{
		return angle;
	}

	public void setAngle(String value)
	{
		angle = value;
	}

	public int getAlignShape()
	{
		return alignShape;
	}

	public void setAlignShape(int value)
	{
		alignShape = value;
	}

	public String getFocus()
	{
		return focus;
	}

	public void setFocus(String value)
	{
		focus = value;
	}

	public String getFocusSize()
	{
		return focusSize;
	}

	public void setFocusSize(String value)
	{
		focusSize = value;
	}

	public String getFocusPosition()
	{
		return focusPosition;
	}

	public void setFocusPosition(String value)
	{
		focusPosition = value;
	}

	public int getMethod()
	{
		return method;
	}

	public void setMethod(int value)
	{
		method = value;
	}

	/**
	 * The o:detectmouseclick attribute.
	 */
	public int getDetectMouseClick()
	{
		return detectMouseClick;
	}

	public void setDetectMouseClick(int value)
	{
		detectMouseClick = value;
	}

	/**
	 * The o:title attribute.
	 */
	public String getTitle()
	{
		return title;
	}

	public void setTitle(String value)
	{
		title = value;
	}

	/**
	 * The o:opacity2 attribute.
	 */
	public String getOpacity2()
	{
		return opacity2;
	}

	public void setOpacity2(String value)
	{
		opacity2 = value;
	}

	public int getRecolor()
	{
		return recolor;
	}

	public void setRecolor(int value)
	{
		recolor = value;
	}

	public int getRotate()
	{
		return rotate;
	}

	public void setRotate(int value)
	{
		rotate = value;
	}

	/**
	 * The r:id attribute.
	 */
	public String getRId()
	{
		return rId;
	}

	public void setRId(String value)
	{
		rId = value;
	}

	/**
	 * The o:relid attribute.
	 */
	public String getRelId()
	{
		return relId;
	}

	public void setRelId(String value)
	{
		relId = value;
	}

	/**
	 * The o:fill sub-element.
	 */
	public ShapeTypeExtension getFill()
	{
		// Null when no fill child was read, added or set.
		return fill;
	}

	public static abstract class ShapeProcessor extends MulticastDelegate
	{
		public abstract void process(ShapeElement5 shape);

		/**
		 * Wraps process in an AsyncCall and hands it to AsyncInvoker.beginInvoke; the returned
		 * AsyncResult is passed to await, which calls endInvoke.
		 */
		public final AsyncResult schedule(final ShapeElement5 shape, StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ShapeProcessor.this.process(shape);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class ShapeVisitor extends MulticastDelegate
	{
		public abstract void process(ShapeElement5 shape);

		public final AsyncResult schedule(final ShapeElement5 shape, StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ShapeVisitor.this.process(shape);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class ShapeFactory extends MulticastDelegate
	{
		public abstract ShapeElement5 create();

		public final AsyncResult schedule(StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					// The created shape is pushed onto the delegate, and await reads it back with
					// peekResult after endInvoke, so await must follow schedule to see a result.
					ShapeFactory.this.pushResult(ShapeFactory.this.create());
				}
			});
		}

		public final ShapeElement5 await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (ShapeElement5)this.peekResult();
		}
	}
}
