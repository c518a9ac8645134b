/*
 * Lays out an HTML-style table element by driving a Visitor renderer and an XmlSource layout stack
 * through its caption, head, bodies and foot in that order. layoutTable first builds a
 * TableStructure, which finds the table's parts among its children and merges column widths from
 * COL elements, cells and their descendants. It then opens the table on the layout stack with a
 * CssStyle that carries the layout mode and width. Each row group is visited between a
 * beginChildren call and an endGroup call, and the table is closed with a final endGroup. Every
 * beginElement, beginChildren or beginGroup here has exactly one matching endGroup, so the nesting
 * on the stack must stay balanced when the code is changed.
 */
package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.elements.CaptionElement;
import com.aspose.slides.internal.elements.OpcPackage;
import com.aspose.slides.internal.elements.ParamHelper;
import com.aspose.slides.internal.numeric.NumberConverter;
import com.aspose.slides.internal.units.Length;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.dom2.Node;
import com.aspose.slides.internal.dom2.TextNode;
import com.aspose.slides.internal.visitor.HtmlElement;
import com.aspose.slides.internal.visitor.Visitor;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

class TableLayoutBuilder {

    /**
     * Receives the begin and end calls for the table, its row groups and its rows; its table state
     * is also used to open cells and close rows.
     */
    private XmlSource layoutStack;
    private HtmlElement element;
    /**
     * Renders captions, columns, cells and cell content; each cell gets an opening call, then its
     * content, then visitVoidStatement.
     */
    private Visitor renderer;
    /**
     * Passed into each CssStyle created here.
     */
    private FoRenderer context;

    public TableLayoutBuilder(FoRenderer context, HtmlElement element, Visitor renderer, XmlSource layoutStack) {
        this.element =  element;
        this.renderer = renderer;
        this.layoutStack = layoutStack;
        this.context = context;
    }

