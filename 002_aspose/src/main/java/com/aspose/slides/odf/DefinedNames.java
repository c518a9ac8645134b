/*
 * Reads and writes a container element whose definedName children become DefinedName objects kept
 * in one list. readElement walks the children up to the container's end tag, builds each
 * definedName from the reader and appends it, and skips any other element. writeElement emits the
 * list in order. The provider and adder callbacks set up in initCallbacks share that same list
 * with readElement, so reset, which creates the list, has to run before anything adds to it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.TextHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * <p>
 * Collection of defined name elements.
 * </p>
 */
public class DefinedNames extends ElementBase2 {
    // <editor-fold desc="Private Fields">

    private List<DefinedName> definedNames;
    // </editor-fold>

    @Override
    protected void readElement(XmlReader reader) {
        String rootName = reader.getLocalName();
        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            // empty element, no child nodes expected

            return;
        }

        // Set after reader.skip(), which already leaves the reader on the next node; the loop
        // condition then reuses that node instead of calling read(), unless the reader sits at the
        // end of an element.
        boolean preventRead = false;
        // read child nodes until the end tag of this element
        while ((preventRead && !reader.isEndOfElement() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !TextHelper.areEqual(reader.getLocalName(), rootName))) {
            // Cleared on each pass, so only a skip suppresses the next read.
            preventRead = false;
            // Text, whitespace and other non-element nodes between children are ignored.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // Only "definedName" (index 0) is recognised; any other child element is skipped
            // whole, descendants included.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // The constructor is given the reader positioned on the child, and the result
                    // is appended, so the list keeps document order.
                    DefinedName definedName = new DefinedName(reader);
                    definedNames.addItem(definedName);
                    break;
                default:
                    reader.skip();
                    preventRead = true;
                    break;
            }
        }
    }

    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
         "definedName");

    /**
     * Empty: the container's attributes are neither read nor stored.
     */
    private void skipAttributes(XmlReader reader) {
    }

    // <editor-fold desc="DocumentElement">

    public DefinedNames(XmlReader reader) {
        super(reader);
    }

    public DefinedNames() {
    }

    @Override
    protected void reset() {
        // A new list on each reset, so any earlier entries are dropped.
        this.definedNames = new List<DefinedName>();
    }

    @Override
    protected void initCallbacks() {
        // The provider creates an empty DefinedName that is already in the list, so callers fill
        // it in place; the adder instead appends an instance the caller built.
        definedNameProvider = new DefinedName.DefinedNameProvider() {
            @Override
            public DefinedName invoke() {
                return createDefinedName();
            }
        };

        definedNameAdder = new DefinedName.DefinedNameAdder() {
            @Override
            public void invoke(DefinedName definedName) {
                addDefinedName(definedName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        for (DefinedName definedName : this.definedNames) {
            // Children always use the "ssml" prefix and the name "definedName", whatever prefix
            // and name this container is written with.
            definedName.writeElement("ssml", writer, "definedName");
        }

        writer.writeEndElement();
    }
    // </editor-fold>

    private DefinedName.DefinedNameProvider definedNameProvider;

    private DefinedName.DefinedNameAdder definedNameAdder;

    public DefinedName.DefinedNameProvider getDefinedNameProvider() {
        return this.definedNameProvider;
    }

    public DefinedName.DefinedNameAdder getDefinedNameAdder() {
        return this.definedNameAdder;
    }

    private DefinedName createDefinedName() {
        DefinedName definedName = new DefinedName();
        // Added before it is returned, so the element is written out even if the caller never sets
        // any of its fields.
        definedNames.addItem(definedName);
        return definedName;
    }

    private void addDefinedName(DefinedName definedName) {
        definedNames.addItem(definedName);
    }

    public DefinedName[]  getDefinedNameArray()
    {
        return definedNames.toArray(new DefinedName[0]);
    }

    // <editor-fold desc="Nested Types">

    public static abstract class DefinedNamesHandler extends MulticastDelegate {
        /**
         * Handler, consumer and provider for the whole collection follow the same
         * beginInvoke/endInvoke pattern as the delegates in DefinedName; the handler and consumer
         * both take a DefinedNames argument.
         */
        public abstract void invoke(DefinedNames definedNames);

        public final AsyncResult beginInvoke(final DefinedNames definedNames, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DefinedNamesHandler.this.invoke(definedNames);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class DefinedNamesConsumer extends MulticastDelegate {
        public abstract void invoke(DefinedNames definedNames);

        public final AsyncResult beginInvoke(final DefinedNames definedNames, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DefinedNamesConsumer.this.invoke(definedNames);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class DefinedNamesProvider extends MulticastDelegate {
        public abstract DefinedNames invoke();

        public final AsyncResult beginInvoke(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The provider's result crosses the asynchronous call through pushResult, and
                    // endInvoke returns it through peekResult.
                    DefinedNamesProvider.this.pushResult(DefinedNamesProvider.this.invoke());
                }
            });
        }

        public final DefinedNames endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (DefinedNames)peekResult();
        }
    }
    // </editor-fold>
}
