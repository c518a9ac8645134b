/*
 * Holds an optional Id attribute and a list of CommitmentTypeIndication children, in the order
 * they were read or added. The list is created by both constructors before anything else happens.
 * Reading appends one entry per matching child. addCommitmentTypeIndication appends entries when
 * building from code, and writeTo emits the Id followed by every entry in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SignedDataObjectProperties extends ElementReader {
    private String id;
    private List<CommitmentTypeIndication> commitmentTypeIndications;

    private static final NameIndex attributeNames = new NameIndex(
            "Id", "CommitmentTypeIndication");

    public SignedDataObjectProperties(XmlReader reader) {
        // The list must exist before readChildren runs, because the child handler adds to it
        // straight away.
        initList();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    id = value;
                    return true;
                default:
                    return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                // Each matching child is parsed in full and appended. Duplicates are all kept, so
                // three CommitmentTypeIndication children give a list of three.
                case 1: {
                    CommitmentTypeIndication commitmentTypeIndication =
                            new CommitmentTypeIndication(reader);

                    commitmentTypeIndications.addItem(commitmentTypeIndication);
                    return true;
                }
                default:
                    return false;
                }
            }
        });
    }

    public SignedDataObjectProperties() {
        initList();
    }

    /**
     * Both constructors share this, so the list is never null and writeTo can iterate without a
     * check.
     */
    private void initList() {
        commitmentTypeIndications = new List<>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        writer.writeAttribute(prefix, qName, null);
        if (id != null) writer.writeUriAttribute("Id", id);
        // With an empty list, the loop writes nothing, and the element holds only its Id
        // attribute, if one is set.
        Iterator<CommitmentTypeIndication> iterator = commitmentTypeIndications.iterator();
        try {
            while (iterator.hasNext()) {
                // Each entry is written with the "xd" prefix and the CommitmentTypeIndication
                // name, whatever name it had when it was read.
                iterator.next().writeTo("xd", writer, "CommitmentTypeIndication");
            }
        } finally {
            // release the iterator when it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * There is no limit, unlike the create methods on the other property classes. Each call
     * appends a new default entry, which already holds an empty CommitmentTypeId, and returns it
     * for the caller to fill.
     */
    public final CommitmentTypeIndication addCommitmentTypeIndication() {
        CommitmentTypeIndication commitmentTypeIndication = new CommitmentTypeIndication();
        commitmentTypeIndications.addItem(commitmentTypeIndication);
        return commitmentTypeIndication;
    }

}
