/*
 * Gives scripts one read-only property, stylesheets, on a CssStyleOwner. resolveHandler unwraps
 * the target and, for get_stylesheets, returns getValues wrapped as a CssValueList, which is the
 * type StyleSheetListProxy is built around and exposes through item and length.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssStyleOwner;
import com.aspose.css.CssValueList;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class DocumentStyleSheetsProxy extends
        com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        // Registering the property and listing get_stylesheets in functionNames go together; a
        // name in only one of the two places cannot be resolved.
        defineProperty("stylesheets", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssStyleOwner.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssStyleOwner item = (CssStyleOwner) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // Only index 0 exists, so any other name falls to default and throws.
            return wrapObject(item.getValues(), TypeConverter.typeOf(CssValueList.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "get_stylesheets" });
    }
}
