package com.aspose.slides.internal.visitor;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.cascade.StyleContext;
import com.aspose.slides.internal.dom.Element2;
import com.aspose.slides.internal.dom2.ClassToken;
import com.aspose.slides.internal.dom2.DomDocument;
import com.aspose.slides.internal.dom2.NodeImpl;
import com.aspose.slides.internal.dom2.SourceNode;
import com.aspose.slides.internal.dom2.TextNode;
import com.aspose.slides.internal.domapi.IChildNode;
import com.aspose.slides.internal.domapi.IDomNode;
import com.aspose.slides.internal.render.NodeInfo;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.style.CssPropertySet;
import com.aspose.slides.internal.style.IStyleAccessor;
import com.aspose.slides.internal.style.IStyledDocument;
import com.aspose.slides.internal.style.IStyledElement;
import com.aspose.slides.internal.style.StyleAccessor;
import com.aspose.slides.internal.style.StyleDeclaration;
import com.aspose.slides.internal.stylesheet.StyleEntry;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * An element of the styled tree that a Visitor walks, with lazily built and cached style,
 * attribute and CSS data.
 */
public class HtmlElement extends Element2 implements IStyledElement
{
	public String elementId=null;
	/**
	 * Note that isRoot ends up true both here and through the chained constructor, so elements
	 * built by the factory are visited with visitByteStatement and visitCaseStatement.
	 */
	public HtmlElement(SourceNode xmlNode, DomDocument ownerDocument)
	{
		this(xmlNode, ownerDocument, true);
		isRoot=true;
	}

	public HtmlElement(SourceNode xmlNode, DomDocument ownerDocument, boolean isSerializable)
	{
		super(xmlNode, ownerDocument);
		this.isRoot=isSerializable;
	}
	
	public void accept(Visitor visitor)
	{
		// An element without style info is skipped along with its whole subtree.
		if (getStyleInfo()==null)
			return;
		
		// Elements whose tag id is 21 are skipped with all their children.
		if (getStyleInfo().getTag().getId()==21)
			return;
		
		// The opening and closing visitor calls are chosen by the same flag, so every opening call
		// is paired with the matching closing call.
		if (isRoot)
			visitor.visitByteStatement(this);
		else
			visitor.visitFor(this);
		visitChildren(visitor);
		if (isRoot)
			visitor.visitCaseStatement(this);
		else
			visitor.endVisitFor(this);
	}
	
	
	private boolean isRoot;

	/**
	* Visits the child elements and text nodes.
	*/
	public final void visitChildren(Visitor visitor) 
	{
		// For tag ids 6 and 7, children are not visited when the parent's tag id is between 8 and
		// 15. The parent is cast to HtmlElement, so a parent of another type throws.
		if (getStyleInfo().getTag().getId()==6
	    ||  getStyleInfo().getTag().getId()==7 )
		{
			if (getParent()!=null)
			{
				switch(((HtmlElement)getParent()).getStyleInfo().getTag().getId())
				{
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
						return;
				}
			}
		}
		
		// Children that are neither HtmlElement nor TextNode, such as comments, are skipped
		// silently.
		for (NodeImpl child = getFirstChild(); child != null; child = child.getNextSibling())
		{
			HtmlElement element= ValueConverter.castTo(child,HtmlElement.class);
			if(element != null) // if the node is element
			{
				element.accept(visitor);
			}
			else // otherwise only text nodes are visited
			{
				TextNode textNode = ValueConverter.castTo(child, TextNode.class);
				if (textNode != null)
				{
					visitor.visitNative(textNode);
				}
			}
		}
	}

	private NodeInfo nodeInfo = null;
	/**
	 * Built on first use and then cached, so later changes to the element are not reflected here.
	 */
	public final NodeInfo getStyleInfo()
	{
		if (nodeInfo == null)
		{
			return nodeInfo = NodeInfo.create(this);
		}
		return nodeInfo;
	}

	/**
	 * Gets the parent element.
	 *
	 * @return Parent element.
	 */
	public final HtmlElement getParentElement()
	{
		return (HtmlElement)ValueConverter.castTo(getParentNode(),HtmlElement.class);
	}

	/**
	 * Looks for the nearest ancestor element of the specified type.
	 *
	 * @param <T> The type of ancestor to find, inferred from tagType.
	 * @param tagType  The type of ancestor to find.
	 * @return The nearest ancestor with the specified type; otherwise, null.
	 */

	public final <T> T findAncestor(Class<T> tagType)
	{
		HtmlElement ancestor = getParentElement();
		while (ancestor != null)
		{
			
			// The search starts at the parent, so the element itself never matches.
			T castedObj = ValueConverter.castTo(ancestor, tagType);
			if (castedObj != null)
			{
				return castedObj;
			}
			ancestor = ancestor.getParentElement();
		}
		return null;
	}

	/**
	 * Looks for the nearest ancestor node of the specified type.
	 *
	 * @param <T> The type of ancestor to find, inferred from tagType.
	 * @param tagType  The type of ancestor to find.
	 * @return The nearest ancestor with the specified type; otherwise, null.
	 */

