/*
 * Models a spreadsheet workbook element as one optional field per known child, plus a list of
 * fileRecoveryPr entries. The reading constructor walks the children once, builds each known child
 * from the same reader and stores it. Unknown children are left to readChildren by returning
 * false. writeTo starts the element in the spreadsheetml namespace, declares the r prefix when
 * needed, and then writes each present child in the order nameTable lists them, so the output
 * order does not depend on the input order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Workbook extends ElementReader {
    /**
     * Each single-child field stays null until a setter or the reading constructor fills it.
     * writeTo skips the null ones, except sheets.
     */
    private AppVersion fileVersion;

    public final void setFileVersion(AppVersion value) {
        fileVersion = value;
    }

    public final AppVersion getFileVersion() {
        return fileVersion;
    }

    private FileSharing fileSharing;

    public final void setFileSharing(FileSharing value) {
        fileSharing = value;
    }

    public final FileSharing getFileSharing() {
        return fileSharing;
    }

    private WorkbookPr workbookPr;

    public final void setWorkbookPr(WorkbookPr value) {
        workbookPr = value;
    }

    public final WorkbookPr getWorkbookPr() {
        return workbookPr;
    }

    private WorkbookProtection workbookProtection;

    public final void setWorkbookProtection(WorkbookProtection value) {
        workbookProtection = value;
    }

    public final WorkbookProtection getWorkbookProtection() {
        return workbookProtection;
    }

    private BookViews bookViews;

    public final void setBookViews(BookViews value) {
        bookViews = value;
    }

    public final BookViews getBookViews() {
        return bookViews;
    }

    /**
     * Has no setter; it is filled only by the reading constructor or by the no-argument
     * constructor.
     */
    private Sheets sheets;

    public final Sheets getSheets() {
        return sheets;
    }

    private FunctionGroupList functionGroups;

    public final void setFunctionGroups(FunctionGroupList value) {
        functionGroups = value;
    }

    public final FunctionGroupList getFunctionGroups() {
        return functionGroups;
    }

    private ExternalReferences externalReferences;

    public final void setExternalReferences(ExternalReferences value) {
        externalReferences = value;
    }

    public final ExternalReferences getExternalReferences() {
        return externalReferences;
    }

    private DefinedNames definedNames;

    public final void setDefinedNames(DefinedNames value) {
        definedNames = value;
    }

    public final DefinedNames getDefinedNames() {
        return definedNames;
    }

    private CalcPropertiesElement calcPr;

    public final void setCalcPr(CalcPropertiesElement value) {
        calcPr = value;
    }

    public final CalcPropertiesElement getCalcPr() {
        return calcPr;
    }

    private Reference oleSize;

    public final void setOleSize(Reference value) {
        oleSize = value;
    }

    public final Reference getOleSize() {
        return oleSize;
    }

    private CustomWorkbookViewList customWorkbookViews;

    public final void setCustomWorkbookViews(CustomWorkbookViewList value) {
        customWorkbookViews = value;
    }

    public final CustomWorkbookViewList getCustomWorkbookViews() {
        return customWorkbookViews;
    }

    private PivotCaches pivotCaches;

    public final void setPivotCaches(PivotCaches value) {
        pivotCaches = value;
    }

    public final PivotCaches getPivotCaches() {
        return pivotCaches;
    }

    private ShowObjects smartTagPr;

    public final void setSmartTagPr(ShowObjects value) {
        smartTagPr = value;
    }

    public final ShowObjects getSmartTagPr() {
        return smartTagPr;
    }

    private SmartTagTypes smartTagTypes;

    public final void setSmartTagTypes(SmartTagTypes value) {
        smartTagTypes = value;
    }

    public final SmartTagTypes getSmartTagTypes() {
        return smartTagTypes;
    }

    private WebPublishing webPublishing;

    public final void setWebPublishing(WebPublishing value) {
        webPublishing = value;
    }

    public final WebPublishing getWebPublishing() {
        return webPublishing;
    }

    /**
     * Unlike the other children, fileRecoveryPr may repeat, so its entries are collected here in
     * the order they are read or added. initLists must create the list before any add.
     */
    private List<RecoveryProperties> fileRecoveryPrs;

    public final void addFileRecoveryPr(RecoveryProperties value) {
        fileRecoveryPrs.addItem(value);
    }

    /**
     * Returns the entries as an array in the order they were added; an empty list yields an empty
     * array.
     */
    public final RecoveryProperties[] getFileRecoveryPrs() {
        return fileRecoveryPrs.toArray(new RecoveryProperties[] {});
    }

    private WebPublishObjects webPublishObjects;

    public final void setWebPublishObjects(WebPublishObjects value) {
        webPublishObjects = value;
    }

    public final WebPublishObjects getWebPublishObjects() {
        return webPublishObjects;
    }

    private ExtensionList2 extLst;

    public final void setExtLst(ExtensionList2 value) {
        extLst = value;
    }

    public final ExtensionList2 getExtLst() {
        return extLst;
    }

    /**
     * These positions drive the switch in the reading constructor, from fileVersion at 0 to extLst
     * at 18. Any new name needs a matching case at its position.
     */
    private static final NameIndex nameTable = new NameIndex("fileVersion", "fileSharing", "workbookPr", "workbookProtection", "bookViews", "sheets", "functionGroups", "externalReferences", "definedNames", "calcPr", "oleSize", "customWorkbookViews", "pivotCaches", "smartTagPr", "smartTagTypes", "webPublishing", "fileRecoveryPr", "webPublishObjects", "extLst");

    public Workbook(final XmlReader reader) {
        super();
        // The list must exist before readChildren runs, because the handler adds fileRecoveryPr
        // entries to it.
        initLists();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The switch takes the name from the reader, and each child constructor then
                // consumes its element from that same reader. A repeated single child, such as a
                // second calcPr, replaces the one read before it; only fileRecoveryPr accumulates.
                switch (nameTable.indexOf(reader.getLocalName())) {
                    case 0:
                        fileVersion = new AppVersion(reader);
                        break;
                    case 1:
                        fileSharing = new FileSharing(reader);
                        break;
                    case 2:
                        workbookPr = new WorkbookPr(reader);
                        break;
                    case 3:
                        workbookProtection = new WorkbookProtection(reader);
                        break;
                    case 4:
                        bookViews = new BookViews(reader);
                        break;
                    case 5:
                        sheets = new Sheets(reader);
                        break;
                    case 6:
                        functionGroups = new FunctionGroupList(reader);
                        break;
                    case 7:
                        externalReferences = new ExternalReferences(reader);
                        break;
                    case 8:
                        definedNames = new DefinedNames(reader);
                        break;
                    case 9:
                        calcPr = new CalcPropertiesElement(reader);
                        break;
                    case 10:
                        oleSize = new Reference(reader);
                        break;
                    case 11:
                        customWorkbookViews = new CustomWorkbookViewList(reader);
                        break;
                    case 12:
                        pivotCaches = new PivotCaches(reader);
                        break;
                    case 13:
                        smartTagPr = new ShowObjects(reader);
                        break;
                    case 14:
                        smartTagTypes = new SmartTagTypes(reader);
                        break;
                    case 15:
                        webPublishing = new WebPublishing(reader);
                        break;
                    case 16:
                        RecoveryProperties recoveryProperties = new RecoveryProperties(reader);
                        // Each fileRecoveryPr child adds one entry, so two such children give two
                        // entries, written back in the same order.
                        fileRecoveryPrs.addItem(recoveryProperties);
                        break;
                    case 17:
                        webPublishObjects = new WebPublishObjects(reader);
                        break;
                    case 18:
                        extLst = new ExtensionList2(reader);
                        break;
                    // Unknown names return false without being consumed here; every known case
                    // breaks and then returns true.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds a workbook for writing from scratch; apart from the list and sheets, no child is set.
     */
    public Workbook() {
        super();
        initLists();
        // writeTo writes sheets without a null check, so a new workbook starts with a Sheets from
        // its no-argument constructor and always emits a sheets element.
        sheets = new Sheets();
    }

    private void initLists() {
        fileRecoveryPrs = new List<RecoveryProperties>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Starts the workbook element in the spreadsheetml namespace under the ssml prefix; the
        // prefix argument is not used for this element.
        writer.writeAttribute("ssml", name, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // The r prefix is declared only when the writer cannot yet resolve the relationships
        // namespace. This avoids a second declaration when an enclosing element already maps it.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // Children are written in the same order as nameTable; moving one of these blocks changes
        // the element order in the output.
        if (fileVersion != null)
            fileVersion.writeTo("ssml", writer, "fileVersion");
        if (fileSharing != null)
            fileSharing.writeTo("ssml", writer, "fileSharing");
        if (workbookPr != null)
            workbookPr.writeTo("ssml", writer, "workbookPr");
        if (workbookProtection != null)
            workbookProtection.writeTo("ssml", writer, "workbookProtection");
        if (bookViews != null)
            bookViews.writeTo("ssml", writer, "bookViews");
        // Written unconditionally, so sheets must be non-null by the time writeTo runs.
        sheets.writeTo("ssml", writer, "sheets");
        if (functionGroups != null)
            functionGroups.writeTo("ssml", writer, "functionGroups");
        if (externalReferences != null)
            externalReferences.writeTo("ssml", writer, "externalReferences");
        if (definedNames != null)
            definedNames.writeTo("ssml", writer, "definedNames");
        if (calcPr != null)
            calcPr.writeTo("ssml", writer, "calcPr");
        if (oleSize != null)
            oleSize.writeTo("ssml", writer, "oleSize");
        if (customWorkbookViews != null)
            customWorkbookViews.writeTo("ssml", writer, "customWorkbookViews");
        if (pivotCaches != null)
            pivotCaches.writeTo("ssml", writer, "pivotCaches");
        if (smartTagPr != null)
            smartTagPr.writeTo("ssml", writer, "smartTagPr");
        if (smartTagTypes != null)
            smartTagTypes.writeTo("ssml", writer, "smartTagTypes");
        if (webPublishing != null)
            webPublishing.writeTo("ssml", writer, "webPublishing");
        // Each recovery entry is written as its own fileRecoveryPr element, between webPublishing
        // and webPublishObjects. The iterator is disposed in finally when it is IDisposable.
        Iterator iterator = fileRecoveryPrs.iterator();
        try {
            while (iterator.hasNext())
                ((RecoveryProperties) iterator.next()).writeTo("ssml", writer, "fileRecoveryPr");
        } finally {
            if (TypeConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        if (webPublishObjects != null)
            webPublishObjects.writeTo("ssml", writer, "webPublishObjects");
        if (extLst != null)
            extLst.writeTo("ssml", writer, "extLst");
        // Closes the workbook element after all of its children.
        writer.writeEndElement();
    }

}
