/*
 * Holds either the switch keyword, matched by reference to KEYWORD_SWITCH, or a CssLength from
 * CssLength.parse; value stays null in the switch case.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.UnitValue;

public class ToggleValue extends CssValue {
    private UnitValue value;

    private boolean isSwitch;

    public UnitValue getValue() {
        return this.value;
    }

    public boolean isSwitch() {
        return this.isSwitch;
    }

    public ToggleValue(com.aspose.css.Token token) {
        super(token);
        if (com.aspose.css.CssConstants.KEYWORD_SWITCH == token) {
            isSwitch = true;
        } else {
            this.value = CssLength.parse(token);
        }
    }
}
