/*
 * Reads and writes a line-properties element. The w, cap, cmpd and algn attributes become scalar
 * fields. Child elements fill three one-of-several slots (fill, dash and join, each a
 * StyleAttribute pairing the child's name with its object), plus the head and tail arrows and an
 * extension list. One StringSwitchMap indexes both child and attribute names, so the same index
 * decides reading, building and writing. Writing emits set attributes first, then each non-null
 * child in a fixed order under the "a" prefix, and the factories built in initCallbacks let a
 * caller build children one at a time, refusing a slot already filled.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.LineCapConverter;
import com.aspose.slides.internal.odf.CompoundLineConverter;
import com.aspose.slides.internal.odf.PenAlignmentConverter;

public class LineProperties extends ElementBase2
{
	/**
	 * Indices 0 to 11 are child element names and 12 to 15 are attribute names. The switches in
	 * readElement, skipAttributes, writeElement and the create methods rely on this order, so
	 * inserting a name shifts every case after it.
	 */
	private static final StringSwitchMap elementNames;

	/**
	 * Width in points, NaN when unset; the attribute carries it multiplied by 12700.
	 */
	private double width;
	/**
	 * Each of these three bytes holds a converter result narrowed to byte, with -1 meaning the
	 * attribute is absent.
	 */
	private byte cap;
	private byte compound;
	private byte alignment;

	/**
	 * Each slot records the chosen alternative by name, so writeElement can pick the matching
	 * cast.
	 */
	private StyleAttribute fillProperties;
	private StyleAttribute dashProperties;
	private StyleAttribute joinProperties;
	private ArrowElement headEnd;
	private ArrowElement tailEnd;
	private ExtensionList extensionList;

	/**
	 * Created in initCallbacks and handed out through the getters; each routes to a private create
	 * or set method on this instance.
	 */
	private StyleAttribute.StyleAttributeSource fillFactory;
	private StyleAttribute.StyleAttributeSource dashFactory;
	private StyleAttribute.StyleAttributeSource joinFactory;
	private ArrowElement.ArrowFactory headEndFactory;
	private ArrowElement.ArrowConsumer headEndSetter;
	private ArrowElement.ArrowFactory tailEndFactory;
	private ArrowElement.ArrowConsumer tailEndSetter;
	private ExtensionBase.ExtensionFactory extensionFactory;
	private ExtensionBase.ExtensionSetter extensionSetter;

	public static final double NAN = Double.NaN;
	/**
	 * All three equal the -1 that reset and writeElement use as the unset marker.
	 */
	public static final byte UNSET_BYTE = -1;
	public static final byte UNSET_BYTE_2 = -1;
	public static final byte UNSET_BYTE_3 = -1;

	@Override
	protected void readElement(XmlReader parser)
	{
		String name = parser.getLocalName();
		// Attributes are read first; skipAttributes then moves back to the element, so the empty
		// check and the loop start from it.
		skipAttributes(parser);

		if (parser.isEmptyElement())
		{
			return;
		}

		boolean skipProcessed = false;
		// After skip the reader is already on the next node, so the flag makes the loop test that
		// node without another read; if skip reached the end of input, the condition falls back to
		// read.
		while ((skipProcessed && !parser.isEof()) || parser.read())
		{
			skipProcessed = false;

			// Stop at the closing tag of this element
			if (parser.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(parser.getLocalName(), name))
			{
				break;
			}

			if (parser.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}

			switch (elementNames.indexOf(parser.getLocalName()))
			{
				// A repeated or competing child overwrites its slot, so with noFill followed by
				// solidFill the solid fill is kept, and unlike createFill no exception is raised.
				case 0: // noFill
					fillProperties = StyleAttribute.ofElement("noFill", new EmptyEffect(parser));
					break;
				case 1: // solidFill
					fillProperties = StyleAttribute.ofElement("solidFill", new ColorChoice4(parser));
					break;
				case 2: // gradFill
					fillProperties = StyleAttribute.ofElement("gradFill", new GradientFill(parser));
					break;
				case 3: // pattFill
					fillProperties = StyleAttribute.ofElement("pattFill", new PatternFill(parser));
					break;
				case 4: // prstDash
					dashProperties = StyleAttribute.ofElement("prstDash", new ByteValueElement(parser));
					break;
				case 5: // custDash
					dashProperties = StyleAttribute.ofElement("custDash", new ElementList(parser));
					break;
				case 6: // round
					joinProperties = StyleAttribute.ofElement("round", new LineJoinRound(parser));
					break;
				case 7: // bevel
					joinProperties = StyleAttribute.ofElement("bevel", new LineJoinBevel(parser));
					break;
				case 8: // miter
					joinProperties = StyleAttribute.ofElement("miter", new LineJoinMiter(parser));
					break;
				// The arrow and extension children are single fields, and a second headEnd
				// replaces the first.
				case 9: // headEnd
					headEnd = new ArrowElement(parser);
					break;
				case 10: // tailEnd
					tailEnd = new ArrowElement(parser);
					break;
				case 11: // extLst
					extensionList = new ExtensionList(parser);
					break;
				// Unknown children are skipped whole, and so are attribute names used as element
				// names, such as a child named w at index 12.
				default:
					parser.skip();
					skipProcessed = true;
					break;
			}
		}
	}

	private void skipAttributes(XmlReader parser)
	{
		while (parser.moveToNextAttribute())
		{
			// Namespace declarations are passed over.
			if ("xmlns".equals(parser.getPrefix()))
			{
				continue;
			}

			// Names outside 12 to 15, including child names used as attributes, match no case and
			// are ignored.
			switch (elementNames.indexOf(getAttributeName(parser)))
			{
				// For example w="25400" gives 2.0 and w="6350" gives 0.5.
				case 12: // w, stored in points
					width = XmlValueConverter.toInt64(parser.getValue()) / 12700.0;
					break;
				case 13: // cap
					cap = Integer.valueOf(LineCapConverter.parse(parser.getValue())).byteValue();
					break;
				case 14: // cmpd
					compound = Integer.valueOf(CompoundLineConverter.parse(parser.getValue())).byteValue();
					break;
				case 15: // algn
					alignment = Integer.valueOf(PenAlignmentConverter.parse(parser.getValue())).byteValue();
					break;
			}
		}

		// Returns to the element so that readElement's isEmptyElement check sees the element, not
		// its last attribute.
		parser.moveToElement();
	}

	public LineProperties(XmlReader parser)
	{
		super(parser);
	}

	public LineProperties()
	{
	}

	@Override
	protected void reset()
	{
		// These values mark every attribute as absent, so after reset writeElement emits no
		// attributes.
		width = NAN;
		cap = -1;
		compound = -1;
		alignment = -1;
	}

	@Override
	protected void initCallbacks()
	{
		// Anonymous classes let each factory or setter call back into this particular instance and
		// its slots.
		fillFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createFill(name);
			}
		};
		dashFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createDash(name);
			}
		};
		joinFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createJoin(name);
			}
		};
		headEndFactory = new ArrowElement.ArrowFactory()
		{
			@Override
			public ArrowElement produce()
			{
				return createHeadEnd();
			}
		};
		headEndSetter = new ArrowElement.ArrowConsumer()
		{
			@Override
			public void accept(ArrowElement arrowElement)
			{
				setHeadEnd(arrowElement);
			}
		};
		tailEndFactory = new ArrowElement.ArrowFactory()
		{
			@Override
			public ArrowElement produce()
			{
				return createTailEnd();
			}
		};
		tailEndSetter = new ArrowElement.ArrowConsumer()
		{
			@Override
			public void accept(ArrowElement arrowElement)
			{
				setTailEnd(arrowElement);
			}
		};
		extensionFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};
		extensionSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase ext)
			{
				setExtensionList(ext);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		// Attributes are written before any child, since the writer cannot add attributes once a
		// child element has started.
		writer.writeStartElement(ns, name, null);
		if (!DoubleHelper.isNaN(width))
		{
			// Scaled back and rounded to a whole number, so a width of 1.5 becomes w="19050".
			writer.writeAttributeString("w", XmlValueConverter.formatInt64(TypeConverter.toLong(MathHelper.round(width * 12700), 14)));
		}
		if (cap != -1)
		{
			writer.writeAttributeString("cap", LineCapConverter.format(cap));
		}
		if (compound != -1)
		{
			writer.writeAttributeString("cmpd", CompoundLineConverter.format(compound));
		}
		if (alignment != -1)
		{
			writer.writeAttributeString("algn", PenAlignmentConverter.format(alignment));
		}
		// The slot's name picks the cast. A name outside 0 to 3 matches no case, so nothing is
		// written for the fill, and a value whose type does not match its name fails the cast.
		if (fillProperties != null)
		{
			switch (elementNames.indexOf(fillProperties.getName()))
			{
				case 0: // noFill
					((EmptyEffect) fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 1: // solidFill
					((ColorChoice4) fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 2: // gradFill
					((GradientFill) fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 3: // pattFill
					((PatternFill) fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
					break;
			}
		}
		// Dash comes after fill and before join, so the child order stays fixed whatever order the
		// slots were set in.
		if (dashProperties != null)
		{
			switch (elementNames.indexOf(dashProperties.getName()))
			{
				case 4: // prstDash
					((ByteValueElement) dashProperties.readValue()).writeElement("a", writer, dashProperties.getName());
					break;
				case 5: // custDash
					((ElementList) dashProperties.readValue()).writeElement("a", writer, dashProperties.getName());
					break;
			}
		}
		if (joinProperties != null)
		{
			switch (elementNames.indexOf(joinProperties.getName()))
			{
				case 6: // round
					((LineJoinRound) joinProperties.readValue()).writeElement("a", writer, joinProperties.getName());
					break;
				case 7: // bevel
					((LineJoinBevel) joinProperties.readValue()).writeElement("a", writer, joinProperties.getName());
					break;
				case 8: // miter
					((LineJoinMiter) joinProperties.readValue()).writeElement("a", writer, joinProperties.getName());
					break;
			}
		}
		// Arrow ends and the extension list are written with fixed names, not stored ones.
		if (headEnd != null)
		{
			headEnd.writeElement("a", writer, "headEnd");
		}
		if (tailEnd != null)
		{
			tailEnd.writeElement("a", writer, "tailEnd");
		}
		if (extensionList != null)
		{
			extensionList.writeElement("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public ArrowElement.ArrowFactory getHeadEndFactory()
	{
		return headEndFactory;
	}

	public ArrowElement.ArrowConsumer getHeadEndSetter()
	{
		return headEndSetter;
	}

	/**
	 * Builds an empty arrow in the slot and returns it for the caller to fill; a second call
	 * throws unless the slot was set back to null through the setter.
	 */
	private ArrowElement createHeadEnd()
	{
		if (headEnd != null)
		{
			throw new SystemException("Only one <headEnd> element can be added.");
		}
		headEnd = new ArrowElement();
		return headEnd;
	}

	/**
	 * Replaces the slot without the once-only check and accepts null.
	 */
	private void setHeadEnd(ArrowElement newHeadEnd)
	{
		headEnd = newHeadEnd;
	}

	public ArrowElement.ArrowFactory getTailEndFactory()
	{
		return tailEndFactory;
	}

	public ArrowElement.ArrowConsumer getTailEndSetter()
	{
		return tailEndSetter;
	}

	private ArrowElement createTailEnd()
	{
		if (tailEnd != null)
		{
			throw new SystemException("Only one <tailEnd> element can be added.");
		}
		tailEnd = new ArrowElement();
		return tailEnd;
	}

	private void setTailEnd(ArrowElement newTailEnd)
	{
		tailEnd = newTailEnd;
	}

	public ExtensionBase.ExtensionFactory getExtensionFactory()
	{
		return extensionFactory;
	}

	public ExtensionBase.ExtensionSetter getExtensionSetter()
	{
		return extensionSetter;
	}

	/**
	 * Follows the same once-only rule as createHeadEnd, applied to the extension list.
	 */
	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extensionList = new ExtensionList();
		return extensionList;
	}

	/**
	 * The value must be an ExtensionList or null, otherwise the cast throws ClassCastException.
	 */
	private void setExtensionList(ExtensionBase newExtensionList)
	{
		extensionList = (ExtensionList) newExtensionList;
	}

	public StyleAttribute.StyleAttributeSource getDashFactory()
	{
		return dashFactory;
	}

	/**
	 * For example createDash("custDash") stores and returns a slot holding a new ElementList.
	 * createDash("round") finds index 6, hits the default branch and throws, even though round is
	 * a known name.
	 */
	private StyleAttribute createDash(String name)
	{
		if (dashProperties != null)
		{
			throw new SystemException("LineDashProperties already is initialized.");
		}
		switch (elementNames.indexOf(name))
		{
			case 4: // prstDash
				dashProperties = StyleAttribute.ofElement("prstDash", new ByteValueElement());
				break;
			case 5: // custDash
				dashProperties = StyleAttribute.ofElement("custDash", new ElementList());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		return dashProperties;
	}

	public StyleAttribute.StyleAttributeSource getFillFactory()
	{
		return fillFactory;
	}

	/**
	 * Accepts indices 0 to 3 only. The check on an existing fill runs before the name is examined,
	 * so a wrong name on a filled slot reports the existing fill.
	 */
	private StyleAttribute createFill(String name)
	{
		if (fillProperties != null)
		{
			throw new SystemException("LineFillProperties already is initialized.");
		}
		switch (elementNames.indexOf(name))
		{
			case 0: // noFill
				fillProperties = StyleAttribute.ofElement("noFill", new EmptyEffect());
				break;
			case 1: // solidFill
				fillProperties = StyleAttribute.ofElement("solidFill", new ColorChoice4());
				break;
			case 2: // gradFill
				fillProperties = StyleAttribute.ofElement("gradFill", new GradientFill());
				break;
			case 3: // pattFill
				fillProperties = StyleAttribute.ofElement("pattFill", new PatternFill());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		return fillProperties;
	}

	public StyleAttribute.StyleAttributeSource getJoinFactory()
	{
		return joinFactory;
	}

	/**
	 * Accepts only round, bevel and miter, and the check on an existing join runs first, as in
	 * createFill.
	 */
	private StyleAttribute createJoin(String name)
	{
		if (joinProperties != null)
		{
			throw new SystemException("LineJoinProperties already is initialized.");
		}
		switch (elementNames.indexOf(name))
		{
			case 6: // round
				joinProperties = StyleAttribute.ofElement("round", new LineJoinRound());
				break;
			case 7: // bevel
				joinProperties = StyleAttribute.ofElement("bevel", new LineJoinBevel());
				break;
			case 8: // miter
				joinProperties = StyleAttribute.ofElement("miter", new LineJoinMiter());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		return joinProperties;
	}

	public double getWidth()
	{
		return width;
	}

	/**
	 * A plain setter with no range check, where NaN clears the attribute.
	 */
	public void setWidth(double value)
	{
		width = value;
	}

	public byte getCap()
	{
		return cap;
	}

	public void setCap(byte value)
	{
		cap = value;
	}

	public byte getCompound()
	{
		return compound;
	}

	public void setCompound(byte value)
	{
		compound = value;
	}

	public byte getAlignment()
	{
		return alignment;
	}

	public void setAlignment(byte value)
	{
		alignment = value;
	}

	public StyleAttribute getFill()
	{
		return fillProperties;
	}

	/**
	 * Bypasses the once-only checks of the create methods; the name inside the StyleAttribute
	 * decides how, or whether, writeElement writes it.
	 */
	public void setFill(StyleAttribute fill)
	{
		fillProperties = fill;
	}

	public StyleAttribute getDash()
	{
		return dashProperties;
	}

	public void setDash(StyleAttribute dash)
	{
		dashProperties = dash;
	}

	public StyleAttribute getJoin()
	{
		return joinProperties;
	}

	public void setJoin(StyleAttribute join)
	{
		joinProperties = join;
	}

	public ArrowElement getHeadEnd()
	{
		return headEnd;
	}

	public ArrowElement getTailEnd()
	{
		return tailEnd;
	}

	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}

	public static abstract class LinePropertiesCallback extends MulticastDelegate
	{
		public abstract void handle(LineProperties element);

		/**
		 * The element is captured in an AsyncCall started by beginInvoke, and execute completes
		 * the call by passing the same AsyncResult to endInvoke.
		 */
		public final AsyncResult schedule(LineProperties element, StreamContext ctx, Object op)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, op)
			{
				@Override
				public void invoke()
				{
					LinePropertiesCallback.this.handle(element);
				}
			});
		}

		public final void execute(AsyncResult async)
		{
			AsyncInvoker.endInvoke(this, async);
		}
	}

	public static abstract class LinePropertiesAction extends MulticastDelegate
	{
		public abstract void handle(LineProperties element);

		public final AsyncResult schedule(LineProperties element, StreamContext ctx, Object op)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, op)
			{
				@Override
				public void invoke()
				{
					LinePropertiesAction.this.handle(element);
				}
			});
		}

		public final void execute(AsyncResult async)
		{
			AsyncInvoker.endInvoke(this, async);
		}
	}

	public static abstract class LinePropertiesProvider extends MulticastDelegate
	{
		public abstract LineProperties create();

		public final AsyncResult schedule(StreamContext ctx, Object op)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, op)
			{
				@Override
				public void invoke()
				{
					LinePropertiesProvider.this.pushResult(LinePropertiesProvider.this.create());
				}
			});
		}

		/**
		 * endInvoke runs first, then the result pushed by the scheduled create call is returned.
		 */
		public final LineProperties invoke(AsyncResult async)
		{
			AsyncInvoker.endInvoke(this, async);
			return (LineProperties) peekResult();
		}
	}

	static
	{
		// Child and attribute names can share one map because no name appears in both roles.
		elementNames = new StringSwitchMap("noFill", "solidFill", "gradFill", "pattFill", "prstDash", "custDash", "round", "bevel", "miter", "headEnd", "tailEnd", "extLst", "w", "cap", "cmpd", "algn");
	}
}
