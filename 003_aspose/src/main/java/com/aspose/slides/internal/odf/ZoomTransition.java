/*
 * Holds the direction of a zoom transition. It is read from the dir attribute and written back
 * only when it differs from the default parsed from "out".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ZoomTransition extends ElementReader
{
    public ZoomTransition(XmlReader reader)
    {
        // The default is set first so that a missing dir attribute leaves dir at defaultDir.
        initDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (elementNames.getIndex(name)) {
                    case   0:
                        dir = DirectionMapper.parse(value);
                        return true;
                }
                return false;
            }
        });
        // Child elements are not used and are skipped.
        skipChildren(reader);
    }

    public ZoomTransition()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        dir = defaultDir;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // A direction equal to the default writes a bare element with no dir attribute.
        if (dir != defaultDir)
        {
            writer.writeUriAttribute("dir", DirectionMapper.format(dir));
        }
        writer.writeEndElement();
    }

    public final int getDir() { return dir; }

    public final void setDir(int value) { dir = value; }

    private int dir;

    /**
     * Computed once by parsing "out", and writeTo compares dir against it.
     */
    public static final int defaultDir = DirectionMapper.parse("out");

    private static final NameIndex elementNames = new NameIndex("dir");
}
