/*
 * Defines audit action codes as plain int constants and registers a name for each value with
 * EnumBase when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

//* <summary>
//* Action for audit.
//* </summary>
public final class AuditAction extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int TRACE_DEPENDENTS = 1;
	public static final int REMOVE_DEPENDENTS = 2;
	public static final int TRACE_PRECEDENTS = 3;
	public static final int REMOVE_PRECEDENTS = 4;
	public static final int TRACE_ERRORS = 5;
	static
	{
		// Each registered value must equal its int constant above, so a new constant needs a
		// matching entry here too.
		EnumBase.register(new EnumBase.PlainEnumInfo(AuditAction.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("nTraceDependents", 1L);
				addConstant("nRemoveDependents", 2L);
				addConstant("nTracePrecedents", 3L);
				addConstant("nRemovePrecedents", 4L);
				addConstant("nTraceErrors", 5L);
			}
		});
	}

	private AuditAction()
	{
	}
}
