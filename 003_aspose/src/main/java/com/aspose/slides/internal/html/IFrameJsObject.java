/*
 * Exposes an iframe element's attributes to scripts. registerProperties declares ten properties
 * that have both a getter and a setter, plus contentDocument, which has only a getter.
 * invokeMethod receives a function name, finds its position in functionNames and dispatches on
 * that position against the HtmlIFrameElement unwrapped from the script's this value. Getters
 * convert the element's value back to a script value; setters store the first argument's string
 * form and yield undefined.
 */
package com.aspose.slides.internal.html;

import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.html.elements.HtmlIFrameElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.scripting.ScriptObjectWrapper;
import com.aspose.slides.ms.System.RuntimeType;

public class IFrameJsObject extends ScriptObjectWrapper
{
    final
    private static RuntimeType elementType =
        ValueConverter.getTypeInfo(HtmlIFrameElement.class);
    /**
     * The case labels in invokeMethod are positions in this list, so entries must keep their
     * order. Each getter sits at an even index and its setter at the next odd one, with
     * get_contentDocument last at 20. Inserting a name shifts every later index and misroutes
     * calls.
     */
    final
    private static NameIndex functionNames = new NameIndex(
        "get_align",
        "set_align",
        "get_frameBorder",
        "set_frameBorder",
        "get_height",
        "set_height",
        "get_longDesc",
        "set_longDesc",
        "get_marginHeight",
        "set_marginHeight",
        "get_marginWidth",
        "set_marginWidth",
        "get_name",
        "set_name",
        "get_scrolling",
        "set_scrolling",
        "get_src",
        "set_src",
        "get_width",
        "set_width",
        "get_contentDocument");

    @Override
	public void registerProperties()
    {
        defineProperty("align", 3);
        defineProperty("frameBorder", 3);
        defineProperty("height", 3);
        defineProperty("longDesc", 3);
        defineProperty("marginHeight", 3);
        defineProperty("marginWidth", 3);
        defineProperty("name", 3);
        defineProperty("scrolling", 3);
        defineProperty("src", 3);
        defineProperty("width", 3);

        // contentDocument is the only property registered with 1 rather than 3, and it has no set_
        // entry in functionNames, so invokeMethod has no case that assigns it.
        defineProperty("contentDocument", 1);
    }

    @Override
    public RuntimeType getTargetType()
    {
        return elementType;
    }

    @Override
	protected JsValue invokeMethod(String name, final JsValue thisArg, final JsValue[] args)
    {
        // Throws ClassCastException if the wrapped object is not an HtmlIFrameElement.
        HtmlIFrameElement instance = (HtmlIFrameElement)thisArg.unwrap();
        
        // Example: "set_src" sits at position 17, so case 17 stores args[0] as a string and the
        // switch breaks to return undefined. A name absent from the list matches no case and
        // reaches the default ScriptException.
        switch (functionNames.indexOf(name))
        {
            case 0:
                return toJsValue(instance.getAlign());
            case 2:
                return toJsValue(instance.getFrameBorder());
            case 4:
                return toJsValue(instance.getHeight());
            case 6:
                return toJsValue(instance.getLongDesc());
            case 8:
                return toJsValue(instance.getMarginHeight());
            case 10:
                return toJsValue(instance.getMarginWidth());
            case 12:
                return toJsValue(instance.getName());
            case 14:
                return toJsValue(instance.getScrolling());
            case 16:
                return toJsValue(instance.getSrc());
            case 18:
                return toJsValue(instance.getWidth());
            case 20:
                // This is the one getter that wraps its result through toJsObject with
                // DocumentImpl type info instead of converting it with toJsValue.
                return toJsObject(instance.getContentDocument(),
                                        ValueConverter.getTypeInfo(DocumentImpl.class));

            case 1:
                // Each setter reads only args[0] and takes its toString form. A call with no
                // arguments throws ArrayIndexOutOfBoundsException, and extra arguments are
                // ignored.
                instance.setAlign(args[0].toString());
                break;
            case 3:
                instance.setFrameBorder(args[0].toString());
                break;
            case 5:
                instance.setHeight(args[0].toString());
                break;
            case 7:
                instance.setLongDesc(args[0].toString());
                break;
            case 9:
                instance.setMarginHeight(args[0].toString());
                break;
            case 11:
                instance.setMarginWidth(args[0].toString());
                break;
            case 13:
                instance.setName(args[0].toString());
                break;
            case 15:
                instance.setScrolling(args[0].toString());
                break;
            case 17:
                instance.setSrc(args[0].toString());
                break;
            case 19:
                instance.setWidth(args[0].toString());
                break;

            default:
                throw new ScriptException("unknown function");
        }
        // Only setter cases reach this point after their break; getters return from inside the
        // switch.
        return getUndefined();
    }
    
    @Override
    protected RuntimeType getBaseType()
    {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
