/*
 * Gives scripts a single read-only form property on a ContainerElement host. Its value is the
 * element's content element, wrapped under the HtmlFormElement type. The only table entry is
 * "get_form", so any other name throws.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.ContainerElement;
import com.aspose.html.elements.HtmlFormElement;

public class HtmlLabelElementPrototype extends PropertyHost {
    private static final ParameterType labelElementType = TypeConverter.typeOf(ContainerElement.class);
    private static final StringSwitchTable labelMemberTable = new StringSwitchTable("get_form");

    @Override
    public void registerProperties()
    {
        // 1 = read-only
        defineProperty("form", 1);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return HtmlLabelElementPrototype.labelElementType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        // The cast requires the host object to be a ContainerElement.
        ContainerElement labelElement = (ContainerElement) thisObject.getHostObject();
        switch (HtmlLabelElementPrototype.labelMemberTable.indexOf(name))
        {
            // The result is tagged with the HtmlFormElement type, which HtmlFormElementPrototype
            // reports from getTypeInfo.
            case 0:
                return wrapObject(labelElement.getContentElement(),
                        TypeConverter.typeOf(HtmlFormElement.class));
        }
        throw new ScriptException("unknown function");
    }

    @Override
    protected ParameterType getDefaultType() {
        // Computed on each call, unlike the static type returned by getTypeInfo.
        return TypeConverter.typeOf(HtmlElement.class);
    }
}
