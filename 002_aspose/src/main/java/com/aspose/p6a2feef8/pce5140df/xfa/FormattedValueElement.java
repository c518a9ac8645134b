/*
 * Script binding for FormattedValueModel nodes that handles every registered accessor itself.
 * Through AbstractFieldElement it also binds children and siblings when its script objects are
 * created. {default} reads the stored decimal as a script number and writes a number back. value
 * reads and writes the decimal as text in the current culture. use and usehref pass strings
 * through. Any other key throws a ScriptException instead of reaching a base handler.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p6a2feef8.pce5140df.controls.FormattedValueModel;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for FormattedValueModel nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.FormattedValueModel
*/
public class FormattedValueElement extends AbstractFieldElement {
    final static ParameterType elementType = TypeConverter.getParameterType(FormattedValueModel.class);

    @Override
    public void registerProperties() {
        defineProperty("{default}", 3);
        defineProperty("use", 3);
        defineProperty("usehref", 3);
        defineProperty("value", 3);
    }

    @Override
    public ParameterType getTypeInfo() {
        return elementType;
    }

    @Override
    protected ParameterType getDefaultType() {
        return ElementTypes.elementType;
    }

    private static final StringSwitchMap accessors = new StringSwitchMap("get_{default}", "set_{default}", "get_use", "set_use", "get_usehref", "set_usehref", "get_value", "set_value");

    @Override
    protected Value resolveHandler(String propertyKey, Value thisObj, Value[] args) {
        FormattedValueModel field = (FormattedValueModel) thisObj.getObject();
        switch (accessors.indexOf(propertyKey)) {
            case 0:
                // Converts the stored decimal to a double for scripts, so digits beyond double
                // precision do not survive a read.
                return wrapValue(Decimal.toDouble(field.getValue()));
            case 1:
                // The script number becomes a Decimal and is stored through its text form.
                field.setValue(Decimal.fromDouble(args[0].toNumber()).toText());
                break;
            case 2:
                return wrapString(field.getUse());
            case 3:
                field.setUse(args[0].toString());
                break;
            case 4:
                return wrapString(field.getUseHref());
            case 5:
                field.setUseHref(args[0].toString());
                break;
            case 6:
                // Formats with a null format string and the current culture, so the decimal
                // separator in the text follows that culture.
                return wrapString(field.getValue().toString(null, CultureInfo.getCurrentCulture()));
            case 7:
                // Parses the argument with the current culture before storing its text form, so
                // text read through value can be written back the same way.
                field.setValue(Decimal.parse(args[0].toString(), 511, CultureInfo.getCurrentCulture()).toText());
                break;
            default:
                // Unlisted keys are rejected here rather than passed up, since each registered
                // property has its own cases.
                throw new ScriptException("unknown function");
        }
        // Each setter breaks out of the switch and returns undefined.
        return undefinedValue();
    }
}
