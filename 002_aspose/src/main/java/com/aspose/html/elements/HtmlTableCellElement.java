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
        // Uses the cell list of the nearest TableRow ancestor. A cell outside any row gives -1.
        TableRow tableRow = this.<TableRow>findAncestor(TableRow.class);
        if (tableRow != null)
            return indexIn(tableRow.getCells());

        return -1;
    }

    public String getAbbr() {
        return getStringAttribute("abbr", "");
    }

    public void setAbbr(String value) {
        setStringAttribute("abbr", value);
    }

    public String getAlign() {
        return getStringAttribute("align", "");
    }

    public void setAlign(String value) {
        setStringAttribute("align", value);
    }

    public String getAxis() {
        return getStringAttribute("axis", "");
    }

    public void setAxis(String value) {
        setStringAttribute("axis", value);
    }

    public String getBgcolor() {
        return getStringAttribute("bgcolor", "");
    }

    public void setBgcolor(String value) {
        setStringAttribute("bgcolor", value);
    }

    public String getCh() {
        // getCh reads the "char" attribute, and getChOff reads "charoff".
        return getStringAttribute("char", "");
    }

    public void setCh(String value) {
        setStringAttribute("char", value);
    }

    public String getChOff() {
        return getStringAttribute("charoff", "");
    }

    public void setChOff(String value) {
        setStringAttribute("charoff", value);
    }

    public int getColSpan() {
        // Colspan and rowspan default to 1 when absent, so a plain cell spans one column and one
        // row.
        return getIntAttribute("colspan", 1);
    }

    public void setColSpan(int value) {
        setIntAttribute("colspan", value);
    }

    public String getHeaders() {
        return getStringAttribute("headers", "");
    }

    public void setHeaders(String value) {
        setStringAttribute("headers", value);
    }

    public String getHeight() {
        return getStringAttribute("height", "");
    }

    public void setHeight(String value) {
        setStringAttribute("height", value);
    }

    public boolean isNoWrap() {
        // Presence of nowrap means true, whatever its value.
        return hasAttribute("nowrap");
    }

    public void setNoWrap(boolean value) {
        toggleAttribute("nowrap", value);
    }

    public int getRowSpan() {
        return getIntAttribute("rowspan", 1);
    }

    public void setRowSpan(int value) {
        setIntAttribute("rowspan", value);
    }

    public String getScope() {
        return getStringAttribute("scope", "");
    }

    public void setScope(String value) {
        setStringAttribute("scope", value);
    }

    public String getVAlign() {
        return getStringAttribute("valign", "");
    }

    public void setVAlign(String value) {
        setStringAttribute("valign", value);
    }

    public String getWidth() {
        return getStringAttribute("width", "");
    }

    public void setWidth(String value) {
        setStringAttribute("width", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // The comparison is case-sensitive. Only the exact tag name "TH" gets enterTh and leaveTh;
        // any other name, including "th" if getTagName returns it that way, goes through the TD
        // callbacks.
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
