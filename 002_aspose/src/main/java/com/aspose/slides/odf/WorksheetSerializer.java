/*
 * Reads and writes a worksheet element whose content is up to fourteen optional child parts, from
 * sheet properties through the extension list, each held in its own field. readElement maps each
 * child's local name through ELEMENT_NAMES to a case that builds the matching object from the
 * reader. writeElement emits the non-null parts in a fixed order under the SpreadsheetML main
 * namespace. To build a sheet in code, initCallbacks creates a supplier and a consumer for each
 * part: the supplier calls an add method that creates the part and refuses a second one, and the
 * consumer calls a set method that replaces whatever is stored. The nested delegate classes run an
 * execute body through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * The worksheet keeps no attributes of its own, since readAttributes and reset are empty. All of
 * its state lives in the part fields, each null until it is read, added or set, and null means
 * absent when writing.
 */
public class WorksheetSerializer extends ElementBase2
{
    // Worksheet Properties
    private SheetPr sheetPr;
    // Sheet Views
    private SheetViews2 sheetViews;
    // Sheet Formatting
    private SheetFormatPr sheetFormatPr;
    // Protected Sheet
    private SheetProtection2 sheetProtection;
    // Collection of Saved views of this Worksheet
    private CustomSheetViewList customSheetViews;
    // Print Options
    private PrintOptions2 printOptions;
    // Page Margins
    private PageMargins pageMargins;
    // Page Setup Settings
    private PageSetup2 pageSetup;
    // Header Footer Settings
    private HeaderFooter2 headerFooter;
    // Drawing Object
    private RelIdReference drawing;
    // Legacy Drawing Object
    private RelationshipReference legacyDrawing;
    // Legacy Drawing Object for Headers and Footers
    private RelationshipReference legacyDrawingHF;
    // Embedded Object Positioning
    private OleObjects2 oleObjects;
    // Future Feature Data Storage Area
    private ExtensionList5 extLst;

    /**
     * One supplier and one consumer per part, all null until initCallbacks runs; the public
     * getters return them as stored.
     */
    private SheetPr.SheetPrFactory sheetPrSupplier;
    private SheetPr.SheetPrConsumer sheetPrConsumer;
    private SheetViews2.SheetViewsFactory sheetViewsSupplier;
    private SheetViews2.SheetViewsHandler sheetViewsConsumer;
    private SheetFormatPr.SheetFormatFactory sheetFormatPrSupplier;
    private SheetFormatPr.SheetFormatHandler sheetFormatPrConsumer;
    private SheetProtection2.SheetProtectionSupplier sheetProtectionSupplier;
    private SheetProtection2.SheetProtectionConsumer sheetProtectionConsumer;
    private CustomSheetViewList.CustomSheetViewsFactory customSheetViewsSupplier;
    private CustomSheetViewList.CustomSheetViewsAction customSheetViewsConsumer;
    private PrintOptions2.PrintOptionsSupplier printOptionsSupplier;
    private PrintOptions2.PrintOptionsConsumer printOptionsConsumer;
    private PageMargins.Supplier pageMarginsSupplier;
    private PageMargins.Action pageMarginsConsumer;
    private PageSetup2.PageSetupSupplier pageSetupSupplier;
    private PageSetup2.PageSetupConsumer pageSetupConsumer;
    private HeaderFooter2.HeaderFooterFactory headerFooterSupplier;
    private HeaderFooter2.HeaderFooterCallback headerFooterConsumer;
    private RelIdReference.ComputeOperation drawingSupplier;
    private RelIdReference.StoreOperation drawingConsumer;
    private RelationshipReference.RelationshipSupplier legacyDrawingSupplier;
    private RelationshipReference.RelationshipAction legacyDrawingConsumer;
    /**
     * This pair has the same types as the legacyDrawing pair; only the add and set methods they
     * call decide that legacyDrawingHF is the field filled.
     */
    private RelationshipReference.RelationshipSupplier legacyDrawingHFSupplier;
    private RelationshipReference.RelationshipAction legacyDrawingHFConsumer;
    private OleObjects2.OleObjectsFactoryAction oleObjectsSupplier;
    private OleObjects2.OleObjectsAction oleObjectsConsumer;
    private ExtensionList5.ExtensionFactory extLstSupplier;
    private ExtensionList5.ExtensionProcessor extLstConsumer;

