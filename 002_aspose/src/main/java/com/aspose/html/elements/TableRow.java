/*
 * Models a table row: its attribute accessors, its position in the enclosing table or section, and
 * insertion and removal of TD cells. Cells are reached through a fresh HtmlRowCollection built on
 * each call. Row positions come from the nearest Table or TableSection ancestor's row list, so
 * they follow the current tree. accept visits the children between beginRow and endRow.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom2.DomException;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class TableRow extends HtmlElement {

    public TableRow(QualifiedName owner, DocumentImpl document1)
    {
       super(owner,document1);
    }

    /**
     * The position is found with indexIn over the nearest Table ancestor's getRows list, or is -1
     * when there is no Table ancestor. getSectionRowIndex does the same against the nearest
     * TableSection.
     */
    public int getRowIndex()
    {
        Table parent = findAncestor(Table.class);

        return parent != null
                ? indexIn(parent.getRows())
                : -1;
    }

    public int getSectionRowIndex()
    {
        TableSection parent = findAncestor(TableSection.class);

        return parent != null
                ? indexIn(parent.getRows())
                : -1;
    }

    public HtmlRowCollection getCells()
    {
        return new HtmlRowCollection(this);
    }

    public String getAlign()
    {
        return getAttribute("align","");
    }

    public void setAlign(String value)
    {
        setAttribute("align", value);
    }

    public String getBgcolor()
    {
        return getAttribute("bgcolor","");
    }

    public void setBgcolor(String value)
    {
        setAttribute("bgcolor", value);
    }

    public String getChar()
    {
        return getAttribute("char","");
    }

    public void setChar(String value)
    {
        setAttribute("char", value);
    }

    public String getCharOff()
    {
        return getAttribute("charoff","");
    }

    public void setCharOff(String value)
    {
        setAttribute("charoff", value);
    }

    public String getVAlign()
    {
        return getAttribute("valign","");
    }

    public void setVAlign(String value)
    {
        setAttribute("valign", value);
    }

    /**
     * Indexes from -1 to the cell count are accepted; others throw DomException. With -1 or the
     * count, a new TD is appended. Any other index inserts it before the cell now there, e.g.
     * insertCell(0) on a row of two cells makes the new cell index 0.
     */
    public HtmlElement insertCell(int index)
    {
        HtmlRowCollection cells = getCells();

        if (index < -1 || index > cells.getCount())
            throw new DomException((byte) 1);

        HtmlElement cell = TypeConverter.<HtmlElement> convert(getOwnerDocument2().createElement("TD"),HtmlElement.class);

        if (index == -1 || index == cells.getCount())
        {
            return TypeConverter.<HtmlElement> convert(appendNode(cell),HtmlElement.class);
        }
        else
        {
            return TypeConverter.<HtmlElement> convert(insertNodeBefore(cell, cells.getItemAt(index)),HtmlElement.class);
        }
    }

    /**
     * Unlike insertCell, the upper bound is count - 1. With -1, the last cell is chosen, and it is
     * removed from whatever parent holds it.
     */
    public void deleteCell(int index)
    {
        HtmlRowCollection cells = getCells();
        if (index < -1 || index >= cells.getCount())
            throw new DomException((byte) 1);

        HtmlElement cell = TypeConverter.<HtmlElement> convert(index != -1
              ? cells.getItemAt(index)
              : cells.getItemAt(cells.getCount() - 1) ,HtmlElement.class);

        cell.getParent().removeNode(cell);
    }

    @Override
    public void accept(StyleVisitor visitor)
    {
        visitor.beginRow(this);
        acceptChildren(visitor);
        visitor.endRow(this);
    }
}
