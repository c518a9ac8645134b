/*
 * Models an HTML element node that carries CSS styling state and walks its subtree for a
 * StyleVisitor. accept checks the computed display, calls an enter hook, lets acceptChildren
 * recurse into element children and pass text nodes to visitText, then calls the matching exit
 * hook. The style objects (inline style parsed from the style attribute, value list, comparer,
 * declaration wrapper and computed-style cursor) are built on first use, most through the owner
 * document's style factory, and cached on the element; setStyle clears the inline cache. Typed
 * attribute getters fall back to defaults, outerHtml and innerHtml serialize the subtree
 * recursively, and a separate keyed table holds declaration lists.
 */
package com.aspose.p7cce53cf.html;

import com.aspose.css.Comparer;
import com.aspose.css.CssContext;
import com.aspose.css.CssScope;
import com.aspose.css.CssStyleDeclaration;
import com.aspose.css.CssStyleDeclarationWrapper;
import com.aspose.css.CssValueList2;
import com.aspose.pf4dd765c.css.StyleContext;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.NodeCursor;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom.XmlTextNode;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

public class HtmlElement extends XmlElement implements CssContext, InlineStyled {
    /**
     * Chooses which visitor hooks accept calls: enterStandalone and exitStandalone when true,
     * enter and exit when false; the two-argument constructor sets it true.
     */
    private boolean standalone;
    private Comparer node;

    @SuppressWarnings("MemberName")
    public String tagName = null;

    /**
     * Cached value list from the factory's createContext, built by getValueList on its first call.
     */
    private CssValueList2 elementStyle;
    /**
     * Cached parse of the style attribute; null means getStyle must rebuild it, which setStyle
     * forces.
     */
    private CssValueList2 inlineStyle;
    /**
     * Keyed table behind getPropertyValue and setPropertyValue, kept apart from the DOM attribute
     * list; null or empty keys are stored under defaultAttributeName and other keys are normalized
     * first.
     */
    private Hashtable attributes = new Hashtable();
    private String defaultAttributeName = "DEFAULT_STYLE";
    private CssStyleDeclarationWrapper declaration;
    /**
     * Set by getComputedStyle on first use and reused by every later call.
     */
    private NodeCursor computedStyle = null;
    private StyleContext factory;

    protected HtmlElement(QualifiedName qualifiedName, DocumentImpl ownerDoc) {
        this(qualifiedName, ownerDoc, true);
        this.standalone = true;
    }


    protected HtmlElement(QualifiedName qualifiedName, DocumentImpl ownerDoc, boolean standalone) {
        super(qualifiedName, ownerDoc);
        this.standalone = standalone;
    }

    /**
     * Skips the whole subtree when there is no computed style or display is none, so neither hooks
     * nor children run; otherwise the enter hook, the children and the exit hook run in that
     * order, so exit follows all descendants.
     */
    public void accept(StyleVisitor visitor) {
        if (getComputedStyle() == null) {
            return;
        }
        if (getComputedStyle().getDisplay().getValue().equals(DisplayType.NONE)) {
            return;
        }
        if (this.standalone) {
            visitor.enterStandalone(this);
        } else {
            visitor.enter(this);
        }

        acceptChildren(visitor);

        if (this.standalone) {
            visitor.exitStandalone(this);
        } else {
            visitor.exit(this);
        }
    }

