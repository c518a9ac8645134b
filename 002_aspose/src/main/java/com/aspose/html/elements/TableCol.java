/*
 * Models a table column element as string attribute accessors plus one integer accessor, each
 * reading or writing the element's own attributes. accept brackets the visit of the children
 * between beginCol and endCol on the same visitor.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class TableCol extends HtmlElement
{

    public TableCol(QualifiedName qualifiedName, DocumentImpl document)
    {
        super(qualifiedName,document);
    }

    /**
     * String getters pass "" as the fallback when the attribute is absent.
     */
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

    /**
     * getAbbr and setAbbr work on the span attribute; reads pass 1 as the fallback.
     */
    public int getAbbr()
    {
        return getAttribute("span", 1);
    }

    public void setAbbr(int value)
    {
        setAttribute("span", value);
    }

    public String getVAlign()
    {
        return getAttribute("valign","");
    }

    public void setVAlign(String value)
    {
        setAttribute("valign", value);
    }

    public String getWidth()
    {
        return getAttribute("width","");
    }

    public void setWidth(String value)
    {
        setAttribute("width", value);
    }

    @Override
    public void accept(StyleVisitor visitor)
    {
        visitor.beginCol(this);
        acceptChildren(visitor);
        visitor.endCol(this);
    }
}
