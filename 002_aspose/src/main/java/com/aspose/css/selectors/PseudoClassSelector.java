/*
 * Base for pseudo-classes that look at form elements and their attributes. It holds the attribute
 * names and expected values they compare against, a lower-cased check of tag names against ten
 * fixed form element names, and a helper that matches an attribute against an expected value,
 * reading a null or empty expectation as a request for an empty attribute value.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

public abstract class PseudoClassSelector extends PseudoClassSelector2 {

	protected static class AttributeNames {

		public static final String DISABLED = "disabled";
		public static final String CHECKED = "checked";
		public static final String TYPE = "type";
		public static final String PATTERN = "pattern";
		public static final String VALUE = "value";
		public static final String REQUIRED = "required";
		public static final String MIN = "min";
		public static final String MAX = "max";
		public static final String READONLY = "readonly";

		public static final String DIR = "dir";
		public static final String INDETERMINATE = "indeterminate";

		/**
		 * Expected attribute values, kept apart from the attribute names even where the strings
		 * coincide.
		 */
		public static class InputValues {
			public static final String DISABLED = "disabled";
			public static final String ENABLED = "enabled";
			public static final String CHECKED = "checked";
			public static final String CHECKBOX = "checkbox";
			public static final String RADIO = "radio";
			public static final String NUMBER = "number";
		}
	}

	protected static class ElementNames {
		public static class FormElementNames {
			public static final String FORM = "form";
			public static final String INPUT = "input";
			public static final String TEXTAREA = "textarea";
			public static final String LABEL = "label";
			public static final String FIELDSET = "fieldset";
			public static final String LEGEND = "legend";
			public static final String SELECT = "select";
			public static final String OPTGROUP = "optgroup";
			public static final String OPTION = "option";
			public static final String BUTTON = "button";

			/**
			 * Lower-cases first, so INPUT or Select count as form elements; a name outside the ten
			 * listed, such as div, returns false.
			 */
			public static boolean isFormElementName(String elementName) {
				String loweredName = StringHelper.toLowerCase(elementName);

				return FormElementNames.FORM.equals(loweredName)
							|| FormElementNames.INPUT.equals(loweredName)
							|| FormElementNames.TEXTAREA.equals(loweredName)
							|| FormElementNames.LABEL.equals(loweredName)
							|| FormElementNames.FIELDSET.equals(loweredName)
							|| FormElementNames.LEGEND.equals(loweredName)
							|| FormElementNames.SELECT.equals(loweredName)
							|| FormElementNames.OPTGROUP.equals(loweredName)
							|| FormElementNames.OPTION.equals(loweredName)
							|| FormElementNames.BUTTON.equals(loweredName);
			}
		}
	}

	protected PseudoClassSelector(String name) {
		super(name);
	}

	protected static boolean isFormElement(NodeEditor element) {
		// Decides by tag name alone; attributes such as type play no part.
		return ElementNames.FormElementNames.isFormElementName(element.getTagName());
	}

	protected static boolean matchesPseudoAttribute(NodeEditor element, String name, String value) {
		// An absent attribute never matches, even when an empty value is expected.
		if(!element.hasAttribute(name)) {
			return false;
		}
		String attrVal = element.getAttribute(name);
		// With name checked and a null or empty value, checked="" matches and checked="checked"
		// does not; with value "checked", the attribute is compared through equalsWithOptions.
		if(StringHelper.isNullOrEmpty(value)) {
			return StringHelper.isNullOrEmpty(attrVal);
		} else {
			return StringHelper.equalsWithOptions(value, attrVal, (short) 5);
		}
	}
}