    /**
     * Each name's position is its case number in readElement. Inserting or reordering names here
     * changes which object a child element becomes, unless the switch is changed to match.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("sheetPr", "sheetViews", "sheetFormatPr",
        "sheetProtection", "customSheetViews", "printOptions", "pageMargins", "pageSetup", "headerFooter", "drawing",
        "legacyDrawing", "legacyDrawingHF", "oleObjects", "extLst");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop can recognise the worksheet's own end tag among the children's end
        // tags.
        String elementName = reader.getLocalName();

        readAttributes(reader);
        // A self-closing worksheet leaves every part null, so writing it back gives an empty
        // worksheet element with only its namespace declarations.
        if (reader.isEmptyElement()) return;

        // Node type 1 is an element start, 15 an end element
        boolean skipping = false;
        // The same skip-aware loop as other readers: skipping stops read() from being called right
        // after skip() has already advanced, and the loop stops at the matching end tag or when
        // read() returns false.
        while ((skipping && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            skipping = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    // Each case assigns rather than appends, so a repeated child element replaces
                    // the earlier one and the last occurrence wins. Unlike the add methods,
                    // reading never throws on a duplicate.
                    case 0:
                        sheetPr = new SheetPr(reader);
                        continue;
                    case 1:
                        sheetViews = new SheetViews2(reader);
                        continue;
                    case 2:
                        sheetFormatPr = new SheetFormatPr(reader);
                        continue;
                    case 3:
                        sheetProtection = new SheetProtection2(reader);
                        continue;
                    case 4:
                        customSheetViews = new CustomSheetViewList(reader);
                        continue;
                    case 5:
                        printOptions = new PrintOptions2(reader);
                        continue;
                    case 6:
                        pageMargins = new PageMargins(reader);
                        continue;
                    case 7:
                        pageSetup = new PageSetup2(reader);
                        continue;
                    case 8:
                        headerFooter = new HeaderFooter2(reader);
                        continue;
                    case 9:
                        // drawing uses RelIdReference, while legacyDrawing and legacyDrawingHF
                        // below share RelationshipReference; those two cases differ only in which
                        // field they fill.
                        drawing = new RelIdReference(reader);
                        continue;
                    case 10:
                        legacyDrawing = new RelationshipReference(reader);
                        continue;
                    case 11:
                        legacyDrawingHF = new RelationshipReference(reader);
                        continue;
                    case 12:
                        oleObjects = new OleObjects2(reader);
                        continue;
                    case 13:
                        extLst = new ExtensionList5(reader);
                        continue;
                    default:
                        // Unknown children are skipped whole, including everything nested inside
                        // them, and nothing of them is kept for writing.
                        reader.skip();
                        skipping = true;
                        continue;
                }
            }
        }
    }

    /**
     * Attributes on the worksheet element are not stored; writeElement declares the namespaces it
     * needs on its own.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Deserializes the Worksheet from the given reader.
     * 
     * @param reader Reader positioned on the worksheet element
     */

