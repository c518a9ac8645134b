/*
 * Bridges script calls on an element to an XmlElement host object. registerProperties declares
 * eighteen callable methods and seven properties, and resolveHandler serves both by looking the
 * incoming name up in methodNames and switching on its position. Method cases first check for an
 * exact argument count and then convert arguments with toString, toBoolean or unwrap before
 * calling the element. Results are wrapped as strings, booleans, numbers or typed objects, while
 * the cases that only change the element break out and return undefined. Names outside the table
 * throw a ScriptException.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.dom2.NodeEditor;

public class ElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {
    /**
     * Static and final, so it is created once and getTypeInfo returns it for every ElementProxy
     * instance.
     */
    private static final ParameterType elementType = com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.XmlElement.class);
    // The position of each name is the case index used in resolveHandler.
    private static final com.aspose.slides.ms.lang.StringSwitchMap methodNames = new com.aspose.slides.ms.lang.StringSwitchMap("get_tagName", "getAttribute", "setAttribute", "removeAttribute", "getAttributeNode", "setAttributeNode", "removeAttributeNode", "getElementsByTagName", "getAttributeNS", "setAttributeNS", "removeAttributeNS", "getAttributeNodeNS", "setAttributeNodeNS", "getElementsByTagNameNS", "hasAttribute", "hasAttributeNS", "get_schemaTypeInfo", "setIdAttribute", "setIdAttributeNS", "setIdAttributeNode", "get_firstElementChild", "get_lastElementChild", "get_previousElementSibling", "get_nextElementSibling", "get_childElementCount");

    /**
     * Callable names go through addMethod and the get_ entries through defineProperty.
     * resolveHandler only knows names in methodNames, so any addition here needs an entry there
     * and a case at the same position.
     */
    @Override
    public void registerProperties() {
        addMethod("getAttribute");
        addMethod("setAttribute");
        addMethod("removeAttribute");
        addMethod("getAttributeNode");
        addMethod("setAttributeNode");
        addMethod("removeAttributeNode");
        addMethod("getElementsByTagName");
        addMethod("getAttributeNS");
        addMethod("setAttributeNS");
        addMethod("removeAttributeNS");
        addMethod("getAttributeNodeNS");
        addMethod("setAttributeNodeNS");
        addMethod("getElementsByTagNameNS");
        addMethod("hasAttribute");
        addMethod("hasAttributeNS");
        addMethod("setIdAttribute");
        addMethod("setIdAttributeNS");
        addMethod("setIdAttributeNode");
        defineProperty("tagName", 1);
        defineProperty("schemaTypeInfo", 1);
        defineProperty("firstElementChild", 1);
        defineProperty("lastElementChild", 1);
        defineProperty("previousElementSibling", 1);
        defineProperty("nextElementSibling", 1);
        defineProperty("childElementCount", 1);
    }

    @Override
    public ParameterType getTypeInfo() {
        return elementType;
    }

    @Override
    protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value target, com.aspose.javascript.Value[] args) {
        // The cast requires the script value to wrap an XmlElement; another host type fails with
        // ClassCastException before any argument count is checked.
        XmlElement element = (XmlElement) target.getHostObject();
        // For example getAttributeNS sits at position 8 in methodNames, so it lands in case 8,
        // which requires two arguments.
        switch (methodNames.indexOf(name)) {
            case 0:
                return wrapString(element.getNamespace());
            case 1:
                // ArrayBase.wrap supplies the argument array's length. Only exactly one argument
                // passes, so a call with zero or two arguments throws before args[0] is read,
                // which also keeps that index in range.
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // The argument is turned into a name with toString before the lookup, so
                // non-string script values are accepted as well.
                return wrapString(element.getAttribute(args[0].toString()));
            case 2:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // Both arguments are converted with toString and passed in script order. The break
                // sends this case to the shared return of undefined.
                element.setAttribute(args[0].toString(), args[1].toString());
                break;
            case 3:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                element.indexOfAttribute(args[0].toString());
                break;
            case 4:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // The result is wrapped with the ElementNode type named here, not a type looked up
                // from the returned object.
                return wrapObject(element.findAttributeNode(args[0].toString()), com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.ElementNode.class));
            case 5:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");
                // unwrap yields the argument's host object, which is cast to ElementNode; a script
                // value holding any other object fails with ClassCastException.
                return wrapObject(element.setAttributeNode((com.aspose.p7cce53cf.dom.ElementNode) args[0].unwrap()), com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.ElementNode.class));
            case 6:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // This follows the same cast rule as case 5, and the node returned by the element
                // is wrapped as ElementNode.
                return wrapObject(element.removeAttributeNode((com.aspose.p7cce53cf.dom.ElementNode) args[0].unwrap()), com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.ElementNode.class));
            case 7:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // Matching elements come back wrapped with the NodeList2 type, so scripts receive
                // a single list object.
                return wrapObject(element.getElementsByTagName2(args[0].toString()), com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.NodeList2.class));
            case 8:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // Both converted strings are passed on in the order the script gave them.
                return wrapString(element.getAttributeNs(args[0].toString(), args[1].toString()));
            case 9:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 3) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // The three converted strings are forwarded in script order. Like the other
                // setters, this case returns undefined through the break.
                element.setAttributeNsValue(args[0].toString(), args[1].toString(), args[2].toString());
                break;
            case 10:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                element.removeAttributeNs(args[0].toString(), args[1].toString());
                break;
            case 11:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                return wrapObject(element.getAttributeNode(args[0].toString(), args[1].toString()), com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.ElementNode.class));
            case 12:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                return wrapObject(element.getAttributeNodeNs((com.aspose.p7cce53cf.dom.ElementNode) args[0].unwrap()), com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.ElementNode.class));
            case 13:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                return wrapObject(element.getElementsByTagNameNs(args[0].toString(), args[1].toString()), com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.NodeList2.class));
            case 14:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // The boolean result is wrapped so the script receives a true or false value.
                return wrapBoolean(element.hasAttribute(args[0].toString()));
            case 15:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                return wrapBoolean(element.hasAttributeNs(args[0].toString(), args[1].toString()));
            case 16:
                // This case has no count check, so any arguments passed are ignored.
                return wrapObject(element.getSchemaInfo(), com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.XmlNodeInfo.class));
            case 17:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // The second argument is converted with toBoolean rather than toString. The call
                // returns undefined.
                element.setIdAttribute(args[0].toString(), args[1].toBoolean());
                break;
            case 18:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 3) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                element.setIdAttributeNs(args[0].toString(), args[1].toString(), args[2].toBoolean());
                break;
            case 19:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");

                // This case needs a script value wrapping an ElementNode plus a flag, and the cast
                // fails for other host objects.
                element.setIdAttributeNode((com.aspose.p7cce53cf.dom.ElementNode) args[0].unwrap(), args[1].toBoolean());
                break;
            // For the four navigation properties, a missing node gives undefined rather than a
            // wrapped null. A found node is wrapped with the type of the actual node object from
            // TypeUtil.getType, not with a fixed class.
            case 20: {
                NodeEditor node = element.getFirstElementChild();
                return node == null ? undefinedValue() : wrapObject(node, com.aspose.slides.ms.convert.TypeUtil.getType(node));
            }
            case 21: {
                NodeEditor node = element.getLastElementChild();
                return node == null ? undefinedValue() : wrapObject(node, com.aspose.slides.ms.convert.TypeUtil.getType(node));
            }
            case 22: {
                NodeEditor node = element.getPreviousElementSibling();
                return node == null ? undefinedValue() : wrapObject(node, com.aspose.slides.ms.convert.TypeUtil.getType(node));
            }
            case 23: {
                NodeEditor node = element.getNextElementSibling();
                return node == null ? undefinedValue() : wrapObject(node, com.aspose.slides.ms.convert.TypeUtil.getType(node));
            }
            case 24:
                // The element count is wrapped as a script number.
                return wrapNumber(element.getChildElementCount());
            // Every position from 0 through 24 has a case, so only a name with no position in
            // methodNames arrives here.
            default:
                throw new com.aspose.javascript.ScriptException("unknown function");
        }
        // Shared exit for the cases that break out of the switch after changing the element. They
        // all return undefined.
        return undefinedValue();
    }

    /**
     * Converts Node2 on every call.
     */
    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom2.Node2.class);
    }
}
