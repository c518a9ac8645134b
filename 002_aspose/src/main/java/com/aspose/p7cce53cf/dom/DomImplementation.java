/*
 * Serves as the document implementation used by the HTML loader. It answers feature queries,
 * builds doctype and document nodes, and hands out a parser, loader, settings and serializer. Each
 * of these is a new object on every call. The HtmlDocumentLoader given to the constructor is
 * passed on to created documents, parse contexts and serializers, so they all share that owner.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.css.CssComputedStyleResolver;
import com.aspose.css.CssEvaluator;
import com.aspose.css.NodeFactory;
import com.aspose.p7cce53cf.dom2.DocumentNode;
import com.aspose.p7cce53cf.dom2.DomException;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.SchemaProvider;
import com.aspose.markup.w3c.dom2.loadsave.Context;
import com.aspose.markup.w3c.dom2.loadsave.Loader;
import com.aspose.markup.w3c.dom2.loadsave.Parser;
import com.aspose.markup.w3c.dom2.loadsave.Serializer;
import com.aspose.markup.w3c.dom2.loadsave.Settings;
import com.aspose.html.dom.parser.EncodedContent;
import com.aspose.html.dom.parser.HtmlParseContext;
import com.aspose.html.dom.parser.StreamSource;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.serializer.HtmlSerializer;
import com.aspose.p7cce53cf.html.ElementFactory;
import com.aspose.p7cce53cf.html.StrictHtml401Doctype;
import com.aspose.html.elements.HtmlDocument;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.StringHelper;

public class DomImplementation implements Context, SchemaProvider, CssComputedStyleResolver
{

	public static final String LS_FEATURE = "LS";

	public static final String CSS_FEATURE = "CSS";

	public static final String CORE_FEATURE = "CORE";

	/**
	 * Builds the computed-style evaluators returned by getComputedStyle.
	 */
	private NodeFactory featureMap = new NodeFactory();

	/**
	 * Exposed to the package through getNodeCache; this class does not use it otherwise.
	 */
	private ElementFactory nodeCache = new ElementFactory();

	ElementFactory getNodeCache()
	{
		return nodeCache;
	}

	private HtmlDocumentLoader owner;

	/**
	 * Indices follow the argument order, CORE 0, CSS 1, LS 2, which the switch in supports depends
	 * on.
	 */
	private static final StringSwitchMap featureChecker = new StringSwitchMap(CORE_FEATURE, CSS_FEATURE, LS_FEATURE);

	/// <summary>
	/// Creates a new instance of the <see cref="DomImplementation"/> class.
	/// </summary>
	DomImplementation(HtmlDocumentLoader owner) {
		this.owner = owner;
	}

	@Override
	public boolean supports(String feature, String version)
	{
		// The three cases fall through to one return, so CORE, CSS and LS all yield true whatever
		// the version. Any other name reaches default and yields false.
		switch (featureChecker.indexOf(feature))
		{
			case 0:
				/*tests for CORE*/
			case 1:
				/*tests for CSS*/
			case 2:
				/*tests for LS*/
				return true;
			default: break;
		}
		return false;
	}

	@Override
	public DocumentNode loadDocument(String publicId, String systemId, String internalSubset)
	{
		// The last two constructor arguments are always null here.
		return new StrictHtml401Doctype(publicId, systemId, internalSubset, null, null);
	}

	@Override
	public Node3 loadNode(String namespaceUri, String qualifiedName, DocumentNode child) {
		// A new HtmlDocument is created per call, and namespaceUri is registered in its node
		// factory under the empty prefix.
		DocumentImpl document = new HtmlDocument(owner);
		document.getNodeFactory().addNamespace(StringHelper.EMPTY, namespaceUri);

		// The child is optional; a null child leaves the new document without it.
		if (child != null) {
			document.addChild(child);
		}

		return document;
	}

	@Override
	public Object getProperty(String feature, String version)
	{
		// Returns this same instance for every feature and version.
		return this;
	}

	@Override
	public CssEvaluator getComputedStyle(String element, String pseudoElement)
	{
		return featureMap.createNode(element, pseudoElement);
	}

	@Override
	public Parser createParser(int uri, String qualifiedName) {
		// A value of 2 is rejected with DOM exception code 9. Any other value gets an HTML parse
		// context built with the owner loader.
		if (uri == 2) {
			throw new DomException((byte) 9, "NOT_SUPPORTED_ERR");
		}
		return new HtmlParseContext(1, owner, qualifiedName);
	}

	@Override
	public Loader getLoader() {
		return new HtmlSerializer(owner);
	}

	@Override
	public Settings getSettings() {
		return new EncodedContent();
	}

	@Override
	public Serializer getSerializer() {
		return new StreamSource();
	}
}
