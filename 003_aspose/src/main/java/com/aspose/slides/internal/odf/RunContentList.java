/*
 * Collects the inline content of a run container in document order: runs, proofing marks,
 * permission and bookmark markers, move, comment and custom XML range markers, insert, delete and
 * move wrappers, and math. Reading dispatches on each child's local name to a dedicated reader and
 * stores the result paired with that name. Writing walks the stored pairs in the same order and
 * uses the name again to cast the object back and call its writeTo. The name and object type
 * chosen for each case must therefore agree in both switches.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RunContentList extends ElementReader {

    /**
     * Entries are kept in the order the children appeared, duplicates included. Each name is one
     * of contentNames, because entries are added only by the reading switch.
     */
    private List<NamedElement> items;

    /**
     * Both the reading and the writing switch use positions in this list as case numbers, for
     * example "ins" is 20 and "oMath" is 25. Inserting a name in the middle would shift every
     * later case in both switches.
     */
    private static final NameIndex contentNames = new NameIndex("r", "proofErr", "permStart", "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd",
            "moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart",
            "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del", "moveFrom", "moveTo",
            "oMathPara", "oMath");

    public RunContentList(final XmlReader reader) {
        super();

        // The list must exist before readChildren runs, since the handler adds to it for every
        // matched child.
        initItems();

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Each case builds the reader for its element type and appends it under the
                // literal tag name. Returning false for a name that is not listed leaves that
                // child to readChildren.
                switch (contentNames.indexOf(reader.getLocalName())) {
                case 0:
                    RunElement run = new RunElement(reader);
                    items.addItem(new NamedElement("r", run));
                    break;
                case 1:
                    TypeValueElement type = new TypeValueElement(reader);
                    items.addItem(new NamedElement("proofErr", type));
                    break;
                case 2:
                    // Permission ranges pair a PermissionRangeElement for the start with an
                    // IdMarkerElement for the end, and each is stored as its own entry.
                    PermissionRangeElement permission = new PermissionRangeElement(reader);
                    items.addItem(new NamedElement("permStart", permission));
                    break;
                case 3:
                    IdMarkerElement idMarker = new IdMarkerElement(reader);
                    items.addItem(new NamedElement("permEnd", idMarker));
                    break;
                case 4:
                    // Bookmark starts are read as NameAttribute while bookmark ends use
                    // RangeMarker, so the two halves of a bookmark are stored as separate entries.
                    NameAttribute nameAttr = new NameAttribute(reader);
                    items.addItem(new NamedElement("bookmarkStart", nameAttr));
                    break;
                case 5:
                    RangeMarker marker = new RangeMarker(reader);
                    items.addItem(new NamedElement("bookmarkEnd", marker));
                    break;
                case 6:
                    // Move-from and move-to ranges start with a RangeStart and end with a
                    // RangeMarker, and cases 6 to 9 alternate between start and end.
                    RangeStart rangeStart = new RangeStart(reader);
                    items.addItem(new NamedElement("moveFromRangeStart", rangeStart));
                    break;
                case 7:
                    // Later cases reuse variables such as marker, rangeStart, revision, rangeEnd
                    // and inline. Each case assigns a new object before adding it, so no two
                    // entries share an object.
                    marker = new RangeMarker(reader);
                    items.addItem(new NamedElement("moveFromRangeEnd", marker));
                    break;
                case 8:
                    rangeStart = new RangeStart(reader);
                    items.addItem(new NamedElement("moveToRangeStart", rangeStart));
                    break;
                case 9:
                    marker = new RangeMarker(reader);
                    items.addItem(new NamedElement("moveToRangeEnd", marker));
                    break;
                // Both comment range start and comment range end are stored as RangeMarker, unlike
                // bookmarks and move ranges, whose starts have their own types.
                case 10:
                    marker = new RangeMarker(reader);
                    items.addItem(new NamedElement("commentRangeStart", marker));
                    break;
                case 11:
                    marker = new RangeMarker(reader);
                    items.addItem(new NamedElement("commentRangeEnd", marker));
                    break;
                // The four custom XML range kinds (insert, delete, move-from and move-to) pair a
                // RevisionElement for the start with a CustomXmlRangeEnd for the end, and cases 12
                // to 19 alternate between start and end.
                case 12:
                    RevisionElement revision = new RevisionElement(reader);
                    items.addItem(new NamedElement("customXmlInsRangeStart", revision));
                    break;
                case 13:
                    CustomXmlRangeEnd rangeEnd = new CustomXmlRangeEnd(reader);
                    items.addItem(new NamedElement("customXmlInsRangeEnd", rangeEnd));
                    break;
                case 14:
                    revision = new RevisionElement(reader);
                    items.addItem(new NamedElement("customXmlDelRangeStart", revision));
                    break;
                case 15:
                    rangeEnd = new CustomXmlRangeEnd(reader);
                    items.addItem(new NamedElement("customXmlDelRangeEnd", rangeEnd));
                    break;
                case 16:
                    revision = new RevisionElement(reader);
                    items.addItem(new NamedElement("customXmlMoveFromRangeStart", revision));
                    break;
                case 17:
                    rangeEnd = new CustomXmlRangeEnd(reader);
                    items.addItem(new NamedElement("customXmlMoveFromRangeEnd", rangeEnd));
                    break;
                case 18:
                    revision = new RevisionElement(reader);
                    items.addItem(new NamedElement("customXmlMoveToRangeStart", revision));
                    break;
                case 19:
                    rangeEnd = new CustomXmlRangeEnd(reader);
                    items.addItem(new NamedElement("customXmlMoveToRangeEnd", rangeEnd));
                    break;
                // The ins, del, moveFrom and moveTo wrappers share one reader, InlineContent, so
                // only the stored name tells them apart on write.
                case 20:
                    InlineContent inline = new InlineContent(reader);
                    items.addItem(new NamedElement("ins", inline));
                    break;
                case 21:
                    inline = new InlineContent(reader);
                    items.addItem(new NamedElement("del", inline));
                    break;
                case 22:
                    inline = new InlineContent(reader);
                    items.addItem(new NamedElement("moveFrom", inline));
                    break;
                case 23:
                    inline = new InlineContent(reader);
                    items.addItem(new NamedElement("moveTo", inline));
                    break;
                // Math content is read by the OMathPara and OMath readers, one per math tag.
                case 24:
                    OMathPara mathPara = new OMathPara(reader);
                    items.addItem(new NamedElement("oMathPara", mathPara));
                    break;
                case 25:
                    OMath math = new OMath(reader);
                    items.addItem(new NamedElement("oMath", math));
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * An empty list for content built in code; writeTo then makes only the opening and closing
     * calls, with no items between them.
     */
    public RunContentList() {
        super();
        initItems();
    }

    private void initItems() {
        items = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // The caller's prefix and name apply to the container only; every item below is written
        // with a fixed prefix.
        writer.writeAttribute(prefix, elementName, null);

        // Items are written in stored order, so the output keeps the document order of the
        // children that were read.
        Iterator<NamedElement> iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement element = iterator.next();

                // The stored name picks the case and is passed back as the tag, so each item is
                // written under the same name it was read under. For example, an entry stored as
                // "del" hits case 21, is cast to InlineContent and is written as w:del.
                switch (contentNames.indexOf(element.getName())) {
                case 0:
                    // Class.cast throws ClassCastException if the object's type differs from the
                    // one this case expects. The pairing fixed by the reading switch keeps the two
                    // consistent.
                    RunElement run = RunElement.class.cast(element.getElement());
                    run.writeTo("w", writer, element.getName());
                    break;
                case 1:
                    TypeValueElement typeValueElement = TypeValueElement.class.cast(element.getElement());
                    typeValueElement.writeTo("w", writer, element.getName());
                    break;
                case 2:
                    PermissionRangeElement permissionRangeElement = PermissionRangeElement.class.cast(element.getElement());
                    permissionRangeElement.writeTo("w", writer, element.getName());
                    break;
                case 3:
                    IdMarkerElement markerElement = IdMarkerElement.class.cast(element.getElement());
                    markerElement.writeTo("w", writer, element.getName());
                    break;
                case 4:
                    NameAttribute nameAttribute = NameAttribute.class.cast(element.getElement());
                    nameAttribute.writeTo("w", writer, element.getName());
                    break;
                case 5:
                    RangeMarker rangeMarker = RangeMarker.class.cast(element.getElement());
                    rangeMarker.writeTo("w", writer, element.getName());
                    break;
                case 6:
                    RangeStart rangeStart = RangeStart.class.cast(element.getElement());
                    rangeStart.writeTo("w", writer, element.getName());
                    break;
                case 7:
                    rangeMarker = RangeMarker.class.cast(element.getElement());
                    rangeMarker.writeTo("w", writer, element.getName());
                    break;
                case 8:
                    rangeStart = RangeStart.class.cast(element.getElement());
                    rangeStart.writeTo("w", writer, element.getName());
                    break;
                case 9:
                    rangeMarker = RangeMarker.class.cast(element.getElement());
                    rangeMarker.writeTo("w", writer, element.getName());
                    break;
                // Cases 10 and 11 cast to RangeMarker, matching how comment range markers were
                // stored.
                case 10:
                    rangeMarker = RangeMarker.class.cast(element.getElement());
                    rangeMarker.writeTo("w", writer, element.getName());
                    break;
                case 11:
                    rangeMarker = RangeMarker.class.cast(element.getElement());
                    rangeMarker.writeTo("w", writer, element.getName());
                    break;
                case 12:
                    RevisionElement revisionElement = RevisionElement.class.cast(element.getElement());
                    revisionElement.writeTo("w", writer, element.getName());
                    break;
                case 13:
                    CustomXmlRangeEnd customXmlRangeEnd = CustomXmlRangeEnd.class.cast(element.getElement());
                    customXmlRangeEnd.writeTo("w", writer, element.getName());
                    break;
                case 14:
                    revisionElement = RevisionElement.class.cast(element.getElement());
                    revisionElement.writeTo("w", writer, element.getName());
                    break;
                case 15:
                    customXmlRangeEnd = CustomXmlRangeEnd.class.cast(element.getElement());
                    customXmlRangeEnd.writeTo("w", writer, element.getName());
                    break;
                case 16:
                    revisionElement = RevisionElement.class.cast(element.getElement());
                    revisionElement.writeTo("w", writer, element.getName());
                    break;
                case 17:
                    customXmlRangeEnd = CustomXmlRangeEnd.class.cast(element.getElement());
                    customXmlRangeEnd.writeTo("w", writer, element.getName());
                    break;
                case 18:
                    revisionElement = RevisionElement.class.cast(element.getElement());
                    revisionElement.writeTo("w", writer, element.getName());
                    break;
                case 19:
                    customXmlRangeEnd = CustomXmlRangeEnd.class.cast(element.getElement());
                    customXmlRangeEnd.writeTo("w", writer, element.getName());
                    break;
                // Cases 20 to 23 differ only in the name passed through; the object is always an
                // InlineContent.
                case 20:
                    InlineContent head = InlineContent.class.cast(element.getElement());
                    head.writeTo("w", writer, element.getName());
                    break;
                case 21:
                    head = InlineContent.class.cast(element.getElement());
                    head.writeTo("w", writer, element.getName());
                    break;
                case 22:
                    head = InlineContent.class.cast(element.getElement());
                    head.writeTo("w", writer, element.getName());
                    break;
                case 23:
                    head = InlineContent.class.cast(element.getElement());
                    head.writeTo("w", writer, element.getName());
                    break;
                // Math items are written with the "m" prefix rather than the "w" used for every
                // other item.
                case 24:
                    OMathPara mathPara = OMathPara.class.cast(element.getElement());
                    mathPara.writeTo("m", writer, element.getName());
                    break;
                case 25:
                    OMath oMath = OMath.class.cast(element.getElement());
                    oMath.writeTo("m", writer, element.getName());
                    break;
                }

            }
        } finally {
            // release the iterator if it holds resources
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Reached only after the loop finishes without throwing. The finally block runs first
        // either way, so the iterator check is done before the element is closed.
        writer.endElement();
    }
}