    public WorksheetSerializer(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Creates instance of empty Worksheet for further modification.
     */

    public WorksheetSerializer()
    {
        super();
    }

    /**
     * Nothing is set here, so every part starts as null, the Java default, which writeElement
     * treats as absent.
     */
    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
        // Each anonymous class forwards to a private method of this instance. A caller holding a
        // supplier or consumer can change this worksheet even though the add and set methods are
        // private.
        sheetPrSupplier = new SheetPr.SheetPrFactory()
        {
            @Override
            public SheetPr create()
            {
                return addSheetPr();
            }
        };

        sheetPrConsumer = new SheetPr.SheetPrConsumer()
        {
            @Override
            public void accept(SheetPr sheetPr)
            {
                setSheetPr(sheetPr);
            }
        };

        sheetViewsSupplier = new SheetViews2.SheetViewsFactory()
        {
            @Override
            public SheetViews2 create()
            {
                return addSheetViews();
            }
        };

        // Consumers take the caller's object as is; the sheetViews passed in becomes the stored
        // part itself.
        sheetViewsConsumer = new SheetViews2.SheetViewsHandler()
        {
            @Override
            public void apply(SheetViews2 sheetViews)
            {
                setSheetViews(sheetViews);
            }
        };

        sheetFormatPrSupplier = new SheetFormatPr.SheetFormatFactory()
        {
            @Override
            public SheetFormatPr invoke()
            {
                return addSheetFormatPr();
            }
        };

        sheetFormatPrConsumer = new SheetFormatPr.SheetFormatHandler()
        {
            @Override
            public void invoke(SheetFormatPr sheetFormatPr)
            {
                setSheetFormatPr(sheetFormatPr);
            }
        };

        sheetProtectionSupplier = new SheetProtection2.SheetProtectionSupplier()
        {
            @Override
            public SheetProtection2 produce()
            {
                return addSheetProtection();
            }
        };

        sheetProtectionConsumer = new SheetProtection2.SheetProtectionConsumer()
        {
            @Override
            public void accept(SheetProtection2 sheetProtection)
            {
                setSheetProtection(sheetProtection);
            }
        };

        customSheetViewsSupplier = new CustomSheetViewList.CustomSheetViewsFactory()
        {
            @Override
            public CustomSheetViewList produce()
            {
                return addCustomSheetViews();
            }
        };

        customSheetViewsConsumer = new CustomSheetViewList.CustomSheetViewsAction()
        {
            @Override
            public void accept(CustomSheetViewList customSheetViews)
            {
                setCustomSheetViews(customSheetViews);
            }
        };

        printOptionsSupplier = new PrintOptions2.PrintOptionsSupplier()
        {
            @Override
            public PrintOptions2 get()
            {
                return addPrintOptions();
            }
        };

        printOptionsConsumer = new PrintOptions2.PrintOptionsConsumer()
        {
            @Override
            public void accept(PrintOptions2 printOptions)
            {
                setPrintOptions(printOptions);
            }
        };

        pageMarginsSupplier = new PageMargins.Supplier()
        {
            @Override
            public PageMargins get()
            {
                return addPageMargins();
            }
        };

        pageMarginsConsumer = new PageMargins.Action()
        {
            @Override
            public void execute(PageMargins pageMargins)
            {
                setPageMargins(pageMargins);
            }
        };

        pageSetupSupplier = new PageSetup2.PageSetupSupplier()
        {
            @Override
            public PageSetup2 get()
            {
                return addPageSetup();
            }
        };

        pageSetupConsumer = new PageSetup2.PageSetupConsumer()
        {
            @Override
            public void accept(PageSetup2 pageSetup)
            {
                setPageSetup(pageSetup);
            }
        };

        headerFooterSupplier = new HeaderFooter2.HeaderFooterFactory()
        {
            @Override
            public HeaderFooter2 produce()
            {
                return addHeaderFooter();
            }
        };

        headerFooterConsumer = new HeaderFooter2.HeaderFooterCallback()
        {
            @Override
            public void execute(HeaderFooter2 headerFooter)
            {
                setHeaderFooter(headerFooter);
            }
        };

        // The drawing pair follows the same pattern, with names taken from the RelIdReference
        // callback interfaces (compute and store).
        drawingSupplier = new RelIdReference.ComputeOperation()
        {
            @Override
            public RelIdReference compute()
            {
                return addDrawing();
            }
        };

        drawingConsumer = new RelIdReference.StoreOperation()
        {
            @Override
            public void store(RelIdReference drawing)
            {
                setDrawing(drawing);
            }
        };

        legacyDrawingSupplier = new RelationshipReference.RelationshipSupplier()
        {
            @Override
            public RelationshipReference produce()
            {
                return addLegacyDrawing();
            }
        };

        legacyDrawingConsumer = new RelationshipReference.RelationshipAction()
        {
            @Override
            public void apply(RelationshipReference legacyDrawing)
            {
                setLegacyDrawing(legacyDrawing);
            }
        };

        // Separate instances from the legacyDrawing pair, so supplying or setting one of the two
        // legacy parts never touches the other.
        legacyDrawingHFSupplier = new RelationshipReference.RelationshipSupplier()
        {
            @Override
            public RelationshipReference produce()
            {
                return addLegacyDrawingHF();
            }
        };

        legacyDrawingHFConsumer = new RelationshipReference.RelationshipAction()
        {
            @Override
            public void apply(RelationshipReference legacyDrawingHF)
            {
                setLegacyDrawingHF(legacyDrawingHF);
            }
        };

        oleObjectsSupplier = new OleObjects2.OleObjectsFactoryAction()
        {
            @Override
            public OleObjects2 produce()
            {
                return addOleObjects();
            }
        };

        oleObjectsConsumer = new OleObjects2.OleObjectsAction()
        {
            @Override
            public void execute(OleObjects2 oleObjects)
            {
                setOleObjects(oleObjects);
            }
        };

        extLstSupplier = new ExtensionList5.ExtensionFactory()
        {
            @Override
            public ExtensionList5 create()
            {
                return addExtLst();
            }
        };

        extLstConsumer = new ExtensionList5.ExtensionProcessor()
        {
            @Override
            public void process(ExtensionList5 extLst)
            {
                setExtLst(extLst);
            }
        };
    }

