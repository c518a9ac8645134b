/*
 * Holds the settings of a DrawingML-style body-properties element and converts them to and from
 * XML. Reading starts with readAttributes, which turns each known attribute into a typed field,
 * and then readElement, which builds at most one object per child slot. Fields that were never set
 * keep sentinel values (NaN, -1, 0 or false), and writeElement emits an attribute only when its
 * field differs from that sentinel. initCallbacks wraps the private create and set methods in
 * factory and setter objects so other code can fill the child slots. The create methods throw if
 * their slot is already filled.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.WrapTypeConverter;
import com.aspose.slides.internal.odf.VertOverflowConverter;
import com.aspose.slides.internal.odf.HorzOverflowConverter;
import com.aspose.slides.internal.odf.VerticalTypeConverter;
import com.aspose.slides.internal.odf.TextAnchoringType;

/**
 * Attribute fields use the sentinel constants at the end of the class, and child elements are
 * stored as plain objects or as named StyleAttribute choices.
 */
public class BodyProperties extends ElementBase2
{
	/**
	 * Reads the attributes first, then walks the child nodes until it reaches the end tag whose
	 * local name matches the opening element, or until the input ends.
	 */
	@Override
	protected void readElement(XmlReader __xmlTokenReader)
	{
		String __elementName = __xmlTokenReader.getLocalName();
		// readAttributes returns the reader to the element node, so the isEmptyElement test below
		// checks the element itself and not its last attribute.
		readAttributes(__xmlTokenReader);
		// A self-closing element has no children or end tag, so reading on would consume the nodes
		// that come after it.
		if (__xmlTokenReader.isEmptyElement())
		{
			return;
		}

		// Set when the current child element was not handled.
		boolean unknownElement = false;
		// Node type 15 is an end element, 1 is an element.
		while ((unknownElement && !__xmlTokenReader.skip() || __xmlTokenReader.read()) && (__xmlTokenReader.getNodeType() != XmlNodeType.EndElement
		|| !StringHelper.equals(__xmlTokenReader.getLocalName(), __elementName)))
		{
			// Cleared on each pass so that the skip in the loop condition applies only to the node
			// handled on the previous pass.
			unknownElement = false;
			// Only start tags are acted on; text, whitespace and the end tags of children fall
			// through and the loop simply reads on.
			switch (__xmlTokenReader.getNodeType())
			{
				case XmlNodeType.Element:

					// Case numbers are positions in elementIndex. Unlike the create methods, a
					// repeated child here overwrites the earlier one without an error.
					switch (elementIndex.indexOf(__xmlTokenReader.getLocalName()))
					{
						case 0: presetTextWarp = new PresetGeometry2(__xmlTokenReader); break;
						// The three autofit variants share the single textAutofit slot, so
						// whichever appears last in the input wins.
						case 1:
							textAutofit = StyleAttribute.ofElement("noAutofit", new PlainElementReader(__xmlTokenReader));
							break;
						case 2:
							textAutofit = StyleAttribute.ofElement("normAutofit", new NormAutofit(__xmlTokenReader));
							break;
						case 3:
							textAutofit = StyleAttribute.ofElement("spAutoFit", new ParagraphBase(__xmlTokenReader));
							break;
						case 4: scene3D = new Scene3D(__xmlTokenReader); break;
						// sp3d and flatTx both fill text3D, so only one of them is kept.
						case 5:
							text3D = StyleAttribute.ofElement("sp3d", new Sp3D(__xmlTokenReader));
							break;
						case 6:
							text3D = StyleAttribute.ofElement("flatTx", new Depth(__xmlTokenReader));
							break;
						case 7: extensionList = new ExtensionList(__xmlTokenReader); break;
						// Unhandled children are skipped as a whole on the next loop test, so
						// their inner nodes are never seen by this switch.
						default: unknownElement = true; break;
					} break;
			}
		}
	}

