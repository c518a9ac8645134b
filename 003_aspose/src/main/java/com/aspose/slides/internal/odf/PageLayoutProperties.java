/*
 * Reads a page-layout properties element from an XML reader into typed fields and child lists, and
 * writes the same content back out through writeTo. Both directions dispatch on positions in the
 * shared static attributeNames table: indices 0 to 46 are attributes and 47 to 49 are the three
 * recognised child elements. Each field starts at an "unset" sentinel from initFields: null, -1, 0
 * or the all-ones 32-bit value. writeTo emits only fields that differ from that sentinel, so a
 * property absent on input stays absent on output. Recognised children go into namedProperties,
 * and every other child element goes into childElements, so unknown content is carried through
 * rather than dropped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

/**
 * Holds one element's page-layout attributes as strings, tri-state bytes, enum codes and unsigned
 * counts, plus its child elements. The reading constructor and writeTo must agree on the case
 * numbers used for attributeNames.
 */
public class PageLayoutProperties extends ElementReader
{
    /**
     * Parses attributes first, then the element's children. It stops at the end tag whose name
     * matches the element's own name.
     */
    public PageLayoutProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Sentinels must be in place before attributes are applied, so that attributes missing
        // from the input keep their unset values.
        initFields();
        // The handler returns true for names it stores and false for anything else, which tells
        // readAttributes that the attribute was not consumed.
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value)
            {
                // The lookup position picks the field. For example, "style:print-orientation" is
                // at position 7 and goes through PrintOrientation.parse. Any name not in the
                // table, or one of the child names at 47 to 49, reaches the default case and
                // returns false.
                switch (attributeNames.indexOf(name))
                {
                    case 0:
                        PageLayoutProperties.this.pageWidth = value;
                        break;
                    case 1:
                        PageLayoutProperties.this.pageHeight = value;
                        break;
                    case 2:
                        PageLayoutProperties.this.numFormat = value;
                        break;
                    case 3:
                        // The result is kept as a byte. writeTo writes "true" only for 1, skips -1
                        // as unset, and writes "false" for every other value.
                        PageLayoutProperties.this.numLetterSync = parseBoolean(value);
                        break;
                    case 4:
                        PageLayoutProperties.this.numPrefix = value;
                        break;
                    case 5:
                        PageLayoutProperties.this.numSuffix = value;
                        break;
                    case 6:
                        PageLayoutProperties.this.paperTrayName = value;
                        break;
                    case 7:
                        // The parsed enum code is stored as an int. writeTo treats 0 as absent, so
                        // a value parsed to 0 is not written back.
                        PageLayoutProperties.this.printOrientation = PrintOrientation.parse(value);
                        break;
                    case 8:
                        PageLayoutProperties.this.marginLeft = value;
                        break;
                    case 9:
                        PageLayoutProperties.this.marginRight = value;
                        break;
                    case 10:
                        PageLayoutProperties.this.marginTop = value;
                        break;
                    case 11:
                        PageLayoutProperties.this.marginBottom = value;
                        break;
                    case 12:
                        PageLayoutProperties.this.margin = value;
                        break;
                    case 13:
                        PageLayoutProperties.this.border = value;
                        break;
                    case 14:
                        PageLayoutProperties.this.borderTop = value;
                        break;
                    case 15:
                        PageLayoutProperties.this.borderBottom = value;
                        break;
                    case 16:
                        PageLayoutProperties.this.borderLeft = value;
                        break;
                    case 17:
                        PageLayoutProperties.this.borderRight = value;
                        break;
                    case 18:
                        PageLayoutProperties.this.borderLineWidth = value;
                        break;
                    case 19:
                        PageLayoutProperties.this.borderLineWidthTop = value;
                        break;
                    case 20:
                        PageLayoutProperties.this.borderLineWidthBottom = value;
                        break;
                    case 21:
                        PageLayoutProperties.this.borderLineWidthLeft = value;
                        break;
                    case 22:
                        PageLayoutProperties.this.borderLineWidthRight = value;
                        break;
                    case 23:
                        PageLayoutProperties.this.padding = value;
                        break;
                    case 24:
                        PageLayoutProperties.this.paddingTop = value;
                        break;
                    case 25:
                        PageLayoutProperties.this.paddingBottom = value;
                        break;
                    case 26:
                        PageLayoutProperties.this.paddingLeft = value;
                        break;
                    case 27:
                        PageLayoutProperties.this.paddingRight = value;
                        break;
                    case 28:
                        PageLayoutProperties.this.shadow = value;
                        break;
                    case 29:
                        PageLayoutProperties.this.backgroundColor = value;
                        break;
                    case 30:
                        PageLayoutProperties.this.registerTruthRefStyleName = value;
                        break;
                    case 31:
                        PageLayoutProperties.this.print = value;
                        break;
                    case 32:
                        PageLayoutProperties.this.printPageOrder = PrintPageOrder.parse(value);
                        break;
                    case 33:
                        PageLayoutProperties.this.firstPageNumber = value;
                        break;
                    case 34:
                        PageLayoutProperties.this.scaleTo = value;
                        break;
                    case 35:
                        // The result is stored in a long, but writeTo looks only at its low 32
                        // bits. A value of 3 is written back as "3", while any value whose low 32
                        // bits are all ones matches the unset marker and is omitted.
                        PageLayoutProperties.this.scaleToPages = parseLong(value);
                        break;
                    case 36:
                        PageLayoutProperties.this.tableCentering = TableCentering.parse(value);
                        break;
                    case 37:
                        PageLayoutProperties.this.footnoteMaxHeight = value;
                        break;
                    case 38:
                        PageLayoutProperties.this.writingMode = WritingMode.parse(value);
                        break;
                    case 39:
                        PageLayoutProperties.this.layoutGridMode = LayoutGridMode.parse(value);
                        break;
                    case 40:
                        PageLayoutProperties.this.layoutGridBaseHeight = value;
                        break;
                    case 41:
                        PageLayoutProperties.this.layoutGridRubyHeight = value;
                        break;
                    case 42:
                        PageLayoutProperties.this.layoutGridLines = parseLong(value);
                        break;
                    case 43:
                        PageLayoutProperties.this.layoutGridColor = value;
                        break;
                    case 44:
                        PageLayoutProperties.this.layoutGridRubyBelow = parseBoolean(value);
                        break;
                    case 45:
                        PageLayoutProperties.this.layoutGridPrint = parseBoolean(value);
                        break;
                    case 46:
                        PageLayoutProperties.this.layoutGridDisplay = parseBoolean(value);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        // A self-closing element has no children to read, so the loop that follows would have
        // nothing to consume.
        if (reader.isEmptyElement())
            return;

        // The element's own name is captured before the reader moves on, because the loop needs it
        // to find the matching end tag.
        String name = reader.getName();
        boolean flag = false;
        // When flag is true, the loop stays on the current node as long as it is not an end
        // element, and hasMoreContent is not called. When flag is false, hasMoreContent alone
        // decides whether to continue.
        while ((flag && !reader.isEndElement()) || reader.hasMoreContent())
        {
            // Only an end tag with this element's own name ends the loop. End tags of other names
            // are passed over.
            if ((reader.getNodeType() == XmlNodeType.EndElement) && (com.aspose.slides.ms.System.StringExtensions.areEqual(reader.getName(), name)))
                break;

            // The flag is cleared on every pass, so the shortcut in the loop condition lasts for
            // one iteration only, right after a generic child was read.
            flag = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Child names are looked up in the same table as attributes. Only positions 47, 48
                // and 49 have dedicated readers.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 47:
                        BackgroundImage backgroundImage = new BackgroundImage(reader);
                        // The literal key matches table entry 47, so writeTo's lookup on this name
                        // finds the same case and casts the value back to BackgroundImage.
                        namedProperties.addItem(new NamedElement("background-image", backgroundImage));
                        break;

                    case 48:
                        ColumnsProperties columnsProperties = new ColumnsProperties(reader);
                        // The key "columns" maps back to table entry 48 in writeTo.
                        namedProperties.addItem(new NamedElement("columns", columnsProperties));
                        break;

                    case 49:
                        ColumnSeparator2 columnSeparator2 = new ColumnSeparator2(reader);
                        // The key "footnote-sep" maps to entry 49, which is read and written as
                        // ColumnSeparator2.
                        namedProperties.addItem(new NamedElement("footnote-sep", columnSeparator2));
                        break;

                    default:
                        // Unrecognised children are kept in document order so that writeTo can
                        // emit them after the named properties. Setting flag makes the next
                        // iteration test the current node directly.
                        AnyElement anyElement = new AnyElement(reader);
                        childElements.addItem(anyElement);
                        flag = true;
                        break;
                }
            }
        }
    }

    /**
     * Builds an empty instance in which every property is unset, so writeTo would emit only the
     * element itself.
     */
    public PageLayoutProperties()
    {
        initFields();
    }

    /**
     * Sets the unset sentinels that writeTo compares against. These are -1 for tri-state bytes, 0
     * for enum codes, and 4294967295 for unsigned counts. String fields stay null by default.
     */
    private void initFields()
    {
        numLetterSync = -1;
        printOrientation = 0;
        printPageOrder = 0;
        // 4294967295 is the largest unsigned 32-bit value. writeTo masks to 32 bits and compares
        // against it, so this value means "not present".
        scaleToPages = 4294967295L;
        tableCentering = 0;
        writingMode = 0;
        layoutGridMode = 0;
        layoutGridLines = 4294967295L;
        layoutGridRubyBelow = -1;
        layoutGridPrint = -1;
        layoutGridDisplay = -1;

        // Each instance gets its own lists, and the reading constructor appends children to them
        // in document order.
        namedProperties = new List<NamedElement>();
        childElements = new List<AnyElement>();
    }

    /**
     * Writes the element, then every attribute that is not at its sentinel in a fixed order, then
     * named children, then generic children, and finally closes the element.
     */
    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String name)
    {
        // The namespace and element name go in first, ahead of all attributes and children. The
        // call to writeEndElement at the end balances it.
        writer.writeAttribute(namespace, name, null);

        // A null string means the attribute was never read or set, so it is left out of the
        // output.
        if (pageWidth != null)
            writer.writeUriAttribute("fo:page-width", pageWidth);
        
		if (pageHeight != null)
            writer.writeUriAttribute("fo:page-height", pageHeight);

		if (numFormat != null)
            writer.writeUriAttribute("style:num-format", numFormat);
    
		// The tri-state byte maps 1 to "true", -1 to no attribute, and any other value to "false".
		if (numLetterSync != -1)
			writer.writeUriAttribute("style:num-letter-sync",  numLetterSync == 1 ? "true" : "false");
		
		if (numPrefix != null)
            writer.writeUriAttribute("style:num-prefix", numPrefix);
        
		if (numSuffix != null)
            writer.writeUriAttribute("style:num-suffix", numSuffix);
        
		if (paperTrayName != null)
            writer.writeUriAttribute("style:paper-tray-name", paperTrayName);
        
		// Enum code 0 stands for unset. Other codes are turned back into text by the matching
		// format method.
		if (printOrientation != 0)
			writer.writeUriAttribute("style:print-orientation", PrintOrientation.format(printOrientation));
		
		if (marginLeft != null)
            writer.writeUriAttribute("fo:margin-left", marginLeft);
         
		if (marginRight != null)
            writer.writeUriAttribute("fo:margin-right", marginRight);
         
		if (marginTop != null)
            writer.writeUriAttribute("fo:margin-top", marginTop);
         
		if (marginBottom != null)
            writer.writeUriAttribute("fo:margin-bottom", marginBottom);
         
		if (margin != null)
            writer.writeUriAttribute("fo:margin", margin);
         
		if (border != null)
            writer.writeUriAttribute("fo:border", border);
         
		if (borderTop != null)
            writer.writeUriAttribute("fo:border-top", borderTop);
         
		if (borderBottom != null)
            writer.writeUriAttribute("fo:border-bottom", borderBottom);
         
		if (borderLeft != null)
            writer.writeUriAttribute("fo:border-left", borderLeft);
         
		if (borderRight != null)
            writer.writeUriAttribute("fo:border-right", borderRight);
         
		if (borderLineWidth != null)
            writer.writeUriAttribute("style:border-line-width", borderLineWidth);
         
		if (borderLineWidthTop != null)
            writer.writeUriAttribute("style:border-line-width-top", borderLineWidthTop);
         
		if (borderLineWidthBottom != null)
            writer.writeUriAttribute("style:border-line-width-bottom", borderLineWidthBottom);
         
		if (borderLineWidthLeft != null)
            writer.writeUriAttribute("style:border-line-width-left", borderLineWidthLeft);
         
		if (borderLineWidthRight != null)
            writer.writeUriAttribute("style:border-line-width-right", borderLineWidthRight);
         
		if (padding != null)
            writer.writeUriAttribute("fo:padding", padding);
         
		if (paddingTop != null)
            writer.writeUriAttribute("fo:padding-top", paddingTop);
         
		if (paddingBottom != null)
            writer.writeUriAttribute("fo:padding-bottom", paddingBottom);
         
		if (paddingLeft != null)
            writer.writeUriAttribute("fo:padding-left", paddingLeft);
         
		if (paddingRight != null)
            writer.writeUriAttribute("fo:padding-right", paddingRight);
         
		if (shadow != null)
            writer.writeUriAttribute("style:shadow", shadow);
         
		if (backgroundColor != null)
            writer.writeUriAttribute("fo:background-color", backgroundColor);
       
		if (registerTruthRefStyleName != null)
            writer.writeUriAttribute("style:register-truth-ref-style-name", registerTruthRefStyleName);
        
		if (print != null)
            writer.writeUriAttribute("style:print", print);
         
		if (printPageOrder != 0)
			writer.writeUriAttribute("style:print-page-order", PrintPageOrder.format(printPageOrder));
		
		if (firstPageNumber != null)
            writer.writeUriAttribute("style:first-page-number", firstPageNumber);
        
		if (scaleTo != null)
            writer.writeUriAttribute("style:scale-to", scaleTo);
         
		// Masking keeps only the low 32 bits. For example, 2 becomes "2", while the default
		// 4294967295, or -1L (which masks to the same value), writes nothing.
		if ((scaleToPages & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("style:scale-to-pages", com.aspose.slides.ms.System.Xml.NumberParser.toUnsignedString(scaleToPages));
         
		if (tableCentering != 0)
			writer.writeUriAttribute("style:table-centering",  TableCentering.format(tableCentering));
		
		if (footnoteMaxHeight != null)
            writer.writeUriAttribute("style:footnote-max-height", footnoteMaxHeight);
         
		if (writingMode != 0)
            writer.writeUriAttribute("style:writing-mode", WritingMode.format(writingMode));
        
		if (layoutGridMode != 0)
			writer.writeUriAttribute("style:layout-grid-mode",  LayoutGridMode.format(layoutGridMode));
		
		if (layoutGridBaseHeight != null)
            writer.writeUriAttribute("style:layout-grid-base-height", layoutGridBaseHeight);
       
		if (layoutGridRubyHeight != null)
            writer.writeUriAttribute("style:layout-grid-ruby-height", layoutGridRubyHeight);
        
		// This uses the same 32-bit unset rule as scale-to-pages, applied to the grid line count.
		if ((layoutGridLines & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("style:layout-grid-lines", com.aspose.slides.ms.System.Xml.NumberParser.toUnsignedString(layoutGridLines));
         
		if (layoutGridColor != null)
            writer.writeUriAttribute("style:layout-grid-color", layoutGridColor);
       
		// The three layout-grid flags use the same tri-state encoding as num-letter-sync.
		if (layoutGridRubyBelow != -1)
            writer.writeUriAttribute("style:layout-grid-ruby-below", layoutGridRubyBelow == 1 ? "true" : "false");
        
		if (layoutGridPrint != -1)
            writer.writeUriAttribute("style:layout-grid-print", layoutGridPrint == 1 ? "true" : "false");
        
		if (layoutGridDisplay != -1)
            writer.writeUriAttribute("style:layout-grid-display", layoutGridDisplay == 1 ? "true" : "false");
        
		// Named children are written in the order they were read. Each one is written with the
		// "style" namespace and its stored name.
		Iterator<NamedElement> iterator = namedProperties.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement element = iterator.next();
                // The switch has no default, so an entry whose name is not at position 47, 48 or
                // 49 is silently skipped.
                switch (attributeNames.indexOf(element.getName()))
                {
                    case 47:
                        ((BackgroundImage)(element.getValue())).writeTo("style", writer, element.getName());
                        break;
                    case 48:
                        ((ColumnsProperties)(element.getValue())).writeTo("style", writer, element.getName());
                        break;
                    case 49:
                        ((ColumnSeparator2)(element.getValue())).writeTo("style", writer, element.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable. The finally block runs
            // this check even when a child's writeTo throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Generic children come after all named properties, whatever their position in the source
        // document. Each is handed an empty namespace and name.
        Iterator<AnyElement> iterator2 = childElements.iterator();
        try
        {
            while (iterator2.hasNext())
                iterator2.next().writeTo("", writer, "");
        }
        finally
        {
            if (TypeCheck.isInstance(iterator2, IDisposable.class))
                ((IDisposable) iterator2).dispose();
        }

        // This closes the element that was opened at the start of the method.
        writer.writeEndElement();
    }

	private String pageWidth;
    private String pageHeight;
    private String numFormat;
    /**
     * Tri-state value: -1 is unset and 1 is true. It is written as "false" only when it holds some
     * other value.
     */
    private byte numLetterSync;
	private String numPrefix;
    private String numSuffix;
    private String paperTrayName;
    /**
     * Enum code, where 0 means not present.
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
     * Unsigned 32-bit count held in a long. Only its low 32 bits are compared and written.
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
     * Children read by the dedicated readers, each paired with the table name that writeTo uses to
     * choose the cast.
     */
    private List<NamedElement> namedProperties;
    /**
     * Unrecognised child elements, replayed as-is after the named properties.
     */
    private List<AnyElement> childElements;
    /**
     * The position of each name is its case number in the constructor's two switches and in
     * writeTo. Inserting or reordering entries shifts those numbers, so every switch must be
     * updated to match.
     */
    private static final NameIndex attributeNames = new NameIndex(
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
            "style:layout-grid-display",
            "background-image",
            "columns",
            "footnote-sep");

    /**
     * Returns the raw attribute text unchanged, or null when it is absent.
     */
    public final String getPageWidth() {
        return pageWidth;
    }

    public final void setPageWidth(String value) {
        pageWidth = value;
    }

    public final String getPageHeight() {
        return pageHeight;
    }

    public final void setPageHeight(String value) {
        pageHeight = value;
    }

    /**
     * Returns the stored enum code, where 0 means the attribute is absent.
     */
    public final int getPrintOrientation() {
        return printOrientation;
    }

    /**
     * Storing 0 makes writeTo omit the print-orientation attribute.
     */
    public final void setPrintOrientation(int value) {
        printOrientation = value;
    }
}
