/*
 * Builds selector objects, one method per construct, each returning a new instance typed as
 * NamespacedAttribute or PseudoSelector. Attribute builders all take a namespace, but only the
 * newNamespaced methods pass it on; the class, id and presence builders drop it. Pseudo-class
 * builders forward any argument, an NthExpression, a language list, an inner selector or a
 * direction, straight to the selector's constructor.
 */
package com.aspose.css.selectors;

import com.aspose.pf4dd765c.p2cbca448.selector.NthExpression;
import com.aspose.slides.Collections.Generic.IGenericList;

public class SelectorFactory {

	/**
	 * Creates a new factory on each call; the factory has no fields, so any instance behaves the
	 * same.
	 */
	public static SelectorFactory getInstance() {
		return new SelectorFactory();
	}

	/**
	 * A class selector (.name); it tests the class attribute. The namespace is not used.
	 */
	public NamespacedAttribute newAttributeExact(String namespace, String className) {
		// Passes the literal attribute name "class" together with the class name.
		return new ClassSelector("class", className);
	}

	/**
	 * An id selector (#name); it tests the id attribute. The namespace is not used.
	 */
	public NamespacedAttribute newId(String namespace, String id) {
		return new IdSelector("id", id);
	}

	/**
	 * An attribute presence selector ([name]). The namespace is not used.
	 */
	public NamespacedAttribute newAttributePrefix(String namespace, String name) {
		// The value slot gets null; in AttributeSelector a null value is what selects a presence
		// test.
		return new HasAttributeSelector(name, null);
	}

	/**
	 * From here on the namespace travels with name and value; the six newNamespaced methods differ
	 * only in the selector class they create.
	 */
	public NamespacedAttribute newNamespacedExact(String namespace, String name, String value) {
		return new AttributeEqualsSelector(namespace, name, value);
	}

	public NamespacedAttribute newNamespacedWord(String namespace, String name, String value) {
		return new AttributeWordSelector(namespace, name, value);
	}

	public NamespacedAttribute newNamespacedDash(String namespace, String name, String value) {
		return new AttributeDashMatchSelector(namespace, name, value);
	}

	public NamespacedAttribute newNamespacedPrefix(String namespace, String name, String value) {
		return new AttributePrefixSelector(namespace, name, value);
	}

	public NamespacedAttribute newNamespacedSubstring(String namespace, String name, String value) {
		return new AttributeContainsSelector(namespace, name, value);
	}

	public NamespacedAttribute newNamespacedSuffix(String namespace, String name, String value) {
		return new AttributeSuffixSelector(namespace, name, value);
	}

	/**
	 * The structural pseudo-classes below take no argument and are created anew on every call
	 * rather than shared.
	 */
	public PseudoSelector newFirstChild() {
		return new FirstChildSelector();
	}

	public PseudoSelector newLastChild() {
		return new LastChildSelector();
	}

	public PseudoSelector newOnlyChild() {
		return new OnlyChildSelector();
	}

	public PseudoSelector newFirstOfType() {
		return new FirstOfTypeSelector();
	}

	public PseudoSelector newLastOfType() {
		return new LastOfTypeSelector();
	}

	public PseudoSelector newOnlyOfType() {
		return new OnlyOfTypeSelector();
	}

	public PseudoSelector newRoot() {
		return new RootSelector();
	}

	/**
	 * The NthExpression is handed to the constructor unchanged.
	 */
	public PseudoSelector newNthChild(NthExpression expression) {
		return new NthChildSelector(expression);
	}

	public PseudoSelector newNthLastChild(NthExpression expression) {
		return new NthLastChildSelector(expression);
	}

	public PseudoSelector newNthOfType(NthExpression expression) {
		return new NthOfTypeSelector(expression);
	}

	public PseudoSelector newNthLastOfType(NthExpression expression) {
		return new NthLastOfTypeSelector(expression);
	}

	public PseudoSelector newLanguage(IGenericList<String> list) {
		return new LangSelector(list);
	}

	/**
	 * Only a Selector2 is accepted as the negated argument, not any Selector.
	 */
	public PseudoSelector newNegation(Selector2 selector) {
		return new NotSelector(selector);
	}

	/**
	 * EnabledSelector and DisabledSelector split form elements between them by the disabled
	 * attribute; non-form elements match neither.
	 */
	public PseudoSelector newEnabled() {
		return new EnabledSelector();
	}

	public PseudoSelector newDisabled() {
		return new DisabledSelector();
	}

	public PseudoSelector newChecked() {
		return new CheckedPseudoClassSelector();
	}

	/**
	 * Matches only elements with no child nodes at all.
	 */
	public PseudoSelector newEmpty() {
		return new EmptySelector(); 
	}

	public PseudoSelector newIndeterminate() {
		return new IndeterminateSelector();
	}

	public PseudoSelector newValid() {
		return new ValidSelector();
	}

	public PseudoSelector newInvalid() {
		return new InvalidSelector();
	}

	public PseudoSelector newRequired() {
		return new RequiredSelector();
	}

	public PseudoSelector newOptional() {
		return new OptionalSelector();
	}

	public PseudoSelector newInRange() {
		return new InRangeSelector();
	}

	public PseudoSelector newOutOfRange() {
		return new OutOfRangeSelector();
	}

	public PseudoSelector newReadOnly() {
		return new ReadOnlySelector();
	}

	public PseudoSelector newReadWrite() {
		return new ReadWriteSelector();
	}

	public PseudoSelector newDir(String value) {
		// DirSelector's constructor throws CssSyntaxException for any value but ltr, rtl or auto,
		// so this call can throw.
		return new DirSelector(value);
	}

}
