/*
 * Holds calculation settings read from the attributes of one element. Ids and counts are unsigned
 * 32-bit values in longs, modes are int codes from CalcMode and RefMode, flags are booleans plus
 * one tri-state byte, and the delta is a double. The reader constructor resets every field to its
 * default, overwrites only the attributes present, then skips any children. writeTo writes an
 * attribute only when its field differs from the default set in initDefaults, so defaults and
 * output checks must change together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class CalcPropertiesElement extends ElementReader
{
    /**
     * Unsigned 32-bit value in a long; 0xffffffff means unset and suppresses output.
     */
    private long _calcId;
    private int _calcMode;
    private boolean _fullCalcOnLoad;
    private int _refMode;
    private boolean _iterate;
    private long _iterateCount;
    private double _iterateDelta;
    private boolean _fullPrecision;
    private boolean _calcCompleted;
    private boolean _calcOnSave;
    private boolean _concurrentCalc;
    private long _concurrentManualCount;
    /**
     * Tri-state: 0xff is unset, 1 is written as "1" and other values as "0".
     */
    private byte _forceFullCalc;
    
    public CalcPropertiesElement(XmlReader reader)
    {
        initDefaults();
        
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Each case index matches the position of the name in attributeNames; reordering
                // that list without renumbering the cases would store values in the wrong fields.
                // Unknown names return false.
                switch (attributeNames.indexOf(name))
                {
                    case 0: 
                        _calcId = parseLong(value);
                        return true;
                        
                    case 1: 
                        _calcMode = CalcMode.parse(value);
                        return true;

                    case 2: 
                        _fullCalcOnLoad = NumberParser.parseBoolean(value);
                        return true;
                        
                    case 3: 
                        _refMode = RefMode.parse(value);
                        return true;
                        
                    case 4: 
                        _iterate = NumberParser.parseBoolean(value);
                        return true;
                        
                    case 5: 
                        _iterateCount = parseLong(value);
                        return true;
                        
                    case 6: 
                        _iterateDelta = parseDouble(value);
                        return true;
                        
                    case 7: 
                        _fullPrecision = NumberParser.parseBoolean(value);
                        return true;
                        
                    case 8: 
                        _calcCompleted = NumberParser.parseBoolean(value);
                        return true;
                        
                    case 9: 
                        _calcOnSave = NumberParser.parseBoolean(value);
                        return true;
                        
                    case 10: 
                        _concurrentCalc = NumberParser.parseBoolean(value);
                        return true;
                        
                    case 11: 
                        _concurrentManualCount = parseLong(value);
                        return true;
                        
                    case 12: 
                        _forceFullCalc = parseBoolean(value);
                        return true;
                    
                }
                
                return false;
            }
        });
        
        skipChildren(reader);
    }
    
    public CalcPropertiesElement()
    {
        initDefaults();
    }
    
    private void initDefaults()
    {
        // These are the same values writeTo compares against, so a field left at its default is
        // never written.
        _calcId = 0xffffffffL;
        _calcMode = CALC_MODE_AUTO;
        _fullCalcOnLoad = false;
        _refMode = REF_MODE_A1;
        _iterate = false;
        _iterateCount = 100L;
        _iterateDelta = 0.001;
        _fullPrecision = true;
        _calcCompleted = true;
        _calcOnSave = true;
        _concurrentCalc = true;
        _concurrentManualCount = 0xffffffffL;
        _forceFullCalc = (byte) 0xff;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        
        if ((_calcId & 0xFFFFFFFFL) != 0xffffffffL)
            writer.writeUriAttribute("calcId", NumberParser.formatUnsigned(_calcId));
        if (_calcMode != CALC_MODE_AUTO)
            writer.writeUriAttribute("calcMode", CalcMode.format(_calcMode));
        // Flags that default to false are written only when true, and those defaulting to true
        // only when false, so each written flag carries the non-default value.
        if (_fullCalcOnLoad)
            writer.writeUriAttribute("fullCalcOnLoad", _fullCalcOnLoad ? "1" : "0");
        if (_refMode != REF_MODE_A1)
            writer.writeUriAttribute("refMode", RefMode.format(_refMode));
        if (_iterate)
            writer.writeUriAttribute("iterate", _iterate ? "1" : "0");
        // Compares the low 32 bits against the default 100: an iterateCount of 100 is omitted, and
        // 50 is written as "50".
        if ((_iterateCount & 0xFFFFFFFFL) != 100L)
            writer.writeUriAttribute("iterateCount", NumberParser.formatUnsigned(_iterateCount));
        // Exact double comparison against the default: only a value exactly equal to the double
        // 0.001 is omitted, and anything else is formatted through NumberParser.formatDouble.
        if (_iterateDelta != 0.001)
            writer.writeUriAttribute("iterateDelta", NumberParser.formatDouble(_iterateDelta));
        if (!_fullPrecision)
            writer.writeUriAttribute("fullPrecision", _fullPrecision ? "1" : "0");
        if (!_calcCompleted)
            writer.writeUriAttribute("calcCompleted", _calcCompleted ? "1" : "0");
        if (!_calcOnSave)
            writer.writeUriAttribute("calcOnSave", _calcOnSave ? "1" : "0");
        if (!_concurrentCalc)
            writer.writeUriAttribute("concurrentCalc", _concurrentCalc ? "1" : "0");
        if ((_concurrentManualCount & 0xFFFFFFFFL) != 0xffffffffL)
            writer.writeUriAttribute("concurrentManualCount", NumberParser.formatUnsigned(_concurrentManualCount));
        if (_forceFullCalc != (byte) 0xff)
            writer.writeUriAttribute("forceFullCalc", _forceFullCalc == 1 ? "1" : "0");
        
        writer.endElement();
    }
    
    /**
     * Mode codes computed once through the parsers; they serve both as defaults and as the values
     * left out on write.
     */
    public static final int CALC_MODE_AUTO = CalcMode.parse("auto");
    public static final int REF_MODE_A1 = RefMode.parse("A1");
    
    private static final NameIndex attributeNames = new NameIndex(
        "calcId",
        "calcMode",
        "fullCalcOnLoad",
        "refMode",
        "iterate",
        "iterateCount",
        "iterateDelta",
        "fullPrecision",
        "calcCompleted",
        "calcOnSave",
        "concurrentCalc",
        "concurrentManualCount",
        "forceFullCalc"
    );
}
