/*
 * Maps an XML element that has no attributes and up to four optional child elements onto fields.
 * It reads those children from an XmlReader and writes them back through an XmlWriter in a fixed
 * order. Parsing stores the children directly. Program code can also fill them through callback
 * objects built in initCallbacks: the factories create a child only once, and the handlers replace
 * it. writeElement reads the same fields, so whatever the reader or the callbacks stored is what
 * gets written. Three nested delegate types let a parent receive, handle or produce an instance,
 * either directly or through AsyncInvoker.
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
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class ConnectorNonVisualProps extends ElementBase2 {
    /**
     * Each child field stays null until that child is parsed, created or assigned, and
     * writeElement leaves out any child that is still null.
     */
    private ShapeLocks cxnSpLocks;
    private StyleIdReference stCxn;
    private StyleIdReference endCxn;
    private ExtensionList extLst;

    /**
     * These callback objects are assigned only in initCallbacks, so their getters return null
     * until that method has run.
     */
    private ShapeLocks.ShapeLocksCreator cxnSpLocksFactory;
    private ShapeLocks.ShapeLocksSetup cxnSpLocksHandler;
    private StyleIdReference.StyleIdFactory stCxnFactory;
    private StyleIdReference.StyleIdApplier stCxnHandler;
    private StyleIdReference.StyleIdFactory endCxnFactory;
    private StyleIdReference.StyleIdApplier endCxnHandler;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstHandler;

    /**
     * Looks up a child's local name and returns its position. readElement switches on that
     * position, so reordering these names changes which field each child is stored in.
     */
    private static final StringIndexMap childNames = new StringIndexMap(
            "cxnSpLocks",
            "stCxn",
            "endCxn",
            "extLst"
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before any attribute is visited, because moving across attributes changes what
        // getName reports. The loop needs the element's own name to recognise its matching end
        // tag.
        String startName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        // After reader.skip() the reader already sits on the node that follows the skipped
        // subtree. This flag makes the loop test that node instead of calling read() and losing
        // it. At end of input the flag no longer bypasses read(), and read() then ends the loop.
        boolean shouldSkip = false;
        // stops at the node of type 15 that carries the start element's name
        while ((shouldSkip && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName))) {
            shouldSkip = false;
            // Text, comments and other non-element nodes between the children are passed over.
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getName())) {
                case 0:
                    // Each recognised child is parsed from the reader by its own constructor. A
                    // repeated child in the input replaces the earlier one without error, because
                    // no check is made here, unlike in the create methods.
                    cxnSpLocks = new ShapeLocks(reader);
                    continue;
                case 1:
                    stCxn = new StyleIdReference(reader);
                    continue;
                case 2:
                    endCxn = new StyleIdReference(reader);
                    continue;
                case 3:
                    extLst = new ExtensionList(reader);
                    continue;
                default:
                    // Unrecognised child elements are skipped together with all their descendants
                    // instead of being parsed.
                    reader.skip();
                    shouldSkip = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public ConnectorNonVisualProps(XmlReader reader) {
        super(reader);
    }

    public ConnectorNonVisualProps() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        this.cxnSpLocksFactory = new ShapeLocks.ShapeLocksCreator() {
            @Override
            public ShapeLocks create() {
                return createCxnSpLocks();
            }
        };
        this.cxnSpLocksHandler = new ShapeLocks.ShapeLocksSetup() {
            @Override
            public void setup(ShapeLocks shapeLocks) {
                setCxnSpLocks(shapeLocks);
            }
        };
        this.stCxnFactory = new StyleIdReference.StyleIdFactory() {
            @Override
            public StyleIdReference produce() {
                return createStCxn();
            }
        };
        this.stCxnHandler = new StyleIdReference.StyleIdApplier() {
            @Override
            public void apply(StyleIdReference styleIdReference) {
                setStCxn(styleIdReference);
            }
        };
        this.endCxnFactory = new StyleIdReference.StyleIdFactory() {
            @Override
            public StyleIdReference produce() {
                return createEndCxn();
            }
        };
        this.endCxnHandler = new StyleIdReference.StyleIdApplier() {
            @Override
            public void apply(StyleIdReference styleIdReference) {
                setEndCxn(styleIdReference);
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

    /**
     * Writes the start tag with the given prefix and name and a null namespace. It then writes
     * each non-null child in the order cxnSpLocks, stCxn, endCxn, extLst, always under the "a"
     * prefix whatever childPrefix is, and closes the tag. With every child null the output is an
     * element with no content.
     */
    @Override
    public void writeElement(String childPrefix, XmlWriter writer, String childName) {
        writer.writeStartElement(childPrefix, childName, null);
        if (this.cxnSpLocks != null) {
            this.cxnSpLocks.writeElement("a", writer, "cxnSpLocks");
        }
        if (this.stCxn != null) {
            this.stCxn.writeElement("a", writer, "stCxn");
        }
        if (this.endCxn != null) {
            this.endCxn.writeElement("a", writer, "endCxn");
        }
        if (this.extLst != null) {
            this.extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public ShapeLocks.ShapeLocksCreator getCxnSpLocksFactory() {
        return cxnSpLocksFactory;
    }

    public ShapeLocks.ShapeLocksSetup getCxnSpLocksHandler() {
        return cxnSpLocksHandler;
    }

    /**
     * Creates and stores a new child only when none exists yet, so a second call throws
     * InvalidOperationException instead of discarding the first. The handler path through
     * setCxnSpLocks has no such check and overwrites the field, including with null.
     */
    private ShapeLocks createCxnSpLocks() {
        if (cxnSpLocks != null) {
            throw new InvalidOperationException("Only one <cxnSpLocks> element can be added.");
        }
        cxnSpLocks = new ShapeLocks();
        return cxnSpLocks;
    }

    private void setCxnSpLocks(ShapeLocks cxnSpLocks) {
        this.cxnSpLocks = cxnSpLocks;
    }

    public StyleIdReference.StyleIdFactory getStCxnFactory() {
        return stCxnFactory;
    }

    public StyleIdReference.StyleIdApplier getStCxnHandler() {
        return stCxnHandler;
    }

    /**
     * Applies the same once-only rule as createCxnSpLocks, here for stCxn.
     */
    private StyleIdReference createStCxn() {
        if (stCxn != null) {
            throw new InvalidOperationException("Only one <stCxn> element can be added.");
        }
        stCxn = new StyleIdReference();
        return stCxn;
    }

    private void setStCxn(StyleIdReference stCxn) {
        this.stCxn = stCxn;
    }

    public StyleIdReference.StyleIdFactory getEndCxnFactory() {
        return endCxnFactory;
    }

    public StyleIdReference.StyleIdApplier getEndCxnHandler() {
        return endCxnHandler;
    }

    /**
     * endCxn uses the same StyleIdReference type as stCxn but its own field, so creating one does
     * not block creating the other.
     */
    private StyleIdReference createEndCxn() {
        if (endCxn != null) {
            throw new InvalidOperationException("Only one <endCxn> element can be added.");
        }
        endCxn = new StyleIdReference();
        return endCxn;
    }

    private void setEndCxn(StyleIdReference endCxn) {
        this.endCxn = endCxn;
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

    public ShapeLocks getCxnSpLocks() {
        return cxnSpLocks;
    }

    public StyleIdReference getStCxn() {
        return stCxn;
    }

    public StyleIdReference getEndCxn() {
        return endCxn;
    }

    /**
     * Returned as ExtensionBase, although the stored value is an ExtensionList.
     */
    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     * Delegate that hands a finished instance to a receiver. apply runs directly, while
     * beginInvoke wraps the same apply call in an AsyncCall and passes it to AsyncInvoker with the
     * caller's callback and state.
     */
    public static abstract class ParentSetter extends MulticastDelegate {
        public abstract void apply(ConnectorNonVisualProps typed);

        public final AsyncResult beginInvoke(
                final ConnectorNonVisualProps typed,
                StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ParentSetter.this.apply(typed);
                }
            });
        }

        /**
         * Pass in the AsyncResult that beginInvoke returned; it is handed back to AsyncInvoker for
         * this delegate.
         */
        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same structure as ParentSetter, declared as a separate type.
     */
    public static abstract class ParentHandler extends MulticastDelegate {
        public abstract void apply(ConnectorNonVisualProps type);

        public final AsyncResult beginInvoke(
                final ConnectorNonVisualProps type,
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
     * Delegate that produces an instance. beginCreate runs create() through AsyncInvoker and
     * stores the return value with pushResult.
     */
    public static abstract class ParentFactory extends MulticastDelegate {
        public abstract ConnectorNonVisualProps create();

        public final AsyncResult beginCreate(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ParentFactory.this.pushResult(ParentFactory.this.create());
                }
            });
        }

        /**
         * Completes the asynchronous call first and only then reads the stored value with
         * peekResult, casting it back to ConnectorNonVisualProps.
         */
        public final ConnectorNonVisualProps endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ConnectorNonVisualProps) peekResult();
        }
    }
}
