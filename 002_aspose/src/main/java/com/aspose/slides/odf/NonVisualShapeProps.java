/*
 * Maps an XML element that has one boolean attribute and up to two optional child elements onto
 * fields, reading them from an XmlReader and writing them back through an XmlWriter. readElement
 * reads the attribute first, then parses the spLocks and extLst children into fields. writeElement
 * writes the attribute only when it is true, followed by the non-null children. Program code can
 * create or assign the children through callback objects built in initCallbacks. Three nested
 * delegate types pass whole instances to or from a parent.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringIndexMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class NonVisualShapeProps extends ElementBase2 {
    /**
     * Set from the txBox attribute, and reset puts it back to false.
     */
    private boolean txBox;
    private ShapeLocks3 spLocks;
    private ExtensionList extLst;

    /**
     * These callback objects are assigned only in initCallbacks, so their getters return null
     * until that method has run.
     */
    private ShapeLocks3.ShapeLocksFactory spLocksFactory;
    private ShapeLocks3.ShapeLocksHandler spLocksHandler;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstHandler;

    public static final boolean DEFAULT_TXBOX = false;

    /**
     * The element names sit at positions 0 and 1 and the txBox attribute at 2. Each switch acts
     * only on its own positions.
     */
    private static final StringIndexMap childNames = new StringIndexMap(
        "spLocks",
        "extLst",
        "txBox"
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Taken before readAttributes moves across the attributes, so the end-tag test compares
        // against the element's own name.
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // This flag stops the loop from calling read() right after reader.skip(), which has
        // already advanced to the next node.
        boolean shouldSkip = false;
        // stops at the node of type 15 that carries the start element's name
        while ((shouldSkip && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName))) {
            shouldSkip = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getName())) {
                case 0:
                    // A repeated spLocks child in the input replaces the earlier one without
                    // error.
                    spLocks = new ShapeLocks3(reader);
                    continue;
                case 1:
                    extLst = new ExtensionList(reader);
                    continue;
                default:
                    // Unknown elements are skipped with their whole subtree. This includes an
                    // element named txBox.
                    reader.skip();
                    shouldSkip = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (childNames.indexOf(getAttributeName(reader))) {
            case 2:
                txBox = XmlValueConverter.parseBoolean(reader.getValue());
                continue;
            default:
                continue;
            }
        }
        // Returns the reader from the last attribute to the element node before the empty-element
        // check.
        reader.moveToElement();
    }

    public NonVisualShapeProps(XmlReader reader) {
        super(reader);
    }

    public NonVisualShapeProps() {
    }

    @Override
    protected void reset() {
        txBox = DEFAULT_TXBOX;
    }

    @Override
    protected void initCallbacks() {
        this.spLocksFactory = new ShapeLocks3.ShapeLocksFactory() {
            @Override
            public ShapeLocks3 create() {
                return createSpLocks();
            }
        };
        this.spLocksHandler = new ShapeLocks3.ShapeLocksHandler() {
            @Override
            public void set(ShapeLocks3 shapeLocks3) {
                setSpLocks(shapeLocks3);
            }
        };
        this.extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };
        this.extLstHandler = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extension) {
                setExtLst(extension);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String childPrefix, XmlWriter writer, String childName) {
        writer.writeStartElement(childPrefix, childName, null);
        // Only true differs from the default, so the attribute appears as txBox="1" or not at all.
        if (txBox != DEFAULT_TXBOX) {
            writer.writeAttribute("txBox", txBox ? "1" : "0");
        }
        if (this.spLocks != null) {
            // spLocks is written through ShapeLocks3.writeTo rather than writeElement, still under
            // the "a" prefix.
            this.spLocks.writeTo("a", writer, "spLocks");
        }
        if (this.extLst != null) {
            this.extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public ShapeLocks3.ShapeLocksFactory getSpLocksFactory() {
        return spLocksFactory;
    }

    public ShapeLocks3.ShapeLocksHandler getSpLocksHandler() {
        return spLocksHandler;
    }

    /**
     * Creates the child only when none exists, and throws InvalidOperationException on a second
     * call. setSpLocks, reached through the handler, overwrites the field without that check.
     */
    private ShapeLocks3 createSpLocks() {
        if (spLocks != null) {
            throw new InvalidOperationException("Only one <spLocks> element can be added.");
        }
        spLocks = new ShapeLocks3();
        return spLocks;
    }

    private void setSpLocks(ShapeLocks3 spLocks) {
        this.spLocks = spLocks;
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstHandler() {
        return extLstHandler;
    }

    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new InvalidOperationException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList();
        return extLst;
    }

    /**
     * The argument must be an ExtensionList or null. Any other ExtensionBase subtype makes this
     * cast throw ClassCastException.
     */
    private void setExtLst(ExtensionBase extLst) {
        this.extLst = (ExtensionList) extLst;
    }

    public boolean isTxBox() {
        return txBox;
    }

    /**
     * Setting false makes writeElement leave the attribute out.
     */
    public void setTxBox(boolean value) {
        this.txBox = value;
    }

    public ShapeLocks3 getSpLocks() {
        return spLocks;
    }

    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     * Delegate that hands a finished instance to a receiver. beginInvoke runs the same apply call
     * through AsyncInvoker with the caller's callback and state, and endInvoke takes the
     * AsyncResult that beginInvoke returned.
     */
    public static abstract class ParentSetter extends MulticastDelegate {
        public abstract void apply(NonVisualShapeProps typed);

        public final AsyncResult beginInvoke(
                final NonVisualShapeProps typed,
                StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ParentSetter.this.apply(typed);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same structure as ParentSetter, declared as a separate type.
     */
    public static abstract class ParentHandler extends MulticastDelegate {
        public abstract void apply(NonVisualShapeProps type);

        public final AsyncResult beginInvoke(
                final NonVisualShapeProps type,
                StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ParentHandler.this.apply(type);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate that produces an instance. beginCreate stores the return value of create() with
     * pushResult, and endCreate completes the call before reading that value back with peekResult.
     */
    public static abstract class ParentFactory extends MulticastDelegate {
        public abstract NonVisualShapeProps create();

        public final AsyncResult beginCreate(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ParentFactory.this.pushResult(ParentFactory.this.create());
                }
            });
        }

        public final NonVisualShapeProps endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (NonVisualShapeProps) peekResult();
        }
    }
}
