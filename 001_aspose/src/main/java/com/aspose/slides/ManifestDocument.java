/*
 * Builds an ODF manifest XML document. A static factory maps the manifest and file-entry element
 * names in the manifest namespace to their typed classes. createElement consults that factory
 * before falling back to plain XML elements, so entries come back as Manifest and
 * ManifestFileEntry objects. addFileEntry relies on the document element being a Manifest and
 * appends one file-entry under it.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.lang.DefaultValue;
import com.aspose.slides.runtime.system.StringFormatter;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

final class ManifestDocument extends XmlDocument
{
	static final String MANIFEST_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0";

	static ElementFactory elementFactory = new ElementFactory(MANIFEST_NAMESPACE);

	static
	{
		elementFactory.registerElement(MANIFEST_NAMESPACE,
			"manifest", DefaultValue.typeOf(Manifest.class));
		elementFactory.registerElement(MANIFEST_NAMESPACE,
			ManifestFileEntry.ELEMENT_NAME, DefaultValue.typeOf(ManifestFileEntry.class));
	}

	@Override
	public XmlElement createElement(String prefix, String qName, String namespaceURI)
	{
		XmlElement element = elementFactory.createElement(namespaceURI, qName, prefix, this);
		if (element != null)
		{
			return element;
		}
		return super.createElement(prefix, qName, namespaceURI);
	}

	void addFileEntry(String mediaType, String fullPath)
	{
		ManifestFileEntry fileEntry = (ManifestFileEntry)getManifest().createChild( ManifestFileEntry.ELEMENT_NAME, MANIFEST_NAMESPACE);
		fileEntry.setMediaType(mediaType);
		// Backslashes become forward slashes, so "Pictures\img.png" is stored as
		// "Pictures/img.png".
		fileEntry.setFullPath(StringFormatter.replace(fullPath,"\\","/"));
	}

	Manifest getManifest()
	{
		return DefaultValue.fromElement(getDocumentElement(), Manifest.class);
	}
}
