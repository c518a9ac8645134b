package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Type selector (name, prefix|name, *|name): matches elements by tag name, compared without
 * regard to case, and by namespace when a prefix is given. A null name matches any element.
 */
public class TypeSelector extends Selector2 {
	private final String namespace;
	private final String name;

	public TypeSelector(String name) {
		this(null, name);
	}

	/**
	 * A null namespace accepts any namespace, "*" too; an empty one only elements without a
	 * namespace; any other prefix is resolved through the owning rule's style sheet.
	 */
	public TypeSelector(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getNamespace() {
		return namespace;
	}

	@Override
	public int getSelectorKind() {
		return TypeConverter.castToInt(Selector2.KIND_4, 7);
	}

	@Override
	public String toCssString() {
		String local = name == null ? StringHelper.ASTERISK : name;
		return namespace == null ? local : StringHelper.concatAll(namespace, "|", local);
	}

	@Override
	public boolean matchesElement(NodeEditor element, String pseudo) {
		if (name != null && !StringHelper.equalsIgnoreCase(element.getTagName(), name)) {
			return false;
		}
		if (namespace == null || "*".equals(namespace)) {
			return true;
		}
		String uri = namespace.length() == 0 ? null : getContext().getBodyNode().getParent().lookupNamespaceUri(namespace);
		return StringHelper.isNullOrEmpty(uri) ? StringHelper.isNullOrEmpty(element.getNamespaceUri()) : uri.equals(element.getNamespaceUri());
	}

	/**
	 * A named type weighs 1, the universal selector 0.
	 */
	@Override
	public int getSpecificity() {
		return name == null ? 0 : 1;
	}
}
