/*
 * Base source whose isSupported and initialize throw NotImplementedException unless a subclass
 * overrides them.
 */
package com.aspose.email;

import com.aspose.slides.exceptions.NotImplementedException;

abstract class AbstractSource
{
	public boolean isSupported()
	{
		throw new NotImplementedException();
	}

	public void initialize()
	{
		throw new NotImplementedException();
	}
	
}
