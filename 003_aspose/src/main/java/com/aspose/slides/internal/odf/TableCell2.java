/*
 * Holds one table cell element read from XML: the constructor fills sixteen attribute fields and a
 * set of child elements from an XmlReader, and writeTo writes them back out. Attribute and child
 * names share one NameIndex, and its positions drive every switch, so reading, writing and
 * createChild agree only while that list keeps its order. Fields start at sentinel defaults set in
 * resetDefaults, and writeTo skips any attribute still at its default. Three child kinds are kept
 * in single fields. All others go into the children list in document order, tagged with their
 * local name, which writeTo uses to pick the output prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TableCell2 extends ElementReader
{
	/**
	 * Stored as a long but compared on its low 32 bits when written; defaults to 1.
	 */
	private long numberColumnsRepeated;
	private String styleName;
	private String contentValidationName;
	private String formula;
	/**
	 * Code from CellValueType; 0 is the default and is not written.
	 */
	private int valueType;
	/**
	 * NaN marks "no value", so writeTo omits office:value until a number is set.
	 */
	private double value;
	private String currency;
	private com.aspose.slides.ms.System.DateTime dateValue = new com.aspose.slides.ms.System.DateTime();
	private com.aspose.slides.ms.convert.Duration timeValue = new com.aspose.slides.ms.convert.Duration();
	/**
	 * Tri-state: -1 means unset, 1 is written as true and any other value is written as false.
	 */
	private byte booleanValue;
	private String stringValue;
	private boolean protect;
	private long numberColumnsSpanned;
	private long numberRowsSpanned;
	/**
	 * Both matrix spans default to 4294967295 (0xFFFFFFFF, the largest unsigned 32-bit value),
	 * which writeTo treats as absent.
	 */
	private long numberMatrixColumnsSpanned;
	private long numberMatrixRowsSpanned;
	private TableSource cellRangeSource;
	private ShapeElement annotation;
	private Detective detective;
	/**
	 * Every child except the three single-valued ones, in the order read or created; each entry
	 * pairs the local name with the element object.
	 */
	private com.aspose.slides.Collections.Generic.List<NamedElement> children;

	/**
	 * Reads attributes first, then children, so resetDefaults must run before both. Attributes
	 * overwrite only the defaults that are present, and the child handler appends to the list that
	 * resetDefaults creates.
	 */
	public TableCell2(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		resetDefaults();

		readAttributes(xmlReader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				// Indices 0–15 of elementIndex are attribute names with their prefix, so only a
				// name in that qualified form matches; e.g. "table:style-name" gives 1, while
				// "style-name" falls to default.
				switch (elementIndex.indexOf(name))
				{
					case 0:
						numberColumnsRepeated = ElementReader.parseUnsignedInt(value);
						return true;

					case 1:
						styleName = value;
						return true;

					case 2:
						contentValidationName = value;
						return true;

					case 3:
						formula = value;
						return true;

					case 4:
						valueType = CellValueType.parse(value);
						return true;

					case 5:
						// The parameter named value shadows the field, so the field is reached
						// through TableCell2.this.
						TableCell2.this.value = ElementReader.parseDouble(value);
						return true;

					case 6:
						currency = value;
						return true;

					case 7:
						// Parses with the invariant culture and copies the result into the
						// existing dateValue object rather than replacing the reference.
						com.aspose.slides.ms.System.DateTime.parse(value, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 16).copyTo(dateValue);
						return true;

					case 8:
						// Same copy-into pattern as the date: the parsed ISO duration overwrites
						// timeValue in place.
						ElementReader.parseIsoDuration(value).copyTo(timeValue);
						return true;

					case 9:
						booleanValue = ElementReader.parseBoolean(value);
						return true;

					case 10:
						stringValue = value;
						return true;

					case 11:
						protect = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(value);
						return true;

					case 12:
						numberColumnsSpanned = ElementReader.parseUnsignedInt(value);
						return true;

					case 13:
						numberRowsSpanned = ElementReader.parseUnsignedInt(value);
						return true;

					case 14:
						numberMatrixColumnsSpanned = ElementReader.parseUnsignedInt(value);
						return true;

					case 15:
						numberMatrixRowsSpanned = ElementReader.parseUnsignedInt(value);
						return true;

					// Returning false tells readAttributes that this handler did not take the
					// name.
					default:
						return false;
				}
			}
		});

		// Each recognised child is parsed by its own constructor from the same reader; returning
		// false marks the child as not handled.
		readChildren(xmlReader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader reader)
			{
				// Matches on the local name only, so the prefix of a child element is not checked;
				// indices 16–53 are the child names.
				switch (elementIndex.indexOf(xmlReader.getLocalName()))
				{
					// Cases 16–18 are single-valued: a second matching child replaces the first
					// and is not added to children.
					case 16:
						cellRangeSource = new TableSource(xmlReader);
						break;

					case 17:
						annotation = new ShapeElement(xmlReader);
						break;

					case 18:
						detective = new Detective(xmlReader);
						break;

					// From case 19 on, each child is appended to children, tagged with its local
					// name. writeTo looks that name up again in elementIndex to choose the cast
					// and prefix, so the tag must be one of the listed names.
					case 19:
					{
						OdfParagraph sub = new OdfParagraph(xmlReader);
						children.addItem(new NamedElement("h", sub));
						break;
					}
					case 20:
					{
						OdfTextContainer sub = new OdfTextContainer(xmlReader);
						children.addItem(new NamedElement("p", sub));
						break;
					}
					case 21:
					{
						OdfList sub = new OdfList(xmlReader);
						children.addItem(new NamedElement("list", sub));
						break;
					}
					case 22:
					{
						OutlineLevelStyle sub = new OutlineLevelStyle(xmlReader);
						children.addItem(new NamedElement("numbered-paragraph", sub));
						break;
					}
					case 23:
					{
						Table2 sub = new Table2(xmlReader);
						children.addItem(new NamedElement("table", sub));
						break;
					}
					case 24:
					{
						FrameElement sub = new FrameElement(xmlReader);
						children.addItem(new NamedElement("a", sub));
						break;
					}
					case 25:
					{
						SectionElement sub = new SectionElement(xmlReader);
						children.addItem(new NamedElement("section", sub));
						break;
					}
					case 26:
					{
						SoftPageBreak sub = new SoftPageBreak(xmlReader);
						children.addItem(new NamedElement("soft-page-break", sub));
						break;
					}
					case 27:
					{
						TableOfContentElement sub = new TableOfContentElement(xmlReader);
						children.addItem(new NamedElement("table-of-content", sub));
						break;
					}
					case 28:
					{
						IllustrationIndexElement sub = new IllustrationIndexElement(xmlReader);
						children.addItem(new NamedElement("illustration-index", sub));
						break;
					}
					case 29:
					{
						TableIndexElement sub = new TableIndexElement(xmlReader);
						children.addItem(new NamedElement("table-index", sub));
						break;
					}
					case 30:
					{
						IndexSection sub = new IndexSection(xmlReader);
						children.addItem(new NamedElement("object-index", sub));
						break;
					}
					case 31:
					{
						TableOfContents sub = new TableOfContents(xmlReader);
						children.addItem(new NamedElement("user-index", sub));
						break;
					}
					case 32:
					{
						IndexTitle sub = new IndexTitle(xmlReader);
						children.addItem(new NamedElement("alphabetical-index", sub));
						break;
					}
					case 33:
					{
						IndexBlock sub = new IndexBlock(xmlReader);
						children.addItem(new NamedElement("bibliography", sub));
						break;
					}
					case 34:
					{
						RectangleElement sub = new RectangleElement(xmlReader);
						children.addItem(new NamedElement("rect", sub));
						break;
					}
					case 35:
					{
						Line sub = new Line(xmlReader);
						children.addItem(new NamedElement("line", sub));
						break;
					}
					case 36:
					{
						PolylineElement sub = new PolylineElement(xmlReader);
						children.addItem(new NamedElement("polyline", sub));
						break;
					}
					case 37:
					{
						PolygonElement sub = new PolygonElement(xmlReader);
						children.addItem(new NamedElement("polygon", sub));
						break;
					}
					case 38:
					{
						OdfShape sub = new OdfShape(xmlReader);
						children.addItem(new NamedElement("regular-polygon", sub));
						break;
					}
					case 39:
					{
						PathElement sub = new PathElement(xmlReader);
						children.addItem(new NamedElement("path", sub));
						break;
					}
					case 40:
					{
						CircleElement sub = new CircleElement(xmlReader);
						children.addItem(new NamedElement("circle", sub));
						break;
					}
					case 41:
					{
						ShapeElement4 sub = new ShapeElement4(xmlReader);
						children.addItem(new NamedElement("ellipse", sub));
						break;
					}
					case 42:
					{
						GroupShape3 sub = new GroupShape3(xmlReader);
						children.addItem(new NamedElement("g", sub));
						break;
					}
					case 43:
					{
						PageThumbnailElement sub = new PageThumbnailElement(xmlReader);
						children.addItem(new NamedElement("page-thumbnail", sub));
						break;
					}
					case 44:
					{
						DrawShape sub = new DrawShape(xmlReader);
						children.addItem(new NamedElement("frame", sub));
						break;
					}
					case 45:
					{
						LineShape sub = new LineShape(xmlReader);
						children.addItem(new NamedElement("measure", sub));
						break;
					}
					case 46:
					{
						OdfCaption sub = new OdfCaption(xmlReader);
						children.addItem(new NamedElement("caption", sub));
						break;
					}
					case 47:
					{
						ConnectorElement sub = new ConnectorElement(xmlReader);
						children.addItem(new NamedElement("connector", sub));
						break;
					}
					case 48:
					{
						ShapeElement5 sub = new ShapeElement5(xmlReader);
						children.addItem(new NamedElement("control", sub));
						break;
					}
					case 49:
					{
						Scene3d sub = new Scene3d(xmlReader);
						children.addItem(new NamedElement("scene", sub));
						break;
					}
					case 50:
					{
						CustomShapeElement sub = new CustomShapeElement(xmlReader);
						children.addItem(new NamedElement("custom-shape", sub));
						break;
					}
					// Cases 51–53 build the same ChangeMark type; only the stored name keeps them
					// apart on output.
					case 51:
					{
						ChangeMark sub = new ChangeMark(xmlReader);
						children.addItem(new NamedElement("change", sub));
						break;
					}
					case 52:
					{
						ChangeMark sub = new ChangeMark(xmlReader);
						children.addItem(new NamedElement("change-start", sub));
						break;
					}
					case 53:
					{
						ChangeMark sub = new ChangeMark(xmlReader);
						children.addItem(new NamedElement("change-end", sub));
						break;
					}
					default:
						return false;
				}

				// Reached only from the matched cases above; unknown names have already returned
				// false from default.
				return true;
			}
		});
	}


	/**
	 * Sets every sentinel that writeTo compares against. Fields not set here (styleName,
	 * contentValidationName, formula, currency, stringValue and the three single children) stay
	 * null, which writeTo also treats as absent.
	 */
	private void resetDefaults()
	{
		numberColumnsRepeated = 1;
		valueType = 0;
		value = Double.NaN;


		// Copied from the shared static sentinels, so each cell owns its own DateTime and Duration
		// objects while still comparing equal to the empties.
		emptyDate.copyTo(dateValue);
		emptyTime.copyTo(timeValue);

		booleanValue = (byte) (-1);
		protect = false;
		numberColumnsSpanned = 1;
		numberRowsSpanned = 1;
		// writeTo compares the masked value against this same constant, so the default is never
		// written.
		numberMatrixColumnsSpanned = 4294967295l;
		numberMatrixRowsSpanned = 4294967295l;
		// Created here so that both the child handler in the reading constructor and createChild
		// have a list to append to.
		children = new com.aspose.slides.Collections.Generic.List<NamedElement>();
	}

	/**
	 * Builds an empty cell with the same defaults, to be filled through the setters and
	 * createChild.
	 */
	public TableCell2()
	{
		resetDefaults();
	}

	/**
	 * Writes attributes in a fixed order, then cellRangeSource, annotation and detective, then the
	 * children list in stored order.
	 */
	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader xmlWriter,
			String elementName)
	{
		// Paired with the writeEndElement call at the end of this method; everything written in
		// between belongs to this element.
		xmlWriter.writeAttribute(prefix, elementName, null);

		// Masking keeps the low 32 bits before the compare. For example, 0x100000001L masks to 1
		// and is not written, while 3 gives table:number-columns-repeated="3".
		if ((numberColumnsRepeated & 0xffffffffL) != 1)
			xmlWriter.writeUriAttribute("table:number-columns-repeated", com.aspose.slides.ms.System.Xml.NumberParser.formatUInt((numberColumnsRepeated)));

		if (styleName != null)
			xmlWriter.writeUriAttribute("table:style-name", styleName);

		if (contentValidationName != null)
			xmlWriter.writeUriAttribute("table:content-validation-name", contentValidationName);

		if (formula != null)
			xmlWriter.writeUriAttribute("table:formula", formula);

		if (valueType != 0)
			xmlWriter.writeUriAttribute("office:value-type", CellValueType.format(valueType));

		// NaN is the unset marker, and NaN never equals itself, so the check uses isNaN rather
		// than comparing with Double.NaN.
		if (!com.aspose.slides.ms.System.FloatUtil.isNaN(value))
			xmlWriter.writeUriAttribute("office:value", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(value));

		if (currency != null)
			xmlWriter.writeUriAttribute("office:currency", currency);

		// Written only when the date differs from emptyDate, using the format string below with
		// seven fractional-second digits.
		if (com.aspose.slides.ms.System.DateTime.notEquals(dateValue,emptyDate))
			xmlWriter.writeUriAttribute("office:date-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

		if (com.aspose.slides.ms.convert.Duration.notEquals(timeValue,emptyTime))
			xmlWriter.writeUriAttribute("office:time-value", formatIsoDuration(timeValue.copy()));

		// Only -1 suppresses output; 1 writes true and any other byte writes false.
		if (booleanValue != (byte) (-1))
			xmlWriter.writeUriAttribute("office:boolean-value", ((booleanValue == 1) ? "true" : "false"));

		if (stringValue != null)
			xmlWriter.writeUriAttribute("office:string-value", stringValue);

		// Written only when true, so the ternary always yields "true" here and a false protect is
		// never emitted.
		if (protect) {
			xmlWriter.writeUriAttribute("table:protect", (protect) ? "true" : "false");
		}
		if (((numberColumnsSpanned & 0xffffffffL) != 1))
			xmlWriter.writeUriAttribute("table:number-columns-spanned", com.aspose.slides.ms.System.Xml.NumberParser.formatUInt((numberColumnsSpanned)));

		if (((numberRowsSpanned & 0xffffffffL) != 1))
			xmlWriter.writeUriAttribute("table:number-rows-spanned", com.aspose.slides.ms.System.Xml.NumberParser.formatUInt((numberRowsSpanned)));

		// The matrix spans use 0xFFFFFFFF as their unset value: a masked value of 4294967295 is
		// skipped, and any other value, including 0, is written.
		if (((numberMatrixColumnsSpanned & 0xffffffffL) != 4294967295l))
			xmlWriter.writeUriAttribute("table:number-matrix-columns-spanned", com.aspose.slides.ms.System.Xml.NumberParser.formatUInt((numberMatrixColumnsSpanned)));

		if (((numberMatrixRowsSpanned & 0xffffffffL) != 4294967295l))
			xmlWriter.writeUriAttribute("table:number-matrix-rows-spanned", com.aspose.slides.ms.System.Xml.NumberParser.formatUInt((numberMatrixRowsSpanned)));


		// These three single children are written before the list children, wherever they appeared
		// in the input.
		if (cellRangeSource != null) {
			cellRangeSource.writeTo("table", xmlWriter, "cell-range-source");
		}
		if (annotation != null) {
			annotation.writeTo("office", xmlWriter, "annotation");
		}
		if (detective != null) {
			detective.writeTo("table", xmlWriter, "detective");
		}
		// The iterator is disposed in the finally block if it implements IDisposable, even when a
		// child's writeTo throws.
		Iterator iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement ns = (NamedElement)iterator.next();
				// The stored name is looked up again, and the case picks the concrete type and the
				// prefix (text, table, draw or dr3d). A name with no case here, such as one
				// outside indices 19–53, is skipped without output.
				switch (elementIndex.indexOf(ns.getName())) {
					case 19:
						((OdfParagraph)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 20:
						((OdfTextContainer)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 21:
						((OdfList)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 22:
						((OutlineLevelStyle)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 23:
						((Table2)ns.getElement()).writeTo("table", xmlWriter, ns.getName());
						break;
					case 24:
						((FrameElement)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 25:
						((SectionElement)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 26:
						((SoftPageBreak)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 27:
						((TableOfContentElement)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 28:
						((IllustrationIndexElement)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 29:
						((TableIndexElement)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 30:
						((IndexSection)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 31:
						((TableOfContents)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 32:
						((IndexTitle)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 33:
						((IndexBlock)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 34:
						((RectangleElement)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 35:
						((Line)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 36:
						((PolylineElement)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 37:
						((PolygonElement)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 38:
						((OdfShape)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 39:
						((PathElement)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 40:
						((CircleElement)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 41:
						((ShapeElement4)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 42:
						((GroupShape3)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 43:
						((PageThumbnailElement)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 44:
						((DrawShape)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 45:
						((LineShape)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 46:
						((OdfCaption)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 47:
						((ConnectorElement)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 48:
						((ShapeElement5)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					// Scene is the only child written with the dr3d prefix.
					case 49:
						((Scene3d)ns.getElement()).writeTo("dr3d", xmlWriter, ns.getName());
						break;
					case 50:
						((CustomShapeElement)ns.getElement()).writeTo("draw", xmlWriter, ns.getName());
						break;
					case 51:
						((ChangeMark)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 52:
						((ChangeMark)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
					case 53:
						((ChangeMark)ns.getElement()).writeTo("text", xmlWriter, ns.getName());
						break;
				}
			}
		} finally {
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Makes an empty child of the kind given by its local name, appends it to children and returns
	 * it for the caller to fill. writeTo emits the child at the position where it was added.
	 */
	public final NamedElement createChild(String name) {
		NamedElement newObj;
		switch (elementIndex.indexOf(name)) {
			case 19:
				newObj =  new NamedElement("h", new OdfParagraph());
				break;
			case 20:
				newObj =  new NamedElement("p", new OdfTextContainer());
				break;
			case 21:
				newObj =  new NamedElement("list", new OdfList());
				break;
			case 22:
				newObj =  new NamedElement("numbered-paragraph", new OutlineLevelStyle());
				break;
			case 23:
				newObj =  new NamedElement("table", new Table2());
				break;
			case 24:
				newObj =  new NamedElement("a", new FrameElement());
				break;
			case 25:
				newObj =  new NamedElement("section", new SectionElement());
				break;
			case 26:
				newObj =  new NamedElement("soft-page-break", new SoftPageBreak());
				break;
			case 27:
				newObj =  new NamedElement("table-of-content", new TableOfContentElement());
				break;
			case 28:
				newObj =  new NamedElement("illustration-index", new IllustrationIndexElement());
				break;
			case 29:
				newObj =  new NamedElement("table-index", new TableIndexElement());
				break;
			case 30:
				newObj =  new NamedElement("object-index", new IndexSection());
				break;
			case 31:
				newObj =  new NamedElement("user-index", new TableOfContents());
				break;
			case 32:
				newObj =  new NamedElement("alphabetical-index", new IndexTitle());
				break;
			case 33:
				newObj =  new NamedElement("bibliography", new IndexBlock());
				break;
			case 34:
				newObj =  new NamedElement("rect", new RectangleElement());
				break;
			case 35:
				newObj =  new NamedElement("line", new Line());
				break;
			case 36:
				newObj =  new NamedElement("polyline", new PolylineElement());
				break;
			case 37:
				newObj =  new NamedElement("polygon", new PolygonElement());
				break;
			case 38:
				newObj =  new NamedElement("regular-polygon", new OdfShape());
				break;
			case 39:
				newObj =  new NamedElement("path", new PathElement());
				break;
			case 40:
				newObj =  new NamedElement("circle", new CircleElement());
				break;
			case 41:
				newObj =  new NamedElement("ellipse", new ShapeElement4());
				break;
			case 42:
				newObj =  new NamedElement("g", new GroupShape3());
				break;
			case 43:
				newObj =  new NamedElement("page-thumbnail", new PageThumbnailElement());
				break;
			case 44:
				newObj =  new NamedElement("frame", new DrawShape());
				break;
			case 45:
				newObj =  new NamedElement("measure", new LineShape());
				break;
			case 46:
				newObj =  new NamedElement("caption", new OdfCaption());
				break;
			case 47:
				newObj =  new NamedElement("connector", new ConnectorElement());
				break;
			case 48:
				newObj =  new NamedElement("control", new ShapeElement5());
				break;
			case 49:
				newObj =  new NamedElement("scene", new Scene3d());
				break;
			case 50:
				newObj =  new NamedElement("custom-shape", new CustomShapeElement());
				break;
			case 51:
				newObj =  new NamedElement("change", new ChangeMark());
				break;
			case 52:
				newObj =  new NamedElement("change-start", new ChangeMark());
				break;
			case 53:
				newObj =  new NamedElement("change-end", new ChangeMark());
				break;
			// Any other name throws, including attribute names and the single-valued children. For
			// example, createChild("annotation") maps to 17, has no case here, and throws "Wrong
			// element: annotation".
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}
		children.addItem(newObj);
		return newObj;
	}

	public final String getStyleName() {
		return styleName;
	}

	public final void setStyleName(String value) {
		styleName = value;
	}

	public final long getNumberColumnsSpanned() {
		return numberColumnsSpanned;
	}

	/**
	 * No range check; writeTo emits table:number-columns-spanned for any value whose low 32 bits
	 * are not 1.
	 */
	public final void setNumberColumnsSpanned(long value) {
		numberColumnsSpanned = value;
	}

	public final long getNumberRowsSpanned() {
		return numberRowsSpanned;
	}

	public final void setNumberRowsSpanned(long value) {
		numberRowsSpanned = value;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries changes what writeTo emits.
	 * An entry is written only if its name is one of indices 19–53.
	 */
	public final com.aspose.slides.Collections.Generic.List<NamedElement> getChildren() {
		return children;
	}

	/**
	 * Sentinels that resetDefaults copies from and writeTo compares against; instance fields
	 * receive copies, never these objects.
	 */
	public static final com.aspose.slides.ms.System.DateTime emptyDate =com.aspose.slides.ms.System.DateTime.EMPTY.copy();
	public static final com.aspose.slides.ms.convert.Duration emptyTime =com.aspose.slides.ms.convert.Duration.ZERO.copy();

	/**
	 * Positions carry meaning: 0–15 are attribute names, 16–18 the single-valued children, and
	 * 19–53 the list children. Every switch in this class uses these numbers, so inserting or
	 * reordering a name shifts all later cases.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex elementIndex =new com.aspose.slides.internal.conversion.NameIndex("table:number-columns-repeated", "table:style-name", "table:content-validation-name", "table:formula", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value", "table:protect", "table:number-columns-spanned", "table:number-rows-spanned", "table:number-matrix-columns-spanned", "table:number-matrix-rows-spanned", "cell-range-source", "annotation", "detective", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end");

}
