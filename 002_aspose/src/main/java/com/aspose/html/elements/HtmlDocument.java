/*
 * Models an HTML document that finds its TITLE, BODY and FRAMESET under the HTML root, builds
 * element collections for images, applets, links, forms and anchors, and serves as a CSS scope
 * holding declaration lists per pseudo name. normalize2 reshapes the tree into HTML with HEAD and
 * BODY (or FRAMESET): it wraps stray top-level element and text nodes in HTML, moves head-only
 * tags into HEAD and everything else into BODY, then runs fixTables on each BODY child to repair
 * misnested list, definition and table elements before the base normalization. ChildIterator lets
 * these passes keep walking a child list while they move its nodes. Style lookups create their
 * stylesheet collection and builder lazily and forward property changes to the writer set through
 * setWriter.
 */
package com.aspose.html.elements;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.convert.StringHelper;

public class HtmlDocument extends com.aspose.p7cce53cf.dom.DocumentImpl implements com.aspose.css.CssScope
{
	/**
	 Gets or Sets the text displayed in the title of the document.

	*/
	public String getTitle()
	{
		// Null means no TITLE element was found under HTML and HEAD.
		com.aspose.p7cce53cf.html.HtmlElement title = findTitleElement();
		return title == null ? null : title.getTextContent();

	}

	public void setTitle(String value)
	{
		// Without a TITLE element the value is dropped; no HEAD or TITLE is created here.
		com.aspose.p7cce53cf.html.HtmlElement title = findTitleElement();
		if (title == null)
			return;

		title.setTextContent(value);
	}

	/**
	 * Walks HTML, then its HEAD child, then HEAD's TITLE child, returning null at the first
	 * missing step; the final conversion to HtmlElement is what lets getTitle and setTitle work
	 * with text content.
	 */
	private com.aspose.p7cce53cf.html.HtmlElement findTitleElement()
	{
		com.aspose.p7cce53cf.dom.XmlElement html = findElementByName("HTML");
		if (html == null)
			return null;
		com.aspose.p7cce53cf.dom.XmlElement head = html.selectChild("HEAD");

		if (head == null)
			return null;

		return com.aspose.slides.ms.lang.TypeConverter.convert(head.selectChild("TITLE"), com.aspose.p7cce53cf.html.HtmlElement.class);
	}


	/**
	 * getCookie, getCharset and getHost all return null unconditionally, so callers must treat
	 * null as no value.
	 */
	public String getCookie()
	{
		return null;
	}

	public String getCharset()
	{
		return null;
	}

	public String getHost()
	{
		return null;
	}

	/**
	 Gets or Sets the given document contains the BODY element.

	*/
	public BodyElement getBody()
	{
		// Returns null when there is no HTML element or HTML has no BODY child.
		com.aspose.p7cce53cf.dom.XmlElement html = findElementByName("HTML");
		if (html == null)
			return null;

		return com.aspose.slides.ms.lang.TypeConverter.convert(html.selectChild("BODY"), BodyElement.class);
	}

	public void setBody(BodyElement value)
	{
		// A null value throws before the tree is touched.
		com.aspose.css.util.Preconditions.throwIfNull(value, "value");

		// Relies on the document already having an HTML root of type HtmlHtmlElement, such as the
		// one normalize2 creates.
		HtmlHtmlElement html = (HtmlHtmlElement)findElementByName("HTML");
		BodyElement body = getBody();
		if (body != null)
		{
			// An existing BODY is replaced; the new one takes its place. With no BODY the
			// new one becomes the last child of HTML.
			html.insertAfterNode(value, body);
		}
		else
		{
			html.appendNode(value);
		}
	}

	/**
	 Gets the FRAMESET element under the HTML element.

	*/
	public HtmlFrameSetElement getFrameset()
	{
		// Uses the same HTML-then-child lookup as getBody, so a document can report a BODY, a
		// FRAMESET, both or neither.
		com.aspose.p7cce53cf.dom.XmlElement html = findElementByName("HTML");
		if (html == null)
			return null;

		return com.aspose.slides.ms.lang.TypeConverter.convert(html.selectChild("FRAMESET"), HtmlFrameSetElement.class);
	}