    public void acceptChildren(StyleVisitor visitor) {
        // For an inline or inline-block element whose first element child has a display index from
        // 8 to 15, children are not visited; only that first element child is checked, and this
        // element's own enter and exit hooks still run.
        if ((getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE)
                || getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE_BLOCK)) && getFirstElementChild() != null) {
            switch (((HtmlElement) getFirstElementChild()).getComputedStyle().getDisplay().getValue().getIndex()) {
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    // Children are not visited for these display codes
                    return;
                default:
                    break;
            }
        }
        // Walks all child nodes in order: HtmlElement children recurse through accept, text nodes
        // go to visitText, and any other node type is passed over.
        for (Node2 node = this.getFirstChild2(); node != null; node = node.getNextSibling2()) {
            HtmlElement child = TypeConverter.tryCast(node, HtmlElement.class);
            if (child != null) {
                child.accept(visitor);
            } else {
                XmlTextNode textNode = TypeConverter.tryCast(node, XmlTextNode.class);
                if (textNode != null) {
                    visitor.visitText(textNode);
                }
            }
        }
    }

    /**
     * If NodeCursor.of returns null, nothing is cached and the next call tries again.
     */
    public NodeCursor getComputedStyle() {
        if (computedStyle == null) {
            return computedStyle = NodeCursor.of(this);
        }
        return computedStyle;
    }

    public HtmlElement getParent() {
        return TypeConverter.tryCast(this.getParentNode2(), HtmlElement.class);
    }

    /**
     * True when every node of the collection is a whitespace-only text node; an empty collection
     * holds no other content, so it counts too.
     */
    public boolean hasOnlyWhitespace(com.aspose.p7cce53cf.dom2.NodeCollection nodes) {
        for (com.aspose.p7cce53cf.dom2.Node2 node : nodes) {
            XmlTextNode text = TypeConverter.tryCast(node, XmlTextNode.class);
            if (text == null || !text.isWhitespace()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts at the parent, so the element itself never matches, and stops with null at the first
     * ancestor that is not an HtmlElement.
     */
    public <T extends HtmlElement> T findAncestor(Class<T> type) {
        HtmlElement current = getParent();
        while (current != null) {
            T element = TypeConverter.tryCast(current, type);
            if (element != null) {
                return element;
            }
            current = current.getParent();
        }
        return null;
    }

    /**
     * Checks only direct element children, in document order, and returns the first one of the
     * requested type.
     */
    public <T extends HtmlElement> T findChild(Class<T> type) {
        NodeEditor current = getFirstElementChild();
        while (current != null) {
            T element = TypeConverter.tryCast(current, type);
            if (element != null) {
                return element;
            }
            current = current.getNextElementSibling();
        }
        return null;
    }

    /**
     * Builds the markup recursively through innerHtml, writing attributes as name='value'
     * separated by single spaces; e.g. a p element with id x and class y gives <p id='x'
     * class='y'>...</p>, and one without attributes gives <p>...</p>.
     */
    public String outerHtml() {
        StringBuilder builder = new StringBuilder();
        builder.appendFormat("<{0}", this.getNamespaceInfo().getName());
        if (this.getAttributes2().size() != 0) {
            builder.append(" ");
            for (int i = 0; i < this.getAttributes2().size(); i++) {
                AttributeNode attribute = this.getAttributes2().getItem(i);
                builder.appendFormat("{0}='{1}'", attribute.getName(), attribute.getValue());
                if (i != this.getAttributes2().size() - 1) {
                    builder.append(" ");
                }
            }
        }
        builder.append(">").append(this.innerHtml()).appendFormat("</{0}>", this.getNamespaceInfo().getName());
        return builder.toString();
    }

    public String innerHtml() {
        StringBuilder builder = new StringBuilder();
        for (Node2 node = this.getFirstChild2(); node != null; node = node.getNextSibling2()) {
            // Node type 1 is the DOM element type and 3 the text type; element children are cast
            // to HtmlElement and serialized through outerHtml, and other node types add nothing.
            if (node.getNodeType() == 1) {
                builder.append(((HtmlElement) node).outerHtml());
            } else if (node.getNodeType() == 3) {
                builder.append(node.getPrefix());
            }
        }
        return builder.toString();
    }

    /**
     * Gives the zero-based position of this element by equality, e.g. a collection [a, this]
     * returns 1; -1 when the element is absent or a null item comes before it.
     */
    protected int indexIn(IGenericEnumerable<com.aspose.p7cce53cf.dom2.Node2> collection) {
        int index = -1;
        for (IGenericEnumerator<com.aspose.p7cce53cf.dom2.Node2> i = collection.iterator(); i.hasNext(); ) {
            com.aspose.p7cce53cf.dom2.Node2 item = i.next();
            if (item == null) {
                return -1;
            }

            index++;
            if (item.equals(this)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * The attribute's value, or defaultValue when the element has no such attribute.
     */
    public String getAttribute(String name, String defaultValue) {
        String value = getAttribute(name);
        return value != null ? value : defaultValue;
    }

    /**
     * The attribute read as an integer; defaultValue when it is missing or not a number.
     */
    public int getAttribute(String name, int defaultValue) {
        String value = getAttribute(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            // Surrounding whitespace is trimmed, so " 12 " gives 12, while "12px" or "1.5" fail
            // parsing and give defaultValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * A boolean attribute is true when present; defaultValue when it is missing.
     */
    public boolean getAttribute(String name, boolean defaultValue) {
        // The value text is never read, so hidden='false' still gives true; with defaultValue true
        // the result is true either way.
        return hasAttribute(name) || defaultValue;
    }

    public void setAttribute(String name, int value) {
        setAttribute(name, Integer.toString(value));
    }

    /**
     * The attribute read as a number: the leading part of the value that matches pattern is
     * parsed; defaultValue when the attribute is missing or does not start with a match.
     */
    public float getFloatAttribute(String name, float defaultValue, String pattern) {
        String value = getAttribute(name);
        if (value == null) {
            return defaultValue;
        }
        // The pattern is compiled on each call and lookingAt anchors it at the start only, so with
        // pattern [0-9.]+ the value "1.5em" gives 1.5; a zero-length match or text such as "1.2.3"
        // fails parseFloat and returns defaultValue.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(pattern).matcher(value.trim());
        if (!m.lookingAt()) {
            return defaultValue;
        }
        try {
            return java.lang.Float.parseFloat(m.group());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The class attribute; empty when the element has none.
     */
    public String getClassName() {
        return getAttribute("class", "");
    }

    public void setClassName(String value) {
        setAttribute(HtmlAttributes.CLASS, value);
    }

    /**
     * The id attribute; empty when the element has none.
     */
    public String getId() {
        return getAttribute(HtmlAttributes.ID, "");
    }

    public void setId(String value) {
        setAttribute(HtmlAttributes.ID, value);
    }

    /**
     * The title attribute (advisory text); empty when the element has none.
     */
    public String getTitle() {
        return getAttribute("title", "");
    }

    public void setTitle(String value) {
        setAttribute("title", value);
    }

    /**
     * The lang attribute (language code); empty when the element has none.
     */
    public String getLang() {
        return getAttribute("lang", "");
    }

    public void setLang(String value) {
        setAttribute("lang", value);
    }

    /**
     * The dir attribute (text direction); empty when the element has none.
     */
    public String getDir() {
        return getAttribute(HtmlAttributes.DIR, "");
    }

    public void setDir(String value) {
        setAttribute(HtmlAttributes.DIR, value);
    }

    /**
     * Replaces the style attribute; the cached inline style is rebuilt from it on the next read.
     */
    public void setStyle(String value) {
        setAttribute(HtmlAttributes.STYLE, value);
        inlineStyle = null;
    }

    /**
     * Writes a number attribute; a whole number is written without a fraction.
     */
    public void setFloatAttribute(String name, float value) {
        // E.g. 3.0 is written "3" and 2.5 as "2.5"; values beyond int range fail the cast
        // comparison, so 1e10 is written "1.0E10", and NaN is written "NaN".
        setAttribute(name, value == (int) value ? Integer.toString((int) value) : java.lang.Float.toString(value));
    }

    protected void toggleAttribute(String qualifiedName, boolean force) {
        if (force && !getAttributes2().hasNamedItem(qualifiedName)) {
            getAttributes2().setNamedItem(getOwnerDocument2().getElementById(qualifiedName));
        } else if (!force && getAttributes2().hasNamedItem(qualifiedName)) {
            getAttributes2().removeNamedItem(qualifiedName);
        }
    }

    /**
     * The owner document is cast to CssScope; the factory is fetched once and shared by getStyle,
     * getValueList and getContext.
     */
    public StyleContext getFactory() {
        if (factory == null) {
            factory = ((CssScope) getOwnerDocument2()).getValues2();
        }
        return factory;
    }

    @Override
    public CssValueList2 getStyle() {
        // Parsed once and cached; an element without a style attribute gets a value built from an
        // empty string.
        if (inlineStyle == null) {
            if (!hasAttribute(HtmlAttributes.STYLE)) {
                inlineStyle = getFactory().createValue(StringHelper.EMPTY, this);
            } else {
                String buffer = getAttribute(HtmlAttributes.STYLE);
                buffer = buffer != null ? buffer : StringHelper.EMPTY;
                String style = buffer;
                // Escaped quotes in the style attribute are turned back into quote characters
                if (StringHelper.indexOf(style, '&') != -1) {
                    // Only &quot; is decoded; other entities stay as written.
                    style = StringHelper.replace(style, "&quot;", "\"");
                }
                inlineStyle = getFactory().createValue(style, this);
            }
        }
        return inlineStyle;
    }

    /**
     * The inline style as text, read like getStyle reads it: the style attribute with &quot;
     * turned back into quotes, or an empty string when the element has no style attribute.
     */
    public String getStyleText() {
        if (!hasAttribute(HtmlAttributes.STYLE)) {
            return StringHelper.EMPTY;
        }
        String style = getAttribute(HtmlAttributes.STYLE);
        return style == null ? StringHelper.EMPTY : StringHelper.replace(style, "&quot;", "\"");
    }

    @Override
    public DeclarationList getPropertyValue(String key) {
        // Keys pass through the same null, empty and normalize handling as in setPropertyValue, so
        // reads and writes meet under one key; returns null when the key is absent.
        if (StringHelper.isNullOrEmpty(key)) {
            key = defaultAttributeName;
        } else {
            key = StringHelper.normalize(key);
        }
        if (attributes.containsKey(key)) {
            return (DeclarationList) attributes.get_Item(key);
        }
        return null;
    }

    @Override
    public void setPropertyValue(String key, DeclarationList value) {
        if (StringHelper.isNullOrEmpty(key)) {
            key = defaultAttributeName;
        } else {
            key = StringHelper.normalize(key);
        }
        // Replaces the entry for an existing key and adds one otherwise, so each key holds at most
        // one list.
        if (attributes.containsKey(key)) {
            attributes.set_Item(key, value);
        } else {
            attributes.addItem(key, value);
        }
    }

    @Override
    public CssValueList2 getValueList() {
        // Created once per element and cached for later calls.
        if (elementStyle == null) {
            elementStyle = getFactory().createContext(this);
        }
        return elementStyle;
    }

    @Override
    public Comparer getContext() {
        // Created once per element by the factory and cached for later calls.
        if (node == null) {
            node = getFactory().createComparer(this);
        }
        return node;
    }

    /**
     * Get the style declaration wrapping this element's value list, created on first use.
     *
     * @return CssStyleDeclaration style
     */
    public CssStyleDeclaration getDeclaration() {
        if (declaration == null) {
            declaration = new CssStyleDeclarationWrapper(getValueList());
        }
        return declaration;
    }
}
