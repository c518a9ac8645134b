/*
 * Supplies an XmlDocument subclass whose createElement builds com.aspose.slides.markup.XmlElement
 * nodes owned by this document, and whose getRoot returns the document element cast to that type.
 * A static initializer walks namespacePairs two entries at a time and fills prefixByUri and
 * uriByPrefix in one pass, so each map is the reverse of the other. The constructor sets the
 * enabled, pending and closed flags to false and leaves elementFactory null.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.formula.ElementFactory;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Document whose elements are com.aspose.slides.markup.XmlElement instances, with fixed namespace URI and prefix
 * lookups shared by all instances.
 */
public abstract class NamespaceDocument extends XmlDocument
{
	public boolean enabled;
	boolean pending;
	boolean closed;
	static final String relationshipsNamespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
	public static final String presentationNamespace = "http://schemas.openxmlformats.org/presentationml/2006/main";
	static final String drawingNamespace = "http://schemas.openxmlformats.org/drawingml/2006/main";
	static final String extendedPropertiesNamespace = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";
	public static final String vmlNamespace = "urn:schemas-microsoft-com:vml";
	/**
	 * Filled once in the static block and public, so a set_Item call from elsewhere changes the
	 * mapping seen by every instance.
	 */
	public static final Dictionary<String, String> prefixByUri;
	public static final Dictionary<String, String> uriByPrefix;
	public static final String markupCompatibilityNamespace = "http://schemas.openxmlformats.org/markup-compatibility/2006";
	public static final String activeXNamespace = "http://schemas.microsoft.com/office/2006/activeX";
	public static final String powerPoint2007Namespace = "http://schemas.microsoft.com/office/powerpoint/2007/7/12/main";
	public static final String powerPoint2010Namespace = "http://schemas.microsoft.com/office/powerpoint/2010/main";
	public static final String powerPoint2012Namespace = "http://schemas.microsoft.com/office/powerpoint/2012/main";
	// Namespace URI and prefix pairs.
	private static final String[] namespacePairs = new String[]{relationshipsNamespace, "r", presentationNamespace, "p", activeXNamespace, "ox", drawingNamespace, "a", powerPoint2010Namespace, "p14", vmlNamespace, "v", markupCompatibilityNamespace, "mc", extendedPropertiesNamespace, "", powerPoint2012Namespace, "p15"};
	ElementFactory elementFactory;

	public com.aspose.slides.markup.XmlElement getRoot()
	{
		// The cast relies on the root having been built by createElement below; a document element
		// of any other XmlElement type would throw ClassCastException here.
		return (com.aspose.slides.markup.XmlElement) super.getDocumentElement();
	}

	public NamespaceDocument()
	{
		this.enabled = false;
		this.pending = false;
		this.closed = false;
		this.elementFactory = null;
	}

	@Override
	public XmlElement createElement(String prefix, String localName, String namespace)
	{
		// Each element is bound to this document as its owner, which is why getRoot's cast holds
		// for roots created through this method.
		com.aspose.slides.markup.XmlElement result = new com.aspose.slides.markup.XmlElement(localName, namespace, prefix, this);
		if (result != null)
		{
			return result;
		}
		return new com.aspose.slides.markup.XmlElement(localName, namespace, prefix, this);
	}

	static
	{
		prefixByUri = new Dictionary<>();
		uriByPrefix = new Dictionary<>();
		// Steps by two, with a URI at each even index and its prefix at the next odd index; for
		// example, i = 0 maps the relationships namespace to r in prefixByUri and r back to it in
		// uriByPrefix.
		for (int i = 0; i < namespacePairs.length; i += 2)
		{
			prefixByUri.set_Item(namespacePairs[i], namespacePairs[i+1]);
			uriByPrefix.set_Item(namespacePairs[i+1], namespacePairs[i]);
		}
	}
}
