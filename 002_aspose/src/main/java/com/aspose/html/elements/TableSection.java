/*
 * Models a THEAD, TBODY or TFOOT element: attribute accessors, row lookup, and row insertion and
 * deletion by index. Rows come from a CellCollection over getElementsByTagName2("TR"), rebuilt on
 * each call, so indexes reflect the current tree. accept picks the begin and end visitor calls
 * from the tag name.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom2.DomException;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class TableSection extends HtmlElement{

    public TableSection(QualifiedName owner, DocumentImpl document1)
    {
        super(owner,document1);
    }

    public String getAlign()
    {
        return getAttribute("align","");
    }

    public void setAlign(String value)
    {
        setAttribute("align", value);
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

    public NamedItemCollection2 getRows()
    {
        return new CellCollection(this, getElementsByTagName2("TR"));
    }

    /**
     * Accepts -1 through the row count; others throw DomException. With -1 or the count, a new TR
     * is appended. Any other index inserts it before the row at that index, so with rows 0 and 1,
     * insertRow(1) puts the new row between them.
     */
    public HtmlElement insertRow(int index)
    {
        NamedItemCollection2 rows = getRows();

        if (index < -1 || index > rows.getCount())
            throw new DomException((byte) 1);

        HtmlElement row = TypeConverter.<HtmlElement> convert(getOwnerDocument2().createElement("TR"),HtmlElement.class);

        if (index == -1 || index == rows.getCount())
            return TypeConverter.<HtmlElement> convert(appendNode(row),HtmlElement.class);
        else
            return TypeConverter.<HtmlElement> convert(insertNodeBefore(row, TypeConverter.<com.aspose.p7cce53cf.dom.Node2> convert(rows.itemAt(index),com.aspose.p7cce53cf.dom.Node2.class)),HtmlElement.class);
    }

    /**
     * The upper bound is count - 1 here; -1 removes the last row from its parent.
     */
    public void deleteRow(int index)
    {
        NamedItemCollection2 rows = getRows();

        if (index < -1 || index >= rows.getCount())
            throw new DomException((byte) 1);

        HtmlElement row = TypeConverter.convert( index != -1
                                ? rows.itemAt(index)
                                : rows.itemAt(rows.getCount() - 1),HtmlElement.class);

        row.getParent().removeNode(row);
    }

    @Override
    public void accept(StyleVisitor visitor)
    {
        // Tag names are compared case-sensitively with the upper-case forms; any other tag name
        // leads to no visitor calls.
        if ("TBODY".equals(getTagName()))
        {
            visitor.beginTbody(this);
            acceptChildren(visitor);
            visitor.endTbody(this);
        }
        else if ("THEAD".equals(getTagName()))
        {
            visitor.beginThead(this);
            acceptChildren(visitor);
            visitor.endThead(this);
        }
        else if ("TFOOT".equals(getTagName()))
        {
            visitor.beginTfoot(this);
            acceptChildren(visitor);
            visitor.endTfoot(this);
        }
    }
}
