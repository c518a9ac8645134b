/*
 * A node attribute whose value is a String: the setter stores it as the value and the getter casts
 * it back. createEmpty builds a new StringValue2 holding a new String with the same characters.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;

public class StringValue2 extends NodeAttribute {
    @Override
    public void setStringValue(String value) {
        super.setValue(value);
    }

    @Override
    public String getStringValue() {
        return (String) getValue();
    }

    @Override
    protected NodeAttribute createEmpty() {
        StringValue2 copy = new StringValue2();
        // new String fails with NullPointerException when the stored value is null, so this needs
        // a non-null value.
        copy.setStringValue(new String((String) getValue()));
        return copy;
    }
}
