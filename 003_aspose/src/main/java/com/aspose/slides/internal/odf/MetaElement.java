/*
 * Parses a document metadata element into an ordered list of name/value entries and writes them
 * back out in that order. The constructor walks the children until it reaches the matching end
 * element, and for each recognised name it stores a value whose Java type depends on the name.
 * Most text fields become String, the creation and print dates become DateTime, the edit count
 * becomes Long and the editing time becomes Duration, while links, statistics and user fields
 * become parsed element objects. Unrecognised children are kept whole in a separate list and
 * written after all known entries. writeTo switches on the same metaNames positions and casts each
 * value back, so an entry's value type must match its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MetaElement extends ElementReader {
    public MetaElement(XmlReader source) {
        initFields();

        // A self-closing element has no children, so the loop would start reading past it;
        // returning here leaves both lists empty.
        if (source.isEmptyElement())
            return;

        // The start element's name is saved so the loop stops only at the end element with that
        // same name. End tags of nested children with other names pass through without stopping
        // it.
        String sourceName = source.getName();
        // nextRead is set after AnyElement has consumed a child, which leaves the reader already
        // on the next node. The loop then checks only for end of file instead of calling read
        // again, which would skip that node.
        boolean nextRead = false;

        // Node type 1 is an element, 15 the end element that closes this one.
        while ((nextRead && !source.isEof() || source.read()) &&
            (source.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(source.getName(), sourceName)))
        {
            nextRead = false;

            // Text, whitespace and the end tags of nested children are read past with no effect;
            // only element nodes are dispatched.
            if (source.getNodeType() == XmlNodeType.Element) {
                switch (metaNames.indexOf(source.getName())) {
                    case 0: {
                        // For a non-empty element, one read moves onto its text node, whose value
                        // becomes the entry. For a self-closing element, getValue is called on the
                        // element node itself. Cases 1 to 7, 9 and 14 repeat this pattern, and the
                        // loop's next read moves on from wherever the reader stopped.
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        // The stored key is the same string as the metaNames entry, which lets
                        // writeTo map the entry back to case 0 and its output prefix.
                        metaEntries.addItem(new NamedElement("generator", val));
                        break;
                    }

                    case 1: {
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        metaEntries.addItem(new NamedElement("title", val));
                        break;
                    }

                    case 2: {
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        metaEntries.addItem(new NamedElement("description", val));
                        break;
                    }

                    case 3: {
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        metaEntries.addItem(new NamedElement("subject", val));
                        break;
                    }

                    case 4: {
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        metaEntries.addItem(new NamedElement("keyword", val));
                        break;
                    }

                    case 5: {
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        metaEntries.addItem(new NamedElement("initial-creator", val));
                        break;
                    }

                    case 6: {
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        metaEntries.addItem(new NamedElement("creator", val));
                        break;
                    }

                    case 7: {
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        metaEntries.addItem(new NamedElement("printed-by", val));
                        break;
                    }

                    case 8: {
                        // This case always advances one node before taking the value, with no
                        // check for a self-closing element, and then parses the text with the
                        // invariant culture.
                        source.read();
                        String val = source.getValue();
                        // creation-date and print-date are stored as DateTime, while "date" (case
                        // 9) stays a raw string. writeElement casts by the same split, so entries
                        // added through add must follow it too.
                        DateTime dateVal = DateTime.parse(val,
                            CultureInfo.getInvariantCulture(), 16).copy();
                        metaEntries.addItem(new NamedElement("creation-date", dateVal.copy()));
                        break;
                    }

                    case 9: {
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        metaEntries.addItem(new NamedElement("date", val));
                        break;
                    }

                    case 10: {
                        source.read();
                        String val = source.getValue();
                        DateTime dateVal = DateTime.parse(val,
                            CultureInfo.getInvariantCulture(), 16).copy();
                        metaEntries.addItem(new NamedElement("print-date", dateVal.copy()));
                        break;
                    }

                    case 11: {
                        // Cases 11 to 13 hand the reader to a child parser that consumes the
                        // element itself. The stored object later writes itself back under the
                        // same entry name.
                        XLink link = new XLink(source);
                        metaEntries.addItem(new NamedElement("template", link));
                        break;
                    }

                    case 12: {
                        XLinkElement linkElem = new XLinkElement(source);
                        metaEntries.addItem(new NamedElement("auto-reload", linkElem));
                        break;
                    }

                    case 13: {
                        TargetFrame frame = new TargetFrame(source);
                        metaEntries.addItem(new NamedElement("hyperlink-behaviour", frame));
                        break;
                    }

                    case 14: {
                        if (!source.isEmptyElement()) source.read();
                        String val = source.getValue();
                        metaEntries.addItem(new NamedElement("language", val));
                        break;
                    }

                    case 15: {
                        source.read();
                        String val = source.getValue();
                        // The unsigned value is parsed into a long and boxed as Long, so writeTo
                        // can cast it back with castNonNull.
                        long cycles = parseUnsignedInt(val);
                        metaEntries.addItem(new NamedElement("editing-cycles", Long.valueOf(cycles)));
                        break;
                    }

                    case 16: {
                        source.read();
                        String durationStr = source.getValue();
                        // As with the dates, the Duration is copied after parsing and again when
                        // stored, so the entry holds its own value.
                        Duration durationValue = parseIsoDuration(durationStr).copy();
                        metaEntries.addItem(new NamedElement("editing-duration", durationValue.copy()));
                        break;
                    }

                    case 17: {
                        DocumentStatistics stats = new DocumentStatistics(source);
                        metaEntries.addItem(new NamedElement("document-statistic", stats));
                        break;
                    }

                    case 18: {
                        UserDefinedField2 userField = new UserDefinedField2(source);
                        metaEntries.addItem(new NamedElement("user-defined", userField));
                        break;
                    }

                    default: {
                        // Children whose names are not in metaNames are captured whole by
                        // AnyElement, and setting nextRead records that the reader has already
                        // been moved past them.
                        AnyElement anyElem = new AnyElement(source);
                        unknownChildren.addItem(anyElem);
                        nextRead = true;
                        break;
                    }
                }
            }
        }
    }

    public MetaElement() {
        initFields();
    }

    private void initFields() {
        // Both lists start empty under either constructor, so add and writeTo can use them without
        // null checks.
        metaEntries = new List<NamedElement>();
        unknownChildren = new List<AnyElement>();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader dest, String prefix) {
        dest.writeAttribute(tagName, prefix, null);

        // Entries are written in insertion order, so the output follows the source document (and
        // then any later add calls) rather than the order of metaNames.
        Iterator iterator = metaEntries.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement entry = (NamedElement) iterator.next();
                // The switch is on the stored entry name. A name outside metaNames matches no
                // case, and nothing is written for that entry.
                switch (metaNames.indexOf(entry.getName())) {
                    case 0:
                        // The first argument is the output prefix. dc is used for title,
                        // description, subject, creator, date and language, and meta for every
                        // other string-valued name.
                        writeStringElement("meta", dest, "generator", (String)entry.getValue(), false);
                        break;

                    case 1:
                        writeStringElement("dc", dest, "title", (String)entry.getValue(), false);
                        break;

                    case 2:
                        writeStringElement("dc", dest, "description", (String)entry.getValue(), false);
                        break;

                    case 3:
                        writeStringElement("dc", dest, "subject", (String)entry.getValue(), false);
                        break;

                    case 4:
                        writeStringElement("meta", dest, "keyword", (String)entry.getValue(), false);
                        break;

                    case 5:
                        writeStringElement("meta", dest, "initial-creator", (String)entry.getValue(), false);
                        break;

                    case 6:
                        writeStringElement("dc", dest, "creator", (String)entry.getValue(), false);
                        break;

                    case 7:
                        writeStringElement("meta", dest, "printed-by", (String)entry.getValue(), false);
                        break;

                    case 8:
                        // Both dates are formatted with the same pattern of seven
                        // fractional-second digits followed by the K zone specifier, so creation
                        // and print dates share one output form.
                        String creationDate = NumberParser.formatDateTime(ValueConverter.castNonNull(entry.getValue(), DateTime.class).copy(),
                            "yyyy-MM-ddTHH:mm:ss.fffffffK");
                        writeStringElement("meta", dest, "creation-date", creationDate, false);
                        break;

                    case 9:
                        writeStringElement("dc", dest, "date", (String)entry.getValue(), false);
                        break;

                    case 10:
                        String printDate = NumberParser.formatDateTime(ValueConverter.castNonNull(entry.getValue(), DateTime.class).copy(),
                            "yyyy-MM-ddTHH:mm:ss.fffffffK");
                        writeStringElement("meta", dest, "print-date", printDate, false);
                        break;

                    // The entry name is passed as the element name with the meta prefix, so each
                    // object writes itself under the name it was read as.
                    case 11:
                        ((XLink)entry.getValue()).writeTo("meta", dest, entry.getName());
                        break;

                    case 12:
                        ((XLinkElement)entry.getValue()).writeTo("meta", dest, entry.getName());
                        break;

                    case 13:
                        ((TargetFrame)entry.getValue()).writeTo("meta", dest, entry.getName());
                        break;

                    case 14:
                        writeStringElement("dc", dest, "language", (String)entry.getValue(), false);
                        break;

                    case 15:
                        // castNonNull with long.class takes the stored Long back out, so entries
                        // added through add under this name need a Long value.
                        Long cycles = ValueConverter.castNonNull(entry.getValue(), long.class);
                        String editingCycles = NumberParser.formatLong(cycles.longValue());
                        writeStringElement("meta", dest, "editing-cycles", editingCycles, false);
                        break;

                    case 16:
                        // Entries named editing-duration must hold a Duration, which is copied
                        // before formatting.
                        Duration editingDuration = ValueConverter.castNonNull(entry.getValue(), Duration.class);
                        String durationStr = formatIsoDuration(editingDuration.copy());
                        writeStringElement("meta", dest, "editing-duration", durationStr, false);
                        break;

                    case 17:
                        ((DocumentStatistics)entry.getValue()).writeTo("meta", dest, entry.getName());
                        break;

                    case 18:
                        ((UserDefinedField2)entry.getValue()).writeTo("meta", dest, entry.getName());
                        break;
                }
            }
        } finally {
            // Disposal runs in finally, so a cast or writer exception still releases the iterator
            // whenever it implements IDisposable.
            if (ValueConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Unknown children go after every known entry, so their position relative to the known
        // entries in the source is not kept.
        Iterator unknownIterator = unknownChildren.iterator();
        try {
            while (unknownIterator.hasNext())
                ((AnyElement) unknownIterator.next()).writeTo("", dest, "");
        } finally {
            if (ValueConverter.isInstance(unknownIterator, IDisposable.class))
                ((IDisposable) unknownIterator).dispose();
        }

        dest.writeEndElement();
    }

    /**
     * Appends with no check on the name or the value type. Since writeTo casts by name, callers
     * must pair names and value types the way the constructor does.
     */
    public final void add(NamedElement entry) {
        metaEntries.addItem(entry);
    }

    /**
     * Returns the field itself, so changes made through the returned list show up in the next
     * writeTo.
     */
    public final List<NamedElement> getItems() {
        return this.metaEntries;
    }

    private List<NamedElement> metaEntries;
    /**
     * Holds the children whose names are not in metaNames; they are kept only so that writeTo can
     * output them again.
     */
    private List<AnyElement> unknownChildren;

    /**
     * Positions in this table are the case numbers in both the constructor and writeTo. Entry
     * names must match these strings exactly for writeTo to emit them.
     */
    private static final NameIndex metaNames = new NameIndex(
            "generator", "title", "description", "subject", "keyword",
            "initial-creator", "creator", "printed-by", "creation-date",
            "date", "print-date", "template", "auto-reload",
            "hyperlink-behaviour", "language", "editing-cycles",
            "editing-duration", "document-statistic", "user-defined");
}