	/**
	 Get list of all the embedded images.

	*/
	public NamedItemCollection2 getImages()
	{
		// Each call builds a new wrapper around the IMG lookup.
		return new ElementListWrapper(getNamedItem("IMG"));
	}

	/**
	 Get list of all the embedded OBJECT and APPLET elements.

	*/
	public NamedItemCollection2 getApplets()
	{
		// Maps tag names to lists of attribute name/value pairs: APPLET is added with a null list,
		// OBJECT carries two classid pairs and EMBED three type pairs, and the map is turned into
		// a node list by createNodeListFromDictionary.
		Dictionary elements = new Dictionary(2);
		elements.addItem("APPLET", null);
		List appletName = new List(2);
		appletName.addItem(new KeyValuePair("classid", "clsid:CAFEEFAC-00"));
		appletName.addItem(new KeyValuePair("classid", "clsid:8AD9C840-044E-11D1-B3E9-00805F499D93"));
		elements.addItem("OBJECT", appletName);

		List embedName = new List(3);
		embedName.addItem(new KeyValuePair("type", "application/x-java-applet"));
		embedName.addItem(new KeyValuePair("type", "application/x-java-bean"));
		embedName.addItem(new KeyValuePair("type", "application/x-java-vm"));

		elements.addItem("EMBED", embedName);
		return new ElementListWrapper(createNodeListFromDictionary(elements));
	}

	/**
	 Get list of all the hyper links in the document.

	*/
	public NamedItemCollection2 getLinks()
	{
		// A is paired with one href entry whose value is null, AREA with a null list; the map goes
		// to createNodeListFromMap to build the node list.
		Dictionary elements = new Dictionary(2);

		List linkName = new List();
		linkName.addItem(new KeyValuePair("href", null));

		elements.addItem("A", linkName);
		elements.addItem("AREA", null);
		return new ElementListWrapper(createNodeListFromMap(elements));
	}

	/**
	 Get list of all the forms in the document.

	*/
	public NamedItemCollection2 getForms()
	{
		return new ElementListWrapper(getNamedItem("FORM"));
	}

	/**
	 Get list of all the anchors in the document.

	*/
	public NamedItemCollection2 getAnchors()
	{
		// Same shape as getLinks, but with a single A entry whose pair is name with a null value.
		Dictionary elements = new Dictionary(1);

		List nameName = new List();
		nameName.addItem(new KeyValuePair("name", null));
		elements.addItem("A", nameName);

		return new ElementListWrapper(createNodeListFromMap(elements));
	}

	/**
	 Gets or Sets the document type.

	*/
	private String documentType;

	public String getDocumentType()
	{
		return documentType;
	}

	public void setDocumentType(String value)
	{
		// Stored as given; nothing in this class parses or checks the value.
		documentType = value;
	}

	/**
	 Gets the elements matching the given key.

	*/
	public com.aspose.p7cce53cf.dom2.NodeCollection getElement(String key)
	{
		// Thin alias of getNamedItem that returns the raw node collection instead of the wrapper
		// used by getImages and getForms.
		return getNamedItem(key);
	}

	public HtmlDocument(com.aspose.p7cce53cf.dom.HtmlDocumentLoader builder)
	{
		super(builder);
	}

	public void acceptVisitor(com.aspose.p7cce53cf.html.StyleVisitor visitor)
	{
		// The visitor is only dispatched when the conversion of getNamespaceUri2's result yields a
		// non-null HtmlElement; otherwise nothing is visited.
		com.aspose.p7cce53cf.html.HtmlElement html = com.aspose.slides.ms.lang.TypeConverter.convert(getNamespaceUri2(),
			com.aspose.p7cce53cf.html.HtmlElement.class);
		if (html != null)
			html.accept(visitor);
	}

	/**
	 * Index 0 is HEAD, so the switches below that test indexes 1 to 6 send HEAD to their default
	 * branch, while the BODY-building loop treats any index of 0 or more as head material.
	 */
	private final static com.aspose.slides.ms.lang.StringSwitchMap headElements = new com.aspose.slides.ms.lang.StringSwitchMap(
		"HEAD", "BASE", "COMMAND", "LINK", "META", "STYLE", "TITLE");