    /**
     * Emits the whole table in a fixed order: leading caption, table element, head, bodies, foot,
     * trailing caption. Nothing is returned; all effects go through renderer and layoutStack.
     */
    public final void layoutTable() {
        TableStructure table = new TableStructure(element);
        // Widths are computed before anything is emitted, so getColumns already holds the merged
        // results when the column pass below runs.
        table.computeColumnWidths();

        // caption placed before the table
        if (table.findCaption() != null && table.findCaption().getStyleInfo().getCaptionSide() == 0) {
            table.findCaption().accept(renderer);
        }

        CssStyle tableStyle = new CssStyle(context);
        // Layout mode 1 maps to the CSS value "auto" and every other mode to "fixed".
        String mode = element.getStyleInfo().getLayoutMode() == 1 ? "auto" : "fixed";

        tableStyle.setTableLayout(mode);
        // The width is only set when the table has one, so an empty width leaves the style without
        // a width entry.
        if (!element.getStyleInfo().getWidth().isEmpty()) {
            tableStyle.setWidth(element.getStyleInfo().getWidth().toString());
        }

        // Opened here and closed by the last endGroup after the foot; everything in between nests
        // inside the table.
        layoutStack.beginElement(element, tableStyle);

        // Column elements are emitted only in layout mode 0, each with a visit and an immediate
        // end visit and no content in between.
        if (element.getStyleInfo().getLayoutMode() == 0) {
            for (ParamHelper colElement : table.getColElements(element)) {
                renderer.visitColumn(colElement);
                renderer.endVisitColumn(colElement);
            }

            for (int i = 0; i < table.getColumns().size(); i++) {
                TableStructure.ColumnInfo col = table.getColumns().get_Item(i);
                CssStyle colStyle = new CssStyle(context);

                // Only columns that exist, are marked explicit and have a non-null width qualify
                // for a column width.
                if (col != null && col.isExplicitWidth() && col.getWidth() != null) {
                    colStyle.setColumnWidth(col.getWidth().toString());
                }
            }
        }

        // The head is emitted before the bodies wherever it sits among the table's children.
        if (table.findHead() != null) {
            layoutStack.beginChildren();

            for (HtmlElement tr : table.getHeaderRows()) {
                layoutStack.beginGroup(tr);
                IGenericList<HtmlElement> cells = table.getChildrenOrdered(tr);

                // A row with no element cells is closed directly on the table state instead of
                // visiting any cells.
                if (cells.size() == 0) {
                    layoutStack.getTableState().closeRow();
                } else {
                    for (HtmlElement td : cells) {
                        // Only a cell that converts to OpcPackage and whose tag is exactly "TH"
                        // takes the visitBreakStatement path; every other cell, including a
                        // lower-case "th", gets visitThisStatement.
                        OpcPackage child = ValueConverter.as(td, OpcPackage.class);

                        if (child != null && "TH".equals(child.getTagName())) {
                            renderer.visitBreakStatement(child);
                        } else {
                            renderer.visitThisStatement(td);
                        }

                        // Children of node type 1 are visited as elements and type 3 children are
                        // passed on as text; other node types are skipped.
                        for (Node node : td.getChildNodes()) {
                            if (node.getNodeType() == 1) {
                                ((HtmlElement)node).accept(renderer);
                            } else if (node.getNodeType() == 3) {
                                renderer.visitNative((TextNode)node);
                            }
                        }

                        // Closes the cell after its content and pairs with the opening call above.
                        renderer.visitVoidStatement(td);
                    }
                }

                layoutStack.endGroup();
            }

            // Closes the group opened by beginChildren for the head.
            layoutStack.endGroup();
        }

        // Each TBODY, or the table itself when it has no TBODY child, gets its own group.
        for (HtmlElement tbody : table.getBodies()) {
            layoutStack.beginChildren();

            for (HtmlElement tr : table.getRows(tbody)) {
                layoutStack.beginGroup(tr);
                IGenericList<HtmlElement> cells = table.getChildrenOrdered(tr);

                if (cells.size() == 0) {
                    layoutStack.getTableState().closeRow();
                } else {
                    for (HtmlElement td : cells) {
                        // Body cells of display kind 14 are emitted like head cells, with an open
                        // call, their content and a close call. All other cells are rendered as a
                        // whole through accept inside a cell opened on the table state.
                        boolean isHeaderCell = td.getStyleInfo().getDisplay().getKind() == 14;

                        if (isHeaderCell) {
                            if ("TH".equals(td.getTagName())) {
                                renderer.visitBreakStatement(td);
                            } else {
                                renderer.visitThisStatement(td);
                            }
                        } else {
                            layoutStack.getTableState().openCell();
                            td.accept(renderer);
                            // endGroup closes the cell opened by openCell, and closeRow is called
                            // on the value it returns.
                            layoutStack.endGroup().closeRow();
                        }

                        if (isHeaderCell) {
                            for (Node node : td.getChildNodes()) {
                                if (node.getNodeType() == 1) {
                                    ((HtmlElement)node).accept(renderer);
                                } else if (node.getNodeType() == 3) {
                                    renderer.visitNative((TextNode)node);
                                }
                            }

                            renderer.visitVoidStatement(td);
                        }
                    }
                }

                layoutStack.endGroup();
            }

            layoutStack.endGroup();
        }

        // The foot follows the same steps as the head but is emitted after every body.
        if (table.findFoot() != null) {
            layoutStack.beginChildren();

            for (HtmlElement tr : table.getFooterRows()) {
                layoutStack.beginGroup(tr);
                IGenericList<HtmlElement> cells = table.getChildrenOrdered(tr);

                if (cells.size() == 0) {
                    layoutStack.getTableState().closeRow();
                } else {
                    for (HtmlElement td : cells) {
                        OpcPackage child = ValueConverter.as(td, OpcPackage.class);

                        if (child != null && "TH".equals(child.getTagName())) {
                            renderer.visitBreakStatement(child);
                        } else {
                            renderer.visitThisStatement(td);
                        }

                        for (Node node : td.getChildNodes()) {
                            if (node.getNodeType() == 1) {
                                ((HtmlElement)node).accept(renderer);
                            } else if (node.getNodeType() == 3) {
                                renderer.visitNative((TextNode)node);
                            }
                        }

                        renderer.visitVoidStatement(td);
                    }
                }

                layoutStack.endGroup();
            }

            layoutStack.endGroup();
        }

        // Closes the table element opened by beginElement.
        layoutStack.endGroup();

        // caption placed after the table
        if (table.findCaption() != null && table.findCaption().getStyleInfo().getCaptionSide() == 1) {
            table.findCaption().accept(renderer);
        }
    }

