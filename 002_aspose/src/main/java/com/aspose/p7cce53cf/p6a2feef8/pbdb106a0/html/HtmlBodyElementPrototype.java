/*
 * Exposes six string attributes of a BodyElement to scripts through the PropertyHost bridge.
 * registerProperties declares the property names. resolveHandler later receives accessor names
 * such as "get_link" or "set_link", finds their position in bodyMemberTable and runs the matching
 * getter or setter on the element behind the script object.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.BodyElement;

public class HtmlBodyElementPrototype extends PropertyHost {
    private static final ParameterType bodyElementType = TypeConverter.typeOf(BodyElement.class);

    /**
     * Entries alternate getter then setter for each property, so each getter sits at an even index
     * and its setter at the next odd index. The case numbers in resolveHandler depend on this
     * exact order.
     */
    private static final StringSwitchTable bodyMemberTable = new StringSwitchTable(
        "get_aLink",
        "set_aLink",
        "get_background",
        "set_background",
        "get_bgColor",
        "set_bgColor",
        "get_link",
        "set_link",
        "get_text",
        "set_text",
        "get_vLink",
        "set_vLink"
    );

    @Override
    public void registerProperties()
    {
        // 1 = read-only, 3 = read-write
        defineProperty("aLink", 3);
        defineProperty("background", 3);
        defineProperty("bgColor", 3);
        defineProperty("link", 3);
        defineProperty("text", 3);
        defineProperty("vLink", 3);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return HtmlBodyElementPrototype.bodyElementType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        // The host object must be a BodyElement, or this cast throws ClassCastException before any
        // lookup happens.
        BodyElement bodyElement = (BodyElement) thisObject.getHostObject();
        // For "set_bgColor", indexOf gives 5, so arguments[0] is turned into a string, passed to
        // setBgColor, and the call yields undefined. Setters read arguments[0] without checking
        // the count, so an empty argument array throws ArrayIndexOutOfBoundsException.
        switch (HtmlBodyElementPrototype.bodyMemberTable.indexOf(name))
        {
            case 0:
                return wrapString(bodyElement.getALink());
            case 1:
                bodyElement.setALink(arguments[0].toString());
                return undefinedValue();
            case 2:
                return wrapString(bodyElement.getBackground());
            case 3:
                bodyElement.setBackground(arguments[0].toString());
                return undefinedValue();
            case 4:
                return wrapString(bodyElement.getBgColor());
            case 5:
                bodyElement.setBgColor(arguments[0].toString());
                return undefinedValue();
            case 6:
                return wrapString(bodyElement.getLink());
            case 7:
                bodyElement.setLink(arguments[0].toString());
                return undefinedValue();
            case 8:
                return wrapString(bodyElement.getText());
            case 9:
                bodyElement.setText(arguments[0].toString());
                return undefinedValue();
            case 10:
                return wrapString(bodyElement.getVLink());
            case 11:
                bodyElement.setVLink(arguments[0].toString());
                return undefinedValue();
        }
        // Reached for any name whose index has no case above, including names absent from the
        // table.
        throw new ScriptException("unknown function");
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(HtmlElement.class);
    }
}
