/*
 * Base for nodes that expose a PropertyHandler; getKind and attach throw NotImplementedException
 * unless a subclass overrides them.
 */
package com.aspose.email;

import com.aspose.slides.exceptions.NotImplementedException;

abstract class AbstractNode
{
	abstract PropertyHandler getHandler();

	byte getKind()
	{
		throw new NotImplementedException();
	}

	public void attach(Restorable parent)
	{
		throw new NotImplementedException();
	}
	
}
