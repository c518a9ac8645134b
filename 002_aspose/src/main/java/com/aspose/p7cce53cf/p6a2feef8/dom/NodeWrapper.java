/*
 * Bridges a Node2 to scripts: tree navigation, mutation, namespace queries, user data and event
 * dispatch are exposed as methods, and node fields as read-only or read-write properties.
 * resolveHandler takes the requested name, finds its index in methodNames and runs the matching
 * case against the wrapped node. Single-node results are wrapped under their runtime type, with
 * null turned into undefined; childNodes is wrapped as a NodeCollection and attributes as an
 * IndexedNodeList, the types NodeListWrapper and NamedNodeMapWrapper report from getTypeInfo.
 * Setters and normalize break out of the switch and return undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.markup.w3c.dom2.events.Event;
import com.aspose.markup.w3c.dom2.events.EventHandler;
import com.aspose.p7cce53cf.dom2.IndexedNodeList;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.NodeEventHandler;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
    Exposes the methods and properties of a node to scripts.
*/
public class NodeWrapper extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
    private static final ParameterType typeInfo = com.aspose.slides.ms.lang.TypeConverter.typeOf(Node2.class);

    /**
     * Each case label in resolveHandler is a position in this array, from set_textContent at 0 to
     * dispatchEvent at 39; the order here and the case numbers must change together.
     */
    private static final StringSwitchMap methodNames = new StringSwitchMap(new String[] { 
        "set_textContent" ,"isSameNode", "lookupPrefix" , "isDefaultNamespace", "lookupNamespaceURI", 
        "isEqualNode", "getFeature", "setUserData", "getUserData", "get_nodeName", 
        "get_nodeValue", "set_nodeValue", "get_nodeType", "get_parentNode", "get_childNodes", 
        "get_firstChild", "get_lastChild", "get_previousSibling", "get_nextSibling", "get_attributes",
        "get_ownerDocument", "insertBefore", "replaceChild", "removeChild", "appendChild",
        "hasChildNodes","cloneNode", "normalize", "isSupported", "get_namespaceURI",
        "get_prefix", "set_prefix", "get_localName", "hasAttributes", "get_baseURI",
        "compareDocumentPosition", "get_textContent", "addEventListener", "removeEventListener", "dispatchEvent"});

    /**
     * The property names here appear in methodNames with get_ and set_ prefixes, and a name
     * resolveHandler cannot find there ends in the unknown function exception.
     */
    @Override
    public void registerProperties()
    {
        addMethod("isSameNode");
        addMethod("lookupPrefix");
        addMethod("isDefaultNamespace");
        addMethod("lookupNamespaceURI");
        addMethod("isEqualNode");
        addMethod("getFeature");
        addMethod("setUserData");
        addMethod("getUserData");
        addMethod("insertBefore");
        addMethod("replaceChild");
        addMethod("removeChild");
        addMethod("appendChild");
        addMethod("hasChildNodes");
        addMethod("cloneNode");
        addMethod("normalize");
        addMethod("isSupported");
        addMethod("hasAttributes");
        addMethod("compareDocumentPosition");

        addMethod("addEventListener");
        addMethod("removeEventListener");
        addMethod("dispatchEvent");

        // 1 marks a read-only property, 3 one with both a getter and a setter
        defineProperty("nodeName", 1);
        defineProperty("nodeValue", 3);
        defineProperty("nodeType", 1);
        defineProperty("parentNode", 1);
        defineProperty("childNodes", 1);
        defineProperty("firstChild", 1);
        defineProperty("lastChild", 1);
        defineProperty("previousSibling", 1);
        defineProperty("nextSibling", 1);
        defineProperty("attributes", 1);
        defineProperty("ownerDocument", 1);
        defineProperty("namespaceURI", 1);
        defineProperty("prefix", 3);
        defineProperty("localName", 1);
        defineProperty("baseURI", 1);
        defineProperty("textContent", 3);        
    }    
    
    @Override
    public ParameterType getTypeInfo()
    {
        return typeInfo;
    }

    @Override
    protected Value resolveHandler(String name, Value thisArg, Value[] args) 
    {
        // The host object must be a Node2; the cast fails with ClassCastException otherwise,
        // before any name lookup.
        Node2 obj = (Node2)thisArg.getHostObject();
        switch (methodNames.indexOf(name))
        {
            case 0:
                // set_textContent converts its first argument with toString and then leaves the
                // switch to return undefined.
                obj.setTextContent(args[0].toString());                
                break;
                
            case 1:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                // Node arguments go through toObject and a cast to Node2, so a script passing a
                // non-node gets ClassCastException rather than a ScriptException.
                return wrapBoolean(obj.isSameNode((Node2)args[0].toObject()));

            case 2:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                // lookupPrefix and lookupNamespaceURI each take one string and return the node's
                // answer wrapped as a script string.
                return wrapString(obj.lookupPrefix(args[0].toString()));

            case 3:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                return wrapBoolean(obj.isDefaultNamespace(args[0].toString()));

            case 4:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                return wrapString(obj.lookupNamespaceUri(args[0].toString()));

            case 5:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                return wrapBoolean(obj.isEqualNode((Node2)args[0].toObject()));

            case 6:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new ScriptException("invalid arguments count."); 
                // getFeature and the user data calls return arbitrary objects, so their results go
                // through toValue instead of one of the typed wrap helpers.
                return toValue(obj.getFeature(args[0].toString(), args[1].toString()));
                
            case 7:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 3) throw new ScriptException("invalid arguments count."); 
                // setUserData needs all three arguments: a key string, any object as data and a
                // third value that must cast to NodeEventHandler.
                return toValue(obj.setUserData(
                                         args[0].toString(), 
                                         args[1].toObject(), 
                                         (NodeEventHandler)args[2].toObject()));

            case 8:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                return toValue(obj.getUserData(args[0].toString()));

            case 9:
                // nodeName, nodeValue and the other plain getters need no argument check, being
                // reached as property getters with no arguments.
                return wrapString(obj.getNodeName());

            case 10:
                return wrapString(obj.getNodeValue());

            case 11:
                // set_nodeValue demands exactly one argument before storing its string form.
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                obj.setNodeValue(args[0].toString());
                break;

            case 12:
                return wrapNumber(obj.getNodeType());

            case 13:
                // node is declared in this case but shared by the later cases of the switch; each
                // assigns it before reading, as Java requires for a switch-scope local.
                Node2 node = obj.getParentNode();
                if(node == null) return undefinedValue();
                // Wrapped under TypeUtil.getType(node), the runtime class, so a parent reaches the
                // script with its own type rather than plain Node2; no parent gives undefined.
                return wrapObject(node, TypeUtil.getType(node));
                
            case 14:
                // Wrapped under NodeCollection, the same type NodeListWrapper reports from
                // getTypeInfo.
                return wrapObject(obj.getChildNodes(), com.aspose.slides.ms.lang.TypeConverter.typeOf(NodeCollection.class));

            case 15:
                node = obj.getFirstChild();
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));
                
            case 16:
                node = obj.getLastChild();
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));
                
            case 17:
                node = obj.getPreviousSibling();
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));
                
            case 18:
                node = obj.getNextSibling();
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 19:
                // Wrapped under IndexedNodeList, the type NamedNodeMapWrapper reports, whatever
                // runtime class getAttributes returns.
                return wrapObject(obj.getAttributes(), com.aspose.slides.ms.lang.TypeConverter.typeOf(IndexedNodeList.class));

            case 20:
                // The owner document is typed Node3, so it uses its own local; a node with no
                // owner document yields undefined.
                Node3 item = obj.getOwnerDocument();
                if (item == null) return undefinedValue();
                return wrapObject(item, TypeUtil.getType(item));

            case 21:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new ScriptException("invalid arguments count."); 
                // insertBefore takes the new node first and the reference node second, both cast
                // to Node2 in that order.
                node = obj.insertBefore((Node2)args[0].toObject(),(Node2)args[1].toObject());
                if (node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 22:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new ScriptException("invalid arguments count."); 
                // replaceChild passes the two node arguments in script order and wraps whatever
                // node the call returns.
                node = obj.replaceChild((Node2)args[0].toObject(),(Node2)args[1].toObject());
                if (node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 23:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                node = obj.cloneNode((Node2)args[0].toObject());
                if (node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 24:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                node = obj.adoptNode((Node2)args[0].toObject());
                if (node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 25:
                return wrapBoolean(obj.hasChildNodes());

            case 26:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                // cloneNode's single argument becomes a boolean for cloneDeep; the resulting copy
                // is wrapped under its runtime type.
                node = obj.cloneDeep(args[0].toBoolean());
                if (node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 27:
                // normalize takes no argument and, like the setters, returns undefined after the
                // switch.
                obj.normalize();
                break;
                
            case 28:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new ScriptException("invalid arguments count."); 
                return wrapBoolean(obj.isSupported(args[0].toString(), args[1].toString()));

            case 29:
                return wrapString(obj.getNamespaceUri());
                
            case 30:
                return wrapString(obj.getPrefix());

            case 31:
                obj.setPrefix(args[0].toString());
                break;

            case 32:
                return wrapString(obj.getLocalName());

            case 33:
                return wrapBoolean(obj.hasAttributes());

            case 34:
                return wrapString(obj.getBaseUri());

            case 35:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                return wrapNumber(obj.compareDocumentPosition((Node2)args[0].toObject()));

            case 36:
                return wrapString(obj.getTextContent());

            case 37:
                // the arguments are read, but no listener is registered
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 3) throw new ScriptException("invalid arguments count."); 
                // Three arguments are still required, so addEventListener with two throws the
                // count exception even though nothing is stored.
                args[0].toString();
                Value listener = args[1];
                args[2].toBoolean();
                return undefinedValue();
                
            case 38:
                // the arguments are read, but no listener is removed
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 3) throw new ScriptException("invalid arguments count."); 
                args[0].toString();
                // listener reuses the local declared in the addEventListener case, assigned here
                // before use.
                listener = args[1];
                args[2].toBoolean();
                return undefinedValue();

            case 39:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                // The node itself is cast to EventHandler and the argument to Event; either cast
                // throws ClassCastException on a host or argument of another type, and the boolean
                // result is returned.
                return wrapBoolean(((EventHandler)obj).dispatchEvent((Event)args[0].toObject()));

            default:
                throw new ScriptException("unknown function");
        }
        // Reached only by cases that break: set_textContent, set_nodeValue, normalize and
        // set_prefix.
        return undefinedValue();
    }
}
