/*
 * Lets script code call a wrapped NodeEventHandler through one member, "handle". registerMembers
 * declares that name, getClrType reports the handler type the proxy serves, and invokeMember
 * unwraps the target, resolves the member name through memberIndex and forwards five converted
 * arguments to handleEvent, returning undefined.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.javascript.ScriptException;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEventHandler;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.slides.ms.System.RuntimeType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;

public class ElementProxy extends ScriptObjectBase
{

	private static final RuntimeType clrType = ValueConverter.getTypeInfo(NodeEventHandler.class);
	
	  @Override public void registerMembers() 
	  {
		  registerMethod("handle");
	  }
	  
	  @Override
	  public RuntimeType getClrType()
	  {
		  return clrType;
	  }
	  
	  // Order matches the case labels in invokeMember.
	  private static final NameIndex memberIndex = new NameIndex("handle");
	  
	  @Override
	  protected ScriptValue invokeMember(String member, ScriptValue obj, ScriptValue[] args) 
	  {
		  // We know our obj always has wrapped CLR type
		  NodeEventHandler doc = (NodeEventHandler)obj.unwrap();
		  switch (memberIndex.indexOf(member))
		  {
		  case 0:
		  {
			  if (args.length != 5) throw new ScriptException("invalid arguments count.");
			  // Arguments 0, 3 and 4 are cast after toObject, so a script value of another type
			  // fails with ClassCastException rather than ScriptException; argument 1 is always
			  // converted to a string.
			  doc.handleEvent((Byte)args[0].toObject(), 
					  args[1].toString(),
					  args[2].toObject(),
					  (Node2)args[3].toObject(),
					  (Node2)args[4].toObject());
			  return undefinedValue();
		  }
		  default:
			  throw new ScriptException("unknown function");
		  }
	    }
};
