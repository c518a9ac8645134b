/*
 * Checks an XML description against the urn:symbiont schema resource, then exposes the methods it
 * declares to scripts. The constructor reads the whole XML through a validating reader and
 * collects the messages of validation events with severity 0. If any arrived it throws
 * ScriptException listing them; only then does it load the document and keep the host and method
 * array. defineMethods creates one global script function per sym:method element, named by its
 * name attribute, and findMethod matches a name to a MethodInfo without regard to case.
 */
package com.aspose.javascript;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.system.fileio.StringSource;
import com.aspose.slides.internal.schema.ValidationEventArgs;
import com.aspose.slides.internal.schema.ValidationEventHandler;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.ReaderTextOptions;
import com.aspose.slides.ms.convert.text.StringBuilder;

import java.util.Iterator;

public class Symbiont {
	private Object host;

	private MethodInfo[] methods;

	private XmlDocument document;

	private StringBuilder errors = new StringBuilder();

	public Symbiont() {
	}

	private void appendError(Object sender, ValidationEventArgs e) {
		if (e.getSeverity() == 0) {
			errors.add(e.getMessage());
		}
	}

	/**
	 * Creates a new function named methodName and puts it on the interpreter's global object under
	 * that same name.
	 */
	private static ScriptFunction defineMethod(Realm scope, String methodName) {
		ScriptFunction method = scope.getFunctions()
				.create();
		method.setName(methodName);
		scope.getInterpreter().getGlobal().put(methodName, method);
		return method;
	}

	/**
	 * Reads document, so it needs an instance built by the XML constructor; the no-argument
	 * constructor leaves document null.
	 */
	public void defineMethods(Realm scope) {
		XmlNamespaceManager manager = new XmlNamespaceManager(document
				.getNameTable());
		manager.addNamespace("sym", "urn:symbiont");
		Iterator iter = document.selectNodes("/sym:symbiont/sym:method", manager).iterator();
		while (iter.hasNext()) {
			XmlElement item = (XmlElement) iter.next();
			String functionName = item.getAttributes().getNamedItem("name")
					.getValue();
			defineMethod(scope, functionName);
		}
	}

	/**
	 * Both names are lowered with toLocaleLowerCase before comparing, so "Foo" finds a method
	 * named "foo". The first match in array order wins, and null means none matched.
	 */
	public MethodInfo findMethod(String name) {
		String loweredName = StringHelper.toLocaleLowerCase(name);
		for (MethodInfo method : methods) {
			String methodName = StringHelper
					.toLocaleLowerCase(TypeUtil.getName(method).toString());
			if (StringHelper.equalsString(methodName,
					loweredName)) {
				return method;
			}
		}
		return null;
	}

	public Symbiont(String xml, Object host, MethodInfo[] methods) {
		ReaderTextOptions settings = new ReaderTextOptions();
		XmlReader schema = XmlReader
				.create(FontSource.fromJava(getClass().getResourceAsStream(
						"/com/aspose/javascript/Symbiont.xsd")));
		// The schema is loaded from a classpath resource and registered under the same namespace
		// that defineMethods queries through the sym prefix.
		settings.getSchemas().add("urn:symbiont", schema);
		settings.setValidationType(4);

		settings.validationEventHandler
				.addHandler(new ValidationEventHandler() {
					@Override
					public void invoke(Object sender,
							ValidationEventArgs e) {
						appendError(sender, e);
					}
				});
		XmlReader reader = XmlReader.create(new StringSource(xml),
				settings);
		// Reading to the end runs schema validation; errors are collected by the handler.
		while (reader.read()) {
		}
		if (errors.length() != 0) {
			throw new ScriptException(
					StringHelper
							.format("Symbiont xml description is invalid. Please check:\n{0}",
									errors.toString()));
		}
		// The document is loaded from the same string only after validation has produced no
		// errors.
		document = new XmlDocument();
		document.loadXml(xml);
		this.host = host;
		this.methods = methods;
	}
}