    /**
     * No work is done after reading; parts are used exactly as their constructors left them.
     */
    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        // The prefix parameter is not used: the element is always written as ssml in the
        // SpreadsheetML main namespace, and every child below uses the same ssml prefix.
        writer.writeStartElement("ssml", localName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

        // r is declared only when the writer has no prefix in scope for the relationships
        // namespace, so one already declared on an enclosing element is not declared again.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        // Output order is fixed here, not taken from the input. A sheet read with pageSetup before
        // sheetViews is written with sheetViews first, and null parts are left out.
        if (sheetPr != null) sheetPr.writeElement("ssml", writer, "sheetPr");
        if (sheetViews != null) sheetViews.writeElement("ssml", writer, "sheetViews");
        if (sheetFormatPr != null) sheetFormatPr.writeElement("ssml", writer, "sheetFormatPr");
        // sheetProtection, printOptions and pageSetup are written through writeXml, the other
        // parts through writeElement, following each type's own method name.
        if (sheetProtection != null) sheetProtection.writeXml("ssml", writer, "sheetProtection");
        if (customSheetViews != null) customSheetViews.writeElement("ssml", writer, "customSheetViews");
        if (printOptions != null) printOptions.writeXml("ssml", writer, "printOptions");
        if (pageMargins != null) pageMargins.writeElement("ssml", writer, "pageMargins");
        if (pageSetup != null) pageSetup.writeXml("ssml", writer, "pageSetup");
        if (headerFooter != null) headerFooter.writeElement("ssml", writer, "headerFooter");
        if (drawing != null) drawing.writeElement("ssml", writer, "drawing");
        if (legacyDrawing != null) legacyDrawing.writeElement("ssml", writer, "legacyDrawing");
        if (legacyDrawingHF != null) legacyDrawingHF.writeElement("ssml", writer, "legacyDrawingHF");
        if (oleObjects != null) oleObjects.writeElement("ssml", writer, "oleObjects");
        if (extLst != null) extLst.writeElement("ssml", writer, "extLst");

        // Closes the worksheet element after the last part written, or right after the namespace
        // declaration when every part is null.
        writer.writeEndElement();
    }

    public SheetPr.SheetPrFactory getSheetPrSupplier()
    {
        return this.sheetPrSupplier;
    }

    public SheetPr.SheetPrConsumer getSheetPrConsumer()
    {
        return this.sheetPrConsumer;
    }

    /**
     * Throws SystemException when a sheetPr is already present, whether it came from reading, an
     * earlier supply or the consumer. Otherwise it creates an empty one, stores it and returns it
     * for the caller to fill.
     */
    private SheetPr addSheetPr()
    {
        if (this.sheetPr != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <sheetPr> element can be added.");
        }

        this.sheetPr = new SheetPr();
        return this.sheetPr;
    }

    /**
     * There is no one-only check here, and passing null clears the part, so writeElement leaves it
     * out.
     */
    private void setSheetPr(SheetPr sheetPr)
    {
        this.sheetPr = sheetPr;
    }

    public SheetViews2.SheetViewsFactory getSheetViewsSupplier()
    {
        return this.sheetViewsSupplier;
    }

