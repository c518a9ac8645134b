/*
 * Makes a TableRow host object usable from script through the HostObjectWrapper base, with
 * HtmlElement as its parent type. Script gets two read-only integer indexes, a read-only cells
 * collection, five read-write string attributes and the methods insertCell and deleteCell.
 * invokeMember switches on the member string's position in memberNames. Getters and insertCell
 * return wrapped values, while setters and deleteCell break out and return undefined.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.NamedItemCollection2;
import com.aspose.html.elements.HtmlTableCellElement;
import com.aspose.html.elements.TableRow;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlTableRowElement extends HostObjectWrapper {
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(TableRow.class);

    /**
     * Three read-only getters come first (0 to 2), then get and set pairs from 3 to 12, then
     * "insertCell" at 13 and "deleteCell" at 14; the switch cases follow this order.
     */
    private final static NameIndex memberNames = new NameIndex(
            "get_rowIndex",
            "get_sectionRowIndex",
            "get_cells",
            "get_align",
            "set_align",
            "get_bgColor",
            "set_bgColor",
            "get_ch",
            "set_ch",
            "get_chOff",
            "set_chOff",
            "get_vAlign",
            "set_vAlign",
            "insertCell",
            "deleteCell"
    );

    @Override
    public void registerMembers() {
        registerMethod("insertCell");
        registerMethod("deleteCell");
        // rowIndex, sectionRowIndex and cells are registered with 1 and have only get_ entries;
        // the five registered with 3 have both.
        registerProperty("rowIndex", 1);
        registerProperty("sectionRowIndex", 1);
        registerProperty("cells", 1);
        registerProperty("align", 3);
        registerProperty("bgColor", 3);
        registerProperty("ch", 3);
        registerProperty("chOff", 3);
        registerProperty("vAlign", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        TableRow rowElement = (TableRow)self.getHostObject();

        switch (memberNames.indexOf(member)) {
            case 0:
                return wrapInteger(rowElement.getRowIndex());
            case 1:
                // rowIndex and sectionRowIndex come from separate host getters and are both
                // returned as integers.
                return wrapInteger(rowElement.getSectionRowIndex());
            case 2:
                // cells is wrapped with NamedItemCollection2 type info, the type
                // HtmlNamedItemCollection wraps.
                return wrapObject(rowElement.getCells(), ValueConverter.getTypeInfo(NamedItemCollection2.class));
            case 3:
                return wrapString(rowElement.getAlign());
            case 4:
                rowElement.setAlign(args[0].toString());
                break;
            case 5:
                // The script name bgColor reaches getBgcolor and setBgcolor; ch and chOff reach
                // getChar and getCharOff.
                return wrapString(rowElement.getBgcolor());
            case 6:
                rowElement.setBgcolor(args[0].toString());
                break;
            case 7:
                return wrapString(rowElement.getChar());
            case 8:
                rowElement.setChar(args[0].toString());
                break;
            case 9:
                return wrapString(rowElement.getCharOff());
            case 10:
                rowElement.setCharOff(args[0].toString());
                break;
            case 11:
                return wrapString(rowElement.getVAlign());
            case 12:
                rowElement.setVAlign(args[0].toString());
                break;
            case 13:
                // 13: insertCell
                if (args.length != 1) {
                    throw new ScriptException("invalid arguments count.");
                }
                // The new cell is wrapped with HtmlTableCellElement type info; e.g. insertCell(1)
                // passes 1 to the host's insertCell.
                return wrapObject(rowElement.insertCell(args[0].toInteger()), ValueConverter.getTypeInfo(HtmlTableCellElement.class));
            case 14:
                // 14: deleteCell
                if (args.length != 1) {
                    throw new ScriptException("invalid arguments count.");
                }
                // deleteCell converts its single argument to an integer index and then breaks, so
                // script gets undefined.
                rowElement.deleteCell(args[0].toInteger());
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
