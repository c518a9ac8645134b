/*
 * Caches what a layout host's ancestors provide, all found at construction: the nearest Header
 * (the host itself counts), the nearest TableContext (the host counts), the nearest LayoutGroup
 * parent not beyond a StackingLayout, the nearest StackingLayout parent, and whether any
 * BreakContainer parent exists. getBreakElements then picks one element list by a fixed priority
 * and records the chosen source in listState, which getListState reports afterwards. These lookups
 * are not refreshed if the host tree changes later.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.layout.managers.core.BreakContainer;
import com.aspose.layout.managers.core.ElementListRegistry;
import com.aspose.layout.managers.core.LayoutElement;
import com.aspose.layout.managers.flow.Header;
import com.aspose.layout.managers.table.TableContext;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.runtime.Casts;

/**
 *  The context of a layout host, with the ancestors that determine
 *  which element list applies to it.
 */
public class LayoutContext2 {

    /**
     *  The layout host this context is associated with.
     */
    private  LayoutHost parentArea;

    /**
     * When set, getBreakElements returns it before checking any ancestor source.
     */
    private List< LayoutElement > elementList = null;

    private TableContext tableContext = null;

    /**
     * This may be the host itself, because findFlow tests its argument before the parents.
     */
    private Header ancestorFlow = null;

    private LayoutGroup parentBlock = null;

    private StackingLayout lastElement;

    /**
     * Records only whether a BreakContainer ancestor exists. When true, LineBreakAdjuster uses
     * getPublicBreakType's width instead of itop as its fitting limit.
     */
    private boolean hasBreakAfter = false;

    public LayoutHost getParentArea() {
        return parentArea;
    }

    public List< LayoutElement > getElementList() {
        return elementList;
    }

    public void setElementList(List< LayoutElement > elementList) {
        this.elementList = elementList;
    }

    public TableContext getTableContext() {
        return tableContext;
    }

    public Header getFlowContext() {
        return ancestorFlow;
    }

    public LayoutGroup getParentBlock() {
        return parentBlock;
    }

    /**
     * Written only by getBreakElements. It stays NONE until the first call, and after any call
     * where every source gives null.
     */
    private int listState = 0;

    public boolean hasBreakAfterFlag() {
        return hasBreakAfter;
    }

    /**
     * parentArea must be non-null. findFlow and findTable accept null, but findParentBlock,
     * findLastElement and findBreakAfter call getParent on it directly.
     */
    public LayoutContext2(LayoutHost parentArea) {
        this.parentArea = parentArea;

        ancestorFlow = findFlow(this.parentArea);
        tableContext = findTable(this.parentArea);
        parentBlock = findParentBlock(this.parentArea);
        lastElement = findLastElement(this.parentArea);

        hasBreakAfter = findBreakAfter(this.parentArea) != null;
    }

    /**
     * Returns the content width of the page from the host's next break. LineBreakAdjuster uses it
     * as the width of the page rectangle and as a fitting limit.
     */
    int getPublicBreakType() {
        return parentArea.getNextBreak().getPage().getContentWidth().getValue();
    }



    /**
     *  Sources from which {@link #getBreakElements()} took its list.
     */
    static final class LayoutContextKind extends EnumBase {
        static {
            // The numbers registered here equal the int constants below, so changing one needs the
            // other changed too.
            register(new PlainEnumInfo(LayoutContextKind.class, Integer.class) {
                {
                    addConstant("None", 0L);
                    addConstant("Nested", 1L);
                    addConstant("Nested1", 2L);
                    addConstant("TableCell", 3L);
                    addConstant("Gloabal", 4L);
                }
            });
        }

        private LayoutContextKind() {
        }

        public static final int NONE = 0;

        public static final int NESTED = 1;

        public static final int NESTED1 = 2;

        public static final int TABLE_CELL = 3;

        public static final int GLOBAL = 4;
    }

    private  Header findFlow(LayoutHost lm) {
        if (lm == null) {
            return null;
        }
        Header hc = Casts.cast(lm, Header.class);
        if (hc != null) {
            return hc;
        } else {
            return findFlow(lm.getParent());
        }
    }

    static  TableContext findTable(LayoutHost lm) {
        if (lm == null) {
            return null;
        }
        TableContext tc = Casts.cast(lm, TableContext.class);
        if (tc != null) {
            return tc;

        } else {
            return findTable(lm.getParent());
        }
    }

    /**
     * Starts from the parent, not the host, and returns null as soon as a StackingLayout parent is
     * met before any LayoutGroup.
     */
    private LayoutGroup findParentBlock(LayoutHost lm) {
        LayoutHost parent = lm.getParent();
        if (parent == null || Casts.isInstance(parent, StackingLayout.class)) {
            return null;
        } else if (Casts.isInstance(parent, LayoutGroup.class)) {
            return Casts.cast(parent,
                    LayoutGroup.class);
        } else {
            return findParentBlock(parent);
        }
    }

    private BreakContainer findBreakAfter(LayoutHost lm) {
        LayoutHost parent = lm.getParent();
        if (parent == null) {
            return null;
        } else if (Casts.isInstance(parent, BreakContainer.class)) {
            return Casts.cast(parent,
                    BreakContainer.class);
        } else {
            return findBreakAfter(parent);
        }
    }

    /**
     * Null when no LayoutGroup was found at construction.
     */
    public List< LayoutElement > getSwitchElements() {
        if (parentBlock == null) {
            return null;
        }
        return parentBlock.getElements();
    }

    /**
     * Passes false, so a suppressed StackingLayout contributes no list.
     */
    List< LayoutElement > getNestedElements() {

        return getThrowsElements(false);
    }

    private StackingLayout findLastElement(LayoutHost lm) {
        LayoutHost parent = lm.getParent();
        if (parent == null) {
            return null;
        } else if (Casts.isInstance(parent, StackingLayout.class)) {
            return Casts.cast(parent,
                    StackingLayout.class);
        } else {
            return findLastElement(parent);
        }
    }

    /**
     * Sources are tried in this order: the explicit list (NESTED); the registry's list for the
     * flow ancestor when the registry is not disabled (TABLE_CELL); the parent block (GLOBAL);
     * then the stacking layout unless suppressed (NESTED1). The first non-null list wins. If all
     * are null, null is returned and the state is NONE.
     */
    public List< LayoutElement > getBreakElements() {
        List< LayoutElement > val = null;
        listState = LayoutContextKind.NONE;
        if (elementList != null) {
            listState = LayoutContextKind.NESTED;
            val = elementList;
            return val;
        }
        if (ancestorFlow != null) {
            /* Check for a registered element list of the flow */
            if (!ElementListRegistry.getInstance().isDisabled()) {
                val = ElementListRegistry.getInstance().getElements(ancestorFlow);
                if (val != null) {
                    listState = LayoutContextKind.TABLE_CELL;
                    return val;
                }
            }
        }
        val = getSwitchElements();

        if (val != null) {
            listState = LayoutContextKind.GLOBAL;
            return val;
        }
        val = getNestedElements();

        if (val != null) {
            listState = LayoutContextKind.NESTED1;

        }
        return val;
    }

    /**
     * Returns the elements of the enclosing stacking layout, or null if there
     * is none or if it is suppressed and <b>removeTrailingGlue</b> is false.
     */
    List< LayoutElement > getThrowsElements(boolean removeTrailingGlue) {
        List< LayoutElement > elemList = null;
        if (lastElement != null) {
            if (removeTrailingGlue || !lastElement.isSuppressed()) {
                elemList = lastElement.getElements();
            }
        }
        return elemList;
    }

    int getListState() {
        return listState;
    }
}