    public SheetViews2.SheetViewsHandler getSheetViewsConsumer()
    {
        return this.sheetViewsConsumer;
    }

    /**
     * Example: on a new worksheet the first supply returns a fresh SheetViews2 and the second
     * throws, because by then the field is non-null.
     */
    private SheetViews2 addSheetViews()
    {
        if (this.sheetViews != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <sheetViews> element can be added.");
        }

        this.sheetViews = new SheetViews2();
        return this.sheetViews;
    }

    private void setSheetViews(SheetViews2 sheetViews)
    {
        this.sheetViews = sheetViews;
    }

    public SheetFormatPr.SheetFormatFactory getSheetFormatPrSupplier()
    {
        return this.sheetFormatPrSupplier;
    }

    public SheetFormatPr.SheetFormatHandler getSheetFormatPrConsumer()
    {
        return this.sheetFormatPrConsumer;
    }

    /**
     * Calling the consumer and then the supplier throws, because set leaves the field non-null.
     * The reverse order works, and the consumer's object replaces the supplied one.
     */
    private SheetFormatPr addSheetFormatPr()
    {
        if (this.sheetFormatPr != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <sheetFormatPr> element can be added.");
        }

        this.sheetFormatPr = new SheetFormatPr();
        return this.sheetFormatPr;
    }

    private void setSheetFormatPr(SheetFormatPr sheetFormatPr)
    {
        this.sheetFormatPr = sheetFormatPr;
    }

    public SheetProtection2.SheetProtectionSupplier getSheetProtectionSupplier()
    {
        return this.sheetProtectionSupplier;
    }

    public SheetProtection2.SheetProtectionConsumer getSheetProtectionConsumer()
    {
        return this.sheetProtectionConsumer;
    }

    /**
     * The returned object is the stored part itself, so properties set on it after return appear
     * in the next write.
     */
    private SheetProtection2 addSheetProtection()
    {
        if (this.sheetProtection != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <sheetProtection> element can be added.");
        }

        this.sheetProtection = new SheetProtection2();
        return this.sheetProtection;
    }

    private void setSheetProtection(SheetProtection2 sheetProtection)
    {
        this.sheetProtection = sheetProtection;
    }

    public CustomSheetViewList.CustomSheetViewsFactory getCustomSheetViewsSupplier()
    {
        return this.customSheetViewsSupplier;
    }

    public CustomSheetViewList.CustomSheetViewsAction getCustomSheetViewsConsumer()
    {
        return this.customSheetViewsConsumer;
    }

    /**
     * The check applies to the container as a whole: there can be one customSheetViews list per
     * worksheet, whatever it holds.
     */
    private CustomSheetViewList addCustomSheetViews()
    {
        if (this.customSheetViews != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <customSheetViews> element can be added.");
        }

        this.customSheetViews = new CustomSheetViewList();
        return this.customSheetViews;
    }

    /**
     * Replacing the container drops every custom view the old one held, since only the new object
     * is written.
     */
    private void setCustomSheetViews(CustomSheetViewList customSheetViews)
    {
        this.customSheetViews = customSheetViews;
    }

    public PrintOptions2.PrintOptionsSupplier getPrintOptionsSupplier()
    {
        return this.printOptionsSupplier;
    }

    public PrintOptions2.PrintOptionsConsumer getPrintOptionsConsumer()
    {
        return this.printOptionsConsumer;
    }

    /**
     * A worksheet read from XML with printOptions present makes this throw; use the consumer to
     * replace a part that was read.
     */
    private PrintOptions2 addPrintOptions()
    {
        if (this.printOptions != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <printOptions> element can be added.");
        }

        this.printOptions = new PrintOptions2();
        return this.printOptions;
    }

    private void setPrintOptions(PrintOptions2 printOptions)
    {
        this.printOptions = printOptions;
    }

    public PageMargins.Supplier getPageMarginsSupplier()
    {
        return this.pageMarginsSupplier;
    }

    public PageMargins.Action getPageMarginsConsumer()
    {
        return this.pageMarginsConsumer;
    }

