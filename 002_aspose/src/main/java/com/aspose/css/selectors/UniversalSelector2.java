package com.aspose.css.selectors;

/**
 * Universal selector with a namespace (prefix|*): any element of that namespace.
 */
public class UniversalSelector2 extends TypeSelector {

	public UniversalSelector2(String namespace) {
		super(namespace, null);
	}
}
