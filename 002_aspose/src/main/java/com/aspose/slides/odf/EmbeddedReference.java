/*
 * Models an element whose data is carried in three attributes: an r:embed relationship id, a name
 * and a builtIn flag, while any child elements are skipped. readAttributes copies the recognised
 * attributes into fields, ignores namespace declarations and then returns the reader to the
 * element. reset puts name and builtIn at their defaults. writeElement always writes r:embed, but
 * writes name and builtIn only when they differ from those defaults.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>Class derived from ElementBase.</summary>
public class EmbeddedReference extends ElementBase2 {
    /**
     * reset gives this no default, so it stays null until it is read or set.
     */
    private String embed;
    private String name;
    private boolean builtIn;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's matching end tag.
        String end = reader.getName();
        readAttributes(reader);
        // Checked after readAttributes, which has moved the reader back to the element node.
        if (reader.isEmptyElement()) return;
        // node type 15 is the end of an element; stop at the end of this element
        for (boolean forward = false; (forward && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), end)); ) {
            forward = false;
            // node type 1 is the start of an element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is skipped,
                // whatever its name.
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        // skip() has already moved past the child, so the next test must use the
                        // current node rather than read again.
                        forward = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Visits each attribute of the current element, which leaves the reader on an attribute
        // when the loop ends.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations such as xmlns:r carry no data here, so they are passed over
            // before the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Index 0 sets embed, 1 sets name and 2 sets builtIn; other attributes are dropped and
            // are not written back.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    embed = reader.getValue();
                    break;
                case 1:
                    name = reader.getValue();
                    break;
                case 2:
                    // writeElement writes true as "1" and false as "0".
                    builtIn = XmlValues.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns from the attribute to the element node, so the isEmptyElement check in
        // readElement sees the element itself.
        reader.moveToElement();
    }

    public EmbeddedReference(XmlReader reader) {
        super(reader);
    }

    public EmbeddedReference() {
    }

    @Override
    protected void reset() {
        // These defaults let writeElement leave out unchanged values; reset does not touch embed.
        name = defaultName;
        builtIn = defaultBuiltIn;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Written even when embed is null, because it has no default check.
        writer.writeAttribute("r:embed", embed);
        // Calling equals on the constant avoids calling a method on a null name.
        if (!defaultName.equals(name))
            writer.writeAttribute("name", name);
        // Example: builtIn true differs from the default false and writes builtIn="1"; false
        // writes nothing.
        if (defaultBuiltIn != builtIn)
            writer.writeAttribute("builtIn", builtIn ? "1" : "0");
        writer.writeEndElement();
    }

    public String getEmbedId() {
        return embed;
    }

    public void setEmbed(String value) {
        embed = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(boolean value) {
        builtIn = value;
    }

    /**
     * Both defaults drive reset and the checks that leave values out in writeElement, so changing
     * one changes what is written.
     */
    public static final String defaultName = "";
    public static final boolean defaultBuiltIn = false;
    /**
     * This order fixes the cases in readAttributes: 0 r:embed, 1 name, 2 builtIn.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap("r:embed", "name", "builtIn");

    /// <summary>Async consumer for EmbeddedReference</summary>
    public static abstract class EmbeddedReferenceConsumer extends MulticastDelegate {

        /**
         * Implemented by the caller to receive the element when the asynchronous call runs.
         */
        public abstract void accept(EmbeddedReference target);

        public final AsyncResult beginInvoke(final EmbeddedReference target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    EmbeddedReferenceConsumer.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async accessor for EmbeddedReference</summary>
    public static abstract class EmbeddedReferenceHandler extends MulticastDelegate {

        public abstract void accept(EmbeddedReference target);

        /**
         * Runs accept(target) through AsyncInvoker; the returned AsyncResult goes back to
         * endInvoke.
         */
        public final AsyncResult beginInvoke(final EmbeddedReference target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    EmbeddedReferenceHandler.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async creator for EmbeddedReference</summary>
    public static abstract class EmbeddedReferenceFactory extends MulticastDelegate {

        public abstract EmbeddedReference create();

        public final AsyncResult beginInvoke(StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    // Pushes the element from create() as the call's result for endInvoke to read.
                    EmbeddedReferenceFactory.this.pushResult(EmbeddedReferenceFactory.this.create());
                }
            });
        }

        public final EmbeddedReference endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
            // The cast relies on invoke having pushed the result of create().
            return (EmbeddedReference) peekResult();
        }
    }
    ;
}
