/*
 * Exposes a quote element's cite attribute to scripts as a read-write string property. invoke uses
 * the position of get_cite or set_cite in a two-entry table to call getCite or setCite on the
 * element held by the this value.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.html.elements.HtmlQuoteElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class QuoteElement extends ScriptObjectBase {
    private static final RuntimeType quoteElementClass = ValueConverter.getTypeInfo(HtmlQuoteElement.class);
    private static final NameIndex quoteAccessorNames = new NameIndex("get_cite", "set_cite");

    @Override
    public void registerMembers() {

        registerProperty("cite", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return quoteElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        // The this value must hold an HtmlQuoteElement, or the cast throws ClassCastException.
        HtmlQuoteElement quoteElement = (HtmlQuoteElement)(inThis.toObject());
        switch(quoteAccessorNames.indexOf(name))
        {
            case 0: return wrapString(quoteElement.getCite());
            // Only args[0] is used, converted with toString; extra arguments are ignored.
            case 1: quoteElement.setCite(args[0].toString()); break; 
            default:
                throw new ScriptException("unknown function");
        }

        return undefinedResult();
    }

    @Override
    protected RuntimeType getParentType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
