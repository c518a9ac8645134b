/*
 * Models a track-changes container: a flag plus an ordered list of change records of four kinds
 * (cell content change, insertion, deletion and movement). The reader constructor reads the flag,
 * then creates a typed object for each recognised child and appends it with its element name.
 * writeTo writes the flag when it is set and replays the list, using each stored name to cast the
 * entry back to its type. Every child is written with the "table" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TrackChanges extends ElementReader {
    /**
     * Defaults to false and is written only when true.
     */
    private boolean trackChanges;
    /**
     * Entries keep document order. Each name must be one of the four change names, or writeTo
     * passes over the entry.
     */
    private List<NamedElement> children;

    private void initFields() {
        trackChanges = false;
        children = new List<NamedElement>();
    }

    /**
     * Index 0 is the attribute and indexes 1 to 4 are child names, so the attribute switch and the
     * child switch share this table.
     */
    private static final NameIndex childElementNames = new NameIndex("table:track-changes", "cell-content-change",
        "insertion", "deletion", "movement");

    @Override
    public void writeTo(final String writerPrefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(writerPrefix, name, null);
        if (trackChanges) {
            // Reached only when the flag is true, so the value written here is "true".
            writer.writeUriAttribute("table:track-changes", trackChanges ? "true" : "false");
        }
        final Iterator<NamedElement> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                final NamedElement child = iterator.next();
                // Each cast relies on the name and type having been paired in the reader
                // constructor; a mismatch would throw ClassCastException.
                switch (childElementNames.indexOf(child.getName())) {

                case 1: //cell-content-change
                {
                    final TrackedChange value = (TrackedChange) child.getValue();
                    value.writeTo("table", writer, child.getName());
                    break;
                }
                case 2: //insertion
                {
                    final TrackedChange2 value = (TrackedChange2) child.getValue();
                    value.writeTo("table", writer, child.getName());
                    break;
                }
                case 3: //deletion
                {
                    final Deletion value = (Deletion) child.getValue();
                    value.writeTo("table", writer, child.getName());
                    break;
                }
                case 4: //movement
                {
                    final TrackedTableChange value = (TrackedTableChange) child.getValue();
                    value.writeTo("table", writer, child.getName());
                    break;
                }
                }

            }
        } finally {
            // release the iterator if it holds resources
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public TrackChanges(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (childElementNames.indexOf(name)) {
                case 0: // table:track-changes
                    trackChanges = NumberParser.parseBoolean(value);
                    return true;
                }
                // Attributes other than track-changes return false and leave the flag at its
                // default.
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader el) {
                // Records are appended in arrival order, and a repeated kind adds another entry
                // rather than replacing the first.
                switch (childElementNames.indexOf(reader.getName())) {
                case 1: // table:cell-content-change
                {
                    final TrackedChange temp = new TrackedChange(reader);
                    children.addItem(new NamedElement("cell-content-change", temp));
                    break;
                }
                case 2: // table:insertion
                {
                    final TrackedChange2 temp = new TrackedChange2(reader);
                    children.addItem(new NamedElement("insertion", temp));
                    break;
                }
                case 3: // table:deletion
                {
                    final Deletion temp = new Deletion(reader);
                    children.addItem(new NamedElement("deletion", temp));
                    break;
                }
                case 4: // table:movement
                {
                    final TrackedTableChange temp = new TrackedTableChange(reader);
                    children.addItem(new NamedElement("movement", temp));
                    break;
                }
                // Unknown children return false and are not added to the list.
                default:
                    return false;
                }
                return true;

            }

        });

    }

    /**
     * Builds an empty container with tracking off.
     */
    public TrackChanges() {
        initFields();
    }

}
