/*
 * Exposes the six attributes of a DocumentTypeImpl to scripts. registerProperties defines each one
 * with mode 1. resolveHandler maps each get_ name, by its index in functionNames, to the matching
 * getter. Strings are wrapped directly, while entities and notations are wrapped as
 * IndexedNodeList.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p7cce53cf.dom.DocumentTypeImpl;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.IndexedNodeList;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class DocumentTypeScriptable extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private final static ParameterType documentTypeClass = TypeConverter.typeOf(DocumentTypeImpl.class);
	/**
	 * List positions are the case labels below; for example get_publicId is 3. There are no set_
	 * entries, so no property here can be assigned through this host.
	 */
	private final static StringSwitchMap functionNames = new StringSwitchMap("get_name", "get_entities", "get_notations", "get_publicId", "get_systemId", "get_internalSubset");

	@Override
	public void registerProperties()
	{
		defineProperty("name", 1);
		defineProperty("entities", 1);
		defineProperty("notations", 1);
		defineProperty("publicId", 1);
		defineProperty("systemId", 1);
		defineProperty("internalSubset", 1);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return documentTypeClass;
	}

	@Override
	protected Value resolveHandler(String name, Value source, Value[] args)
	{
		// A source that is not a DocumentTypeImpl fails at this cast. A name outside the list
		// throws "unknown function".
		DocumentTypeImpl doc = (DocumentTypeImpl)source.unwrap();
		switch (functionNames.indexOf(name))
		{
			case 0:
			{
				return wrapString(doc.getName());
			}
			case 1:
			{
				return wrapObject(doc.getEntities(), TypeConverter.typeOf(IndexedNodeList.class));
			}
			case 2:
			{
				return wrapObject(doc.getNotations(), TypeConverter.typeOf(IndexedNodeList.class));
			}
			case 3:
			{
				return wrapString(doc.getPublicId());
			}
			case 4:
			{
				return wrapString(doc.getSystemId());
			}
			case 5:
			{
				return wrapString(doc.getInternalSubset());
			}
			default:
			{
				throw new ScriptException("unknown function");
			}
		}
	}

	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(Node2.class);
	}
}
