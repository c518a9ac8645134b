/*
 * Models an element with one optional show-empty attribute and up to five optional children
 * (subtotals, members, display info, sort info, layout info), each kept in its own field.
 * readElement passes the reader to the matching child type's constructor for each recognised child
 * and skips everything else; writeElement emits only what is set, always in the same order. For
 * each child, initCallbacks builds a factory and setter pair around private createX and setX
 * methods: the factory refuses to make a second instance, while the setter overwrites with no
 * check. showEmpty is tri-state, with UNSET standing for an absent attribute.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class PivotTable extends ElementBase2
{
    /**
     * Holds UNSET, 0 or 1 after reading; setShowEmpty accepts any byte, and writeElement treats
     * every value other than UNSET and 1 as false.
     */
    private byte showEmpty;
    /**
     * This field and the four child fields after it stay null until a child is read, created or
     * set; writeElement skips any that are null.
     */
    private DataPilotSubtotals subtotals;
    private PivotMembers members;
    private DataPilotField displayInfo;
    private PivotSortInfo sortInfo;
    private PivotLayout layoutInfo;
    /**
     * One factory and one setter per child, all built in initCallbacks and exposed through the
     * public getters below.
     */
    private DataPilotSubtotals.SubtotalsCreator subtotalsFactory;
    private DataPilotSubtotals.SubtotalsUpdater subtotalsSetter;
    private PivotMembers.ElementFactory membersFactory;
    private PivotMembers.ElementConsumer membersSetter;
    private DataPilotField.Factory displayInfoFactory;
    private DataPilotField.Callback displayInfoSetter;
    private PivotSortInfo.ElementFactory sortInfoFactory;
    private PivotSortInfo.ElementConsumer sortInfoSetter;
    private PivotLayout.ElementFactory layoutInfoFactory;
    private PivotLayout.ElementConsumer layoutInfoSetter;

    @Override
    protected void readElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 1 starts an element, node type 15 ends one.
        boolean objectStart = false;
        // After reader.skip() the reader is already on the next node, so objectStart makes the
        // loop check isEof instead of calling read() and passing over it.
        while ((objectStart && !reader.isEof()) ||
               reader.read())
        {
            objectStart = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Child local names are matched, without prefix, against entries 0 to 4 of
                // attributeNames; entry 5 is the show-empty attribute, so a child with that name
                // reaches default and is skipped.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A second child of the same kind replaces the first one read here with no
                        // single-instance check, so the last occurrence is the one kept and
                        // written.
                        subtotals = new DataPilotSubtotals(reader);
                        break;
                    case 1:
                        members = new PivotMembers(reader);
                        break;
                    case 2:
                        displayInfo = new DataPilotField(reader);
                        break;
                    case 3:
                        sortInfo = new PivotSortInfo(reader);
                        break;
                    case 4:
                        layoutInfo = new PivotLayout(reader);
                        break;
                    default:
                        reader.skip();
                        objectStart = true;
                        break;
                }
            }
            else if ((reader.getNodeType() ==  XmlNodeType.EndElement) &&
                     StringHelper.areEqual(reader.getLocalName(), localName))
            {
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The same map serves both lookups; only index 5, "table:show-empty", is an attribute,
            // so a child name given as an attribute matches no case and is ignored.
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 5:
                    // Stored as a byte rather than a boolean so UNSET can mean absent; for example
                    // show-empty="true" gives 1 and is written back as "true".
                    showEmpty = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? (byte)1 : (byte)0;
                    break;
            }
        }
        // Moves the reader back to the element node so readElement's isEmptyElement test applies
        // to the element, not to an attribute.
        reader.moveToElement();
    }

    public PivotTable(XmlReader reader)
    {
        super(reader);
    }

    public PivotTable()
    {
    }

    @Override
    protected void reset()
    {
        // Starting at UNSET means a table read without the attribute writes none; the child fields
        // are not touched here and keep their null default.
        showEmpty = UNSET;
    }

    @Override
    protected void initCallbacks()
    {
        // Each factory calls a createX method that throws if that child already exists; each
        // setter calls setX, which replaces the child with no such check.
        subtotalsFactory = new DataPilotSubtotals.SubtotalsCreator()
        {
            @Override
            public DataPilotSubtotals create()
            {
                return createSubtotals();
            }
        };

        subtotalsSetter = new DataPilotSubtotals.SubtotalsUpdater()
        {
            @Override
            public void apply(DataPilotSubtotals subtotals)
            {
                setSubtotals(subtotals);
            }
        };

        membersFactory = new PivotMembers.ElementFactory()
        {
            @Override
            public PivotMembers createElement()
            {
                return createMembers();
            }
        };

        membersSetter = new PivotMembers.ElementConsumer()
        {
            @Override
            public void accept(PivotMembers element)
            {
                setMembers(element);
            }
        };

        displayInfoFactory = new DataPilotField.Factory()
        {
            @Override
            public DataPilotField invoke()
            {
                return createDisplayInfo();
            }
        };

        displayInfoSetter = new DataPilotField.Callback()
        {
            @Override
            public void invoke(DataPilotField newValue)
            {
                setDisplayInfo(newValue);
            }
        };

        sortInfoFactory = new PivotSortInfo.ElementFactory()
        {
            @Override
            public PivotSortInfo createElement()
            {
                return createSortInfo();
            }
        };

        sortInfoSetter = new PivotSortInfo.ElementConsumer()
        {
            @Override
            public void accept(PivotSortInfo element)
            {
                setSortInfo(element);
            }
        };

        layoutInfoFactory = new PivotLayout.ElementFactory()
        {
            @Override
            public PivotLayout createElement()
            {
                return createLayoutInfo();
            }
        };

        layoutInfoSetter = new PivotLayout.ElementConsumer()
        {
            @Override
            public void accept(PivotLayout element)
            {
                setLayoutInfo(element);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(nsPrefix, localName, null);
        // The attribute comes first, then the children in a fixed order: subtotals, members,
        // display info, sort info, layout info, whatever order they were read in.
        if (showEmpty != UNSET)
            writer.writeAttributeString("table:show-empty", showEmpty == 1 ? "true" : "false");
        if (subtotals != null)
            subtotals.writeElement("table", writer, "data-pilot-subtotals");
        if (members != null)
            members.writeElement("table", writer, "data-pilot-members");
        if (displayInfo != null)
            displayInfo.writeElement("table", writer, "data-pilot-display-info");
        if (sortInfo != null)
            sortInfo.writeElement("table", writer, "data-pilot-sort-info");
        if (layoutInfo != null)
            layoutInfo.writeElement("table", writer, "data-pilot-layout-info");
        writer.writeEndElement();
    }

    public DataPilotSubtotals.SubtotalsCreator getSubtotalsFactory()
    {
        return subtotalsFactory;
    }

    public DataPilotSubtotals.SubtotalsUpdater getSubtotalsSetter()
    {
        return subtotalsSetter;
    }

    /**
     * Throws SystemException when a subtotals child is already present, whether it came from
     * reading, an earlier create or the setter; otherwise the new, empty instance is stored before
     * it is returned, so the caller fills in an object already attached.
     */
    private DataPilotSubtotals createSubtotals()
    {
        if (subtotals != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <data_pilot_subtotals> element can be added.");

        subtotals = new DataPilotSubtotals();
        return subtotals;
    }

    private void setSubtotals(DataPilotSubtotals value)
    {
        // Overwrites without the single-instance check; passing null drops the child from output
        // and lets createSubtotals succeed again.
        subtotals = value;
    }

    public PivotMembers.ElementFactory getMembersFactory()
    {
        return membersFactory;
    }

    public PivotMembers.ElementConsumer getMembersSetter()
    {
        return membersSetter;
    }

    /**
     * Same single-instance rule as createSubtotals: a second call throws until setMembers clears
     * the field.
     */
    private PivotMembers createMembers()
    {
        if (members != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <data_pilot_members> element can be added.");

        members = new PivotMembers();
        return members;
    }

    private void setMembers(PivotMembers value)
    {
        members = value;
    }

    public DataPilotField.Factory getDisplayInfoFactory()
    {
        return displayInfoFactory;
    }

    public DataPilotField.Callback getDisplayInfoSetter()
    {
        return displayInfoSetter;
    }

    /**
     * Throws once a display-info child exists, from any source; the new instance is stored before
     * it is returned.
     */
    private DataPilotField createDisplayInfo()
    {
        if (displayInfo != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <data_pilot_display_info> element can be added.");

        displayInfo = new DataPilotField();
        return displayInfo;
    }

    private void setDisplayInfo(DataPilotField value)
    {
        displayInfo = value;
    }

    public PivotSortInfo.ElementFactory getSortInfoFactory()
    {
        return sortInfoFactory;
    }

    public PivotSortInfo.ElementConsumer getSortInfoSetter()
    {
        return sortInfoSetter;
    }

    /**
     * Throws once a sort-info child exists; otherwise the blank PivotSortInfo is stored first, so
     * its reset values are what gets written until the caller changes them.
     */
    private PivotSortInfo createSortInfo()
    {
        if (sortInfo != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <data_pilot_sort_info> element can be added.");

        sortInfo = new PivotSortInfo();
        return sortInfo;
    }

    private void setSortInfo(PivotSortInfo value)
    {
        sortInfo = value;
    }

    public PivotLayout.ElementFactory getLayoutInfoFactory()
    {
        return layoutInfoFactory;
    }

    public PivotLayout.ElementConsumer getLayoutInfoSetter()
    {
        return layoutInfoSetter;
    }

    /**
     * Throws once a layout-info child exists; otherwise the blank PivotLayout is stored and
     * returned.
     */
    private PivotLayout createLayoutInfo()
    {
        if (layoutInfo != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <data_pilot_layout_info> element can be added.");

        layoutInfo = new PivotLayout();
        return layoutInfo;
    }

    private void setLayoutInfo(PivotLayout value)
    {
        layoutInfo = value;
    }

    public byte getShowEmpty()
    {
        return showEmpty;
    }

    /**
     * Any byte is stored: UNSET suppresses the attribute, 1 writes "true" and any other value
     * writes "false".
     */
    public void setShowEmpty(byte value)
    {
        showEmpty = value;
    }

    public DataPilotSubtotals getSubtotals()
    {
        return subtotals;
    }

    public PivotMembers getMembers()
    {
        return members;
    }

    public DataPilotField getDisplayInfo()
    {
        return displayInfo;
    }

    public PivotSortInfo getSortInfo()
    {
        return sortInfo;
    }

    public PivotLayout getLayoutInfo()
    {
        return layoutInfo;
    }

    /**
     * schedule wraps accept in an AsyncCall holding the element and passes it to
     * AsyncInvoker.beginInvoke; await hands the AsyncResult to endInvoke.
     */
    public static abstract class ElementConsumer extends MulticastDelegate
    {
            public abstract void accept(PivotTable element);

            public final AsyncResult schedule(final PivotTable element, StreamContext callback, Object state)
            {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementConsumer.this.accept(element);
                    }
                });
            }

            public final void await(AsyncResult t)
            {
                AsyncInvoker.endInvoke(this, t);
            }
    }

    /**
     * Same shape as ElementConsumer, with an identical accept signature.
     */
    public static abstract class ElementHandler extends MulticastDelegate
    {
        public abstract void accept(PivotTable element);

        public final AsyncResult schedule(final PivotTable element, StreamContext callback, Object state)
        {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementHandler.this.accept(element);
                    }
                });
        }

        public final void await(AsyncResult t)
        {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * The scheduled call stores createElement's result with pushResult; await calls endInvoke and
     * then returns that result, read with peekResult and cast to PivotTable.
     */
    public static abstract class ElementFactory extends MulticastDelegate
    {
        public abstract PivotTable createElement();

        public final AsyncResult schedule(StreamContext callback, Object state)
        {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementFactory.this.pushResult(ElementFactory.this.createElement());
                    }
                });
        }

        public final PivotTable await(AsyncResult t)
        {
            AsyncInvoker.endInvoke(this, t);
            return (PivotTable)peekResult();
        }
    }

    // Value of showEmpty when the attribute is not set.
    public final static byte UNSET = -1;

    /**
     * Entries 0 to 4 are child element names matched by readElement and entry 5 is the only
     * attribute parseAttributes handles; both switches rely on these positions.
     */
    private final static StringSwitchMap attributeNames = new StringSwitchMap(
        "data-pilot-subtotals",
        "data-pilot-members",
        "data-pilot-display-info",
        "data-pilot-sort-info",
        "data-pilot-layout-info",
        "table:show-empty"
    );
}
