/*
 * Reads and writes a slide root element with two boolean attributes and the cSld, clrMapOvr and
 * extLst children. Unlike the other classes here, which write under the prefix they are given,
 * writeTo ignores the prefix argument and writes the element with prefix p in the PresentationML
 * main namespace. It declares each of eight more namespaces only when the writer cannot already
 * resolve it. The two boolean attributes default to true and are written only when false, so a
 * slide with default values carries neither attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class SlideXml extends ElementReader
{
    public SlideXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Indexes 0 and 1 of keys are the attributes and 2 to 4 are the children.
                // NumberParser.parseBoolean gives a plain boolean here, unlike the byte flags in
                // the other classes.
                switch (keys.indexOf(name))
                {
                    case 0:
                        showMasterSp = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        showMasterPhAnim = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader r)
            {
                // A repeated cSld, clrMapOvr or extLst child replaces the earlier object, and
                // other names return false.
                switch (keys.indexOf(reader.getLocalName()))
                {
                    case 2:
                        cSld = new CommonSlideData(reader);
                        break;
                    case 3:
                        clrMapOvr = new ColorMapOverride(reader);
                        break;
                    case 4:
                        extLst = new ExtensionContainer(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

    }

    public SlideXml()
    {
        initDefaults();
        // cSld is created here because writeTo calls cSld.writeTo without a null check.
        cSld = new CommonSlideData();
    }

    private void initDefaults()
    {
        // True is the default, which matches the rule in writeTo that only a false value is
        // written.
        showMasterSp = true;
        showMasterPhAnim = true;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        // The third argument gives the namespace for prefix p, whereas the other writers here pass
        // null.
        writer.writeAttribute("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // Each check writes an xmlns declaration only when the URI cannot yet be resolved, so an
        // ancestor's declaration is reused rather than repeated.
        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
            writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");

        if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
            writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");

        if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
            writer.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");

        if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
            writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");

        // Because the attribute is written only when it is false, the conditional always gives
        // "0". Setting the value back to true drops the attribute.
        if (!showMasterSp) writer.writeUriAttribute("showMasterSp", showMasterSp ? "1" : "0");
        if (!showMasterPhAnim) writer.writeUriAttribute("showMasterPhAnim", showMasterPhAnim ? "1" : "0");

        cSld.writeTo("p", writer, "cSld");
        if (clrMapOvr != null) clrMapOvr.writeTo("p", writer, "clrMapOvr");
        if (extLst != null) extLst.writeTo("p", writer, "extLst");

        writer.endElement();
    }

    /**
     * Throws when clrMapOvr already exists, whether it came from parsing or an earlier call.
     */
    public final ColorMapOverride createClrMapOvr()
    {
        if (clrMapOvr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <clrMapOvr> element can be added.");
        clrMapOvr = new ColorMapOverride();
        return clrMapOvr;
    }

    public final void setExtLst(Extension source){
        // The cast throws ClassCastException when source is an Extension that is not an
        // ExtensionContainer. Null passes the cast and removes extLst from the output.
        extLst = (ExtensionContainer) source;
    }

    private boolean showMasterSp;
    public final boolean getShowMasterSp()
    {
        return showMasterSp;
    }
    public final void setShowMasterSp(boolean value)
    {
        showMasterSp = value;
    }

    private boolean showMasterPhAnim;
    public final boolean getShowMasterPhAnim()
    {
        return showMasterPhAnim;
    }
    public final void setShowMasterPhAnim(boolean value)
    {
        showMasterPhAnim = value;
    }

    private CommonSlideData cSld;
    public final CommonSlideData getCSld()
    {
        return cSld;
    }

    private ColorMapOverride clrMapOvr;
    public final  ColorMapOverride getClrMapOvr()
    {
        return clrMapOvr;
    }

    private ExtensionContainer extLst;
    public final Extension getExtLst()
    {
        return extLst;
    }

    private static final NameIndex keys = new NameIndex
    (
            "showMasterSp",
            "showMasterPhAnim",
            "cSld",
            "clrMapOvr",
            "extLst"
    );
}
