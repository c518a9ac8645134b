package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A groupLevel element of a pivot cache hierarchy: the unique name and caption of the level,
 * whether it is user defined and has a custom roll-up, its groups and an optional extLst.
 */
public class GroupLevel extends ElementBase2
{
    // uniqueName
    private String uniqueName;
    // caption
    private String caption;
    // user
    private String user;
    // customRollUp
    private String customRollUp;
    private GroupLevels2 groups;
    private ExtensionList5 extLst;

    /**
     * Indexes 0 to 1 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("groups", "extLst", "uniqueName",
            "caption", "user", "customRollUp");

    public GroupLevel(XmlReader reader)
    {
        super(reader);
    }

    public GroupLevel()
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    groups = new GroupLevels2(reader);
                    break;
                case 1:
                    extLst = new ExtensionList5(reader);
                    break;
                default:
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 2:
                    uniqueName = reader.getValue();
                    break;
                case 3:
                    caption = reader.getValue();
                    break;
                case 4:
                    user = reader.getValue();
                    break;
                case 5:
                    customRollUp = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttributeString("uniqueName", this.uniqueName);
        writer.writeAttributeString("caption", this.caption);
        if (this.user != null)
            writer.writeAttributeString("user", this.user);
        if (this.customRollUp != null)
            writer.writeAttributeString("customRollUp", this.customRollUp);
        if (this.groups != null)
            this.groups.writeElement(prefix, writer, "groups");
        if (this.extLst != null)
            this.extLst.writeElement(prefix, writer, "extLst");
        writer.writeEndElement();
    }
}
