package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ConnectionMethod extends EnumBase
{
	private ConnectionMethod()
	{
	}

	public static final int NOT_DEFINED = 0;	//Default value in case attribute is not present.
	public static final int CM_INTEGRATED = 1;		//Use built-in (Integrated) authentication.
	/**
	 * CM_NONE (2) means no authentication and is distinct from NOT_DEFINED (0), the value for an
	 * absent attribute.
	 */
	public static final int CM_NONE = 2;		//No authentication.
	public static final int CM_STORED = 3;		//Use stored credentials.
	public static final int CM_PROMPT = 4;		//Prompt for credentials.

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(ConnectionMethod.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("cmIntegrated", CM_INTEGRATED);
				addConstant("cmNone", CM_NONE);
				addConstant("cmStored", CM_STORED);
				addConstant("cmPrompt", CM_PROMPT);
			}
		});
	}
}
