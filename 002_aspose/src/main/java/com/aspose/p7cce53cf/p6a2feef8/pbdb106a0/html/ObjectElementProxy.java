/*
 * Bridges script access to an HtmlObjectElement. registerProperties declares twenty properties,
 * and resolveHandler receives accessor names such as "get_border" or "set_border", finds their
 * position in propertyNames and calls the matching getter or setter on the unwrapped element.
 * Getters return their wrapped result at once; setters convert args[0] to the attribute's type,
 * break out of the switch and return undefinedValue. form and contentDocument are read-only and
 * return wrapped objects, and the rest are read/write strings, booleans or integers.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.HtmlObjectElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.html.HtmlElement;

public class ObjectElementProxy extends PropertyHost
{
	private final static ParameterType typeRef = TypeConverter.typeOf(HtmlObjectElement.class);
	/**
	 * Indices run from 0 to 37 and are the case labels below: "get_form" is 0, then each attribute
	 * takes a getter at an odd index and its setter at the next even one, ending with "get_width"
	 * 35, "set_width" 36 and "get_contentDocument" 37. Inserting an entry shifts every later case.
	 */
	private final static StringSwitchMap propertyNames = new StringSwitchMap
	(
		"get_form",
		"get_code", "set_code",
		"get_align", "set_align",
		"get_archive", "set_archive",
		"get_border", "set_border",
		"get_codeBase", "set_codeBase",
		"get_codeType", "set_codeType",
		"get_classId", "set_classId",
		"get_data", "set_data",
		"get_declare", "set_declare",
		"get_height", "set_height",
		"get_hspace", "set_hspace",
		"get_name", "set_name",
		"get_standby", "set_standby",
		"get_tabIndex", "set_tabIndex",
		"get_type", "set_type",
		"get_useMap", "set_useMap",
		"get_vspace", "set_vspace",
		"get_width", "set_width",
		"get_contentDocument"
	);
			
	public ObjectElementProxy()
		 {
	}

	@Override
	public void registerProperties() 
	{
		// Properties with both get_ and set_ entries are registered with 3; form and
		// contentDocument, which have only a get_ entry, use 1.
		defineProperty("form", 1);
        defineProperty("code", 3);
        defineProperty("align", 3);
        defineProperty("archive", 3);
        defineProperty("border", 3);
        defineProperty("codeBase", 3);
        defineProperty("codeType", 3);
        defineProperty("classId", 3);
        defineProperty("data", 3);
        defineProperty("declare", 3);
        defineProperty("height", 3);
        defineProperty("hspace", 3);
        defineProperty("name", 3);
        defineProperty("standby", 3);
        defineProperty("tabIndex", 3);
        defineProperty("type", 3);
        defineProperty("useMap", 3);
        defineProperty("vspace", 3);
        defineProperty("width", 3);
        defineProperty("contentDocument", 1);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return ObjectElementProxy.typeRef;
	}

	@Override
	protected Value resolveHandler(String property, Value host, Value[] args)
    {
        // The cast fails with ClassCastException unless the host wraps an HtmlObjectElement.
        HtmlObjectElement _this = (HtmlObjectElement)host.unwrap();
        // cases follow the order of propertyNames
        switch (ObjectElementProxy.propertyNames.indexOf(property))
        {
            case 0:
                // getForm's result is wrapped as an object typed HtmlFormElement, not converted to
                // a string.
                return wrapObject(_this.getForm(), TypeConverter.typeOf(HtmlFormElement.class));
            case 1:
                return wrapString(_this.getCode());
            case 2:
                // Setters read args[0] without a length check, so each needs at least one
                // argument; the value is converted with toString, toBoolean or toInt to match the
                // setter.
                _this.setCode(args[0].toString());
                break;
            case 3:
                return wrapString(_this.getAlign());
            case 4:
                _this.setAlign(args[0].toString());
                break;
            case 5:
                return wrapString(_this.getArchive());
            case 6:
                _this.setArchive(args[0].toString());
                break;
            case 7:
                return wrapString(_this.getBorder());
            case 8:
                _this.setBorder(args[0].toString());
                break;
            case 9:
                return wrapString(_this.getCodebase());
            case 10:
                _this.setCodebase(args[0].toString());
                break;
            case 11:
                return wrapString(_this.getCodetype());
            case 12:
                _this.setCodetype(args[0].toString());
                break;
            case 13:
                return wrapString(_this.getClassid());
            case 14:
                _this.setClassid(args[0].toString());
                break;
            case 15:
                return wrapString(_this.getData());
            case 16:
                _this.setData(args[0].toString());
                break;
            case 17:
                // declare is the only boolean here: read through isDeclare and set from toBoolean.
                return wrapBoolean(_this.isDeclare());
            case 18:
                _this.setDeclare(args[0].toBoolean());
                break;
            case 19:
                return wrapString(_this.getHeight());
            case 20:
                _this.setHeight(args[0].toString());
                break;
            case 21:
                // hspace, tabIndex and vspace are integers passed through toInt, while height and
                // width stay strings and go through toString.
                return wrapInt(_this.getHspace());
            case 22:
                _this.setHspace(args[0].toInt());
                break;
            case 23:
                return wrapString(_this.getName());
            case 24:
                _this.setName(args[0].toString());
                break;
            case 25:
                return wrapString(_this.getStandby());
            case 26:
                _this.setStandby(args[0].toString());
                break;
            case 27:
                return wrapInt(_this.getTabindex());
            case 28:
                _this.setTabindex(args[0].toInt());
                break;
            case 29:
                return wrapString(_this.getType());
            case 30:
                _this.setType(args[0].toString());
                break;
            case 31:
                return wrapString(_this.getUsemap());
            case 32:
                _this.setUsemap(args[0].toString());
                break;
            case 33:
                return wrapInt(_this.getVspace());
            case 34:
                _this.setVspace(args[0].toInt());
                break;
            case 35:
                return wrapString(_this.getWidth());
            case 36:
                _this.setWidth(args[0].toString());
                break;
            case 37:
                // contentDocument is served by getState, whose result is wrapped typed as
                // DocumentImpl.
                return wrapObject(_this.getState(), TypeConverter.typeOf(DocumentImpl.class));
            default:
                throw new ScriptException("unknown function");
        }
        // Reached only by the setter cases, which break instead of returning.
        return undefinedValue();
    }
	    
	@Override
	protected ParameterType getDefaultType()
	{
		// Computed on each call and names HtmlElement, whereas getTypeInfo returns the
		// HtmlObjectElement type cached once in typeRef.
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
