/*
 * Exposes an HTML object element to scripts as eighteen read-write properties plus the read-only
 * form and contentDocument. registerMembers declares the names. invoke looks up the requested
 * accessor, such as get_border or set_hspace, in a 38-entry table and uses its position to pick a
 * case that reads or writes the element held by the this value. Strings, booleans and integers are
 * wrapped or converted per attribute, and the two read-only properties are wrapped as objects of
 * the form and document types.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.HtmlObjectElement;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class ObjectElement extends ScriptObjectBase {
    /**
     * Shared by every instance and returned by getWrappedType.
     */
    private static final RuntimeType objectElementClass = ValueConverter.getTypeInfo(HtmlObjectElement.class);
    /**
     * get_form sits alone at 0 and get_contentDocument alone at 37. The pairs between alternate
     * getter and setter, so getters fall on odd positions and setters on even ones from 1 to 36.
     */
    private static final NameIndex objectAccessorNames = new NameIndex(
        "get_form",
        "get_code",
        "set_code",
        "get_align",
        "set_align",
        "get_archive",
        "set_archive",
        "get_border",
        "set_border",
        "get_codeBase",
        "set_codeBase",
        "get_codeType",
        "set_codeType",
        "get_classId",
        "set_classId",
        "get_data",
        "set_data",
        "get_declare",
        "set_declare",
        "get_height",
        "set_height",
        "get_hspace",
        "set_hspace",
        "get_name",
        "set_name",
        "get_standby",
        "set_standby",
        "get_tabIndex",
        "set_tabIndex",
        "get_type",
        "set_type",
        "get_useMap",
        "set_useMap",
        "get_vspace",
        "set_vspace",
        "get_width",
        "set_width",
        "get_contentDocument");

    @Override
    public void registerMembers() {

        // form and contentDocument use 1 and have no set_ entry; the others use 3 and have both.
        registerProperty("form", 1);
        registerProperty("code", 3);
        registerProperty("align", 3);
        registerProperty("archive", 3);
        registerProperty("border", 3);
        registerProperty("codeBase", 3);
        registerProperty("codeType", 3);
        registerProperty("classId", 3);
        registerProperty("data", 3);
        registerProperty("declare", 3);
        registerProperty("height", 3);
        registerProperty("hspace", 3);
        registerProperty("name", 3);
        registerProperty("standby", 3);
        registerProperty("tabIndex", 3);
        registerProperty("type", 3);
        registerProperty("useMap", 3);
        registerProperty("vspace", 3);
        registerProperty("width", 3);
        registerProperty("contentDocument", 1);
    }

    @Override
    public RuntimeType getWrappedType() {
        return objectElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        // The cast assumes the this value holds an HtmlObjectElement and throws ClassCastException
        // otherwise.
        HtmlObjectElement obj = (HtmlObjectElement)(inThis.toObject());
        // Example: set_hspace is at position 22, so args[0].toInt() goes to setHspace and the call
        // returns the undefined result.
        switch(objectAccessorNames.indexOf(name))
        {
            case 0: return wrapObject(obj.getForm(), ValueConverter.getTypeInfo(HtmlFormElement.class));
            case 1: return wrapString(obj.getCode()); 
            // Each setter reads args[0] without a length check, so a call with no arguments throws
            // ArrayIndexOutOfBoundsException.
            case 2: obj.setCode(args[0].toString()); break; 
            case 3: return wrapString(obj.getAlign()); 
            case 4: obj.setAlign(args[0].toString()); break; 
            case 5: return wrapString(obj.getArchive()); 
            case 6: obj.setArchive(args[0].toString()); break; 
            // border, height and width are passed as strings, while hspace, vspace and tabIndex go
            // through wrapInt and toInt.
            case 7: return wrapString(obj.getBorder()); 
            case 8: obj.setBorder(args[0].toString()); break; 
            case 9: return wrapString(obj.getCodebase()); 
            case 10: obj.setCodebase(args[0].toString()); break; 
            case 11: return wrapString(obj.getCodetype()); 
            case 12: obj.setCodetype(args[0].toString()); break; 
            case 13: return wrapString(obj.getClassid()); 
            case 14: obj.setClassid(args[0].toString()); break; 
            case 15: return wrapString(obj.getData()); 
            case 16: obj.setData(args[0].toString()); break; 
            // declare is the only boolean here, read with isDeclare and written from toBoolean.
            case 17: return wrapBoolean(obj
                    .isDeclare()); 
            case 18: obj.setDeclare(args[0].toBoolean()); break; 
            case 19: return wrapString(obj.getHeight()); 
            case 20: obj.setHeight(args[0].toString()); break; 
            case 21: return wrapInt(obj.getHspace()); 
            case 22: obj.setHspace(args[0].toInt()); break; 
            case 23: return wrapString(obj.getName()); 
            case 24: obj.setName(args[0].toString()); break; 
            case 25: return wrapString(obj.getStandby()); 
            case 26: obj.setStandby(args[0].toString()); break; 
            case 27: return wrapInt(obj.getTabindex()); 
            case 28: obj.setTabindex(args[0].toInt()); break; 
            case 29: return wrapString(obj.getType()); 
            case 30: obj.setType(args[0].toString()); break; 
            case 31: return wrapString(obj.getUsemap()); 
            case 32: obj.setUsemap(args[0].toString()); break; 
            case 33: return wrapInt(obj.getVspace()); 
            case 34: obj.setVspace(args[0].toInt()); break; 
            case 35: return wrapString(obj.getWidth()); 
            case 36: obj.setWidth(args[0].toString()); break; 
            // The getState result is wrapped under the document type, so scripts receive it as a
            // document object.
            case 37: return wrapObject(obj.getState(), ValueConverter.getTypeInfo(DocumentImpl.class));
            // Names outside the handled positions raise a ScriptException.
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