	/**
	 * Sets every attribute field back to its unset sentinel. writeElement compares against these
	 * same constants to decide which attributes to omit.
	 */
	@Override
	protected void reset()
	{
		rotation = UNSET_FLOAT;
		firstLastParaSpacing = UNSET_BYTE;
		vertOverflow = UNSET_BYTE_2;
		horzOverflow = UNSET_BYTE_3;
		vertical = UNSET_BYTE_4;
		wrap = ZERO_INT;
		leftInset = UNSET_DOUBLE;
		topInset = UNSET_DOUBLE_2;
		rightInset = UNSET_DOUBLE_3;
		bottomInset = UNSET_DOUBLE_4;
		numColumns = ZERO_INT_2;
		columnSpacing = UNSET_DOUBLE_5;
		rtlColumns = UNSET_BYTE_5;
		fromWordArt = UNSET_BYTE_6;
		anchor = UNSET_BYTE_7;
		anchorCenter = UNSET_BYTE_8;
		forceAntiAlias = UNSET_BYTE_9;
		upright = FALSE_FLAG;
		compatLineSpacing = UNSET_BYTE_10;
	}

	/**
	 * Each factory or setter object forwards to a private method, so callers outside the class can
	 * create or replace a child without direct access to the fields.
	 */
	@Override
	protected void initCallbacks()
	{
		presetTextWarpFactory = new PresetGeometry2.AdjustListSupplier()
		{
			@Override
			public PresetGeometry2 produce() { return createPresetTextWarp(); }
		};
		presetTextWarpSetter = new PresetGeometry2.AdjustListAction()
		{
			@Override
			public void apply(PresetGeometry2 value) { setPresetTextWarp(value); }
		};
		autofitFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name) { return createTextAutofit(name); }
		};
		scene3DFactory = new Scene3D.Scene3DFactory()
		{
			@Override
			public Scene3D create() { return createScene3D(); }
		};
		scene3DSetter = new Scene3D.Scene3DSetter()
		{
			@Override
			public void set(Scene3D value) { setScene3D(value); }
		};
		text3DFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name) { return createText3D(name); }
		};
		extensionListFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create() { return createExtensionList(); }
		};
		extensionListSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase value) { setExtensionList(value); }
		};
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * The order here is shared by readElement, createTextAutofit, createText3D and writeElement,
	 * whose case numbers depend on it. Inserting or reordering a name changes which branch each
	 * element takes.
	 */
	private static final StringSwitchMap elementIndex = new StringSwitchMap("prstTxWarp", "noAutofit", "normAutofit",

	"spAutoFit", "scene3d", "sp3d", "flatTx", "extLst");

	/**
	 * Each position matches a case number in readAttributes, so adding a name means adding the
	 * matching case.
	 */
	private static final StringSwitchMap attributeIndex = new StringSwitchMap("rot", "spcFirstLastPara", "vertOverflow",

	"horzOverflow", "vert", "wrap", "lIns", "tIns", "rIns", "bIns", "numCol", "spcCol", "rtlCol",

	"fromWordArt", "anchor", "anchorCtr", "forceAA", "upright", "compatLnSpc");

	// Attributes

	private float rotation;

	/**
	 * The stored value is the attribute's integer divided by 60000; NaN means the attribute was
	 * absent.
	 */
	public float getRotation()
	{
		return rotation;
	}

	public void setRotation(float value)
	{
		rotation = value;
	}

	/**
	 * Tri-state byte: -1 is unset, 1 is true and 0 is false. The other byte flags read from
	 * boolean attributes follow the same scheme.
	 */
	private byte firstLastParaSpacing;

	public byte getFirstLastParaSpacing()
	{
		return firstLastParaSpacing;
	}

	public void setFirstLastParaSpacing(byte value)
	{
		firstLastParaSpacing = value;
	}

	private byte vertOverflow;

	public byte getVertOverflow()
	{
		return vertOverflow;
	}

	public void setVertOverflow(byte value)
	{
		vertOverflow = value;
	}

	private byte horzOverflow;

	public byte getHorzOverflow()
	{
		return horzOverflow;
	}

	public void setHorzOverflow(byte value)
	{
		horzOverflow = value;
	}

	private byte vertical;

	public byte getVertical()
	{
		return vertical;
	}

	public void setVertical(byte value)
	{
		vertical = value;
	}

	/**
	 * Zero is the unset value, so a wrap that converts to 0 is not written back out.
	 */
	private int wrap;

	public int getWrap()
	{
		return wrap;
	}

	public void setWrap(int value)
	{
		wrap = value;
	}

	/**
	 * The insets and column spacing hold the attribute value divided by 12700, with NaN meaning
	 * unset.
	 */
	private double leftInset;

	public double getLeftInset()
	{
		return leftInset;
	}

	public void setLeftInset(double value)
	{
		leftInset = value;
	}

	private double topInset;

	public double getTopInset()
	{
		return topInset;
	}

	public void setTopInset(double value)
	{
		topInset = value;
	}

	private double rightInset;

	public double getRightInset()
	{
		return rightInset;
	}

	public void setRightInset(double value)
	{
		rightInset = value;
	}

	private double bottomInset;

	public double getBottomInset()
	{
		return bottomInset;
	}

	public void setBottomInset(double value)
	{
		bottomInset = value;
	}

	/**
	 * Zero counts as unset here, so numCol is omitted on output whenever it is 0.
	 */
	private int numColumns;

	public int getNumColumns()
	{
		return numColumns;
	}

	public void setNumColumns(int value)
	{
		numColumns = value;
	}

	private double columnSpacing;

	public double getColumnSpacing()
	{
		return columnSpacing;
	}

	public void setColumnSpacing(double value)
	{
		columnSpacing = value;
	}

	private byte rtlColumns;

	public byte getRtlColumns()
	{
		return rtlColumns;
	}

	public void setRtlColumns(byte value)
	{
		rtlColumns = value;
	}

	private byte fromWordArt;

	public byte getFromWordArt()
	{
		return fromWordArt;
	}

	public void setFromWordArt(byte value)
	{
		fromWordArt = value;
	}

	private byte anchor;

	public byte getAnchor()
	{
		return anchor;
	}

	public void setAnchor(byte value)
	{
		anchor = value;
	}

	private byte anchorCenter;

	public byte getAnchorCenter()
	{
		return anchorCenter;
	}

	public void setAnchorCenter(byte value)
	{
		anchorCenter = value;
	}

	private byte forceAntiAlias;

	public byte getForceAntiAlias()
	{
		return forceAntiAlias;
	}

	public void setForceAntiAlias(byte value)
	{
		forceAntiAlias = value;
	}

	/**
	 * A plain boolean has no unset state, so false and an absent attribute cannot be told apart,
	 * and only true is written.
	 */
	private boolean upright;

	public boolean getUpright()
	{
		return upright;
	}

	public void setUpright(boolean value)
	{
		upright = value;
	}

	private byte compatLineSpacing;

	public byte getCompatLineSpacing()
	{
		return compatLineSpacing;
	}

	public void setCompatLineSpacing(byte value)
	{
		compatLineSpacing = value;
	}

	/**
	 * Moves through the attributes one by one. Names missing from attributeIndex match no case and
	 * are ignored, so unknown attributes are dropped.
	 */
	private void readAttributes(XmlReader __xmlTokenReader)
	{
		while (__xmlTokenReader.moveToNextAttribute())
		{
			// Namespace declarations are skipped before the name lookup, so they can never be
			// mistaken for data attributes.
			if ("xmlns".equals(__xmlTokenReader.getPrefix()))
			{
				continue;
			}
			switch (attributeIndex.indexOf(getAttributeName(__xmlTokenReader)))
			{
				case 0:
				{
					// Parsed as a 32-bit integer before dividing; for example "5400000" gives
					// 90.0F, and writeElement multiplies by 60000 again.
					rotation =
					(NumberParser.toInt32(__xmlTokenReader.getValue())) / 60000.0F;
					break;
				}
				case 1:
				{
					// NumberParser.toBoolean decides truth, and the result is stored as 1 or 0 so
					// it stays distinct from the -1 sentinel.
					firstLastParaSpacing = NumberParser.toBoolean(__xmlTokenReader.getValue()) ?
					(byte) 1 : (byte)0;
					break;
				}
				case 2:
				{
					vertOverflow = VertOverflowConverter.parse(__xmlTokenReader.getValue());
					break;
				}
				case 3:
				{
					horzOverflow = HorzOverflowConverter.parse(__xmlTokenReader.getValue());
					break;
				}
				case 4:
				{
					vertical = VerticalTypeConverter.parse(__xmlTokenReader.getValue());
					break;
				}
				case 5:
				{
					wrap = WrapTypeConverter.parse(__xmlTokenReader.getValue());
					break;
				}
				case 6:
				{
					// Parsed as a 64-bit integer and divided in double precision; for example
					// "91440" gives 7.2, and writing multiplies 7.2 by 12700 to get 91440 again.
					leftInset = NumberParser.toInt64(__xmlTokenReader.getValue()) /
					12700.0;
					break;
				}
				case 7:
				{
					topInset = NumberParser.toInt64(__xmlTokenReader.getValue()) /
					12700.0;
					break;
				}
				case 8:
				{
					rightInset = NumberParser.toInt64(__xmlTokenReader.getValue()) /
					12700.0;
					break;
				}
				case 9:
				{
					bottomInset =
					NumberParser.toInt64(__xmlTokenReader.getValue()) / 12700.0;
					break;
				}
				case 10:
				{
					// Stored exactly as parsed, with no scaling.
					numColumns = NumberParser.toInt32(__xmlTokenReader.getValue());
					break;
				}
				case 11:
				{
					columnSpacing =
					NumberParser.toInt64(__xmlTokenReader.getValue()) / 12700.0;
					break;
				}
				case 12:
				{
					rtlColumns = NumberParser.toBoolean(__xmlTokenReader.getValue()) ?
					(byte) 1 : (byte)0;
					break;
				}
				case 13:
				{
					fromWordArt = NumberParser.toBoolean(__xmlTokenReader.getValue()) ?
					(byte) 1 : (byte)0;
					break;
				}
				case 14:
				{
					anchor = TextAnchoringType.parse(__xmlTokenReader.getValue());
					break;
				}
				case 15:
				{
					anchorCenter = NumberParser.toBoolean(__xmlTokenReader.getValue()) ? (byte) 1 : (byte
					)0;
					break;
				}
				case 16:
				{
					forceAntiAlias = NumberParser.toBoolean(__xmlTokenReader.getValue()) ?
					(byte) 1 : (byte)0;
					break;
				}
				case 17:
				{
					// Stored directly as a boolean, with no tri-state byte.
					upright = NumberParser.toBoolean(__xmlTokenReader.getValue());
					break;
				}
				case 18:
				{
					compatLineSpacing = NumberParser.toBoolean(__xmlTokenReader.getValue()) ? (byte) 1 :
					(byte)0;
					break;
				}
			}
		}
		// Without this step the reader would stay on the last attribute, and the caller's
		// isEmptyElement and read calls would start from there.
		__xmlTokenReader.moveToElement();
	}

	/// <summary>
	/// Creates element and reads it from xml stream.
	/// </summary>
	/// <param name="xmlReader"> <see cref="T:com.aspose.slides.ms.System.Xml.XmlReader" />. </param>
	public BodyProperties(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	/// <summary>
	/// Creates new element (white instance).
	/// </summary>
	public BodyProperties()
	{
		super();
	}

	/**
	 * Delegate wrapper whose schedule hands invoke(__o) to AsyncInvoker as an AsyncCall and
	 * returns the ticket; await passes that ticket to endInvoke.
	 */
	public static abstract class BodyPropertiesCallback extends MulticastDelegate
	{
		public abstract void invoke(BodyProperties __o);

		public final AsyncResult schedule(final BodyProperties __o, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new
				AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					BodyPropertiesCallback.this.invoke(__o);
				}
			});
		}

		public final void await(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	/**
	 * Like the callback wrapper, but the scheduled call stores invoke's return value with
	 * pushResult so await can return it.
	 */
	public static abstract class BodyPropertiesFunction extends MulticastDelegate
	{
		public abstract BodyProperties invoke();

		public final AsyncResult schedule(StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new
				AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					// The result is stored on the delegate itself, which is where await later
					// reads it with peekResult.
					BodyPropertiesFunction.this.pushResult(BodyPropertiesFunction.this.invoke());
				}
			});
		}

		public final BodyProperties await(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
			// Called after endInvoke so that the value pushed by the scheduled call is read only
			// once the call has ended.
			return (BodyProperties)peekResult();
		}
	}

	/**
	 * Same shape as BodyPropertiesCallback: it takes one BodyProperties and returns nothing.
	 */
	public static abstract class BodyPropertiesCommand extends MulticastDelegate
	{
		public abstract void invoke(BodyProperties __o);

		public final AsyncResult schedule(final BodyProperties __o, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new
				AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					BodyPropertiesCommand.this.invoke(__o);
				}
			});
		}

		public final void await(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	/**
	 * The factory and setter fields below are filled only by initCallbacks, so they stay null
	 * until it has run.
	 */
	private PresetGeometry2.AdjustListSupplier presetTextWarpFactory;

	public PresetGeometry2.AdjustListSupplier getPresetTextWarpFactory()
	{
		return presetTextWarpFactory;
	}

	/**
	 * Creates an empty child, stores it and returns it so the caller can fill it in. A second call
	 * throws unless the slot has been cleared first, for example through the setter with null.
	 */
	private PresetGeometry2 createPresetTextWarp()
	{
		if (presetTextWarp != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <prstTxWarp> element can be added.");
		}
		presetTextWarp = new PresetGeometry2();
		return presetTextWarp;
	}

	// Child elements.

	private PresetGeometry2 presetTextWarp;

	private PresetGeometry2.AdjustListAction presetTextWarpSetter;

	public PresetGeometry2.AdjustListAction getPresetTextWarpSetter()
	{
		return presetTextWarpSetter;
	}

	/**
	 * Reached through presetTextWarpSetter. Passing null empties the slot, which lets
	 * createPresetTextWarp succeed again.
	 */
	private void setPresetTextWarp(PresetGeometry2 value)
	{
		presetTextWarp = value;
	}

	public PresetGeometry2 getPresetTextWarp()
	{
		return presetTextWarp;
	}

	private StyleAttribute.StyleAttributeSource autofitFactory;

	public StyleAttribute.StyleAttributeSource getAutofitFactory()
	{
		return autofitFactory;
	}

	/**
	 * Picks the autofit variant by element name and stores it under that name. For example,
	 * "normAutofit" maps to index 2 and creates a NormAutofit, while "scene3d" maps to index 4 and
	 * throws.
	 */
	private StyleAttribute createTextAutofit(String name)
	{
		if (textAutofit != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("TextAutofit already is initialized.");
		}

		switch (elementIndex.indexOf(name))
		{
			case 1:
				textAutofit = StyleAttribute.ofElement("noAutofit", new PlainElementReader());
				break;
			case 2:
				textAutofit = StyleAttribute.ofElement("normAutofit", new NormAutofit());
				break;
			case 3:
				textAutofit = StyleAttribute.ofElement("spAutoFit", new ParagraphBase());
				break;
			default:
				// Any name outside indices 1 to 3 is rejected, so textAutofit only ever holds one
				// of the three variants through this path.
				throw new com.aspose.slides.ms.convert.SystemException(StringHelper.concat("Wrong element: ", name));
		}
		return textAutofit;
	}

	private StyleAttribute textAutofit;

	public StyleAttribute getTextAutofit()
	{
		return textAutofit;
	}

	public void setTextAutofit(StyleAttribute value)
	{
		textAutofit = value;
	}

	private Scene3D.Scene3DFactory scene3DFactory;

	public Scene3D.Scene3DFactory getScene3DFactory()
	{
		return scene3DFactory;
	}

	/**
	 * Works like createPresetTextWarp: one Scene3D per instance until the slot is cleared through
	 * scene3DSetter.
	 */
	private Scene3D createScene3D()
	{
		if (scene3D != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <scene3d> element can be added.");
		}
		scene3D = new Scene3D();
		return scene3D;
	}

	// Child elements.

	private Scene3D scene3D;

	private Scene3D.Scene3DSetter scene3DSetter;

	public Scene3D.Scene3DSetter getScene3DSetter()
	{
		return scene3DSetter;
	}

	private void setScene3D(Scene3D value)
	{
		scene3D = value;
	}

	public Scene3D getScene3D()
	{
		return scene3D;
	}

	private StyleAttribute.StyleAttributeSource text3DFactory;

	public StyleAttribute.StyleAttributeSource getText3DFactory()
	{
		return text3DFactory;
	}

	/**
	 * Only sp3d, index 5, and flatTx, index 6, are accepted; other names throw after the
	 * already-initialized check.
	 */
	private StyleAttribute createText3D(String name)
	{
		if (text3D != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Text3D already is initialized.");
		}

		switch (elementIndex.indexOf(name))
		{
			case 5: text3D = StyleAttribute.ofElement("sp3d", new Sp3D()); break;
			case 6: text3D = StyleAttribute.ofElement("flatTx", new Depth()); break;
			default:
				throw new com.aspose.slides.ms.convert.SystemException(StringHelper.concat("Wrong element: ", name));
		}
		return text3D;
	}

	private StyleAttribute text3D;

	public StyleAttribute getText3D()
	{
		return text3D;
	}

	public void setText3D(StyleAttribute value)
	{
		text3D = value;
	}

	private ExtensionBase.ExtensionFactory extensionListFactory;

	public ExtensionBase.ExtensionFactory getExtensionListFactory()
	{
		return extensionListFactory;
	}

	/**
	 * Stores a new ExtensionList but returns it as ExtensionBase, which matches the factory
	 * interface.
	 */
	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
		}
		extensionList = new ExtensionList();
		return extensionList;
	}

	private ExtensionBase.ExtensionSetter extensionListSetter;

	public ExtensionBase.ExtensionSetter getExtensionListSetter()
	{
		return extensionListSetter;
	}

	private void setExtensionList(ExtensionBase value)
	{
		// Any ExtensionBase that is not an ExtensionList causes a ClassCastException, while null
		// passes the cast and clears the slot.
		extensionList = (ExtensionList)value;
	}

	private ExtensionList extensionList;

	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}

	/// <summary>
	/// Writes element descendants recursively into xml.
	/// </summary>
	/// <param name="prefix">Namespace prefix.</param>
	/// <param name="xmlWriter"><see cref="T:com.aspose.slides.ms.System.Xml.XmlWriter" />.</param>
	/// <param name="tagName">Element's tag name.</param>
	@Override
	public void writeElement(String prefix, XmlWriter xmlWriter, String tagName)
	{
		// Writes attributes first, then children in elementIndex order. Every child is written
		// with the prefix "a", whatever prefix the outer element uses.
		xmlWriter.writeStartElement(prefix, tagName, null);
		// NaN never equals anything, so unset float and double fields have to be detected with
		// isNaN rather than compared with the sentinel.
		if (!com.aspose.slides.ms.System.Single.isNaN(rotation))
		{
			// Reverses the read scaling; for example 90.0F times 60000 is 5400000, which is passed
			// through MathHelper.round with 14 and then cast to int.
			xmlWriter.writeAttributeString("rot", NumberParser.formatInt(TypeConverter.castToInt32(MathHelper.round(rotation *
				60000.0F), 14)));
		}
		if (firstLastParaSpacing != UNSET_BYTE)
		{
			xmlWriter.writeAttributeString("spcFirstLastPara", firstLastParaSpacing == 1 ? "1" : "0");
		}
		if (vertOverflow != UNSET_BYTE_2)
		{
			xmlWriter.writeAttributeString("vertOverflow", VertOverflowConverter.format(vertOverflow));
		}
		if (horzOverflow != UNSET_BYTE_3)
		{
			xmlWriter.writeAttributeString("horzOverflow", HorzOverflowConverter.format(horzOverflow));
		}
		if (vertical != UNSET_BYTE_4)
		{
			xmlWriter.writeAttributeString("vert", VerticalTypeConverter.format(vertical));
		}
		// Zero is the wrap sentinel, so that value is never emitted.
		if (wrap != ZERO_INT)
		{
			xmlWriter.writeAttributeString("wrap", WrapTypeConverter.format(wrap));
		}
		if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(leftInset))
		{
			xmlWriter.writeAttributeString("lIns", NumberParser.formatLong(TypeConverter.castToInt64(MathHelper.round(leftInset *
				12700.0), 14)));
		}
		if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(topInset))
		{
			xmlWriter.writeAttributeString("tIns", NumberParser.formatLong(TypeConverter.castToInt64(MathHelper.round(topInset *
				12700.0), 14)));
		}
		if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(rightInset))
		{
			xmlWriter.writeAttributeString("rIns", NumberParser.formatLong(TypeConverter.castToInt64(MathHelper.round(
				rightInset * 12700.0), 14)));
		}
		if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(bottomInset))
		{
			xmlWriter.writeAttributeString("bIns", NumberParser.formatLong(TypeConverter.castToInt64(MathHelper.round(
				bottomInset * 12700.0), 14)));
		}
		if (numColumns != ZERO_INT_2)
		{
			xmlWriter.writeAttributeString("numCol", NumberParser.formatInt(numColumns));
		}
		if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(columnSpacing))
		{
			xmlWriter.writeAttributeString("spcCol", NumberParser.formatLong(TypeConverter.castToInt64(MathHelper.round(
				columnSpacing * 12700.0), 14)));
		}
		if (rtlColumns != UNSET_BYTE_5)
		{
			xmlWriter.writeAttributeString("rtlCol", rtlColumns == 1 ? "1" : "0");
		}
		if (fromWordArt != UNSET_BYTE_6)
		{
			xmlWriter.writeAttributeString("fromWordArt", fromWordArt == 1 ? "1" : "0");
		}
		if (anchor != UNSET_BYTE_7)
		{
			xmlWriter.writeAttributeString("anchor", TextAnchoringType.format(anchor));
		}
		if (anchorCenter != UNSET_BYTE_8)
		{
			xmlWriter.writeAttributeString("anchorCtr", anchorCenter == 1 ? "1" : "0");
		}
		if (forceAntiAlias != UNSET_BYTE_9)
		{
			xmlWriter.writeAttributeString("forceAA", forceAntiAlias == 1 ? "1" : "0");
		}
		// Only true reaches this point, so the attribute is written as "1".
		if (upright)
		{
			xmlWriter.writeAttributeString("upright", upright ? "1" : "0");
		}
		if (compatLineSpacing != UNSET_BYTE_10)
		{
			xmlWriter.writeAttributeString("compatLnSpc", compatLineSpacing == 1 ? "1" : "0");
		}
		if (presetTextWarp != null)
		{
			presetTextWarp.writeElement("a",xmlWriter,"prstTxWarp");
		}
		if (textAutofit != null)
		{
			// The stored name chooses which cast is applied to the held value, so a value whose
			// type does not match its name causes a ClassCastException. A name outside 1 to 3
			// writes nothing.
			switch (elementIndex.indexOf(textAutofit.getName()))
			{
				case 1:
					((PlainElementReader)textAutofit.readValue()).writeElement("a", xmlWriter,
					textAutofit.getName());
					break;
				case 2:
					((NormAutofit)textAutofit.readValue()).writeElement("a", xmlWriter, textAutofit
					.getName());
					break;
				case 3:
					((ParagraphBase)textAutofit.readValue()).writeElement("a", xmlWriter, textAutofit.getName());
					break;
			}
		}
		if (scene3D != null)
		{
			scene3D.writeElement("a",xmlWriter,"scene3d");
		}
		if (text3D != null)
		{
			// Like the autofit branch: index 5 is cast to Sp3D and index 6 to Depth, and any other
			// name is silently left out.
			switch (elementIndex.indexOf(text3D.getName()))
			{
				case 5:((Sp3D)text3D.readValue()).writeElement("a", xmlWriter, text3D.getName());
					break;
				case 6:((Depth)text3D.readValue()).writeElement("a", xmlWriter, text3D.getName());
					break;
			}
		}
		if (extensionList != null)
		{
			extensionList.writeElement("a", xmlWriter, "extLst");
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * The float and double sentinels are NaN and are tested with isNaN. The byte sentinels are -1,
	 * and the two int sentinels and FALSE_FLAG fall within the values a real attribute can
	 * produce.
	 */
	public static final float UNSET_FLOAT = Float.NaN;

	/**
	 * -1 cannot come from the 1-or-0 boolean mapping, so it stays distinct from any parsed flag.
	 */
	public static final byte UNSET_BYTE = (byte)-1;

	public static final byte UNSET_BYTE_2 = (byte)-1;

	public static final byte UNSET_BYTE_3 = (byte)-1;

	public static final byte UNSET_BYTE_4 = (byte)-1;

	/**
	 * Used as the unset value for wrap, so a parsed wrap of 0 looks the same as an absent one.
	 */
	public static final int ZERO_INT = 0;

	public static final double UNSET_DOUBLE = Double.NaN;

	public static final double UNSET_DOUBLE_2 = Double.NaN;

	public static final double UNSET_DOUBLE_3 = Double.NaN;

	public static final double UNSET_DOUBLE_4 = Double.NaN;

	public static final int ZERO_INT_2 = 0;

	public static final double UNSET_DOUBLE_5 = Double.NaN;

	public static final byte UNSET_BYTE_5 = (byte)-1;

	public static final byte UNSET_BYTE_6 = (byte)-1;

	public static final byte UNSET_BYTE_7 = (byte)-1;

	public static final byte UNSET_BYTE_8 = (byte)-1;

	public static final byte UNSET_BYTE_9 = (byte)-1;

	/**
	 * Used only by reset; upright is written solely when it is true.
	 */
	public static final boolean FALSE_FLAG = false;

	public static final byte UNSET_BYTE_10 = (byte)-1;
}
