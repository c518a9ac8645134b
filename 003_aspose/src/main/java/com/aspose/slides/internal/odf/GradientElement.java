/*
 * Models an ODF gradient definition. The reader constructor copies eleven draw attributes into
 * fields and skips any child content, and writeTo writes them back as one element without
 * children. Every value except the style is kept as a raw string. The style is converted to an int
 * by StyleConverter when read and formatted back to text when written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GradientElement extends ElementReader
{
    /**
     * resetDefaults runs before the attributes are read, so a gradient without a draw:style
     * attribute keeps style 0.
     */
    public GradientElement(XmlReader reader)
    {
        resetDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Cases 0 to 10 follow the order of names in attributeNames. An unknown name
                // returns false, reporting the attribute as not handled here.
                switch (attributeNames.indexOf(name))
                {
                    case 0:
                        $name = value;
                        return true;
                    case 1:
                        displayName = value;
                        return true;
                    case 2:
                        $style = StyleConverter.parse(value);
                        return true;
                    case 3:
                        cx = value;
                        return true;
                    case 4:
                        cy = value;
                        return true;
                    case 5:
                        angle = value;
                        return true;
                    case 6:
                        border = value;
                        return true;
                    case 7:
                        startColor = value;
                        return true;
                    case 8:
                        endColor = value;
                        return true;
                    case 9:
                        startIntensity = value;
                        return true;
                    case 10:
                        endIntensity = value;
                        return true;
                }
                return false;
            }
        });
        // Child nodes are skipped, so nothing beneath the gradient element survives a
        // read-and-write round trip.
        skipChildren(reader);
    }

    /**
     * Creates an empty gradient for code that sets its fields through the setters before writeTo.
     */
    public GradientElement()
    {
        resetDefaults();
    }

    private void resetDefaults()
    {
        // Style 0 is used when none was read or set. Because writeTo always formats the style, a
        // default instance still writes a draw:style attribute.
        $style = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        // draw:name and draw:style are written on every call, even when the name was never set.
        // Every other attribute is written only when non-null.
        writer.writeUriAttribute("draw:name", $name);

        if (displayName != null)
        {
            writer.writeUriAttribute("draw:display-name", displayName);
        }

        // Formats the int style through StyleConverter, the counterpart of the parse used when
        // reading.
        writer.writeUriAttribute("draw:style", StyleConverter.format($style));

        if (cx != null)
        {
            writer.writeUriAttribute("draw:cx", cx);
        }

        if (cy != null)
        {
            writer.writeUriAttribute("draw:cy", cy);
        }

        if (angle != null)
        {
            writer.writeUriAttribute("draw:angle", angle);
        }

        if (border != null)
        {
            writer.writeUriAttribute("draw:border", border);
        }

        if (startColor != null)
        {
            writer.writeUriAttribute("draw:start-color", startColor);
        }

        if (endColor != null)
        {
            writer.writeUriAttribute("draw:end-color", endColor);
        }

        if (startIntensity != null)
        {
            writer.writeUriAttribute("draw:start-intensity", startIntensity);
        }

        if (endIntensity != null)
        {
            writer.writeUriAttribute("draw:end-intensity", endIntensity);
        }

        writer.writeEndElement();
    }

    public final String getName()
    {
        return $name;
    }

    public final void setName(String value)
    {
        $name = value;
    }

    public final void setDisplayName(String value)
    {
        displayName = value;
    }

    public final int getStyle()
    {
        return $style;
    }

    public final void setStyle(int value)
    {
        $style = value;
    }

    public final String getCx()
    {
        return cx;
    }

    public final void setCx(String value)
    {
        cx = value;
    }

    public final String getCy()
    {
        return cy;
    }

    public final void setCy(String value)
    {
        cy = value;
    }

    public final String getAngle()
    {
        return angle;
    }

    public final void setAngle(String value)
    {
        angle = value;
    }

    public final String getBorder()
    {
        return border;
    }

    public final void setBorder(String value)
    {
        border = value;
    }

    public final String getStartColor()
    {
        return startColor;
    }

    public final void setStartColor(String value)
    {
        startColor = value;
    }

    public final String getEndColor()
    {
        return endColor;
    }

    public final void setEndColor(String value)
    {
        endColor = value;
    }

    public final String getStartIntensity()
    {
        return startIntensity;
    }

    public final void setStartIntensity(String value)
    {
        startIntensity = value;
    }

    public final String getEndIntensity()
    {
        return endIntensity;
    }

    public final void setEndIntensity(String value)
    {
        endIntensity = value;
    }

    private String $name;
    private String displayName;
    private int $style;
    private String cx;
    private String cy;
    private String angle;
    private String border;
    private String startColor;
    private String endColor;
    private String startIntensity;
    private String endIntensity;

    /**
     * The case numbers in the attribute handler are positions in this index, so adding or
     * reordering a name here shifts them and must be matched there.
     */
    private static final NameIndex attributeNames;

    static
    {
        attributeNames = new NameIndex("draw:name"
                , "draw:display-name"
                , "draw:style"
                , "draw:cx"
                , "draw:cy"
                , "draw:angle"
                , "draw:border"
                , "draw:start-color"
                , "draw:end-color"
                , "draw:start-intensity"
                , "draw:end-intensity"
        );
    }
}
