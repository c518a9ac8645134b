/*
 * Exposes the attributes of a table cell, used for both header and data cells, and reports the
 * cell's position within its enclosing TableRow. String attributes read as empty when absent,
 * colspan and rowspan default to 1, and nowrap is a presence flag. Visiting dispatches to the
 * header or data callbacks by tag name.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class HtmlTableCellElement extends HtmlElement {
    public HtmlTableCellElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    public int getCellIndex() {
        // With no TableRow ancestor the index is -1; otherwise indexIn finds this cell among that
        // row's cells.
        TableRow tableRow = this.<TableRow>findAncestor(TableRow.class);
        if (tableRow != null)
            return indexIn(tableRow.getCells());

        return -1;
    }

    public String getAbbr() {
        return getAttribute("abbr", "");
    }

    public void setAbbr(String value) {
        setAttribute("abbr", value);
    }

    public String getAlign() {
        return getAttribute("align", "");
    }

    public void setAlign(String value) {
        setAttribute("align", value);
    }

    public String getAxis() {
        return getAttribute("axis", "");
    }

    public void setAxis(String value) {
        setAttribute("axis", value);
    }

    public String getBgcolor() {
        return getAttribute("bgcolor", "");
    }

    public void setBgcolor(String value) {
        setAttribute("bgcolor", value);
    }

    public String getCh() {
        // The getter and setter use the attribute named "char", not "ch".
        return getAttribute("char", "");
    }

    public void setCh(String value) {
        setAttribute("char", value);
    }

    public String getChOff() {
        // The attribute used here is named "charoff".
        return getAttribute("charoff", "");
    }

    public void setChOff(String value) {
        setAttribute("charoff", value);
    }

    public int getColSpan() {
        // A missing colspan reads as 1, a single-column span, rather than 0.
        return getAttribute("colspan", 1);
    }

    public void setColSpan(int value) {
        setAttribute("colspan", value);
    }

    public String getHeaders() {
        return getAttribute("headers", "");
    }

    public void setHeaders(String value) {
        setAttribute("headers", value);
    }

    public String getHeight() {
        return getAttribute("height", "");
    }

    public void setHeight(String value) {
        setAttribute("height", value);
    }

    public boolean isNoWrap() {
        return hasAttribute("nowrap");
    }

    public void setNoWrap(boolean value) {
        toggleAttribute("nowrap", value);
    }

    public int getRowSpan() {
        // A missing rowspan reads as 1, the same default as colspan.
        return getAttribute("rowspan", 1);
    }

    public void setRowSpan(int value) {
        setAttribute("rowspan", value);
    }

    public String getScope() {
        return getAttribute("scope", "");
    }

    public void setScope(String value) {
        setAttribute("scope", value);
    }

    public String getVAlign() {
        return getAttribute("valign", "");
    }

    public void setVAlign(String value) {
        setAttribute("valign", value);
    }

    public String getWidth() {
        return getAttribute("width", "");
    }

    public void setWidth(String value) {
        setAttribute("width", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // The match on "TH" is exact and case-sensitive, so any other tag name, including a
        // lower-case "th", is visited as a data cell.
        if ("TH".equals(getTagName())) {
            visitor.enterTh(this);
            acceptChildren(visitor);
            visitor.leaveTh(this);
        } else {
            visitor.enterTd(this);
            acceptChildren(visitor);
            visitor.leaveTd(this);
        }
    }
}
