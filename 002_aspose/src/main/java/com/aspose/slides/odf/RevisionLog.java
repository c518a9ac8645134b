/*
 * Holds a revision log element as an ordered list of typed child records and converts it between
 * XML and objects. readElement walks the child elements and uses tagLookup to map each local name
 * to a record type. It builds that record from the reader and stores it in a StyleAttribute tagged
 * with the name. writeElement replays the same list in order, choosing the type from the stored
 * name. createElement, reached through the factory callback, and addElement append to that same
 * list, which reset must have created before any of these run.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class RevisionLog extends ElementBase2 {
    /**
     * Child records in list order; entries added by readElement and createElement carry a
     * tagLookup name paired with the matching record object. The field stays null until reset
     * runs.
     */
    private List<StyleAttribute> elements;
    /**
     * Callback built by initCallbacks that forwards createStyle to createElement, so outside code
     * can add a new empty record of a named kind to this log.
     */
    private StyleAttribute.StyleAttributeSource elementFactory;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are read so the loop below stops at this element's own
        // end tag, not at the end tag of a child with another name.
        String endElement = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no children and no end tag, so entering the loop would read on into
        // the parent's content.
        if (reader.isEmptyElement()) return;

        // Read child elements until the end tag of this element.
        boolean unknown = false;
        // After reader.skip() the reader already sits on the node after the skipped child. When
        // unknown is set, read() must not be called again or that node would be lost. The loop
        // also stops at end of input.
        while ((unknown && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), endElement))) {
            unknown = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Each case number must match the name's position in tagLookup; for example, "rcv"
                // is position 2 and becomes a RevisionCellValue stored under "rcv".
                switch (tagLookup.indexOf(reader.getLocalName())) {
                    case 0:
                        RowCol _rowCol_Child = new RowCol(reader);
                        elements.addItem(StyleAttribute.ofElement("rrc", _rowCol_Child));
                        break;
                    case 1:
                        RevisionMove _revisionMove_Child = new RevisionMove(reader);
                        elements.addItem(StyleAttribute.ofElement("rm", _revisionMove_Child));
                        break;
                    case 2:
                        RevisionCellValue _revisionCellValue_Child = new RevisionCellValue(reader);
                        elements.addItem(StyleAttribute.ofElement("rcv", _revisionCellValue_Child));
                        break;
                    case 3:
                        RevisionSheetName _revisionSheetName_Child = new RevisionSheetName(reader);
                        elements.addItem(StyleAttribute.ofElement("rsnm", _revisionSheetName_Child));
                        break;
                    case 4:
                        NamedSheet _namedSheet_Child = new NamedSheet(reader);
                        elements.addItem(StyleAttribute.ofElement("ris", _namedSheet_Child));
                        break;
                    case 5:
                        RevisionCellChange _revisionCellChange_Child = new RevisionCellChange(reader);
                        elements.addItem(StyleAttribute.ofElement("rcc", _revisionCellChange_Child));
                        break;
                    case 6:
                        RevisionFormat _revisionFormat_Child = new RevisionFormat(reader);
                        elements.addItem(StyleAttribute.ofElement("rfmt", _revisionFormat_Child));
                        break;
                    case 7:
                        RangeFormat _rangeFormat_Child = new RangeFormat(reader);
                        elements.addItem(StyleAttribute.ofElement("raf", _rangeFormat_Child));
                        break;
                    case 8:
                        RevisionDefinedName _revisionDefinedName_Child = new RevisionDefinedName(reader);
                        elements.addItem(StyleAttribute.ofElement("rdn", _revisionDefinedName_Child));
                        break;
                    case 9:
                        RevisionComment _revisionComment_Child = new RevisionComment(reader);
                        elements.addItem(StyleAttribute.ofElement("rcmt", _revisionComment_Child));
                        break;
                    case 10:
                        RevisionQueryTable _revisionQueryTable_Child = new RevisionQueryTable(reader);
                        elements.addItem(StyleAttribute.ofElement("rqt", _revisionQueryTable_Child));
                        break;
                    case 11:
                        SheetRef _sheetRef_Child = new SheetRef(reader);
                        elements.addItem(StyleAttribute.ofElement("rcft", _sheetRef_Child));
                        break;
                    // An unknown child is skipped together with its descendants, and the flag
                    // tells the loop condition not to advance again.
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {

    }

    /**
     * Maps the twelve record tag names to indexes 0 to 11 in the order listed. readElement,
     * writeElement and createElement all switch on these indexes, so adding or reordering a name
     * means changing all three switches together.
     */
    private static final StringSwitchMap tagLookup;

    static {
        tagLookup = new StringSwitchMap(
                "rrc", "rm", "rcv", "rsnm", "ris", "rcc",
                "rfmt", "raf", "rdn", "rcmt", "rqt", "rcft");
    }

    /**
     * Starts a fresh empty record list, dropping any records held before.
     */
    @Override
    protected void reset() {
        elements = new List<StyleAttribute>();
    }

    /**
     * The anonymous source captures this instance, so the records it creates are appended to this
     * log's list.
     */
    @Override
    protected void initCallbacks() {
        elementFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) {
                return createElement(elementName);
            }
        };
    }

    public RevisionLog() {
        super();
    }

    public RevisionLog(XmlReader reader) {
        super(reader);
    }

    @Override
    protected void finish() {

    }

    /**
     * The start tag always uses the ssml prefix and the SpreadsheetML main namespace. The children
     * follow in list order, each under the ssml prefix and the name it was stored with.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement("ssml", localName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

        for (StyleAttribute _element : elements) {
            // Entries whose name matches no tagLookup index fall through the switch and produce no
            // output. The cast in each case relies on the value's type matching its name.
            switch (tagLookup.indexOf(_element.getName())) {
                case 0:
                    RowCol _rowCol = (RowCol) _element.readValue();
                    _rowCol.writeElement("ssml", writer, _element.getName());
                    break;
                case 1:
                    RevisionMove _revisionMove = (RevisionMove) _element.readValue();
                    _revisionMove.writeElement("ssml", writer, _element.getName());
                    break;
                case 2:
                    RevisionCellValue _revisionCellValue = (RevisionCellValue) _element.readValue();
                    _revisionCellValue.writeElement("ssml", writer, _element.getName());
                    break;
                case 3:
                    RevisionSheetName _revisionSheetName = (RevisionSheetName) _element.readValue();
                    _revisionSheetName.writeElement("ssml", writer, _element.getName());
                    break;
                case 4:
                    NamedSheet _namedSheet = (NamedSheet) _element.readValue();
                    _namedSheet.writeElement("ssml", writer, _element.getName());
                    break;
                case 5:
                    RevisionCellChange _revisionCellChange = (RevisionCellChange) _element.readValue();
                    _revisionCellChange.writeElement("ssml", writer, _element.getName());
                    break;
                case 6:
                    RevisionFormat _revisionFormat = (RevisionFormat) _element.readValue();
                    _revisionFormat.writeElement("ssml", writer, _element.getName());
                    break;
                case 7:
                    RangeFormat _rangeFormat = (RangeFormat) _element.readValue();
                    _rangeFormat.writeElement("ssml", writer, _element.getName());
                    break;
                case 8:
                    RevisionDefinedName _revisionDefinedName = (RevisionDefinedName) _element.readValue();
                    _revisionDefinedName.writeElement("ssml", writer, _element.getName());
                    break;
                case 9:
                    RevisionComment _revisionComment = (RevisionComment) _element.readValue();
                    _revisionComment.writeElement("ssml", writer, _element.getName());
                    break;
                case 10:
                    RevisionQueryTable _revisionQueryTable = (RevisionQueryTable) _element.readValue();
                    _revisionQueryTable.writeElement("ssml", writer, _element.getName());
                    break;
                case 11:
                    SheetRef _sheetRef = (SheetRef) _element.readValue();
                    _sheetRef.writeElement("ssml", writer, _element.getName());
                    break;
            }
        }

        // An empty list still yields a matching start and end tag.
        writer.writeEndElement();
    }

    /**
     * Returns the factory set by initCallbacks; it is null until that method has run.
     */
    public StyleAttribute.StyleAttributeSource getElementFactory() {
        return elementFactory;
    }

    /**
     * Builds an empty record of the named kind, appends it to elements and returns the wrapper so
     * the caller can fill the record in; for example, "rm" yields a new RevisionMove stored under
     * "rm".
     */
    private StyleAttribute createElement(String elementName) {
        StyleAttribute createElem;

        switch (tagLookup.indexOf(elementName)) {
            case 0:
                RowCol _rowCol_child = new RowCol();
                createElem = StyleAttribute.ofElement("rrc", _rowCol_child);
                break;
            case 1:
                RevisionMove _revisionMove_child = new RevisionMove();
                createElem = StyleAttribute.ofElement("rm", _revisionMove_child);
                break;
            case 2:
                RevisionCellValue _revisionCellValue_child = new RevisionCellValue();
                createElem = StyleAttribute.ofElement("rcv", _revisionCellValue_child);
                break;
            case 3:
                RevisionSheetName _revisionSheetName_child = new RevisionSheetName();
                createElem = StyleAttribute.ofElement("rsnm", _revisionSheetName_child);
                break;
            case 4:
                NamedSheet _namedSheet_child = new NamedSheet();
                createElem = StyleAttribute.ofElement("ris", _namedSheet_child);
                break;
            case 5:
                RevisionCellChange _revisionCellChange_child = new RevisionCellChange();
                createElem = StyleAttribute.ofElement("rcc", _revisionCellChange_child);
                break;
            case 6:
                RevisionFormat _revisionFormat_child = new RevisionFormat();
                createElem = StyleAttribute.ofElement("rfmt", _revisionFormat_child);
                break;
            case 7:
                RangeFormat _rangeFormat_child = new RangeFormat();
                createElem = StyleAttribute.ofElement("raf", _rangeFormat_child);
                break;
            case 8:
                RevisionDefinedName _revisionDefinedName_child = new RevisionDefinedName();
                createElem = StyleAttribute.ofElement("rdn", _revisionDefinedName_child);
                break;
            case 9:
                RevisionComment _revisionComment_child = new RevisionComment();
                createElem = StyleAttribute.ofElement("rcmt", _revisionComment_child);
                break;
            case 10:
                RevisionQueryTable _revisionQueryTable_child = new RevisionQueryTable();
                createElem = StyleAttribute.ofElement("rqt", _revisionQueryTable_child);
                break;
            case 11:
                SheetRef _sheetRef_child = new SheetRef();
                createElem = StyleAttribute.ofElement("rcft", _sheetRef_child);
                break;
            // A name outside tagLookup throws before anything is appended, so the list is left
            // unchanged.
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }

        // Because the record is appended here, writeElement outputs it without a separate
        // addElement call.
        elements.addItem(createElem);
        return createElem;
    }

    /**
     * Appends the entry as given with no name check; writeElement outputs it only if its name is
     * one of the tagLookup names.
     */
    public void addElement(StyleAttribute element) {
        elements.addItem(element);
    }

    /**
     * Returns the entries as an array in list order.
     */
    public StyleAttribute[] getElements() {
        return elements.toArray(new StyleAttribute[0]);
    }

    /**
     * Delegate wrapper for an action on a RevisionLog. begin hands AsyncInvoker an AsyncCall whose
     * invoke runs execute with the given value, and end passes the returned AsyncResult to
     * AsyncInvoker.endInvoke.
     */
    public abstract static class ReadAction extends MulticastDelegate {
        public abstract void execute(RevisionLog value);

        public final AsyncResult begin(final RevisionLog value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ReadAction.this.execute(value);
                }
            });

        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Uses the same begin and end pairing as ReadAction, for write actions on a RevisionLog.
     */
    public abstract static class WriteAction extends MulticastDelegate {
        public abstract void execute(RevisionLog value);

        public final AsyncResult begin(final RevisionLog value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    WriteAction.this.execute(value);
                }
            });

        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate wrapper for a function that produces a RevisionLog. invoke pushes the result of
     * execute, and end calls endInvoke before peekResult so that it reads the value pushed by that
     * call.
     */
    public abstract static class FuncAction extends MulticastDelegate {
        public abstract RevisionLog execute();

        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FuncAction.this.pushResult(FuncAction.this.execute());
                }
            });

        }

        public final RevisionLog end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (RevisionLog) peekResult();
        }
    }
}
