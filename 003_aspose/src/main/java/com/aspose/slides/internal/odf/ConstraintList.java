/*
 * Keeps an ordered list of Rule objects read from the constr children of a constraint list element
 * and writes them back as dgm:constr in the order read. Unlike the other lists here, it has no add
 * or remove methods; getRules only exposes the rules as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConstraintList extends ElementReader {
	private List<Rule> rules;

	public ConstraintList(XmlReader reader) {
		initRules();

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// Only constr, index 0, becomes a Rule; other children return false to
				// readChildren.
				switch (constrTagName.indexOf(reader.getName())) {
					case 0:
						Rule rule = new Rule(reader);
						rules.addItem(rule);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public ConstraintList() {
		initRules();
	}

	private void initRules() {
		rules = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		Iterator iterator = rules.iterator();
		// Disposal in the finally block happens even if a rule's writeTo throws.
		try {
			while (iterator.hasNext()) {
				((Rule) iterator.next()).writeTo("dgm", writer, "constr");
			}
		} finally {
			// the iterator may hold resources that must be released
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final Rule[] getRules() {
		return rules.toArray(new Rule[0]);
	}

	private static final NameIndex constrTagName = new NameIndex(
		"constr"
	);
}