	@Override
	public void normalize2()
	{
		HtmlHtmlElement html = null;

		// An empty document skips the lookup and always gets a fresh HTML root.
		if (getFirstChild2() != null)
			html = com.aspose.slides.ms.lang.TypeConverter.convert(findElementByName("HTML"),
				HtmlHtmlElement.class);

		if (html == null)
		{
			// The new root takes the document's element and text children in order; other node
			// types such as comments stay at document level, and the root is then appended after
			// them.
			html = (HtmlHtmlElement)createElement("HTML");

			// node types: 1 = element, 3 = text
			for (ChildIterator iterator = new ChildIterator(this); iterator.hasNext();)
			{
				if (iterator.getCurrent().getNodeType() == 1 ||
					iterator.getCurrent().getNodeType() == 3)
					html.appendNode(iterator.getCurrent());
			}

			appendNode(html);
		}

		{
			// notafter stays true until the scan reaches html, so element and text siblings before
			// the root are inserted ahead of its original first child (refChild), keeping their
			// order, and ones after it are appended to its end.
			boolean notafter = true;
			com.aspose.p7cce53cf.dom.Node2 current = getFirstChild2();
			com.aspose.p7cce53cf.dom.Node2 refChild = html.getFirstChild2();

			while (current != null)
			{
				if (current.equals(html))
					notafter = false;

				if (!((current == html) || (current.getNodeType() != 1 &&
					current.getNodeType() != 3)))
				{
					com.aspose.p7cce53cf.dom.Node2 old = current.getPreviousSibling2();
					if (notafter)
						html.insertNodeBefore(current, refChild);
					else
						html.appendNode(current);

					// After a move the scan resumes from the moved node's former previous sibling,
					// or restarts at the document's first child, because current now sits inside
					// html and its next sibling would lead into html's children.
					current = (old != null) ? old : getFirstChild2();
				}
				else
				{
					current = current.getNextSibling2();
				}
			}
		}

		// Each pass takes the first nested HTML element found under the root; the loop ends only
		// once that collection reports no nested HTML.
		com.aspose.p7cce53cf.dom2.NodeCollection nodes = html.getElementsByTagName("HTML");

		while (nodes.getCount() != 0)
		{

			com.aspose.p7cce53cf.dom2.Node2 current = nodes.itemAt(0);

			while (current.getNextSibling() != null)
			{
				// Moves every following sibling in front of the nested HTML, one at a time, until
				// it is the last child of its parent.
				current.getParentNode().insertBefore(current.getNextSibling(), current);
			}

			current.getParentNode().cloneNode(current);
		}

		// A FRAMESET counts in place of a BODY, so no BODY is created for frameset documents.
		BodyElement body = com.aspose.slides.ms.lang.TypeConverter.convert(html.selectChild("BODY"), BodyElement.class);
		HtmlFrameSetElement frameset =
			com.aspose.slides.ms.lang.TypeConverter.convert(html.selectChild("FRAMESET"), HtmlFrameSetElement.class);


		if ((body == null) && (frameset == null))
		{
			// The new BODY collects every child of html except elements whose tag is in
			// headElements, HEAD included; text, comments and all other elements move into it, and
			// BODY is then appended as html's last child.
			body = (BodyElement)createElement("BODY");
			for (ChildIterator iterator = new ChildIterator(html); iterator.hasNext();)
			{
				if (!(iterator.getCurrent().getNodeType() == 1 &&
					headElements.indexOf(((com.aspose.p7cce53cf.dom.XmlElement)iterator.getCurrent()).getTagName()) >= 0))
					body.appendNode(iterator.getCurrent());
			}

			html.appendNode(body);
		}

		HtmlHeadElement head = com.aspose.slides.ms.lang.TypeConverter.convert(html.selectChild("HEAD"), HtmlHeadElement.class);

		if (head == null)
		{
			// A missing HEAD becomes html's first child, ahead of BODY or FRAMESET.
			head = (HtmlHeadElement)createElement("HEAD");

			if (html.getFirstChild2() != null)
				html.insertNodeBefore(head, html.getFirstChild2());
			else
				html.appendNode(head);
		}

		// insert turns true once the scan reaches BODY: nodes before it are placed near the start
		// of BODY, with ref tracking the node placed last, and nodes after it are appended to
		// BODY's end. Example: html [P1, BODY(X)] gives BODY(P1, X), since P1 goes before X as the
		// first placed node.
		boolean insert = false;
		com.aspose.p7cce53cf.dom.Node2 ref = null;

		for (ChildIterator iterator = new ChildIterator(html); iterator.hasNext();)
		{
			switch (iterator.getCurrent().getNodeType())
			{
				case 1:
					if (iterator.getCurrent().equals(getBody()))
						insert = true;

					com.aspose.p7cce53cf.dom.XmlElement element = com.aspose.slides.ms.lang.TypeConverter.convert(iterator.getCurrent(), com.aspose.p7cce53cf.dom.XmlElement.class);

					// Indexes 1 to 6 are head-only tags and are appended to HEAD wherever they
					// sit, even after BODY; HEAD, BODY and unlisted tags fall to default.
					switch (headElements.indexOf(element.getTagName()))
					{
						case 1: //BASE:
						case 2: //COMMAND:
						case 3: //LINK:
						case  4:// META:
						case 5: //STYLE:
						case 6: //TITLE:
							head.appendNode(element);
							break;
						default:
							// BODY and HEAD stay where they are, and in a frameset document (body
							// null) stray elements are left in html.
							if (element != body && element != head && body != null)
							{
								if (!insert)
								{
									if (ref == null)
										body.insertNodeBefore(iterator.getCurrent(), body.getFirstChild2());
									else
										body.replaceNode(iterator.getCurrent(), ref);
									ref = iterator.getCurrent();
								}
								else
								{
									body.appendNode(iterator.getCurrent());
								}
							}
							break;
					}

					break;
				case 3:
					// Text is treated like a stray element: placed into BODY according to its side
					// of BODY, or left in html when there is no BODY.
					if (body != null)
					{
						if (!insert)
						{
							if (ref == null)
								body.insertNodeBefore(iterator.getCurrent(), body.getFirstChild2());
							else
								body.replaceNode(iterator.getCurrent(), ref);
							ref = iterator.getCurrent();
						}
						else
						{
							body.appendNode(iterator.getCurrent());
						}
					}
					break;
			}
		}

		// Second pass over HEAD: each element child that is not a head-only tag moves to the front
		// of BODY, with dn playing the role ref played above; text and other non-element children
		// stay in HEAD.
		com.aspose.p7cce53cf.dom.Node2 dn = null;

		for (ChildIterator iterator = new ChildIterator(head); iterator.hasNext();)
		{
			if (iterator.getCurrent().getNodeType() != 1)
			{
				continue;
			}

			com.aspose.p7cce53cf.dom.XmlElement el = com.aspose.slides.ms.lang.TypeConverter.convert(iterator.getCurrent(), com.aspose.p7cce53cf.dom.XmlElement.class);
			switch (headElements.indexOf(el.getTagName()))
			{
				case 1: //BASE:
				case 2: //COMMAND:
				case 3: //LINK:
				case 4: // META:
				case 5: //STYLE:
				case 6: //TITLE:
					continue;
				default:
					if (body == null)
						continue;

					if (dn == null)
						body.insertNodeBefore(el, body.getFirstChild2());
					else
						body.replaceNode(el, dn);

					dn = el;
					break;
			}
		}


		if (body != null)
		{
			// Any node still after BODY, such as a comment the switch above ignored, is moved into
			// BODY until BODY is html's last child.
			while (html.getLastChild2() != body)
			{
				body.appendNode(html.getLastChild2());
			}

			// ChildIterator keeps this walk going even when fixTables moves the current child out
			// of BODY or unwraps it.
			BodyElement fix = getBody();
			for (ChildIterator iterator = new ChildIterator(fix); iterator.hasNext();)
			{
				if (iterator.getCurrent().getNodeType() == 1)
					fixTables((com.aspose.p7cce53cf.dom.XmlElement)iterator.getCurrent(), fix, fix, head);
			}
		}

		// The base normalization runs only after the HTML, HEAD and BODY structure has been
		// rebuilt.
		super.normalize2();
	}

