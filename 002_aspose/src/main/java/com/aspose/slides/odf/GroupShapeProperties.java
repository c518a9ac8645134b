/*
 * Models a group shape's properties element, with at most one GroupShapeLocks child ("grpSpLocks")
 * and at most one ExtensionList child ("extLst"). Parsing fills the two fields straight from the
 * reader, and builders go through the factory and setter objects made in initCallbacks.
 * writeElement emits whichever children are present, locks first. The create methods refuse a
 * second child, while the setters and the parser replace it. The nested delegate classes run a
 * handler or a factory on an instance through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class GroupShapeProperties extends ElementBase2 {

    /**
     * Stays null unless parsed, created or set; a null field produces no output.
     */
    private GroupShapeLocks groupShapeLocks; // 0-1

    private ExtensionList extensionList; // 0-1

    // Child element
    private GroupShapeLocks.GroupShapeLocksFactory groupShapeLocksFactory;
    /**
     * Built in initCallbacks; each one forwards to one private create or set method of this
     * instance.
     */
    private GroupShapeLocks.GroupShapeLocksSetter groupShapeLocksSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    private void readAttributes(final XmlReader reader) {

    }

    /**
     * The switch in readElement relies on this order: 0 is grpSpLocks and 1 is extLst.
     */
    private static final NameIndex childNameTable = new NameIndex(
            "grpSpLocks", "extLst"
    );

    @Override
    protected void readElement(final XmlReader reader) {
        final String elementName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children to read, so the loop is skipped and both fields
        // keep their prior values.
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader must not be advanced before the next pass
        boolean skipRead = false;
        // skipRead is true only after reader.skip(), which already moved to the next node; in that
        // case the next pass must not call read().
        while ((skipRead && !reader.isEof()) || reader.read()) {
            // The loop ends only on the closing tag whose local name equals the one captured at
            // entry.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            skipRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNameTable.indexOf(reader.getLocalName())) {
                    case 0:
                        // If grpSpLocks appears twice, the later one overwrites the earlier,
                        // because this path bypasses the guard in createGroupShapeLocks.
                        groupShapeLocks = new GroupShapeLocks(reader);
                        break;

                    case 1:
                        extensionList = new ExtensionList(reader);
                        break;

                    default:
                        // Unknown children are skipped as a whole subtree, and the node after them
                        // is handled on the next pass without a read.
                        reader.skip();
                        skipRead = true;
                }
            }
        }
    }

    public GroupShapeProperties(final XmlReader reader) {
        super(reader);
    }

    public GroupShapeProperties() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {

        groupShapeLocksFactory = new GroupShapeLocks.GroupShapeLocksFactory() {
            @Override
            public GroupShapeLocks create() { return createGroupShapeLocks(); }
        };

        groupShapeLocksSetter = new GroupShapeLocks.GroupShapeLocksSetter() {
            @Override
            public void accept(GroupShapeLocks groupShapeLocks) { setGroupShapeLocks(groupShapeLocks); }
        };

        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() { return createExtLst(); }
        };

        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extLst) { setExtLst(extLst); }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(final String prefix, final XmlWriter writer, final String localName) {
        // The caller picks the prefix and local name for this element; the children are always
        // written under "a".
        writer.writeStartElement(prefix, localName, null);

        // The fixed order is grpSpLocks, then extLst; a missing child is left out.
        if (groupShapeLocks != null) {
            groupShapeLocks.writeTo("a", writer, "grpSpLocks");
        }

        if (extensionList != null) {
            extensionList.writeElement("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    // Public accessors

    public GroupShapeLocks.GroupShapeLocksFactory getGroupShapeLocksFactory() {
        return groupShapeLocksFactory;
    }

    public GroupShapeLocks.GroupShapeLocksSetter getGroupShapeLocksSetter() {
        return groupShapeLocksSetter;
    }

    private GroupShapeLocks createGroupShapeLocks() {
        // A second create throws SystemException, so a builder cannot silently drop an existing
        // lock set.
        if (groupShapeLocks != null) {
            throw new SystemException("Only one <grpSpLocks> element can be added.");
        }
        groupShapeLocks = new GroupShapeLocks();
        return groupShapeLocks;
    }

    private void setGroupShapeLocks(GroupShapeLocks groupShapeLocks) {
        // Overwrites without a check; null removes the child from output.
        this.groupShapeLocks = groupShapeLocks;
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionBase createExtLst() {
        // Same guard for extLst: only the first call succeeds.
        if (extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionList();
        return extensionList;
    }

    private void setExtLst(ExtensionBase extLst) {
        // Any ExtensionBase that is not an ExtensionList fails this cast at run time.
        this.extensionList = (ExtensionList)extLst;
    }

    // Public accessors

    public GroupShapeLocks getGroupShapeLocks() {
        return groupShapeLocks;
    }

    public ExtensionBase getExtLst() {
        return extensionList;
    }

    /**
     * handle is the callback. beginHandle starts it through AsyncInvoker with the given context
     * and state, and endHandle waits on that result.
     */
    public static abstract class GroupShapePropertiesSetter extends MulticastDelegate {
        public abstract void handle(GroupShapeProperties groupShapeProperties);

        public final AsyncResult beginHandle(final GroupShapeProperties groupShapeProperties, StreamContext streamContext, Object state) {
            final GroupShapePropertiesSetter groupShapeAction = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    groupShapeAction.handle(groupShapeProperties);
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        public final void endHandle(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * This handler delegate repeats the setter delegate's begin/end pattern.
     */
    public static abstract class GroupShapePropertiesHandler extends MulticastDelegate {
        public abstract void handle(GroupShapeProperties groupShapeProperties);

        public final AsyncResult beginHandle(final GroupShapeProperties groupShapeProperties, StreamContext streamContext, Object state) {
            final GroupShapePropertiesHandler groupShapeHandler = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    groupShapeHandler.handle(groupShapeProperties);
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        public final void endHandle(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * beginCompute runs compute through AsyncInvoker and saves its return value with pushResult.
     * endCompute finishes the call and hands back that value via peekResult.
     */
    public static abstract class GroupShapePropertiesFactory extends MulticastDelegate {
        public abstract GroupShapeProperties compute();

        public final AsyncResult beginCompute(StreamContext streamContext, Object state) {
            final GroupShapePropertiesFactory groupShapeResult = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    groupShapeResult.pushResult(groupShapeResult.compute());
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        public final GroupShapeProperties endCompute(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (GroupShapeProperties) peekResult();
        }
    }
}
