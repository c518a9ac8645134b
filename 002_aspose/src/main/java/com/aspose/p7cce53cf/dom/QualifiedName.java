/*
 * Stores a namespace URI and local name for an element owned by a document. The qualified and
 * short names are worked out on first request and cached. isValid checks the namespace against the
 * owner document and, if the check fails, folds the namespace into a plain local name.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.NameTriple;
import com.aspose.slides.ms.convert.StringHelper;

/**
 Represents a document element's qualified name that consists of namespace URI and local name.
 */
public class QualifiedName implements NameTriple
{
	private String localName;

	private String qualifiedName;

	private String shortName;

	private String namespaceUri;

	DocumentImpl owner;


	QualifiedName(String namespaceUri, String localName, String shortName, DocumentImpl owner)
	{
		this.namespaceUri = namespaceUri;
		this.localName = localName;
		this.shortName = shortName;
		this.owner = owner;
	}

	@Override
	public String getLocalName()
	{
		return localName;
	}

	@Override
	public String getQualifiedName()
	{
		// The cached value is built on the first call. With namespace "a" and local name "b" it
		// becomes "a:b", taken through the owner's string table. An empty local name gives just
		// "a", and an empty namespace gives just the local name. namespaceUri must not be null
		// here.
		if (qualifiedName == null)
		{
			if (namespaceUri.length() > 0)
			{
				if (localName.length() > 0)
				{
					String qName = StringHelper.concat(namespaceUri, ":", localName);
					// Locks the owner's string table and checks again, so two threads racing here
					// add the string only once and return the same stored value.
					synchronized (owner.getStringTable())
					{
						if (qualifiedName == null)
						{
							qualifiedName = owner.getStringTable().add(qName);
						}

						return qualifiedName;
					}
				}
				else
				{
					qualifiedName = namespaceUri;
				}
			}
			else
			{
				qualifiedName = localName;
			}
		}

		return qualifiedName;
	}

	@Override
	public String getShortName()
	{
		if (shortName == null)
		{
			// Looked up through the owner on the first call. If the lookup returns null, it is
			// tried again on the next call.
			shortName = getOwner().lookupNamespaceUri(getNamespaceUri());
		}

		return shortName;
	}

	public DocumentImpl getOwner()
	{
		return owner;
	}

	@Override
	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	public void setNamespaceUri(String value)
	{
		namespaceUri = value;
	}

	public boolean isValid()
	{
		if (StringHelper.isNullOrEmpty(getNamespaceUri()))
		{
			return true;
		}

		// The namespace is kept only if the owner's node factory knows it. In addition, either the
		// owner's first child must support "xhtml" or the short name must be the owner's default
		// namespace.
		if (!StringHelper.isNullOrEmpty(getOwner().getNodeFactory().lookupNamespace(getNamespaceUri()))
		   && (owner.getFirstChild3().supports("xhtml", StringHelper.EMPTY) || owner.isDefaultNamespace(getShortName())))
		{
			return true;
		}

		// Otherwise the name is rewritten in place. Namespace "a" with local name "b" becomes
		// local name "a:b" with an empty namespace, and the short name is cleared so it is looked
		// up again.
		qualifiedName = localName = StringHelper.format("{0}:{1}", namespaceUri, localName);
		namespaceUri = StringHelper.EMPTY;
		shortName = null;
		return false;
	}
}