    /**
     * The same one-only rule as the other parts: a fresh PageMargins is created only while the
     * field is null.
     */
    private PageMargins addPageMargins()
    {
        if (this.pageMargins != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <pageMargins> element can be added.");
        }

        this.pageMargins = new PageMargins();
        return this.pageMargins;
    }

    private void setPageMargins(PageMargins pageMargins)
    {
        this.pageMargins = pageMargins;
    }

    public PageSetup2.PageSetupSupplier getPageSetupSupplier()
    {
        return this.pageSetupSupplier;
    }

    public PageSetup2.PageSetupConsumer getPageSetupConsumer()
    {
        return this.pageSetupConsumer;
    }

    /**
     * The new PageSetup2 is stored before it is returned, so a caller that ignores the return
     * value still gets an empty pageSetup element on write.
     */
    private PageSetup2 addPageSetup()
    {
        if (this.pageSetup != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <pageSetup> element can be added.");
        }

        this.pageSetup = new PageSetup2();
        return this.pageSetup;
    }

    private void setPageSetup(PageSetup2 pageSetup)
    {
        this.pageSetup = pageSetup;
    }

    public HeaderFooter2.HeaderFooterFactory getHeaderFooterSupplier()
    {
        return this.headerFooterSupplier;
    }

    public HeaderFooter2.HeaderFooterCallback getHeaderFooterConsumer()
    {
        return this.headerFooterConsumer;
    }

    /**
     * Throws for a second headerFooter, including one read from input, since reading assigns this
     * same field.
     */
    private HeaderFooter2 addHeaderFooter()
    {
        if (this.headerFooter != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <headerFooter> element can be added.");
        }

        this.headerFooter = new HeaderFooter2();
        return this.headerFooter;
    }

    private void setHeaderFooter(HeaderFooter2 headerFooter)
    {
        this.headerFooter = headerFooter;
    }

    public RelIdReference.ComputeOperation getDrawingSupplier()
    {
        return this.drawingSupplier;
    }

    public RelIdReference.StoreOperation getDrawingConsumer()
    {
        return this.drawingConsumer;
    }

    /**
     * A new RelIdReference is stored and returned; filling in its contents is left to the caller.
     */
    private RelIdReference addDrawing()
    {
        if (this.drawing != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <drawing> element can be added.");
        }

        this.drawing = new RelIdReference();
        return this.drawing;
    }

    private void setDrawing(RelIdReference drawing)
    {
        this.drawing = drawing;
    }

    public RelationshipReference.RelationshipSupplier getLegacyDrawingSupplier()
    {
        return this.legacyDrawingSupplier;
    }

    public RelationshipReference.RelationshipAction getLegacyDrawingConsumer()
    {
        return this.legacyDrawingConsumer;
    }

    /**
     * Checks legacyDrawing only; a legacyDrawingHF already present does not block this, because
     * the two have separate fields despite sharing a type.
     */
    private RelationshipReference addLegacyDrawing()
    {
        if (this.legacyDrawing != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <legacyDrawing> element can be added.");
        }

        this.legacyDrawing = new RelationshipReference();
        return this.legacyDrawing;
    }

    private void setLegacyDrawing(RelationshipReference legacyDrawing)
    {
        this.legacyDrawing = legacyDrawing;
    }

    public RelationshipReference.RelationshipSupplier getLegacyDrawingHFSupplier()
    {
        return this.legacyDrawingHFSupplier;
    }

    public RelationshipReference.RelationshipAction getLegacyDrawingHFConsumer()
    {
        return this.legacyDrawingHFConsumer;
    }

    /**
     * The counterpart for legacyDrawingHF; it throws only when legacyDrawingHF itself is set.
     */
    private RelationshipReference addLegacyDrawingHF()
    {
        if (this.legacyDrawingHF != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <legacyDrawingHF> element can be added.");
        }

        this.legacyDrawingHF = new RelationshipReference();
        return this.legacyDrawingHF;
    }

    private void setLegacyDrawingHF(RelationshipReference legacyDrawingHF)
    {
        this.legacyDrawingHF = legacyDrawingHF;
    }

    public OleObjects2.OleObjectsFactoryAction getOleObjectsSupplier()
    {
        return this.oleObjectsSupplier;
    }

