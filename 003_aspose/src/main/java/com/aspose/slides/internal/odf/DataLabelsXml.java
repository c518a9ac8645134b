/*
 * Models a data-labels element. It has a position attribute and at most one each of number format,
 * shape properties, text properties, visibility flags and separator text. It also has any number
 * of dataLabel and dataLabelHidden entries and an optional extension list. The reading constructor
 * fills these from attributes and child elements, while the no-argument constructor and the add
 * methods build the same structure in code. writeTo writes the children in a fixed order, whatever
 * order they were read or added in, and each child writes itself with the "cx" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

public class DataLabelsXml extends ElementReader
{
    public DataLabelsXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // initDefaults must run before reading because the child handler appends to the two lists
        // it creates.
        initDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // One keys table serves both attributes and children. Index 0 is the only
                // attribute and 1 to 8 are child names, so an attribute named like a child, or a
                // child named pos, is not handled and false is returned.
                switch (keys.indexOf(name))
                {
                    case 0:
                        position = LabelPositionConverter.parse(value);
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
                // Each case builds the child object from the reader while it stands on that
                // child's start tag. A repeated single child such as numFmt replaces the earlier
                // object, while dataLabel and dataLabelHidden entries pile up in document order.
                switch (keys.indexOf(reader.getLocalName()))
                {
                    case 1:
                        numFmt = new NumberFormat3(reader);
                        break;
                    case 2:
                        spPr = new ShapeProperties2(reader);
                        break;
                    case 3:
                        txPr = new TextBody(reader);
                        break;
                    case 4:
                        visibility = new DataLabelFlagsXml(reader);
                        break;
                    case 5:
                        // collect the text up to the end tag
                        separator = reader.getValue();
                        if (reader.isEmptyElement()) break;
                        while (reader.getNodeType() != XmlNodeType.EndElement)
                        {
                            reader.read();
                            separator = com.aspose.slides.ms.System.StringExtensions.concat(separator, reader.getValue());
                        }
                        break;
                    case 6:
                        final DataLabel3 dl = new DataLabel3(reader);
                        dataLabels.addItem(dl);
                        break;
                    case 7:
                        final DataLabelIndex dlh =new DataLabelIndex(reader);
                        dataLabelsHidden.addItem(dlh);
                        break;
                    case 8:
                        extLst = new ExtensionListXml(reader);
                        break;
                    // Children with unknown names return false, so the handler does not claim
                    // them.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public DataLabelsXml(){
        initDefaults();
    }

    private void initDefaults()
    {
        // Position 0 also means "not set": writeTo leaves the pos attribute out for it.
        position = 0;
        dataLabels = new List<DataLabel3>();
        dataLabelsHidden = new List<DataLabelIndex>();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if (position != 0) writer.writeUriAttribute("pos", LabelPositionConverter.format(position));
        if (numFmt != null) numFmt.writeTo("cx", writer, "numFmt");
        if (spPr != null) spPr.writeTo("cx", writer, "spPr");
        if (txPr != null) txPr.writeTo("cx", writer, "txPr");
        if (visibility != null) visibility.writeTo("cx", writer, "visibility");
        if (separator != null) writeStringElement("cx", writer, "separator", separator, false);

        Iterator<DataLabel3> iterator = dataLabels.iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeTo("cx", writer, "dataLabel");
            }
        }
        finally
        {
            // The finally block disposes the iterator even when a child's writeTo throws, but only
            // when ValueConverter reports the iterator as IDisposable.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
            {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }

        Iterator<DataLabelIndex> hiterator = dataLabelsHidden.iterator();
        try
        {
            while (hiterator.hasNext())
            {
                hiterator.next().writeTo("cx", writer, "dataLabelHidden");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(hiterator, com.aspose.slides.ms.System.IDisposable.class))
            {
                ((com.aspose.slides.ms.System.IDisposable)hiterator).dispose();
            }
        }

        if (extLst != null) extLst.writeTo("cx", writer, "extLst");
        writer.endElement();
    }

    /**
     * Each add method throws if that single child already exists, whether it came from parsing or
     * an earlier add. Callers must therefore check the getter first when the element may already
     * be present.
     */
    public final NumberFormat3 addNumFmt()
    {
        if (numFmt != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
        numFmt = new NumberFormat3();
        return numFmt;
    }

    public final ShapeProperties2 addSpPr()
    {
        if (spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        spPr = new ShapeProperties2();
        return spPr;
    }

    public final TextBody addTxPr()
    {
        if (txPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        txPr = new TextBody();
        return txPr;
    }

    public final DataLabelFlagsXml addVisibility()
    {
        if (visibility != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <visibility> element can be added.");
        visibility = new DataLabelFlagsXml();
        return visibility;
    }

    /**
     * Unlike the single children, label entries have no limit. Each call appends a new empty
     * entry, which is written after the existing ones.
     */
    public final DataLabel3 addDataLabel()
    {
        DataLabel3 dataLabel = new DataLabel3();
        dataLabels.addItem(dataLabel);
        return dataLabel;
    }

    public final DataLabelIndex addDataLabelHidden()
    {
        DataLabelIndex dataLabelHidden = new DataLabelIndex();
        dataLabelsHidden.addItem(dataLabelHidden);
        return dataLabelHidden;
    }

    /**
     * setExtLst replaces any existing list without a check, and passing null removes it from the
     * output.
     */
    public final void setExtLst(ExtensionListXml value)
    {
        extLst = value;
    }

    private int position;
    public final int getPosition()
    {
        return position;
    }
    public final void setPosition(int value)
    {
        position = value;
    }

    private NumberFormat3 numFmt;
    public final NumberFormat3 getNumFmt()
    {
        return numFmt;
    }

    private ShapeProperties2 spPr;
    public final ShapeProperties2 getSpPr()
    {
        return spPr;
    }

    private TextBody txPr;
    public final TextBody getTxPr()
    {
        return txPr;
    }

    private DataLabelFlagsXml visibility;
    public final DataLabelFlagsXml getVisibility()
    {
        return visibility;
    }

    private String separator;
    public final String getSeparator()
    {
        return separator;
    }
    public final void setSeparator(String value)
    {
        separator = value;
    }

    private List<DataLabel3> dataLabels;
    public final DataLabel3[] getDataLabels()
    {
        return dataLabels.toArray(new DataLabel3[0]);
    }

    private List<DataLabelIndex> dataLabelsHidden;
    public final DataLabelIndex[] getDataLabelsHidden()
    {
        return dataLabelsHidden.toArray(new DataLabelIndex[0]);
    }

    private ExtensionListXml extLst;
    public final ExtensionListXml getExtLst()
    {
        return extLst;
    }

    private static final NameIndex keys = new NameIndex
    (
        "pos",
        "numFmt",
        "spPr",
        "txPr",
        "visibility",
        "separator",
        "dataLabel",
                "dataLabelHidden",
        "extLst"
    );
}
