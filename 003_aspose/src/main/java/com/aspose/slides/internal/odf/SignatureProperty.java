/*
 * Models one signed property element: Id and Target attributes plus at most one SignatureTime
 * child, held as SignatureProperty2, and one SignatureInfoV1 child. The reading constructor fills
 * these from an XmlReader and passes each child to that type's reader constructor. The add methods
 * create empty children for building output, and writeTo emits the attributes and then the
 * children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureProperty extends ElementReader
{
    private String id;
    private String target;
    private SignatureProperty2 signatureTime;
    private SignatureInfoV1 signatureInfoV1;

    /**
     * Indices 0 and 1 are used only for attributes and 2 and 3 only for child elements, so neither
     * handler acts on the other's entries.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "Id",
        "Target",
        "SignatureTime",
        "SignatureInfoV1"
    );

    public SignatureProperty(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch(attributeNames.indexOf(name))
                {
                    case 0: // Id
                        id = value;
                        return true;
                    case 1: // Target
                        target = value;
                        return true;
                }

                return false;
            }
        });

        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader node)
            {
                switch(attributeNames.indexOf(reader.getLocalName()))
                {
                    case 2: // SignatureTime
                        // A repeated SignatureTime child replaces the earlier one here, whereas
                        // addSignatureTime refuses a second one.
                        signatureTime = new SignatureProperty2(reader);
                        break;
                    case 3: // SignatureInfoV1
                        signatureInfoV1 = new SignatureInfoV1(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public SignatureProperty()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        if(id != null)
            writer.writeUriAttribute("Id", id);

        // Target has no null check, so it is written even when never set; Id is skipped when null.
        writer.writeUriAttribute("Target", target);

        if(signatureTime != null)
            signatureTime.writeTo("", writer, "SignatureTime");

        if(signatureInfoV1 != null)
            signatureInfoV1.writeTo("", writer, "SignatureInfoV1");

        writer.writeEndElement();
    }

    /**
     * Throws if a SignatureTime child already exists, whether it came from parsing or from an
     * earlier call, so each instance holds at most one.
     */
    public final SignatureProperty2 addSignatureTime()
    {
        if (signatureTime != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <signatureTime> element can be added.");

        signatureTime = new SignatureProperty2();
        return signatureTime;
    }

    /**
     * Applies the same one-child rule as addSignatureTime, here to SignatureInfoV1.
     */
    public final SignatureInfoV1 addSignatureInfoV1()
    {
        if (signatureInfoV1 != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <signatureInfoV1> element can be added.");

        signatureInfoV1 = new SignatureInfoV1();
        return signatureInfoV1;
    }

    public final String getId()
    {
        return id;
    }
    public final void setId(String value)
    {
        id = value;
    }

    public final SignatureProperty2 getSignatureTime()
    {
        return signatureTime;
    }

    public final SignatureInfoV1 getSignatureInfoV1()
    {
        return signatureInfoV1;
    }

    public final void setTarget(String value)
    {
        target = value;
    }
}
