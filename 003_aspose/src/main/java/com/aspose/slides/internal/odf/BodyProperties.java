package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.common.PrecisionHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Describes a text body.
 */
public class BodyProperties extends ElementReader
{
	private static final NameIndex NAMES = new NameIndex(
		"rot", "spcFirstLastPara", "vertOverflow", "horzOverflow", "vert", "wrap", "lIns",
			"tIns", "rIns", "bIns", "numCol", "spcCol", "rtlCol", "fromWordArt", "anchor",
			"anchorCtr", "forceAA", "upright", "compatLnSpc", "prstTxWarp", "noAutofit",
			"normAutofit", "spAutoFit", "scene3d", "sp3d", "flatTx", "extLst");

	private float rotation;
	private byte spcFirstLastPara;
	private byte vertOverflow;
	private byte horzOverflow;
	private byte vert;
	private int wrap;

	private double leftInset;
	private double topInset;
	private double rightInset;
	private double bottomInset;

	private int numCol;
	private double spcCol;
	private byte rtlCol;

	private byte fromWordArt;
	private byte anchor;
	private byte anchorCtr;
	private byte forceAA;
	private boolean upright;
	private byte compatLnSpc;

	private PresetShape2 prstTxWarp;

	private NamedElement autofit;

	private Scene3D scene3D;
	private NamedElement threeD;

	private ExtensionList3 extLst;