	public final <T> T findAncestorNode(Class<T> tagType)
	{
		// This walks IDomNode parents, so unlike findAncestor it can also match non-element
		// ancestors such as the document.
		IDomNode ancestor = getParent();
		while (ancestor != null)
		{
			T castedObj = ValueConverter.castTo(ancestor, tagType);
			if (castedObj != null)
			{
				return castedObj;
			}
			ancestor = ancestor.getParentDomNode();
		}
		return null;
	}

	protected final int indexOfChild(IGenericEnumerable<IChildNode> siblings)
	{
		IGenericEnumerator<IChildNode> siblingsEnumerator = siblings.iterator();
		// The counter advances before the identity check, so the first sibling gets index 0. A
		// null entry stops the search and returns -1, as does an element that is not present.
		int i = -1;
		while (siblingsEnumerator.hasNext())
		{
			IChildNode current = siblingsEnumerator.next();
			if (current == null)
			{
				return -1;
			}

			i++;
			if (current.equals(this))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Toggles the specified class.
	 *
	 * @param className Name of the class.
	 * @param enabled True if enabled.
	 */
	protected final void toggleClass(String className, boolean enabled)
	{
		if (enabled && !getClassList().contains(className))
		{
			// The token is created through the owner document so that it belongs to that document.
			getClassList().add(ValueConverter.castTo(getOwnerDocument().createClassToken(className),ClassToken.class));

		}
		else if (!enabled && getClassList().contains(className))
		{
			getClassList().remove(className);
		}
	}

	private StyleContext styleFactory;

	public final StyleContext getStyleFactory()
	{
		if (styleFactory == null)
		{
			// This requires the owner document to implement IStyledDocument, or the cast throws.
			styleFactory = ((IStyledDocument)getOwnerDocument()).getStyleContext();
		}
		return styleFactory;
	}

	private StyleDeclaration inlineStyle;

	/**
	 * Gets the inline-style assigned to the element.
	 *
	 * @return Element StyleText.
	 */
	@Override
	public final StyleDeclaration getInlineStyle()
	{
		// Parsed once and cached, so later edits to the style attribute are not picked up.
		if (inlineStyle == null)
		{
			if (!hasAttribute("style"))
			{
				inlineStyle = getStyleFactory().createInlineStyle(StringExtensions.Empty, this);
			}
			else
			{
				String styleAttr = getAttributeValue("style");
				if (styleAttr == null)
				{
					styleAttr = StringExtensions.Empty;
				}
				// Only &quot; is decoded, so a value such as a:"x" written as a:&quot;x&quot;
				// parses as a:"x"; other entities pass through unchanged.
				if (StringExtensions.indexOf(styleAttr, '&') != -1)
				{
					styleAttr = StringExtensions.replace(styleAttr, "&quot;","\"");
				}
				inlineStyle = getStyleFactory().createInlineStyle(styleAttr, this);
			}
		}
		return inlineStyle;
	}

	/**
	 * This store is separate from the DOM attributes and holds style entries only.
	 */
	private Dictionary<String, StyleEntry> attributes = new Dictionary<String, StyleEntry>();
	private String defaultKey = "DEFAULT_STYLE";

	/**
	 * Returns the value of the specified attribute.
	 *
	 * @param name The name of the attribute.
	 * @return The stored value, or null if there is none.
	 */
	@Override
	public final StyleEntry getAttribute(String name)
	{
		// Names are lower-cased, so "Color" and "color" share one slot; a null or empty name maps
		// to the shared DEFAULT_STYLE key.
		String key = StringExtensions.isNullOrEmpty(name) ? defaultKey : StringExtensions.toLowerInvariant(name);
		if (attributes.containsKey(key))
		{
			return attributes.get_Item(key);
		}
		return null;
	}

	/**
	 * Sets the value of the specified attribute.
	 *
	 * @param name The name of the attribute.
	 * @param value The new value of the attribute.
	 */
	@Override
	public final void setAttribute(String name, StyleEntry value)
	{
		String key = StringExtensions.isNullOrEmpty(name) ? defaultKey : StringExtensions.toLowerInvariant(name);
		// If the key exists its value is replaced, otherwise it is added, so each key holds at
		// most one entry.
		if (attributes.containsKey(key))
		{
			attributes.set_Item(key, value);
		}
		else
		{
			attributes.addItem(key, value);
		}
	}

	private StyleDeclaration cssStyle;

	/**
	 * Get the current css style for the element.
	 *
	 * @return A css style declaration.
	 */
	@Override
	public final StyleDeclaration getComputedStyle()
	{
		// Computed once and cached, so style changes made afterwards need a fresh element to show
		// up.
		if (cssStyle == null)
		{
			cssStyle = getStyleFactory().computeStyle(this);
		}
		return cssStyle;
	}
	private CssPropertySet cssProperties;

	@Override
	public final CssPropertySet getCssProperties()
	{
		if (cssProperties == null)
		{
			cssProperties = getStyleFactory().createCssProperties(this);
		}
		return cssProperties;
	}

	private StyleAccessor styleWrapper;

	public final IStyleAccessor getStyleWrapper()
	{
		if (styleWrapper == null)
		{
			// This wraps the cached computed style, so it shares the same staleness.
			styleWrapper = new StyleAccessor(getComputedStyle());
		}
		return styleWrapper;
	
	}
}
