package com.aspose.slides.ms.System.Xml;

/**
 * Resolves external resources (DTDs, entities) named by a document. The readers here never load
 * external resources, so callers only ever pass null to switch resolution off.
 */
public abstract class XmlResolver
{
	protected XmlResolver()
	{
	}
}
