/*
 * Script binding for FieldElement nodes. It registers the field's script methods and properties,
 * answers the value and parentSubform accessors itself, and passes every other key to the base
 * class. Reads of {default} or rawValue return the field value, or script null when there is none.
 * Writes store the first argument's string form. parentSubform yields the text that
 * SomNode.buildSomExpression builds for the containing subform.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.Value;
import com.aspose.p6a2feef8.pce5140df.controls.FieldElement;
import com.aspose.p6a2feef8.pce5140df.controls.Subform;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for FieldElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.FieldElement
*/
public class BoundFieldElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(FieldElement.class);

    @Override
    public void registerProperties() {
        addMethod("addItem");
        addMethod("boundItem");
        addMethod("clearItems");
        addMethod("execCalculate");
        addMethod("execEvent");
        addMethod("execInitialize");
        addMethod("execValidate");
        defineProperty("{default}", 3);
        defineProperty("access", 3);
        defineProperty("accessKey", 3);
        defineProperty("anchorType", 3);
        defineProperty("borderColor", 3);
        defineProperty("borderWidth", 3);
        defineProperty("colSpan", 3);
        defineProperty("fillColor", 3);
        defineProperty("fontColor", 3);
        defineProperty("formatMessage", 3);
        defineProperty("formattedValue", 3);
        defineProperty("h", 3);
        defineProperty("hAlign", 3);
        defineProperty("locale", 3);
        defineProperty("mandatory", 3);
        defineProperty("mandatoryMessage", 3);
        defineProperty("maxH", 3);
        defineProperty("maxW", 3);
        defineProperty("minH", 3);
        defineProperty("minW", 3);
        // parentSubform is registered with a different flag value than the other properties, and
        // only its getter is handled in resolveHandler.
        defineProperty("parentSubform", 1);
        defineProperty("presence", 3);
        defineProperty("rawValue", 3);
        defineProperty("relevant", 3);
        defineProperty("rotate", 3);
        defineProperty("use", 3);
        defineProperty("usehref", 3);
        defineProperty("validationMessage", 3);
        defineProperty("vAlign", 3);
        defineProperty("w", 3);
        defineProperty("x", 3);
        defineProperty("y", 3);
        defineProperty("rawValue", 3);
    }

    @Override
    public ParameterType getTypeInfo() {
        return elementType;
    }

    @Override
    protected ParameterType getDefaultType() {
        return ElementTypes.elementType;
    }

    /**
     * Keys are accessor names prefixed with get_ or set_. The switch uses each key's position in
     * this list, and a key that is not listed matches no case.
     */
    private static final StringSwitchMap accessors = new StringSwitchMap("get_{default}", "get_rawValue", "set_{default}", "set_rawValue", "get_parentSubform");

    @Override
    protected Value resolveHandler(String propertyKey, Value thisObj, Value[] args) {
        FieldElement field = (FieldElement) thisObj.getObject();
        switch (accessors.indexOf(propertyKey)) {
            case 0:
            case 1:
                // A missing value becomes script null rather than an empty string, so scripts can
                // tell an unset field from an empty one.
                return field.getFieldValue() == null ? nullValue() : wrapString(field.getFieldValue());
            case 2:
            case 3:
                // Setters read only the first argument and store its string form.
                field.setFieldValue(args[0].toString());
                return undefinedValue();
            case 4:
                // A field with no containing subform yields undefined instead of an expression.
                Subform subform = field.getContainingBinding();
                if (subform != null) {
                    com.aspose.slides.ms.convert.text.TextBuilder value = new com.aspose.slides.ms.convert.text.TextBuilder();
                    SomNode.buildSomExpression(subform, value);
                    return wrapString(value.toString());
                }
                return undefinedValue();
        }

        // Every key not handled above goes to the base class, including the registered methods and
        // the remaining properties.
        return super.resolveHandler(propertyKey, thisObj, args);
    }
}
