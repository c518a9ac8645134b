/*
 * Holds the properties of one table cell. Four margins, text direction, anchoring and overflow are
 * kept as attributes. Up to six border lines, a 3D block, one fill and an extension list are kept
 * as child elements. readElement fills these from an XmlReader, matching both attribute and child
 * names against one shared name table, and writeElement writes them back, leaving out any
 * attribute that still equals its default and emitting children in a fixed order. Each child slot
 * can also be filled through a factory delegate, which throws if the slot is taken, or through a
 * setter, which replaces the current value; the delegate getters return null until initCallbacks
 * has run. The nested delegate classes run a factory or an action on these properties through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.HorzOverflowConverter;
import com.aspose.slides.internal.odf.VerticalTypeConverter;
import com.aspose.slides.internal.odf.TextAnchoringType;

/**
 *  Represents the properties of a cell in a table.
 * 
 */
public class TableCellProperties2 extends ElementBase2
{
	// Attributes

	private double marginLeft;
	/**
	 * Like marginLeft, each margin holds its attribute divided by 12700; marR="91440" gives 7.2,
	 * which equals DEFAULT_MARGIN_RIGHT, so the attribute is not written back.
	 */
	private double marginRight;
	private double marginTop;
	private double marginBottom;
	/**
	 * vertical, anchor and horizontalOverflow hold codes produced by their converters' parse
	 * methods; writeElement turns them back into text with the matching format methods.
	 */
	private byte vertical;
	private byte anchor;
	/**
	 * writeElement emits anchorCtr only when this is true, so false is never written out.
	 */
	private boolean anchorCenter; // defaults to false. Specifies the anchoring position for center alignment as per the anchor attribute
	private byte horizontalOverflow;

	// Child elements

	private LineProperties leftBorder;
	/**
	 *  Represents the property for the right border for the current cell.
	 * 
	 */
	private LineProperties rightBorder;
	/**
	 *  Represents the property for the top border for the current cell.
	 * 
	 */
	private LineProperties topBorder;
	/**
	 *  Represents the property for the bottom border for the current cell.
	 * 
	 */
	private LineProperties bottomBorder;
	/**
	 *  Represents the property for the diagonal border running from top left to bottom right in the current cell.
	 * 
	 */
	private LineProperties diagonalTlToBr;
	/**
	 *  Represents the property for the diagonal border running from bottom left to top right in the current cell.
	 * 
	 */
	private LineProperties diagonalBlToTr;
	/**
	 *  Represents the 3D Properties for a table cell.
	 * 
	 */
	private com.aspose.slides.odf.Cell3D cell3D;
	/**
	 *  Represents the Fill for a table cell.
	 * 
	 */
	private StyleAttribute fill;
	/**
	 *  Represents all the Extension Points declared elsewhere in the current Level of this set of Table Cell Properties.
	 * 
	 */
	private ExtensionList extensions;

	// Delegates

	private LineProperties.LinePropertiesProvider leftBorderFactory;
	/**
	 * Each border has a factory and setter pair assigned in initCallbacks, and every pair is null
	 * before that call.
	 */
	private LineProperties.LinePropertiesCallback leftBorderSetter;
	private LineProperties.LinePropertiesProvider rightBorderFactory;
	private LineProperties.LinePropertiesCallback rightBorderSetter;
	private LineProperties.LinePropertiesProvider topBorderFactory;
	private LineProperties.LinePropertiesCallback topBorderSetter;
	private LineProperties.LinePropertiesProvider bottomBorderFactory;
	private LineProperties.LinePropertiesCallback bottomBorderSetter;
	private LineProperties.LinePropertiesProvider diagonalTlToBrFactory;
	private LineProperties.LinePropertiesCallback diagonalTlToBrSetter;
	private LineProperties.LinePropertiesProvider diagonalBlToTrFactory;
	private LineProperties.LinePropertiesCallback diagonalBlToTrSetter;
	/**
	 * cell3D and extensions follow the same factory and setter pattern; the fill has only a
	 * factory, and setFill acts as its direct setter.
	 */
	private Cell3DBase.Cell3DFactory cell3DFactory;
	private Cell3DBase.Cell3DSetter cell3DSetter;
	private StyleAttribute.StyleAttributeSource fillFactory;
	private ExtensionBase.ExtensionFactory extensionsFactory;
	private ExtensionBase.ExtensionSetter extensionsSetter;