    public OleObjects2.OleObjectsAction getOleObjectsConsumer()
    {
        return this.oleObjectsConsumer;
    }

    /**
     * Only one oleObjects container is allowed; its individual objects are managed through the
     * returned OleObjects2.
     */
    private OleObjects2 addOleObjects()
    {
        if (this.oleObjects != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <oleObjects> element can be added.");
        }

        this.oleObjects = new OleObjects2();
        return this.oleObjects;
    }

    private void setOleObjects(OleObjects2 oleObjects)
    {
        this.oleObjects = oleObjects;
    }

    public ExtensionList5.ExtensionFactory getExtLstSupplier()
    {
        return this.extLstSupplier;
    }

    public ExtensionList5.ExtensionProcessor getExtLstConsumer()
    {
        return this.extLstConsumer;
    }

    /**
     * extLst is the last part added and also the last one written, whatever order the parts were
     * supplied in.
     */
    private ExtensionList5 addExtLst()
    {
        if (this.extLst != null)
        {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionList5();
        return this.extLst;
    }

    private void setExtLst(ExtensionList5 extLst)
    {
        this.extLst = extLst;
    }

    /**
     * Getters return the stored object itself, or null when the part was never read, added or set;
     * writeElement uses the same null test.
     */
    public SheetPr getSheetPr()
    {
        return this.sheetPr;
    }

    public SheetViews2 getSheetViews()
    {
        return this.sheetViews;
    }

    public SheetFormatPr getSheetFormatPr()
    {
        return this.sheetFormatPr;
    }

    public SheetProtection2 getSheetProtection()
    {
        return this.sheetProtection;
    }

    public CustomSheetViewList getCustomSheetViews()
    {
        return this.customSheetViews;
    }

    public PrintOptions2 getPrintOptions()
    {
        return this.printOptions;
    }

    public PageMargins getPageMargins()
    {
        return this.pageMargins;
    }

    public PageSetup2 getPageSetup()
    {
        return this.pageSetup;
    }

    public HeaderFooter2 getHeaderFooter()
    {
        return this.headerFooter;
    }

    public RelIdReference getDrawing()
    {
        return this.drawing;
    }

    /**
     * Returns the legacyDrawing part only; the header and footer variant has its own getter below.
     */
    public RelationshipReference getLegacyDrawing()
    {
        return this.legacyDrawing;
    }

    public RelationshipReference getLegacyDrawingHF()
    {
        return this.legacyDrawingHF;
    }

    public OleObjects2 getOleObjects()
    {
        return this.oleObjects;
    }

    public ExtensionList5 getExtLst()
    {
        return this.extLst;
    }

    /**
     * WorksheetParamCall and WorksheetActionCall have the same shape. begin captures the worksheet
     * and has AsyncInvoker run execute on it, and finish passes the task to endInvoke.
     */
    public static abstract class WorksheetParamCall extends MulticastDelegate
    {
        public abstract void execute(WorksheetSerializer worksheet);

        public final AsyncResult begin(final WorksheetSerializer worksheet, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
                {
                    @Override
                    public void invoke()
                    {
                        WorksheetParamCall.this.execute(worksheet);
                    }
                });
        }

        public final void finish(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class WorksheetActionCall extends MulticastDelegate
    {
        public abstract void execute(WorksheetSerializer worksheet);

        public final AsyncResult begin(final WorksheetSerializer worksheet, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
                {
                    @Override
                    public void invoke()
                    {
                        WorksheetActionCall.this.execute(worksheet);
                    }
                });
        }

        public final void finish(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class WorksheetFunctionCall extends MulticastDelegate
    {
        public abstract WorksheetSerializer execute();

        /**
         * Takes no worksheet argument, because execute here produces one instead of acting on one.
         */
        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
                {
                    @Override
                    public void invoke()
                    {
                        // The worksheet that execute returns is pushed onto the delegate so that
                        // finish can return it.
                        WorksheetFunctionCall.this.pushResult(WorksheetFunctionCall.this.execute());
                    }
                });
        }

        public final WorksheetSerializer finish(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // Read only after endInvoke returns; the cast expects the WorksheetSerializer that
            // invoke pushed.
            return (WorksheetSerializer) peekResult();
        }
    }
}
