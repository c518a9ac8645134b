/*
 * Binds a DomElement to scripts. registerMembers declares the attribute, id and tag-search methods
 * plus seven read-only properties, and callMethod resolves a name to its position in
 * elementMethods, then runs the matching case on the element taken from the caller. String, number
 * and boolean results are wrapped directly. Attribute nodes, node lists and schema type info are
 * wrapped with fixed DOM types. Sibling and child elements are wrapped with their own runtime
 * type, or become undefined when absent, and mutators break out of the switch and return undefined
 * at the end.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.dom2.DomTypeInfo;
import com.aspose.slides.internal.dom2.DomElement;
import com.aspose.slides.internal.dom2.DomAttr;
import com.aspose.slides.internal.dom2.DomNode;
import com.aspose.slides.internal.dom2.DomNodeList;
import com.aspose.slides.internal.domimpl.ElementImpl;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.RuntimeType;

/**
 * Script binding for DOM elements.
 */
public class ElementObject extends ScriptObjectBase
{
	/**
	 * Computed once per class load and returned by getHostType.
	 */
	private static final RuntimeType elementType = ValueConverter.getTypeInfo(DomElement.class);

	/**
	 * Case labels in callMethod are positions in this list, e.g. getAttributeNS is 8 and
	 * get_childElementCount is 24. The get_ entries at positions 0, 16 and 20 to 24 back the seven
	 * registered properties.
	 */
	private static final NameIndex elementMethods = new NameIndex("get_tagName", "getAttribute", "setAttribute", "removeAttribute", 
		"getAttributeNode", "setAttributeNode", "removeAttributeNode", "getElementsByTagName", "getAttributeNS", "setAttributeNS", "removeAttributeNS", 
		"getAttributeNodeNS", "setAttributeNodeNS", "getElementsByTagNameNS", "hasAttribute", "hasAttributeNS", "get_schemaTypeInfo", 
		"setIdAttribute", "setIdAttributeNS", "setIdAttributeNode",
		"get_firstElementChild", "get_lastElementChild", "get_previousElementSibling", "get_nextElementSibling", "get_childElementCount");

	@Override
	public void registerMembers()
	{
		registerMethod("getAttribute");
		registerMethod("setAttribute");
		registerMethod("removeAttribute");
		registerMethod("getAttributeNode");
		registerMethod("setAttributeNode");
		registerMethod("removeAttributeNode");
		registerMethod("getElementsByTagName");
		registerMethod("getAttributeNS");
		registerMethod("setAttributeNS");
		registerMethod("removeAttributeNS");
		registerMethod("getAttributeNodeNS");
		registerMethod("setAttributeNodeNS");
		registerMethod("getElementsByTagNameNS");
		registerMethod("hasAttribute");
		registerMethod("hasAttributeNS");
		registerMethod("setIdAttribute");
		registerMethod("setIdAttributeNS");
		registerMethod("setIdAttributeNode");


		// All seven properties are registered with 1 and have only get_ entries in elementMethods,
		// so none of them is settable through this binding.
		registerProperty("tagName", 1);
		registerProperty("schemaTypeInfo", 1);
		registerProperty("firstElementChild", 1);
		registerProperty("lastElementChild", 1);
		registerProperty("previousElementSibling", 1);
		registerProperty("nextElementSibling", 1);
		registerProperty("childElementCount", 1);
	}

	@Override
	public com.aspose.slides.ms.System.RuntimeType getHostType()
	{
		return elementType;
	}

