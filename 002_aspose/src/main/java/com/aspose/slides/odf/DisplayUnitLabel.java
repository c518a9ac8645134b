/*
 * Models a label element with four optional children: layout, tx, spPr and txPr. readElement
 * builds each known child from the reader, keeps the last occurrence and skips unknown ones.
 * writeElement emits them in a fixed order and leaves out any that are null. initCallbacks wires a
 * factory and a setter delegate per child to private methods. A factory creates the child once and
 * throws on a repeat, and a setter replaces it directly. The nested delegate classes let a parent
 * schedule and await work on a DisplayUnitLabel the same way.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class DisplayUnitLabel extends ElementBase2 {
    /**
     * Each child field stays null until read, created or set, and writeElement tests each one for
     * null.
     */
    private ManualLayoutContainer layout;

    private TextElement tx;
    private ShapeProperties2 spPr;
    private TextBody txPr;

    /**
     * Paired factory and setter per child, null until initCallbacks runs. The getters below return
     * these fields as they stand.
     */
    private ManualLayoutContainer.ChildFactory layoutFactory;
    private ManualLayoutContainer.ChildSetter layoutSetter;
    private TextElement.TextElementFactory txFactory;
    private TextElement.TextElementSetter txSetter;
    private ShapeProperties2.ShapePropertiesFactory spPrFactory;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    private TextBody.BuilderAction txPrFactory;
    private TextBody.ParseAction txPrSetter;

    /**
     * Indices 0 to 3 map to the four child fields in the order readElement's cases expect.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap(
            "layout",
            "tx",
            "spPr",
            "txPr");


    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean isInvalid = false;
        // reads children until the matching end tag (event type 15); 1 marks a start tag
        while ((isInvalid && !reader.isEof() || reader.hasMoreChildren())
                && (reader.getEventType() != 15 || !StringHelper.equals(reader.getName(), name))) {
            isInvalid = false;
            if (reader.getEventType() == 1) {
                // A known child is read by its own constructor and then the loop continues. A
                // repeated tag replaces the earlier object.
                switch (DisplayUnitLabel.elementNames.indexOf(reader.getName())) {
                    case 0: {
                        // A later layout element overwrites this one, so only the last is kept.
                        this.layout = new ManualLayoutContainer(reader);
                        continue;
                    }
                    case 1: {
                        this.tx = new TextElement(reader);
                        continue;
                    }
                    case 2: {
                        this.spPr = new ShapeProperties2(reader);
                        continue;
                    }
                    case 3: {
                        this.txPr = new TextBody(reader);
                        continue;
                    }
                    // Any other child is skipped whole and dropped. isInvalid lets the next test
                    // use EOF in place of hasMoreChildren.
                    default: {
                        reader.skip();
                        isInvalid = true;
                    }
                }
            }
        }
    }

    /**
     * No attributes are read. Attributes on the label element are ignored.
     */
    private void readAttributes(XmlReader reader) {
    }

    public DisplayUnitLabel(XmlReader reader) {
        super(reader);
    }

    public DisplayUnitLabel() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Every delegate forwards to this instance's private methods. Re-running initCallbacks
        // swaps in new delegate objects but does not clear any child already held.
        this.layoutFactory = new ManualLayoutContainer.ChildFactory() {
            @Override
            public ManualLayoutContainer create() {
                return DisplayUnitLabel.this.createLayout();
            }
        };
        this.layoutSetter = new ManualLayoutContainer.ChildSetter() {
            @Override
            public void handle(ManualLayoutContainer child) {
                DisplayUnitLabel.this.setLayout(child);
            }
        };
        this.txFactory = new TextElement.TextElementFactory() {
            @Override
            public TextElement create() {
                return DisplayUnitLabel.this.createTx();
            }
        };
        this.txSetter = new TextElement.TextElementSetter() {
            @Override
            public void assign(TextElement tx) {
                DisplayUnitLabel.this.setTx(tx);
            }
        };
        this.spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return DisplayUnitLabel.this.createSpPr();
            }
        };
        this.spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 spPr) {
                DisplayUnitLabel.this.setSpPr(spPr);
            }
        };
        this.txPrFactory = new TextBody.BuilderAction() {
            @Override
            public TextBody create() {
                return DisplayUnitLabel.this.createTxPr();
            }
        };
        this.txPrSetter = new TextBody.ParseAction() {
            @Override
            public void apply(TextBody value) {
                DisplayUnitLabel.this.setTxPr(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String name, XmlWriter writer, String prefix) {
        // The fixed write order (layout, tx, spPr, txPr) holds regardless of input order. Each
        // present child is written with "c" and its tag name.
        writer.writeStartElement(name, prefix, null);
        if (this.layout != null)
            this.layout.writeElement("c", writer, "layout");
        if (this.tx != null)
            this.tx.writeElement("c", writer, "tx");
        if (this.spPr != null)
            this.spPr.writeElement("c", writer, "spPr");
        if (this.txPr != null)
            this.txPr.writeElement("c", writer, "txPr");
        writer.writeEndElement();
    }

    public ManualLayoutContainer.ChildFactory getLayoutFactory() {
        return this.layoutFactory;
    }

    public ManualLayoutContainer.ChildSetter getLayoutSetter() {
        return this.layoutSetter;
    }

    /**
     * Throws on a second creation. The new empty container is stored before it is returned, so the
     * caller fills the held instance in place.
     */
    private ManualLayoutContainer createLayout() {
        if(this.layout != null) throw new SystemException("Only one <layout> element can be added.");
        this.layout = new ManualLayoutContainer();
        return this.layout;
    }

    /**
     * No one-only check here: replaces or clears the layout.
     */
    private void setLayout(ManualLayoutContainer value) {
        this.layout = value;
    }

    public TextElement.TextElementFactory getTxFactory() {
        return this.txFactory;
    }

    public TextElement.TextElementSetter getTxSetter() {
        return this.txSetter;
    }

    /**
     * Same one-only rule as createLayout, applied to tx.
     */
    private TextElement createTx() {
        if(this.tx != null) throw new SystemException("Only one <tx> element can be added.");
        this.tx = new TextElement();
        return this.tx;
    }

    private void setTx(TextElement value) {
        this.tx = value;
    }

    public ShapeProperties2.ShapePropertiesFactory getSpPrFactory() {
        return this.spPrFactory;
    }

    public ShapeProperties2.ShapePropertiesSetter getSpPrSetter() {
        return this.spPrSetter;
    }

    /**
     * Refuses a second spPr, otherwise stores and returns an empty ShapeProperties2.
     */
    private ShapeProperties2 createSpPr() {
        if(this.spPr != null) throw new SystemException("Only one <spPr> element can be added.");
        this.spPr = new ShapeProperties2();
        return this.spPr;
    }

    private void setSpPr(ShapeProperties2 value) {
        this.spPr = value;
    }

    public TextBody.BuilderAction getTxPrFactory() {
        return this.txPrFactory;
    }

    public TextBody.ParseAction getTxPrSetter() {
        return this.txPrSetter;
    }

    /**
     * Refuses a second txPr, otherwise stores and returns an empty TextBody.
     */
    private TextBody createTxPr() {
        if(this.txPr != null) throw new SystemException("Only one <txPr> element can be added.");
        this.txPr = new TextBody();
        return this.txPr;
    }

    /**
     * Replaces txPr directly, bypassing the check in createTxPr.
     */
    private void setTxPr(TextBody value) {
        this.txPr = value;
    }

    /**
     * Returns null when no layout child was read, created or set.
     */
    public ManualLayoutContainer getLayout() {
        return this.layout;
    }

    public TextElement getTx() {
        return this.tx;
    }

    public ShapeProperties2 getSpPr() {
        return this.spPr;
    }

    public TextBody getTxPr() {
        return this.txPr;
    }

    /**
     * schedule wraps handle(target) in an AsyncCall begun with AsyncInvoker, and await passes the
     * AsyncResult to endInvoke.
     */
    public static abstract class ChildSetter extends MulticastDelegate {
        public abstract void handle(DisplayUnitLabel target);


        public final AsyncResult schedule(DisplayUnitLabel value, StreamContext context, Object tag) {
            // Final local captured by the anonymous AsyncCall.
            final DisplayUnitLabel target = value;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ChildSetter.this.handle(target); }});
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ChildHandler extends MulticastDelegate {
        public abstract void handle(DisplayUnitLabel target);

        public final AsyncResult schedule(DisplayUnitLabel value, StreamContext context, Object tag) {
            final DisplayUnitLabel target = value;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ChildHandler.this.handle(target); }});
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * The scheduled call stores create()'s result with pushResult. await completes the call and
     * returns that result through peekResult.
     */
    public static abstract class ChildFactory extends MulticastDelegate {
        public abstract DisplayUnitLabel create();

        public final AsyncResult schedule(StreamContext context, Object tag) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ChildFactory.this.pushResult(ChildFactory.this.create()); }});
        }

        public final DisplayUnitLabel await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (DisplayUnitLabel)peekResult();
        }
    }
}
