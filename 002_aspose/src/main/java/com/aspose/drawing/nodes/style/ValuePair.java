/*
 * Reads string properties 221 and 212 from an attribute set into a pair with no setters, treating
 * the text none as absent.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.slides.ms.convert.StringHelper;

public class ValuePair {

    private static ValuePair EMPTY = new ValuePair(null, null);

    public static ValuePair from(Attributes tag){
        String first = tag.getValue(221).asString();
        if(StringHelper.areEqual("none", first))
            first = null;
        String second = tag.getValue(212).asString();
        if(StringHelper.areEqual("none", second))
            second = null;

        // With both absent, the shared EMPTY pair is returned. Either getter may return null,
        // whether or not the pair is EMPTY.
        if(first==null && second==null)
            return EMPTY;
        return new ValuePair(first, second);
    }

    private String first;
    private String second;

    private ValuePair(String first, String second){
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
