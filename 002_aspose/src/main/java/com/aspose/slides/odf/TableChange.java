/*
 * Models the table-change element, whose attributes give the change type, position, count, table
 * index, id, acceptance state and rejecting-change id, and whose children are change-info,
 * dependencies and deletions. One name table serves both passes. readElement builds the three
 * children from their local names, and readAttributes fills the fields from the remaining entries.
 * initCallbacks wires factory and apply objects that let other code create or replace the
 * dependencies and deletions children, and each factory allows only one creation. writeElement
 * always writes the required attributes, writes the optional ones only when they differ from their
 * defaults, and then writes the children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AcceptanceConverter;
import com.aspose.slides.internal.odf.TableTypeConverter;

/**
 * <p>
 * Describes a change to a table.
 * </p><p>
 * The element contains the attributes <em>type</em>, <em>position</em>, <em>count</em>, <em>table</em>, <em>id</em>,
 * <em>acceptance-state</em> (default <code>pending</code>) and <em>rejecting-change-id</em>,
 * and the child elements <em>change-info</em>, <em>dependencies</em> and <em>deletions</em>.
 * </p>
 */
public class TableChange extends ElementBase2 {
    // Constants
    public static final long DEFAULT_COUNT = 1;

    public static final int ACCEPTED = 0;

    /**
     * The pending code comes from AcceptanceConverter instead of being a fixed number. reset
     * starts acceptanceState at this value, and writeElement omits the attribute while the field
     * still holds it.
     */
    public static final int PENDING = AcceptanceConverter.parse("pending");

    // Table Data

    /**
     * Changes type.
     */
    private int tableType;

    /**
     * Changes position.
     */
    private int tablePosition;

    /**
     * Changes count.
     */
    private long tableCount;

    /**
     * Changed table.
     */
    private int tableIndex;

    /**
     * Changes Id.
     */
    private String tableId;

    /**
     * Acceptance state.
     */
    private int acceptanceState;

    /**
     * Id of the rejecting change.
     */
    private String rejectingChangeId;


    /**
     * Change info.
     */
    private ChangeInfo changeInfo;

    /**
     * Change dependencies.
     */
    private Dependencies dependencies;

    /**
     * Deletions.
     */
    private Deletions deletions;

    // Objects

    private Dependencies.DependenciesFactoryTask  dependenciesFactory ;
    /**
     * This field and its three neighbours stay null until initCallbacks assigns them. Their public
     * getters return them as they are, including null before that call.
     */
    private Dependencies.DependenciesApplyTask   dependenciesAcceptor ;
    private Deletions.DeletionsFactoryTask deletionsFactory ;
    private Deletions.DeletionsApplyTask deletionsAcceptor ;

