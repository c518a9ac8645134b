/*
 * Drives a tokenizer and builds a DOM tree from its tokens. parse or parseFragment resets the
 * open-element stack, the template-mode stack and the active-formatting list, then pulls tokens in
 * a loop and hands each one to processToken until a mode calls stopRunning. processToken sends
 * each token to the current InsertionMode, or to foreign-content mode when the adjusted current
 * node is outside the XHTML namespace, and those modes call back into the insertion, scope and
 * formatting helpers here. Insertion goes through findInsertionPoint, which yields a parent and an
 * optional reference node and can redirect next to a table or into a template's fragment. The
 * stack, the list and the insertion mode are shared mutable state, so the results of the scope
 * checks and pops depend on the order in which the modes call them.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.svg.model.collections.ListEnumerator;
import com.aspose.p7cce53cf.dom.DocumentFragmentImpl;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.p7cce53cf.dom.NodeInfo;
import com.aspose.p7cce53cf.dom.SourceRange;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.dom.XmlName;
import com.aspose.p7cce53cf.dom.DomConstants.ElementNames;
import com.aspose.p7cce53cf.dom.DomConstants.FormTags;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.dom2.CDataNode;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.NodeBuilder;
import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.markup.dom.api.NodeFilter;
import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.markup.w3c.dom2.loadsave.Settings;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state.TokenizerState;
import com.aspose.html.elements.FormHolder;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.StyledTable;
import com.aspose.css.util.StringMatchers;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.TypeConverter;

public class TreeBuilder
{

	/**
	 * Created anew by each parse call, so getTokenizer, clearBody and the error methods, which
	 * read its location, need a parse to have started.
	 */
	private Tokenizer stateMachine;
	private HtmlDocumentLoader source;
	private Node3 document;
	private XmlElement headElement;
	private XmlElement formElement;
	/**
	 * The last token given to processToken; the adoption fallback, handleEndOfInput and error
	 * messages all read it.
	 */
	private Token currentToken;
	private InsertionMode insertionMode;
	/**
	 * A single slot: a second saveInsertionMode overwrites the first saved mode.
	 */
	private InsertionMode originalInsertionMode;
	private boolean fosterParenting;
	/**
	 * The top of this stack is the current element that insertions nest under.
	 */
	private NodeStack openElements;
	private TemplateModeStack templateModes;
	/**
	 * Null entries act as markers; insertFormattingMarker adds them, and several scans stop at the
	 * first one.
	 */
	private AttributeList activeFormatting;
	private NodeFilter errorHandler;
	private ConditionList errorState;
	/**
	 * Only findInsertionPoint reads this flag, where it turns on the redirection of table-related
	 * targets.
	 */
	private boolean inForeign;
	private XmlElement contextElement;
	/**
	 * Set to true only by parseFragment and never cleared, so it stays on for any later parse with
	 * the same builder.
	 */
	private boolean fragmentMode = false;
	/**
	 * No code here changes it after construction.
	 */
	private boolean scripting = true;
	/**
	 * The parse loops run while this is true; only stopRunning clears it.
	 */
	private boolean running = false;

	public TreeBuilder(HtmlDocumentLoader source)
	{
		this.source = source;
		this.document = source.getDocument();
		// Every error method checks this handler for null before reporting.
		this.errorHandler = TypeConverter.cast(document.getDocumentElement().getConfigParameter("error-handler"), NodeFilter.class);
	}

	/** 
	 Parses the input into the document until parsing is stopped.

	 @param settings       the input to parse
	 @return parsed document
	*/
	public Node3 parse(Settings settings)
	{
		// Fresh stacks and list on each call let one builder parse more than once.
		this.openElements = new NodeStack();
		this.templateModes = new TemplateModeStack();
		this.activeFormatting = new AttributeList();
		this.insertionMode = InsertionMode.INITIAL;
		stateMachine = new Tokenizer(settings, errorHandler);
		running = true;
		// The loop has no exit other than a mode calling stopRunning; the current token is fully
		// processed before the flag is checked again.
		while (running)
		{
			Token token = stateMachine.nextToken();
			processToken(token);
		}
		return document;
	}

	/** 
	 Parses a fragment in the context of {@code contextElement}.

	 @param settings       the input to parse
	 @param contextElement the context element, or null
	 @return the child nodes of the created root element, or of the document when there is no context element
	*/
	public NodeCollection parseFragment(Settings settings, XmlElement contextElement)
	{
		// The document takes its flags from the node type of the context's owner document.
		if (contextElement != null && contextElement.getOwnerDocument2() != null)
		{
			((DocumentImpl) document).setFlags(contextElement.getOwnerDocument2().getNodeType2());
		}
		this.openElements = new NodeStack();
		this.templateModes = new TemplateModeStack();
		this.activeFormatting = new AttributeList();
		this.insertionMode = InsertionMode.INITIAL;
		// Kept on so that adjustedCurrentNode returns the context element while only the synthetic
		// root is open.
		fragmentMode = true;
		this.contextElement = contextElement;
		running = true;
		stateMachine = new Tokenizer(settings, errorHandler);
		XmlElement head = null;
		if (contextElement != null)
		{
			String name = contextElement.getNamespaceInfo().getName();
			// The tokenizer's start state follows the context name: title or textarea gives
			// RCDATA, the raw-text names give RAWTEXT, script gives SCRIPT_DATA, and noscript,
			// plaintext and any other name start in DATA.
			if (StringMatchers.equalsAny(name, "title", "textarea"))
			{
				stateMachine.setState(TokenizerState.RCDATA);
			}
			else if (StringMatchers.equalsAny(name, "iframe", "noembed", "noframes", "style", "xmp"))
			{
				stateMachine.setState(TokenizerState.RAWTEXT);
			}
			else if (StringHelper.equals(name, "script"))
			{
				stateMachine.setState(TokenizerState.SCRIPT_DATA);
			}
			else if (StringHelper.equals(name, "noscript"))
			{
				stateMachine.setState(TokenizerState.DATA);
			}
			else if (StringHelper.equals(name, "plaintext"))
			{
				stateMachine.setState(TokenizerState.DATA);
			}
			else
			{
				stateMachine.setState(TokenizerState.DATA);
			}
			// A synthetic html root is attached to the document and becomes the only open element;
			// its children are the fragment result.
			head = (XmlElement) document.createElement("html");
			document.adoptNode(head);
			openElements.push(head);

			// A StyledTable context pushes IN_TEMPLATE, which resetInsertionModeAppropriately
			// reads through currentTemplateMode when the name it checks is template.
			if (TypeConverter.isInstance(contextElement, StyledTable.class))
			{
				getTemplateModes().push(InsertionMode.IN_TEMPLATE);
			}

			// With only the root open, the root counts as the last element and the context element
			// stands in for it, so the mode comes from the context name; a context of tr gives
			// IN_ROW.
			resetInsertionModeAppropriately(true);
			// the nearest form among the context element and its ancestors becomes the form element
			for (NodeEditor frm = contextElement;
					frm != null;
					frm = TypeConverter.cast(frm.getParentNode(), NodeEditor.class))
			{
				HtmlFormElement matchedForm = TypeConverter.cast(frm, HtmlFormElement.class);
				if (matchedForm != null)
				{
					setFormElement(matchedForm);
					break;
				}
			}
		}

		while (running)
		{
			Token token = stateMachine.nextToken();
			processToken(token);
		}

		// With a context, the caller gets the root's children, not the root itself.
		if (contextElement != null)
		{
			return head.getChildNodes();
		}
		else
		{
			return document.getChildNodes();
		}
	}

	/**
	 * Returns the chosen mode's result; the parse loops ignore it.
	 */
	public boolean processToken(Token token)
	{
		// Recorded first so that error messages and the adoption fallback see the token being
		// handled.
		this.currentToken = token;
		// In fragment mode with only the root open this is the context element, so an SVG context
		// sends every token to foreign content; a null namespace also counts as foreign.
		XmlElement el = adjustedCurrentNode();
		// elements outside the XHTML namespace are handled as foreign content
		if (el != null && (el.getNamespace() == null || !TypeUtil.areEqual(el.getNamespace(), "http://www.w3.org/1999/xhtml")))
		{
			return InsertionMode.IN_FOREIGN_CONTENT.process(token, this);
		}
		return insertionMode.process(token, this);
	}

	/**
	 * The element gets no attributes, and insertNode both attaches it and pushes it on the open
	 * stack.
	 */
	public XmlElement insertHtmlElement(String name)
	{
		XmlElement el = (XmlElement) document.createElement(name);
		insertNode(el);
		return el;
	}

	public Node2 insertComment(Token.Comment commentToken)
	{
		CDataNode comment = document.getAttributeNode(commentToken.getData());
		// Callers append when the pair's right side is null and otherwise insert before that node.
		NodePair insert = insertionPoint().duplicate();

		if (insert.getRight() == null)
		{
			insert.getLeft().adoptNode(comment);
		}
		else
		{
			insert.getLeft().insertBefore(comment, insert.getRight());
		}
		return comment;
	}

	/**
	 * Skips findInsertionPoint and appends directly into the given node.
	 */
	public Node2 insertCommentInto(Token.Comment commentToken, Node2 insertInto)
	{
		CDataNode comment = document.getAttributeNode(commentToken.getData());
		insertInto.adoptNode(comment);
		return comment;
	}

	/**
	 * Appends to the document itself, whatever the current element is.
	 */
	public Node2 insertCommentOnDocument(Token.Comment commentToken)
	{
		CDataNode comment = document.getAttributeNode(commentToken.getData());
		document.adoptNode(comment);
		return comment;
	}

	public void insertCharacter(Token.Condition token)
	{
		NodePair insert = insertionPoint().duplicate();

		// Node type 9 is the DOM document node, which cannot hold text, so the character data is
		// dropped.
		if (insert.getLeft().getNodeType() == 9)
		{
			return;
		}
		else if (insert.getLeft().getFirstChild() != null && insert.getLeft().getFirstChild().getNodeType() == 3)
		{
			((NodeBuilder) insert.getLeft().getFirstChild()).appendData(token.getData());
		}
		else
		{
			// Otherwise a new text node is created and placed at the insertion point like any
			// other node.
			NodeBuilder node = document.selectNode(token.getData());
			if (insert.getRight() == null)
			{
				insert.getLeft().adoptNode(node);
			}
			else
			{
				insert.getLeft().insertBefore(node, insert.getRight());
			}
		}

	}

	/**
	 * Attributes are copied as plain name and value strings onto the element created for the
	 * namespace and tag name.
	 */
	public XmlElement createForeignElement(Token.StartTag startTag, String namespace)
	{
		XmlElement el = (XmlElement) document.setAttribute(namespace, startTag.getName());
		for (Token.Tag.Attribute attribute : startTag.getAttributes())
		{
			el.setAttribute(attribute.getName(), attribute.getValue());
		}

		// form-associated elements get the current form element
		if (StringMatchers.equalsAny(startTag.getTagInfo().getNormalizedName(), FormTags.FormControlTags.labelableTags))
		{
			if (getFormElement() != null)
			{
				FormHolder html = TypeConverter.cast(el, FormHolder.class);
				if (html != null)
				{
					html.setForm((HtmlFormElement)getFormElement());
				}
			}
		}
		return el;
	}

	/**
	 * The first attribute whose node name is xmlns registers a namespace with the node factory,
	 * using the local name as prefix and the attribute value as URI; the scan stops there. The
	 * element is then created, and each attribute is copied as a new attribute node. Nothing is
	 * inserted or pushed here.
	 */
	public XmlElement createElement(Token.StartTag startToken)
	{
		for (Token.Tag.Attribute e : startToken.getAttributes())
		{
			AttributeNode attributeNode = document.getElementById(e.getName());
			if (StringHelper.equals(attributeNode.getName(), "xmlns"))
			{
				((DocumentImpl) document).getNodeFactory().addNamespace(attributeNode.getLocalName(), e.getValue());
				break;
			}
		}

		XmlElement el2 = (XmlElement) document.createElement(startToken.getName());
		for (Token.Tag.Attribute attr : startToken.getAttributes())
		{
			AttributeNode attr2Node = document.getElementById(attr.getName());
			attr2Node.setValue(attr.getValue());
			el2.setAttributeNode(attr2Node);
		}
		return el2;
	}

	public XmlElement insertElement(Token.StartTag startTag)
	{
		XmlElement el = createElement(startTag);
		insertNode(el);
		return el;
	}

	public XmlElement insertForeignElement(Token.StartTag startTag, String namespace)
	{
		XmlElement el = createForeignElement(startTag, namespace);
		insertNode(el);
		return el;
	}

	/**
	 * Both attaches and pushes; code that wants only one of these uses adoptNode directly or
	 * pushElement.
	 */
	public XmlElement insertNode(XmlElement el)
	{
		NodePair insert = insertionPoint().duplicate();

		if (insert.getRight() == null)
		{
			insert.getLeft().adoptNode(el);
		}
		else
		{
			insert.getLeft().insertBefore(el, insert.getRight());
		}
		openElements.push(el);
		return el;
	}

	/**
	 * Pushes without attaching, for an element already placed in the tree.
	 */
	public void pushElement(XmlElement el)
	{
		openElements.push(el);
	}

	public NodeEditor popOpenElement()
	{
		return openElements.pop();
	}

	public NodeStack getOpenElements()
	{
		return openElements;
	}

	/**
	 * Pops from the open stack until a popped element's name is in hierarchy, so the match is
	 * popped too and true is returned; with no match the stack is emptied and false returned. For
	 * html, body, table, td and ("td", "th"), td is popped and the rest remain.
	 */
	public boolean hasInScopeAny(String... hierarchy)
	{
		while (openElements.size() != 0)
		{
			XmlElement element = openElements.pop();
			String name = element.getNamespaceInfo().getName();
			if (StringMatchers.equalsAny(name, hierarchy))
			{
				return true;
			}

		}
		return false;
	}

	/**
	 * The same destructive pop as hasInScopeAny, for a single name.
	 */
	public boolean hasInScope(String name)
	{
		while (openElements.size() != 0)
		{
			XmlElement element = openElements.pop();
			String tg = element.getNamespaceInfo().getName();
			if (StringHelper.equals(tg, name))
			{
				return true;
			}

		}
		return false;
	}

	/**
	 * Pops until the given instance itself, compared by identity, has been popped.
	 */
	public boolean containsOpenElement(NodeEditor element)
	{
		while (openElements.size() != 0)
		{
			XmlElement ele = openElements.pop();
			if (ele == element)
			{
				return true;
			}

		}
		return false;
	}

	/**
	 * Unlike the methods above, stops when a matching element is on top and leaves it there; for
	 * html, table, tbody, tr, td and ("tr", "html"), only td is popped. With no match the stack is
	 * emptied.
	 */
	public boolean popUntilAny(String... hierarchy)
	{
		while (openElements.size() != 0)
		{
			String name = openElements.getTop().getNamespaceInfo().getName();
			if (StringMatchers.equalsAny(name, hierarchy))
			{
				return true;
			}
			else
			{
				openElements.pop();
			}
		}
		return false;
	}

	/**
	 * Pops non-XHTML elements until an XHTML element is on top; returns false only if the stack
	 * empties.
	 */
	public boolean inBodyScope()
	{
		while (openElements.size() != 0)
		{
			XmlElement top = openElements.getTop();
			if (TypeUtil.areEqual(top.getNamespace(), "http://www.w3.org/1999/xhtml"))
			{
				return true;
			}
			else
			{
				openElements.pop();
			}
		}
		return false;
	}

	private XmlElement getElementBefore(XmlElement el)
	{
		return openElements.get(openElements.indexOf(el) - 1);
	}

	public XmlElement currentElement()
	{
		return openElements.getTop();
	}

	/**
	 * The context element is returned only in fragment mode with exactly one open element, the
	 * synthetic root; it is null for a fragment parsed without context.
	 */
	public XmlElement adjustedCurrentNode()
	{
		if (getOpenElements().size() == 1 && isFragmentMode())
		{
			return contextElement;
		}
		else
		{
			return currentElement();
		}
	}

	public Node3 getDocument()
	{
		return document;
	}

	public Tokenizer getTokenizer()
	{
		return stateMachine;
	}

	public void setInsertionMode(InsertionMode value)
	{
		this.insertionMode = value;
	}

	/**
	 * Paired with restoreInsertionMode; handleEndOfInput saves before switching to TEXT.
	 */
	public void saveInsertionMode()
	{
		originalInsertionMode = insertionMode;
	}

	public void restoreInsertionMode()
	{
		insertionMode = originalInsertionMode;
	}

	public boolean isFosterParenting()
	{
		return fosterParenting;
	}

	public void setFosterParenting(boolean value)
	{
		this.fosterParenting = value;
	}

	public XmlElement getHeadElement()
	{
		return headElement;
	}

	public void setHeadElement(XmlElement value)
	{
		this.headElement = value;
	}

	public XmlElement getFormElement()
	{
		return formElement;
	}

	public void setFormElement(XmlElement value)
	{
		this.formElement = value;
	}

	public InsertionMode getInsertionMode()
	{
		return insertionMode;
	}

	/**
	 * Default scope with no extra terminators.
	 */
	public boolean isInScope(String name)
	{
		return isInScopeWithExclusions(name, (String[]) null);
	}

	public boolean isInScopeAny(String[] name)
	{
		return isInScopeSetWithExclusions(name, (String[]) null);
	}

	// EXPLICIT SCOPE LOOKUPS
	public boolean isInScopeWithExclusions(String targetName, String[] extraTerminators)
	{
		return isInScopeImpl(targetName, ScopeElements.DEFAULT_SCOPE, extraTerminators);
	}

	public boolean isInScopeSetWithExclusions(String[] targetNames, String[] extraTerminators)
	{
		return isInScopeSet(targetNames, ScopeElements.DEFAULT_SCOPE, extraTerminators);
	}

	public boolean isInTableScope(String targetName)
	{
		return isInScopeWithExclusions(targetName, ScopeElements.TABLE_SCOPE);
	}

	public boolean isInListItemScopeAny(String... targetNames)
	{
		return isInScopeSet(targetNames, ScopeElements.LIST_ITEM_SCOPE, null);
	}

	public boolean isInListItemScope(String targetName)
	{
		return isInScopeImpl(targetName, ScopeElements.LIST_ITEM_SCOPE, null);
	}

	public boolean isInButtonScope(String targetName)
	{
		return isInScopeWithExclusions(targetName, ScopeElements.BUTTON_SCOPE);
	}

	/**
	 * Passes no terminators, so this finds select anywhere on the stack and never stops early.
	 */
	public boolean isInSelectScope()
	{
		return isInScopeImpl("select", null, null);
	}

	/**
	 * Matches on the local name only; the namespace is not checked.
	 */
	public boolean isSpecialElement(XmlElement el)
	{
		String name = el.getNamespaceInfo().getName();
		return StringMatchers.equalsAny(name, ScopeElements.SPECIAL_ELEMENTS);
	}

	private boolean isInScopeImpl(String targetName, String[] baseTypes, String[] extraTerminators)
	{
		return isInScopeSet(new String[] {targetName}, baseTypes, extraTerminators);
	}

	/**
	 * Walks the stack in the iterator's order. The target check runs before the terminator checks,
	 * so a name that is both a target and a terminator counts as found. Returns false at the first
	 * terminator reached, or when the walk ends without a match.
	 */
	private boolean isInScopeSet(String[] targetNames, String[] baseTypes, String[] extraTerminators)
	{
		IGenericEnumerator<XmlElement> it = getOpenElements().iterator();
		while (it.hasNext())
		{
			XmlElement el = it.next();
			String elName = el.getNamespaceInfo().getName();
			if (StringMatchers.equalsAny(elName, targetNames))
			{
				return true;
			}
			if (baseTypes != null && StringMatchers.equalsAny(elName, baseTypes))
			{
				return false;
			}
			if (extraTerminators != null && StringMatchers.equalsAny(elName, extraTerminators))
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Counts entries equal to e by isSameElement, in enumeration order, up to the first marker.
	 * When the count reaches 3, that third equal entry is removed. For example, with three equal b
	 * entries, pushing a fourth b removes one, leaving three. Entries after the first marker are
	 * not counted.
	 */
	public void pushFormattingElement(XmlElement e)
	{
		int number = 0;
		IGenericEnumerator<XmlElement> enmt = activeFormatting.enumerate();
		while (enmt.hasNext())
		{
			XmlElement ele = enmt.next();

			if (ele == null)
			{
				break;
			}
			else if (isSameElement(e, ele))
			{
				number++;
			}

			if (number == 3)
			{
				activeFormatting.removeItem(ele);
				break;
			}
		}
		activeFormatting.addItem(e);
	}

	/**
	 * Equal means the same qualified name, the same number of attributes, and every attribute name
	 * found on check with an equal string value; attribute order does not matter because the
	 * lookup is by name.
	 */
	private boolean isSameElement(XmlElement element, XmlElement check)
	{
		if (!element.getNamespaceInfo().isEqualTo(check.getNamespaceInfo()))
		{
			return false;
		}
		// check if attrs are same:
		if (element.getAttributes2().size() != check.getAttributes2().size())
		{
			return false;
		}
		for (AttributeNode thisAttr : element.getAttributes2())
		{
			AttributeNode otherAttr = check.findAttributeNode(thisAttr.getName());
			if (otherAttr == null) //no attribute to check
			{
				return false;
			}
			if (!StringHelper.equals(thisAttr.getValue(), otherAttr.getValue()))
			{
				return false;
			}
		}

		return true;
	}

	public void reconstructFormatting()
	{
		// Nothing to rebuild when the list is empty, or when its last entry is a marker or is
		// still open.
		if (activeFormatting.size() == 0)
		{
			return;
		}

		XmlElement last = activeFormatting.last();
		if (last == null || isOpenElement(last))
		{
			return;
		}

		// Steps back from the last entry to the nearest marker or open element. Reaching index 0
		// sets skip, so the second loop rebuilds entry 0 without first advancing. For [a, b, c]
		// with none open, entry falls to 0 and a, b and c are all rebuilt.
		int entry = activeFormatting.size() - 1;
		boolean skip = false;
		do
		{
			if (entry == 0)
			{
				skip = true;
				break;
			}
			last = activeFormatting.get_Item(--entry); // step backward until we find a marker or open
		}
		while (last != null && !isOpenElement(last));
		// Each pass rebuilds one entry and stops after the last index; for [marker, b, i] with b
		// and i closed, entry moves from 0 to 1 and 2.
		do
		{
			if (!skip) // don't move forward on first iteration
			{
				last = activeFormatting.get_Item(++entry);
			}
			skip = false;

			// insertHtmlElement pushes each copy, so every rebuilt element nests inside the
			// previous one; attributes are copied as new attribute nodes made by the old element's
			// owner document.
			XmlElement newEl = insertHtmlElement(last.getNamespaceInfo().getName());
			for (AttributeNode attr :last.getAttributes2())
			{
				AttributeNode attrNode = last.getOwnerDocument2().getElementById(attr.getName());
				attrNode.setValue(attr.getValue());

				newEl.setAttributeNode(attrNode);
			}

			// The copy takes the old element's place at the same index.
			activeFormatting.set_Item(entry, newEl);
		}
		while (entry != activeFormatting.size() - 1);
	}

	public void clearFormattingToMarker()
	{
		// Removes each entry it visits and stops after removing the first marker.
		ListEnumerator<XmlElement> enmt = (ListEnumerator<XmlElement>)activeFormatting.enumerate();
		while (enmt.hasNext())
		{
			XmlElement ele = enmt.next();
			activeFormatting.removeAt(enmt.getIndex());
			if (ele == null)
			{
				break;
			}
		}
	}

	public boolean removeFormattingElement(XmlElement element)
	{
		return activeFormatting.removeItem(element);
	}

	/**
	 * Compares by identity, not by isSameElement.
	 */
	public boolean isFormattingElementActive(XmlElement el)
	{
		IGenericEnumerator<XmlElement> enmt = activeFormatting.enumerate();
		while (enmt.hasNext())
		{
			if (enmt.next() == el)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first entry with that qualified name before the first marker; entries past a
	 * marker are never found.
	 */
	public XmlElement findActiveFormatting(String name)
	{
		IGenericEnumerator<XmlElement> enmt = activeFormatting.enumerate();
		XmlName qualifiedName = XmlName.forName(name);
		while (enmt.hasNext())
		{
			XmlElement next = enmt.next();
			if (next == null)
			{
				break;
			}
			else if (next.getNamespaceInfo().isEqualTo(qualifiedName))
			{
				return next;
			}
		}
		return null;
	}

	public void insertFormattingMarker()
	{
		activeFormatting.addItem(null);
	}

	/**
	 * Unlike hasInScope, these scans leave the open stack untouched.
	 */
	public boolean isOpenElementNamed(String name)
	{
		IGenericEnumerator<XmlElement> enumerator = openElements.iterator();
		while (enumerator.hasNext())
		{
			XmlElement next = enumerator.next();
			if (StringHelper.equals(next.getNamespaceInfo().getName(), name))
			{
				return true;
			}
		}
		return false;
	}

	public boolean isOpenElement(NodeEditor el)
	{
		IGenericEnumerator<XmlElement> enumerator = openElements.iterator();
		while (enumerator.hasNext())
		{
			XmlElement next = enumerator.next();
			if (next == el)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Pops while the current element's name is in IMPLIED_END_TAGS; with excludeTag, it also stops
	 * when the current element has that name, so a p on top survives closePElement's call.
	 */
	public void generateImpliedEndTags(String excludeTag)
	{
		if (excludeTag != null)
		{
			while (!StringHelper.equals(currentElement().getNamespaceInfo().getName(), excludeTag) && StringMatchers.equalsAny(currentElement().getNamespaceInfo().getName(), ScopeElements.IMPLIED_END_TAGS))
			{
				popOpenElement();
			}
		}
		else
		{
			while (StringMatchers.equalsAny(currentElement().getNamespaceInfo().getName(), ScopeElements.IMPLIED_END_TAGS))
			{
				popOpenElement();
			}
		}
	}

	/**
	 * Reports an error when p is not on top after the implied end tags, then hasInScope pops down
	 * through the nearest p, that p included.
	 */
	public void closePElement()
	{
		String name = "p";
		generateImpliedEndTags(name);
		if (!StringHelper.equals(currentElement().getNamespaceInfo().getName(), name))
		{
			errorUnexpectedToken(insertionMode);
		}
		hasInScope(name);
	}

	public void clearStackToTableContext()
	{
		generateImpliedEndTags(null);
	}

	/**
	 * When the current element already has the subject's name, everything down to and including it
	 * is popped, it is dropped from the formatting list, and false is returned without further
	 * work.
	 */
	public boolean runAdoptionAgency(String subject)
	{
		if (StringHelper.equals(currentElement().getNamespaceInfo().getName(), subject))
		{
			XmlElement formatEl = currentElement();
			containsOpenElement(formatEl);
			if (isFormattingElementActive(formatEl))
			{
				removeFormattingElement(formatEl);
			}
			return false;
		}
		int isomorphicCode = 0;
		// The outer loop runs at most eight passes; if none of them returns, the method returns
		// true.
		while (isomorphicCode < 8)
		{
			isomorphicCode++;

			// This is the first matching entry before a marker, found by findActiveFormatting.
			XmlElement candidate = findActiveFormatting(subject);
			if (candidate == null)
			{
				// With no such formatting entry, the mode's fallback handles the current token,
				// and its result is returned.
				return insertionMode.processFallback(currentToken, this);
			}
			else if (!isOpenElement(candidate))
			{
				errorUnexpectedToken(insertionMode);
				removeFormattingElement(candidate);
				return true;
			}
			else if (!isInScope(candidate.getNamespaceInfo().getName()))
			{
				errorUnexpectedToken(insertionMode);
				return false;
			}
			else if (!currentElement().equals(candidate))
			{
				errorUnexpectedToken(insertionMode);
			}

			XmlElement commonAncestor = null;
			XmlElement furthestBlock = null;
			// The scan starts at the formatting element's own index and moves up the stack, so the
			// first special element at or above it becomes the furthest block.
			int formatEl2 = openElements.indexOf(candidate);
			for (int x = formatEl2; x < openElements.size(); x++)
			{
				XmlElement ele = openElements.get(x);
				if (isSpecialElement(ele))
				{
					furthestBlock = ele;
					break;
				}
			}
			// With no special element above it, the stack is popped through the formatting
			// element, which is also dropped from the list.
			if (furthestBlock == null)
			{
				containsOpenElement(candidate);
				removeFormattingElement(candidate);
				return true;
			}
			// The common ancestor is the element directly below the formatting element on the
			// stack.
			commonAncestor = openElements.get(formatEl2 - 1);
			// and the bookmark:
			int bookmark = activeFormatting.indexOf(candidate);
			// inner loop: walk up from the furthest block towards the formatting element
			XmlElement node = furthestBlock;
			XmlElement el = furthestBlock;
			int innerCount = 0;
			// nodeIndex walks down the stack from the furthest block toward the formatting
			// element.
			int nodeIndex = openElements.indexOf(furthestBlock);
			while (true)
			{
				innerCount++;
				// Moves to the element below on the open stack, by position, so a node removed
				// from the stack still advances.
				node = openElements.get(--nodeIndex);
				if (node == candidate)
				{
					break;
				}
				// After the third inner step, any node still in the list is dropped from it, and
				// the next check then removes it from the stack as well.
				if (innerCount > 3 && isFormattingElementActive(node))
				{
					removeFormattingElement(node);
				}
				if (!isFormattingElementActive(node))
				{
					getOpenElements().remove(node);
					continue;
				}

				//  Create an element for the token for which the element node was created
				XmlElement replaceEl = (XmlElement) document.createElement(node.getNamespaceInfo().getName());
				for (AttributeNode attribute :node.getAttributes2())
				{
					replaceEl.setAttribute(attribute.getName(), attribute.getValue());
				}

				commonAncestor.appendNode(replaceEl);
				activeFormatting.set_Item(activeFormatting.indexOf(node), replaceEl);
				openElements.set(openElements.indexOf(node), replaceEl);
				node = replaceEl;

				// move the last node under the new element
				if (el.getParentNode2() != null)
				{
					el.getParentNode2().removeNode(el);
				}
				node.appendNode(el);
				el = node;
			}

			//  Insert whatever last node ended up being in the previous step at the appropriate place for the inserted node.
			NodePair inspoint = findInsertionPoint(commonAncestor).duplicate();
			if (inspoint.getRight() != null)
			{
				inspoint.getLeft().insertBefore(el, inspoint.getRight());
			}
			else
			{
				inspoint.getLeft().adoptNode(el);
			}

			//  Create an element for the token for which formattingelement was created.
			XmlElement replaceEl2 = (XmlElement) document.createElement(candidate.getNamespaceInfo().getName());
			for (AttributeNode attribute :candidate.getAttributes2())
			{
				replaceEl2.setAttribute(attribute.getName(), attribute.getValue());
			}
			while (furthestBlock.hasChildNodes())
			{
				replaceEl2.appendNode(furthestBlock.getFirstChild2());
			}
			furthestBlock.appendNode(replaceEl2);

			// Remove the formatting element from the list of active formatting elements,
			// and insert the new element at the bookmark.
			removeFormattingElement(candidate);
			// The removal comes first, so the copy lands at the old index: for [marker, a, b] with
			// b at 2, the list becomes [marker, a] and then [marker, a, b'].
			activeFormatting.insertItem(bookmark, replaceEl2);

			// remove old formatting el, insert the new one after the furthest block
			openElements.remove(candidate);
			openElements.insert(openElements.indexOf(furthestBlock) + 1, replaceEl2);
		}
		return true;
	}

	public NodePair insertionPoint()
	{
		return findInsertionPoint(null);
	}

	public NodePair findInsertionPoint(XmlElement commonAncestor)
	{
		// The redirection below applies only when inForeign is set and the checked element's name
		// is a table target.
		XmlElement check = commonAncestor != null ? commonAncestor : currentElement();
		com.aspose.p7cce53cf.dom.Node2 target;
		// table-related targets are redirected to the foster parent
		if (isInForeign() && StringMatchers.equalsAny(check.getNamespaceInfo().getName(), ScopeElements.TABLE_FOSTER_TARGETS))
		{
			XmlElement lastTemplate = openElements.find(ElementNames.templateTag);
			XmlElement lastTable = openElements.find(ElementNames.tableTag);
			// A template opened after the last table (higher index) wins, and the insertion goes
			// into its content fragment.
			if (lastTemplate != null && (lastTable == null || openElements.indexOf(lastTemplate) > openElements.indexOf(lastTable)))
			{
				DocumentFragmentImpl fragment = ((StyledTable) lastTemplate).getStyle3();
				return new NodePair(fragment);
			}
			// With no table on the stack, the insertion appends to the first open element.
			if (lastTable == null) // fragment case
			{
				XmlElement html = openElements.first();
				return new NodePair(html);
			}
			// A table with a parent gets the insertion just before it in that parent.
			if (lastTable.getParentNode2() != null)
			{
				return new NodePair(lastTable.getParentNode2(), lastTable);
			}
			// A table without a parent hands over to the element below it on the stack.
			target = openElements.previous(lastTable);
		}

		else
		{
			target = check;
		}

		// Otherwise, the insertion location is inside target, after its last child (if any).
		StyledTable tmplEl = TypeConverter.cast(target, StyledTable.class);
		if (tmplEl != null)
		{
			target = tmplEl.getStyle3();
		}
		return new NodePair(target);
	}

	public void clearBody()
	{
		stateMachine.clear();
	}

	/**
	 * Replaces the list on each call; getErrorState returns null until the first reset.
	 */
	public void resetErrorState()
	{
		errorState = new ConditionList();

	}

	public ConditionList getErrorState()
	{
		return errorState;
	}

	public boolean isInForeign()
	{
		return inForeign;
	}

	public void setInForeign(boolean inForeign)
	{
		this.inForeign = inForeign;
	}

	public boolean isFragmentMode()
	{
		return fragmentMode;
	}

	public boolean isScripting()
	{
		return scripting;
	}

	public TemplateModeStack getTemplateModes()
	{
		return templateModes;
	}

	/**
	 * Returns null rather than throwing when no template mode has been pushed.
	 */
	public InsertionMode currentTemplateMode()
	{
		return (templateModes.size() == 0) ? null : templateModes.peek();
	}

	public HtmlDocumentLoader getParser()
	{
		return source;
	}

	/**
	 * Inserts an element for the current token, moves the tokenizer to the given state and enters
	 * TEXT; the previous mode stays in the single saved slot for restoreInsertionMode.
	 */
	public void handleEndOfInput(TokenizerState state)
	{
		insertElement(currentToken.asStartTag());
		stateMachine.setState(state);
		saveInsertionMode();
		setInsertionMode(InsertionMode.TEXT);
	}

	public void resetTableInsertionMode()
	{
		// Pops until an element named in LIST_ITEM_SCOPE is on top, leaving it there.
		popUntilAny(ScopeElements.LIST_ITEM_SCOPE);
	}

	public void resetInsertionModeAppropriately(boolean fragment)
	{
		boolean last = false;
		IGenericEnumerator<XmlElement> enmt = openElements.iterator();
		XmlElement node = openElements.first();

		while (enmt.hasNext())
		{
			XmlElement candidate = enmt.next();
			if (candidate == node)
			{
				last = true;
				if (fragment)
				{
					candidate = contextElement;
				}
			}
			String name = candidate.getNamespaceInfo().getName();
			if (StringHelper.equals("select", name))
			{
				if (!last)
				{
					// Searches below select, stopping at template, for a table; finding one
					// selects IN_SELECT_IN_TABLE.
					XmlElement ancestor = candidate;
					while (ancestor != node)
					{
						ancestor = openElements.get(openElements.indexOf(ancestor) - 1);
						if (ancestor.getNamespaceInfo().isEqualTo(ElementNames.templateTag))
						{
							break;
						}
						else if (StringHelper.equals(ancestor.getNamespaceInfo().getName(), "table"))
						{
							setInsertionMode(InsertionMode.IN_SELECT_IN_TABLE);
							return;
						}
					}
				}
				setInsertionMode(InsertionMode.IN_SELECT);
				break;
			}
			else if (StringMatchers.equalsAny(name, "td", "th") && !last)
			{
				setInsertionMode(InsertionMode.IN_CELL);
				break;
			}
			else if (StringHelper.equals("tr", name))
			{
				setInsertionMode(InsertionMode.IN_ROW);
				break;
			}
			else if (StringMatchers.equalsAny(name, "tbody", "thead", "tfoot"))
			{
				setInsertionMode(InsertionMode.IN_TABLE_BODY);
				break;
			}
			else if (StringHelper.equals("caption", name))
			{
				setInsertionMode(InsertionMode.IN_CAPTION);
				break;
			}
			else if (StringHelper.equals("colgroup", name))
			{
				setInsertionMode(InsertionMode.IN_COLUMN_GROUP);
				break;
			}
			else if (StringHelper.equals("table", name))
			{
				setInsertionMode(InsertionMode.IN_TABLE);
			}
			else if (StringHelper.equals("template", name))
			{
				setInsertionMode(currentTemplateMode());
			}
			else if (StringHelper.equals("head", name))
			{
				if (last)
				{
					setInsertionMode(InsertionMode.IN_BODY);
				}
				else
				{
					setInsertionMode(InsertionMode.IN_HEAD);
				}
			}
			else if (StringHelper.equals("body", name))
			{
				setInsertionMode(InsertionMode.IN_BODY);
			}
			else if (StringHelper.equals("frameset", name))
			{
				setInsertionMode(InsertionMode.IN_FRAMESET);
			}
			else if (StringHelper.equals("html", name))
			{
				// Whether a head element has been recorded decides between the before-head and
				// after-head modes.
				if (headElement == null)
				{
					setInsertionMode(InsertionMode.BEFORE_HEAD);
				}
				else
				{
					setInsertionMode(InsertionMode.AFTER_HEAD);
				}
			}
			else if (last)
			{
				setInsertionMode(InsertionMode.IN_BODY);
			}
			else
			{
				continue;
			}
			// Every branch that sets a mode ends the walk here or earlier; only unmatched non-last
			// elements continue.
			break;
		}
	}

	/**
	 * These pops leave the matching element on top rather than removing it.
	 */
	public void clearStackToTableBodyContext()
	{
		popUntilAny("tbody", "tfoot", "thead", ElementNames.templateTag.getName(), ElementNames.htmlTag.getName());
	}

	public void clearStackToTableRowContext()
	{
		popUntilAny("tr", ElementNames.templateTag.getName(), "html");
	}

	/**
	 * Pops through the nearest td or th, clears the formatting list up to its marker and returns
	 * to IN_ROW.
	 */
	public void closeCell()
	{
		clearStackToTableContext();
		if (!StringMatchers.equalsAny(currentElement().getNamespaceInfo().getName(), "td", "th"))
		{
			errorUnexpectedToken(insertionMode);
		}

		hasInScopeAny("td", "th");
		clearFormattingToMarker();
		setInsertionMode(InsertionMode.IN_ROW);
	}

	/** 
	 Replaces each attribute name of the token's tag with its mapped form where the two differ.

	 @param token the tag token
	 @return the same token
	 */
	public Token adjustSvgAttributes(Token token)
	{
		// Attributes are renamed in place on the token, so the same token comes back changed.
		for (Token.Tag.Attribute attr : token.asTag().getAttributes())
		{
			String name = attr.getName();
			String value = CamelCaseMaps.toAttributeName(name);
			if (!TypeUtil.areEqual(name, value))
			{
				attr.setName(value);
			}
		}
		return token;
	}

	/**
	 * Returns the token unchanged.
	 */
	public Token adjustForeignAttributes(Token startTag)
	{
		return startTag;
	}

	/**
	 * Looks up the tag name itself in the element-name map and renames the tag when the mapped
	 * name differs; attributes are not touched.
	 */
	public Token adjustMathMlAttributes(Token startTag)
	{
		Token.Tag atg = startTag.asTag();
		String name = atg.getName();
		String val = CamelCaseMaps.toElementName(name);
		if (!TypeUtil.areEqual(name, val))
		{
			atg.setName(val);
		}
		return startTag;
	}

	/**
	 * Returns the token unchanged.
	 */
	public Token adjustXlinkAttributes(Token startTag)
	{
		return startTag;
	}

	/**
	 * The loop finishes the token being processed and then exits before reading another.
	 */
	public void stopRunning()
	{
		running = false;
	}

	public void finish()
	{
	}

	/**
	 * Only the line is known, so the other source positions are -1; the tokenizer must exist
	 * because its location is read.
	 */
	public void errorFromException(ScriptException ex)
	{
		if (errorHandler != null)
		{
			errorHandler.handleError(new NodeInfo(
					(byte) 1,
					ex.getMessage(),
					"",
					null,
					null,
					new SourceRange(-1L, -1L, this.stateMachine.getLocation().getLine(), -1L,
							null, null)));
		}
	}

	/**
	 * The message carries the current token's type and the type name of the mode that rejected it.
	 */
	public void errorUnexpectedToken(InsertionMode mode)
	{
		if (errorHandler != null)
		{
			errorHandler.handleError(new NodeInfo(
					(byte) 2,
					StringHelper.format("Unexpected token [{0}] when in state [{1}]", TypeConverter.toText(currentToken.getType()), TypeUtil.getType(mode).getName()),
					"",
					null,
					null,
					new SourceRange(-1L, -1L, this.stateMachine.getLocation().getLine(), -1L,
							null, null)));
		}
	}

	/**
	 * Delegates to the tokenizer, which records that the self-closing flag was handled.
	 */
	public void stopFormattingClose()
	{
		stateMachine.acknowledgeSelfClosing();
	}

	public void stopPackage()
	{
		stateMachine.endCdataSection();
	}

	/**
	 * Stores the name in the tokenizer as its last start tag.
	 */
	public void flagTag(String name)
	{
		stateMachine.setLastStartTag(name);
	}

	@Override
	public String toString()
	{
		return StringHelper.format("DOMBuilder{{currentToken={0}, state={1}}}", currentToken, TypeUtil.getType(insertionMode).getName());
	}
}
