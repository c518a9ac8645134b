/*
 * Models one change-tracking entry for a spreadsheet table. It reads seven table: attributes and
 * up to four child elements (change-info, dependencies, deletions and cut-offs) from an XmlReader,
 * and writes them back in that order with an XmlWriter. Attribute text goes through
 * TableTypeConverter, AcceptanceConverter and XmlValues into int or String fields, and each child
 * becomes its own element object. Children can also be attached through delegates built in
 * initCallbacks: a factory creates and stores a fresh child and refuses a second one, while an
 * adder stores a given child. The nested task classes wrap create, add and apply so they can run
 * through AsyncInvoker and be collected with the matching end method.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.internal.odf.AcceptanceConverter;
import com.aspose.slides.internal.odf.TableTypeConverter;

public class ChangeInfo2 extends ElementBase2 {
    public int getTableType() {
        return tableType;
    }
    public void setTableType(int value) {
        tableType = value;
    }

    public int getPosition() {
        return position;
    }
    public void setPosition(int value) {
        position = value;
    }

    public int getTableRef() {
        return tableRef;
    }
    public void setTableRef(int value) {
        tableRef = value;
    }

    public int getMultiDeletionSpanned() {
        return multiDeletionSpanned;
    }
    public void setMultiDeletionSpanned(int value) {
        multiDeletionSpanned = value;
    }

    public String getTableId() {
        return tableId;
    }
    public void setTableId(String value) {
        tableId = value;
    }

    public int getAcceptanceState() {
        return acceptanceState;
    }
    public void setAcceptanceState(int value) {
        acceptanceState = value;
    }

    public String getRejectingChangeId() {
        return rejectingChangeId;
    }
    public void setRejectingChangeId(String value) {
        rejectingChangeId = value;
    }

    public ChangeInfo getOfficeInfo() {
        return officeInfo;
    }

    public Dependencies getDependencies() {
        return dependencies;
    }

    public Deletions getDeletions() {
        return deletions;
    }

    public CutOffs getCutOffs() {
        return cutOffs;
    }

    /**
     * beginCreate queues a call whose invoke stores the result of create on this delegate with
     * pushResult. endCreate waits for that call through endInvoke and then reads the stored value
     * back with peekResult.
     */
    public abstract static class ChangeInfoFactoryTask extends MulticastDelegate {
        public abstract ChangeInfo2 create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    ChangeInfoFactoryTask.this.pushResult(ChangeInfoFactoryTask.this.create());
                }
            });
        }

        public final ChangeInfo2 endCreate(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
            // The cast relies on the pushed value being the ChangeInfo2 that create returned.
            return (ChangeInfo2) peekResult();
        }
    }

    /**
     * Follows the same begin/end pattern as the factory task but returns no result: beginAdd
     * captures changeInfo in the queued call, and endAdd only waits for it.
     */
    public abstract static class ChangeInfoAdderTask extends MulticastDelegate {
        public abstract void add(ChangeInfo2 changeInfo);

        public final AsyncResult beginAdd(ChangeInfo2 changeInfo, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    ChangeInfoAdderTask.this.add(changeInfo);
                }
            });
        }

        public final void endAdd(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
        }
    }

    public abstract static class ChangeInfoApplyTask extends MulticastDelegate {
        public abstract void apply(ChangeInfo2 changeInfo);

        public final AsyncResult beginApply(ChangeInfo2 changeInfo, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    ChangeInfoApplyTask.this.apply(changeInfo);
                }
            });
        }

        public final void endApply(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
        }
    }

    /**
     * readAttributes fills these from table: attributes. tableType and acceptanceState hold
     * converter codes, and the rest hold plain numbers or strings.
     */
    private int tableType;
    private int position;
    private int tableRef;
    private int multiDeletionSpanned;
    private String tableId;
    private int acceptanceState;
    private String rejectingChangeId;
    /**
     * writeElement dereferences officeInfo without a null check. It must therefore be set, by
     * parsing a change-info child or by finish, before any write.
     */
    private ChangeInfo officeInfo;
    /**
     * Each optional child stays null unless a matching child element is read or a factory or adder
     * supplies it. writeElement leaves out any that are null.
     */
    private Dependencies dependencies;
    private Deletions deletions;
    private CutOffs cutOffs;
    /**
     * initCallbacks builds these delegate pairs and the getters hand them out. They stay null
     * until initCallbacks runs.
     */
    private Dependencies.DependenciesFactoryTask dependenciesFactory;
    private Dependencies.DependenciesAdderTask dependenciesAdder;
    private Deletions.DeletionsFactoryTask deletionsFactory;
    private Deletions.DeletionsApplyTask deletionsAdder;
    private CutOffs.Factory cutOffsFactory;
    private CutOffs.Callback cutOffsAdder;
    /**
     * DEFAULT_FLAG also marks tableRef and multiDeletionSpanned as absent: writeElement omits
     * either attribute while its field equals 0.
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Computed once, when the class loads, by passing the literal through AcceptanceConverter.
     * reset uses it as the default, and writeElement omits table:acceptance-state while the field
     * still equals it.
     */
    public static final int PENDING_ACCEPTANCE = AcceptanceConverter.parse("pending");

    @Override
    protected void readElement(XmlReader r) {
        // Saved before readAttributes so the loop can recognise this element's own end tag and not
        // stop at the end tag of a nested child that has a different name.
        String currentElement = r.getLocalName();
        readAttributes(r);
        // A self-closing element has no end tag, so entering the loop would read on into the
        // following siblings.
        if (r.isEmptyElement()) return;
        // set after an unrecognized child; the next pass then does not read again
        boolean unhandled = false;
        // node type 15 closing the current element ends the loop
        while ((unhandled && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(r.getLocalName(), currentElement))) {
            unhandled = false;

            if (r.getNodeType() == XmlNodeType.Element) {
                // Child names share the lookup table with attribute names. Only indexes 0 to 3 are
                // children here, and any other result lands in default and is skipped.
                int nameCase = attributeNames.indexOf(r.getLocalName());
                switch (nameCase) {
                    case 0:
                        // A repeated child replaces the earlier one, so the last occurrence is the
                        // one kept.
                        officeInfo = new ChangeInfo(r);
                        break;
                    case 1:
                        dependencies = new Dependencies(r);
                        break;
                    case 2:
                        deletions = new Deletions(r);
                        break;
                    case 3:
                        cutOffs = new CutOffs(r);
                        break;
                    default:
                        r.skip();
                        unhandled = true;
                        break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and maps its name through the same table used
     * for children. Names at indexes 0 to 3, and names not found, are ignored.
     */
    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not data, so they are dropped
            // before the lookup.
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            int attrCase = attributeNames.indexOf(getAttributeName(r));
            switch (attrCase) {
                case 4:
                    tableType = TableTypeConverter.parse(r.getValue());
                    break;
                case 5:
                    position = XmlValues.parseInt(r.getValue());
                    break;
                case 6:
                    tableRef = XmlValues.parseInt(r.getValue());
                    break;
                case 7:
                    multiDeletionSpanned = XmlValues.parseInt(r.getValue());
                    break;
                case 8:
                    tableId = r.getValue();
                    break;
                case 9:
                    acceptanceState = AcceptanceConverter.parse(r.getValue());
                    break;
                case 10:
                    rejectingChangeId = r.getValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the next read in readElement act on the element itself.
        r.moveToElement();
    }

    public ChangeInfo2(XmlReader r) {
        super(r);
    }

    public ChangeInfo2() {
        super();
    }

    @Override
    protected void reset() {
        // Only four fields get defaults here. position, tableId and rejectingChangeId are left as
        // they are.
        tableType = DEFAULT_TYPE;
        tableRef = DEFAULT_FLAG;
        multiDeletionSpanned = DEFAULT_FLAG;
        acceptanceState = PENDING_ACCEPTANCE;
    }

    @Override
    protected void initCallbacks() {
        // Each delegate only forwards to a private method of this instance, so the one-child
        // checks in the create methods apply no matter who calls the delegate.
        dependenciesFactory = new Dependencies.DependenciesFactoryTask() {
            @Override public Dependencies create() {
                return createDependencies();
            }
        };
        dependenciesAdder = new Dependencies.DependenciesAdderTask() {
            @Override public void add(Dependencies dependencies) {
                setDependencies(dependencies);
            }
        };
        deletionsFactory = new Deletions.DeletionsFactoryTask() {
            @Override public Deletions create() {
                return createDeletions();
            }
        };
        deletionsAdder = new Deletions.DeletionsApplyTask() {
            @Override public void apply(Deletions deletions) {
                setDeletions(deletions);
            }
        };
        cutOffsFactory = new CutOffs.Factory() {
            @Override public CutOffs invoke() {
                return createCutOffs();
            }
        };
        cutOffsAdder = new CutOffs.Callback() {
            @Override public void invoke(CutOffs cutOffs) {
                setCutOffs(cutOffs);
            }
        };
    }

    @Override
    protected void finish() {
        // Assigns a new ChangeInfo to officeInfo whether or not a change-info child was read, so
        // writeElement has an object to write once this has run.
        officeInfo = new ChangeInfo();
    }

    @Override
    public void writeElement(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // table:type and table:position are written unconditionally, even while they hold zero.
        w.writeAttribute("table:type", TableTypeConverter.format(tableType));
        w.writeAttribute("table:position", XmlValues.formatInt(position));
        // Example: a tableRef of 0 writes no table:table attribute, while a tableRef of 3 writes
        // one holding 3 as formatted by XmlValues.
        if (tableRef != DEFAULT_FLAG)
            w.writeAttribute("table:table", XmlValues.formatInt(tableRef));
        if (multiDeletionSpanned != DEFAULT_FLAG)
            w.writeAttribute("table:multi-deletion-spanned", XmlValues.formatInt(multiDeletionSpanned));
        // table:id is written without a null check, unlike table:rejecting-change-id below.
        w.writeAttribute("table:id", tableId);
        if (acceptanceState != PENDING_ACCEPTANCE)
            w.writeAttribute("table:acceptance-state", AcceptanceConverter.format(acceptanceState));
        if (rejectingChangeId != null)
            w.writeAttribute("table:rejecting-change-id", rejectingChangeId);

        // Children follow in a fixed order. change-info goes first with "office" as the namespace
        // argument, then dependencies, deletions and cut-offs with "table", each only when
        // non-null.
        officeInfo.writeElement("office", w, "change-info");
        if (dependencies != null)
            dependencies.writeElement("table", w, "dependencies");
        if (deletions != null)
            deletions.writeElement("table", w, "deletions");
        if (cutOffs != null)
            cutOffs.writeElement("table", w, "cut-offs");

        w.writeEndElement();
    }

    public Dependencies.DependenciesFactoryTask getDependenciesFactory() {
        return dependenciesFactory;
    }

    public Dependencies.DependenciesAdderTask getDependenciesAdder() {
        return dependenciesAdder;
    }

    /**
     * Once dependencies is set, whether by parsing, the factory or the adder, a further factory
     * call throws SystemException instead of replacing it.
     */
    private Dependencies createDependencies() {
        if (dependencies != null)
            throw new SystemException("Only one <dependencies> element can be added.");
        dependencies = new Dependencies();
        return dependencies;
    }

    /**
     * Unlike the factory path, the adder replaces an existing child without any check.
     */
    private void setDependencies(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public Deletions.DeletionsFactoryTask getDeletionsFactory() {
        return deletionsFactory;
    }

    public Deletions.DeletionsApplyTask getDeletionsAdder() {
        return deletionsAdder;
    }

    /**
     * Applies the same one-child rule as createDependencies, here to deletions.
     */
    private Deletions createDeletions() {
        if (deletions != null)
            throw new SystemException("Only one <deletions> element can be added.");
        deletions = new Deletions();
        return deletions;
    }

    private void setDeletions(Deletions deletions) {
        this.deletions = deletions;
    }

    public CutOffs.Factory getCutOffsFactory() {
        return cutOffsFactory;
    }

    public CutOffs.Callback getCutOffsAdder() {
        return cutOffsAdder;
    }

    /**
     * Applies the same one-child rule to cutOffs.
     */
    private CutOffs createCutOffs() {
        if (cutOffs != null)
            throw new SystemException("Only one <cut_offs> element can be added.");
        cutOffs = new CutOffs();
        return cutOffs;
    }

    private void setCutOffs(CutOffs cutOffs) {
        this.cutOffs = cutOffs;
    }

    // child element names (0-3) followed by attribute names (4-10)
    private static final StringSwitch attributeNames = new StringSwitch(
            "change-info",
            "dependencies",
            "deletions",
            "cut-offs",
            "table:type",
            "table:position",
            "table:table",
            "table:multi-deletion-spanned",
            "table:id",
            "table:acceptance-state",
            "table:rejecting-change-id");
}
