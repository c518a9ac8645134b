/*
 * Models a preview image element: an id and several settings from attributes, plus blipFill and
 * spPr children parsed into BlipFill and ShapeProperties2. Reading applies the defaults first,
 * then the attributes, then the children. Writing emits the id every time, emits the other
 * attributes only when they are set or differ from their defaults, and then writes both children
 * with the p166 prefix. The no-argument constructor creates empty child objects. contentMode is
 * held only in memory and is neither read from nor written to the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PreviewImage extends ElementReader
{
    private Guid previewId = new Guid();
    private boolean returnToParent;
    private int imageType;
    private String transitionDuration;
    private boolean showBackground;
    private int contentMode;
    private BlipFill blipFill;
    private ShapeProperties2 shapeProperties;

    /**
     * Parsed once. It serves as the default image type and as the value that writeTo omits.
     */
    public static final int TYPE_PREVIEW = PreviewImageType.parse("preview");

    private static final NameIndex attributeNames = new NameIndex
    (
        "id",
        "returnToParent",
        "imageType",
        "transitionDur",
        "showBg",
        "blipFill",
        "spPr"
    );

    public PreviewImage(final XmlReader reader)
    {
        initDefaults();
        final XmlReader reader1 = reader;
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String attrValue)
            {
                switch (attributeNames.indexOf(attrName))
                {
                    case 0/*id*/:
                    {
                        // Replaces the Guid object with a newly parsed one, rather than copying
                        // into it as setPreviewId does.
                        previewId = new Guid(attrValue);
                        return true;
                    }
                    case 1/*returnToParent*/:
                    {
                        returnToParent = NumberParser.parseBoolean(attrValue);
                        return true;
                    }
                    case 2/*imageType*/:
                    {
                        imageType = PreviewImageType.parse(attrValue);
                        return true;
                    }
                    case 3/*transitionDur*/:
                    {
                        // Kept as the raw attribute text. It is not parsed, and it is written back
                        // unchanged when not null.
                        transitionDuration = attrValue;
                        return true;
                    }
                    case 4/*showBg*/:
                    {
                        showBackground = NumberParser.parseBoolean(attrValue);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        final XmlReader reader3 = reader;
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // Child names reuse attributeNames: indices 5 and 6 are the blipFill and spPr
                // element names, which the attribute handler's cases never match.
                switch (attributeNames.indexOf(reader3.getLocalName()))
                {
                    case 5/*blipFill*/:
                        blipFill = new BlipFill(reader3);
                        break;
                    case 6/*spPr*/:
                        shapeProperties = new ShapeProperties2(reader3);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public PreviewImage()
    {
        initDefaults();
        blipFill = new BlipFill();
        shapeProperties = new ShapeProperties2();
    }

    private void initDefaults()
    {
        // The id starts as the empty GUID. Because writeTo emits id unconditionally, a preview
        // read without an id attribute is still written with the braced empty GUID.
        Guid.EMPTY.copyTo(previewId);
        // returnToParent and showBackground default to true and are written only when false, so
        // their attributes appear only after being turned off.
        returnToParent = true;
        imageType = TYPE_PREVIEW;
        showBackground = true;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // The id is the one attribute written every time; the formatted GUID is wrapped in braces
        // and upper-cased.
        writer.writeUriAttribute("id", Strings.concat("{", Strings.toUpper(NumberParser.formatGuid(previewId.copy())), "}"));
        if (!returnToParent)
            writer.writeUriAttribute("returnToParent", returnToParent ? "1" : "0");
        if (imageType != TYPE_PREVIEW)
            writer.writeUriAttribute("imageType", PreviewImageType.format(imageType));
        if (transitionDuration != null)
            writer.writeUriAttribute("transitionDur", transitionDuration);
        if (!showBackground)
            writer.writeUriAttribute("showBg", showBackground ? "1" : "0");
        // Both children are written unconditionally, so blipFill and shapeProperties must be
        // non-null by the time writeTo runs.
        blipFill.writeTo("p166", writer, "blipFill");
        shapeProperties.writeTo("p166", writer, "spPr");
        writer.writeEndElement();
    }

    public final Guid getPreviewId()
    {
        return previewId;
    }

    public final void setPreviewId(Guid value)
    {
        // Copies into the existing Guid instead of keeping the reference. A null argument throws
        // NullPointerException.
        value.copyTo(this.previewId);
    }

    public final boolean isReturnToParent()
    {
        return returnToParent;
    }

    public final void setReturnToParent(boolean value)
    {
        returnToParent = value;
    }

    public final int getImageType()
    {
        return imageType;
    }

    public final void setImageType(int value)
    {
        imageType = value;
    }

    public final String getTransitionDuration()
    {
        return transitionDuration;
    }

    public final void setTransitionDuration(String value)
    {
        transitionDuration = value;
    }

    public final boolean isShowBackground()
    {
        return showBackground;
    }

    public final void setShowBackground(boolean value)
    {
        showBackground = value;
    }

    /**
     * The content mode of the zoom, kept for the section tile that the properties belong to.
     */
    public final int getContentMode()
    {
        return contentMode;
    }

    public final void setContentMode(int value)
    {
        contentMode = value;
    }

    public final BlipFill getBlipFill()
    {
        return blipFill;
    }

    public final ShapeProperties2 getShapeProperties()
    {
        return shapeProperties;
    }
}