	/**
	 * Repairs one element and then recurses into its children: unwraps nested BODY elements, lifts
	 * elements that may not nest in their parent (LI in LI, TD in TD, TR in TD and so on) to the
	 * grandparent, empties a FORM sitting directly in a TABLE, and puts stray rows and cells into
	 * a TBODY or a new TR, or unwraps them when no table surrounds them. body and head are only
	 * passed on through the recursive calls.
	 */
	private void fixTables(com.aspose.p7cce53cf.dom.XmlElement child, com.aspose.p7cce53cf.dom.XmlElement parent, com.aspose.p7cce53cf.dom.XmlElement body, com.aspose.p7cce53cf.dom.XmlElement head)
	{
		com.aspose.p7cce53cf.dom.XmlElement fix = child;

		if (StringHelper.isEqual(fix.getTagName(), "HTML"))
		{
			// A nested HTML element is not unwrapped; each child whose first child is an element
			// is fixed with that HTML as its parent, and processing then continues below.
			for (com.aspose.p7cce53cf.dom.Node2 bn = fix.getFirstChild2(); bn != null; bn = bn.getNextSibling2())
			{
				if (bn.getFirstChild2().getNodeType() == 1)
					fixTables((com.aspose.p7cce53cf.dom.XmlElement)bn, (com.aspose.p7cce53cf.dom.XmlElement)bn.getParentNode2(), body, head);
			}
		}

		if (StringHelper.isEqual(fix.getTagName(), "BODY"))
		{
			// A nested BODY is unwrapped: each child moves in front of it and element children are
			// fixed against the new parent, then the emptied BODY is removed and nothing else runs
			// for it.
			while (fix.getFirstChild2() != null)
			{
				com.aspose.p7cce53cf.dom.XmlElement next = null;
				if (fix.getFirstChild2().getNodeType() == 1)
					next = (com.aspose.p7cce53cf.dom.XmlElement)fix.getFirstChild2();

				parent.insertNodeBefore(fix.getFirstChild2(), fix);

				if (next != null)
					fixTables(next, parent, body, head);
			}

			parent.removeNode(fix);

			return;
		}

		String current = fix.getTagName();
		String parentn = parent.getTagName();

		boolean rows = false;

		// The next sibling and the grandparent are captured before any move, for the TR-in-TR case
		// handled after the lifting loop.
		com.aspose.p7cce53cf.dom.Node2 shadow = fix.getNextSibling2();
		com.aspose.p7cce53cf.dom.Node2 save = parent.getParentNode2();

		// Example for rows: TBODY(TR1(A, TR2, B)) with TR2 as fix lifts TR2 to the end of TBODY,
		// then appends B there too, giving TBODY(TR1(A), TR2, B).
		if (StringHelper.isEqual(current, "TR") && StringHelper.isEqual(parentn, "TR"))
			rows = true;

		// Each pass appends the element to the end of its grandparent and re-reads both tag names,
		// so deep nesting climbs step by step. Example: TD inside TD inside TR moves once, to the
		// TR, where the pair TD under TR ends the loop.
		while (
			(StringHelper.isEqual(current, "LI") && StringHelper.isEqual(parentn, "LI")) ||
			(StringHelper.isEqual(current, "TD") && StringHelper.isEqual(parentn, "TH")) ||
			(StringHelper.isEqual(current, "TD") && StringHelper.isEqual(parentn, "TD")) ||
			(StringHelper.isEqual(current, "TH") && StringHelper.isEqual(parentn, "TH")) ||
			(StringHelper.isEqual(current, "TR") && StringHelper.isEqual(parentn, "TD")) ||
			(StringHelper.isEqual(current, "TR") && StringHelper.isEqual(parentn, "TH")) ||
			(StringHelper.isEqual(current, "TR") && StringHelper.isEqual(parentn, "TR")) ||
			(StringHelper.isEqual(current, "DD") && StringHelper.isEqual(parentn, "DT")) ||
			(StringHelper.isEqual(current, "DD") && StringHelper.isEqual(parentn, "DD")) ||
			(StringHelper.isEqual(current, "DT") && StringHelper.isEqual(parentn, "DD"))
			)
		{
			com.aspose.p7cce53cf.dom.Node2 grandParent = parent.getParentNode2();
			fix = (com.aspose.p7cce53cf.dom.XmlElement)grandParent.appendNode(fix);
			parent = (com.aspose.p7cce53cf.dom.XmlElement)fix.getParentNode2();
			current = fix.getTagName();
			parentn = parent.getTagName();
		}

		if (rows)
		{
			com.aspose.p7cce53cf.dom.Node2 next;
			while (shadow != null)
			{
				next = shadow.getNextSibling2();
				save.appendNode(shadow);
				shadow = next;
			}
		}

		// The FORM's TableRow children are placed via replaceNode with the FORM as reference and
		// fixed against the table; every other child, text included, moves in front of the table
		// in the table's parent.
		if (StringHelper.isEqual(current, "FORM") && StringHelper.isEqual(parentn, "TABLE"))
		{
			ChildIterator iterator = new ChildIterator(fix);
			com.aspose.p7cce53cf.html.HtmlElement formParent = (com.aspose.p7cce53cf.html.HtmlElement)fix.getParentNode2();
			while (iterator.hasNext())
			{
				if (iterator.getCurrent().getNodeType() == 1)
				{
					TableRow tb = com.aspose.slides.ms.lang.TypeConverter.convert(iterator.getCurrent(), TableRow.class);
					if (tb != null)
					{
						formParent.replaceNode(tb, fix);
						fixTables(tb, formParent, body, head);
					}
					else
					{
						formParent.getParent().insertNodeBefore(iterator.getCurrent(), formParent);
					}
				}
				else
				{
					formParent.getParent().insertNodeBefore(iterator.getCurrent(), formParent);
				}
			}
		}

		// A row outside any table section: under a Table it joins the last TBODY, which is created
		// only when the table has none; under anything else the row is unwrapped into its parent
		// and its element children are fixed there.
		if (com.aspose.slides.ms.lang.TypeConverter.isInstance(fix, TableRow.class))
		{
			if (!com.aspose.slides.ms.lang.TypeConverter.isInstance(parent, TableSection.class))
			{
				if (com.aspose.slides.ms.lang.TypeConverter.isInstance(parent, Table.class))
				{
					if (fix.getLastElementChild() != null &&
						StringHelper.isEqual(fix.getLastElementChild().getTagName(), "TBODY"))
						fix.getLastElementChild().adoptNode(fix);
					else
					{
						Table parentTable = com.aspose.slides.ms.lang.TypeConverter.convert(parent, Table.class);
						if (parentTable.getLastTBody() == null)
							parent.addChild(createElement("TBODY"));
						parentTable.getLastTBody().appendNode(fix);
					}
				}
				else
				{
					while (fix.getFirstChild2() != null)
					{
						com.aspose.p7cce53cf.dom.XmlElement next = null;
						if (fix.getFirstChild2().getNodeType() == 1)
							next = (com.aspose.p7cce53cf.dom.XmlElement)fix.getFirstChild2();

						parent.insertNodeBefore(fix.getFirstChild2(), fix);

						if (next != null)
							fixTables(next, parent, body, head);
					}

					parent.removeNode(fix);
				}
			}
		}
		else
		{
			// A cell not directly in a row: inside a table section a new TR is inserted before it
			// and the cell plus any directly following TD elements move into it, so any text or
			// other node between cells ends the run; inside a Table the cell goes to the last
			// TBODY; elsewhere it is unwrapped like a stray row. Example: TBODY(TD1, TD2, TH3)
			// gives TBODY(TR(TD1, TD2), TH3).
			if (com.aspose.slides.ms.lang.TypeConverter.isInstance(fix, HtmlTableCellElement.class) &&
				!com.aspose.slides.ms.lang.TypeConverter.isInstance(parent, TableRow.class))
				if (com.aspose.slides.ms.lang.TypeConverter.isInstance(parent, TableSection.class))
				{
					com.aspose.p7cce53cf.dom2.NodeEditor tr = createElement("TR");
					parent.insertBefore(tr, fix);
					com.aspose.p7cce53cf.dom.Node2 temp = fix;
					do
					{
						com.aspose.p7cce53cf.dom.Node2 next1 = temp.getNextSibling2();
						tr.adoptNode(temp);
						if (next1 == null || next1.getNodeType() != 1 ||
							!"TD".equals(((com.aspose.p7cce53cf.dom.XmlElement)next1).getTagName()))
							break;

						temp = next1;
					} while (true);
				}
				else
				{
					if (com.aspose.slides.ms.lang.TypeConverter.isInstance(parent, Table.class))
					{
						Table parentTable = com.aspose.slides.ms.lang.TypeConverter.convert(parent, Table.class);
						if (parentTable.getLastTBody() == null)
							parent.addChild(createElement("TBODY"));
						parentTable.getLastTBody().appendNode(fix);
					}
					else
					{
						while (fix.getFirstChild2() != null)
						{
							com.aspose.p7cce53cf.dom.XmlElement next = null;
							if (fix.getFirstChild2().getNodeType() == 1)
								next = (com.aspose.p7cce53cf.dom.XmlElement)fix.getFirstChild2();

							parent.insertNodeBefore(fix.getFirstChild2(), fix);

							if (next != null)
								fixTables(next, parent, body, head);
						}

						parent.removeNode(fix);
					}

				}
		}

		// Recurses into the children of the node as it now stands; a text node directly inside a
		// TableRow is moved in front of the row's Table ancestor, when that table has a parent.
		for (ChildIterator iterator = new ChildIterator(fix); iterator.hasNext();)
		{
			if (iterator.getCurrent().getNodeType() == 1)
				fixTables((com.aspose.p7cce53cf.dom.XmlElement)iterator.getCurrent(), fix, body, head);
			else
				if (iterator.getCurrent().getNodeType() == 3)
				{
					TableRow tb = com.aspose.slides.ms.lang.TypeConverter.convert(fix, TableRow.class);
					if (tb != null)
					{
						Table table = tb.findAncestor(Table.class);
						if (table != null && table.getParent() != null)
							table.getParent().insertNodeBefore(iterator.getCurrent(), table);
					}
				}
		}
	}

