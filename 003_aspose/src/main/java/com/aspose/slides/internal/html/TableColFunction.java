/*
 * Exposes six properties of a TableCol host to scripts. All six have get_ and set_ entries and are
 * registered with 3. invoke finds each name's position in functionNames, and the switch calls the
 * matching TableCol accessor. The script names do not always match the accessor names: ch goes to
 * getChar and setChar, chOff goes to getCharOff and setCharOff, and span goes to getAbbr and
 * setAbbr. span is the only integer property; the rest are strings.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.TableCol;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class TableColFunction extends ScriptFunctionBase {
    /**
     * TableCol type info, computed once at class load.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(TableCol.class);

    /**
     * Strict pairs: each getter sits at an even index and its setter at the next odd one. For
     * example, span is 6 and 7.
     */
    private static final NameIndex functionNames = new NameIndex("get_align", 
        "set_align", 
        "get_ch", 
        "set_ch", 
        "get_chOff", 
        "set_chOff", 
        "get_span", 
        "set_span", 
        "get_vAlign", 
        "set_vAlign", 
        "get_width", 
        "set_width");

    @Override
    public void registerFunctions() {
        registerProperty("align", 3);
        registerProperty("ch", 3);
        registerProperty("chOff", 3);
        registerProperty("span", 3);
        registerProperty("vAlign", 3);
        registerProperty("width", 3);
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        // The cast throws ClassCastException for any host that is not a TableCol.
        TableCol description = (TableCol) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // get_align
                return wrapString(description.getAlign());
            }
            case 1: { // set_align
                // An empty argument array throws ArrayIndexOutOfBoundsException here and in every
                // other setter.
                description.setAlign(args[0].toString());
                return undefinedValue();
            }
            case 2: { // get_ch
                // ch is read through getChar.
                return wrapString(description.getChar());
            }
            case 3: { // set_ch
                description.setChar(args[0].toString());
                return undefinedValue();
            }
            case 4: { // get_chOff
                // chOff is read through getCharOff.
                return wrapString(description.getCharOff());
            }
            case 5: { // set_chOff
                description.setCharOff(args[0].toString());
                return undefinedValue();
            }
            case 6: { // get_span
                // span is read from getAbbr as an int.
                return wrapInt(description.getAbbr());
            }
            case 7: { // set_span
                // span is written through setAbbr after toInt.
                description.setAbbr(args[0].toInt());
                return undefinedValue();
            }
            case 8: { // get_vAlign
                return wrapString(description.getVAlign());
            }
            case 9: { // set_vAlign
                description.setVAlign(args[0].toString());
                return undefinedValue();
            }
            case 10: { // get_width
                return wrapString(description.getWidth());
            }
            case 11: { // set_width
                description.setWidth(args[0].toString());
                return undefinedValue();
            }
            default: {
                // Any name beyond these twelve throws here.
                throw new JsException("unknown function");
            }
        }

    }

    @Override
    protected RuntimeType getObjectType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
