/*
 * Reads and writes a list of ext child elements as ExtensionPart2 objects, in document order. The
 * reading constructor walks the reader itself until the matching end tag. It turns each ext
 * element into a part and skips any other element whole. writeTo replays the parts in the same
 * order inside the element. addExtension and getExtensions give the Extension base type access to
 * the list, and createInstance yields an empty list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ExtensionList4 extends Extension {
    public ExtensionList4(XmlReader source) {
        initItems();
        // A self-closing element has no children and no end tag to wait for, so the list stays
        // empty.
        if (source.isEmptyElement()) return;

        String nodeName = source.getLocalName();
        boolean extLoaded = false;
        // a loaded child already moved the reader on, so only read again when nothing was consumed;
        // stop at the closing tag of this element
        while ((extLoaded && !source.isEof() || source.read())
                && (source.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(source.getLocalName(), nodeName))) {
            extLoaded = false;
            final int tokenType = source.getNodeType();
            // Only start tags matter here; text, whitespace and comments fall through the switch
            // and the loop simply reads on.
            switch (tokenType) {
                // element start tag
                case XmlNodeType.Element:
                    switch (extNames.indexOf(source.getLocalName())) {
                        case 0:
                            ExtensionPart2 ext = new ExtensionPart2(source);
                            items.addItem(ext);
                            extLoaded = true;
                            break;
                        default:
                            // Unknown elements are skipped with their whole subtree, which also
                            // moves the reader past them, so the flag is set just as for a loaded
                            // part.
                            source.skip();
                            extLoaded = true;
                            break;
                    }
                    break;
            }
        }
    }

    public ExtensionList4() {
        initItems();
    }

    private void initItems() {
        items = new List<ExtensionPart2>();
    }

    @Override
    public void writeTo(String nodeName, UriMappingXmlReader destination, String nameSpaceUri) {
        destination.writeAttribute(nodeName, nameSpaceUri, null);
        //<ext>
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                ((ExtensionPart2) iterator.next()).writeTo("c", destination, "ext");
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // ensures this happens even if writing a part throws.
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        destination.writeEndElement();
    }

    @Override
    protected Extension createInstance() {
        return new ExtensionList4();
    }

    @Override
    public XmlFragment addExtension() {
        // The new part is appended after any parts that were read, so writeTo emits it last.
        ExtensionPart2 ext = new ExtensionPart2();
        items.addItem(ext);
        return ext;
    }

    @Override
    public XmlFragment[] getExtensions() {
        return items.toArray(new ExtensionPart2[0]);
    }

    private List<ExtensionPart2> items;
    private static final NameIndex extNames = new NameIndex("ext");
}
