/*
 * Exposes fifteen properties of an HtmlTableCellElement host to scripts. cellIndex is getter-only
 * and registered with 1, while the rest have get_ and set_ entries and are registered with 3.
 * invoke resolves each name to its functionNames position and calls the matching element accessor.
 * colSpan and rowSpan move as ints, noWrap as a boolean, and every other property as a string.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.HtmlTableCellElement;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class TableCellFunction extends ScriptFunctionBase {
    /**
     * HtmlTableCellElement type info, computed once and returned by getReturnType.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(HtmlTableCellElement.class);

    /**
     * get_cellIndex alone takes index 0, so every later getter has an odd index and its setter the
     * even index after it. For example, colSpan uses 13 and 14, and width uses 27 and 28.
     */
    private static final NameIndex functionNames = new NameIndex("get_cellIndex", 
        "get_abbr", 
        "set_abbr", 
        "get_align", 
        "set_align", 
        "get_axis", 
        "set_axis", 
        "get_bgColor", 
        "set_bgColor", 
        "get_ch", 
        "set_ch", 
        "get_chOff", 
        "set_chOff", 
        "get_colSpan", 
        "set_colSpan", 
        "get_headers", 
        "set_headers", 
        "get_height", 
        "set_height", 
        "get_noWrap", 
        "set_noWrap", 
        "get_rowSpan", 
        "set_rowSpan", 
        "get_scope", 
        "set_scope", 
        "get_vAlign", 
        "set_vAlign", 
        "get_width", 
        "set_width");

    @Override
    public void registerFunctions() {
        // cellIndex has only a getter and uses 1, unlike the read-write properties below.
        registerProperty("cellIndex", 1);
        registerProperty("abbr", 3);
        registerProperty("align", 3);
        registerProperty("axis", 3);
        registerProperty("bgColor", 3);
        registerProperty("ch", 3);
        registerProperty("chOff", 3);
        registerProperty("colSpan", 3);
        registerProperty("headers", 3);
        registerProperty("height", 3);
        registerProperty("noWrap", 3);
        registerProperty("rowSpan", 3);
        registerProperty("scope", 3);
        registerProperty("vAlign", 3);
        registerProperty("width", 3);
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        // Any host that is not an HtmlTableCellElement throws ClassCastException before the
        // switch.
        HtmlTableCellElement description = (HtmlTableCellElement) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // get_cellIndex
                // The index comes back as an int, and scripts cannot set it.
                return wrapInt(description.getCellIndex());
            }
            case 1: { // get_abbr
                return wrapString(description.getAbbr());
            }
            case 2: { // set_abbr
                // An empty argument array throws ArrayIndexOutOfBoundsException in this and every
                // other setter.
                description.setAbbr(args[0].toString());
                return undefinedValue();
            }
            case 3: { // get_align
                return wrapString(description.getAlign());
            }
            case 4: { // set_align
                description.setAlign(args[0].toString());
                return undefinedValue();
            }
            case 5: { // get_axis
                return wrapString(description.getAxis());
            }
            case 6: { // set_axis
                description.setAxis(args[0].toString());
                return undefinedValue();
            }
            case 7: { // get_bgColor
                // The script name bgColor is served by getBgcolor and setBgcolor.
                return wrapString(description.getBgcolor());
            }
            case 8: { // set_bgColor
                description.setBgcolor(args[0].toString());
                return undefinedValue();
            }
            case 9: { // get_ch
                return wrapString(description.getCh());
            }
            case 10: { // set_ch
                description.setCh(args[0].toString());
                return undefinedValue();
            }
            case 11: { // get_chOff
                return wrapString(description.getChOff());
            }
            case 12: { // set_chOff
                description.setChOff(args[0].toString());
                return undefinedValue();
            }
            case 13: { // get_colSpan
                // colSpan is read as an int and, in the next case, written after toInt.
                return wrapInt(description.getColSpan());
            }
            case 14: { // set_colSpan
                description.setColSpan(args[0].toInt());
                return undefinedValue();
            }
            case 15: { // get_headers
                // headers is handled as a plain string in both directions.
                return wrapString(description.getHeaders());
            }
            case 16: { // set_headers
                description.setHeaders(args[0].toString());
                return undefinedValue();
            }
            case 17: { // get_height
                // height and width are strings, not numbers.
                return wrapString(description.getHeight());
            }
            case 18: { // set_height
                description.setHeight(args[0].toString());
                return undefinedValue();
            }
            case 19: { // get_noWrap
                // noWrap is the only boolean property of the cell.
                return wrapBoolean(description.isNoWrap());
            }
            case 20: { // set_noWrap
                description.setNoWrap(args[0].toBoolean());
                return undefinedValue();
            }
            case 21: { // get_rowSpan
                // rowSpan uses the same int conversions as colSpan.
                return wrapInt(description.getRowSpan());
            }
            case 22: { // set_rowSpan
                description.setRowSpan(args[0].toInt());
                return undefinedValue();
            }
            case 23: { // get_scope
                // scope is kept as a string.
                return wrapString(description.getScope());
            }
            case 24: { // set_scope
                description.setScope(args[0].toString());
                return undefinedValue();
            }
            case 25: { // get_vAlign
                // vAlign is kept as a string.
                return wrapString(description.getVAlign());
            }
            case 26: { // set_vAlign
                description.setVAlign(args[0].toString());
                return undefinedValue();
            }
            case 27: { // get_width
                return wrapString(description.getWidth());
            }
            case 28: { // set_width
                description.setWidth(args[0].toString());
                return undefinedValue();
            }
            default: {
                // Any name outside the 29 listed here throws JsException.
                throw new JsException("unknown function");
            }
        }

    }

    @Override
    protected RuntimeType getObjectType() {
        // HtmlElement type info, built on each call.
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
