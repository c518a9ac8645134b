/*
 * Binds six string properties of an HtmlElement to scripts, each readable and writable.
 * registerProperties declares them with flag 3, and resolveHandler maps each get_ or set_ name to
 * the element's getter or setter by its index in methodNames. Getters return a wrapped string;
 * setters convert their first argument with toString and fall through to return undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
    Exposes the id, title, lang, dir, className and style properties of an element to scripts.
*/
public class HtmlElementWrapper extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
    private static final ParameterType typeInfo = com.aspose.slides.ms.lang.TypeConverter.typeOf(HtmlElement.class);

    /**
     * Even indexes are getters and the next odd index is the setter of the same property, so
     * get_style is 10 and set_style 11; the switch relies on this exact order.
     */
    private static final StringSwitchMap methodNames = new StringSwitchMap(new String[]{
        "get_id", "set_id", "get_title", "set_title", "get_lang", "set_lang", 
        "get_dir", "set_dir", "get_className", "set_className", "get_style", "set_style"});
    
    @Override
    public void registerProperties()
    {
        // 3 marks a property with both a getter and a setter
        defineProperty("id", 3);
        defineProperty("title", 3);
        defineProperty("lang", 3);
        defineProperty("dir", 3);
        defineProperty("className", 3);
        defineProperty("style", 3);

    }
    
    @Override
    public ParameterType getTypeInfo()
    {
        return typeInfo;
    }

    @Override
    protected Value resolveHandler(String name, Value thisArg, Value[] args) 
    {
        HtmlElement obj = (HtmlElement)thisArg.getHostObject();
        switch (methodNames.indexOf(name))
        {            
            case 0:
                return wrapString(obj.getId());

            case 1:
                obj.setId(args[0].toString());
                break;

            case 2:
                return wrapString(obj.getTitle());

            case 3:
                obj.setTitle(args[0].toString());
                break;

            case 4:
                return wrapString(obj.getLang());

            case 5:
                obj.setLang(args[0].toString());
                break;

            case 6:
                return wrapString(obj.getDir());

            case 7:
                obj.setDir(args[0].toString());
                break;

            case 8:
                return wrapString(obj.getClassName());

            case 9:
                obj.setClassName(args[0].toString());
                break;

            case 10:
                // The style getter reads getStyleText while the setter hands the text to setStyle,
                // so a script sees style as a plain string both ways.
                return wrapString(obj.getStyleText());

            case 11:
                obj.setStyle(args[0].toString());
                break;

            default:
                throw new ScriptException("unknown function");
        }
        // Reached only by the setter cases, which break instead of returning.
        return undefinedValue();
    }    
    
    @Override
    protected ParameterType getDefaultType()
    {
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(XmlElement.class);
    }    
}
