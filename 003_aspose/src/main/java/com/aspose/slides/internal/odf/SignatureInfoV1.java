/*
 * Stores a signature description as plain strings: an xmlns attribute plus sixteen optional child
 * elements, from setup id and signature text through version, display and provider details to
 * signature type and manifest hash algorithm. The reading constructor takes xmlns from the
 * attributes, then copies each recognized child's text into its field. writeTo emits xmlns and
 * every non-null field as a child element in a fixed order. Setters let a caller fill an empty
 * instance instead of reading one, and a field left null stays out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureInfoV1 extends ElementReader
{
    /**
     * Each field stays null until it is read or set, and null is the only value writeTo skips, so
     * an empty string still produces an element.
     */
    private String xmlns;
    private String setupId;
    private String signatureText;
    private String signatureImage;
    private String signatureComments;
    private String windowsVersion;
    private String officeVersion;
    private String applicationVersion;
    private String monitors;
    private String horizontalResolution;
    private String verticalResolution;
    private String colorDepth;
    private String signatureProviderId;
    private String signatureProviderUrl;
    private String signatureProviderDetails;
    private String signatureType;
    private String manifestHashAlgorithm;

    /**
     * One name table serves both handlers. Only index 0 is checked as an attribute, and indices 1
     * to 16 only as child names, in the same order as the fields and the writeTo sequence.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "xmlns",
        "SetupID",
        "SignatureText",
        "SignatureImage",
        "SignatureComments",
        "WindowsVersion",
        "OfficeVersion",
        "ApplicationVersion",
        "Monitors",
        "HorizontalResolution",
        "VerticalResolution",
        "ColorDepth",
        "SignatureProviderId",
        "SignatureProviderUrl",
        "SignatureProviderDetails",
        "SignatureType",
        "ManifestHashAlgorithm"
        );

    public SignatureInfoV1(XmlReader reader)
    {
        // Only xmlns is kept from the attributes; any other attribute name makes the handler
        // return false.
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch(attributeNames.indexOf(name))
                {
                    case 0: // xmlns
                        xmlns = value;
                        return true;
                }

                return false;
            }
        });

        // Each child is dispatched by the shared reader's current local name and the node argument
        // is not consulted, so the switch depends on the reader being positioned on the child.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader node)
            {
                // Node type 15 marks the end of the current element.
                switch(attributeNames.indexOf(reader.getLocalName()))
                {
                    // readElementString gives this child's text. If the reader then sits on an
                    // empty element the case ends; otherwise the loop calls read and appends the
                    // next readElementString result until an end node is reached. For example,
                    // first text "ab" followed by an element whose string is "cd" leaves setupId
                    // as "abcd".
                    case 1: // SetupID
                        setupId = reader.readElementString();

                        // isEmptyElement is checked on whatever node the reader reached after the
                        // child was read, so a self-closing node there stops any appending.
                        if(reader.isEmptyElement())
                            break;

                        // nodeType is checked again on every pass, so the loop stops as soon as
                        // read or readElementString leaves the reader on an end node.
                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            // StringExtensions.concat joins the accumulated text and the new
                            // string in order, so the field ends up holding every piece back to
                            // back.
                            setupId = StringExtensions.concat(setupId, reader.readElementString());
                        }

                        break;
                    // Same read-then-append pattern as SetupID, here for signatureText; every case
                    // down to ManifestHashAlgorithm differs only in the field it fills.
                    case 2: // SignatureText
                        signatureText = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            signatureText = StringExtensions.concat(signatureText, reader.readElementString());
                        }

                        break;
                    // SignatureImage is read as plain text like the other children; nothing here
                    // decodes it.
                    case 3: // SignatureImage
                        signatureImage = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            signatureImage = StringExtensions.concat(signatureImage, reader.readElementString());
                        }

                        break;
                    case 4: // SignatureComments
                        signatureComments = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            signatureComments = StringExtensions.concat(signatureComments, reader.readElementString());
                        }

                        break;
                    // Version values are kept as raw strings; nothing here parses or checks their
                    // format.
                    case 5: // WindowsVersion
                        windowsVersion = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            windowsVersion = StringExtensions.concat(windowsVersion, reader.readElementString());
                        }

                        break;
                    // OfficeVersion and ApplicationVersion are separate fields, so input that
                    // carries only one of them writes back only that one.
                    case 6: // OfficeVersion
                        officeVersion = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            officeVersion = StringExtensions.concat(officeVersion, reader.readElementString());
                        }

                        break;
                    case 7: // ApplicationVersion
                        applicationVersion = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            applicationVersion = StringExtensions.concat(applicationVersion, reader.readElementString());
                        }

                        break;
                    // Monitors holds whatever text the element carries, as a single string.
                    case 8: // Monitors
                        monitors = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            monitors = StringExtensions.concat(monitors, reader.readElementString());
                        }

                        break;
                    // Resolution and colour depth are also stored as text rather than numbers, so
                    // no numeric conversion happens on read.
                    case 9: // HorizontalResolution
                        horizontalResolution = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            horizontalResolution = StringExtensions.concat(horizontalResolution, reader.readElementString());
                        }

                        break;
                    case 10: // VerticalResolution
                        verticalResolution = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            verticalResolution = StringExtensions.concat(verticalResolution, reader.readElementString());
                        }

                        break;
                    case 11: // ColorDepth
                        colorDepth = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            colorDepth = StringExtensions.concat(colorDepth, reader.readElementString());
                        }

                        break;
                    // The three provider fields are independent, and any of them may be present
                    // without the others.
                    case 12: // SignatureProviderId
                        signatureProviderId = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            signatureProviderId = StringExtensions.concat(signatureProviderId, reader.readElementString());
                        }

                        break;
                    case 13: // SignatureProviderUrl
                        signatureProviderUrl = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            signatureProviderUrl = StringExtensions.concat(signatureProviderUrl, reader.readElementString());
                        }

                        break;
                    // A provider child that is absent from the input leaves its field null, so
                    // writeTo later skips it.
                    case 14: // SignatureProviderDetails
                        signatureProviderDetails = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            signatureProviderDetails = StringExtensions.concat(signatureProviderDetails, reader.readElementString());
                        }

                        break;
                    // SignatureType is stored exactly as read; no value is compared against known
                    // types.
                    case 15: // SignatureType
                        signatureType = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            signatureType = StringExtensions.concat(signatureType, reader.readElementString());
                        }

                        break;
                    // Index 16 is the last entry in the name table. The default branch below
                    // catches every other name, including xmlns at index 0.
                    case 16: // ManifestHashAlgorithm
                        manifestHashAlgorithm = reader.readElementString();

                        if(reader.isEmptyElement())
                            break;

                        while(reader.nodeType() != 15)
                        {
                            reader.read();
                            manifestHashAlgorithm = StringExtensions.concat(manifestHashAlgorithm, reader.readElementString());
                        }

                        break;
                    // Returning false reports the child as unhandled and leaves it to
                    // readChildren; every break path above falls through to return true.
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * Creates an instance with every field null; until setters are called, writeTo emits only the
     * opening and closing calls with no attributes or children.
     */
    public SignatureInfoV1()
    {
    }

    /**
     * The output order is fixed by the sequence of checks below, not by the order the children
     * were read in, and each child goes out with an empty prefix.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        // xmlns is written through writeUriAttribute like other attributes, and only when it was
        // read or set.
        if(xmlns != null)
            writer.writeUriAttribute("xmlns", xmlns);

        // Every child element is written with the same false flag, so all sixteen are handled the
        // same way.
        if(setupId != null)
            writeStringElement("", writer, "SetupID", setupId, false);

        if(signatureText != null)
            writeStringElement("", writer, "SignatureText", signatureText, false);

        if(signatureImage != null)
            writeStringElement("", writer, "SignatureImage", signatureImage, false);

        if(signatureComments != null)
            writeStringElement("", writer, "SignatureComments", signatureComments, false);

        if(windowsVersion != null)
            writeStringElement("", writer, "WindowsVersion", windowsVersion, false);

        if(officeVersion != null)
            writeStringElement("", writer, "OfficeVersion", officeVersion, false);

        if(applicationVersion != null)
            writeStringElement("", writer, "ApplicationVersion", applicationVersion, false);

        if(monitors != null)
            writeStringElement("", writer, "Monitors", monitors, false);

        if(horizontalResolution != null)
            writeStringElement("", writer, "HorizontalResolution", horizontalResolution, false);

        if(verticalResolution != null)
            writeStringElement("", writer, "VerticalResolution", verticalResolution, false);

        if(colorDepth != null)
            writeStringElement("", writer, "ColorDepth", colorDepth, false);

        if(signatureProviderId != null)
            writeStringElement("", writer, "SignatureProviderId", signatureProviderId, false);

        if(signatureProviderUrl != null)
            writeStringElement("", writer, "SignatureProviderUrl", signatureProviderUrl, false);

        if(signatureProviderDetails != null)
            writeStringElement("", writer, "SignatureProviderDetails", signatureProviderDetails, false);

        if(signatureType != null)
            writeStringElement("", writer, "SignatureType", signatureType, false);

        // The hash algorithm element goes out last, after SignatureType, matching its place as the
        // final name-table entry.
        if(manifestHashAlgorithm != null)
            writeStringElement("", writer, "ManifestHashAlgorithm", manifestHashAlgorithm, false);

        writer.writeEndElement();
    }

    /**
     * Setting any field to null removes that child, or the xmlns attribute, from the next writeTo
     * output.
     */
    public final void setXmlns(String value)
    {
        xmlns = value;
    }

    public final void setSetupId(String value)
    {
        setupId = value;
    }

    public final void setSignatureText(String value)
    {
        signatureText = value;
    }

    public final void setSignatureImage(String value)
    {
        signatureImage = value;
    }

    /**
     * This is the class's only getter; every other field can be set but not read back from
     * outside.
     */
    public final String getSignatureComments()
    {
        return signatureComments;
    }
    public final void setSignatureComments(String value)
    {
        signatureComments = value;
    }

    public final void setWindowsVersion(String value)
    {
        windowsVersion = value;
    }

    public final void setOfficeVersion(String value)
    {
        officeVersion = value;
    }

    public final void setApplicationVersion(String value)
    {
        applicationVersion = value;
    }

    public final void setMonitors(String value)
    {
        monitors = value;
    }

    public final void setHorizontalResolution(String value)
    {
        horizontalResolution = value;
    }

    public final void setVerticalResolution(String value)
    {
        verticalResolution = value;
    }

    public final void setColorDepth(String value)
    {
        colorDepth = value;
    }

    public final void setSignatureProviderId(String value)
    {
        signatureProviderId = value;
    }

    public final void setSignatureProviderUrl(String value)
    {
        signatureProviderUrl = value;
    }

    public final void setSignatureProviderDetails(String value)
    {
        signatureProviderDetails = value;
    }

    public final void setSignatureType(String value)
    {
        signatureType = value;
    }

    public final void setManifestHashAlgorithm(String value)
    {
        manifestHashAlgorithm = value;
    }

}
