/*
 * Holds shared constants for loading HTML documents: a default encoding and culture, tag-name
 * tables for labelable and form-control elements, qualified element names, and the standard XHTML,
 * MathML, SVG, XLink, XML and xmlns namespace URIs. Each XmlName in ElementNames is built from the
 * matching string in ElementNameStrings, so the two lists must change together.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/*
	Internal wrapper for DOM loader constants.
 */

public class DomConstants
{
	// Properties

		/**
	 Default encoding holder.
		 */
	public static final EncodingHolder defaultContext;

		/**
	 Culture used by default (en-US).
		 */

	public static final CultureInfo defaultLocale;
	/**
	 * Runs once when the class is first initialized; both fields are final, so this block must
	 * assign each of them exactly once.
	 */
	static
	{
		defaultContext = EncodingHolder.getDefault();
		// The default culture is fixed to en-US, not taken from the machine's locale.
		defaultLocale = new CultureInfo("en-US");
	}

		/*
		 The following class defines the form element tables.
		 */
	public static class FormTags {
			/*
		 The following class defines the labelable and form control element tables.
			 */
public static class FormControlTags {

	/**
	 * Being final fixes only the array reference, so every caller shares one array whose slots can
	 * still be reassigned.
	 */
	public static final String[] labelableTags = {"button", "fieldset", "input", "keygen", "label", "object", "output", "select", "textarea", "img"};

	/**
	 * Each entry here also appears in labelableTags, which in addition holds button, fieldset,
	 * label, object and img.
	 */
	public static final String[] formControlTags = {"input", "keygen", "output", "select", "textarea"};
}

	}

		/*
		 The following class defines the document elements'qualified names.
		 */
public static class ElementNames {

	/**
	 * Each of these names is built once during class initialization from the string of the same
	 * element in ElementNameStrings.
	 */
	public static final XmlName htmlTag = XmlName.forName(ElementNameStrings.htmlName);

	public static final XmlName scriptTag = XmlName.forName(ElementNameStrings.scriptName);

	public static final XmlName optionTag = XmlName.forName(ElementNameStrings.optionName);

	public static final XmlName optgroupTag = XmlName.forName(ElementNameStrings.optgroupName);

	public static final XmlName bodyTag = XmlName.forName(ElementNameStrings.bodyName);

	public static final XmlName framesetTag = XmlName.forName(ElementNameStrings.framesetName);

	public static final XmlName noframesTag = XmlName.forName(ElementNameStrings.noframesName);

	public static final XmlName fontTag = XmlName.forName(ElementNameStrings.fontName);

	public static final XmlName templateTag = XmlName.forName(ElementNameStrings.templateName);

	public static final XmlName tableTag = XmlName.forName(ElementNameStrings.tableName);

	public static final XmlName formTag = XmlName.forName(ElementNameStrings.formName);

	/**
	 The following class defines the strings of document elements'qualified names.
	 */
	public static class ElementNameStrings {

		/**
		 * These are compile-time constants, so ElementNames can use them without depending on when
		 * this nested class is initialized.
		 */
		public static final String htmlName = "html";

		public static final String bodyName = "body";

		public static final String scriptName = "script";

		public static final String optionName = "option";

		public static final String optgroupName = "optgroup";

		public static final String framesetName = "frameset";

		public static final String noframesName = "noframes";

		public static final String fontName = "font";

		public static final String formName = "form";

		public static final String templateName = "template";

		public static final String tableName = "table";
	}

}

		/*
		 The following class defines the document namespaces' qualified names.
		 */
public static class Namespaces
{
    /**
     * These are plain strings and not XmlName objects, unlike the element names above.
     */
    public static final String xhtmlNamespace = "http://www.w3.org/1999/xhtml";
	public static final String mathmlNamespace = "http://www.w3.org/1998/Math/MathML";
	public static final String svgNamespace = "http://www.w3.org/2000/svg";
	public static final String xlinkNamespace = "http://www.w3.org/1999/xlink";
	public static final String xmlNamespace = "http://www.w3.org/XML/1998/namespace";
	public static final String xmlnsNamespace = "http://www.w3.org/2000/xmlns/";
}
}
