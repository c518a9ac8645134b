/*
 * Holds an ordered list of Extension children. The list is filled either by parsing child elements
 * named "ext" from an XmlReader or through the factory returned by getExtensionCreator, and it is
 * written back out in the same order. reset creates the list, and readElement, createExt and
 * writeElement all work on that one list. ExtensionListHandler lets a caller run a handler on a
 * list through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class ExtensionList extends ExtensionBase {

    /**
     * Set by reset. Every add and the write loop use this list, so it must exist before any of
     * them run.
     */
    private List<Extension> extensions;

    @Override
    protected ExtensionBase newInstance() {
        return new ExtensionList();
    }

    // Child element
    private ChartItem.ChartItemFactory extFactory;

    private void readAttributes(final XmlReader reader) {
    }

    /**
     * Position 0 is the only name handled. indexOf for any other child name falls to the default
     * branch.
     */
    private static final NameIndex childNameTable = new NameIndex(
            "ext"
    );

    @Override
    protected void readElement(final XmlReader reader) {
        final String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader must not be advanced before the next pass
        boolean skipRead = false;
        // When skipRead is set, the reader already sits on an unread node, so the body runs again
        // without calling read(); otherwise read() advances. For example, after skip() passes an
        // unknown child, the next pass inspects the node right after it instead of stepping over
        // it.
        while ((skipRead && !reader.isEof()) || reader.read()) {
            // Stops at the closing tag whose local name matches the opening one captured above.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            skipRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNameTable.indexOf(reader.getLocalName())) {
                    case 0: {
                        // The Extension constructor consumes the child from the reader. skipRead
                        // is then set so the node it lands on is examined without another read.
                        Extension extension = new Extension(reader);
                        extensions.addItem(extension);
                        skipRead = true;
                        break;
                    }
                    default:
                        // An unrecognised child is skipped whole, leaving the reader on the
                        // following node, hence skipRead.
                        reader.skip();
                        skipRead = true;
                }
            }
        }
    }

    public ExtensionList(final XmlReader reader) {
        super(reader);
    }

    public ExtensionList() {
    }

    @Override
    protected void reset() {
        extensions = new List<Extension>();
    }

    @Override
    protected void initCallbacks() {

        // Forwards to createExt, so outside builders can append a new empty Extension.
        extFactory = new ChartItem.ChartItemFactory() {
            @Override
            public ChartItem create() { return createExt(); }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Each entry is written as "ext" under the "a" prefix in insertion order, whatever prefix
        // the list uses. An empty list still yields a start and end tag.
        for (Extension extension : extensions) {
            extension.writeElement("a", writer, "ext");
        }

        writer.writeEndElement();
    }

    // Public accessors

    @Override
    public ChartItem.ChartItemFactory getExtensionCreator() {
        return extFactory;
    }

    /**
     * Appends before returning, so the caller fills an Extension that is already part of the
     * output.
     */
    private ChartItem createExt() {
        Extension extension = new Extension();
        extensions.addItem(extension);
        return extension;
    }

    private void addExt(Extension extension) {
        extensions.addItem(extension);
    }

    // Public accessors

    @Override
    public ChartItem[] getExtensions() {
        // Entries come back as an array in insertion order; with no entries the array is empty.
        return extensions.toArray(new Extension[0]);
    }

    /**
     * beginHandle wraps handle(extensionList) in an AsyncCall and passes it to
     * AsyncInvoker.beginInvoke. The AsyncResult it returns is what endHandle must be given.
     */
    public static abstract class ExtensionListHandler extends MulticastDelegate {
        public abstract void handle(ExtensionList extensionList);

        public final AsyncResult beginHandle(final ExtensionList extensionList, StreamContext streamContext, Object state) {
            final ExtensionListHandler extensionListResult = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    extensionListResult.handle(extensionList);
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        public final void endHandle(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }
}
