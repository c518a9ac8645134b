/*
 * Holds a chart manual layout element, all of whose children are optional: a layout target, four
 * mode children for x, y, w and h, the four matching value children, and an extension list. The
 * reading constructor passes each child to a readChildren callback that fills the slot picked by
 * its position in childNames and returns false for other names. writeTo writes the present slots
 * back under the "c" prefix in that same fixed order. Target and value slots are filled once
 * through add methods that throw on a second call, while the mode slots are set directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ManualLayout extends ElementReader
{
    public ManualLayout( XmlReader reader)
    {
        readChildren( reader, new ChildHandler2()
        {
            @Override
            public boolean handle (XmlReader current)
            {
                // A repeated child name replaces the object read before it, so two x children
                // leave only the second.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        layoutTarget = new LayoutTarget( reader);
                        break;
                    case 1:
                        // The four mode children share the LayoutMode type and the four value
                        // children share CrossesAtElement. Only the case number decides which slot
                        // is filled: "wMode" is 3 and "w" is 7.
                        xMode = new LayoutMode( reader);
                        break;
                    case 2:
                        yMode = new LayoutMode( reader);
                        break;
                    case 3:
                        wMode = new LayoutMode( reader);
                        break;
                    case 4:
                        hMode = new LayoutMode( reader);
                        break;
                    case 5:
                        x = new CrossesAtElement( reader);
                        break;
                    case 6:
                        y = new CrossesAtElement( reader);
                        break;
                    case 7:
                        w = new CrossesAtElement( reader);
                        break;
                    case 8:
                        h = new CrossesAtElement( reader);
                        break;
                    case 9:
                        extensionList = new ExtensionList4( reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * Leaves every slot null, so writeTo emits an empty element until children are set or added.
     */
    public ManualLayout(){}

    @Override
    public void writeTo( String prefix, UriMappingXmlReader writer, String name)
    {
        // Starts the element that endElement closes; children follow in childNames order, whatever
        // order they were read or set in.
        writer.writeAttribute ( prefix ,name, null);
        if ( layoutTarget != null)
            layoutTarget.writeTo ( "c",writer, "layoutTarget");
        if ( xMode != null)
            xMode.writeTo ( "c",writer, "xMode");
        if ( yMode != null)
            yMode.writeTo( "c" ,writer, "yMode");
        if ( wMode != null)
            wMode.writeTo( "c" ,writer, "wMode");
        if ( hMode != null)
            hMode.writeTo( "c" ,writer, "hMode");
        if ( x != null)
            x.writeTo ( "c" ,writer, "x");
        if ( y != null)
            y.writeTo ( "c" ,writer, "y");
        if ( w != null)
            w.writeTo ( "c" ,writer, "w");
        if ( h != null)
            h.writeTo ( "c" ,writer, "h");
        if ( extensionList != null)
            extensionList.writeTo ( "c" ,writer, "extLst");
        writer.endElement();
    }

    /**
     * Creates an empty layout target once; calling it when one was already read or added throws
     * rather than replacing it.
     */
    public final LayoutTarget addLayoutTarget()
    {
        if ( layoutTarget != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <layoutTarget> element can be added.");
        }

        layoutTarget = new LayoutTarget();
        return layoutTarget;
    }
    /**
     * Unlike the add methods, the mode setters replace the slot without checking, and null removes
     * that child from the written output.
     */
    public final void setXMode (LayoutMode value)
    {
        xMode = value;
    }
    public final void setYMode (LayoutMode value)
    {
        yMode = value;
    }
    public final void setWMode (LayoutMode value)
    {
        wMode = value;
    }
    public final void setHMode (LayoutMode value)
    {
        hMode = value;
    }
    /**
     * x, y, w and h all follow the same rule: the first call creates and returns the value object,
     * and any later call throws.
     */
    public final CrossesAtElement addX()
    {
        if ( x != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <x> element can be added.");
        }

        x = new CrossesAtElement();
        return x;
    }
    public final CrossesAtElement addY()
    {
        if ( y != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <y> element can be added.");
        }

        y = new CrossesAtElement();
        return y;
    }
    public final CrossesAtElement addW()
    {
        if ( w != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <w> element can be added.");
        }

        w = new CrossesAtElement();
        return w;
    }
    public final CrossesAtElement addH()
    {
        if ( h != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <h> element can be added.");
        }

        h = new CrossesAtElement();
        return h;
    }
    /**
     * Replaces the extension list with no duplicate check; a non-null argument of another
     * Extension type fails the cast.
     */
    public final void setExtensionList( Extension value)
    {
        extensionList = (ExtensionList4) value;
    }

    private LayoutTarget layoutTarget;
    private LayoutMode xMode;
    private LayoutMode yMode;
    private LayoutMode wMode;
    private LayoutMode hMode;
    private CrossesAtElement x;
    private CrossesAtElement y;
    private CrossesAtElement w;
    private CrossesAtElement h;
    private ExtensionList4 extensionList;

    public final LayoutTarget getLayoutTarget()
    {
        return layoutTarget;
    }
    public final  LayoutMode getXMode()
    {
        return xMode;
    }
    public final  LayoutMode getYMode()
    {
        return yMode;
    }
    public final  LayoutMode getWMode()
    {
        return wMode;
    }
    public final  LayoutMode getHMode()
    {
        return hMode;
    }
    public final CrossesAtElement getX()
    {
        return x;
    }
    public final CrossesAtElement getY()
    {
        return y;
    }
    public final CrossesAtElement getW()
    {
        return w;
    }
    public final CrossesAtElement getH()
    {
        return h;
    }
    public final Extension getExtensionList()
    {
        return extensionList;
    }

    /**
     * Positions here are the case numbers of the constructor's switch, from layoutTarget at 0 to
     * extLst at 9.
     */
    private static final NameIndex childNames = new NameIndex( "layoutTarget", "xMode", "yMode", "wMode", "hMode", "x", "y", "w", "h", "extLst");
}
