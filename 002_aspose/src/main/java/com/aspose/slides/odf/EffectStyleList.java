/*
 * Keeps an ordered list of effectStyle children, each parsed as an EffectProperties2, and writes
 * them back in list order under the caller's tag. Entries are added in three ways: by reading, by
 * the factory callback that creates and appends an empty entry, and by the handler callback that
 * appends a given entry. The list is created in reset, so reset must have run before any of these
 * paths adds items. The nested delegate classes wrap accept and create for asynchronous calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>Class derived from ElementBase.</summary>
public class EffectStyleList extends ElementBase2 {
    /**
     * Insertion order is the output order. Duplicates are allowed, because every add path appends
     * without checks.
     */
    private List<EffectProperties2> effectStyles;

    @Override
    protected void readElement(XmlReader reader) {
        // Used as the stop marker, so the loop ends at this element's own end tag.
        String end = reader.getName();
        readAttributes(reader);
        // A self-closing list has no entries to read.
        if (reader.isEmptyElement()) return;
        // node type 15 is the end of an element; stop at the end of this element
        for (boolean forward = false; (forward && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), end)); ) {
            // Cleared each pass; forward only skips the next read() right after skip() has moved
            // the reader.
            forward = false;
            // node type 1 is the start of an element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only effectStyle (index 0) is kept, and each repeated effectStyle child adds
                // another entry.
                switch (elementNames.indexOf(reader.getName())) {
                    case 0:
                        EffectProperties2 entity1 = new EffectProperties2(reader);
                        effectStyles.addItem(entity1);
                        break;
                    default:
                        // Unknown children are skipped in full, and forward lets the loop test the
                        // node that follows them.
                        reader.skip();
                        forward = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public EffectStyleList(XmlReader reader) {
        super(reader);
    }

    public EffectStyleList() {
    }

    @Override
    protected void reset() {
        // Starts a fresh empty list; writing with no entries gives an element with only start and
        // end tags.
        effectStyles = new List<EffectProperties2>();
    }

    @Override
    protected void initCallbacks() {
        // The factory callback creates and appends an entry; the handler callback below appends
        // one the caller already has.
        effectStyleFactory = new EffectProperties2.EffectPropertiesFactory() {

            @Override
            public EffectProperties2 create() {
                return createEffectStyle();
            }
        };

        effectStyleSetter = new EffectProperties2.EffectPropertiesHandler() {

            @Override
            public void accept(EffectProperties2 entity) {
                addEffectStyle(entity);
            }
        };

    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        for (EffectProperties2 style : effectStyles) {
            // Each entry is written as a:effectStyle, the only child name that readElement
            // accepts.
            style.writeElement("a", writer, "effectStyle");
        }
        writer.writeEndElement();
    }

    private EffectProperties2.EffectPropertiesFactory effectStyleFactory;

    public EffectProperties2.EffectPropertiesFactory getEffectStyleFactory() {
        return effectStyleFactory;
    }

    private EffectProperties2.EffectPropertiesHandler effectStyleSetter;

    public EffectProperties2.EffectPropertiesHandler getEffectStyleSetter() {
        return effectStyleSetter;
    }

    /**
     * Unlike the create paths in EffectProperties2, there is no limit: each call appends another
     * empty entry and returns it for the caller to fill.
     */
    private EffectProperties2 createEffectStyle() {
        EffectProperties2 value = new EffectProperties2();
        effectStyles.addItem(value);
        return value;
    }

    private void addEffectStyle(EffectProperties2 value) {
        effectStyles.addItem(value);
    }

    /**
     * Returns the entries as an array in insertion order.
     */
    public EffectProperties2[] getEffectStyles() {
        return effectStyles.toArray(new EffectProperties2[0]);
    }

    /**
     * Holds a single name, so index 0 is the only case that readElement handles.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap("effectStyle");

    /// <summary>Async consumer for EffectStyleList</summary>
    public static abstract class EffectStyleListConsumer extends MulticastDelegate {

        /**
         * Implemented by the caller to receive the list when the asynchronous call runs.
         */
        public abstract void accept(EffectStyleList target);

        public final AsyncResult beginInvoke(final EffectStyleList target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    EffectStyleListConsumer.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async accessor for EffectStyleList</summary>
    public static abstract class EffectStyleListHandler extends MulticastDelegate {

        public abstract void accept(EffectStyleList target);

        /**
         * Runs accept(target) through AsyncInvoker; pass the returned AsyncResult to endInvoke.
         */
        public final AsyncResult beginInvoke(final EffectStyleList target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    EffectStyleListHandler.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async creator for EffectStyleList</summary>
    public static abstract class EffectStyleListFactory extends MulticastDelegate {

        public abstract EffectStyleList create();

        public final AsyncResult beginInvoke(StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    // The created list is pushed as the call's result so that endInvoke can return
                    // it.
                    EffectStyleListFactory.this.pushResult(EffectStyleListFactory.this.create());
                }
            });
        }

        public final EffectStyleList endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
            // The cast relies on invoke having pushed the value from create().
            return (EffectStyleList) peekResult();
        }
    }
    ;
}
