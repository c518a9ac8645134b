/*
 * Converts between shadow preset names and int indexes through a StringIndexTable: indexOf looks
 * up a name, and nameOf returns the name for an index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.lookup.StringIndexTable;

public class ShadowPresetNames {
    
    /**
     * The names are in plain string order, so shdw10 to shdw19 sit between shdw1 and shdw2, and
     * shdw20 sits between shdw2 and shdw3.
     */
    private static final StringIndexTable shadowNames = new StringIndexTable(new String[] {
            "shdw1", 
            "shdw10", 
            "shdw11", 
            "shdw12", 
            "shdw13", 
            "shdw14", 
            "shdw15", 
            "shdw16", 
            "shdw17", 
            "shdw18", 
            "shdw19", 
            "shdw2", 
            "shdw20", 
            "shdw3", 
            "shdw4", 
            "shdw5", 
            "shdw6", 
            "shdw7", 
            "shdw8", 
            "shdw9" });
    
    public static int indexOf(String s) {
        return shadowNames.getIndex(s);
    }
    
    public static String nameOf(int i) {
        return shadowNames.getName(i);
    }
}