	// Value constants

	/**
	 *  Specifies the default value for the LeftMargin attribute of the Table Cell Properties (7.2pt)
	 * 
	 */
	public static final double DEFAULT_MARGIN_LEFT = 7.2;
	/**
	 *  Specifies the default value for the RightMargin attribute of the Table Cell Properties (7.2pt)
	 * 
	 */
	public static final double DEFAULT_MARGIN_RIGHT = 7.2;
	/**
	 *  Specifies the default value for the TopMargin attribute of the Table Cell Properties (3.6pt)
	 * 
	 */
	public static final double DEFAULT_MARGIN_TOP = 3.6;
	/**
	 *  Specifies the default value for the BottomMargin attribute of the Table Cell Properties (3.6pt)
	 * 
	 */
	public static final double DEFAULT_MARGIN_BOTTOM = 3.6;
	/**
	 *  Specifies the default value for the vertical attribute of the Table Cell Properties.
	 * 
	 */
	public static final byte DEFAULT_VERTICAL = Integer.valueOf(VerticalTypeConverter.parse("horz")).byteValue();
	/**
	 *  Specifies the default value for the anchor attribute of the Table Cell Properties.
	 * 
	 */
	public static final byte DEFAULT_ANCHOR = Integer.valueOf(TextAnchoringType.parse("t")).byteValue();
	/**
	 *  Specifies the default Boolean value for the Center Anchor attribute of the Table Cell Properties.
	 * 
	 */
	public static final boolean DEFAULT_ANCHOR_CENTER = false;
	/**
	 *  Specifies the default value for the horizontalOverflow attribute of the Table Cell Properties.
	 * 
	 */
	public static final byte DEFAULT_HORZ_OVERFLOW = HorzOverflowConverter.parse("clip");

	public TableCellProperties2(XmlReader reader)
	{
		super(reader);
	}

	public TableCellProperties2()
	{
	}

	/**
	 * Indexes 0–13 are child element names and 14–21 are attribute names. readElement,
	 * readAttributes, writeElement and createFill all switch on these positions, so inserting or
	 * reordering an entry shifts every case.
	 */
	private static final StringSwitchMap CHILD_ELEMENTS = new StringSwitchMap("lnL", "lnR", "lnT", "lnB", "lnTlToBr", "lnBlToTr", "cell3D", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "extLst", "marL", "marR", "marT", "marB", "vert", "anchor", "anchorCtr", "horzOverflow");

