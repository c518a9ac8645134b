package com.aspose.slides.ms.convert.formula;

/**
 * An XML qualified name (XmlQualifiedName): a name and the namespace URI it belongs to. Two names
 * are equal when both parts are; the text form is "namespace:name", or the name alone when the
 * namespace is empty.
 */
public class QualifiedNameBase
{
	private final String name;

	private final String namespace;

	public QualifiedNameBase(String name, String namespace)
	{
		this.name = name == null ? "" : name;
		this.namespace = namespace == null ? "" : namespace;
	}

	public String getName()
	{
		return name;
	}

	public String getNamespace()
	{
		return namespace;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other)
			return true;
		if (!(other instanceof QualifiedNameBase))
			return false;
		QualifiedNameBase that = (QualifiedNameBase) other;
		return name.equals(that.name) && namespace.equals(that.namespace);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public String toString()
	{
		return namespace.length() == 0 ? name : namespace + ":" + name;
	}
}
