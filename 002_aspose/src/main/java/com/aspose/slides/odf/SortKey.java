/*
 * Models one ODF sort key element. Reading takes the key name (converted to an int by
 * BibliographyFieldIndex.fromName) and the ascending flag from the attributes, and skips every
 * child element. Writing always emits the key, and emits the ascending attribute only when it is
 * false. reset sets the key to 0 and ascending to true. The three nested delegate types wrap a
 * callback on a SortKey so that it can be started through AsyncInvoker and later awaited.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.convert.StreamContext;

public class SortKey extends ElementBase2 {

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    private int sortKey;

    public boolean getSortAscending() {
        return sortAscending;
    }

    public void setSortAscending(boolean sortAscending) {
        this.sortAscending = sortAscending;
    }

    private boolean sortAscending;

    public static final boolean DEFAULT_ASCENDING = true;

    /**
     * Maps "text:key" to index 0 and "text:sort-ascending" to index 1. readElement also looks up
     * child names here, but its switch has only a default arm, so every child is skipped.
     */
    private static final StringSwitchMap attributeLookup;

    static {
        attributeLookup = new StringSwitchMap("text:key", "text:sort-ascending");
    }

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Walks the child nodes until the end tag of this element.
        boolean hasContent = false;
        // After reader.skip the reader already sits on the next node, so hasContent stops read()
        // from advancing past it. For example, with <text:sort-key><x/></text:sort-key>, read
        // reaches <x/>, skip lands on the end tag, and the name match ends the loop.
        while ((hasContent && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName))) {
            hasContent = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeLookup.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        hasContent = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they never reach the lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeLookup.indexOf(getAttributeName(reader))) {
                case 0:
                    // The attribute text is turned into an int here, and writeElement turns it
                    // back into a name with BibliographyFieldIndex.toName.
                    sortKey = BibliographyFieldIndex.fromName(reader.getValue());
                    break;
                case 1:
                    sortAscending = NumberParser.parseBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader from its last attribute to the element node, so the isEmptyElement
        // check in readElement applies to the element itself.
        reader.moveToElement();
    }

    public SortKey(XmlReader reader) {
        super(reader);
    }

    @Override
    protected void reset() {
        sortKey = 0;

        // Matches the value that is implied when writeElement leaves the ascending attribute out.
        sortAscending = DEFAULT_ASCENDING;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    public SortKey() {
    }

    @Override
    public void writeElement(String relPrefix, XmlWriter writer, String extPrefix) {
        writer.writeStartElement(relPrefix, extPrefix, null);
        writer.writeAttribute("text:key", BibliographyFieldIndex.toName(sortKey));

        // Only the non-default value is written, so the ternary below always yields "false".
        if (!sortAscending) {
            writer.writeAttribute("text:sort-ascending", sortAscending ? "true" : "false");
        }
        writer.writeEndElement();
    }

    public static abstract class KeyHandler extends MulticastDelegate {
        
        public abstract void run(SortKey element);

        /**
         * Wraps run in an AsyncCall with the given continuation and state, then starts it with
         * beginInvoke. The returned result is what await hands to endInvoke.
         */
        public final AsyncResult schedule(final SortKey element, final StreamContext cont, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cont, state) {
                @Override
                public void invoke() {
                    KeyHandler.this.run(element);
                }
            });
        }

        public final void await(AsyncResult c) {
            AsyncInvoker.endInvoke(this, c);
        }
    }

    public static abstract class KeyAction extends MulticastDelegate {
        
        public abstract void handle(SortKey element);

        public final AsyncResult schedule(final SortKey element, final StreamContext cont, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cont, state) {
                @Override
                public void invoke() {
                    KeyAction.this.handle(element);
                }
            });
        }

        public final void await(AsyncResult c) {
            AsyncInvoker.endInvoke(this, c);
        }
    }

    public static abstract class KeySupplier extends MulticastDelegate {
        
        public abstract SortKey create();

        /**
         * The value from create is stored with pushResult so that await can read it back.
         */
        public final AsyncResult schedule(final StreamContext cont, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cont, state) {
                @Override
                public void invoke() {
                    KeySupplier.this.pushResult(KeySupplier.this.create());
                }
            });
        }

        public final SortKey await(AsyncResult c) {
            AsyncInvoker.endInvoke(this, c);
            // peekResult is read after endInvoke has finished, and the value is cast back to the
            // SortKey that create returned.
            return (SortKey) peekResult();
        }
    }
}
