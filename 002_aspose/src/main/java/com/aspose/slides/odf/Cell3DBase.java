package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * Base of the child elements that a parent creates and attaches through the general factory and
 * setter delegates Cell3DFactory and Cell3DSetter rather than through delegates of their own type.
 * Most of them (a:cell3D, c:pivotFmts, c:bandFmts, the Schema and DataBinding of an XML map) are
 * kept as raw XML as ChartItem keeps them, so the reader is left on the node after the element;
 * ChildElement, the kept-whole unknown child of ODF properties, reads node by node instead.
 */
public abstract class Cell3DBase extends ChartItem
{
    /**
     * Builds an element that holds no XML yet.
     */
    protected Cell3DBase()
    {
        super();
    }

    /**
     * Builds an element from the element the reader is on.
     */
    protected Cell3DBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Creates a child element for a parent and returns it; the parent holds it already.
     */
    public static abstract class Cell3DFactory extends MulticastDelegate
    {
        public abstract Cell3DBase create();
    }

    /**
     * Hands a child element to its parent, which takes it in place of (or beside) the one it has.
     */
    public static abstract class Cell3DSetter extends MulticastDelegate
    {
        public abstract void apply(Cell3DBase value);
    }
}