	@Override
	protected void readElement(XmlReader reader)
	{
        // Saved so the loop stops at the end tag that has this element's local name.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children and no end tag, so only its attributes are read.
        if (reader.isEmptyElement()) {
			return;
        }
        // skipRead is set when the reader has already moved past a child (after skip() or after
        // Cell3D reads), so the next pass checks the current node instead of calling read() and
        // losing the node after that child.
        boolean skipRead = false;
        // node type 15 closes this element, node type 1 opens a child element
        while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), elementName))) {
			skipRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
				switch (CHILD_ELEMENTS.indexOf(reader.getLocalName())) {
                    // Each border child builds a LineProperties from the reader. A repeated child
                    // overwrites the earlier one, while createLeftBorder and the other border
                    // factories throw in that case.
                    case 0:
					{
						leftBorder = new LineProperties(reader);
						break;
                    }
                    case 1:
					{
						rightBorder = new LineProperties(reader);
						break;
                    }
                    case 2:
					{
						topBorder = new LineProperties(reader);
						break;
                    }
                    case 3:
					{
						bottomBorder = new LineProperties(reader);
						break;
                    }
                    case 4:
					{
						diagonalTlToBr = new LineProperties(reader);
						break;
                    }
                    case 5:
					{
						diagonalBlToTr = new LineProperties(reader);
						break;
                    }
                    case 6:
					{
						cell3D = new Cell3D(reader);
						// Unlike the other known children, cell3D sets skipRead, so the next pass
						// checks the node the reader is on after Cell3D has read instead of
						// reading first.
						skipRead = true;
						break;
                    }
                    case 7:
					{
						// All six fill children share the single fill slot and tag the value with
						// its element name; when a cell holds more than one, the last one read is
						// kept.
						fill = StyleAttribute.ofElement("noFill", new EmptyEffect(reader));
						break;
                    }
                    case 8:
					{
						fill = StyleAttribute.ofElement("solidFill", new ColorChoice4(reader));
						break;
                    }
                    case 9:
					{
						fill = StyleAttribute.ofElement("gradFill", new GradientFill(reader));
						break;
                    }
                    case 10:
					{
						fill = StyleAttribute.ofElement("blipFill", new BlipFill(reader));
						break;
                    }
                    case 11:
					{
						fill = StyleAttribute.ofElement("pattFill", new PatternFill(reader));
						break;
                    }
                    case 12:
					{
						// grpFill is stored as a Picture; writeElement and createFill use the same
						// pairing of name and type.
						fill = StyleAttribute.ofElement("grpFill", new Picture(reader));
						break;
                    }
                    case 13:
					{
						// A repeated extLst replaces the earlier list, while createExtensions
						// would throw.
						extensions = new ExtensionList(reader);
						break;
                    }
                    default:
					{
						// An unrecognised child is skipped as a whole, including its descendants.
						reader.skip();
						skipRead = true;
						break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
	{
        // Namespace declarations are skipped. Only indexes 14–21 have cases, so a child name such
        // as "lnL" that appears as an attribute is ignored, along with any unknown attribute.
        while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
            }
            switch (CHILD_ELEMENTS.indexOf(getAttributeName(reader))) {
                case 14:
				{
					// For example, marL="0" gives 0.0; that differs from the default, so
					// writeElement writes it back as "0".
					marginLeft = com.aspose.slides.ms.System.Xml.NumberParser.parseNumber(reader.getValue()) / 12700.0;
					break;
                }
                case 15:
				{
					marginRight = com.aspose.slides.ms.System.Xml.NumberParser.parseNumber(reader.getValue()) / 12700.0;
					break;
                }
                case 16:
				{
					marginTop = com.aspose.slides.ms.System.Xml.NumberParser.parseNumber(reader.getValue()) / 12700.0;
					break;
                }
                case 17:
				{
					marginBottom = com.aspose.slides.ms.System.Xml.NumberParser.parseNumber(reader.getValue()) / 12700.0;
					break;
                }
                case 18:
				{
					// The converter result is narrowed with byteValue, so only its low 8 bits are
					// stored in the byte field.
					vertical = Integer.valueOf(VerticalTypeConverter.parse(reader.getValue())).byteValue();
					break;
                }
                case 19:
				{
					anchor = Integer.valueOf(TextAnchoringType.parse(reader.getValue())).byteValue();
					break;
                }
                case 20:
				{
					// Text such as "1" or "0" is converted by NumberParser.toBoolean.
					anchorCenter = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
					break;
                }
                case 21:
				{
					horizontalOverflow = HorzOverflowConverter.parse(reader.getValue());
					break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the child loop act on the element itself.
        reader.moveToElement();
    }

    @Override
	protected void reset()
	{
		// Puts every attribute field back to its DEFAULT_ constant. writeElement compares against
		// the same constants, so any field left here produces no attribute. Child elements are not
		// cleared.
		marginLeft = DEFAULT_MARGIN_LEFT;
		marginRight = DEFAULT_MARGIN_RIGHT;
		marginTop = DEFAULT_MARGIN_TOP;
		marginBottom = DEFAULT_MARGIN_BOTTOM;
		vertical = DEFAULT_VERTICAL;
		anchor = DEFAULT_ANCHOR;
		anchorCenter = DEFAULT_ANCHOR_CENTER;
		horizontalOverflow = DEFAULT_HORZ_OVERFLOW;
	}

	@Override
	protected void initCallbacks()
	{
		// Each anonymous class captures this instance, so a delegate taken from a getter always
		// changes this object's own fields.
		this.leftBorderFactory = new LineProperties.LinePropertiesProvider()
		{
			@Override
			public LineProperties create() { return TableCellProperties2.this.createLeftBorder(); }
		};
		this.leftBorderSetter = new LineProperties.LinePropertiesCallback()
		{
			@Override
			public void handle(LineProperties leftBorder) { TableCellProperties2.this.setLeftBorder(leftBorder); }
		};
		this.rightBorderFactory = new LineProperties.LinePropertiesProvider()
		{
			@Override
			public LineProperties create() { return TableCellProperties2.this.createRightBorder(); }
		};
		this.rightBorderSetter = new LineProperties.LinePropertiesCallback()
		{
			@Override
			public void handle(LineProperties rightBorder) { TableCellProperties2.this.setRightBorder(rightBorder); }
		};
		this.topBorderFactory = new LineProperties.LinePropertiesProvider()
		{
			@Override
			public LineProperties create() { return TableCellProperties2.this.createTopBorder(); }
		};
		this.topBorderSetter = new LineProperties.LinePropertiesCallback()
		{
			@Override
			public void handle(LineProperties topBorder) { TableCellProperties2.this.setTopBorder(topBorder); }
		};
		this.bottomBorderFactory = new LineProperties.LinePropertiesProvider()
		{
			@Override
			public LineProperties create() { return TableCellProperties2.this.createBottomBorder(); }
		};
		this.bottomBorderSetter = new LineProperties.LinePropertiesCallback()
		{
			@Override
			public void handle(LineProperties bottomBorder) { TableCellProperties2.this.setBottomBorder(bottomBorder); }
		};
		this.diagonalTlToBrFactory = new LineProperties.LinePropertiesProvider()
		{
			@Override
			public LineProperties create() { return TableCellProperties2.this.createDiagonalTlToBr(); }
		};
		this.diagonalTlToBrSetter = new LineProperties.LinePropertiesCallback()
		{
			@Override
			public void handle(LineProperties diagonalTlToBr) { TableCellProperties2.this.setDiagonalTlToBr(diagonalTlToBr); }
		};
		this.diagonalBlToTrFactory = new LineProperties.LinePropertiesProvider()
		{
			@Override
			public LineProperties create() { return TableCellProperties2.this.createDiagonalBlToTr(); }
		};
		this.diagonalBlToTrSetter = new LineProperties.LinePropertiesCallback()
		{
			@Override
			public void handle(LineProperties diagonalBlToTr) { TableCellProperties2.this.setDiagonalBlToTr(diagonalBlToTr); }
		};
		this.cell3DFactory = new Cell3DBase.Cell3DFactory()
		{
			@Override
			public Cell3DBase create() { return TableCellProperties2.this.createCell3D(); }
		};
		this.cell3DSetter = new Cell3DBase.Cell3DSetter()
		{
			@Override
			public void apply(Cell3DBase cell3D) { TableCellProperties2.this.setCell3D(cell3D); }
		};
		// The fill factory takes the element name, so one delegate can produce any of the six fill
		// kinds.
		this.fillFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name) { return TableCellProperties2.this.createFill(name); }
		};
		this.extensionsFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create() { return TableCellProperties2.this.createExtensions(); }
		};
		this.extensionsSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase extensions) { TableCellProperties2.this.setExtensions(extensions); }
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String elementPrefix, XmlWriter writer, String securityToken)
	{
        // Start the Cell Properties Element
        writer.writeStartElement(elementPrefix, securityToken, null);

        // Write the Attributes
        if (this.marginLeft != DEFAULT_MARGIN_LEFT) {
            // The comparison uses exact double equality: 7.2 is left out, but any other value,
            // even one very close to 7.2, is written; 0.5 becomes 0.5 * 12700 = 6350, giving
            // marL="6350".
            writer.writeAttributeString("marL", com.aspose.slides.ms.System.Xml.NumberParser.toText(com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.convert.MathHelper.round(this.marginLeft * 12700), 14)));
        }
        if (this.marginRight != DEFAULT_MARGIN_RIGHT) {
            writer.writeAttributeString("marR", com.aspose.slides.ms.System.Xml.NumberParser.toText(com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.convert.MathHelper.round(this.marginRight * 12700), 14)));
        }
        if (this.marginTop != DEFAULT_MARGIN_TOP) {
            writer.writeAttributeString("marT", com.aspose.slides.ms.System.Xml.NumberParser.toText(com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.convert.MathHelper.round(this.marginTop * 12700), 14)));
        }
        if (this.marginBottom != DEFAULT_MARGIN_BOTTOM) {
            writer.writeAttributeString("marB", com.aspose.slides.ms.System.Xml.NumberParser.toText(com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.convert.MathHelper.round(this.marginBottom * 12700), 14)));
        }
        if (this.vertical != DEFAULT_VERTICAL) {
			// The stored code goes through VerticalTypeConverter.format only when it differs from
			// DEFAULT_VERTICAL, the code that "horz" parses to.
			writer.writeAttributeString("vert", VerticalTypeConverter.format(this.vertical));
        }
        if (this.anchor != DEFAULT_ANCHOR) {
			writer.writeAttributeString("anchor", TextAnchoringType.format(this.anchor));
        }
        if (this.anchorCenter) {
			// This branch runs only when anchorCenter is true, so the value written is "1".
			writer.writeAttributeString("anchorCtr", anchorCenter ? "1" : "0");
        }
        if (this.horizontalOverflow != DEFAULT_HORZ_OVERFLOW) {
			writer.writeAttributeString("horzOverflow", HorzOverflowConverter.format(this.horizontalOverflow));
        }

        // After the attributes, children follow in a fixed order (lnL, lnR, lnT, lnB, lnTlToBr,
        // lnBlToTr, cell3D, fill, extLst), all with the "a" prefix, whatever order they were read
        // in.
        if (leftBorder != null) {
			leftBorder.writeElement("a",writer, "lnL");
        }
        if (rightBorder != null) {
			rightBorder.writeElement("a",writer, "lnR");
        }
        if (topBorder != null) {
			topBorder.writeElement("a",writer,"lnT");
        }
        if (bottomBorder != null) {
			bottomBorder.writeElement("a",writer,"lnB");
        }
        if (diagonalTlToBr != null) {
			diagonalTlToBr.writeElement("a",writer,"lnTlToBr");
        }
        if (diagonalBlToTr != null) {
			diagonalBlToTr.writeElement("a",writer,"lnBlToTr");
        }
        if (cell3D != null) {
			// cell3D is written through writeTo, unlike the other children, which use
			// writeElement.
			cell3D.writeTo("a",writer,"cell3D");
        }
        if (fill != null) {
			// The fill name chooses the cast, so the stored value must have the type that name
			// maps to (Picture for grpFill); otherwise a ClassCastException is thrown. A name
			// outside indexes 7–12 writes no fill.
			switch (CHILD_ELEMENTS.indexOf(fill.getName())) {
				case 7: ((EmptyEffect) fill.readValue()).writeElement("a",writer,fill.getName()); break;
				case 8: ((ColorChoice4) fill.readValue()).writeElement("a",writer, fill.getName()); break;
				case 9: ((GradientFill) fill.readValue()).writeElement("a",writer, fill.getName()); break;
				case 10: ((BlipFill) fill.readValue()).writeElement("a",writer, fill.getName()); break;
				case 11: ((PatternFill) fill.readValue()).writeElement("a",writer, fill.getName()); break;
				case 12: ((Picture) fill.readValue()).writeElement("a",writer, fill.getName()); break;
			}
        }
        if (extensions != null) {
			extensions.writeElement("a",writer,"extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Returns null until initCallbacks has run.
     */
    public LineProperties.LinePropertiesProvider getLeftBorderFactory()
	{
		return leftBorderFactory;
	}

	public LineProperties.LinePropertiesCallback getLeftBorderSetter()
	{
		return leftBorderSetter;
	}

	/**
	 * Throws when a left border already exists, so the factory can never replace one; the setter
	 * delegate replaces it without any check.
	 */
	private LineProperties createLeftBorder()
	{
		if (leftBorder != null)
			throw new SystemException("Only one <lnL> element can be added.");
		leftBorder = new LineProperties();
		return leftBorder;
	}

	private void setLeftBorder(LineProperties leftBorder)
	{
		// Accepts null as well, which removes the border so that writeElement leaves out lnL.
		this.leftBorder = leftBorder;
	}

	public LineProperties.LinePropertiesProvider getRightBorderFactory()
	{
		return rightBorderFactory;
	}

	public LineProperties.LinePropertiesCallback getRightBorderSetter()
	{
		return rightBorderSetter;
	}

	private LineProperties createRightBorder()
	{
		// Same single-instance rule as createLeftBorder, applied to lnR.
		if (rightBorder != null)
			throw new SystemException("Only one <lnR> element can be added.");
		rightBorder = new LineProperties();
		return rightBorder;
	}

	private void setRightBorder(LineProperties rightBorder)
	{
		this.rightBorder = rightBorder;
	}

	public LineProperties.LinePropertiesProvider getTopBorderFactory()
	{
		return topBorderFactory;
	}

	public LineProperties.LinePropertiesCallback getTopBorderSetter()
	{
		return topBorderSetter;
	}

	private LineProperties createTopBorder()
	{
		// Same single-instance rule, applied to lnT.
		if (topBorder != null)
			throw new SystemException("Only one <lnT> element can be added.");
		topBorder = new LineProperties();
		return topBorder;
	}

	private void setTopBorder(LineProperties topBorder)
	{
		this.topBorder = topBorder;
	}

	public LineProperties.LinePropertiesProvider getBottomBorderFactory()
	{
		return bottomBorderFactory;
	}

	public LineProperties.LinePropertiesCallback getBottomBorderSetter()
	{
		return bottomBorderSetter;
	}

	private LineProperties createBottomBorder()
	{
		// Same single-instance rule, applied to lnB.
		if (bottomBorder != null)
			throw new SystemException("Only one <lnB> element can be added.");
		bottomBorder = new LineProperties();
		return bottomBorder;
	}

	private void setBottomBorder(LineProperties bottomBorder)
	{
		this.bottomBorder = bottomBorder;
	}

	public LineProperties.LinePropertiesProvider getDiagonalTlToBrFactory()
	{
		return diagonalTlToBrFactory;
	}

	public LineProperties.LinePropertiesCallback getDiagonalTlToBrSetter()
	{
		return diagonalTlToBrSetter;
	}

	private LineProperties createDiagonalTlToBr()
	{
		// Same single-instance rule, applied to the top-left to bottom-right diagonal.
		if (diagonalTlToBr != null)
			throw new SystemException("Only one <lnTlToBr> element can be added.");
		diagonalTlToBr = new LineProperties();
		return diagonalTlToBr;
	}

	private void setDiagonalTlToBr(LineProperties diagonalTlToBr)
	{
		this.diagonalTlToBr = diagonalTlToBr;
	}

	public LineProperties.LinePropertiesProvider getDiagonalBlToTrFactory()
	{
		return diagonalBlToTrFactory;
	}

	public LineProperties.LinePropertiesCallback getDiagonalBlToTrSetter()
	{
		return diagonalBlToTrSetter;
	}

	private LineProperties createDiagonalBlToTr()
	{
		// Same single-instance rule, applied to the bottom-left to top-right diagonal.
		if (diagonalBlToTr != null)
			throw new SystemException("Only one <lnBlToTr> element can be added.");
		diagonalBlToTr = new LineProperties();
		return diagonalBlToTr;
	}

	private void setDiagonalBlToTr(LineProperties diagonalBlToTr)
	{
		this.diagonalBlToTr = diagonalBlToTr;
	}

	public Cell3DBase.Cell3DFactory getCell3DFactory()
	{
		return cell3DFactory;
	}

	public Cell3DBase.Cell3DSetter getCell3DSetter()
	{
		return cell3DSetter;
	}

	private Cell3DBase createCell3D()
	{
		// Throws when a cell3D already exists; the new Cell3D is stored before it is returned, so
		// the caller fills in the object this instance already holds.
		if (cell3D != null)
			throw new SystemException("Only one <cell3D> element can be added.");
		cell3D = new Cell3D();
		return cell3D;
	}

	private void setCell3D(Cell3DBase cell3D)
	{
		// The cast requires a Cell3D; any other Cell3DBase subtype causes a ClassCastException.
		this.cell3D = (com.aspose.slides.odf.Cell3D)cell3D;
	}

	public ExtensionBase.ExtensionFactory getExtensionsFactory()
	{
		return extensionsFactory;
	}

	public ExtensionBase.ExtensionSetter getExtensionsSetter()
	{
		return extensionsSetter;
	}

	private ExtensionBase createExtensions()
	{
		// Allows at most one extension list through the factory; setExtensions replaces it without
		// a check.
		if (extensions != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extensions = new ExtensionList();
		return extensions;
	}

	private void setExtensions(ExtensionBase extensions)
	{
		// The cast requires an ExtensionList; any other ExtensionBase subtype causes a
		// ClassCastException.
		this.extensions = (ExtensionList)extensions;
	}

	public StyleAttribute.StyleAttributeSource getFillFactory()
	{
		return fillFactory;
	}

	private StyleAttribute createFill(String name)
	{
		// The check fires when any fill exists, even one of another kind. For example,
		// createFill("solidFill") stores an empty ColorChoice4 at index 8, and a later
		// createFill("gradFill") throws.
		if (fill != null)
			throw new SystemException("FillProperties already is initialized.");

		// Only names at indexes 7–12 create a fill; any other name, including a border or
		// attribute name such as "lnL", reaches the default case and throws.
		switch (CHILD_ELEMENTS.indexOf(name)) {
			case 7: fill = StyleAttribute.ofElement("noFill", new EmptyEffect()); break;
			case 8: fill = StyleAttribute.ofElement("solidFill", new ColorChoice4()); break;
			case 9: fill = StyleAttribute.ofElement("gradFill", new GradientFill()); break;
			case 10: fill = StyleAttribute.ofElement("blipFill", new BlipFill()); break;
			case 11: fill = StyleAttribute.ofElement("pattFill", new PatternFill()); break;
			case 12: fill = StyleAttribute.ofElement("grpFill", new Picture()); break;
			default: throw new SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", name));
		}
		return fill;
	}

	public double getMarginLeft()
	{
		return marginLeft;
	}

	public void setMarginLeft(double marginLeft)
	{
		// No validation is done; writeElement writes marL only when the value differs from
		// DEFAULT_MARGIN_LEFT.
		this.marginLeft = marginLeft;
	}

	public double getMarginRight()
	{
		return marginRight;
	}

	public void setMarginRight(double marginRight)
	{
		this.marginRight = marginRight;
	}

	public double getMarginTop()
	{
		return marginTop;
	}

	public void setMarginTop(double marginTop)
	{
		this.marginTop = marginTop;
	}

	public double getMarginBottom()
	{
		return marginBottom;
	}

	public void setMarginBottom(double marginBottom)
	{
		this.marginBottom = marginBottom;
	}

	public byte getVertical()
	{
		return vertical;
	}

	public void setVertical(byte vertical)
	{
		// The code is stored as given; writeElement passes it to VerticalTypeConverter.format only
		// when it differs from DEFAULT_VERTICAL.
		this.vertical = vertical;
	}

	public byte getAnchor()
	{
		return anchor;
	}

	public void setAnchor(byte anchor)
	{
		this.anchor = anchor;
	}

	public boolean isAnchorCenter()
	{
		return anchorCenter;
	}

	public void setAnchorCenter(boolean anchorCenter)
	{
		// Setting false removes anchorCtr from the output, because writeElement emits it only when
		// this is true.
		this.anchorCenter = anchorCenter;
	}

	public byte getHorizontalOverflow()
	{
		return horizontalOverflow;
	}

	public void setHorizontalOverflow(byte horizontalOverflow)
	{
		// The code is stored as given and is formatted on output only when it differs from
		// DEFAULT_HORZ_OVERFLOW.
		this.horizontalOverflow = horizontalOverflow;
	}

	public LineProperties getLeftBorder()
	{
		return leftBorder;
	}

	public LineProperties getRightBorder()
	{
		return rightBorder;
	}

	public LineProperties getTopBorder()
	{
		return topBorder;
	}

	public LineProperties getBottomBorder()
	{
		return bottomBorder;
	}

	public LineProperties getDiagonalTlToBr()
	{
		return diagonalTlToBr;
	}

	public LineProperties getDiagonalBlToTr()
	{
		return diagonalBlToTr;
	}

	public Cell3D getCell3D()
	{
		// Returns the concrete Cell3D, while the factory and setter delegates work with
		// Cell3DBase.
		return cell3D;
	}

	public StyleAttribute getFill()
	{
		return fill;
	}

	public void setFill(StyleAttribute fill)
	{
		// Bypasses the one-fill check in createFill and replaces any existing fill. The value must
		// have the type its name maps to, or writeElement fails on the cast.
		this.fill = fill;
	}

	public ExtensionBase getExtensions()
	{
		return extensions;
	}

	// Delegate types

	public static abstract class PropertiesFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract TableCellProperties2 create();

		/**
		 * Runs create() through AsyncInvoker and stores its result with pushResult, where finish
		 * later reads it.
		 */
		public final com.aspose.slides.ms.convert.AsyncResult invoke(com.aspose.slides.ms.convert.StreamContext externalSource, Object __unusedState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, externalSource, __unusedState) {
@Override
public void invoke() {
					PropertiesFactory.this.pushResult(PropertiesFactory.this.create());
				}
});
		}

		public final TableCellProperties2 finish(com.aspose.slides.ms.convert.AsyncResult ticket)
		{
			// endInvoke is called with the ticket before peekResult, and the stored result is cast
			// back to TableCellProperties2.
			AsyncInvoker.endInvoke(this, ticket);
			return (TableCellProperties2)peekResult();
		}
	}

	public static abstract class PropertiesVisitor extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(TableCellProperties2 target);

		/**
		 * Runs apply on the given properties through AsyncInvoker; the matching finish only ends
		 * the call.
		 */
		public final com.aspose.slides.ms.convert.AsyncResult invoke(TableCellProperties2 target, final com.aspose.slides.ms.convert.StreamContext externalSource, Object __unusedState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, externalSource, __unusedState) {
@Override
public void invoke() {
					PropertiesVisitor.this.apply(target);
				}
});
		}

		public final void finish(com.aspose.slides.ms.convert.AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class PropertiesApplier extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(TableCellProperties2 target);

		/**
		 * Same pattern as PropertiesVisitor: apply runs on the target through AsyncInvoker, and
		 * finish ends the call without returning a value.
		 */
		public final com.aspose.slides.ms.convert.AsyncResult invoke(TableCellProperties2 target, final com.aspose.slides.ms.convert.StreamContext externalSource, Object __unusedState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, externalSource, __unusedState) {
@Override
public void invoke() {
					PropertiesApplier.this.apply(target);
				}
});
		}

		public final void finish(com.aspose.slides.ms.convert.AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}
}