	@Override
	public com.aspose.css.CssValueList getValues()
	{
		// Created on first call and then reused, so every caller shares one collection.
		if (tree == null)
			tree = new com.aspose.svg.model.stylesheets.StyleSheetCollection(this);
		return tree;
	}

	@Override
	public com.aspose.css.CssValueList2 createStyle(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		// Ignores pseudo and reads the element's own value list; the element must be a CssContext
		// or the cast throws ClassCastException.
		return ((com.aspose.css.CssContext)element).getValueList();
	}

	@Override
	public com.aspose.css.CssValueList2 lookupStyle(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		// Always null, whatever the element or pseudo.
		return null;
	}

	@Override
	public com.aspose.pf4dd765c.css.StyleContext getValues2()
	{
		return writer;
	}

	public void setWriter(com.aspose.pf4dd765c.css.StyleContext value)
	{
		writer = value;
	}

	/**
	 * Declaration lists keyed by the lower-cased pseudo name, with a null or empty pseudo stored
	 * under defaultStyleKey.
	 */
	private Hashtable styles = new Hashtable();
	private String defaultStyleKey = "DEFAULT_ELEMENT";
	/**
	 * Stays null until setWriter is called; getValues2, getComputedStyle, removeProperty and
	 * addProperty all use it.
	 */
	private com.aspose.pf4dd765c.css.StyleContext writer;
	private com.aspose.pf4dd765c.css.RuleSetFactory resolver = new com.aspose.pf4dd765c.css.RuleSetFactory();
	private com.aspose.css.CssValueList tree;
	private com.aspose.css.CssStyleLookup builder;

