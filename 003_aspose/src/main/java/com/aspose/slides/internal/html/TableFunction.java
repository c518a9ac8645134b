/*
 * Exposes a Table host to scripts through fourteen properties and eight callable methods. The
 * properties caption, tHead, tFoot, rows and tBodies return wrapped objects, and their set_ cases
 * return undefined without touching the table. The remaining attributes read and write strings.
 * The create methods wrap the results of the getOrCreate accessors, and the delete methods return
 * undefined. insertRow and deleteRow demand exactly one argument, which they convert with toInt.
 * All calls pass through invoke, which maps the name to its functionNames position.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.CaptionElement;
import com.aspose.html.elements.NamedItemCollection;
import com.aspose.html.elements.Table;
import com.aspose.html.elements.TableRow;
import com.aspose.html.elements.TableSection;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class TableFunction extends ScriptFunctionBase {
    /**
     * Table type info, computed once and returned by getReturnType.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(Table.class);

    /**
     * The 28 get/set names come first, in pairs, and the eight methods follow at positions 28
     * through 35. The switch depends on these exact positions.
     */
    private static final NameIndex functionNames = new NameIndex("get_caption", 
        "set_caption", 
        "get_tHead", 
        "set_tHead", 
        "get_tFoot", 
        "set_tFoot", 
        "get_rows", 
        "set_rows", 
        "get_tBodies", 
        "set_tBodies", 
        "get_align", 
        "set_align", 
        "get_bgColor", 
        "set_bgColor", 
        "get_border", 
        "set_border", 
        "get_cellPadding", 
        "set_cellPadding", 
        "get_cellSpacing", 
        "set_cellSpacing", 
        "get_frame", 
        "set_frame", 
        "get_rules", 
        "set_rules", 
        "get_summary", 
        "set_summary", 
        "get_width", 
        "set_width", 
        "createTHead", 
        "deleteTHead", 
        "createTFoot", 
        "deleteTFoot", 
        "createCaption", 
        "deleteCaption", 
        "insertRow", 
        "deleteRow");

    @Override
    public void registerFunctions() {
        // Methods are registered by name alone, while properties are registered with 3. This
        // includes the five object properties whose setters do nothing.
        registerFunction("createTHead");
        registerFunction("deleteTHead");
        registerFunction("createTFoot");
        registerFunction("deleteTFoot");
        registerFunction("createCaption");
        registerFunction("deleteCaption");
        registerFunction("insertRow");
        registerFunction("deleteRow");
        registerProperty("caption", 3);
        registerProperty("tHead", 3);
        registerProperty("tFoot", 3);
        registerProperty("rows", 3);
        registerProperty("tBodies", 3);
        registerProperty("align", 3);
        registerProperty("bgColor", 3);
        registerProperty("border", 3);
        registerProperty("cellPadding", 3);
        registerProperty("cellSpacing", 3);
        registerProperty("frame", 3);
        registerProperty("rules", 3);
        registerProperty("summary", 3);
        registerProperty("width", 3);
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        // The cast throws ClassCastException for a host that is not a Table, before any name is
        // checked.
        Table description = (Table) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // get_caption
                // The caption is wrapped with CaptionElement type info.
                return wrapObject(description.getCaption(), ValueConverter.getTypeInfo(CaptionElement.class));
            }
            case 1: // set_caption
            case 3: // set_tHead
            case 5: // set_tFoot
            case 7: // set_rows
            case 9: { // set_tBodies
                // these setters are accepted but have no effect
                return undefinedValue();
            }
            case 2: { // get_tHead
                // The head and foot sections are both wrapped with TableSection type info.
                return wrapObject(description.getTHead(), ValueConverter.getTypeInfo(TableSection.class));
            }
            case 4: { // get_tFoot
                return wrapObject(description.getTFoot(), ValueConverter.getTypeInfo(TableSection.class));
            }
            case 6: { // get_rows
                // rows and tBodies are both returned as NamedItemCollection objects.
                return wrapObject(description.getRows(), ValueConverter.getTypeInfo(NamedItemCollection.class));
            }
            case 8: { // get_tBodies
                return wrapObject(description.getTBodies(), ValueConverter.getTypeInfo(NamedItemCollection.class));
            }
            case 10: { // get_align
                return wrapString(description.getAlign());
            }
            case 11: { // set_align
                // An empty argument array throws ArrayIndexOutOfBoundsException in this and the
                // other string setters.
                description.setAlign(args[0].toString());
                return undefinedValue();
            }
            case 12: { // get_bgColor
                // The script name bgColor is served by getBgcolor and setBgcolor.
                return wrapString(description.getBgcolor());
            }
            case 13: { // set_bgColor
                description.setBgcolor(args[0].toString());
                return undefinedValue();
            }
            case 14: { // get_border
                // border, cellPadding and cellSpacing are handled as strings in both directions.
                return wrapString(description.getBorder());
            }
            case 15: { // set_border
                description.setBorder(args[0].toString());
                return undefinedValue();
            }
            case 16: { // get_cellPadding
                return wrapString(description.getCellPadding());
            }
            case 17: { // set_cellPadding
                description.setCellPadding(args[0].toString());
                return undefinedValue();
            }
            case 18: { // get_cellSpacing
                return wrapString(description.getCellSpacing());
            }
            case 19: { // set_cellSpacing
                description.setCellSpacing(args[0].toString());
                return undefinedValue();
            }
            case 20: { // get_frame
                return wrapString(description.getFrame());
            }
            case 21: { // set_frame
                description.setFrame(args[0].toString());
                return undefinedValue();
            }
            case 22: { // get_rules
                return wrapString(description.getRules());
            }
            case 23: { // set_rules
                description.setRules(args[0].toString());
                return undefinedValue();
            }
            case 24: { // get_summary
                return wrapString(description.getSummary());
            }
            case 25: { // set_summary
                description.setSummary(args[0].toString());
                return undefinedValue();
            }
            case 26: { // get_width
                return wrapString(description.getWidth());
            }
            case 27: { // set_width
                description.setWidth(args[0].toString());
                return undefinedValue();
            }
            case 28: { // createTHead
                // Returns the result of getOrCreateTHead as a TableSection.
                return wrapObject(description.getOrCreateTHead(), ValueConverter.getTypeInfo(TableSection.class));
            }
            case 29: { // deleteTHead
                // Returns undefined after the call, so scripts get no value back.
                description.deleteTHead();
                return undefinedValue();
            }
            case 30: { // createTFoot
                // The footer counterpart of createTHead, also wrapped as a TableSection.
                return wrapObject(description.getOrCreateTFoot(), ValueConverter.getTypeInfo(TableSection.class));
            }
            case 31: { // deleteTFoot
                description.deleteTFoot();
                return undefinedValue();
            }
            case 32: { // createCaption
                // getOrCreateCaption's result is wrapped with CaptionElement type info.
                return wrapObject(description.getOrCreateCaption(), ValueConverter.getTypeInfo(CaptionElement.class));
            }
            case 33: { // deleteCaption
                description.deleteCaption();
                return undefinedValue();
            }
            case 34: { // insertRow
                // Requires exactly one argument, so zero or two arguments both throw JsException
                // before the table is touched.
                if (args.length != 1) {
                    throw new JsException("invalid arguments count.");
                }
                // The index is converted with toInt, and the returned row is wrapped as a
                // TableRow.
                return wrapObject(description.insertRow(args[0].toInt()), ValueConverter.getTypeInfo(TableRow.class));
            }
            case 35: { // deleteRow
                if (args.length != 1) {
                    throw new JsException("invalid arguments count.");
                }
                // Same single-argument rule as insertRow. The index passes through toInt, and the
                // result is undefined.
                description.deleteRow(args[0].toInt());
                return undefinedValue();
            }
            default: {
                // Any name outside the 36 listed ends here.
                throw new JsException("unknown function");
            }
        }

    }

    @Override
    protected RuntimeType getObjectType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
