/*
 * Models a worksheet element as a set of single child parts, each of which can be read from XML,
 * created or replaced through callbacks, and written back in a fixed order. readElement builds one
 * part object for each recognised child name, replacing any earlier one of the same name, and
 * skips every other child. For each part except sheetViews and drawing, initCallbacks sets up a
 * factory that creates the part but throws if one exists, and a consumer that replaces it without
 * any check. writeElement writes sheetViews and drawing with no null check and relies on finish
 * having assigned them. The nested delegate types run a create or accept call through AsyncInvoker
 * as a start/finish pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameIndexMap;

public class Worksheet extends ElementBase2 {
    /**
     * Optional part. It is null until it is read, created or set, and writeElement leaves it out
     * while it is null.
     */
    private SheetProperties sheetPr;
    /**
     * Written without a null check, so it must be non-null before writeElement. finish assigns it,
     * and no factory or consumer exists for it.
     */
    private SheetViews sheetViews;
    private SheetProtection sheetProtection;
    private CustomSheetViews customSheetViews;
    private PageMargins pageMargins;
    private PageSetup pageSetup;
    private HeaderFooter2 headerFooter;
    /**
     * Like sheetViews, always written; finish assigns it, and only readElement or finish change
     * it.
     */
    private RelIdReference drawing;
    /**
     * legacyDrawing and legacyDrawingHF share the RelationshipReference type but are stored and
     * written under separate names.
     */
    private RelationshipReference legacyDrawing;
    private RelationshipReference legacyDrawingHF;
    private Picture2 picture;
    private WebPublishItems webPublishItems;
    private ExtensionList5 extLst;


    /**
     * Callback pair for sheetPr, built in initCallbacks. The factory refuses a second instance,
     * while the consumer overwrites whatever is stored.
     */
    private SheetProperties.Creator sheetPrFactory;
    private SheetProperties.Updater sheetPrConsumer;

    private void skipAttributes(final XmlReader rdr) {
    }

    /**
     * Each name's index matches its case in readElement, and writeElement writes the children in
     * the same order.
     */
    private static final NameIndexMap elementNames = new NameIndexMap("sheetPr", "sheetViews", "sheetProtection", "customSheetViews", "pageMargins", "pageSetup", "headerFooter", "drawing", "legacyDrawing", "legacyDrawingHF", "picture", "webPublishItems", "extLst");

    @Override
    protected void readElement(final XmlReader rdr) {
        final String elementName = rdr.getLocalName();
        // Reads no attributes, so the reader stays on the element node for the isEmptyElement
        // check that follows.
        skipAttributes(rdr);
        if (rdr.isEmptyElement()) return;
        // Set to 1 after rdr.skip(), which has already moved the reader on. The next loop test
        // then checks the current node instead of reading past it.
        int level = 0;
        // Reads child elements until the end tag of this element.
        while (((level != 0 && !rdr.isEof()) || rdr.read())
                && !(rdr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(rdr.getLocalName(), elementName))) {
            level = 0;
            if (rdr.getNodeType() == XmlNodeType.Element) {
                switch (elementNames.indexOf(rdr.getLocalName())) {
                    case 0:
                        // Each known child is parsed into a new object. A repeated child name
                        // replaces the earlier object, so the last occurrence in the document
                        // wins.
                        sheetPr = new SheetProperties(rdr);
                        break;
                    case 1:
                        sheetViews = new SheetViews(rdr);
                        break;
                    case 2:
                        sheetProtection = new SheetProtection(rdr);
                        break;
                    case 3:
                        customSheetViews = new CustomSheetViews(rdr);
                        break;
                    case 4:
                        pageMargins = new PageMargins(rdr);
                        break;
                    case 5:
                        pageSetup = new PageSetup(rdr);
                        break;
                    case 6:
                        headerFooter = new HeaderFooter2(rdr);
                        break;
                    case 7:
                        // drawing uses RelIdReference, a different type from the two legacy
                        // drawing references below.
                        drawing = new RelIdReference(rdr);
                        break;
                    case 8:
                        legacyDrawing = new RelationshipReference(rdr);
                        break;
                    case 9:
                        legacyDrawingHF = new RelationshipReference(rdr);
                        break;
                    case 10:
                        picture = new Picture2(rdr);
                        break;
                    case 11:
                        webPublishItems = new WebPublishItems(rdr);
                        break;
                    case 12:
                        extLst = new ExtensionList5(rdr);
                        break;
                    default:
                        // Unrecognised children are skipped whole, including their descendants,
                        // and leave no trace in the model.
                        rdr.skip();
                        level = 1;
                        break;
                }
            }
        }
    }

    public Worksheet(final XmlReader rdr) {
        super(rdr);
    }

    public Worksheet() {
    }

    /**
     * Clears nothing, so the part fields keep whatever they hold, which is null for a fresh
     * instance.
     */
    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {
        // Each factory calls a create method that throws SystemException if the part already
        // exists. Each consumer calls a setter that simply replaces the part.
        sheetPrFactory = new SheetProperties.Creator() {
            @Override
            public SheetProperties create() {
                return createSheetPr();
            }
        };
        sheetPrConsumer = new SheetProperties.Updater() {
            @Override
            public void update(final SheetProperties sp) {
                setSheetPr(sp);
            }
        };
        // The remaining pairs follow the same pattern. sheetViews and drawing get no pair, so
        // within this class only readElement and finish change them.
        sheetProtectionFactory = new SheetProtection.SheetProtectionFactory() {
            @Override
            public SheetProtection create() {
                return createSheetProtection();
            }
        };
        sheetProtectionConsumer = new SheetProtection.SheetProtectionConsumer() {
            @Override
            public void accept(final SheetProtection sp) {
                setSheetProtection(sp);
            }
        };
        customSheetViewsFactory = new CustomSheetViews.CustomSheetViewsCreator() {
            @Override
            public CustomSheetViews create() {
                return createCustomSheetViews();
            }
        };
        customSheetViewsConsumer = new CustomSheetViews.CustomSheetViewsApplier() {
            @Override
            public void apply(final CustomSheetViews csv) {
                setCustomSheetViews(csv);
            }
        };
        pageMarginsFactory = new PageMargins.Supplier() {
            @Override
            public PageMargins get() {
                return createPageMargins();
            }
        };
        pageMarginsConsumer = new PageMargins.Action() {
            @Override
            public void execute(final PageMargins pm) {
                setPageMargins(pm);
            }
        };
        pageSetupFactory = new PageSetup.Factory() {
            @Override
            public PageSetup create() {
                return createPageSetup();
            }
        };
        pageSetupConsumer = new PageSetup.Writer() {
            @Override
            public void handle(final PageSetup ps) {
                setPageSetup(ps);
            }
        };
        headerFooterFactory = new HeaderFooter2.HeaderFooterFactory() {
            @Override
            public HeaderFooter2 produce() {
                return createHeaderFooter();
            }
        };
        headerFooterConsumer = new HeaderFooter2.HeaderFooterCallback() {
            @Override
            public void execute(final HeaderFooter2 hf) {
                setHeaderFooter(hf);
            }
        };
        // legacyDrawing and legacyDrawingHF use the same supplier and action types, but each pair
        // targets its own field.
        legacyDrawingFactory = new RelationshipReference.RelationshipSupplier() {
            @Override
            public RelationshipReference produce() {
                return createLegacyDrawing();
            }
        };
        legacyDrawingConsumer = new RelationshipReference.RelationshipAction() {
            @Override
            public void apply(final RelationshipReference ld) {
                setLegacyDrawing(ld);
            }
        };
        legacyDrawingHFFactory = new RelationshipReference.RelationshipSupplier() {
            @Override
            public RelationshipReference produce() {
                return createLegacyDrawingHF();
            }
        };
        legacyDrawingHFConsumer = new RelationshipReference.RelationshipAction() {
            @Override
            public void apply(final RelationshipReference ldhf) {
                setLegacyDrawingHF(ldhf);
            }
        };
        pictureFactory = new Picture2.PictureFactory() {
            @Override
            public Picture2 produce() {
                return createPicture();
            }
        };
        pictureConsumer = new Picture2.PictureConsumer() {
            @Override
            public void accept(final Picture2 p) {
                setPicture(p);
            }
        };
        webPublishItemsFactory = new WebPublishItems.ItemsSupplier() {
            @Override
            public WebPublishItems produce() {
                return createWebPublishItems();
            }
        };
        webPublishItemsConsumer = new WebPublishItems.ItemsAction() {
            @Override
            public void run(final WebPublishItems wpi) {
                setWebPublishItems(wpi);
            }
        };
        extLstFactory = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return createExtLst();
            }
        };
        extLstConsumer = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(final ExtensionList5 list) {
                setExtLst(list);
            }
        };
    }

    @Override
    protected void finish() {
        // Assigns new default instances whatever the fields held before, including parts read from
        // XML. This keeps writeElement's unconditional calls on these two fields from hitting
        // null.
        sheetViews = new SheetViews();
        drawing = new RelIdReference();
    }

    @Override
    public void writeElement(String pf, final XmlWriter wrt, String tag) {
        // The pf argument is not used. The element is always written with prefix "ssml" bound to
        // the SpreadsheetML main namespace.
        wrt.writeStartElement("ssml", tag, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Declares the relationships namespace as prefix "r" only when the writer has no prefix
        // bound to it yet. This avoids a duplicate declaration when an enclosing element already
        // has one.
        if (wrt.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            wrt.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // Children are written in the fixed order of elementNames, and null optional parts are
        // omitted.
        if (sheetPr != null) sheetPr.writeElement("ssml", wrt, "sheetPr");
        sheetViews.writeElement("ssml", wrt, "sheetViews");
        if (sheetProtection != null) sheetProtection.writeElements("ssml", wrt, "sheetProtection");
        if (customSheetViews != null) customSheetViews.writeElement("ssml", wrt, "customSheetViews");
        if (pageMargins != null) pageMargins.writeElement("ssml", wrt, "pageMargins");
        if (pageSetup != null) pageSetup.writeElement("ssml", wrt, "pageSetup");
        if (headerFooter != null) headerFooter.writeElement("ssml", wrt, "headerFooter");
        drawing.writeElement("ssml", wrt, "drawing");
        if (legacyDrawing != null) legacyDrawing.writeElement("ssml", wrt, "legacyDrawing");
        if (legacyDrawingHF != null) legacyDrawingHF.writeElement("ssml", wrt, "legacyDrawingHF");
        if (picture != null) picture.writeElements("ssml", wrt, "picture");
        if (webPublishItems != null) webPublishItems.writeElement("ssml", wrt, "webPublishItems");
        if (extLst != null) extLst.writeElement("ssml", wrt, "extLst");
        wrt.writeEndElement();
    }

    public SheetProperties.Creator getSheetPrFactory() {
        return sheetPrFactory;
    }

    public SheetProperties.Updater getSheetPrConsumer() {
        return sheetPrConsumer;
    }

    /**
     * Throws SystemException when a sheetPr already exists, whether it came from reading, an
     * earlier create or the consumer. Otherwise it stores and returns the new object, so edits to
     * it change this worksheet directly.
     */
    private SheetProperties createSheetPr() {
        if (sheetPr != null) {
            throw new SystemException("Only one <sheetPr> element can be added.");
        } else {
            sheetPr = new SheetProperties();
            return sheetPr;
        }
    }

    /**
     * Replaces sheetPr without the one-instance check that createSheetPr applies. Passing null
     * removes the part from later output.
     */
    private void setSheetPr(final SheetProperties sp) {
        sheetPr = sp;
    }

    public SheetProtection.SheetProtectionFactory getSheetProtectionFactory() {
        return sheetProtectionFactory;
    }

    public SheetProtection.SheetProtectionConsumer getSheetProtectionConsumer() {
        return sheetProtectionConsumer;
    }

    /**
     * Same one-instance rule as createSheetPr. A later call throws even if the existing part was
     * loaded by readElement.
     */
    private SheetProtection createSheetProtection() {
        if (sheetProtection != null) {
            throw new SystemException("Only one <sheetProtection> element can be added.");
        } else {
            sheetProtection = new SheetProtection();
            return sheetProtection;
        }
    }

    /**
     * Overwrites any existing sheetProtection. It does not make a later createSheetProtection
     * succeed unless the value set is null.
     */
    private void setSheetProtection(final SheetProtection sp) {
        sheetProtection = sp;
    }

    /**
     * Assigned in initCallbacks and exposed only through the two getters above.
     */
    private SheetProtection.SheetProtectionFactory sheetProtectionFactory;
    private SheetProtection.SheetProtectionConsumer sheetProtectionConsumer;

    public CustomSheetViews.CustomSheetViewsCreator getCustomSheetViewsFactory() {
        return customSheetViewsFactory;
    }

    public CustomSheetViews.CustomSheetViewsApplier getCustomSheetViewsConsumer() {
        return customSheetViewsConsumer;
    }

    /**
     * A customSheetViews read from XML counts as existing, so calling this after reading such a
     * child throws.
     */
    private CustomSheetViews createCustomSheetViews() {
        if (customSheetViews != null) {
            throw new SystemException("Only one <customSheetViews> element can be added.");
        } else {
            customSheetViews = new CustomSheetViews();
            return customSheetViews;
        }
    }

    /**
     * Unchecked replacement; the previous object is no longer referenced by this worksheet.
     */
    private void setCustomSheetViews(final CustomSheetViews csv) {
        customSheetViews = csv;
    }

    private CustomSheetViews.CustomSheetViewsCreator customSheetViewsFactory;
    private CustomSheetViews.CustomSheetViewsApplier customSheetViewsConsumer;

    public PageMargins.Supplier getPageMarginsFactory() {
        return pageMarginsFactory;
    }

    public PageMargins.Action getPageMarginsConsumer() {
        return pageMarginsConsumer;
    }

    /**
     * pageMargins follows the same create-once rule: the first call stores and returns a new
     * instance, and a second call throws.
     */
    private PageMargins createPageMargins() {
        if (pageMargins != null) {
            throw new SystemException("Only one <pageMargins> element can be added.");
        } else {
            pageMargins = new PageMargins();
            return pageMargins;
        }
    }

    /**
     * Can be used to replace margins that the factory refused to create a second time.
     */
    private void setPageMargins(final PageMargins pm) {
        pageMargins = pm;
    }

    private PageMargins.Supplier pageMarginsFactory;
    private PageMargins.Action pageMarginsConsumer;

    public PageSetup.Factory getPageSetupFactory() {
        return pageSetupFactory;
    }

    public PageSetup.Writer getPageSetupConsumer() {
        return pageSetupConsumer;
    }

    /**
     * Throws if pageSetup is non-null; otherwise the new object is both stored and returned.
     */
    private PageSetup createPageSetup() {
        if (pageSetup != null) {
            throw new SystemException("Only one <pageSetup> element can be added.");
        } else {
            pageSetup = new PageSetup();
            return pageSetup;
        }
    }

    /**
     * Replaces the stored pageSetup; null omits the pageSetup element on write.
     */
    private void setPageSetup(final PageSetup ps) {
        pageSetup = ps;
    }

    private PageSetup.Factory pageSetupFactory;
    private PageSetup.Writer pageSetupConsumer;

    public HeaderFooter2.HeaderFooterFactory getHeaderFooterFactory() {
        return headerFooterFactory;
    }

    public HeaderFooter2.HeaderFooterCallback getHeaderFooterConsumer() {
        return headerFooterConsumer;
    }

    /**
     * headerFooter is created at most once through this path; use the consumer to replace it.
     */
    private HeaderFooter2 createHeaderFooter() {
        if (headerFooter != null) {
            throw new SystemException("Only one <headerFooter> element can be added.");
        } else {
            headerFooter = new HeaderFooter2();
            return headerFooter;
        }
    }

    /**
     * Overwrites headerFooter without any check.
     */
    private void setHeaderFooter(final HeaderFooter2 hf) {
        headerFooter = hf;
    }

    private HeaderFooter2.HeaderFooterFactory headerFooterFactory;
    private HeaderFooter2.HeaderFooterCallback headerFooterConsumer;

    public RelationshipReference.RelationshipSupplier getLegacyDrawingFactory() {
        return legacyDrawingFactory;
    }

    public RelationshipReference.RelationshipAction getLegacyDrawingConsumer() {
        return legacyDrawingConsumer;
    }

    /**
     * Checks only legacyDrawing, so a legacyDrawingHF can exist alongside it and does not cause a
     * throw.
     */
    private RelationshipReference createLegacyDrawing() {
        if (legacyDrawing != null) {
            throw new SystemException("Only one <legacyDrawing> element can be added.");
        } else {
            legacyDrawing = new RelationshipReference();
            return legacyDrawing;
        }
    }

    /**
     * Stores the given reference as legacyDrawing without checking legacyDrawingHF or any earlier
     * value.
     */
    private void setLegacyDrawing(final RelationshipReference ld) {
        legacyDrawing = ld;
    }

    private RelationshipReference.RelationshipSupplier legacyDrawingFactory;
    private RelationshipReference.RelationshipAction legacyDrawingConsumer;

    public RelationshipReference.RelationshipSupplier getLegacyDrawingHFFactory() {
        return legacyDrawingHFFactory;
    }

    public RelationshipReference.RelationshipAction getLegacyDrawingHFConsumer() {
        return legacyDrawingHFConsumer;
    }

    /**
     * Independent of createLegacyDrawing; it throws only when legacyDrawingHF itself is already
     * set.
     */
    private RelationshipReference createLegacyDrawingHF() {
        if (legacyDrawingHF != null) {
            throw new SystemException("Only one <legacyDrawingHF> element can be added.");
        } else {
            legacyDrawingHF = new RelationshipReference();
            return legacyDrawingHF;
        }
    }

    /**
     * Unchecked replacement of legacyDrawingHF only.
     */
    private void setLegacyDrawingHF(final RelationshipReference ldhf) {
        legacyDrawingHF = ldhf;
    }

    private RelationshipReference.RelationshipSupplier legacyDrawingHFFactory;
    private RelationshipReference.RelationshipAction legacyDrawingHFConsumer;

    public Picture2.PictureFactory getPictureFactory() {
        return pictureFactory;
    }

    public Picture2.PictureConsumer getPictureConsumer() {
        return pictureConsumer;
    }

    /**
     * picture is created at most once through this path; setPicture is the way to replace it.
     */
    private Picture2 createPicture() {
        if (picture != null) {
            throw new SystemException("Only one <picture> element can be added.");
        } else {
            picture = new Picture2();
            return picture;
        }
    }

    /**
     * Overwrites picture, and null omits it from output.
     */
    private void setPicture(final Picture2 p) {
        picture = p;
    }

    private Picture2.PictureFactory pictureFactory;
    private Picture2.PictureConsumer pictureConsumer;

    public WebPublishItems.ItemsSupplier getWebPublishItemsFactory() {
        return webPublishItemsFactory;
    }

    public WebPublishItems.ItemsAction getWebPublishItemsConsumer() {
        return webPublishItemsConsumer;
    }

    /**
     * Throws when webPublishItems is already set; otherwise stores and returns a new instance.
     */
    private WebPublishItems createWebPublishItems() {
        if (webPublishItems != null) {
            throw new SystemException("Only one <webPublishItems> element can be added.");
        } else {
            webPublishItems = new WebPublishItems();
            return webPublishItems;
        }
    }

    /**
     * Unchecked replacement of webPublishItems.
     */
    private void setWebPublishItems(final WebPublishItems wpi) {
        webPublishItems = wpi;
    }

    private WebPublishItems.ItemsSupplier webPublishItemsFactory;
    private WebPublishItems.ItemsAction webPublishItemsConsumer;

    public ExtensionList5.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionList5.ExtensionProcessor getExtLstConsumer() {
        return extLstConsumer;
    }

    /**
     * Same create-once rule for extLst, which writeElement places last among the children.
     */
    private ExtensionList5 createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        } else {
            extLst = new ExtensionList5();
            return extLst;
        }
    }

    /**
     * The parameter shadows the field, so the assignment goes through this.extLst.
     */
    private void setExtLst(final ExtensionList5 extLst) {
        this.extLst = extLst;
    }

    private ExtensionList5.ExtensionFactory extLstFactory;
    private ExtensionList5.ExtensionProcessor extLstConsumer;

    /**
     * Returns the stored reference, which is null when the part is absent; changes to it affect
     * what writeElement produces.
     */
    public SheetProperties getSheetPr() {
        return sheetPr;
    }

    public SheetViews getSheetViews() {
        return sheetViews;
    }

    public SheetProtection getSheetProtection() {
        return sheetProtection;
    }

    public CustomSheetViews getCustomSheetViews() {
        return customSheetViews;
    }

    public PageMargins getPageMargins() {
        return pageMargins;
    }

    public PageSetup getPageSetup() {
        return pageSetup;
    }

    public HeaderFooter2 getHeaderFooter() {
        return headerFooter;
    }

    /**
     * Non-null after finish, but holds whatever readElement built until finish runs.
     */
    public RelIdReference getDrawing() {
        return drawing;
    }

    public RelationshipReference getLegacyDrawing() {
        return legacyDrawing;
    }

    public RelationshipReference getLegacyDrawingHF() {
        return legacyDrawingHF;
    }

    public Picture2 getPicture() {
        return picture;
    }

    public WebPublishItems getWebPublishItems() {
        return webPublishItems;
    }

    public ExtensionList5 getExtLst() {
        return extLst;
    }

    /**
     * start queues accept(worksheet) through AsyncInvoker.beginInvoke and returns the AsyncResult.
     * finish passes that result to endInvoke and returns nothing.
     */
    public static abstract class WorksheetConsumer extends MulticastDelegate {
        public abstract void accept(final Worksheet worksheet);

        public final AsyncResult start(final Worksheet worksheet, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    WorksheetConsumer.this.accept(worksheet);
                }
            });
        }

        public final void finish(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * invoke pushes the Worksheet returned by create(). finish calls endInvoke and then
     * peekResult, casting the result, so it must be given the AsyncResult from this delegate's
     * start.
     */
    public static abstract class WorksheetFactory extends MulticastDelegate {
        public abstract Worksheet create();

        public final AsyncResult start(final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    WorksheetFactory.this.pushResult(WorksheetFactory.this.create());
                }
            });
        }

        public final Worksheet finish(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (Worksheet) peekResult();
        }
    }

    /**
     * Same start/finish shape as WorksheetConsumer, calling this handler's accept with the given
     * worksheet.
     */
    public static abstract class WorksheetHandler extends MulticastDelegate {
        public abstract void accept(final Worksheet worksheet);

        public final AsyncResult start(final Worksheet worksheet, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    WorksheetHandler.this.accept(worksheet);
                }
            });
        }

        public final void finish(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