	@Override
	public com.aspose.style.css.values.DeclarationList getProperty(String pseudo)
	{
		// Key rule shared with setProperty: null or empty pseudo uses the default key, anything
		// else its invariant lower-case form, so ":Hover" and ":hover" share one entry; an absent
		// key gives null.
		String key;
		if (StringHelper.isNullOrEmpty(pseudo))
			key = defaultStyleKey;
		else
			key = StringHelper.toLowerInvariant(pseudo);

		if (styles.containsKey(key))
			return (com.aspose.style.css.values.DeclarationList)styles.get_Item(key);

		return null;
	}

	@Override
	public void setProperty(String pseudo, com.aspose.style.css.values.DeclarationList value)
	{
		String key;
		if (StringHelper.isNullOrEmpty(pseudo))
			key = defaultStyleKey;
		else
			key = StringHelper.toLowerInvariant(pseudo);

		// An existing key is overwritten in place and a new one added, so each key holds exactly
		// one list.
		if (styles.containsKey(key))
			styles.set_Item(key, value);
		else
			styles.addItem(key, value);
	}

	/**
	 * Asks the element for its declaration list first; only when that is null does it run the
	 * writer's applyStyles on the element and ask again, then passes the result and the writer to
	 * resolver.create. The element must be a CssContext and setWriter must have been called.
	 */
	public com.aspose.css.CssValueList2 getComputedStyle(com.aspose.p7cce53cf.dom.XmlElement el, String pseudo)
	{
		com.aspose.css.CssContext context = (com.aspose.css.CssContext)el;

		com.aspose.style.css.values.DeclarationList res = context.getPropertyValue(pseudo);
		if (res == null)
		{
			getValues2().applyStyles(context);
			res = context.getPropertyValue(pseudo);
		}

		return resolver.create(res, writer);
	}

