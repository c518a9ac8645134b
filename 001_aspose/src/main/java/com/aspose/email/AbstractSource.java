package com.aspose.email;

import com.aspose.email.system.exceptions.NotImplementedException;

/**
 * isSupported and initialize throw NotImplementedException unless they are overridden.
 */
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