    /**
     * Reads the table's child structure and keeps the merged column widths. It holds no renderer
     * state, and findCaption, findHead and findFoot rescan the children on every call.
     */
    private static class TableStructure {

        private HtmlElement element;
        /**
         * Overall table width, seeded from the table's own width and merged with each body's
         * column sum.
         */
        private Length width;
        /**
         * Starts empty and is replaced by the list built for the last body processed, so a table
         * without rows leaves it empty.
         */
        private IGenericList<ColumnInfo> columns = new List<ColumnInfo>();

        public TableStructure(HtmlElement element) {
            this.element = element;
        }

        /**
         * Returns the first direct child that is a CaptionElement or has display kind 15, or null
         * if there is none; nested elements are not searched.
         */
        public final HtmlElement findCaption() {
            for (Node node : this.element.getChildNodes()) {
                HtmlElement el = ValueConverter.as(node, HtmlElement.class);

                if (el != null && (ValueConverter.is(el, CaptionElement.class) || el.getStyleInfo().getDisplay().getKind() == 15)) {
                    return el;
                }
            }

            return null;
        }

        /**
         * The first direct child of display kind 9 is taken as the head, and any later ones are
         * ignored; null means there is no head.
         */
        public final HtmlElement findHead() {
            for (Node node : this.element.getChildNodes()) {
                HtmlElement el = ValueConverter.as(node, HtmlElement.class);

                if (el != null && el.getStyleInfo().getDisplay().getKind() == 9) {
                    return el;
                }
            }

            return null;
        }

        /**
         * The first direct child of display kind 10 is taken as the foot, and null means there is
         * no foot.
         */
        public final HtmlElement findFoot() {
            for (Node node : this.element.getChildNodes()) {
                HtmlElement el = ValueConverter.as(node, HtmlElement.class);

                if (el != null && el.getStyleInfo().getDisplay().getKind() == 10) {
                    return el;
                }
            }

            return null;
        }

        /**
         * Walks from the row's first child across its siblings while each one converts to
         * HtmlElement, stopping as soon as the conversion gives null.
         */
        public final IGenericList<HtmlElement> getChildrenOrdered( HtmlElement tr) {
            IGenericList<HtmlElement> cells = new List<HtmlElement>();
            HtmlElement cur = ValueConverter.as(tr.getFirstChild(), HtmlElement.class);

            // right-to-left tables collect cells in reverse order
            if (this.element.getStyleInfo().getDirection() == 1) {
                while (cur != null) {
                    // Inserting at index 0 reverses the order, so cells A, B, C come back as C, B,
                    // A.
                    cells.insertItem(0, cur);
                    cur = ValueConverter.as(cur.getNextSibling(), HtmlElement.class);
                }
            } else {
                while (cur != null) {
                    cells.addItem(cur);
                    cur = ValueConverter.as(cur.getNextSibling(), HtmlElement.class);
                }
            }

            return cells;
        }

        /**
         * Rows are direct children of display kind 11, or with tag TR in any case. A child of
         * display kind 8 is opened one level down, and its kind 11 children are added in its
         * place, so its rows keep their position.
         */
        public final IGenericList<HtmlElement> getRows(HtmlElement tbody) {
            IGenericList<HtmlElement> rows = new List<HtmlElement>();

            for (Node trNode : tbody.getChildNodes()) {
                HtmlElement tr = ValueConverter.as(trNode, HtmlElement.class);
                if (tr == null) {
                    continue;
                }
                if(tr.getStyleInfo().getDisplay().getKind() == 8) {
                    for (Node rowNode : tr.getChildNodes()) {
                        HtmlElement row = ValueConverter.as(rowNode, HtmlElement.class);
                        if (row != null && row.getStyleInfo().getDisplay().getKind() == 11) {
                            rows.addItem(row);
                        }
                    }
                } else if (tr.getStyleInfo().getDisplay().getKind() == 11 ||  StringExtensions.equalsIgnoreCase(tr.getTagName(), "TR") ) {
                     rows.addItem(tr);
                }
            }

            return rows;
        }

