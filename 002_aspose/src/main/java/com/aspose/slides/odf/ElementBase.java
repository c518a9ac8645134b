package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * Document element base of the shapes and fields that a parent creates and sets through the
 * ShapeChildFactory and ShapeChildCallback delegates typed by this class. It reads and writes as
 * ElementBase2 does.
 */
public abstract class ElementBase extends ElementBase2
{
    /**
     * Builds an element with its defaults, delegates and required children.
     */
    protected ElementBase()
    {
        super();
    }

    /**
     * Builds an element and reads it from the reader, which must be on its start tag.
     */
    protected ElementBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Creates the child element for a parent.
     */
    public static abstract class ShapeChildFactory extends MulticastDelegate
    {
        public abstract ElementBase create();
    }

    /**
     * Hands a child element to its parent.
     */
    public static abstract class ShapeChildCallback extends MulticastDelegate
    {
        public abstract void apply(ElementBase value);
    }
}
