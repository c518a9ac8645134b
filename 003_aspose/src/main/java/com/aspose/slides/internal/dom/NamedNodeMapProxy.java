/*
 * Exposes a wrapped NamedNodeMapImpl to script code. registerMembers declares seven methods and a
 * "length" property. invokeMember resolves each call through memberIndex, checks the argument
 * count, converts the script arguments and calls the matching map method. It wraps the result back
 * into a ScriptValue, and every node-returning case turns a null result into undefined instead of
 * wrapping it.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.domapi.DomNode;
import com.aspose.slides.internal.domimpl.NamedNodeMapImpl;
import com.aspose.slides.internal.domimpl.NodeImpl;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.System.RuntimeType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;

public class NamedNodeMapProxy extends ScriptObjectBase 
{
	  private static final RuntimeType clrType = ValueConverter.getTypeInfo(NamedNodeMapImpl.class);
	  
	  @Override public void registerMembers() 
	  {
	      registerMethod("getNamedItem");
	      registerMethod("setNamedItem");
	      registerMethod("removeNamedItem");
	      registerMethod("item");
    	  registerMethod("getNamedItemNS");	      
	      registerMethod("setNamedItemNS");
	      registerMethod("removeNamedItemNS");

	      // The property is not listed under its own name in memberIndex; reading it is dispatched
	      // through the "get_length" entry.
	      registerProperty("length", 1);	  
	  }
	  
	  @Override
	  public RuntimeType getClrType()
	  {
		  return clrType;
	  }
	  
	  // Order matches the case labels in invokeMember.
	  private static final NameIndex memberIndex = new NameIndex(
			  	"getNamedItem", 
    	  		"setNamedItem", 
    	  		"removeNamedItem", 
    	  		"item",
    	  		"get_length",
    	  		"getNamedItemNS", 
	      		"setNamedItemNS",
	      		"removeNamedItemNS");	    
	  
	  @Override
	  protected ScriptValue invokeMember(String member, ScriptValue obj, ScriptValue[] args) 
	  {
		    // We know our obj always has wrapped CLR type.		  
		    NamedNodeMapImpl map = (NamedNodeMapImpl)obj.unwrap();
		    // Case numbers are positions in memberIndex, not in registerMembers: "get_length" sits
		    // at 4 between item and the NS methods, so adding or reordering a name shifts every
		    // later case.
		    switch (memberIndex.indexOf(member))
		    {
		    case 0:
		    {
		        if (args.length != 1) throw new ScriptException("invalid arguments count.");
		        NodeImpl node = map.getNamedItem(args[0].toString());
		        // A found node is wrapped with its own runtime type from TypeUtil.getType rather
		        // than the declared NodeImpl type.
		        return node == null ? undefinedValue() : wrapObject(node, TypeUtil.getType(node));
		    }
		    case 1:
		    {
		        if (args.length != 1) throw new ScriptException("invalid arguments count.");
		        // The argument must unwrap to a DomNode; the cast throws ClassCastException for
		        // any other object.
		        NodeImpl node = map.setNamedItem((DomNode)args[0].toObject());
		        return node == null ? undefinedValue() : wrapObject(node, TypeUtil.getType(node));
		    }
		    case 2:
		    {
		        if (args.length != 1) throw new ScriptException("invalid arguments count.");
		        NodeImpl node= map.removeNamedItem(args[0].toString());
		        return node == null ? undefinedValue() : wrapObject(node, TypeUtil.getType(node));
		    }
		    case 3:
		    {
		        if (args.length != 1) throw new ScriptException("invalid arguments count.");
		  	    // The script index is converted with toInt32 before the map lookup.
		  	    NodeImpl node = map.item(args[0].toInt32());
		        return node == null ? undefinedValue() : wrapObject(node, TypeUtil.getType(node));
		    }
		    case 4:
		    	// Length takes no arguments and none are checked, so extra script arguments are
		    	// ignored.
		    	return wrapByte(map.getLength());
	        case 5:
	        {
	            if (args.length != 2) throw new ScriptException("invalid arguments count.");
	            NodeImpl node = map.getNamedItemNS(args[0].toString(), args[1].toString());
	            return node == null ? undefinedValue() : wrapObject(node, TypeUtil.getType(node));
	        }
	        case 6:
	        {
	            if (args.length != 1) throw new ScriptException("invalid arguments count.");
	            // Unlike the other NS cases, which pass two strings, this one takes a single node
	            // argument, matching setNamedItem.
	            NodeImpl node = map.setNamedItemNS((DomNode)args[0].toObject());
	            return node == null ? undefinedValue() : wrapObject(node, TypeUtil.getType(node));
	        }
	        case 7:
	        {
	            if (args.length != 2) throw new ScriptException("invalid arguments count.");
	            NodeImpl node = map.removeNamedItemNS(args[0].toString(), args[1].toString());
	            return node == null ? undefinedValue() : wrapObject(node, TypeUtil.getType(node));
	        }		    
		    default:
		      throw new ScriptException("unknown function");
		    }	   
	    }	
  }