	@Override
	public void removeProperty(String name)
	{
		// removeProperty and addProperty both forward the name unchanged to writer, which must
		// have been set through setWriter.
		writer.removeProperty(name);
	}

	@Override
	public void addProperty(String name)
	{
		writer.addProperty(name);
	}

	public com.aspose.css.CssStyleLookup getBuilder()
	{
		// Created on first call and reused afterwards, with this document as its target.
		if (builder == null)
			builder = new com.aspose.css.ForwardingResolver(this);

		return builder;
	}

	/**
	 Iterates over the children of a node; keeps going when the current child has been moved elsewhere.
	*/
	private static class ChildIterator implements IGenericEnumerator
	{
		private com.aspose.p7cce53cf.dom.Node2 current;
		private com.aspose.p7cce53cf.dom.Node2 root;
		/**
		 * The last child that was still in root when the walk stepped past it; it anchors the
		 * resume point after current is moved away.
		 */
		private com.aspose.p7cce53cf.dom.Node2 previous;
		/**
		 * Makes the first hasNext call load root's first child instead of advancing.
		 */
		private boolean started;

		public ChildIterator(com.aspose.p7cce53cf.dom.Node2 root)
		{
			this.root = root;
		}

		@Override
		public void dispose()
		{
			root = null;
			previous = null;
			current = null;
		}

		@Override
		public boolean hasNext()
		{
			if (!started)
			{
				current = root.getFirstChild2();
				started = true;
				return current != null;
			}

			// If current has left root since the last step, the walk resumes at the node now after
			// previous, or at root's first child when nothing was passed yet, so a moved node
			// never drags the walk into its new parent. Example: children A, B, C; while at B the
			// loop body moves B out, and the next call yields A's new next sibling, C.
			if (!(current.getParentNode2() == root))
			{
				current = previous == null
					? root.getFirstChild2()
					: previous.getNextSibling2();
			}
			else
			{
				previous = current;
				current = current.getNextSibling2();
			}

			return current != null;
		}

		@Override
		public void reset()
		{
			current = current.getFirstChild2();
			previous = null;
		}

		public com.aspose.p7cce53cf.dom.Node2 getCurrent()
		{
			return current;
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next()
		{
			// Unlike a java.util.Iterator, next does not advance; hasNext does, and next only
			// returns the node it reached.
			return getCurrent();
		}
	}
}