	@Override
	protected com.aspose.slides.internal.jsfunction.ScriptValue callMethod(String methodName, ScriptValue caller, ScriptValue[] parameters)
	{
		// The cast happens before dispatch, so a host that is not a DomElement fails with
		// ClassCastException for any method name.
		DomElement element = (DomElement)caller.getHostObject();

		com.aspose.javascript.ScriptException exception;
		switch (elementMethods.indexOf(methodName))
		{
		case 0:
			{

                // tagName needs no argument, so any arguments passed are ignored.
                return wrapString(element.getTagName());
			}
		case 1:
			{
				if (parameters.length != 1)
				{
					exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
					throw exception;
				}

				// The attribute value comes back as a script string.
				return wrapString(element.getAttribute(parameters[0].toString()));
			}
		case 2:
			{
				if (parameters.length != 2)
				{
					exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
					throw exception;
				}

				// Both name and value are converted with toString and passed on as strings.
				element.setAttribute(parameters[0].toString(), parameters[1].toString());
			}
			break;
		case 3:
			{
				if (parameters.length != 1)
				{
					exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
					throw exception;
				}

				element.removeAttribute(parameters[0].toString());
			}
			break;
		case 4:
			{
				if (parameters.length != 1)
				{
					exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
					throw exception;
				}

				return wrap(element.getAttributeNode(parameters[0].toString()), ValueConverter.getTypeInfo(DomAttr.class));
			}
		case 5:
			{
				if (parameters.length != 1)
				{
					exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
					throw exception;
				}

				// The argument must convert to a DomAttr, or the cast throws ClassCastException;
				// the returned attribute is wrapped as DomAttr.
				return wrap(element.setAttributeNode((DomAttr)parameters[0].toObject()), ValueConverter.getTypeInfo(DomAttr.class));
			}
		case 6:
			{
				if (parameters.length != 1)
				{
					exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
					throw exception;
				}

				return wrap(element.removeAttributeNode((DomAttr)parameters[0].toObject()), ValueConverter.getTypeInfo(DomAttr.class));
			}
		case 7:
			{
				if (parameters.length != 1)
				{
					exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
					throw exception;
				}

				// The matching elements come back wrapped as a DomNodeList.
				return wrap(element.getElementsByTagName(parameters[0].toString()), ValueConverter.getTypeInfo(DomNodeList.class));
			}
		case 8:
			{
				if (parameters.length != 2)
				{
					exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
					throw exception;
				}

				return wrapString(element.getAttributeNS(parameters[0].toString(), parameters[1].toString()));
			}
		case 9:
            {
                if (parameters.length != 3)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                // setAttributeNS needs exactly three arguments, all converted to strings.
                element.setAttributeNS(parameters[0].toString(), parameters[1].toString(), parameters[2].toString());
            }
            break;
        case 10:
            {
                if (parameters.length != 2)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                element.removeAttributeNS(parameters[0].toString(), parameters[1].toString());
            }
            break;
        case 11:
            {
                if (parameters.length != 2)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                return wrap(element.getAttributeNodeNS(parameters[0].toString(), parameters[1].toString()), ValueConverter.getTypeInfo(DomAttr.class));
            }
        case 12:
            {
                if (parameters.length != 1)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }
                // Takes one argument, unlike the other NS methods here, which take two or three;
                // the node must cast to DomAttr.
                return wrap(element.setAttributeNodeNS((DomAttr)parameters[0].toObject()), ValueConverter.getTypeInfo(DomAttr.class));
            }
        case 13:
            {
                if (parameters.length != 2)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                if (parameters.length != 2)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }
                // Two strings go to getElementsByTagNameNS, and the result is wrapped as a
                // DomNodeList.
                return wrap(element.getElementsByTagNameNS(parameters[0].toString(), parameters[1].toString()), ValueConverter.getTypeInfo(DomNodeList.class));
            }
        case 14:
            {
                if (parameters.length != 1)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                // Presence checks return script booleans; the NS variant below needs two strings
                // instead of one.
                return wrapBoolean(element.hasAttribute(parameters[0].toString()));
            }
        case 15:
            {
                if (parameters.length != 2)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                return wrapBoolean(element.hasAttributeNS(parameters[0].toString(), parameters[1].toString()));
            }
        case 16:
            {
                // No argument check is made; the type info is wrapped as DomTypeInfo.
                return wrap(element.getSchemaTypeInfo(), ValueConverter.getTypeInfo(DomTypeInfo.class));
            }
        case 17:
            {
                if (parameters.length != 2)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                // The second argument is read with toBoolean and passed with the attribute name.
                element.setIdAttribute(parameters[0].toString(), parameters[1].toBoolean());
            }
            break;
        case 18:
            {
                if (parameters.length != 3)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                // Two strings followed by a boolean read with toBoolean.
                element.setIdAttributeNS(parameters[0].toString(), parameters[1].toString(), parameters[2].toBoolean());
            }
            break;
        case 19:
            {
                if (parameters.length != 2)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                // The attribute node is cast from the first argument and the boolean is read from
                // the second.
                element.setIdAttributeNode((DomAttr)parameters[0].toObject(), parameters[1].toBoolean());
            }
            break;
        case 20:
            {
                // Cases 20 to 23 share one rule: a missing element yields undefined, and otherwise
                // the element is wrapped with its own runtime type via ObjectEquality.getType. For
                // example, an element with no element children gives undefined for
                // firstElementChild.
                ElementImpl child = element.getFirstElementChild();
                if (child == null)
                {
                    return undefinedValue();
                }
                return wrap(child, ObjectEquality.getType(child));
            }
        case 21:
            {
                ElementImpl child = element.getLastElementChild();
                if (child == null)
                {
                    return undefinedValue();
                }
                return wrap(child, ObjectEquality.getType(child));
            }
        case 22:
            {
                ElementImpl child = element.getPreviousElementSibling();
                if (child == null)
                {
                    return undefinedValue();
                }
                return wrap(child, ObjectEquality.getType(child));
            }
        case 23:
            {
                ElementImpl child = element.getNextElementSibling();
                if (child == null)
                {
                    return undefinedValue();
                }
                return wrap(child, ObjectEquality.getType(child));
            }
        case 24:
            {
                // The child element count is returned as a script number.
                return wrapNumber(element.getChildElementCount());
            }
        default:
            exception = new com.aspose.javascript.ScriptException("unknown function");
            throw exception;
		}

		// Reached by the mutating cases 2, 3, 9, 10, 17, 18 and 19, which all answer undefined.
		return undefinedValue();
	}

    @Override
    protected com.aspose.slides.ms.System.RuntimeType getBaseType()
    {
        // Declares DomNode as the base type of this binding.
        return ValueConverter.getTypeInfo(DomNode.class);
    }

}