	public BodyProperties(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{

				switch (NAMES.indexOf(name))
				{
					case 0:
						// Rotation is stored in degrees; the attribute is in 60000ths of a degree,
						// so 5400000 reads as 90.
						rotation = NumberParser.parseInt(text) / 60000f;
						return true;
					case 1:
						spcFirstLastPara = ElementReader.parseBoolean(text);
						return true;
					case 2:
						vertOverflow = VertOverflowConverter.parse(text);
						return true;
					case 3:
						horzOverflow = HorzOverflowConverter.parse(text);
						return true;
					case 4:
						vert = VerticalTypeConverter.parse(text);
						return true;
					case 5:
						wrap = WrapTypeConverter.parse(text);
						return true;

					case 6:
						// Insets are stored in points; 12700 EMU make one point, so 91440 reads as
						// 7.2.
						leftInset = NumberParser.parseLong(text) / 12700d;
						return true;
					case 7:
						topInset = NumberParser.parseLong(text) / 12700d;
						return true;
					case 8:
						rightInset = NumberParser.parseLong(text) / 12700d;
						return true;
					case 9:
						bottomInset = NumberParser.parseLong(text) / 12700d;
						return true;

					case 10:
						numCol = NumberParser.parseInt(text);
						return true;
					case 11:
						spcCol = NumberParser.parseLong(text) / 12700d;
						return true;
					case 12:
						rtlCol = ElementReader.parseBoolean(text);
						return true;

					case 13:
						fromWordArt = ElementReader.parseBoolean(text);
						return true;
					case 14:
						anchor = TextAnchoringType.parse(text);
						return true;
					case 15:
						anchorCtr = ElementReader.parseBoolean(text);
						return true;
					case 16:
						forceAA = ElementReader.parseBoolean(text);
						return true;
					case 17:
						upright = NumberParser.parseBoolean(text);
						return true;
					case 18:
						compatLnSpc = ElementReader.parseBoolean(text);
						return true;
				}
				return false;
			}
		});

		// The child handler reads from the outer reader, not from its argument.
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{

				// Attribute indexes 0 to 18 never match here, because child names start at index
				// 19 in the shared table.
				switch (NAMES.indexOf(reader.getLocalName()))
				{
					case 19:
						prstTxWarp = new PresetShape2(reader);
						break;

					case 20:
						// The three autofit kinds share one field, so only the last autofit child
						// read is kept.
						autofit = new NamedElement("noAutofit", new NoAutofit(reader));
						break;
					case 21:
						autofit = new NamedElement("normAutofit", new NormalAutofit(reader));
						break;
					case 22:
						autofit = new NamedElement("spAutoFit", new ShapeAutofit(reader));
						break;

					case 23:
						scene3D = new Scene3D(reader);
						break;
					case 24:
						// sp3d and flatTx also share one field, and a later one replaces an
						// earlier one.
						threeD = new NamedElement("sp3d", new ShapeThreeD(reader));
						break;
					case 25:
						threeD = new NamedElement("flatTx", new ShapeDepthOffset(reader));
						break;

					case 26:
						extLst = new ExtensionList3(reader);
						break;

					default:
						return false;
				}
				return true;
			}
		});
	}

	public BodyProperties()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// NaN, -1 and 0 mean "not specified", and writeTo omits the attribute for these values.
		rotation = Float.NaN;
		spcFirstLastPara = -1;
		vertOverflow = -1;
		horzOverflow = -1;
		vert = -1;
		// Wrap and numCol use 0 as unset, so an explicit 0 value is never written back.
		wrap = 0;

		leftInset = Double.NaN;
		topInset = Double.NaN;
		rightInset = Double.NaN;
		bottomInset = Double.NaN;

		numCol = 0;
		spcCol = Double.NaN;
		rtlCol = -1;

		fromWordArt = -1;
		anchor = -1;
		anchorCtr = -1;
		forceAA = -1;
		// Upright is a plain boolean, so an explicit false is dropped on write; only true is
		// written.
		upright = false;
		compatLnSpc = -1;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
        // When the DrawingML namespace is not already bound to the prefix "a", it is declared on
        // this element.
        if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeStartElement(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeStartElement(prefix, localName, null);

		if (!FloatChecker.isNaN(rotation))
			writer.writeUriAttribute("rot", NumberParser.formatInt(PrecisionHelper.normalizeInt(MathHelper.round(rotation * 60000.0F), 14)));

		if (spcFirstLastPara != -1)
			writer.writeUriAttribute("spcFirstLastPara", spcFirstLastPara == 1 ? "1" : "0");

        if (vertOverflow != -1)
            writer.writeUriAttribute("vertOverflow", VertOverflowConverter.format(vertOverflow));
        if (horzOverflow != -1)
            writer.writeUriAttribute("horzOverflow", HorzOverflowConverter.format(horzOverflow));

        if (vert != -1)
            writer.writeUriAttribute("vert", VerticalTypeConverter.format(vert));
        if (wrap != 0)
            writer.writeUriAttribute("wrap", WrapTypeConverter.format(wrap));

		if (!FloatUtil.isNaN(leftInset))
			writer.writeUriAttribute("lIns", NumberParser.formatLong(PrecisionHelper.normalizeLong(MathHelper.round(leftInset * 12700.0), 14)));
		if (!FloatUtil.isNaN(topInset))
			writer.writeUriAttribute("tIns", NumberParser.formatLong(PrecisionHelper.normalizeLong(MathHelper.round(topInset * 12700.0), 14)));
		if (!FloatUtil.isNaN(rightInset))
			writer.writeUriAttribute("rIns", NumberParser.formatLong(PrecisionHelper.normalizeLong(MathHelper.round(rightInset * 12700.0), 14)));
		if (!FloatUtil.isNaN(bottomInset))
			writer.writeUriAttribute("bIns", NumberParser.formatLong(PrecisionHelper.normalizeLong(MathHelper.round(bottomInset * 12700.0), 14)));

		if (numCol != 0)
			writer.writeUriAttribute("numCol", NumberParser.formatInt(numCol));
		if (!FloatUtil.isNaN(spcCol))
			writer.writeUriAttribute("spcCol", NumberParser.formatLong(PrecisionHelper.normalizeLong(MathHelper.round(spcCol * 12700.0), 14)));
		if (rtlCol != -1)
			writer.writeUriAttribute("rtlCol", rtlCol == 1 ? "1" : "0");

		if (fromWordArt != -1)
			writer.writeUriAttribute("fromWordArt", fromWordArt == 1 ? "1" : "0");
		if (anchor != -1)
			writer.writeUriAttribute("anchor", TextAnchoringType.format(anchor));
		if (anchorCtr != -1)
			writer.writeUriAttribute("anchorCtr", anchorCtr == 1 ? "1" : "0");
		if (forceAA != -1)
			writer.writeUriAttribute("forceAA", forceAA == 1 ? "1" : "0");
		if (upright)
			writer.writeUriAttribute("upright", upright ? "1" : "0");
		if (compatLnSpc != -1)
			writer.writeUriAttribute("compatLnSpc", compatLnSpc == 1 ? "1" : "0");

		if (prstTxWarp != null)
			prstTxWarp.writeTo("a", writer, "prstTxWarp");

		if (autofit != null)
		{
            // The cast follows the stored name; a name outside the three autofit names writes
            // nothing.
            switch (NAMES.indexOf(autofit.getName()))
            {
                case 20:
                    ((NoAutofit)autofit.getValue()).writeTo("a", writer, autofit.getName());
                    break;
                case 21:
                    ((NormalAutofit)autofit.getValue()).writeTo("a", writer, autofit.getName());
                    break;
                case 22:
                    ((ShapeAutofit)autofit.getValue()).writeTo("a", writer, autofit.getName());
                    break;
            }
		}

		if (scene3D != null)
			scene3D.writeTo("a", writer, "scene3d");

        if (threeD != null)
        {
            switch (NAMES.indexOf(threeD.getName()))
            {
                case 24:
                    ((ShapeThreeD)threeD.getValue()).writeTo("a", writer, threeD.getName());
                    break;
                case 25:
                    ((ShapeDepthOffset)threeD.getValue()).writeTo("a", writer, threeD.getName());
                    break;
            }
        }

		// Children are written in this fixed order: warp, autofit, scene3d, 3D, then extLst.
		if (extLst != null)
			extLst.writeTo("a", writer, "extLst");

		writer.writeEndElement();
	}

	/**
	 * Adds a preset geometric text warp that is applied to the text within the shape.
	 * @return An instance of {@link com.aspose.slides.internal.odf.PresetShape2} class.
	 */
	public final PresetShape2 addPrstTxWarp()
	{
		if (this.prstTxWarp != null)
			throw new Exception("Only one <prstTxWarp> element can be added.");

		return this.prstTxWarp = new PresetShape2();
	}

	/**
	 * Specifies 3D scene properties that will be applied to all text within the given text body.
	 * @param value drawingml:Scene3D.scene3d.
	 */
	public final void setScene3D(Scene3D value)
	{
		scene3D = value;
	}

	/**
	 * Sets the extension list.
	 * @param value the extLst element.
	 */
	public final void setExtLst(Extension value)
	{
		// The argument must be an ExtensionList3, or the cast throws ClassCastException.
		extLst = (ExtensionList3)value;
	}

	/**
	 * Create new text-body property in case of that it was not set.
	 * @param autofitName Type of the text-body property.
	 * @return Created {@link com.aspose.slides.internal.odf.NamedElement} object.
	 */
	public final NamedElement createAutofit(String autofitName)
	{
		// Only one autofit may be created; a second call throws, even when it names the same kind.
		if (autofit != null)
			throw new Exception("TextAutofit already is initialized.");

		switch (NAMES.indexOf(autofitName))
		{
			case 20:
				autofit = new NamedElement("noAutofit", new NoAutofit());
				break;
			case 21:
				autofit = new NamedElement("normAutofit", new NormalAutofit());
				break;
			case 22:
				autofit = new NamedElement("spAutoFit", new ShapeAutofit());
				break;
			default:
				// Only noAutofit, normAutofit and spAutoFit are accepted; other names throw.
				throw new Exception(StringHelper.concat("Wrong element: ", autofitName));
		}
		return autofit;
	}

	/**
	 * Gets the visual rotation of text in degrees.
	 * It is written in 60,000th's of a degree.
	 * @return Visual rotation of text.
	 */
	public final float getRotation()
	{
		return this.rotation;
	}

	public final void setRotation(float value)
	{
		this.rotation = value;
	}

	/**
	 * Returns whether the text in this text body should have spacing between paragraphs.
	 * @return <b>1</b> if set, <b>0</b> if cleared, <b>-1</b> if not specified.
	 */
	public final byte getSpcFirstLastPara()
	{
		return this.spcFirstLastPara;
	}

	public final void setSpcFirstLastPara(byte value)
	{
		this.spcFirstLastPara = value;
	}

	/**
	 * Returns a value of vertical overflow property of the text within the autoshape.
	 * @return A value of vertical overflow property of the text within the autoshape.
	 */
	public final byte getVertOverflow()
	{
		return this.vertOverflow;
	}

	public final void setVertOverflow(byte value)
	{
		this.vertOverflow = value;
	}

	/**
	 * Returns a value of horizontal overflow property of the text within the autoshape.
	 * @return A value of horizontal overflow property of the text within the autoshape.
	 */
	public final byte getHorzOverflow()
	{
		return this.horzOverflow;
	}

	public final void setHorzOverflow(byte value)
	{
		this.horzOverflow = value;
	}

	/**
	 * Gets the vertical text type of the text within the autoshape.
	 * @return The vertical text type of the text within the autoshape.
	 */
	public final byte getVert()
	{
		return this.vert;
	}

	public final void setVert(byte value)
	{
		vert = value;
	}

	/**
	 * Returns the wrapping type of the text within the autoshape.
	 * @return The wrapping type; <b>0</b> if not specified.
	 */
	public final int getWrap()
	{
		return this.wrap;
	}

	public final void setWrap(int value)
	{
		wrap = value;
	}

	/**
	 * Returns a value of the left inset of the text within the autoshape.
	 * @return A value of the left inset of the text within the autoshape.
	 */
	public final double getLeftInset()
	{
		return this.leftInset;
	}

	public final void setLeftInset(double value)
	{
		this.leftInset = value;
	}

	/**
	 * Returns a value of the top inset of the text within the autoshape.
	 * @return A value of the top inset of the text within the autoshape.
	 */
	public final double getTopInset()
	{
		return this.topInset;
	}

	public final void setTopInset(double value)
	{
		this.topInset = value;
	}

	/**
	 * Returns a value of the right inset of the text within the autoshape.
	 * @return A value of the right inset of the text within the autoshape.
	 */
	public final double getRightInset()
	{
		return this.rightInset;
	}

	public final void setRightInset(double value)
	{
		rightInset = value;
	}

	/**
	 * Returns a value of the bottom inset of the text within the autoshape.
	 * @return A value of the bottom inset of the text within the autoshape.
	 */
	public final double getBottomInset()
	{
		return this.bottomInset;
	}

	public final void setBottomInset(double value)
	{
		bottomInset = value;
	}

	/**
	 * Returns the number of columns of the text within the autoshape.
	 * @return The number of columns of the text within the autoshape. 
	 */
	public final int getNumCol()
	{
		return this.numCol;
	}

	public final void setNumCol(int value)
	{
		numCol = value;
	}

	/**
	 * Returns a value of the spacing between columns of the text within the autoshape.
	 * @return A value of the spacing between columns of the text within the autoshape.
	 */
	public final double getSpcCol()
	{
		return this.spcCol;
	}

	public final void setSpcCol(double value)
	{
		spcCol = value;
	}

	/**
	 * Returns a value of the columns order of the text within the autoshape.
	 * @return A value of the columns order of the text within the autoshape
	 */
	public final byte getRtlCol()
	{
		return this.rtlCol;
	}

	public final void setRtlCol(byte value)
	{
		this.rtlCol = value;
	}

	/**
	 * The from word art value which determines whether the body text is from word art.
	 * @return The from word art value which determines whether the body text is from word art.
	 */
	public final byte getFromWordArt()
	{
		return this.fromWordArt;
	}

	public final void setFromWordArt(byte value)
	{
		this.fromWordArt = value;
	}

	public final byte getAnchor()
	{
		return this.anchor;
	}

	public final void setAnchor(byte value)
	{
		this.anchor = value;
	}

	public final byte getAnchorCtr()
	{
		return this.anchorCtr;
	}

	public final void setAnchorCtr(byte value)
	{
		this.anchorCtr = value;
	}

	/**
	 * Returns the value of the forceAA attribute.
	 * @return The value of the forceAA attribute.
	 */
	public final byte getForceAA()
	{
		return this.forceAA;
	}

	public final void setForceAA(byte value)
	{
		this.forceAA = value;
	}

	public final boolean getUpright()
	{
		return this.upright;
	}

	public final void setUpright(boolean value)
	{
		upright = value;
	}

	public final byte getCompatLnSpc()
	{
		return this.compatLnSpc;
	}

	public final void setCompatLnSpc(byte value)
	{
		compatLnSpc = value;
	}

	/**
	 * Gets a reference to a preset geometric text warp that is applied to the text within the shape (or lack of one).
	 * If <code>null</code> - the Item isn't set.
	 * @return Reference to an object of {@link com.aspose.slides.internal.odf.PresetShape2} class.
	 */
	public final PresetShape2 getPrstTxWarp()
	{
		return this.prstTxWarp;
	}

	/**
	 * Returns the auto-fit properties of the text within the autoshape.
	 * @return The auto-fit properties of the text within the autoshape.
	 */
	public final NamedElement getAutofit()
	{
		return this.autofit;
	}

	/**
	 * Specifies 3D scene properties that will be applied to all text within the given text body.
	 * @return <code>drawingml:Scene3D.scene3d</code>.
	 */
	public final Scene3D getScene3D()
	{
		return this.scene3D;
	}

	/**
	 * Gets 3D shape properties that will be applied to all text within the given text body.
	 * @return <code>drawingml:Shape3D.sp3d</code> or <code>drawingml:TextBodyShapeProperties.flatTx</code>.
	 * If <code>null</code> - the Item is not set.
	 */
	public final NamedElement getThreeD()
	{
		return this.threeD;
	}

	public final void setThreeD(NamedElement value)
	{
		threeD = value;
	}

	/**
	 * Gets the extension list.
	 * @return the extLst element.
	 */
	public final Extension getExtLst()
	{
		return this.extLst;
	}
}
