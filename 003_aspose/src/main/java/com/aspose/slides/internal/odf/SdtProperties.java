/*
 * Collects the property children of an sdt element into one ordered list of name-and-element pairs
 * and writes them back in the same order. The constructor maps each child's local name through
 * CHILD_NAMES to a reader type, wraps the result in a NamedElement tagged with that name, and
 * appends it. writeTo looks the stored name up in the same table to cast the element back and
 * write it under the w prefix. Because all children share one list, input order is kept and
 * repeated children are each kept, and the two switches must stay in step with the table and with
 * each other.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeOperators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SdtProperties extends ElementReader {

    /**
     * Set by initFields in both constructors; each entry's name is a CHILD_NAMES string, which is
     * what lets writeTo choose the right cast.
     */
    private List<NamedElement> items;

    /**
     * Each name's position is its case number in both switches, so inserting or reordering a name
     * shifts every later case; for example docPartList sits at index 13 and is handled as
     * SdtDocPart.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex(
            "rPr",
            "alias",
            "lock",
            "placeholder",
            "showingPlcHdr",
            "dataBinding",
            "temporary",
            "id",
            "tag",
            "equation",
            "comboBox",
            "date",
            "docPartObj",
            "docPartList",
            "dropDownList",
            "picture",
            "richText",
            "text",
            "citation",
            "group",
            "bibliography"
    );

    public SdtProperties(final XmlReader reader) {
        // The list must exist before readChildren runs, because the handler appends to it for each
        // recognised child.
        initFields();

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // The local name comes from the enclosing reader rather than childReader, and
                // every branch builds its element from that same reader.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0 : {
                        RunProperties2 runProperties = new RunProperties2(reader);
                        // The stored literal must equal the table entry, here rPr at index 0, or
                        // writeTo will not match it.
                        items.addItem(new NamedElement("rPr", runProperties));
                        return true;
                    }
                    case 1 : {
                        StringValueElement stringValue = new StringValueElement(reader);
                        items.addItem(new NamedElement("alias", stringValue));
                        return true;
                    }
                    case 2 : {
                        // lock is read as EnumValElement, and the same class is named in the index
                        // 2 cast when writing.
                        EnumValElement enumVal = new EnumValElement(reader);
                        items.addItem(new NamedElement("lock", enumVal));
                        return true;
                    }
                    case 3 : {
                        DocPartElement docPart = new DocPartElement(reader);
                        items.addItem(new NamedElement("placeholder", docPart));
                        return true;
                    }
                    case 4 : {
                        // showingPlcHdr and temporary (index 6) both use IntValueElement2; only
                        // the stored name tells them apart when writing.
                        IntValueElement2 intValue2 = new IntValueElement2(reader);
                        items.addItem(new NamedElement("showingPlcHdr", intValue2));
                        return true;
                    }
                    case 5 : {
                        DataBinding dataBinding = new DataBinding(reader);
                        items.addItem(new NamedElement("dataBinding", dataBinding));
                        return true;
                    }
                    case 6 : {
                        IntValueElement2 intValue2 = new IntValueElement2(reader);
                        items.addItem(new NamedElement("temporary", intValue2));
                        return true;
                    }
                    case 7 : {
                        // id uses IntValue, a different type from the IntValueElement2 of indexes
                        // 4 and 6, and writeTo casts index 7 the same way.
                        IntValue intValue = new IntValue(reader);
                        items.addItem(new NamedElement("id", intValue));
                        return true;
                    }
                    case 8 : {
                        StringValueElement stringValue = new StringValueElement(reader);
                        items.addItem(new NamedElement("tag", stringValue));
                        return true;
                    }
                    case 9 : {
                        // equation is one of six names read as EmptyMarkElement, with picture,
                        // richText, citation, group and bibliography.
                        EmptyMarkElement emptyMark = new EmptyMarkElement(reader);
                        items.addItem(new NamedElement("equation", emptyMark));
                        return true;
                    }
                    case 10 : {
                        // comboBox is read with DropDownListProperties, while dropDownList at
                        // index 14 uses SdtDropDownList; the write cast for each index must name
                        // the same class.
                        DropDownListProperties dropDownList = new DropDownListProperties(reader);
                        items.addItem(new NamedElement("comboBox", dropDownList));
                        return true;
                    }
                    case 11 : {
                        SdtDate sdtDate = new SdtDate(reader);
                        items.addItem(new NamedElement("date", sdtDate));
                        return true;
                    }
                    case 12 : {
                        // docPartObj and docPartList share SdtDocPart and differ only by the name
                        // recorded with them.
                        SdtDocPart sdtDocPart = new SdtDocPart(reader);
                        items.addItem(new NamedElement("docPartObj", sdtDocPart));
                        return true;
                    }
                    case 13 : {
                        SdtDocPart sdtDocPart = new SdtDocPart(reader);
                        items.addItem(new NamedElement("docPartList", sdtDocPart));
                        return true;
                    }
                    case 14 : {
                        SdtDropDownList sdtDropDownList = new SdtDropDownList(reader);
                        items.addItem(new NamedElement("dropDownList", sdtDropDownList));
                        return true;
                    }
                    case 15 : {
                        EmptyMarkElement emptyMark = new EmptyMarkElement(reader);
                        items.addItem(new NamedElement("picture", emptyMark));
                        return true;
                    }
                    case 16 : {
                        EmptyMarkElement emptyMark = new EmptyMarkElement(reader);
                        items.addItem(new NamedElement("richText", emptyMark));
                        return true;
                    }
                    case 17 : {
                        // text children are read as SdtTextProperties, whose writeTo emits
                        // w:multiLine only when its value is nonzero.
                        SdtTextProperties sdtText = new SdtTextProperties(reader);
                        items.addItem(new NamedElement("text", sdtText));
                        return true;
                    }
                    case 18 : {
                        EmptyMarkElement emptyMark = new EmptyMarkElement(reader);
                        items.addItem(new NamedElement("citation", emptyMark));
                        return true;
                    }
                    case 19 : {
                        EmptyMarkElement emptyMark = new EmptyMarkElement(reader);
                        items.addItem(new NamedElement("group", emptyMark));
                        return true;
                    }
                    case 20 : {
                        EmptyMarkElement emptyMark = new EmptyMarkElement(reader);
                        items.addItem(new NamedElement("bibliography", emptyMark));
                        return true;
                    }
                    // An unrecognised name returns false and adds nothing to items, so it does not
                    // appear in the written output.
                    default : {
                        return false;
                    }
                }
            }
        });
    }

    /**
     * Builds an empty property set, for which writeTo emits only the opening call and
     * writeEndElement.
     */
    public SdtProperties() {
        initFields();
    }

    /**
     * Shared by both constructors, so the list exists before the handler or writeTo touches it.
     */
    private void initFields() {
        items = new List<NamedElement>();
    }

    /**
     * Walks items in insertion order, so children are written in the order they were read,
     * duplicates included; each is written with prefix w and its stored name as the element name.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(prefix, ns, null);

        // The iterator is held explicitly so the finally block can dispose it even if a child's
        // writeTo throws.
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                // The raw Iterator yields Object, hence the cast; every entry was added as a
                // NamedElement by the constructor.
                NamedElement namedElement = (NamedElement) iterator.next();
                // There is no default branch, so a name outside CHILD_NAMES would be skipped, but
                // the constructor stores only names taken from the table.
                switch (CHILD_NAMES.indexOf(namedElement.getName())) {
                    // Each case casts to the class the constructor created for the same index; a
                    // mismatch would throw ClassCastException at write time.
                    case 0 : {
                        ((RunProperties2) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 1 : {
                        ((StringValueElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 2 : {
                        ((EnumValElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 3 : {
                        ((DocPartElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    // Indexes 4 and 6 cast to the same IntValueElement2 yet keep their own element
                    // names through getName.
                    case 4 : {
                        ((IntValueElement2) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 5 : {
                        ((DataBinding) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 6 : {
                        ((IntValueElement2) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 7 : {
                        ((IntValue) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 8 : {
                        ((StringValueElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 9 : {
                        ((EmptyMarkElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 10 : {
                        ((DropDownListProperties) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 11 : {
                        ((SdtDate) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 12 : {
                        ((SdtDocPart) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 13 : {
                        ((SdtDocPart) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 14 : {
                        ((SdtDropDownList) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    // Indexes 9, 15, 16, 18, 19 and 20 all write through EmptyMarkElement; only
                    // the name passed differs.
                    case 15 : {
                        ((EmptyMarkElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 16 : {
                        ((EmptyMarkElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 17 : {
                        ((SdtTextProperties) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 18 : {
                        ((EmptyMarkElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 19 : {
                        ((EmptyMarkElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                    case 20 : {
                        ((EmptyMarkElement) namedElement.getElement()).writeTo("w", writer, namedElement.getName());
                        break;
                    }
                }
            }
        } finally {
            // release the iterator if it holds resources
            if (TypeOperators.isType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element after all children, pairing with the writeAttribute call that began
        // it.
        writer.writeEndElement();
    }

}
