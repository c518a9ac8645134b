package com.aspose.slides.ms.System.Xml;

/**
 * Resolves external resources (schemas, DTDs, entities) named by a document: resolveEntity maps an
 * absolute URI to the resource, usually a stream. The text readers here never load external
 * resources themselves; a resolver is what schema sets and other loaders read references through,
 * and callers pass null to switch resolution off.
 */
public abstract class XmlResolver
{
	protected XmlResolver()
	{
	}

	/**
	 * The resource at the absolute URI (the runtime's GetEntity), as an object of the requested
	 * type (null asks for a stream); null when the resolver has no such resource.
	 */
	public abstract Object resolveEntity(com.aspose.slides.ms.System.Uri absoluteUri, String role,
		com.aspose.slides.ms.convert.ParameterType ofObjectToReturn);
}
