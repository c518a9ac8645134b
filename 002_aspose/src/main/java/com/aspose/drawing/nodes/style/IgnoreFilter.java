/*
 * Passes values with keyword 97 through untouched and sends every other value to the generic
 * parser's filter.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;

public class IgnoreFilter extends GenericValue.Parser {

    public IgnoreFilter(int id){
        super(id);
    }

    @Override
    public PropertyValue filter(PropertyValue value, Attributes tag, Node2 state) {
        if(value.getKeyword()==97)
            return value;
        return super.filter(value, tag, state);
    }

}
