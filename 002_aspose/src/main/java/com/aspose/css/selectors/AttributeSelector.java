/*
 * Attribute selector base holding a namespace, an attribute name and an optional expected value,
 * served through the NamespacedAttribute accessors. matches ignores the namespace.
 * resolveAttribute and matchesAttribute are namespace-aware reads for subclasses, and a prefix
 * other than "*" is resolved through the owner, so the owner must be set before they run.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class AttributeSelector extends SimpleSelectorBase implements NamespacedAttribute {

	private String namespace;
	private String attributeName;
	private String attributeValue;

	protected AttributeSelector(String namespace, String name, String value) {
		this.namespace = namespace;
		this.attributeName = name;
		this.attributeValue = value;
	}

	@Override
	public String getNamespace() {
		return namespace;
	}

	@Override
	public String getName() {
		return attributeName;
	}

	@Override
	public String getValue() {
		return attributeValue;
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		// A null value means a presence test such as [title], not a comparison with an empty
		// string.
		if (attributeValue == null)
			return element.hasAttribute(attributeName);

		return StringHelper.equals(element.getAttribute(attributeName), attributeValue);
	}

	@Override
	public int getSpecificity() {
		return 10;
	}

	@Override
	public short getSelectorType() {
		return 4;
	}

	protected String resolveAttribute(NodeEditor element) {
		if (namespace == null)
			return element.getAttribute(getName());

		if ("*".equals(getNamespace()))
			return element.getAttributeNs(namespace, getName());

		// The prefix becomes a URI via lookupNamespaceUri on the parent of the owner's body node;
		// CombinedSelector.setContext sets the owner of its right part.
		return element.getAttributeNs(getOwner().getBodyNode().getParent().lookupNamespaceUri(getNamespace()), getName());
	}

	protected boolean matchesAttribute(NodeEditor element) {
		if (namespace == null)
			return element.hasAttribute(getName());

		if ("*".equals(getNamespace()))
			return element.hasAttributeNs(namespace, getName());

		return element.hasAttributeNs(getOwner().getBodyNode().getParent().lookupNamespaceUri(getNamespace()), getName());
	}

	@Override
	public String toCssString() {
		// The namespace is never printed: name "lang" with value "en" gives [lang="en"], and a
		// null value gives [lang].
		if (attributeValue == null)
			return StringHelper.concatAll(TypeConverter.charToString('['), attributeName, TypeConverter.charToString(']'));

		return StringHelper.concatAll(TypeConverter.charToString('['), attributeName, "=\"", attributeValue, "\"]");
	}
}
