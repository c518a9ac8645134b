/*
 * Holds the statistics element of a chart-ex layout, which carries one quartileMethod attribute
 * stored as an int code. The reading constructor resets the code to 0, parses the attribute
 * through QuartileMethodConverter and then skips any child content. writeTo converts the code back
 * to text and leaves the attribute out while the code is 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartExStatistics extends ElementReader
{
    private int quartileMethod;

    private static final NameIndex childNames = new NameIndex(new String [] {
            "quartileMethod"});
    
    public ChartExStatistics(XmlReader reader)
    {
        // Resetting first leaves the code at 0 when the attribute is absent.
        reset();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (childNames.indexOf(name))
                {
                case 0:
                    quartileMethod = QuartileMethodConverter.parse(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        
        // we do not expect children
        skipChildren(reader);
    }

    public ChartExStatistics()
    {
        reset();
    }
    
    
    private void reset()
    {
        quartileMethod = 0;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // 0 is treated as unset, so an element read without quartileMethod is written back without
        // it too.
        if (quartileMethod != 0)
            writer.writeAttributeString("quartileMethod", QuartileMethodConverter.format(quartileMethod));

        writer.writeEndElement();
    }
  
    public final int getQuartileMethod()
    {
        return quartileMethod;
    }
    /**
     * Setting 0 drops the attribute on the next write.
     */
    public final void setQuartileMethod(int value)
    {
        quartileMethod = value;
    }
}
