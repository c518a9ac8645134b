package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * Base of the extension lists (extLst elements) of the document elements: a list of ext children,
 * each kept as its own XML, that the parent creates through an ExtensionFactory and sets through
 * an ExtensionSetter. It reads and writes as ElementBase2 does.
 */
public abstract class ExtensionBase extends ElementBase2
{
    /**
     * Builds an empty list.
     */
    protected ExtensionBase()
    {
        super();
    }

    /**
     * Builds a list and reads it from the reader, which must be on its start tag.
     */
    protected ExtensionBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Returns a new, empty list of the same type.
     */
    protected abstract ExtensionBase newInstance();

    /**
     * A list of the same type holding a copy of each ext child, so changing one list leaves the
     * other as it is.
     */
    public final ExtensionBase copy()
    {
        ExtensionBase result = newInstance();
        for (ChartItem item : getExtensions())
        {
            ChartItem child = result.getExtensionCreator().create();
            com.aspose.slides.ms.System.Xml.XmlElement element = item.getDocument().getDocumentElement();
            if (element != null)
                child.setXml(element.getOuterXml());
        }
        return result;
    }

    /**
     * The delegate that appends a new, empty ext child to this list and returns it.
     */
    public abstract ChartItem.ChartItemFactory getExtensionCreator();

    /**
     * The ext children in document order.
     */
    public abstract ChartItem[] getExtensions();

    /**
     * Creates the extension list of a parent element.
     */
    public static abstract class ExtensionFactory extends MulticastDelegate
    {
        public abstract ExtensionBase create();
    }

    /**
     * Hands an extension list to its parent element.
     */
    public static abstract class ExtensionSetter extends MulticastDelegate
    {
        public abstract void apply(ExtensionBase value);
    }
}
