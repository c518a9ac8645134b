/*
 * Builds a preset shape geometry entirely from literal tables and returns it as a new
 * PresetGeometry. The tables are one adjust value named adj1 with default 12500, seven named guide
 * formulas, four guides, one adjust handle, one path and two geometry points, passed to the
 * constructor in that order.
 */
package com.aspose.slides;

class PresetGeometryFactory2
{
    /**
     * Nothing is cached, so a caller can change the returned geometry without affecting later
     * calls.
     */
    public static PresetGeometry createPresetGeometry()
    {
        // The same long constant that formula a1 reads also appears in the adjust handle, each
        // paired with 50000, and only the last three formulas, 3cd4, cd2 and cd4, pass true as
        // their final flag. The path has ten command bytes in two identical runs of 1, 2, 2, 2, 0
        // and sixteen values, two for each of the eight non-zero bytes. Three handle slots hold
        // Long.MAX_VALUE.
        return new PresetGeometry(
            new AdjustValue[] { 
                new AdjustValue("adj1", 12500) 
            }, 
            new GuideFormula[] {
                new GuideFormula("a1", (byte)11, 0, 27273042316901l, 50000, false ), 
                new GuideFormula("x1", (byte)0, -27273042329604l, -27273042329612l, 100000, false ), 
                new GuideFormula("x4", (byte)1, -27273042329610l, 0, -27273042329613l, false ), 
                new GuideFormula("y4", (byte)1, -27273042329611l, 0, -27273042329613l, false ), 
                new GuideFormula("3cd4", (byte)0, -27273042329601l, 3, 4, true ), 
                new GuideFormula("cd2", (byte)0, -27273042329601l, 1, 2, true ), 
                new GuideFormula("cd4", (byte)0, -27273042329601l, 1, 4, true )
            }, 
            new Guide[] { 
                new Guide(-27273042329606l, -27273042329609l, -27273042329616l), 
                new Guide(-27273042329608l, -27273042329607l, -27273042329617l), 
                new Guide(-27273042329606l, -27273042329611l, -27273042329618l), 
                new Guide(-27273042329610l, -27273042329607l, 0)
            }, 
            new AdjustHandle[] { 
                new AdjustHandle(
                    false, 
                    27273042316901l, 0, 50000, 
                    Long.MAX_VALUE,             
                    Long.MAX_VALUE,             
                    Long.MAX_VALUE,             
                    -27273042329613l, 
                    -27273042329609l
                )
            }, 
            new GeometryPathCommands[] { 
                new GeometryPathCommands(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 2, 0 },                   
                    new long[] { -27273042329608l,       
                                -27273042329609l,       
                                -27273042329610l,       
                                -27273042329609l,       
                                -27273042329610l,       
                                -27273042329611l,       
                                -27273042329608l,       
                                -27273042329611l,       
                                -27273042329613l,       
                                -27273042329613l,       
                                -27273042329613l,       
                                -27273042329615l,       
                                -27273042329614l,       
                                -27273042329615l,       
                                -27273042329614l,       
                                -27273042329613l        
                                }, 
                    0, 0, 
                    (byte)1, 
                    true, 
                    true)
            }, 
            new GeometryPoint(-27273042329613l, -27273042329613l), 
            new GeometryPoint(-27273042329614l, -27273042329615l));
    }   
}
