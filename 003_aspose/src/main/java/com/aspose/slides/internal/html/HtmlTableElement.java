/*
 * Makes a TableSection host object usable from script through the HostObjectWrapper base, with
 * HtmlElement as its parent type. registerMembers declares the methods insertRow and deleteRow,
 * four read-write string properties and a read-only rows collection. invokeMember switches on the
 * member string's position in memberNames. insertRow returns the new row wrapped with TableRow
 * type info, the type HtmlTableRowElement wraps. deleteRow and the setters return undefined.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.NamedItemCollection2;
import com.aspose.html.elements.TableSection;
import com.aspose.html.elements.TableRow;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlTableElement extends HostObjectWrapper {
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(TableSection.class);

    /**
     * The eight alignment entries are get and set pairs at 0 to 7, followed by "get_rows" at 8,
     * "insertRow" at 9 and "deleteRow" at 10.
     */
    private final static NameIndex memberNames = new NameIndex(
            "get_align",
            "set_align",
            "get_ch",
            "set_ch",
            "get_chOff",
            "set_chOff",
            "get_vAlign",
            "set_vAlign",
            "get_rows",
            "insertRow",
            "deleteRow"
    );

    @Override
    public void registerMembers() {
        registerMethod("insertRow");
        registerMethod("deleteRow");
        registerProperty("align", 3);
        registerProperty("ch", 3);
        registerProperty("chOff", 3);
        registerProperty("vAlign", 3);
        // rows is registered with 1 and has only a get_ entry.
        registerProperty("rows", 1);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        TableSection tableElement = (TableSection)self.getHostObject();
        switch (memberNames.indexOf(member)) {
            case 0:
                return wrapString(tableElement.getAlign());
            case 1:
                tableElement.setAlign(args[0].toString());
                break;
            case 2:
                // The script names ch and chOff reach the host's getChar and getCharOff, with
                // matching setters.
                return wrapString(tableElement.getChar());
            case 3:
                tableElement.setChar(args[0].toString());
                break;
            case 4:
                return wrapString(tableElement.getCharOff());
            case 5:
                tableElement.setCharOff(args[0].toString());
                break;
            case 6:
                return wrapString(tableElement.getVAlign());
            case 7:
                tableElement.setVAlign(args[0].toString());
                break;
            case 8:
                // rows is wrapped with NamedItemCollection2 type info, the type
                // HtmlNamedItemCollection wraps.
                return wrapObject(tableElement.getRows(), ValueConverter.getTypeInfo(NamedItemCollection2.class));
            case 9:
                // 9: insertRow
                if (args.length != 1) {
                    throw new ScriptException("invalid arguments count.");
                }
                // e.g. insertRow(0) converts args[0] to 0 and passes it to the host's insertRow,
                // then wraps the returned row.
                return wrapObject(tableElement.insertRow(args[0].toInteger()), ValueConverter.getTypeInfo(TableRow.class));
            case 10:
                // 10: deleteRow
                if (args.length != 1) {
                    throw new ScriptException("invalid arguments count.");
                }
                // deleteRow gives no value back to script, so it breaks to the undefined return.
                tableElement.deleteRow(args[0].toInteger());
                break;

            default:
                throw new ScriptException("unknown function");
        }

        return getUndefined();
    }

    @Override
    protected RuntimeType getSuperType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
