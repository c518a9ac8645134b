/*
 * Script host that registers no properties or methods of its own. It reports DocumentFragmentImpl
 * as its type and Node2 as its default type.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p7cce53cf.dom.DocumentFragmentImpl;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class NodeScriptable extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private final static ParameterType nodeClass = TypeConverter.typeOf(DocumentFragmentImpl.class);

	@Override
	public void registerProperties()
	{

	}

	@Override
	public ParameterType getTypeInfo()
	{
		return nodeClass;
	}

	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(Node2.class);
	}
}