        /**
         * Returns every COL element under the whole table, whatever element is passed in. The
         * argument only matters when it is null, which gives an empty list. Each found element is
         * cast to ParamHelper.
         */
        public final IGenericList<ParamHelper> getColElements( HtmlElement colgroup) {
            IGenericList<ParamHelper> list = new List<ParamHelper>();

            if (colgroup != null) {
                for (Object col : this.element.getElementsByTagName("COL")) {
                    list.addItem((ParamHelper) col);
                }
            }

            return list;
        }

        /**
         * Requires findHead to return non-null, which layoutTable checks first. Only rows of
         * display kind 11 are kept, and the walk ends at the first sibling that does not convert
         * to HtmlElement.
         */
        public final IGenericList<HtmlElement> getHeaderRows() {
            IGenericList<HtmlElement> rows = new List<HtmlElement>();

            for (HtmlElement tr = ValueConverter.as(findHead().getFirstChild(), HtmlElement.class); tr != null; tr = ValueConverter.as(tr.getNextSibling(), HtmlElement.class)) {
                if (tr.getStyleInfo().getDisplay().getKind() == 11) {
                    rows.addItem(tr);
                }
            }

            return rows;
        }

        /**
         * Requires findFoot to return non-null and keeps only rows of display kind 11, like
         * getHeaderRows.
         */
        public final IGenericList<HtmlElement> getFooterRows() {
            IGenericList<HtmlElement> rows = new List<HtmlElement>();

            for (HtmlElement tr = ValueConverter.as(findFoot().getFirstChild(), HtmlElement.class); tr != null; tr = ValueConverter.as(tr.getNextSibling(), HtmlElement.class)) {
                if (tr.getStyleInfo().getDisplay().getKind() == 11) {
                    rows.addItem(tr);
                }
            }

            return rows;
        }

        /**
         * Matches only direct children whose tag equals "TBODY" exactly. When none match, the
         * table itself is returned as the single body, so getRows reads its rows directly.
         */
        public final IGenericList<HtmlElement> getBodies() {
            IGenericList<HtmlElement> bodies = new List<HtmlElement>();

            for (Node node : this.element.getChildNodes()) {
                HtmlElement el = ValueConverter.as(node, HtmlElement.class);

                if (el  != null && "TBODY".equals( el.getTagName())) {
                    bodies.addItem(el);
                }
            }

            // without explicit TBODY elements the table itself holds the rows
            if (bodies.size() == 0) {
                bodies.addItem(element);
            }

            return bodies;
        }

        /**
         * For each body, rebuilds the column list and merges the column sum into the overall width
         * when that sum is non-zero. Example: a table width of 500 and a body sum of 620, both
         * with unit type 4, merge to 620.
         */
        public final void computeColumnWidths() {
            if (!this.element.getStyleInfo().getWidth().isEmpty()) {
                this.width = this.element.getStyleInfo().getWidth().getLength();
            }

            for (HtmlElement body : getBodies()) {
                collectCellWidths(body);
                Length tableWidth = sumColumnWidths();

                if (tableWidth.getValue() != 0) {
                    this.width = mergeWidth(tableWidth, this.width);
                }
            }
        }

        private void collectCellWidths(HtmlElement body) {
            IGenericList<ColumnInfo> colWidths = new List<ColumnInfo>();

            // COL widths seed the list in order as explicit entries, so the first COL with a width
            // becomes entry 0.
            for (ParamHelper colElement : getColElements(body)) {
                if (!colElement.getStyleInfo().getWidth().isEmpty()) {
                    colWidths.addItem(new ColumnInfo(
                            colElement.getStyleInfo().getWidth().getLength(),
                            true));
                }
            }

            for (HtmlElement tr : getRows(body)) {
                IGenericList<HtmlElement> cells = getChildrenOrdered( tr);

                for (int i = 0; i < cells.size(); i++) {
                    HtmlElement td = cells.get_Item(i);
                    Length cellWidth = null;
                    boolean isExplicit = false;

                    // A cell without its own width borrows the first width found among its
                    // descendants, but only when the layout mode is not 0, or when entry i already
                    // exists and is not explicit. In mode 0, a cell past the known entries
                    // triggers no search and adds nothing.
                    if (td.getStyleInfo().getWidth().isEmpty()) {
                        if (element.getStyleInfo().getLayoutMode() != 0
                                || i < colWidths.size() && !colWidths.get_Item(i).isExplicitWidth()) {
                            cellWidth = findExplicitWidth(td);
                        }
                    } else {
                        cellWidth = td.getStyleInfo().getWidth().getLength();
                        isExplicit = true;
                    }

                    if (cellWidth != null) {
                        // A width at an index past the end is appended. Otherwise it is merged
                        // with the existing entry, which stays explicit if either side was.
                        // Example: an entry of 80, not explicit, and an explicit cell width of 120
                        // in the same unit give an explicit 120.
                        if (i >= colWidths.size()) {
                            colWidths.addItem(new ColumnInfo(cellWidth, isExplicit));
                        } else {
                            colWidths.set_Item(i, new ColumnInfo(
                                    mergeWidth(colWidths.get_Item(i).getWidth(), cellWidth),
                                    colWidths.get_Item(i).isExplicitWidth() || isExplicit));
                        }
                    }
                }

                // Assigned after each row, so a body with no rows leaves the previous list in
                // place.
                this.columns = colWidths;
            }
        }

