/*
 * Reads a slide master element's preserve flag and its child parts, and writes them back as a
 * p-prefixed presentationml element. Parsing runs in two passes over one name table, attributes
 * first and then children. Writing emits any unresolved namespace declarations, then the preserve
 * flag when it is set, then the children in a fixed order. The no-arg constructor creates the two
 * parts that writeTo always writes, and the add methods create each optional part at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideMaster2 extends ElementReader
{
    private boolean preserve;
    private CommonSlideData commonSlideData;
    private ColorMap colorMap;
    private SlideLayoutIdList slideLayoutIdList;
    private SlideTransition4 transition;
    private SlideTiming timing;
    private HeaderFooter2 headerFooter;
    private SlideMasterTextStyles textStyles;
    private ExtensionContainer extensionList;

    /**
     * Index 0 is the only attribute name, preserve, and indices 1 to 8 are child element names.
     * The attribute handler acts on case 0 and the child handler on cases 1 to 8, and each returns
     * false outside its range.
     */
    private static final NameIndex elementNames = new NameIndex("preserve", "cSld",
            "clrMap", "sldLayoutIdLst", "transition", "timing", "hf", "txStyles",
        "extLst");        
    
    public SlideMaster2(XmlReader reader)
    {
        // preserve is set to false before parsing, so it stays false unless the input carries the
        // attribute.
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // The attribute name is looked up in the shared table, and only a match at index 0
                // is accepted. An attribute spelled like a child name, such as cSld, therefore
                // returns false.
                switch (elementNames.indexOf(name))
                {
                    case 0:
                        preserve = NumberParser.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Children absent from the input leave their fields null, and a repeated child name
        // replaces the earlier object. writeTo needs cSld and clrMap to be non-null, since it
        // writes both without a null check.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (elementNames.indexOf(reader.getName()))
                {
                    case 1:
                        commonSlideData = new CommonSlideData(reader);
                        break;
                    case 2:
                        colorMap = new ColorMap(reader);
                        break;
                    case 3:
                        slideLayoutIdList = new SlideLayoutIdList(reader);
                        break;
                    case 4:
                        transition = new SlideTransition4(reader);
                        break;
                    case 5:
                        timing = new SlideTiming(reader);
                        break;
                    case 6:
                        headerFooter = new HeaderFooter2(reader);
                        break;
                    case 7:
                        textStyles = new SlideMasterTextStyles(reader);
                        break;
                    case 8:
                        extensionList = new ExtensionContainer(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Creates cSld and clrMap because writeTo writes both unconditionally. The optional parts stay
     * null until an add method or setter supplies them.
     */
    public SlideMaster2()
    {
        initDefaults();
        
        commonSlideData = new CommonSlideData();
        colorMap = new ColorMap();
    }

    private void initDefaults()
    {
        preserve = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // The prefix argument is ignored here: the element is always p in the presentationml
        // namespace, and endElement at the end closes it.
        writer.writeAttribute("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");

		// A declaration is written only for a namespace URI for which resolveValue returns null,
		// so a namespace the writer can already resolve is not declared again on this element.
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		}

		if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		}

		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		}

		if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
		}

		if (writer.resolveValue("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
		}

		if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
		}

		if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2012/main") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");
		}

		if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2015/09/main") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "p159", null, "http://schemas.microsoft.com/office/powerpoint/2015/09/main");
		}
		
        // preserve is written only when true, as "1", since false is the default.
        if (preserve != false)
        {
            writer.writeUriAttribute("preserve", preserve ? "1" : "0");
        }
        
        // Output order is fixed: cSld, then clrMap, then the optional parts in the order checked
        // below, no matter what order they were read in.
        commonSlideData.writeTo("p", writer, "cSld");
        colorMap.writeTo("p", writer, "clrMap");
        
        if (slideLayoutIdList != null)
        {
            slideLayoutIdList.writeTo("p", writer, "sldLayoutIdLst");
        }

        if (transition != null)
        {
            transition.writeTo("p", writer, "transition");
        }

        if (timing != null)
        {
            timing.writeTo("p", writer, "timing");
        }

        if (headerFooter != null)
        {
            headerFooter.writeTo("p", writer, "hf");
        }

        if (textStyles != null)
        {
            textStyles.writeTo("p", writer, "txStyles");
        }

        if (extensionList != null)
        {
            extensionList.writeTo("p", writer, "extLst");
        }
            
        writer.endElement();
            
        
    }

    /**
     * Creates the layout id list once and hands it back for filling. A second call throws rather
     * than replacing the existing list, and the other add methods follow the same rule for their
     * parts.
     */
    public final SlideLayoutIdList addSlideLayoutIdList()
    {
        if (slideLayoutIdList != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <sldLayoutIdLst> element can be added.");
        }

        slideLayoutIdList = new SlideLayoutIdList();

        return slideLayoutIdList;		
    }

    public final SlideTransition4 addTransition()
    {
        if (transition != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <transition> element can be added.");
        }

        transition = new SlideTransition4();

        return transition;		
    }

    public final SlideTiming addTiming()
    {
        if (timing != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <timing> element can be added.");
        }

        timing = new SlideTiming();

        return timing;		
    }

    public final HeaderFooter2 addHeaderFooter()
    {
        if (headerFooter != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <hf> element can be added.");
        }

        headerFooter = new HeaderFooter2();

        return headerFooter;		
    }

    public final SlideMasterTextStyles addTextStyles()
    {
        if (textStyles != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <txStyles> element can be added.");
        }

        textStyles = new SlideMasterTextStyles();

        return textStyles;		
    }

    /**
     * The cast means only an ExtensionContainer can be passed; any other Extension type throws
     * ClassCastException. null is also accepted and clears the list, so no extLst is written.
     */
    public final void setExtensionList(Extension extension)
    {
        this.extensionList = (ExtensionContainer)extension;		
    }                                           
    

    public final boolean getPreserve()
    {
        return preserve;
    }
    public final void setPreserve(boolean value)
    {
        preserve = value;
    }

    public final CommonSlideData getCommonSlideData()
    {
        return commonSlideData;
    }

    public final ColorMap getColorMap()
    {
        return colorMap;
    }

    /**
     * Null unless the input had sldLayoutIdLst or addSlideLayoutIdList was called. The same holds
     * for the other optional getters below.
     */
    public final SlideLayoutIdList getSlideLayoutIdList()
    {
        return slideLayoutIdList;
    }

    public final SlideTransition4 getTransition()
    {
        return transition;
    }

    public final SlideTiming getTiming()
    {
        return timing;
    }

    public final HeaderFooter2 getHeaderFooter()
    {
        return headerFooter;
    }

    public final SlideMasterTextStyles getTextStyles()
    {
        return textStyles;
    }

    /**
     * Returns the stored container as its Extension supertype, matching what setExtensionList
     * takes.
     */
    public final Extension getExtensionList()
    {
        return extensionList;
    }   
}
