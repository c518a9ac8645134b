/*
 * Models the sort state of a range: four attributes (column sort, case sensitivity, sort method
 * and ref), an ordered list of SortCondition children, and an optional ExtensionList2. The reading
 * constructor reads the attributes first and then the children. writeTo writes non-default
 * attributes, ref in every case, then every condition in document order, then the extension list.
 * The no-arg constructor gives defaults with no conditions, and this class has no way to add any.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SortState extends ElementReader {
    private boolean columnSort;

    private boolean caseSensitive;

    private int sortMethod;

    private String ref;

    private List<SortCondition> sortConditions;

    private ExtensionList2 extLst;

    /**
     * ref and extLst stay null here. sortConditions starts empty so writeTo can iterate it without
     * a null check.
     */
    private void initSortState() {
        columnSort = false;
        caseSensitive = false;
        sortMethod = defaultSortMethod;
        sortConditions = new List<SortCondition>();
    }

    /**
     * Parsed once at class load. An input sortMethod of none equals this value and is omitted on
     * write.
     */
    public static final int defaultSortMethod = SortMethodType.parse("none");

    public SortState(XmlReader reader) {
        initSortState();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // One NameIndex serves attributes (indices 0-3) and children (4-5). This switch
                // answers only 0-3, so an attribute named sortCondition or extLst returns false.
                switch (childNames.indexOf(name)) {
                    case 0:
                        columnSort = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        caseSensitive = NumberParser.parseBoolean(value);
                        return true;
                    case 2:
                        sortMethod = SortMethodType.parse(value);
                        return true;
                    case 3:
                        ref = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A child named columnSort, caseSensitive, sortMethod or ref maps to 0-3 and
                // reaches default, which returns false. Conditions are appended in document order,
                // and a repeated extLst replaces the earlier one.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 4:
                        SortCondition sortCondition = new SortCondition(reader);
                        sortConditions.addItem(sortCondition);
                        break;
                    case 5:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public SortState() {
        initSortState();
    }

    private static final NameIndex childNames = new NameIndex("columnSort", "caseSensitive", "sortMethod", "ref", "sortCondition", "extLst");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        if (columnSort != false)
            writer.writeUriAttribute("columnSort", (columnSort) ? "1" : "0");
        if (caseSensitive != false)
            writer.writeUriAttribute("caseSensitive", (caseSensitive) ? "1" : "0");
        if (sortMethod != defaultSortMethod)
            writer.writeUriAttribute("sortMethod", SortMethodType.format(sortMethod));
        // ref is written without a null check, and always before any condition.
        writer.writeUriAttribute("ref", ref);
        Iterator iterator = sortConditions.iterator();
        try {
            while (iterator.hasNext()) {
                ((SortCondition) iterator.next()).writeTo("ssml", writer, "sortCondition");
            }
        } finally {
            // Disposal runs in finally, so an IDisposable iterator is released even if a
            // condition's writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The extension list always follows the conditions in the output.
        if (extLst != null) {
            extLst.writeTo("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }
}