        /**
         * Depth-first search in document order: each child element's own width is checked before
         * its descendants, and the first non-empty width wins. Returns null when no descendant has
         * a width.
         */
        private Length findExplicitWidth(HtmlElement cell) {
            if (cell.getChildNodes() != null && cell.getChildNodes().getLength() != 0) {
                for (Node node : cell.getChildNodes()) {
                    HtmlElement el = ValueConverter.as(node, HtmlElement.class);

                    if (el == null) {
                        continue;
                    }

                    if (!el.getStyleInfo().getWidth().isEmpty()) {
                        return el.getStyleInfo().getWidth().getLength();
                    }

                    Length w = findExplicitWidth(el);
                    if (w != null) {
                        return w;
                    }
                }
            }
            return null;
        }

        /**
         * Picks the larger of two widths. The same reference is returned as is, and a null side
         * yields the other side. Widths in the same unit compare by value, with b winning a tie.
         * Unit type 1 loses to any other unit. Otherwise both widths are parsed from their string
         * forms and compared as floats. Example: 100 and 80 in the same unit give 100.
         */
        private static Length mergeWidth(Length a, Length b) {
            if (a == b) {
                return a;
            }

            if (ObjectEquality.referenceEquals(a, null)) {
                return b;
            }

            if (ObjectEquality.referenceEquals(b, null)) {
                return a;
            }

            if (a.getUnitType() == b.getUnitType()) {
                return a.getValue() > b.getValue() ? a: b;
            }

            if (a.getUnitType() == 1) {
                return b;
            } else if (b.getUnitType() == 1) {
                return a;
            } else {
                return NumberConverter.toSingle(NumberConverter.parseNumber(a.toString())) > NumberConverter.toSingle(NumberConverter.parseNumber(b.toString())) ? a: b;
            }
        }

        public final IGenericList<ColumnInfo> getColumns() {
            return this.columns;
        }

        /**
         * Adds up the column widths by parsing each width's string form, skipping null entries,
         * null widths and unit type 1. The rounded total is returned as a Length with unit type 4.
         * Example: 50 and 30 add to 80 before rounding, and an empty list gives 0, which
         * computeColumnWidths ignores.
         */
        public final Length sumColumnWidths() {
            float sum = 0f;

            if (this.getColumns() != null) {
                for (int i = 0; i < this.getColumns().size(); i++) {
                    ColumnInfo col = this.getColumns().get_Item(i);

                    if (col != null && col.getWidth() != null && col.getWidth().getUnitType() != 1) {
                        sum += NumberConverter.toSingle(NumberConverter.parseNumber(col.getWidth().toString()));
                    }
                }
            }

            sum = NumberConverter.roundValue(sum);

            return new Length(sum, 4);
        }

        /**
         * One column's width, and whether it came from a COL element or a cell's own width rather
         * than from a descendant.
         */
        public static class ColumnInfo {

            private Length width;
            private boolean explicitWidth;

            public ColumnInfo(Length width, boolean isExplicit) {
                this.setWidth(width);
                this.setExplicitWidth(isExplicit);
            }

            public final Length getWidth() {
                return this.width;
            }

            public final void setWidth(Length value) {
                this.width = value;
            }

            public final boolean isExplicitWidth() {
                return this.explicitWidth;
            }

            public final void setExplicitWidth(boolean value) {
                this.explicitWidth = value;
            }

        }
    }
}
