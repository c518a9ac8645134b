/*
 * Picks one of seven shared ordinal values, 0 to 6, from the type of the node behind the
 * attributes.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;

public class KeywordModeFactory extends OrdinalValue.Parser {

    /**
     * Created once and shared by every lookup.
     */
    private static PropertyValue modeM = OrdinalValue.of(0);
    private static PropertyValue modeN = OrdinalValue.of(1);
    private static PropertyValue modeI = OrdinalValue.of(2);
    private static PropertyValue modeO = OrdinalValue.of(3);
    private static PropertyValue modeL = OrdinalValue.of(4);
    private static PropertyValue modeK = OrdinalValue.of(5);
    private static PropertyValue modeG = OrdinalValue.of(6);

    public KeywordModeFactory(int id) {
        super(id);
    }

    @Override
    public PropertyValue lookup(Attributes tag) {
        // Cases are not in ordinal order: node type 76 yields ordinal 4 and 79 yields 3. Any node
        // type not listed gives null.
        switch(tag.getNode().getNodeType()){
            case 77:
                return modeM;
            case 78:
                return modeN;
            case 73:
                return modeI;
            case 76:
                return modeL;
            case 79:
                return modeO;
            case 75:
                return modeK;
            case 71:
                return modeG;
        }
        return null;
    }

}