    // Table Config

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "change-info",
            "dependencies",
            "deletions",
            "table:type",
            "table:position",
            "table:count",
            "table:table",
            "table:id",
            "table:acceptance-state",
            "table:rejecting-change-id");

    // Reading

    @Override
    protected void readElement(XmlReader reader) {
        // The child loop below ends at the end tag with this local name.
        String elementPath = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Becomes true after skip(), so that the loop examines the node skip() left the reader on
        // instead of reading past it.
        boolean elementFinished = false;

        // Reads child nodes until the end tag of this element.
        while ((elementFinished && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementPath))) {
            elementFinished = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Children named change-info, dependencies or deletions match table entries 0 to
                // 2. Any other child goes to the default branch and is skipped with its subtree.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each child constructor receives the reader while it is on the child's
                        // start tag. A second child with the same name replaces the first one in
                        // the field.
                        changeInfo = new ChangeInfo(reader);
                        break;
                    case 1:
                        dependencies = new Dependencies(reader);
                        break;
                    case 2:
                        deletions = new Deletions(reader);
                        break;
                    default:
                        reader.skip();
                        elementFinished = true;
                        break;
                } //switch
            }

        } //while

    }

    /**
     * Only entries 3 to 9 are handled, so an attribute whose name matches a child entry is ignored
     * like any unknown name. Namespace declarations are also skipped.
     */
    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if (!"xmlns".equals(reader.getPrefix())) {
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    case 3:
                        tableType = TableTypeConverter.parse(reader.getValue());
                        break;
                    case 4:
                        // position and table are read as signed 32-bit integers. count is read as
                        // an unsigned 32-bit value and kept in a long.
                        tablePosition = ValueConverter.toInt32(reader.getValue());
                        break;
                    case 5:
                        tableCount = TypeConverter.castToInt64(ValueConverter.parseUInt32(reader.getValue()), 11);
                        break;
                    case 6:
                        tableIndex = ValueConverter.toInt32(reader.getValue());
                        break;
                    case 7:
                        tableId = reader.getValue();
                        break;
                    case 8:
                        acceptanceState = AcceptanceConverter.parse(reader.getValue());
                        break;
                    case 9:
                        rejectingChangeId = reader.getValue();
                        break;
                }
            }

        } //while

        // Moves back from the last attribute to the element node, so that readElement's
        // isEmptyElement check and read() calls act on the element.
        reader.moveToElement();


    }

    /**
     * Creates an instance from the given reader.
     *
     * @param reader         Element reader.
     */
    public TableChange(XmlReader reader) {
        // Passes the reader to the ElementBase2 constructor and does nothing else.
        super(reader);
    }

    public TableChange() {
    }

    @Override
    protected void reset() {
        // position, id and rejecting-change id get no default here. writeElement always writes
        // position and id, and writes the rejecting-change id only when it is non-null.
        this.tableType = 0;
        this.tableCount = DEFAULT_COUNT;
        this.tableIndex = 0;
        this.acceptanceState = PENDING;
    }

    @Override
    protected void initCallbacks() {
        // The factory's create goes through createDependencies, which refuses a second child. The
        // acceptor's apply goes through setDependencies, which replaces the current child without
        // any check, or clears it when given null.
        dependenciesFactory = new  Dependencies.DependenciesFactoryTask()
        {
            @Override
            public Dependencies create()
            {
                return TableChange.this.createDependencies();
            }
        };

        dependenciesAcceptor = new  Dependencies.DependenciesApplyTask()
        {
            @Override
            public void apply(Dependencies value)
            {
                TableChange.this.setDependencies(value);
            }
        };


        // The deletions pair follows the same pattern: create refuses a second child, and apply
        // replaces the child without checking.
        deletionsFactory = new Deletions.DeletionsFactoryTask()
        {
            @Override
            public Deletions create()
            {
                return TableChange.this.createDeletions();
            }
        };

        deletionsAcceptor = new Deletions.DeletionsApplyTask()
        {
            @Override
            public void apply(Deletions value)
            {
                TableChange.this.setDeletions(value);
            }
        };

    }

    @Override
    protected void finish() {
        // Whatever changeInfo held is replaced with a new ChangeInfo(). writeElement calls
        // changeInfo.writeElement without a null check, so changeInfo must be set before writing.
        this.changeInfo = new ChangeInfo();
    }

    @Override
    public void writeElement(String odNamespace, XmlWriter writer, String odName) {

        writer.writeStartElement(odNamespace, odName, null);

        // type, position and id are written every time. The other attributes are written only when
        // they differ from their defaults, or, for the rejecting-change id, when it is non-null.
        // With count 1, table 0, a pending state and no rejecting id, only these three attributes
        // appear.
        writer.writeAttribute("table:type", TableTypeConverter.format(this.tableType));
        writer.writeAttribute("table:position", ValueConverter.formatInt32(this.tablePosition));

        // A count of 1 is left out. A count of 3 writes table:count with formatInt64(3).
        if (TypeConverter.castToInt64(Long.valueOf(this.tableCount), 10) != TypeConverter.castToInt64(Long.valueOf(DEFAULT_COUNT), 10))
            writer.writeAttribute("table:count", ValueConverter.formatInt64(this.tableCount));

        // Table index 0 is the default and is left out.
        if (this.tableIndex != 0)
            writer.writeAttribute("table:table", ValueConverter.formatInt32(this.tableIndex));

        writer.writeAttribute("table:id", this.tableId);

        if (this.acceptanceState != PENDING)
            writer.writeAttribute("table:acceptance-state", AcceptanceConverter.format(this.acceptanceState));

        if (this.rejectingChangeId != null)
            writer.writeAttribute("table:rejecting-change-id", this.rejectingChangeId);

        // change-info is written under the office prefix and the other two children under table.
        // change-info is required here, while dependencies and deletions are written only if
        // present.
        this.changeInfo.writeElement("office", writer, "change-info");

        if (this.dependencies != null)
            this.dependencies.writeElement("table", writer, "dependencies");

        if (this.deletions != null)
            this.deletions.writeElement("table", writer, "deletions");

        writer.writeEndElement();
    }
    /**
     * Returns the factory created in initCallbacks. Its create() call reaches createDependencies
     * on this instance.
     */
    public Dependencies.DependenciesFactoryTask getDependenciesFactory()
    {
        return dependenciesFactory;
    }

    public Dependencies.DependenciesApplyTask getDependenciesAcceptor()
    {
        return dependenciesAcceptor;
    }

    /**
     * On the first call it creates an empty Dependencies, stores it and returns it. If a child
     * already exists, whether read from XML or created earlier, it throws SystemException instead,
     * so there is never more than one.
     */
    private Dependencies createDependencies()
    {
        if (dependencies == null)
        {
            dependencies = new Dependencies();
        }
        else
        {
            throw new SystemException("Only one <dependencies> element can be added.");
        }

        return dependencies;
    }

    /**
     * This is the plain replacement used by the acceptor. Unlike createDependencies, it accepts a
     * new child even when one already exists, and it accepts null.
     */
    private void setDependencies(Dependencies deps)
    {
        dependencies = deps;
    }
    /**
     * Returns the factory created in initCallbacks. Its create() call reaches createDeletions on
     * this instance.
     */
    public Deletions.DeletionsFactoryTask getDeletionsFactory()
    {
        return deletionsFactory;
    }

    public Deletions.DeletionsApplyTask getDeletionsAcceptor()
    {
        return deletionsAcceptor;
    }

    /**
     * Works like createDependencies: the first call stores and returns a new Deletions, and any
     * later call throws SystemException while a child exists.
     */
    private Deletions createDeletions()
    {
        if (deletions == null)
        {
            deletions = new Deletions();
        }
        else
        {
            throw new SystemException("Only one <deletions> element can be added.");
        }

        return deletions;
    }

    /**
     * Used by the deletions acceptor. It replaces the child unconditionally.
     */
    private void setDeletions(Deletions val)
    {
        deletions = val;
    }
    public int getTableType() {
        return this.tableType;
    }
    public void setTableType(int value) {
        this.tableType = value;
    }
    public int getTablePosition() {
        return this.tablePosition;
    }
    public void setTablePosition(int value) {
        this.tablePosition = value;
    }
    public long getTableCount() {
        return this.tableCount;
    }
    public void setTableCount(long value) {
        this.tableCount = value;
    }
    public int getTableIndex() {
        return this.tableIndex;
    }
    public void setTableIndex(int value) {
        this.tableIndex = value;
    }
    public String getTableId() {
        return this.tableId;
    }
    public void setTableId(String value) {
        this.tableId = value;
    }
    public int getAcceptanceState() {
        return this.acceptanceState;
    }
    public void setAcceptanceState(int value) {
        this.acceptanceState = value;
    }
    public String getRejectingChangeId() {
        return this.rejectingChangeId;
    }
    public void setRejectingChangeId(String value) {
        this.rejectingChangeId = value;
    }
    public ChangeInfo getChangeInfo() {
        return this.changeInfo;
    }
    public Dependencies getDependencies() {
        return this.dependencies;
    }
    public Deletions getDeletions() {
        return this.deletions;
    }
    /**
     * Subclasses implement run. runAsync wraps run(obj) in an AsyncCall passed to
     * AsyncInvoker.beginInvoke, and await hands the AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class TableChangeAction extends MulticastDelegate
    {
        public abstract void run(TableChange obj);

        public final AsyncResult runAsync(final TableChange obj, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    TableChangeAction.this.run(obj);
                }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as TableChangeAction: an abstract run that is started through AsyncInvoker and
     * ended by await.
     */
    public static abstract class TableChangeVisitor extends MulticastDelegate
    {
        public abstract void run(TableChange obj);

        public final AsyncResult runAsync(final TableChange obj, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    TableChangeVisitor.this.run(obj);
                }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * compute's result is stored with pushResult during the asynchronous call. await calls
     * endInvoke and then returns peekResult cast to TableChange.
     */
    public static abstract class TableChangeFactory extends MulticastDelegate
    {
        public abstract TableChange compute();

        public final AsyncResult computeAsync(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    TableChangeFactory.this.pushResult(TableChangeFactory.this.compute());
                }
            });
        }

        public final TableChange await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (TableChange) peekResult();
        }
    }
}
