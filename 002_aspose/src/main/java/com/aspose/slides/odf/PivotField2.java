/*
 * Holds one pivot-field element: readAttributes and readElement fill the fields and three optional
 * child objects from an XmlReader, and writeElement writes them back through an XmlWriter. One
 * name table, ATTRIBUTE_NAMES, serves both directions of parsing: its indices 0 to 2 are the child
 * elements and 3 to 50 the attributes, and the switch labels in both readers depend on that order.
 * reset loads the attribute defaults, and writeElement emits only the attributes that differ from
 * those defaults, then the children in a fixed order. initCallbacks builds factory and setter
 * objects through which outside code creates or replaces the children, and the three nested
 * delegate classes run work against a PivotField2 through begin/end pairs on AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class PivotField2 extends ElementBase2
{
	/**
	 * Delegate that runs an action against a given PivotField2 and returns nothing; subclasses
	 * supply run, and start and finish wrap it for asynchronous use.
	 */
	public abstract static class ActionTask extends MulticastDelegate
	{
		public abstract void run(PivotField2 pivotField);
		/**
		 * Wraps a call to run in an AsyncCall carrying the context and state, and passes it to
		 * AsyncInvoker.beginInvoke. The returned AsyncResult is the handle that finish expects;
		 * pivotField is captured by the anonymous class, so later changes to the caller's variable
		 * do not affect it.
		 */
		public final AsyncResult start(PivotField2 pivotField, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ActionTask.this.run(pivotField);
				}
			});
		}
		/**
		 * Completes a call begun by start on this same delegate by passing its handle to
		 * AsyncInvoker.endInvoke; it yields no value.
		 */
		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}

	}
	
	/**
	 * Same shape and behaviour as ActionTask: run is applied to the supplied field, start begins
	 * it through AsyncInvoker and finish ends it.
	 */
	public abstract static class VoidTask extends MulticastDelegate
	{
		public abstract void run(PivotField2 pivotField);
		public final AsyncResult start(PivotField2 pivotField, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					VoidTask.this.run(pivotField);
				}
			});
		}
		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}

	}
	
	/**
	 * Delegate whose work produces a PivotField2 rather than consuming one, so start takes no
	 * field argument and finish returns the computed value.
	 */
	public abstract static class ResultTask extends MulticastDelegate
	{
		public abstract PivotField2 compute();
		/**
		 * Begins compute asynchronously; the result is not returned here but stored on the
		 * delegate through pushResult when the call runs.
		 */
		public final AsyncResult start(final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// The computed field is handed to pushResult so that finish can retrieve it
					// with peekResult after the call completes.
					ResultTask.this.pushResult(ResultTask.this.compute());
				}
			});
		}
		/**
		 * Ends the call, then reads back the value stored by pushResult and casts it to
		 * PivotField2. It must receive the handle from start on this delegate, or there is no
		 * pushed result to match.
		 */
		public final PivotField2 finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			// peekResult is read only after endInvoke has returned for this handle, so the value
			// comes from the completed compute call.
			return (PivotField2)peekResult();
		}

	}

    /**
     * Free-text attribute; null means the attribute was never set and writeElement leaves it out.
     */
    private String name;
    /**
     * Holds the integer code produced by AxisType.parse and turned back into text by
     * AxisType.format when written.
     */
    private int axis;
    private boolean dataField;
    private String subtotalCaption;
    private boolean showDropDowns;
    private boolean hiddenLevel;
    private String uniqueMemberProperty;
    private boolean compact;
    private boolean allDrilled;
    /**
     * Kept as long so the full unsigned 32-bit range from parseUInt32 fits without turning
     * negative.
     */
    private long numFmtId;
    private boolean outline;
    private boolean subtotalTop;
    private boolean dragToRow;
    private boolean dragToCol;
    private boolean multipleItemSelectionAllowed;
    private boolean dragToPage;
    private boolean dragToData;
    private boolean dragOff;
    private boolean showAll;
    private boolean insertBlankRow;
    private boolean serverField;
    private boolean insertPageBreak;
    private boolean autoShow;
    private boolean topAutoShow;
    private boolean hideNewItems;
    private boolean measureFilter;
    private boolean includeNewItemsInFilter;
    /**
     * Unsigned 32-bit count held in a long, like numFmtId and rankBy.
     */
    private long itemPageCount;
    /**
     * Integer code from SortType.parse; written back through SortType.format.
     */
    private int sortType;
    /**
     * Three-state byte: -1 when the attribute was absent, otherwise 1 or 0 from the parsed
     * boolean.
     */
    private byte dataSourceSort;
    private boolean nonAutoSortDefault;
    private long rankBy;
    private boolean defaultSubtotal;
    private boolean sumSubtotal;
    private boolean countASubtotal;
    private boolean avgSubtotal;
    private boolean maxSubtotal;
    private boolean minSubtotal;
    private boolean productSubtotal;
    private boolean countSubtotal;
    private boolean stdDevSubtotal;
    private boolean stdDevPSubtotal;
    private boolean varSubtotal;
    private boolean varPSubtotal;
    private boolean showPropCell;
    private boolean showPropTip;
    private boolean showPropAsCaption;
    private boolean defaultAttributeDrillState;

    /**
     * Child elements; each stays null when the input has no such child, and writeElement then
     * skips it.
     */
    private Items items;
    private PivotAreaContainer autoSortScope;
    private ExtensionList5 extLst;

    /**
     * Callback objects, built only by initCallbacks; until then the getters for them return null.
     */
    private Items.Factory itemsFactory;
    private Items.Setter itemsSetter;
    private PivotAreaContainer.PivotAreaCreator autoSortScopeFactory;
    private PivotAreaContainer.PivotAreaUpdater autoSortScopeSetter;
    private ExtensionList5.ExtensionFactory extLstFactory;
    private ExtensionList5.ExtensionProcessor extLstSetter;

    /**
     * These defaults are what reset assigns and what writeElement compares against to decide
     * whether an attribute is written.
     */
    public static final int DEFAULT_AXIS = 0;
    public static final boolean DEFAULT_DATA_FIELD = false;
    public static final boolean DEFAULT_SHOW_DROP_DOWNS = true;
    public static final boolean DEFAULT_HIDDEN_LEVEL = false;
    public static final boolean DEFAULT_COMPACT = true;
    public static final boolean DEFAULT_ALL_DRILLED = false;
    /**
     * 4294967295 is 2^32 − 1, the top of the unsigned 32-bit range that parseUInt32 reads.
     */
    public static final long DEFAULT_NUM_FMT_ID = 4294967295L;
    public static final boolean DEFAULT_OUTLINE = true;
    public static final boolean DEFAULT_SUBTOTAL_TOP = true;
    public static final boolean DEFAULT_DRAG_TO_ROW = true;
    public static final boolean DEFAULT_DRAG_TO_COL = true;
    public static final boolean DEFAULT_MULTIPLE_ITEM_SELECTION = false;
    public static final boolean DEFAULT_DRAG_TO_PAGE = true;
    public static final boolean DEFAULT_DRAG_TO_DATA = true;
    public static final boolean DEFAULT_DRAG_OFF = true;
    public static final boolean DEFAULT_SHOW_ALL = true;
    public static final boolean DEFAULT_INSERT_BLANK_ROW = false;
    public static final boolean DEFAULT_SERVER_FIELD = false;
    public static final boolean DEFAULT_INSERT_PAGE_BREAK = false;
    public static final boolean DEFAULT_AUTO_SHOW = false;
    public static final boolean DEFAULT_TOP_AUTO_SHOW = true;
    public static final boolean DEFAULT_HIDE_NEW_ITEMS = false;
    public static final boolean DEFAULT_MEASURE_FILTER = false;
    public static final boolean DEFAULT_INCLUDE_NEW_ITEMS = false;
    public static final long DEFAULT_ITEM_PAGE_COUNT = 10L;
    /**
     * Computed once at class initialisation by parsing the text "manual", so it matches whatever
     * code SortType.parse assigns to that word.
     */
    public static final int DEFAULT_SORT_TYPE = SortType.parse("manual");
    /**
     * -1 stands apart from the 0 and 1 that readAttributes stores, so an unread attribute is never
     * written back.
     */
    public static final byte DEFAULT_DATA_SOURCE_SORT = -1;
    public static final boolean DEFAULT_NON_AUTO_SORT = false;
    public static final long DEFAULT_RANK_BY = 4294967295L;
    public static final boolean DEFAULT_DEFAULT_SUBTOTAL = true;
    public static final boolean DEFAULT_SUM_SUBTOTAL = false;
    public static final boolean DEFAULT_COUNT_A_SUBTOTAL = false;
    public static final boolean DEFAULT_AVG_SUBTOTAL = false;
    public static final boolean DEFAULT_MAX_SUBTOTAL = false;
    public static final boolean DEFAULT_MIN_SUBTOTAL = false;
    public static final boolean DEFAULT_PRODUCT_SUBTOTAL = false;
    public static final boolean DEFAULT_COUNT_SUBTOTAL = false;
    public static final boolean DEFAULT_STD_DEV_SUBTOTAL = false;
    public static final boolean DEFAULT_STD_DEV_P_SUBTOTAL = false;
    public static final boolean DEFAULT_VAR_SUBTOTAL = false;
    public static final boolean DEFAULT_VAR_P_SUBTOTAL = false;
    public static final boolean DEFAULT_SHOW_PROP_CELL = false;
    public static final boolean DEFAULT_SHOW_PROP_TIP = false;
    public static final boolean DEFAULT_SHOW_PROP_AS_CAPTION = false;
    public static final boolean DEFAULT_ATTRIBUTE_DRILL_STATE = false;

    /**
     * Maps a local name to its position in the list; readElement and readAttributes switch on that
     * position.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES;
    static
    {
        // The order of this list is binding: inserting or moving a name shifts every later index
        // and breaks the case labels in both readers.
        ATTRIBUTE_NAMES = new StringSwitchMap(
            "items",
            "autoSortScope",
            "extLst",
            "name",
            "axis",
            "dataField",
            "subtotalCaption",
            "showDropDowns",
            "hiddenLevel",
            "uniqueMemberProperty",
            "compact",
            "allDrilled",
            "numFmtId",
            "outline",
            "subtotalTop",
            "dragToRow",
            "dragToCol",
            "multipleItemSelectionAllowed",
            "dragToPage",
            "dragToData",
            "dragOff",
            "showAll",
            "insertBlankRow",
            "serverField",
            "insertPageBreak",
            "autoShow",
            "topAutoShow",
            "hideNewItems",
            "measureFilter",
            "includeNewItemsInFilter",
            "itemPageCount",
            "sortType",
            "dataSourceSort",
            "nonAutoSortDefault",
            "rankBy",
            "defaultSubtotal",
            "sumSubtotal",
            "countASubtotal",
            "avgSubtotal",
            "maxSubtotal",
            "minSubtotal",
            "productSubtotal",
            "countSubtotal",
            "stdDevSubtotal",
            "stdDevPSubtotal",
            "varSubtotal",
            "varPSubtotal",
            "showPropCell",
            "showPropTip",
            "showPropAsCaption",
            "defaultAttributeDrillState");
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        // The element's name is captured before readAttributes walks its attributes, and is used
        // to recognise the matching end element. The comparison uses the local name only, so the
        // prefix plays no part.
        String startName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no children and no end tag, so reading further would consume nodes
        // that belong to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Unknown child elements are skipped; reading stops at the matching end element.
        boolean unknownElement = false;
        // When the previous node was an unrecognised element, skip is tried first to pass its
        // subtree; otherwise read advances one node. The loop ends when the reader has no more
        // nodes.
        while ((unknownElement && !reader.skip()) || reader.read())
        {
            // Stops at the end tag whose local name equals the starting element's, which closes
            // this pivot field.
            if ((reader.getNodeType() == XmlNodeType.EndElement
                && StringHelper.areEqual(
                    reader.getLocalName(),
                    startName)))
            {
                break;
            }
            // The flag is cleared on every pass, so only an unrecognised element seen on this pass
            // makes the next loop test use skip.
            unknownElement = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The same table used for attributes is searched, so a child named like an
                // attribute, for example "name", lands in the default branch and is treated as
                // unknown.
                switch (
                    ATTRIBUTE_NAMES.indexOf(
                        reader.getLocalName()))
                {
                    case 0:
                        // Each child constructor reads from the reader itself. A second child of
                        // the same name replaces the first here, because this path bypasses the
                        // single-instance check in createItems.
                        items = new Items(reader);
                        break;
                    case 1:
                        autoSortScope = new PivotAreaContainer(reader);
                        break;
                    case 2:
                        extLst = new ExtensionList5(reader);
                        break;
                    default:
                        {
                            // Marks the node so that the loop test skips its subtree instead of
                            // descending into it.
                            unknownElement = true;
                        }
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Visits each attribute of the current element in turn; on return the reader sits on an
        // attribute, which is why moveToElement follows the loop.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations with the xmlns prefix are not pivot-field attributes and are
            // passed over before the lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // Indices 0 to 2 have no case here, so an attribute named like a child element is
            // ignored, as is any name not in the table; the matching field then keeps its previous
            // value.
            switch (
                ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 3:
                    {
                        name = reader.getValue();
                    }
                    break;
                case 4:
                    // The axis text is turned into an integer code by AxisType from another
                    // package; writeElement uses the same class's format to restore it.
                    axis = com.aspose.slides.internal.odf.AxisType.parse(reader.getValue());
                    break;
                case 5:
                    // Each boolean attribute goes through NumberParser.toBoolean; writeElement
                    // always writes such values back as "1" or "0".
                    dataField = NumberParser.toBoolean(reader.getValue());
                    break;
                case 6:
                    subtotalCaption = reader.getValue();
                    break;
                case 7:
                    showDropDowns = NumberParser.toBoolean(reader.getValue());
                    break;
                case 8:
                    hiddenLevel = NumberParser.toBoolean(reader.getValue());
                    break;
                case 9:
                    uniqueMemberProperty = reader.getValue();
                    break;
                case 10:
                    compact = NumberParser.toBoolean(reader.getValue());
                    break;
                case 11:
                    allDrilled = NumberParser.toBoolean(reader.getValue());
                    break;
                case 12:
                    // The text is parsed as an unsigned 32-bit number and then run through
                    // TypeConverter before being stored in the long field.
                    numFmtId = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 13:
                    outline = NumberParser.toBoolean(reader.getValue());
                    break;
                case 14:
                    subtotalTop = NumberParser.toBoolean(reader.getValue());
                    break;
                case 15:
                    dragToRow = NumberParser.toBoolean(reader.getValue());
                    break;
                case 16:
                    dragToCol = NumberParser.toBoolean(reader.getValue());
                    break;
                case 17:
                    multipleItemSelectionAllowed = NumberParser.toBoolean(reader.getValue());
                    break;
                case 18:
                    dragToPage = NumberParser.toBoolean(reader.getValue());
                    break;
                case 19:
                    dragToData = NumberParser.toBoolean(reader.getValue());
                    break;
                case 20:
                    dragOff = NumberParser.toBoolean(reader.getValue());
                    break;
                case 21:
                    showAll = NumberParser.toBoolean(reader.getValue());
                    break;
                case 22:
                    insertBlankRow = NumberParser.toBoolean(reader.getValue());
                    break;
                case 23:
                    serverField = NumberParser.toBoolean(reader.getValue());
                    break;
                case 24:
                    insertPageBreak = NumberParser.toBoolean(reader.getValue());
                    break;
                case 25:
                    autoShow = NumberParser.toBoolean(reader.getValue());
                    break;
                case 26:
                    topAutoShow = NumberParser.toBoolean(reader.getValue());
                    break;
                case 27:
                    hideNewItems = NumberParser.toBoolean(reader.getValue());
                    break;
                case 28:
                    measureFilter = NumberParser.toBoolean(reader.getValue());
                    break;
                case 29:
                    includeNewItemsInFilter = NumberParser.toBoolean(reader.getValue());
                    break;
                case 30:
                    itemPageCount = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 31:
                    // An unrecognised sort word is handled by SortType.parse; this switch does no
                    // checking of its own.
                    sortType = SortType.parse(reader.getValue());
                    break;
                case 32:
                    // Stores 1 for a true value and 0 for false, replacing the -1 set by reset.
                    // For example, dataSourceSort="0" gives 0, which differs from -1, so
                    // writeElement writes "0" back.
                    dataSourceSort = (byte)
                        (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;
                case 33:
                    nonAutoSortDefault = NumberParser.toBoolean(reader.getValue());
                    break;
                case 34:
                    rankBy = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 35:
                    defaultSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 36:
                    sumSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 37:
                    countASubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 38:
                    avgSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 39:
                    maxSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 40:
                    minSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 41:
                    productSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 42:
                    countSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 43:
                    stdDevSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 44:
                    stdDevPSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 45:
                    varSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 46:
                    varPSubtotal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 47:
                    showPropCell = NumberParser.toBoolean(reader.getValue());
                    break;
                case 48:
                    showPropTip = NumberParser.toBoolean(reader.getValue());
                    break;
                case 49:
                    showPropAsCaption = NumberParser.toBoolean(reader.getValue());
                    break;
                case 50:
                    defaultAttributeDrillState = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so that readElement's
        // isEmptyElement check and the following reads start from the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the field from an XML reader by handing it to the base-class constructor.
     */
    public PivotField2(XmlReader reader)
    {
        super( reader);
    }

    /**
     * Creates a field with no input, for building one in code; the children stay null until they
     * are set or created.
     */
    public PivotField2()
    {
    }

    /**
     * Restores every attribute that has a declared default. name, subtotalCaption,
     * uniqueMemberProperty and the three children are left as they are.
     */
    @Override
    protected void reset()
    {
        axis = DEFAULT_AXIS;
        dataField = DEFAULT_DATA_FIELD;
        showDropDowns = DEFAULT_SHOW_DROP_DOWNS;
        hiddenLevel = DEFAULT_HIDDEN_LEVEL;
        compact = DEFAULT_COMPACT;
        allDrilled = DEFAULT_ALL_DRILLED;
        numFmtId = DEFAULT_NUM_FMT_ID;
        outline = DEFAULT_OUTLINE;
        subtotalTop = DEFAULT_SUBTOTAL_TOP;
        dragToRow = DEFAULT_DRAG_TO_ROW;
        dragToCol = DEFAULT_DRAG_TO_COL;
        multipleItemSelectionAllowed = DEFAULT_MULTIPLE_ITEM_SELECTION;
        dragToPage = DEFAULT_DRAG_TO_PAGE;
        dragToData = DEFAULT_DRAG_TO_DATA;
        dragOff = DEFAULT_DRAG_OFF;
        showAll = DEFAULT_SHOW_ALL;
        insertBlankRow = DEFAULT_INSERT_BLANK_ROW;
        serverField = DEFAULT_SERVER_FIELD;
        insertPageBreak = DEFAULT_INSERT_PAGE_BREAK;
        autoShow = DEFAULT_AUTO_SHOW;
        topAutoShow = DEFAULT_TOP_AUTO_SHOW;
        hideNewItems = DEFAULT_HIDE_NEW_ITEMS;
        measureFilter = DEFAULT_MEASURE_FILTER;
        includeNewItemsInFilter = DEFAULT_INCLUDE_NEW_ITEMS;
        itemPageCount = DEFAULT_ITEM_PAGE_COUNT;
        sortType = DEFAULT_SORT_TYPE;
        // Puts dataSourceSort back to the "absent" marker, so an unread value is omitted on write.
        dataSourceSort = DEFAULT_DATA_SOURCE_SORT;
        nonAutoSortDefault = DEFAULT_NON_AUTO_SORT;
        rankBy = DEFAULT_RANK_BY;
        defaultSubtotal = DEFAULT_DEFAULT_SUBTOTAL;
        sumSubtotal = DEFAULT_SUM_SUBTOTAL;
        countASubtotal = DEFAULT_COUNT_A_SUBTOTAL;
        avgSubtotal = DEFAULT_AVG_SUBTOTAL;
        maxSubtotal = DEFAULT_MAX_SUBTOTAL;
        minSubtotal = DEFAULT_MIN_SUBTOTAL;
        productSubtotal = DEFAULT_PRODUCT_SUBTOTAL;
        countSubtotal = DEFAULT_COUNT_SUBTOTAL;
        stdDevSubtotal = DEFAULT_STD_DEV_SUBTOTAL;
        stdDevPSubtotal = DEFAULT_STD_DEV_P_SUBTOTAL;
        varSubtotal = DEFAULT_VAR_SUBTOTAL;
        varPSubtotal = DEFAULT_VAR_P_SUBTOTAL;
        showPropCell = DEFAULT_SHOW_PROP_CELL;
        showPropTip = DEFAULT_SHOW_PROP_TIP;
        showPropAsCaption = DEFAULT_SHOW_PROP_AS_CAPTION;
        defaultAttributeDrillState = DEFAULT_ATTRIBUTE_DRILL_STATE;
    }

    /**
     * Builds the six callback objects. Each one forwards to a private create or set method on this
     * instance, so outside code can add children without direct access to the fields.
     */
    @Override
    protected void initCallbacks()
    {
        // Forwards to createItems, which refuses to create a second Items when one already exists.
        itemsFactory = new Items.Factory()
        {
            @Override
            public Items create()
            {
                return createItems();
            }
        };
        // Forwards to setItems, which replaces the current Items without any check.
        itemsSetter = new Items.Setter()
        {
            @Override
            public void accept(Items value)
            {
                setItems(value);
            }
        };
        // Same pairing as for items: a creator that refuses duplicates and an updater that
        // replaces without checks.
        autoSortScopeFactory = new PivotAreaContainer.PivotAreaCreator()
        {
            @Override
            public PivotAreaContainer produce()
            {
                return createAutoSortScope();
            }
        };
        autoSortScopeSetter = new PivotAreaContainer.PivotAreaUpdater()
        {
            @Override
            public void applyTo(PivotAreaContainer obj)
            {
                setAutoSortScope(obj);
            }
        };
        // Extension-list callbacks, built the same way as the items and autoSortScope pairs.
        extLstFactory = new ExtensionList5.ExtensionFactory()
        {
            @Override
            public ExtensionList5 create()
            {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionList5.ExtensionProcessor()
        {
            @Override
            public void process(ExtensionList5 obj)
            {
                setExtLst(obj);
            }
        };
    }

    /**
     * Nothing further is needed once reading is done; all state is already in the fields.
     */
    @Override
    protected void finish() {
	}
    
    /**
     * Writes the start tag, then the attributes in table order, then the children, then the end
     * tag; the attributes must come before any child, since the writer cannot add them after
     * content. fileName is used as the element's local name, and no namespace is given.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String fileName)
    {
        writer.writeStartElement(prefix, fileName, null);

        // String attributes are written whenever they are non-null, including when they are empty.
        if (name != null)
        {
            writer.writeAttributeString("name", name);
        }
        // Each defaulted attribute is written only when its value differs from the default. For
        // example, showDropDowns defaults to true, so after reading showDropDowns="0" the field is
        // false and is written back as "0".
        if (axis != DEFAULT_AXIS)
        {
            writer.writeAttributeString("axis", com.aspose.slides.internal.odf.AxisType.format(axis));
        }
        if (dataField != DEFAULT_DATA_FIELD)
        {
            writer.writeAttributeString("dataField", dataField ? "1" : "0");
        }
        if (subtotalCaption != null)
        {
            writer.writeAttributeString("subtotalCaption", subtotalCaption);
        }
        if (showDropDowns != DEFAULT_SHOW_DROP_DOWNS)
        {
            writer.writeAttributeString("showDropDowns", showDropDowns ? "1" : "0");
        }
        if (hiddenLevel != DEFAULT_HIDDEN_LEVEL)
        {
            writer.writeAttributeString("hiddenLevel", hiddenLevel ? "1" : "0");
        }
        if (uniqueMemberProperty != null)
        {
            writer.writeAttributeString("uniqueMemberProperty", uniqueMemberProperty);
        }
        if (compact != DEFAULT_COMPACT)
        {
            writer.writeAttributeString("compact", compact ? "1" : "0");
        }
        if (allDrilled != DEFAULT_ALL_DRILLED)
        {
            writer.writeAttributeString("allDrilled", allDrilled ? "1" : "0");
        }
        // Both sides go through the same TypeConverter call before comparison. A numFmtId still at
        // 4294967295 is omitted, while any other value is written with NumberParser.toXmlString.
        if (TypeConverter.convert(Long.valueOf(numFmtId), 10)
            != TypeConverter.convert(Long.valueOf(DEFAULT_NUM_FMT_ID), 10))
        {
            writer.writeAttributeString("numFmtId", NumberParser.toXmlString(numFmtId));
        }
        if (outline != DEFAULT_OUTLINE)
        {
            writer.writeAttributeString("outline", outline ? "1" : "0");
        }
        if (subtotalTop != DEFAULT_SUBTOTAL_TOP)
        {
            writer.writeAttributeString("subtotalTop", subtotalTop ? "1" : "0");
        }
        if (dragToRow != DEFAULT_DRAG_TO_ROW)
        {
            writer.writeAttributeString("dragToRow", dragToRow ? "1" : "0");
        }
        if (dragToCol != DEFAULT_DRAG_TO_COL)
        {
            writer.writeAttributeString("dragToCol", dragToCol ? "1" : "0");
        }
        if (multipleItemSelectionAllowed != DEFAULT_MULTIPLE_ITEM_SELECTION)
        {
            writer.writeAttributeString("multipleItemSelectionAllowed",
                multipleItemSelectionAllowed ? "1" : "0");
        }
        if (dragToPage != DEFAULT_DRAG_TO_PAGE)
        {
            writer.writeAttributeString("dragToPage", dragToPage ? "1" : "0");
        }
        if (dragToData != DEFAULT_DRAG_TO_DATA)
        {
            writer.writeAttributeString("dragToData", dragToData ? "1" : "0");
        }
        if (dragOff != DEFAULT_DRAG_OFF)
        {
            writer.writeAttributeString("dragOff", dragOff ? "1" : "0");
        }
        if (showAll != DEFAULT_SHOW_ALL)
        {
            writer.writeAttributeString("showAll", showAll ? "1" : "0");
        }
        if (insertBlankRow != DEFAULT_INSERT_BLANK_ROW)
        {
            writer.writeAttributeString("insertBlankRow", insertBlankRow ? "1" : "0");
        }
        if (serverField != DEFAULT_SERVER_FIELD)
        {
            writer.writeAttributeString("serverField", serverField ? "1" : "0");
        }
        if (insertPageBreak != DEFAULT_INSERT_PAGE_BREAK)
        {
            writer.writeAttributeString("insertPageBreak", insertPageBreak ? "1" : "0");
        }
        if (autoShow != DEFAULT_AUTO_SHOW)
        {
            writer.writeAttributeString("autoShow", autoShow ? "1" : "0");
        }
        if (topAutoShow != DEFAULT_TOP_AUTO_SHOW)
        {
            writer.writeAttributeString("topAutoShow", topAutoShow ? "1" : "0");
        }
        if (hideNewItems != DEFAULT_HIDE_NEW_ITEMS)
        {
            writer.writeAttributeString("hideNewItems", hideNewItems ? "1" : "0");
        }
        if (measureFilter != DEFAULT_MEASURE_FILTER)
        {
            writer.writeAttributeString("measureFilter", measureFilter ? "1" : "0");
        }
        if (includeNewItemsInFilter != DEFAULT_INCLUDE_NEW_ITEMS)
        {
            writer.writeAttributeString("includeNewItemsInFilter", includeNewItemsInFilter ? "1" : "0");
        }
        if (TypeConverter.convert(Long.valueOf(itemPageCount), 10)
            != TypeConverter.convert(Long.valueOf(DEFAULT_ITEM_PAGE_COUNT), 10))
        {
            writer.writeAttributeString("itemPageCount", NumberParser.toXmlString(itemPageCount));
        }
        // Compares integer codes, so a sortType parsed from "manual" equals the default and is not
        // written.
        if (sortType != DEFAULT_SORT_TYPE)
        {
            writer.writeAttributeString("sortType", SortType.format(sortType));
        }
        // -1 is skipped; 1 is written as "1" and any other value, including a negative byte other
        // than -1 set through the setter, as "0".
        if (dataSourceSort != DEFAULT_DATA_SOURCE_SORT)
        {
            writer.writeAttributeString("dataSourceSort", dataSourceSort == 1 ? "1" : "0");
        }
        if (nonAutoSortDefault != DEFAULT_NON_AUTO_SORT)
        {
            writer.writeAttributeString("nonAutoSortDefault", nonAutoSortDefault ? "1" : "0");
        }
        if (TypeConverter.convert(Long.valueOf(rankBy), 10)
            != TypeConverter.convert(Long.valueOf(DEFAULT_RANK_BY), 10))
        {
            writer.writeAttributeString("rankBy", NumberParser.toXmlString(rankBy));
        }
        if (defaultSubtotal != DEFAULT_DEFAULT_SUBTOTAL)
        {
            writer.writeAttributeString("defaultSubtotal", defaultSubtotal ? "1" : "0");
        }
        if (sumSubtotal != DEFAULT_SUM_SUBTOTAL)
        {
            writer.writeAttributeString("sumSubtotal", sumSubtotal ? "1" : "0");
        }
        if (countASubtotal != DEFAULT_COUNT_A_SUBTOTAL)
        {
            writer.writeAttributeString("countASubtotal", countASubtotal ? "1" : "0");
        }
        if (avgSubtotal != DEFAULT_AVG_SUBTOTAL)
        {
            writer.writeAttributeString("avgSubtotal", avgSubtotal ? "1" : "0");
        }
        if (maxSubtotal != DEFAULT_MAX_SUBTOTAL)
        {
            writer.writeAttributeString("maxSubtotal", maxSubtotal ? "1" : "0");
        }
        if (minSubtotal != DEFAULT_MIN_SUBTOTAL)
        {
            writer.writeAttributeString("minSubtotal", minSubtotal ? "1" : "0");
        }
        if (productSubtotal != DEFAULT_PRODUCT_SUBTOTAL)
        {
            writer.writeAttributeString("productSubtotal", productSubtotal ? "1" : "0");
        }
        if (countSubtotal != DEFAULT_COUNT_SUBTOTAL)
        {
            writer.writeAttributeString("countSubtotal", countSubtotal ? "1" : "0");
        }
        if (stdDevSubtotal != DEFAULT_STD_DEV_SUBTOTAL)
        {
            writer.writeAttributeString("stdDevSubtotal", stdDevSubtotal ? "1" : "0");
        }
        if (stdDevPSubtotal != DEFAULT_STD_DEV_P_SUBTOTAL)
        {
            writer.writeAttributeString("stdDevPSubtotal", stdDevPSubtotal ? "1" : "0");
        }
        if (varSubtotal != DEFAULT_VAR_SUBTOTAL)
        {
            writer.writeAttributeString("varSubtotal", varSubtotal ? "1" : "0");
        }
        if (varPSubtotal != DEFAULT_VAR_P_SUBTOTAL)
        {
            writer.writeAttributeString("varPSubtotal", varPSubtotal ? "1" : "0");
        }
        if (showPropCell != DEFAULT_SHOW_PROP_CELL)
        {
            writer.writeAttributeString("showPropCell", showPropCell ? "1" : "0");
        }
        if (showPropTip != DEFAULT_SHOW_PROP_TIP)
        {
            writer.writeAttributeString("showPropTip", showPropTip ? "1" : "0");
        }
        if (showPropAsCaption != DEFAULT_SHOW_PROP_AS_CAPTION)
        {
            writer.writeAttributeString("showPropAsCaption", showPropAsCaption ? "1" : "0");
        }
        if (defaultAttributeDrillState != DEFAULT_ATTRIBUTE_DRILL_STATE)
        {
            writer.writeAttributeString(
                "defaultAttributeDrillState",
                defaultAttributeDrillState ? "1" : "0");
        }

        // Children are written in the order items, autoSortScope, extLst, each under the "ssml"
        // prefix with its element name, and only when non-null.
        if (items != null)
        {
            // Items is written through its writeTo method, while the other two children use
            // writeElement; the arguments are passed in the same order.
            items.writeTo("ssml", writer, "items");
        }
        if (autoSortScope != null)
        {
            autoSortScope.writeElement("ssml", writer, "autoSortScope");
        }
        if (extLst != null)
        {
            extLst.writeElement("ssml", writer, "extLst");
        }

        // Closes the element opened at the start, after all children have been written.
        writer.writeEndElement();
    }

    /**
     * Returns the factory built by initCallbacks, or null if that has not yet run.
     */
    public Items.Factory getItemsFactory()
    {
        return itemsFactory;
    }

    public Items.Setter getItemsSetter()
    {
        return itemsSetter;
    }

    /**
     * Allows only one Items: when one exists it throws SystemException, otherwise it stores a new
     * empty Items and returns that same instance for the caller to fill.
     */
    private Items createItems()
    {
        if (null != items)
        {
            throw new SystemException(
                "Only one <items> element can be added.");
        }
        items = new Items();
        return items;
    }

    /**
     * Replaces the current Items with no duplicate check; passing null removes the child from
     * output.
     */
    private void setItems(Items value)
    {
        items = value;
    }

    public PivotAreaContainer.PivotAreaCreator getAutoSortScopeFactory()
    {
        return autoSortScopeFactory;
    }

    public PivotAreaContainer.PivotAreaUpdater getAutoSortScopeSetter()
    {
        return autoSortScopeSetter;
    }

    /**
     * Same single-instance rule as createItems: throws if autoSortScope is already present,
     * otherwise stores and returns a new container.
     */
    private PivotAreaContainer createAutoSortScope()
    {
        if (null != autoSortScope)
        {
            throw new SystemException(
                "Only one <autoSortScope> element can be added.");
        }
        autoSortScope = new PivotAreaContainer();
        return autoSortScope;
    }

    /**
     * Replaces or clears autoSortScope; null drops it from writeElement's output.
     */
    private void setAutoSortScope(PivotAreaContainer value)
    {
        autoSortScope = value;
    }

    public ExtensionList5.ExtensionFactory getExtLstFactory()
    {
        return extLstFactory;
    }

    public ExtensionList5.ExtensionProcessor getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Throws if an extension list already exists; otherwise creates, stores and returns an empty
     * one.
     */
    private ExtensionList5 createExtLst()
    {
        if (null != extLst)
        {
            throw new SystemException(
                "Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList5();
        return extLst;
    }

    /**
     * Replaces or clears extLst unconditionally.
     */
    private void setExtLst(ExtensionList5 value)
    {
        extLst = value;
    }

    /**
     * null means the attribute is absent and will not be written.
     */
    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    public int getAxis()
    {
        return axis;
    }

    /**
     * The code is stored unchecked; it is turned into text only by AxisType.format in
     * writeElement.
     */
    public void setAxis(int value)
    {
        axis = value;
    }

    public boolean isDataField()
    {
        return dataField;
    }

    public void setDataField(boolean value)
    {
        dataField = value;
    }

    public String getSubtotalCaption()
    {
        return subtotalCaption;
    }

    public void setSubtotalCaption(String value)
    {
        subtotalCaption = value;
    }

    public boolean isShowDropDowns()
    {
        return showDropDowns;
    }

    public void setShowDropDowns(boolean value)
    {
        showDropDowns = value;
    }

    public boolean isHiddenLevel()
    {
        return hiddenLevel;
    }

    public void setHiddenLevel(boolean value)
    {
        hiddenLevel = value;
    }

    public String getUniqueMemberProperty()
    {
        return uniqueMemberProperty;
    }

    public void setUniqueMemberProperty(String value)
    {
        uniqueMemberProperty = value;
    }

    public boolean isCompact()
    {
        return compact;
    }

    public void setCompact(boolean value)
    {
        compact = value;
    }

    public boolean isAllDrilled()
    {
        return allDrilled;
    }

    public void setAllDrilled(boolean value)
    {
        allDrilled = value;
    }

    /**
     * Returns the stored unsigned value; 4294967295 means the default, which is not written.
     */
    public long getNumFmtId()
    {
        return numFmtId;
    }

    /**
     * Accepts any long; TypeConverter is applied only when this value is compared against the
     * default during writing.
     */
    public void setNumFmtId(long value)
    {
        numFmtId = value;
    }

    public boolean isOutline()
    {
        return outline;
    }

    public void setOutline(boolean value)
    {
        outline = value;
    }

    public boolean isSubtotalTop()
    {
        return subtotalTop;
    }

    public void setSubtotalTop(boolean value)
    {
        subtotalTop = value;
    }

    public boolean isDragToRow()
    {
        return dragToRow;
    }

    public void setDragToRow(boolean value)
    {
        dragToRow = value;
    }

    public boolean isDragToCol()
    {
        return dragToCol;
    }

    public void setDragToCol(boolean value)
    {
        dragToCol = value;
    }

    public boolean isMultipleItemSelectionAllowed()
    {
        return multipleItemSelectionAllowed;
    }

    public void setMultipleItemSelectionAllowed(boolean value)
    {
        multipleItemSelectionAllowed = value;
    }

    public boolean isDragToPage()
    {
        return dragToPage;
    }

    public void setDragToPage(boolean value)
    {
        dragToPage = value;
    }

    public boolean isDragToData()
    {
        return dragToData;
    }

    public void setDragToData(boolean value)
    {
        dragToData = value;
    }

    public boolean isDragOff()
    {
        return dragOff;
    }

    public void setDragOff(boolean value)
    {
        dragOff = value;
    }

    public boolean isShowAll()
    {
        return showAll;
    }

    public void setShowAll(boolean value)
    {
        showAll = value;
    }

    public boolean isInsertBlankRow()
    {
        return insertBlankRow;
    }

    public void setInsertBlankRow(boolean value)
    {
        insertBlankRow = value;
    }

    public boolean isServerField()
    {
        return serverField;
    }

    public void setServerField(boolean value)
    {
        serverField = value;
    }

    public boolean isInsertPageBreak()
    {
        return insertPageBreak;
    }

    public void setInsertPageBreak(boolean value)
    {
        insertPageBreak = value;
    }

    public boolean isAutoShow()
    {
        return autoShow;
    }

    public void setAutoShow(boolean value)
    {
        autoShow = value;
    }

    public boolean isTopAutoShow()
    {
        return topAutoShow;
    }

    public void setTopAutoShow(boolean value)
    {
        topAutoShow = value;
    }

    public boolean isHideNewItems()
    {
        return hideNewItems;
    }

    public void setHideNewItems(boolean value)
    {
        hideNewItems = value;
    }

    public boolean isMeasureFilter()
    {
        return measureFilter;
    }

    public void setMeasureFilter(boolean value)
    {
        measureFilter = value;
    }

    public boolean isIncludeNewItemsInFilter()
    {
        return includeNewItemsInFilter;
    }

    public void setIncludeNewItemsInFilter(boolean value)
    {
        includeNewItemsInFilter = value;
    }

    public long getItemPageCount()
    {
        return itemPageCount;
    }

    /**
     * Setting 10 makes writeElement omit the attribute, because 10 is the default.
     */
    public void setItemPageCount(long value)
    {
        itemPageCount = value;
    }

    public int getSortType()
    {
        return sortType;
    }

    /**
     * Expects a code understood by SortType.format, which writeElement calls on any value that
     * differs from the default.
     */
    public void setSortType(int value)
    {
        sortType = value;
    }

    public byte getDataSourceSort()
    {
        return dataSourceSort;
    }

    /**
     * Use -1 to omit the attribute on write; 1 writes "1" and any other value writes "0".
     */
    public void setDataSourceSort(byte value)
    {
        dataSourceSort = value;
    }

    public boolean isNonAutoSortDefault()
    {
        return nonAutoSortDefault;
    }

    public void setNonAutoSortDefault(boolean value)
    {
        nonAutoSortDefault = value;
    }

    public long getRankBy()
    {
        return rankBy;
    }

    /**
     * Setting 4294967295 makes the attribute drop out of the output, because it equals the
     * default.
     */
    public void setRankBy(long value)
    {
        rankBy = value;
    }

    /**
     * Defaults to true, so only a false value is written, as "0".
     */
    public boolean isDefaultSubtotal()
    {
        return defaultSubtotal;
    }

    public void setDefaultSubtotal(boolean value)
    {
        defaultSubtotal = value;
    }

    public boolean isSumSubtotal()
    {
        return sumSubtotal;
    }

    public void setSumSubtotal(boolean value)
    {
        sumSubtotal = value;
    }

    public boolean isCountASubtotal()
    {
        return countASubtotal;
    }

    public void setCountASubtotal(boolean value)
    {
        countASubtotal = value;
    }

    public boolean isAvgSubtotal()
    {
        return avgSubtotal;
    }

    public void setAvgSubtotal(boolean value)
    {
        avgSubtotal = value;
    }

    public boolean isMaxSubtotal()
    {
        return maxSubtotal;
    }

    public void setMaxSubtotal(boolean value)
    {
        maxSubtotal = value;
    }

    public boolean isMinSubtotal()
    {
        return minSubtotal;
    }

    public void setMinSubtotal(boolean value)
    {
        minSubtotal = value;
    }

    public boolean isProductSubtotal()
    {
        return productSubtotal;
    }

    public void setProductSubtotal(boolean value)
    {
        productSubtotal = value;
    }

    public boolean isCountSubtotal()
    {
        return countSubtotal;
    }

    public void setCountSubtotal(boolean value)
    {
        countSubtotal = value;
    }

    public boolean isStdDevSubtotal()
    {
        return stdDevSubtotal;
    }

    public void setStdDevSubtotal(boolean value)
    {
        stdDevSubtotal = value;
    }

    public boolean isStdDevPSubtotal()
    {
        return stdDevPSubtotal;
    }

    public void setStdDevPSubtotal(boolean value)
    {
        stdDevPSubtotal = value;
    }

    public boolean isVarSubtotal()
    {
        return varSubtotal;
    }

    public void setVarSubtotal(boolean value)
    {
        varSubtotal = value;
    }

    public boolean isVarPSubtotal()
    {
        return varPSubtotal;
    }

    public void setVarPSubtotal(boolean value)
    {
        varPSubtotal = value;
    }

    public boolean isShowPropCell()
    {
        return showPropCell;
    }

    public void setShowPropCell(boolean value)
    {
        showPropCell = value;
    }

    public boolean isShowPropTip()
    {
        return showPropTip;
    }

    public void setShowPropTip(boolean value)
    {
        showPropTip = value;
    }

    public boolean isShowPropAsCaption()
    {
        return showPropAsCaption;
    }

    public void setShowPropAsCaption(boolean value)
    {
        showPropAsCaption = value;
    }

    public boolean isDefaultAttributeDrillState()
    {
        return defaultAttributeDrillState;
    }

    public void setDefaultAttributeDrillState(boolean value)
    {
        defaultAttributeDrillState = value;
    }

    /**
     * Returns the stored object itself, so changes made through it appear in the next
     * writeElement.
     */
    public Items getItems()
    {
        return items;
    }

    /**
     * Returns the stored container, or null when the input had none and none was created or set.
     */
    public PivotAreaContainer getAutoSortScope()
    {
        return autoSortScope;
    }

    /**
     * Returns the stored extension list, or null when absent; it is written only when non-null.
     */
    public ExtensionList5 getExtLst()
    {
        return extLst;
    }
}
