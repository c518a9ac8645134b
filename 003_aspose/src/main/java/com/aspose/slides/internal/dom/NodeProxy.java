/*
 * Exposes a wrapped DOM node to script code as properties and methods. registerMembers declares
 * the script-visible names. invokeMember unwraps the target as NodeImpl, finds the member's
 * position in memberIndex and runs the matching case: it checks the argument count where one is
 * required, converts each ScriptValue, calls the node and wraps the result back into a
 * ScriptValue. Calls that return a node or document give undefined for null and otherwise wrap the
 * object with its runtime type; calls with no result return undefined.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.domapi.DomNode;
import com.aspose.slides.internal.domapi.DomNodeType;
import com.aspose.slides.internal.domimpl.DocumentImpl;
import com.aspose.slides.internal.domimpl.NamedNodeMapImpl;
import com.aspose.slides.internal.domimpl.NodeImpl;
import com.aspose.slides.internal.domimpl.ResultInfo;
import com.aspose.slides.internal.events.SchemaType;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.System.RuntimeType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;

public class NodeProxy extends ScriptObjectBase 
{

  /**
   * The RuntimeType reported by getClrType is that of the DomNode interface, while invokeMember
   * casts the unwrapped object to NodeImpl.
   */
  private static final RuntimeType clrType = ValueConverter.getTypeInfo(DomNode.class);

  /**
   * Three properties are registered with 3: nodeValue, prefix and textContent. These are exactly
   * the ones with a set_ entry in memberIndex; the rest are registered with 1 and have only a get_
   * entry.
   */
  @Override public void registerMembers() 
  {
      registerMethod("isSameNode");
      registerMethod("lookupPrefix");
      registerMethod("isDefaultNamespace");
      registerMethod("lookupNamespaceURI");
      registerMethod("isEqualNode");
      registerMethod("getFeature");
      registerMethod("setUserData"); 
      registerMethod("getUserData");
      registerMethod("insertBefore");
      registerMethod("replaceChild");
      registerMethod("removeChild");
      registerMethod("appendChild");
      registerMethod("hasChildNodes");
      registerMethod("cloneNode");
      registerMethod("normalize");
      registerMethod("isSupported");
      registerMethod("hasAttributes");
      registerMethod("compareDocumentPosition");
      registerMethod("addEventListener");
      registerMethod("removeEventListener");
      registerMethod("dispatchEvent");
      registerProperty("nodeName", 1);
      registerProperty("nodeValue", 3);
      registerProperty("nodeType", 1);
      registerProperty("parentNode", 1);
      registerProperty("childNodes", 1);
      registerProperty("firstChild", 1);
      registerProperty("lastChild", 1);
      registerProperty("previousSibling", 1);
      registerProperty("nextSibling", 1);
      registerProperty("attributes", 1);
      registerProperty("ownerDocument", 1);
      registerProperty("namespaceURI", 1);
      registerProperty("prefix", 3);
      registerProperty("localName", 1);
      registerProperty("baseURI", 1);
      registerProperty("textContent", 3);	  
  }
  
  @Override
  public RuntimeType getClrType()
  {
	  return clrType;
  }
  // Order matches the case labels in invokeMember.
  private static final NameIndex memberIndex = new NameIndex( 			  
			  "set_textContent",
			  "isSameNode",
			  "lookupPrefix",
			  "isDefaultNamespace",
			  "lookupNamespaceURI",
			  "isEqualNode",
			  "getFeature",
			  "setUserData",
			  "getUserData",
			  "get_nodeName", 
			  "get_nodeValue",
			  "set_nodeValue",
			  "get_nodeType",
			  "get_parentNode",
			  "get_childNodes",
			  "get_firstChild",
			  "get_lastChild",
			  "get_previousSibling",
			  "get_nextSibling",
			  "get_attributes",
			  "get_ownerDocument",
			  "insertBefore",
			  "replaceChild",
			  "removeChild",
			  "appendChild",
			  "hasChildNodes",
			  "cloneNode",
			  "normalize",
			  "isSupported",
			  "get_namespaceURI",
			  "get_prefix",
			  "set_prefix",
			  "get_localName",
			  "hasAttributes",
			  "get_baseURI",
			  "compareDocumentPosition",
			  "get_textContent",
			  "addEventListener",
			  "removeEventListener",
			  "dispatchEvent");
  
  @Override
  protected ScriptValue invokeMember(String member, ScriptValue obj, ScriptValue[] args) {
   // obj is assumed to wrap a NodeImpl; a different wrapped class makes this cast throw
   // ClassCastException before any member is resolved, even for an unknown name.
   NodeImpl node = (NodeImpl)obj.unwrap();
   // Case labels are positions in memberIndex, which does not follow registerMembers:
   // set_textContent is 0 and get_textContent is 36, so inserting or moving a name there renumbers
   // every later case.
   switch (memberIndex.indexOf(member))
   {
   case 0:
   {
       // This setter has no argument-count check; called with no arguments, args[0] throws
       // ArrayIndexOutOfBoundsException instead of ScriptException.
       node.setTextContent(args[0].toString());
       return undefinedValue();
   }
   case 1:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       return wrapLong(node.isSameNode((DomNode)args[0].toObject()));
   }
   case 2:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       return wrapChar(node.lookupPrefix(args[0].toString()));
   }
   case 3:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       return wrapLong(node.isDefaultNamespace(args[0].toString()));
   }
   case 4:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       return wrapChar(node.lookupNamespaceURI(args[0].toString()));
   }
   case 5:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       return wrapLong(node.isEqualNode((DomNode)args[0].toObject()));
   }
   case 6:
   {
       if (args.length != 2) throw new ScriptException("invalid arguments count.");
       // getFeature takes two strings and its result is wrapped with wrapFloat, as are the
       // setUserData and getUserData results below.
       return wrapFloat(node.getFeature(args[0].toString(), args[1].toString()));
   }
   case 7:
   {
       if (args.length != 3) throw new ScriptException("invalid arguments count.");
       // The second argument is passed as a plain Object, while the third must unwrap to a
       // ResultInfo or the cast throws ClassCastException.
       return wrapFloat(node.setUserData(args[0].toString(), (Object)args[1].toObject(), (ResultInfo)args[2].toObject()));
   }
   case 8:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       return wrapFloat(node.getUserData(args[0].toString()));
   }
   case 9:
       return wrapChar(node.getNodeName());
   case 10:
       return wrapChar(node.getNodeValue());
   case 11:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       node.setNodeValue(args[0].toString());
       return undefinedValue();
   }
   case 12:
       // Only the low eight bits of the node type are kept, so the wrapped value is in 0 to 255;
       // for example -1 becomes 255 and 258 becomes 2.
       return wrapByte(node.getNodeType() & 0xff); 
   case 13:
   {
       NodeImpl child = node.getParentNode();
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 14:
       // The child list is wrapped with the DomNodeType type info rather than its runtime type,
       // and without the null check that the node-returning cases use.
       return wrapObject(node.getChildNodes(), ValueConverter.getTypeInfo(DomNodeType.class));
   case 15:
   {
       NodeImpl child = node.getFirstChild();
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 16:
   {
       NodeImpl child = node.getLastChild();
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 17:
   {
       NodeImpl child = node.getPreviousSibling();
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 18:
   {
       NodeImpl child = node.getNextSibling();
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 19:
   {
       // Attributes are wrapped with the NamedNodeMapImpl type info, the same RuntimeType that
       // NamedNodeMapProxy reports from getClrType; there is no null check here.
       return wrapObject(node.getAttributes(), ValueConverter.getTypeInfo(NamedNodeMapImpl.class));
   }
   case 20:
   {
       DocumentImpl document = node.getOwnerDocument();
       return document == null ? undefinedValue() : wrapObject(document, TypeUtil.getType(document));
   }
   case 21:
   {
       if (args.length != 2) throw new ScriptException("invalid arguments count.");
       // Arguments are passed in script order: args[0] is the node to insert and args[1] the
       // reference child.
       NodeImpl child = node.insertBefore((DomNode)args[0].toObject(), (DomNode)args[1].toObject());
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 22:
   {
       if (args.length != 2) throw new ScriptException("invalid arguments count.");
       // args[0] is the new child and args[1] the one it replaces, following the DOM replaceChild
       // signature.
       NodeImpl child = node.replaceChild((DomNode)args[0].toObject(), (DomNode)args[1].toObject());
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 23:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       NodeImpl child = node.removeChild((DomNode)args[0].toObject());
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 24:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       NodeImpl child = node.appendChild((DomNode)args[0].toObject());
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 25:
   {
       return wrapLong(node.hasChildNodes());
   }
   case 26:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       // The single argument is converted with toBoolean and passed as the deep-copy flag of
       // cloneNode.
       NodeImpl child = node.cloneNode(args[0].toBoolean());
       return child == null ? undefinedValue() : wrapObject(child, TypeUtil.getType(child));
   }
   case 27:
   {
       // Takes no arguments and checks none; any passed are ignored.
       node.normalize();
       return undefinedValue();
   }
   case 28:
   {
       if (args.length != 2) throw new ScriptException("invalid arguments count.");
       return wrapLong(node.isSupported(args[0].toString(), args[1].toString()));
   }
   case 29:
   {
       return wrapChar(node.getNamespaceURI());
   }
   case 30:
   {      
       return wrapChar(node.getPrefix());
   }
   case 31:
   {
       // Like set_textContent, this setter reads args[0] without checking the count, so an empty
       // argument array throws ArrayIndexOutOfBoundsException.
       node.setPrefix(args[0].toString());
       return undefinedValue();
   }
   case 32:
   {
       return wrapChar(node.getLocalName());
   }
   case 33:
   {
       return wrapLong(node.hasAttributes());
   }
   case 34:
   {
       return wrapChar(node.getBaseURI());
   }
   case 35:
   {
       if (args.length != 1) throw new ScriptException("invalid arguments count.");
       // Unlike nodeType, the position value is passed to wrapByte without masking.
       return wrapByte(node.compareDocumentPosition((DomNode)args[0].toObject()));
   }
   case 36:
   {
       return wrapChar(node.getTextContent());
   }
   case 37:
   {
       // Event listeners are not stored; the arguments are only converted.
       if (args.length != 3) throw new ScriptException("invalid arguments count.");
       args[0].toString();
       ScriptValue listener = args[1];
       args[2].toBoolean();
       return undefinedValue();
   }
   case 38:
   {
       // Event listeners are not stored; the arguments are only converted.
       if (args.length != 3) throw new ScriptException("invalid arguments count.");
       args[0].toString();
       ScriptValue listener = args[1];
       args[2].toBoolean();
       return undefinedValue();
   }
   case 39:
    {
        if (args.length != 1) throw new ScriptException("invalid arguments count.");
           // The argument must unwrap to a SchemaType, which is handed to the node's dispatchEvent
           // through its DomNode type; any other object fails the cast with ClassCastException.
           SchemaType W3Cdom = (SchemaType)args[0].toObject();
       return wrapLong(((DomNode)node).dispatchEvent(W3Cdom));
   }
   default:
     // Names that memberIndex does not map to a case label end here with ScriptException.
     throw new ScriptException("unknown function");
   }
 }
}
