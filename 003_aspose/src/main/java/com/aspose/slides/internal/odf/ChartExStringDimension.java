/*
 * Represents a string dimension of chart-ex data: a type attribute, optional f and nf children and
 * an ordered list of lvl children. The reading constructor resets the defaults, reads type through
 * DimensionTypeConverter, then builds one object per known child, appending each lvl as a
 * ChartExLevel. writeTo emits type, then f, nf and the levels, in that order. reset must run
 * before reading or adding levels, because it creates the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChartExStringDimension extends ElementReader
{
    /**
     * Int code from DimensionTypeConverter.parse; reset sets it to 0.
     */
    private int type;
    private BarDirectionXml f;
    private BarDirectionXml nf;
    private List<ChartExLevel> levels;
    
    /**
     * Index 0 is the attribute and indexes 1 to 3 are child names; the switch cases match these
     * positions.
     */
    private static final NameIndex childNames = new NameIndex(new String [] {
            "type",
            "f",
            "nf",
            "lvl",
        });
    
    public ChartExStringDimension(XmlReader reader)
    {
        reset();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (childNames.indexOf(name))
                {
                case 0:
                    type = DimensionTypeConverter.parse(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        
        readChildren(reader, new ElementReader.ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader current) 
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                case 1:
                    f = new BarDirectionXml(reader);
                    break;
                case 2:
                    nf = new BarDirectionXml(reader);
                    break;
                case 3:
                    // Levels keep their document order, and writeTo preserves it.
                    ChartExLevel level = new ChartExLevel(reader);
                    levels.addItem(level);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public ChartExStringDimension()
    {
        reset();
    }
    
    
    private void reset()
    {
        type = 0;
        levels = new List<ChartExLevel>();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // type is always written, including the 0 left by reset, while f and nf are skipped when
        // null.
        writer.writeAttributeString("type", DimensionTypeConverter.format(type));

        if (f != null)
            f.writeTo("cx", writer, "f");
        if (nf != null)
            nf.writeTo("cx", writer, "nf");
        
        Iterator<ChartExLevel> levelIterator = levels.iterator();
        try
        {
            while (levelIterator.hasNext())
            {
                levelIterator.next().writeTo("cx", writer, "lvl");
            }
        }
        finally
        {
            if (Operators.isInstanceOf(levelIterator, IDisposable.class))
                ((IDisposable) levelIterator).dispose();
        }
        

        writer.writeEndElement();
    }
    
    /**
     * Creates f once and returns it. A second call, or a call after f was read or set, throws.
     * setF replaces f without this check.
     */
    public final BarDirectionXml addF()
    {
        if (f != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <f> element can be added.");
        return (f = new BarDirectionXml());
    }
    
    public final void setF(BarDirectionXml value)
    {
        f = value;
    }
    
    /**
     * Appends a new empty level; any number of levels may be added.
     */
    public final ChartExLevel addLevel()
    {
        ChartExLevel value = new ChartExLevel();
        levels.addItem(value);
        return value;
    }

    public final int getType()
    {
        return type;
    }
    public final void setType(int value)
    {
        type = value;
    }

    public final BarDirectionXml getF()
    {
        return f;
    }

    public final ChartExLevel[] getLevels()
    {
        return levels.toArray(new ChartExLevel[0]);
    }
}
