/*
 * Models a page-layout properties XML element: its attributes become String, integer-code, long or
 * three-state byte fields, and its nested elements become entries in two lists. readElement takes
 * the attributes through readAttributes, then sorts each nested element by name into styleElements
 * (background-image, columns, footnote-sep) or childElements. writeElement emits the element
 * again: each attribute is written only when its field differs from its unset marker (null or the
 * matching DEFAULT_ constant), then come the style elements, then the child elements. reset sets
 * those markers and creates both lists, so it has to run before any reading or adding;
 * initCallbacks builds the factory and adder objects through which outside code creates or
 * attaches nested items. The nested task classes wrap apply, update and create operations on an
 * instance in asynchronous begin/end calls.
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
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.lang.AttributeIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.LayoutGridMode;
import com.aspose.slides.internal.odf.PrintOrientation;
import com.aspose.slides.internal.odf.PrintPageOrder;
import com.aspose.slides.internal.odf.TableCentering;

/**
 * Extends ElementBase2, which supplies the reader constructor, getAttributeName and the hooks
 * overridden here (readElement, reset, initCallbacks, finish).
 */
public class PageLayoutProperties extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * This and the other String fields hold attribute text exactly as read, with no parsing; null
	 * means absent and keeps the attribute out of writeElement's output.
	 */
	private String pageWidth;
	private String pageHeight;
	private String numFormat;
	/**
	 * Three-state flag: DEFAULT_NUM_LETTER_SYNC (-1) means unset, 1 means true and 0 means false;
	 * the three layoutGrid byte flags use the same scheme.
	 */
	private byte numLetterSync;
	private String numPrefix;
	private String numSuffix;
	private String paperTrayName;
	/**
	 * Integer code from PrintOrientation.parse; DEFAULT_PRINT_ORIENTATION (0) counts as unset, and
	 * 0 is likewise the unset code for printPageOrder, tableCentering, writingMode and
	 * layoutGridMode.
	 */
	private int printOrientation;
	private String marginLeft;
	private String marginRight;
	private String marginTop;
	private String marginBottom;
	private String margin;
	private String border;
	private String borderTop;
	private String borderBottom;
	private String borderLeft;
	private String borderRight;
	private String borderLineWidth;
	private String borderLineWidthTop;
	private String borderLineWidthBottom;
	private String borderLineWidthLeft;
	private String borderLineWidthRight;
	private String padding;
	private String paddingTop;
	private String paddingBottom;
	private String paddingLeft;
	private String paddingRight;
	private String shadow;
	private String backgroundColor;
	private String registerTruthRefStyleName;
	private String print;
	private int printPageOrder;
	private String firstPageNumber;
	private String scaleTo;
	/**
	 * Parsed number, where DEFAULT_SCALE_TO_PAGES means unset; layoutGridLines follows the same
	 * scheme with its own default.
	 */
	private long scaleToPages;
	private int tableCentering;
	private String footnoteMaxHeight;
	private int writingMode;
	private int layoutGridMode;
	private String layoutGridBaseHeight;
	private String layoutGridRubyHeight;
	private long layoutGridLines;
	private String layoutGridColor;
	private byte layoutGridRubyBelow;
	private byte layoutGridPrint;
	private byte layoutGridDisplay;
	/**
	 * Nested background-image, columns and footnote-sep elements, in the order they were read or
	 * added; a name may appear more than once, and each entry is written.
	 */
	private List<StyleAttribute> styleElements;
	/**
	 * Every other nested element, kept as a generic ChildElement and written after the style
	 * elements.
	 */
	private List<ChildElement> childElements;
	
	/**
	 * Created in initCallbacks and null before that; it routes to createElement, so each style
	 * created through it is also appended to styleElements.
	 */
	private StyleAttribute.StyleAttributeSource elementFactory;
	/**
	 * Routes to createChild, which appends the new ChildElement to childElements before returning
	 * it.
	 */
	private Cell3DBase.Cell3DFactory childFactory;

	/**
	 * Routes to addChild, which appends a ChildElement that the caller has already built.
	 */
	private ChildElement.ChildElementConsumer elementAdder;

	// Values that mark an attribute as not set.
	public static final byte DEFAULT_NUM_LETTER_SYNC = (byte)(-1);
	public static final int DEFAULT_PRINT_ORIENTATION = 0;
	public static final int DEFAULT_PRINT_PAGE_ORDER = 0;
	/**
	 * 4294967295 is larger than an int can hold, which is why scaleToPages is a long; a parsed
	 * value equal to this is indistinguishable from unset and is not written.
	 */
	public static final long DEFAULT_SCALE_TO_PAGES = 4294967295L;
	public static final int DEFAULT_TABLE_CENTERING = 0;
	public static final int DEFAULT_WRITING_MODE = 0;
	public static final int DEFAULT_LAYOUT_GRID_MODE = 0;
	public static final long DEFAULT_LAYOUT_GRID_LINES = 4294967295L;
	public static final byte DEFAULT_LAYOUT_GRID_RUBY_BELOW = (byte)(-1);
	public static final byte DEFAULT_LAYOUT_GRID_PRINT = (byte)(-1);
	public static final byte DEFAULT_LAYOUT_GRID_DISPLAY = (byte)(-1);
	
	/**
	 * One lookup serves both element names (positions 0 to 2, no prefix) and attribute names
	 * (positions 3 to 49, prefixed); the case numbers in readElement, readAttributes, writeElement
	 * and createElement are these positions, so inserting or reordering a name shifts all of them.
	 */
	private static final AttributeIndex attributeIndex = new AttributeIndex("background-image",
																	"columns",
																	"footnote-sep",
																	"fo:page-width",																	
																	"fo:page-height",
																	"style:num-format",
																	"style:num-letter-sync",
																	"style:num-prefix",
																	"style:num-suffix",
																	"style:paper-tray-name",
																	"style:print-orientation",
																	"fo:margin-left",
																	"fo:margin-right",
																	"fo:margin-top",
																	"fo:margin-bottom",
																	"fo:margin",
																	"fo:border",
																	"fo:border-top",
																	"fo:border-bottom",
																	"fo:border-left",
																	"fo:border-right",
																	"style:border-line-width",
																	"style:border-line-width-top",
																	"style:border-line-width-bottom",
																	"style:border-line-width-left",
																	"style:border-line-width-right",
																	"fo:padding",
																	"fo:padding-top",
																	"fo:padding-bottom",
																	"fo:padding-left",
																	"fo:padding-right",
																	"style:shadow",
																	"fo:background-color",
																	"style:register-truth-ref-style-name",
																	"style:print",
																	"style:print-page-order",
																	"style:first-page-number",
																	"style:scale-to",
																	"style:scale-to-pages",
																	"style:table-centering",
																	"style:footnote-max-height",
																	"style:writing-mode",
																	"style:layout-grid-mode",
																	"style:layout-grid-base-height",
																	"style:layout-grid-ruby-height",
																	"style:layout-grid-lines",
																	"style:layout-grid-color",
																	"style:layout-grid-ruby-below",
																	"style:layout-grid-print",
																	"style:layout-grid-display");

	@Override
	protected void readElement(XmlReader reader)
	{
		// Captured before readAttributes moves the reader, so the loop can recognise this
		// element's own end tag.
		String elementName = reader.getName();
		this.readAttributes(reader);
		// A self-closing element has no nested nodes, so nothing is added to either list.
		if (reader.isEmpty())
			return;

		boolean lAct = false;
		while ((lAct && !reader.isAtEnd()) || reader.hasNext())
		{
			// Stops at the end tag whose name matches this element; end tags with other names fall
			// through and are ignored by the switch below.
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), elementName))
			{
				break;
			}

			lAct = false;

			int nodeType = reader.getNodeType();
			// Only element nodes are handled; text, comments and other node types are passed over.
			switch (nodeType)
			{
				case XmlNodeType.Element:
					// Nested element names are looked up in the same attributeIndex as attributes,
					// so a nested element named, for example, fo:margin (position 15) still falls
					// to the default branch.
					switch (attributeIndex.indexOf(reader.getName()))
					{
						case 0:
						{
							// The element's constructor receives the reader; the stored name is a
							// fixed string, which writeElement later looks up again to choose how
							// to write it.
							BackgroundImageElement background = new BackgroundImageElement(
								reader);
							this.styleElements.addItem(StyleAttribute
								.ofElement("background-image",background));
							break;
						}
						case 1:
						{
							Columns columns = new Columns(reader);
							this.styleElements.addItem(StyleAttribute
								.ofElement("columns",columns));
							break;
						}
						case 2:
						{
							ColumnSeparatorStyle style = new ColumnSeparatorStyle(
								reader);
							this.styleElements.addItem(StyleAttribute
								.ofElement("footnote-sep",style));
							break;
						}
						// Any name not at positions 0 to 2, including unknown ones, becomes a
						// generic ChildElement, which writeElement writes back.
						default:
						{
							ChildElement child = new ChildElement(reader);
							this.childElements.addItem(child);
						}
					}					
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Walks every attribute of the current element; each recognised name sets one field, and a
		// later attribute with the same name overwrites the earlier value.
		while (reader.hasNextAttribute())
		{
			// Namespace declarations are skipped before the lookup.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			
			// getAttributeName comes from the base class; names outside positions 3 to 49 match no
			// case and are dropped, so they do not appear when the element is written again.
			switch (attributeIndex.indexOf(getAttributeName(reader)))			
			{
				case 3:
					this.pageWidth = reader.getAttributeValue();
					continue;
				case 4:
					this.pageHeight = reader.getAttributeValue();
					continue;
				case 5:
					this.numFormat = reader.getAttributeValue();
					continue;
				case 6:
					// Booleans become 1 or 0, never the -1 unset marker, so a parsed value, true
					// or false, is always written back.
					this.numLetterSync = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
				case 7:
					this.numPrefix = reader.getAttributeValue();
					continue;
				case 8:
					this.numSuffix = reader.getAttributeValue();
					continue;
				case 9:
					this.paperTrayName = reader.getAttributeValue();
					continue;
				case 10:
					// A value that PrintOrientation.parse maps to 0 equals
					// DEFAULT_PRINT_ORIENTATION, so it is read but omitted on write; the same
					// holds for the other enum codes below.
					this.printOrientation = PrintOrientation.parse(reader.getAttributeValue());
					continue;
				case 11:
					this.marginLeft = reader.getAttributeValue();
					continue;
				case 12:
					this.marginRight = reader.getAttributeValue();
					continue;
				case 13:
					this.marginTop = reader.getAttributeValue();
					continue;
				case 14:
					this.marginBottom = reader.getAttributeValue();
					continue;
				case 15:
					this.margin = reader.getAttributeValue();
					continue;
				case 16:
					this.border = reader.getAttributeValue();
					continue;
				case 17:
					this.borderTop = reader.getAttributeValue();
					continue;
				case 18:
					this.borderBottom = reader.getAttributeValue();
					continue;
				case 19:
					this.borderLeft = reader.getAttributeValue();
					continue;
				case 20:
					this.borderRight = reader.getAttributeValue();
					continue;
				case 21:
					this.borderLineWidth = reader.getAttributeValue();
					continue;
				case 22:
					this.borderLineWidthTop = reader.getAttributeValue();
					continue;
				case 23:
					this.borderLineWidthBottom = reader.getAttributeValue();
					continue;
				case 24:
					this.borderLineWidthLeft = reader.getAttributeValue();
					continue;
				case 25:
					this.borderLineWidthRight = reader.getAttributeValue();
					continue;
				case 26:
					this.padding = reader.getAttributeValue();
					continue;
				case 27:
					this.paddingTop = reader.getAttributeValue();
					continue;
				case 28:
					this.paddingBottom = reader.getAttributeValue();
					continue;
				case 29:
					this.paddingLeft = reader.getAttributeValue();
					continue;
				case 30:
					this.paddingRight = reader.getAttributeValue();
					continue;
				case 31:
					this.shadow = reader.getAttributeValue();
					continue;
				case 32:
					this.backgroundColor = reader.getAttributeValue();
					continue;
				case 33:
					this.registerTruthRefStyleName = reader.getAttributeValue();
					continue;
				case 34:
					this.print = reader.getAttributeValue();
					continue;
				case 35:
					this.printPageOrder = PrintPageOrder.parse(reader.getAttributeValue());
					continue;
				case 36:
					this.firstPageNumber = reader.getAttributeValue();
					continue;
				case 37:
					this.scaleTo = reader.getAttributeValue();
					continue;
				case 38:
					// Text goes through NumberParser.parseNumber and then TypeConverter.convert
					// with code 11; any failure on non-numeric text comes from those calls.
					this.scaleToPages = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
					continue;
				case 39:
					this.tableCentering = TableCentering.parse(reader.getAttributeValue());
					continue;
				case 40:
					this.footnoteMaxHeight = reader.getAttributeValue();
					continue;
				case 41:
					this.writingMode = com.aspose.slides.internal.odf.WritingMode.parse(reader.getAttributeValue());
					continue;
				case 42:
					this.layoutGridMode = LayoutGridMode.parse(reader.getAttributeValue());
					continue;
				case 43:
					this.layoutGridBaseHeight = reader.getAttributeValue();
					continue;
				case 44:
					this.layoutGridRubyHeight = reader.getAttributeValue();
					continue;
				case 45:
					// Parsed the same way as style:scale-to-pages.
					this.layoutGridLines = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
					continue;
				case 46:
					this.layoutGridColor = reader.getAttributeValue();
					continue;
				case 47:
					this.layoutGridRubyBelow = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
				case 48:
					this.layoutGridPrint = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
				case 49:
					this.layoutGridDisplay = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
			}
		}
		// Called after the loop has consumed all attributes and before readElement turns to the
		// nested nodes.
		reader.finishAttributes();
	}

	/**
	 * Initializes a new PageLayoutProperties from the specified reader.
	 * @param reader an XMLReader that specifies the source for this object.
	 */
	public PageLayoutProperties(XmlReader reader)
	{
		// Hands the reader to the base class; all parsing here happens in readElement and
		// readAttributes.
		super(reader);
	}

	public PageLayoutProperties()
	{
		super();
	}

	@Override
	protected void reset()
	{
		// Restores every non-String field to its unset marker; String fields are not touched here,
		// so they keep whatever they already held.
		this.numLetterSync = DEFAULT_NUM_LETTER_SYNC;
		this.printOrientation = DEFAULT_PRINT_ORIENTATION;
		this.printPageOrder = DEFAULT_PRINT_PAGE_ORDER;
		this.scaleToPages = DEFAULT_SCALE_TO_PAGES;
		this.tableCentering = DEFAULT_TABLE_CENTERING;
		this.writingMode = DEFAULT_WRITING_MODE;
		this.layoutGridMode = DEFAULT_LAYOUT_GRID_MODE;
		this.layoutGridLines = DEFAULT_LAYOUT_GRID_LINES;
		this.layoutGridRubyBelow = DEFAULT_LAYOUT_GRID_RUBY_BELOW;
		this.layoutGridPrint = DEFAULT_LAYOUT_GRID_PRINT;
		this.layoutGridDisplay = DEFAULT_LAYOUT_GRID_DISPLAY;
		// These are the only places the lists are created; readElement, createElement, addElement,
		// createChild and addChild all append to them.
		this.styleElements = new List<StyleAttribute>();
		this.childElements = new List<ChildElement>();
	}

	@Override
	protected void initCallbacks()
	{
		// Anonymous classes that call back into this instance, so a factory handed out by
		// getElementFactory keeps adding to this object's lists.
		this.elementFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String key)
			{
				return PageLayoutProperties.this.createElement(key);
			}};
			
		this.childFactory = new Cell3DBase.Cell3DFactory()
		{
			@Override
			public Cell3DBase create()
			{
				return PageLayoutProperties.this.createChild();
			}
		};
		
		this.elementAdder = new ChildElement.ChildElementConsumer()
		{
			@Override
			public void accept(ChildElement childElement)
			{
				PageLayoutProperties.this.addChild(childElement);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// prefix and name give this element's tag; nested style elements are always written with
		// the style prefix, whatever prefix is passed here.
		writer.startElement(prefix, name, null);
					
		// All attributes are added before any nested element is written, so the attribute block
		// comes first and always follows this fixed order, not the order in which they were read.
		if(this.pageWidth != null)
			writer.addAttribute("fo:page-width",this.pageWidth);
		
		if(this.pageHeight != null)
			writer.addAttribute("fo:page-height",this.pageHeight);
		
		if(this.numFormat != null)
			writer.addAttribute("style:num-format",this.numFormat);
		
		// Only the -1 marker is omitted; 1 writes true and any other value, such as 0 or 2, writes
		// false.
		if(this.numLetterSync != DEFAULT_NUM_LETTER_SYNC)
			writer.addAttribute("style:num-letter-sync", this.numLetterSync==1 ? "true" : "false");
		
		if(this.numPrefix != null)
			writer.addAttribute("style:num-prefix",this.numPrefix);
		
		if(this.numSuffix != null)
			writer.addAttribute("style:num-suffix",this.numSuffix);
		
		if(this.paperTrayName != null)
			writer.addAttribute("style:paper-tray-name",this.paperTrayName);
		
		// Enum codes are turned back into text by the same enum class that parsed them; code 0 is
		// never written.
		if(this.printOrientation != DEFAULT_PRINT_ORIENTATION)
			writer.addAttribute("style:print-orientation", PrintOrientation.format(this.printOrientation));
		
		if(this.marginLeft != null)
			writer.addAttribute("fo:margin-left",this.marginLeft);
		
		if(this.marginRight != null)
			writer.addAttribute("fo:margin-right",this.marginRight);
		
		if(this.marginTop != null)
			writer.addAttribute("fo:margin-top",this.marginTop);
		
		if(this.marginBottom != null)
			writer.addAttribute("fo:margin-bottom",this.marginBottom);
		
		if(this.margin != null)
			writer.addAttribute("fo:margin",this.margin);
		
		if(this.border != null)
			writer.addAttribute("fo:border",this.border);
		
		if(this.borderTop != null)
			writer.addAttribute("fo:border-top",this.borderTop);
		
		if(this.borderBottom != null)
			writer.addAttribute("fo:border-bottom",this.borderBottom);
		
		if(this.borderLeft != null)
			writer.addAttribute("fo:border-left",this.borderLeft);
		
		if(this.borderRight != null)
			writer.addAttribute("fo:border-right",this.borderRight);
		
		if(this.borderLineWidth != null)
			writer.addAttribute("style:border-line-width",this.borderLineWidth);
		
		if(this.borderLineWidthTop != null)
			writer.addAttribute("style:border-line-width-top",this.borderLineWidthTop);
		
		if(this.borderLineWidthBottom != null)
			writer.addAttribute("style:border-line-width-bottom",this.borderLineWidthBottom);
		
		if(this.borderLineWidthLeft != null)
			writer.addAttribute("style:border-line-width-left",this.borderLineWidthLeft);
		
		if(this.borderLineWidthRight != null)
			writer.addAttribute("style:border-line-width-right",this.borderLineWidthRight);
		
		if(this.padding != null)
			writer.addAttribute("fo:padding",this.padding);
		
		if(this.paddingTop != null)
			writer.addAttribute("fo:padding-top",this.paddingTop);
		
		if(this.paddingBottom != null)
			writer.addAttribute("fo:padding-bottom",this.paddingBottom);
		
		if(this.paddingLeft != null)
			writer.addAttribute("fo:padding-left",this.paddingLeft);
		
		if(this.paddingRight != null)
			writer.addAttribute("fo:padding-right",this.paddingRight);
		
		if(this.shadow != null)
			writer.addAttribute("style:shadow",this.shadow);
		
		if(this.backgroundColor != null)
			writer.addAttribute("fo:background-color",this.backgroundColor);
		
		if(this.registerTruthRefStyleName != null)
			writer.addAttribute("style:register-truth-ref-style-name",this.registerTruthRefStyleName);
		
		if(this.print != null)
			writer.addAttribute("style:print",this.print);
		
		if(this.printPageOrder != DEFAULT_PRINT_PAGE_ORDER)
			writer.addAttribute("style:print-page-order", PrintPageOrder.format(this.printPageOrder));
		
		if(this.firstPageNumber != null)
			writer.addAttribute("style:first-page-number",this.firstPageNumber);
		
		if(this.scaleTo != null)
			writer.addAttribute("style:scale-to",this.scaleTo);
		
		// Both sides go through TypeConverter.convert with code 10 before the comparison; a value
		// equal to DEFAULT_SCALE_TO_PAGES is omitted, otherwise NumberParser.formatNumber produces
		// the text.
		if(TypeConverter.convert(this.scaleToPages, 10) != TypeConverter.convert(DEFAULT_SCALE_TO_PAGES, 10))
			writer.addAttribute("style:scale-to-pages", NumberParser.formatNumber(this.scaleToPages));
		
		if(this.tableCentering != DEFAULT_TABLE_CENTERING)
			writer.addAttribute("style:table-centering", TableCentering.format(this.tableCentering));
		
		if(this.footnoteMaxHeight != null)
			writer.addAttribute("style:footnote-max-height",this.footnoteMaxHeight);
		
		if(this.writingMode != DEFAULT_WRITING_MODE)
			writer.addAttribute("style:writing-mode", com.aspose.slides.internal.odf.WritingMode.format(this.writingMode));
		
		if(this.layoutGridMode != DEFAULT_LAYOUT_GRID_MODE)
			writer.addAttribute("style:layout-grid-mode", LayoutGridMode.format(this.layoutGridMode));
		
		if(this.layoutGridBaseHeight != null)
			writer.addAttribute("style:layout-grid-base-height",this.layoutGridBaseHeight);
		
		if(this.layoutGridRubyHeight != null)
			writer.addAttribute("style:layout-grid-ruby-height",this.layoutGridRubyHeight);
		
		// Same comparison and formatting as scale-to-pages, against DEFAULT_LAYOUT_GRID_LINES.
		if(TypeConverter.convert(this.layoutGridLines, 10) != TypeConverter.convert(DEFAULT_LAYOUT_GRID_LINES, 10))
			writer.addAttribute("style:layout-grid-lines", NumberParser.formatNumber(this.layoutGridLines));
		
		if(this.layoutGridColor != null)
			writer.addAttribute("style:layout-grid-color",this.layoutGridColor);
		
		if(this.layoutGridRubyBelow != DEFAULT_LAYOUT_GRID_RUBY_BELOW)
			writer.addAttribute("style:layout-grid-ruby-below", this.layoutGridRubyBelow==1 ? "true" : "false");
		
		if(this.layoutGridPrint != DEFAULT_LAYOUT_GRID_PRINT)
			writer.addAttribute("style:layout-grid-print", this.layoutGridPrint==1 ? "true" : "false");
		
		if(this.layoutGridDisplay != DEFAULT_LAYOUT_GRID_DISPLAY)
			writer.addAttribute("style:layout-grid-display", this.layoutGridDisplay==1 ? "true" : "false");					

		// Style elements follow in list order and the stored name chooses the writer; a
		// StyleAttribute added through addElement with a name outside positions 0 to 2 matches no
		// case and is not written.
		for(java.util.Iterator it=this.styleElements.iterator(); it.hasNext(); )
		{
			StyleAttribute styleAttribute = (StyleAttribute)it.next();
			
			switch (attributeIndex.indexOf(styleAttribute.getName()))
			{
				case 0:
				{
					// readValue is cast to the type that readElement or createElement stores for
					// this name; a StyleAttribute added through addElement under this name but
					// holding another type throws ClassCastException here.
					BackgroundImageElement element = (BackgroundImageElement)styleAttribute.readValue();
					// Background images are written with writeTo, while columns and footnote-sep
					// use writeElement, each with the stored name.
					element.writeTo( "style", writer, styleAttribute.getName());
				}
				break;
				case 1:
				{
					Columns element = (Columns)styleAttribute.readValue();
					element.writeElement( "style", writer, styleAttribute.getName());
				}
				break;
				case 2:
				{
					ColumnSeparatorStyle element = (ColumnSeparatorStyle)styleAttribute.readValue();
					element.writeElement( "style", writer, styleAttribute.getName());
				}
				break;
			}
		}
		
		// Generic children come last, each writing itself with empty prefix and name arguments.
		for (java.util.Iterator it = this.childElements.iterator(); it.hasNext();)
		{
			com.aspose.slides.odf.ChildElement child = (com.aspose.slides.odf.ChildElement)it.next();
			child.writeTo("", writer, "");
		}
			
		// Closes the element opened by startElement, after both lists have been written.
		writer.endElement();
	}

	/**
	 * Returns null until initCallbacks has run.
	 */
	public Cell3DBase.Cell3DFactory getChildFactory() {
		return this.childFactory;
	}

	public ChildElement.ChildElementConsumer getElementAdder() {
		return this.elementAdder;
	}
	
	/**
	 * Appends before returning, so the caller fills in a child that is already registered; passing
	 * that same child to addChild as well would list it twice.
	 */
	private ChildElement createChild()
	{
		ChildElement child = new ChildElement();
		this.childElements.addItem(child);
		return child;
	}
	
	/**
	 * Does not check for duplicates: adding the same child twice writes it twice.
	 */
	private void addChild(ChildElement child)
	{
		this.childElements.addItem(child);
	}	

	public StyleAttribute.StyleAttributeSource getElementFactory() {
		return this.elementFactory;
	}

	/**
	 * Accepts only the three style element names; any other name throws SystemException before
	 * anything is added. Example: createElement("columns") appends, then returns, a StyleAttribute
	 * wrapping a new Columns.
	 */
	private StyleAttribute createElement(String elementName)
	{
		StyleAttribute elem = null;
		
		switch (attributeIndex.indexOf(elementName))
		{
			case 0:
                elem = StyleAttribute.ofElement("background-image",new BackgroundImageElement());
			    break;
			case 1:
                elem = StyleAttribute.ofElement("columns",new Columns());
				break;
			case 2:
                elem = StyleAttribute.ofElement("footnote-sep",new ColumnSeparatorStyle());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}
		this.styleElements.addItem(elem);
		return elem;
	}

	/**
	 * Appends without checking the name; writeElement writes the entry only if its name is
	 * background-image, columns or footnote-sep.
	 */
	public void addElement(StyleAttribute attribute)
	{
		this.styleElements.addItem(attribute);
	}

	public String getPageWidth()
	{
		return this.pageWidth;
	}

	/**
	 * null removes the attribute from the output; the text is stored without checks, as with every
	 * String setter here.
	 */
	public void setPageWidth(String value)
	{
		this.pageWidth = value;
	}

	public String getPageHeight()
	{
		return this.pageHeight;
	}

	public void setPageHeight(String value)
	{
		this.pageHeight = value;
	}

	public String getNumFormat()
	{
		return this.numFormat;
	}

	public void setNumFormat(String value)
	{
		this.numFormat = value;
	}

	public byte getNumLetterSync()
	{
		return this.numLetterSync;
	}

	/**
	 * Pass DEFAULT_NUM_LETTER_SYNC to leave the attribute out, or 1 for true; any other value
	 * writes false.
	 */
	public void setNumLetterSync(byte value)
	{
		this.numLetterSync = value;
	}

	public String getNumPrefix()
	{
		return this.numPrefix;
	}

	public void setNumPrefix(String value)
	{
		this.numPrefix = value;
	}

	public String getNumSuffix()
	{
		return this.numSuffix;
	}

	public void setNumSuffix(String value)
	{
		this.numSuffix = value;
	}

	public String getPaperTrayName()
	{
		return this.paperTrayName;
	}

	public void setPaperTrayName(String value)
	{
		this.paperTrayName = value;
	}

	public int getPrintOrientation()
	{
		return this.printOrientation;
	}

	/**
	 * 0 leaves the attribute out; other codes are turned into text by PrintOrientation.format.
	 */
	public void setPrintOrientation(int value)
	{
		this.printOrientation = value;
	}

	public String getMarginLeft()
	{
		return this.marginLeft;
	}

	public void setMarginLeft(String value)
	{
		this.marginLeft = value;
	}

	public String getMarginRight()
	{
		return this.marginRight;
	}

	public void setMarginRight(String value)
	{
		this.marginRight = value;
	}

	public String getMarginTop()
	{
		return this.marginTop;
	}

	public void setMarginTop(String value)
	{
		this.marginTop = value;
	}

	public String getMarginBottom()
	{
		return this.marginBottom;
	}

	public void setMarginBottom(String value)
	{
		this.marginBottom = value;
	}

	public String getMargin()
	{
		return this.margin;
	}

	public void setMargin(String value)
	{
		this.margin = value;
	}

	public String getBorder()
	{
		return this.border;
	}

	public void setBorder(String value)
	{
		this.border = value;
	}

	public String getBorderTop()
	{
		return this.borderTop;
	}

	public void setBorderTop(String value)
	{
		this.borderTop = value;
	}

	public String getBorderBottom()
	{
		return this.borderBottom;
	}

	public void setBorderBottom(String value)
	{
		this.borderBottom = value;
	}

	public String getBorderLeft()
	{
		return this.borderLeft;
	}

	public void setBorderLeft(String value)
	{
		this.borderLeft = value;
	}

	public String getBorderRight()
	{
		return this.borderRight;
	}

	public void setBorderRight(String value)
	{
		this.borderRight = value;
	}

	public String getBorderLineWidth()
	{
		return this.borderLineWidth;
	}

	public void setBorderLineWidth(String value)
	{
		this.borderLineWidth = value;
	}

	public String getBorderLineWidthTop()
	{
		return this.borderLineWidthTop;
	}

	public void setBorderLineWidthTop(String value)
	{
		this.borderLineWidthTop = value;
	}

	public String getBorderLineWidthBottom()
	{
		return this.borderLineWidthBottom;
	}

	public void setBorderLineWidthBottom(String value)
	{
		this.borderLineWidthBottom = value;
	}

	public String getBorderLineWidthLeft()
	{
		return this.borderLineWidthLeft;
	}

	public void setBorderLineWidthLeft(String value)
	{
		this.borderLineWidthLeft = value;
	}

	public String getBorderLineWidthRight()
	{
		return this.borderLineWidthRight;
	}

	public void setBorderLineWidthRight(String value)
	{
		this.borderLineWidthRight = value;
	}

	public String getPadding()
	{
		return this.padding;
	}

	public void setPadding(String value)
	{
		this.padding = value;
	}

	public String getPaddingTop()
	{
		return this.paddingTop;
	}

	public void setPaddingTop(String value)
	{
		this.paddingTop = value;
	}

	public String getPaddingBottom()
	{
		return this.paddingBottom;
	}

	public void setPaddingBottom(String value)
	{
		this.paddingBottom = value;
	}

	public String getPaddingLeft()
	{
		return this.paddingLeft;
	}

	public void setPaddingLeft(String value)
	{
		this.paddingLeft = value;
	}

	public String getPaddingRight()
	{
		return this.paddingRight;
	}

	public void setPaddingRight(String value)
	{
		this.paddingRight = value;
	}

	public String getShadow()
	{
		return this.shadow;
	}

	public void setShadow(String value)
	{
		this.shadow = value;
	}

	public String getBackgroundColor()
	{
		return this.backgroundColor;
	}

	public void setBackgroundColor(String value)
	{
		this.backgroundColor = value;
	}

	public String getRegisterTruthRefStyleName()
	{
		return this.registerTruthRefStyleName;
	}

	public void setRegisterTruthRefStyleName(String value)
	{
		this.registerTruthRefStyleName = value;
	}

	public String getPrint()
	{
		return this.print;
	}

	public void setPrint(String value)
	{
		this.print = value;
	}

	public int getPrintPageOrder()
	{
		return this.printPageOrder;
	}

	/**
	 * 0 leaves the attribute out; other codes are turned into text by PrintPageOrder.format.
	 */
	public void setPrintPageOrder(int value)
	{
		this.printPageOrder = value;
	}

	public String getFirstPageNumber()
	{
		return this.firstPageNumber;
	}

	public void setFirstPageNumber(String value)
	{
		this.firstPageNumber = value;
	}

	public String getScaleTo()
	{
		return this.scaleTo;
	}

	public void setScaleTo(String value)
	{
		this.scaleTo = value;
	}

	public long getScaleToPages()
	{
		return this.scaleToPages;
	}

	/**
	 * DEFAULT_SCALE_TO_PAGES leaves the attribute out; any other value is written as a number.
	 */
	public void setScaleToPages(long value)
	{
		this.scaleToPages = value;
	}

	public int getTableCentering()
	{
		return this.tableCentering;
	}

	public void setTableCentering(int value)
	{
		this.tableCentering = value;
	}

	public String getFootnoteMaxHeight()
	{
		return this.footnoteMaxHeight;
	}

	public void setFootnoteMaxHeight(String value)
	{
		this.footnoteMaxHeight = value;
	}

	public int getWritingMode()
	{
		return this.writingMode;
	}

	public void setWritingMode(int value)
	{
		this.writingMode = value;
	}

	public int getLayoutGridMode()
	{
		return this.layoutGridMode;
	}

	public void setLayoutGridMode(int value)
	{
		this.layoutGridMode = value;
	}

	public String getLayoutGridBaseHeight()
	{
		return this.layoutGridBaseHeight;
	}

	public void setLayoutGridBaseHeight(String value)
	{
		this.layoutGridBaseHeight = value;
	}

	public String getLayoutGridRubyHeight()
	{
		return this.layoutGridRubyHeight;
	}

	public void setLayoutGridRubyHeight(String value)
	{
		this.layoutGridRubyHeight = value;
	}

	public long getLayoutGridLines()
	{
		return this.layoutGridLines;
	}

	/**
	 * DEFAULT_LAYOUT_GRID_LINES leaves the attribute out.
	 */
	public void setLayoutGridLines(long value)
	{
		this.layoutGridLines = value;
	}

	public String getLayoutGridColor()
	{
		return this.layoutGridColor;
	}

	public void setLayoutGridColor(String value)
	{
		this.layoutGridColor = value;
	}

	public byte getLayoutGridRubyBelow()
	{
		return this.layoutGridRubyBelow;
	}

	/**
	 * -1 leaves the attribute out, 1 writes true and anything else writes false; the print and
	 * display flags below follow the same rule.
	 */
	public void setLayoutGridRubyBelow(byte value)
	{
		this.layoutGridRubyBelow = value;
	}

	public byte getLayoutGridPrint()
	{
		return this.layoutGridPrint;
	}

	public void setLayoutGridPrint(byte value)
	{
		this.layoutGridPrint = value;
	}

	public byte getLayoutGridDisplay()
	{
		return this.layoutGridDisplay;
	}

	public void setLayoutGridDisplay(byte value)
	{
		this.layoutGridDisplay = value;
	}

	/**
	 * Entries come in list order, duplicates included.
	 */
	public StyleAttribute[] getStyleElementsArray()
	{
		return this.styleElements.toArray(new StyleAttribute[0]);
	}

	public ChildElement[] getChildElementsArray()
	{
		return this.childElements.toArray(new ChildElement[0]);
	}
 
	/**
	 * Delegate wrapper whose beginApply runs apply on the given instance through AsyncInvoker,
	 * with cx and state passed to the AsyncCall; endApply hands the AsyncResult back to
	 * AsyncInvoker.endInvoke.
	 */
	public abstract static class ApplyTask extends MulticastDelegate
	{
	    public abstract void apply(PageLayoutProperties cpt);

	    /**
	     * property is final because the anonymous AsyncCall captures it.
	     */
	    public final AsyncResult beginApply(final  PageLayoutProperties property, StreamContext cx, final Object state)
	    {
	    	return AsyncInvoker.beginInvoke(new AsyncCall(this, cx, state)
	    	{
		        @Override
		        public void invoke()
		        {
		        	ApplyTask.this.apply(property);
		        }
	        });
	    }

	    public final void endApply(AsyncResult result)
	    {
	    	AsyncInvoker.endInvoke(this, result);
	    }
	}

	/**
	 * Same shape as ApplyTask, with the roles of the names swapped: the abstract beginApply holds
	 * the work, and apply is the call that starts it asynchronously.
	 */
	public abstract static class UpdateTask extends MulticastDelegate
	{
	    public abstract void beginApply(PageLayoutProperties property);

	    /**
	     * Returns the AsyncResult that endApply expects.
	     */
	    public final AsyncResult apply(final  PageLayoutProperties property, StreamContext cx, Object state)
	    {
	    	return AsyncInvoker.beginInvoke(new AsyncCall(this, cx, state) 
	    	{
		        @Override
		        public void invoke()
		        {
		        	UpdateTask.this.beginApply(property);
		        }
	        });
	    }

	    public final void endApply(AsyncResult result)
	    {
	    	AsyncInvoker.endInvoke(this, result);
	    }
	}

	/**
	 * invoke stores the created instance with pushResult, and endCreate reads it back with
	 * peekResult after endInvoke, so endCreate expects the AsyncResult returned by beginCreate.
	 */
	public abstract static class CreateTask extends MulticastDelegate
	{
		public abstract PageLayoutProperties create();
		
		public final AsyncResult beginCreate(StreamContext cx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cx, state)
			{
				@Override
				public void invoke()
				{
					CreateTask.this.pushResult(CreateTask.this.create());
				}
			});
		}
		public final PageLayoutProperties endCreate(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			// The cast relies on the pushed value being the PageLayoutProperties that create
			// returned.
			return (PageLayoutProperties) peekResult();
		}
	};
}
