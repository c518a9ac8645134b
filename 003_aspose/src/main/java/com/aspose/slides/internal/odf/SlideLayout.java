/*
 * Reads a slide layout element into flags, a matching name, a layout type code and optional child
 * objects, and writes it back out as a p-prefixed element in the presentationml namespace.
 * Attributes are parsed first, then child elements, both through one name table. On write,
 * namespace declarations come first, then only the attributes that differ from the initDefaults
 * values, then the children in a fixed order. The add methods create each optional child once, and
 * getters expose the parsed or created objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideLayout extends ElementReader
{
	private boolean showMasterSp;
	private boolean showMasterPhAnim;
	private String matchingName;
	private byte type;
	private boolean preserve;
	private boolean userDrawn;
	private CommonSlideData commonSlideData;
	private ColorMapOverride colorMapOverride;
	private SlideTransition4 transition;
	private SlideTiming timing;
	private HeaderFooter2 headerFooter;
	private ExtensionContainer extensionList;

    /**
     * Type code for "cust". This is the default type, and a layout whose type equals it writes no
     * type attribute.
     */
    public static final byte customType = SlideLayoutTypes.fromName("cust");

    /**
     * One table serves both passes: indices 0 to 5 are attribute names and 6 to 11 are child
     * element names. Each handler below acts only on its own range and returns false for the
     * other.
     */
    private static final NameIndex attributeNames = new NameIndex("showMasterSp", "showMasterPhAnim",
        "matchingName", "type", "preserve", "userDrawn", "cSld",
        "clrMapOvr", "transition", "timing", "hf", "extLst");

    public SlideLayout(XmlReader reader)
    {
        // Sets defaults before parsing so that attributes absent from the input keep them; for
        // example, a layout with no type attribute stays customType.
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0:
                        showMasterSp = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        showMasterPhAnim = NumberParser.parseBoolean(value);
                        return true;
                    case 2:
                        matchingName = value;
                        return true;
                    case 3:
                        // SlideLayoutTypes converts the name to a byte code, and writeTo converts
                        // it back with toName.
                        type = SlideLayoutTypes.fromName(value);
                        return true;
                    case 4:
                        preserve = NumberParser.parseBoolean(value);
                        return true;
                    case 5:
                        userDrawn = NumberParser.parseBoolean(value);
                        return true;                        
                    default:
                        return false;
                }

            }
        });

        // Runs after the attribute pass. Children that never appear leave their fields null, and a
        // repeated child replaces the earlier object.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 6:
                        commonSlideData = new CommonSlideData(reader);
                        break;
                    case 7:
                        colorMapOverride = new ColorMapOverride(reader);
                        break;
                    case 8:
                        transition = new SlideTransition4(reader);
                        break;
                    case 9:
                        timing = new SlideTiming(reader);
                        break;
                    case 10:
                        headerFooter = new HeaderFooter2(reader);
                        break;
                    case 11:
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
	 * Only cSld is created, because writeTo writes it without a null check. The other children
	 * stay null until an add method or setter supplies them.
	 */
	public SlideLayout()
	{
        initDefaults();
		commonSlideData = new CommonSlideData();			
	}

    /**
     * These values decide what writeTo omits, since each attribute check there compares against
     * the same value. Changing one here without changing its check in writeTo changes which values
     * are written.
     */
    private void initDefaults()
    {
        showMasterSp = true;
        showMasterPhAnim = true;
        matchingName = "";
        type = customType;
        preserve = false;
        userDrawn = false;        
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
		// The prefix argument is not used: the element is always written as p in the
		// presentationml namespace, and endElement at the end closes it.
		writer.writeAttribute("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");

		// Each declaration is written only when resolveValue returns null for its URI, so a
		// namespace the writer already resolves gets no second xmlns attribute.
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

		// Attributes equal to their initDefaults value are omitted. showMasterSp and
		// showMasterPhAnim appear only as "0", preserve and userDrawn appear only as "1", and an
		// empty matchingName is skipped.
		if (showMasterSp != true)
		{
			writer.writeUriAttribute("showMasterSp", showMasterSp ? "1" : "0");
		}

		if (showMasterPhAnim != true)
		{
			writer.writeUriAttribute("showMasterPhAnim", showMasterPhAnim ? "1" : "0");
		}

		if (!"".equals(matchingName))
		{
			writer.writeUriAttribute("matchingName", matchingName);
		}

		if (type != customType)
		{
			writer.writeUriAttribute("type", SlideLayoutTypes.toName(type));
		}

		if (preserve != false)
		{
			writer.writeUriAttribute("preserve", preserve ? "1" : "0");
		}

		if (userDrawn != false)
		{
			writer.writeUriAttribute("userDrawn", userDrawn ? "1" : "0");
		}	                                                                          
        
		// Children go out in this fixed order, whatever order they were read in. cSld is written
		// without a check and must be non-null; the rest are written only when present.
		commonSlideData.writeTo("p", writer, "cSld");

		if (colorMapOverride != null)
		{
			colorMapOverride.writeTo("p", writer, "clrMapOvr");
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

		if (extensionList != null)
		{
			extensionList.writeTo("p", writer, "extLst");
		}			                                
    
        writer.endElement();	
	}
	
	/**
	 * Each add method creates its child once and returns it for the caller to fill. A second call
	 * throws instead of replacing the existing object.
	 */
	public final ColorMapOverride addColorMapOverride()
	{
		if (colorMapOverride != null)
		{
            throw new com.aspose.slides.exceptions.Exception("Only one <clrMapOvr> element can be added.");
		}

        colorMapOverride = new ColorMapOverride();

		return colorMapOverride;		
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

	/**
	 * The Extension is cast to ExtensionContainer, so any other Extension type throws
	 * ClassCastException. Passing null clears the list, and writeTo then writes no extLst.
	 */
	public final void setExtensionList(Extension extension)
	{
		this.extensionList = (ExtensionContainer)extension;		
	}                                       
	
	public final boolean getShowMasterSp()
	{
		return showMasterSp;
	}
	public final void setShowMasterSp(boolean value)
	{
		showMasterSp = value;
	}

	public final boolean getShowMasterPhAnim()
	{
		return showMasterPhAnim;
	}
	public final void setShowMasterPhAnim(boolean value)
	{
		showMasterPhAnim = value;
	}

	public final String getMatchingName()
	{
		return matchingName;
	}
	public final void setMatchingName(String value)
	{
		matchingName = value;
	}

	/**
	 * type holds the SlideLayoutTypes byte code, not the name string.
	 */
	public final byte getType()
	{
		return type;
	}
	public final void setType(byte value)
	{
		this.type = value;
	}

	public final boolean getPreserve()
	{
		return preserve;
	}
	public final void setPreserve(boolean value)
	{
		preserve = value;
	}

	public final boolean getUserDrawn()
	{
		return userDrawn;
	}
	public final void setUserDrawn(boolean value)
	{
		userDrawn = value;
	}

	public final CommonSlideData getCommonSlideData()
	{
		return commonSlideData;
	}

	public final ColorMapOverride getColorMapOverride()
	{
		return colorMapOverride;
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

	/**
	 * Returns the container typed as Extension, the same type that setExtensionList accepts.
	 */
	public final Extension getExtensionList()
	{
		return extensionList;
	}   
    
}
