/*
 * Builds a document tree from a character stream by pulling tokens from a TokenProcessor and
 * handing each one to the current InsertionMode, which calls back into this builder to insert
 * nodes and change state. The builder keeps a stack of open elements, a list of active formatting
 * elements in which null entries act as markers, a stack of template modes, and flags such as
 * foster parenting and frameset-ok that the modes read and write. Every positioned insertion goes
 * through getInsertionLocation, which picks a parent and an optional before-node. build must run
 * first, because it creates the stacks and the tokenizer that most other methods use.
 */
package com.aspose.slides.internal.dom3;

import static com.aspose.slides.internal.dom.ElementNameSets.KnownElements.TEMPLATE;
import static com.aspose.slides.internal.scopes.ElementSets.Scopes.ButtonScope;
import static com.aspose.slides.internal.scopes.ElementSets.Scopes.ClearStackToTableScope;
import static com.aspose.slides.internal.scopes.ElementSets.Scopes.DefaultScope;
import static com.aspose.slides.internal.scopes.ElementSets.Scopes.FosterTargets;
import static com.aspose.slides.internal.scopes.ElementSets.Scopes.ListItemScope;
import static com.aspose.slides.internal.scopes.ElementSets.Scopes.Special;
import static com.aspose.slides.internal.scopes.ElementSets.Scopes.TableScope;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.collections.StringLists;
import com.aspose.slides.internal.dom2.DomDocument;
import com.aspose.slides.internal.dom.DomElement;
import com.aspose.slides.internal.dom.DomNode;
import com.aspose.slides.internal.dom.ElementNameSets;
import com.aspose.slides.internal.dom.ErrorLocation;
import com.aspose.slides.internal.dom2.HtmlRenderer;
import com.aspose.slides.internal.dom2.InternedName;
import com.aspose.slides.internal.dom.ParseError;
import com.aspose.slides.internal.elements.HeadElement;
import com.aspose.slides.internal.elements.PropertyReferenceProvider;
import com.aspose.slides.internal.elements.TemplateElement;
import com.aspose.slides.internal.input.CharacterSource;
import com.aspose.slides.internal.iterators.IndexedIterator;
import com.aspose.slides.internal.modes.InsertionMode;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.tokenizer.TokenizerState;
import com.aspose.slides.internal.tree.DomAttribute;
import com.aspose.slides.internal.dom.ErrorHandler;
import com.aspose.slides.internal.tree.Node;
import com.aspose.slides.internal.tree.ParentNode;
import com.aspose.slides.internal.tree.TextNode;
import com.aspose.slides.internal.tree.TreeDocument;
import com.aspose.slides.internal.tree.TreeElement;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.convert.StringHelper;

import java.util.Iterator;

public class DomBuilder {

    /**
     * Created by build, so getTokenizer, processTokens and both report methods depend on build
     * having run first.
     */
    private TokenProcessor tokenizer;

    private HtmlRenderer context;

    /**
     * Taken from the context once, in the constructor, so every call to build writes into and
     * returns this same document object.
     */
    private TreeDocument document;

    private DomElement formElement;

    /**
     * Read by createAdjustedElement to link property-reference tags to the head, and by
     * resetInsertionMode to choose between BEFORE_HEAD and AFTER_HEAD.
     */
    private DomElement headElement;

    /**
     * Replaced at the start of every processToken call. insertRawTextElement, the fallback in
     * runAdoptionAgency and the unexpected-token message all read it.
     */
    private Token currentToken;

    private InsertionMode insertionMode;

    /**
     * A single slot, so a second saveInsertionMode overwrites the first and restoreInsertionMode
     * can only go back one level.
     */
    private InsertionMode savedInsertionMode;

    private boolean fosterParenting;

    /**
     * Index 0 is the bottom of the stack. runAdoptionAgency relies on this when it takes the
     * common ancestor at one below the formatting element and searches upward for the furthest
     * block.
     */
    private ElementStack openElements;

    private TemplateModeStack templateModes;

    /**
     * Null entries are markers. findFormatting, addToFormattingList and
     * clearActiveFormattingToMarker stop at a marker, but containsFormatting scans past markers.
     */
    private FormattingList activeFormatting;

    /**
     * Null when the configuration holds no "error-handler" parameter of this type; both report
     * methods then drop the error silently.
     */
    private ErrorHandler errorHandler;

    private TextBuffer textBuffer;

    private boolean framesetOk;

    private DomElement contextElement;

    /**
     * When true and only one element is open, getAdjustedCurrentNode answers with contextElement
     * instead of the stack top.
     */
    private boolean inTableCell = false;

    private boolean scriptingEnabled = true;

    private boolean running = false;

    public DomBuilder(HtmlRenderer context) {
        this.context = context;
        this.document = context.getDocument();
        // Operators.as yields null rather than throwing when the configured value is not an
        // ErrorHandler.
        this.errorHandler = Operators.as(document.getConfig().getParameter("error-handler"), ErrorHandler.class);
    }

    /**
     * Each call resets the open-element stack, the template modes, the formatting list and the
     * mode to INITIAL, and creates a new tokenizer over the input.
     */
    public final TreeDocument build(CharacterSource input) {
        openElements = new ElementStack();
        templateModes = new TemplateModeStack();
        activeFormatting = new FormattingList();
        insertionMode = InsertionMode.INITIAL;
        tokenizer = new TokenProcessor(input, errorHandler);
        running = true;

        Token token;
        // Tokens are processed strictly in the order the tokenizer yields them. The loop ends only
        // once some insertion mode calls stopRunning; no token count or end-of-input check stops
        // it here.
        while (running) {
            token = tokenizer.nextToken();
            processToken(token);
        }

        return document;
    }

    /**
     * Dispatches on the adjusted current node. If that node has no namespace or any namespace
     * other than XHTML, the token goes to IN_FOREIGN_CONTENT. Otherwise, or when there is no node,
     * it goes to the current mode, and that mode's result is returned.
     */
    public final boolean processToken(Token token) {
        currentToken = token;
        DomElement node = getAdjustedCurrentNode();
        // Elements outside the XHTML namespace are handled as foreign content
        if (node != null && (node.getNamespaceUri() == null
                || !ObjectHelper.areEqual(node.getNamespaceUri(), "http://www.w3.org/1999/xhtml"))) {
            return InsertionMode.IN_FOREIGN_CONTENT.process(token, this);
        }
        return insertionMode.process(token, this);
    }

    public final DomElement createElement(String tagName) {
        // Only the tag name is used, so the new element has no attributes. insertNode places it
        // and makes it the current node.
        DomElement tag = (DomElement) document.createElementNode(tagName);
        insertNode(tag);
        return tag;
    }

    /**
     * Positions the new element like insertNode does, but it neither pushes it onto the
     * open-element stack nor copies the tag's attributes.
     */
    public final ParentNode insertStartTag(StartTag startTag) {
        TreeElement element = document.createElement(startTag.getTagName());
        InsertionLocation adjustedInsertionLocation = getAppropriatePlace().getLocation();
        if (adjustedInsertionLocation.getBefore() == null) {
            adjustedInsertionLocation.getParent().appendChild(element);
        } else {
            adjustedInsertionLocation.getParent().insertBefore(element,
                    adjustedInsertionLocation.getBefore());
        }
        return element;
    }

    /**
     * Skips getInsertionLocation entirely, so foster parenting and template content never apply to
     * this insertion.
     */
    public final ParentNode appendStartTag(StartTag startTag, ParentNode parent) {
        TreeElement element = document.createElement(startTag.getTagName());
        parent.appendChild(element);
        return element;
    }

    /**
     * Appends to the document node itself rather than to the current node, and does not push the
     * element onto the stack.
     */
    public final ParentNode insertVoidElement(StartTag startTag) {
        TreeElement element = document.createElement(startTag.getTagName());
        document.appendChild(element);
        return element;
    }

    /**
     * Adds the token's text at the appropriate place and merges it into an existing text node
     * where possible.
     */
    public final void insertCharacter(CharacterToken characterToken) {
        InsertionLocation adjustedInsertionLocation = getAppropriatePlace().getLocation();
        // When the chosen parent has node type 9, the characters are dropped and no text node is
        // created.
        if (adjustedInsertionLocation.getParent().getNodeType() == 9) {
            return;
        }

        // The last child is checked for node type 3 and then treated as a TextNode, so consecutive
        // character tokens "a" and "b" end up as one text node "ab".
        if (adjustedInsertionLocation.getParent().getLastChild() != null
                && adjustedInsertionLocation.getParent().getLastChild().getNodeType() == 3) {
            ((TextNode) adjustedInsertionLocation.getParent().getLastChild())
                    .appendData(characterToken.getData());
        } else {
            TextNode textNode = document.createTextNode(characterToken.getData());
            if (adjustedInsertionLocation.getBefore() == null) {
                adjustedInsertionLocation.getParent().appendChild(textNode);
            } else {
                adjustedInsertionLocation.getParent().insertBefore(textNode,
                        adjustedInsertionLocation.getBefore());
            }
        }
    }

    /**
     * Creates a namespaced element named by the token and copies each attribute through
     * setAttribute. Nothing is inserted or pushed here.
     */
    public final DomElement createAdjustedElement(TagToken tagToken, String namespace) {
        final DomElement element =
                (DomElement) document.createElementNs(namespace, tagToken.getName());

        for (Tag.Attribute a : tagToken.getAttributes()) {
            element.setAttribute(a.getName(), a.getValue());
        }

        // The membership test uses the name info of the token while creation uses getName. The
        // head is linked only when a head has been set and the element implements
        // PropertyReferenceProvider.
        if (StringLists.contains(tagToken.getNameInfo().getName(),
                ElementNameSets.Groups.Tags.PROPERTY_REFERENCE_TAGS) && getHeadElement() != null) {
            final PropertyReferenceProvider propertyReferenceProvider =
                    Operators.as(element, PropertyReferenceProvider.class);
            if (propertyReferenceProvider != null) {
                propertyReferenceProvider.setHead((HeadElement) getHeadElement());
            }
        }
        return element;
    }

    /**
     * Builds an element in the document's default element creation path. Namespace declarations
     * among the attributes are registered before the element is created.
     */
    public final DomElement createHtmlElement(TagToken tp) {

        for (Tag.Attribute a : tp.getAttributes()) {
            DomAttribute tmp = document.createAttribute(a.getName());
            // Matches attributes whose prefix is "xmlns" and maps their local name to the
            // attribute's value in the document's namespace manager.
            if (StringHelper.equals(tmp.getPrefix(), "xmlns")) {
                ((DomDocument) document).getNamespaceManager()
                        .addNamespace(tmp.getLocalName(), a.getValue());
                // Only the first xmlns-prefixed attribute is registered. With xmlns:a and xmlns:b
                // present, only a is added to the manager.
                break;
            }
        }

        DomElement element = (DomElement) document.createElementNode(tp.getName());

        // Every attribute, including the xmlns ones, is then added to the element as a separate
        // attribute node.
        for (Tag.Attribute a : tp.getAttributes()) {
            DomAttribute attr = document.createAttribute(a.getName());
            attr.setValue(a.getValue());
            element.addAttribute(attr);
        }

        return element;
    }

    public final DomElement insertHtmlElement(TagToken tagToken) {
        DomElement element = createHtmlElement(tagToken);
        insertNode(element);
        return element;
    }

    public final DomElement insertForeignElement(TagToken tagToken, String ns) {
        DomElement element = createAdjustedElement(tagToken, ns);
        insertNode(element);
        return element;
    }

    /**
     * The location is computed before the push, so it is resolved against the previous current
     * node. Pushing afterwards makes the inserted node the new current node.
     */
    public final DomElement insertNode(DomElement node) {
        InsertionLocation adjustedInsertionLocation = getAppropriatePlace().getLocation();
        if (adjustedInsertionLocation.getBefore() == null) {
            adjustedInsertionLocation.getParent().appendChild(node);
        } else {
            adjustedInsertionLocation.getParent().insertBefore(node,
                    adjustedInsertionLocation.getBefore());
        }
        openElements.push(node);
        return node;
    }

    public final void pushElement(DomElement node) {
        openElements.push(node);
    }

    public final Node popElement() {
        return openElements.pop();
    }

    public final ElementStack getOpenElements() {
        return openElements;
    }

    /**
     * Pops elements from the top until one whose name is in the list has been popped, and removes
     * that element too. With no match it empties the stack and returns false. For a stack html,
     * body, tr, td and the names td and th, only td is popped and the result is true.
     */
    public final boolean hasAnyInScope(String... elements) {
        while (openElements.size() != 0) {
            DomElement node = openElements.pop();
            if (StringLists.contains(node.getInternedName().getName(), elements)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Behaves like hasAnyInScope for one name. closePElement uses it to pop down through the
     * nearest p.
     */
    public final boolean hasElementInScope(String nameToMatch) {
        while (openElements.size() != 0) {
            DomElement element = openElements.pop();
            if (StringHelper.equals(element.getInternedName().getName(), nameToMatch)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares by identity and also removes everything above the node. For html, body, b, i,
     * removing b leaves html, body. If the node is absent, the stack ends up empty.
     */
    public final boolean removeFromStack(Node node) {
        while (openElements.size() != 0) {
            if (openElements.pop() == node) {
                return true;
            }
        }
        return false;
    }

    /**
     * Peeks before popping, so the first matching element stays on top and only the elements above
     * it are removed. An empty stack gives false.
     */
    public final boolean popUntilAny(String... inScopes) {
        while (openElements.size() != 0) {
            DomElement node = openElements.peek();
            if (StringLists.contains(node.getInternedName().getName(), inScopes)) {
                return true;
            }
            openElements.pop();
        }
        return false;
    }

    /**
     * Pops non-XHTML elements off the top until an XHTML element is current. Elements with a null
     * namespace are also popped.
     */
    public final boolean hasHtmlOnStack() {
        while (openElements.size() != 0) {
            DomElement node = openElements.peek();
            if (ObjectHelper.areEqual(node.getNamespaceUri(), "http://www.w3.org/1999/xhtml")) {
                return true;
            }
            openElements.pop();
        }
        return false;
    }

    public final DomElement getCurrentNode() {
        return openElements.peek();
    }

    /**
     * With exactly one open element and inTableCell set, the context element stands in for the
     * real bottom node. Otherwise this is the plain stack top.
     */
    public final DomElement getAdjustedCurrentNode() {
        DomElement currentNode;
        if (getOpenElements().size() == 1 && isInTableCell()) {
            currentNode = contextElement;
        } else {
            currentNode = getCurrentNode();
        }
        return currentNode;
    }

    public final TreeDocument getDocument() {
        return document;
    }

    public final TokenProcessor getTokenizer() {
        return tokenizer;
    }

    public final void setInsertionMode(InsertionMode insertionMode) {
        this.insertionMode = insertionMode;
    }

    /**
     * Pairs with restoreInsertionMode. insertRawTextElement saves before switching to TEXT so the
     * restore returns to the inserting mode.
     */
    public final void saveInsertionMode() {
        savedInsertionMode = this.insertionMode;
    }

    public final void restoreInsertionMode() {
        insertionMode = savedInsertionMode;
    }

    public final boolean isFosterParenting() {
        return fosterParenting;
    }

    public final void setFosterParenting(boolean fosterParenting) {
        this.fosterParenting = fosterParenting;
    }

    public final DomElement getFormElement() {
        return formElement;
    }

    public final void setFormElement(DomElement formElement) {
        this.formElement = formElement;
    }

    public final DomElement getHeadElement() {
        return headElement;
    }

    public final void setHeadElement(DomElement headElement) {
        this.headElement = headElement;
    }

    public final InsertionMode getInsertionMode() {
        return this.insertionMode;
    }

    /**
     * Checks the name against the open stack with DefaultScope as the only boundary set.
     */
    public final boolean hasInScope(String name) {
        return matchesInScope(name, null);
    }

    /**
     * Despite its name, this applies the same DefaultScope boundary as hasInScope, to a list of
     * names.
     */
    public final boolean hasAnyOpen(String[] types) {
        return matchesAnyInScope(types, null);
    }

    public final boolean matchesInScope(String name, String[] scope) {
        return matchesOpen(name, DefaultScope, scope);
    }

    public final boolean matchesAnyInScope(String[] names, String[] scope) {
        return matchesStack(names, DefaultScope, scope);
    }

    /**
     * ButtonScope is passed as an extra boundary, so the search stops at names in either
     * DefaultScope or ButtonScope.
     */
    public final boolean hasInButtonScope(String name) {
        return matchesInScope(name, ButtonScope);
    }

    /**
     * Uses TableScope as the only boundary, replacing DefaultScope rather than adding to it.
     */
    public final boolean hasInTableScope(String... type) {
        return matchesStack(type, TableScope, null);
    }

    /**
     * Passes TableScope as the boundary, so for a single name it gives the same answer as
     * hasInTableScope.
     */
    public final boolean hasInDefaultScope(String name) {
        return matchesOpen(name, TableScope, null);
    }

    public final boolean hasInListItemScope(String name) {
        return matchesInScope(name, ListItemScope);
    }

    /**
     * No boundary sets are passed, so this is true whenever any select element is anywhere on the
     * stack.
     */
    public final boolean hasSelectInScope() {
        return matchesOpen("select", null, null);
    }

    public final boolean isSpecialElement(DomElement node) {
        return StringLists.contains(node.getInternedName().getName(), Special);
    }

    private boolean matchesOpen(String name, String[] scope, String[] extraScope) {
        return matchesStack(new String[]{name}, scope, extraScope);
    }

    /**
     * Walks the stack in the iterator's order and decides on the first element that hits a set.
     * Names are tested before boundaries, so an element in both counts as a match. Whichever of a
     * wanted element and a boundary element is reached first decides the result. If the walk finds
     * neither, the result is false.
     */
    private boolean matchesStack(String[] names, String[] scope, String[] extraScope) {
        IGenericEnumerator enumerator = getOpenElements().iterator();
        while (enumerator.hasNext()) {
            final String nodeName = ((DomElement) enumerator.next()).getInternedName().getName();
            if (StringLists.contains(nodeName, names)) {
                return true;
            } else if (scope != null && StringLists.contains(nodeName, scope)) {
                return false;
            } else if (extraScope != null && StringLists.contains(nodeName, extraScope)) {
                return false;
            }
        }
        return false;
    }

    /**
     * Counts entries equal to node by name and attributes, stopping at the first marker. When the
     * third equal entry is seen it is removed. The node is appended in every case, so an equal
     * element added after three earlier ones still leaves three.
     */
    public final void addToFormattingList(DomElement node) {
        int count = 0;
        IGenericEnumerator enumerator = activeFormatting.indexedIterator();
        while (enumerator.hasNext()) {
            DomElement item = (DomElement) enumerator.next();
            // A null marker ends the scan, so entries on the far side of a marker never count
            // towards the limit of three.
            if (item == null) {
                break;
            }
            if (sameFormatting(node, item)) {
                count++;
            }
            if (count == 3) {
                activeFormatting.removeItem(item);
                break;
            }
        }
        activeFormatting.addItem(node);
    }

    /**
     * Two elements match when they have equal names, the same attribute count, and every attribute
     * of a has the same value in b. For example, b with class x and b with class y do not match.
     */
    private boolean sameFormatting(DomElement a, DomElement b) {

        if (!a.getInternedName().equalsTo(b.getInternedName())) {
            return false;
        }
        if (a.getAttributes().size() != b.getAttributes().size()) {
            return false;
        }

        Iterator iterator = a.getAttributes().iterator();
        try {
            while (iterator.hasNext()) {
                DomAttribute attr = (DomAttribute) iterator.next();
                DomAttribute attr2 = b.getAttributeNode(attr.getName());
                if (attr2 == null) {
                    return false;
                }

                if (!StringHelper.equals(attr.getValue(), attr2.getValue())) {
                    return false;
                }
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable. The finally block runs
            // even on the early false returns.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return true;
    }

    /**
     * Reopens formatting elements that are listed as active but no longer open. It does nothing
     * when the list is empty, or when the last entry is a marker or is still on the stack.
     */
    public final void reconstructActiveFormatting() {

        if (activeFormatting.size() == 0) {
            return;
        }

        DomElement entry = activeFormatting.last();

        if (entry == null || isInOpenStack(entry)) {
            return;
        }
        // Walks back from the end to the entry just after the nearest marker or open element. For
        // the list a (open), b, i (both closed), it stops at index 0, and the second loop then
        // recreates b and i.
        int index = activeFormatting.size() - 1;
        boolean advance = false;
        do {
            // Reaching index 0 while the entry there is still a closed element sets advance, so
            // the second loop recreates index 0 itself instead of starting one past it.
            if (index == 0) {
                advance = true;
                break;
            }
            entry = activeFormatting.get_Item(--index);
        } while (entry != null && !isInOpenStack(entry));

        do {
            if (!advance) {
                entry = activeFormatting.get_Item(++index);
            }
            advance = false;
            // createElement inserts each recreated element and pushes it, so each later recreated
            // element nests inside the one before it.
            Node newNode = createElement(entry.getInternedName().getName());

            Iterator iterator = entry.getAttributes().iterator();
            try {
                while (iterator.hasNext()) {
                    DomAttribute tmp = (DomAttribute) iterator.next();
                    // Attributes are copied as new attribute objects made by the old entry's owner
                    // document, and the list slot is then replaced by the new element.
                    DomAttribute newAttr = entry.getOwnerDocument().createAttribute(tmp.getName());
                    newAttr.setValue(tmp.getValue());
                    newNode.getAttributeMap().add(newAttr);
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            activeFormatting.set_Item(index, (DomElement) newNode);
        } while (index != activeFormatting.size() - 1);
    }

    /**
     * Removes entries at the iterator's position until the first null marker has been removed as
     * well. With no marker, every entry the iterator yields is removed.
     */
    public final void clearActiveFormattingToMarker() {

        IndexedIterator indexedIterator =
                (IndexedIterator) activeFormatting
                        .indexedIterator();
        while (indexedIterator.hasNext()) {
            DomElement element = (DomElement) indexedIterator.next();
            activeFormatting.removeAt(indexedIterator.index());
            if (element == null) {
                break;
            }
        }
    }

    public final boolean removeFormatting(DomElement b) {
        return activeFormatting.removeItem(b);
    }

    /**
     * Compares by identity across the whole list, markers included, unlike findFormatting.
     */
    public final boolean containsFormatting(DomElement item) {
        IGenericEnumerator enumerator = activeFormatting.indexedIterator();
        while (enumerator.hasNext()) {
            if (enumerator.next() == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first entry whose interned name equals the given name, in iterator order,
     * stopping at the first marker. It returns null when nothing matches before a marker or the
     * end of the list.
     */
    public final DomElement findFormatting(String item) {
        DomElement fmt;
        IGenericEnumerator enumerator = activeFormatting.indexedIterator();
        InternedName interned = InternedName.intern(item);
        while (enumerator.hasNext()) {
            fmt = (DomElement) enumerator.next();
            if (fmt == null) {
                break;
            }
            if (fmt.getInternedName().equalsTo(interned)) {
                return fmt;
            }
        }
        return null;
    }

    /**
     * A null entry is the marker that findFormatting, addToFormattingList and
     * clearActiveFormattingToMarker stop at.
     */
    public final void pushMarker() {
        activeFormatting.addItem(null);
    }

    /**
     * Matches by name over the whole stack with no scope boundary and removes nothing.
     */
    public final boolean hasElementOnStack(String needle) {
        IGenericEnumerator enumerator = openElements.iterator();
        while (enumerator.hasNext()) {
            if (StringHelper.equals(((DomElement) enumerator.next()).getInternedName().getName(), needle)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isInOpenStack(Node node) {
        IGenericEnumerator enumerator = openElements.iterator();
        while (enumerator.hasNext()) {
            if (enumerator.next() == node) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a name, pops while the current node differs from that name and is still in
     * ClearStackToTableScope. Without a name, only membership in the set is tested. Either way,
     * popping stops at the first current node outside the set.
     */
    public final void clearStackBackTo(String name) {
        if (name != null) {
            while (!StringHelper.equals(getCurrentNode().getInternedName().getName(), name)
                    && StringLists.contains(getCurrentNode().getInternedName().getName(),
                    ClearStackToTableScope)) {
                popElement();
            }
        } else {
            while (StringLists.contains(getCurrentNode().getInternedName().getName(),
                    ClearStackToTableScope)) {
                popElement();
            }
        }
    }

    /**
     * After clearing the stack back, an unexpected-token error is reported when a p element is not
     * current. hasElementInScope then pops everything down through the nearest p, or empties the
     * stack if there is none.
     */
    public final void closePElement() {
        String name = "p";

        clearStackBackTo(name);
        if (!StringHelper.equals(getCurrentNode().getInternedName().getName(), name)) {
            reportUnexpectedToken(insertionMode);
        }
        hasElementInScope(name);
    }

    public final void clearStackToTableContext() {
        clearStackBackTo(null);
    }

    /**
     * If the current node already has the subject's name, it is popped, its formatting entry is
     * dropped, and the method returns false. Otherwise it runs up to eight passes that move
     * content so formatting elements end up properly nested, returning early on the exits below.
     * Trace for the stack html, body, b, div, where div is special: div moves to the end of body,
     * a new b takes div's children and becomes div's child, and the stack becomes html, body, div,
     * new b.
     */
    public final boolean runAdoptionAgency(String subject) {

        DomElement furthestBlock;
        if (StringHelper.equals(getCurrentNode().getInternedName().getName(), subject)) {
            DomElement element;
            element = getCurrentNode();
            removeFromStack(element);
            if (containsFormatting(element)) {
                removeFormatting(element);
            }
            return false;
        }

        for (int i = 0; i < 8; i++) {
            DomElement formattingElement = findFormatting(subject);
            if (formattingElement == null) {
                // With no formatting entry of that name, the token is handed to the current mode's
                // anythingElse, and its result is returned.
                return insertionMode.anythingElse(currentToken, this);
            }

            if (!isInOpenStack(formattingElement)) {
                reportUnexpectedToken(insertionMode);
                removeFormatting(formattingElement);
                return true;
            }

            // A formatting element that is open but not in default scope is reported and left in
            // place, and the method returns false.
            if (!hasInScope(formattingElement.getInternedName().getName())) {
                reportUnexpectedToken(insertionMode);
                return false;
            }

            // An open, in-scope formatting element that is not the current node is reported, but
            // processing still continues.
            if (!getCurrentNode().equals(formattingElement)) {
                reportUnexpectedToken(insertionMode);
            }

            furthestBlock = null;
            int foIdx = openElements.indexOf(formattingElement);

            // Scans upward from the formatting element's own index and takes the first special
            // element as the furthest block. furthestBlock is reset after each non-special step,
            // so it stays null when none is found.
            for (int k = foIdx; k < openElements.size(); k++) {
                furthestBlock = openElements.get(k);
                if (isSpecialElement(furthestBlock)) {
                    break;
                }
                furthestBlock = null;
            }

            // With no furthest block, the formatting element and everything above it leave the
            // stack, its entry is dropped, and the method returns true.
            if (furthestBlock == null) {
                removeFromStack(formattingElement);
                removeFormatting(formattingElement);
                return true;
            }

            // The element just below the formatting element. This needs the formatting element to
            // sit above index 0.
            DomElement commonAncestor = openElements.get(foIdx - 1);

            // Remembered before any list changes so the new formatting element can go back into
            // the same slot later.
            int bookmarkIdx = activeFormatting.indexOf(formattingElement);

            DomElement node = furthestBlock;
            DomElement lastNode = furthestBlock;
            DomElement newNode;
            int nodeStackIdx = openElements.indexOf(furthestBlock);

            // Runs until the formatting element is reached again
            for (int j = 1; ; j++) {
                // Steps by stack position, so a node removed from the stack still advances.
                node = openElements.get(--nodeStackIdx);

                if (node == formattingElement) {
                    break;
                }

                int nodeIdx;

                // Past the third inner step, a node's formatting entry is removed, so the next
                // check drops that node from the stack.
                if (j > 3 && containsFormatting(node)) {
                    removeFormatting(node);
                }

                if (!containsFormatting(node)) {
                    getOpenElements().remove(node);
                    continue;
                }

                // Clones the node by name and attributes. The clone replaces the node in both the
                // formatting list and the stack, and the chain built so far, lastNode, is moved
                // under the clone.
                newNode = (DomElement) document.createElementNode(node.getInternedName().getName());
                Iterator iterator = node.getAttributes().iterator();
                try {
                    while (iterator.hasNext()) {
                        DomAttribute attr = (DomAttribute) iterator.next();
                        newNode.setAttribute(attr.getName(), attr.getValue());
                    }
                } finally {
                    if (Operators.is(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                nodeIdx = activeFormatting.indexOf(node);
                // The clone is first appended to the common ancestor. Since it then receives
                // lastNode and later becomes lastNode, the final insertion moves it again.
                commonAncestor.appendChildNode(newNode);

                activeFormatting.set_Item(nodeIdx, newNode);
                openElements.set(openElements.indexOf(node), newNode);
                node = newNode;

                if (lastNode.getParentNode() != null) {
                    lastNode.getParentNode().removeChild(lastNode);
                }
                node.appendChildNode(lastNode);
                lastNode = node;
            }

            // Using the common ancestor as the hint means foster parenting and template content
            // apply when that ancestor qualifies.
            InsertionLocation adjustedInsertionLocation =
                    getInsertionLocation(commonAncestor).getLocation();

            if (adjustedInsertionLocation.getBefore() != null) {
                adjustedInsertionLocation.getParent()
                        .insertBefore(lastNode, adjustedInsertionLocation.getBefore());
            } else {
                adjustedInsertionLocation.getParent().appendChild(lastNode);
            }

            newNode =
                    (DomElement) document.createElementNode(formattingElement.getInternedName().getName());
            Iterator iterator = formattingElement.getAttributes().iterator();
            try {
                while (iterator.hasNext()) {
                    DomAttribute attribute = (DomAttribute) iterator.next();
                    newNode.setAttribute(attribute.getName(), attribute.getValue());
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // Moves every child of the furthest block into the new formatting element, which then
            // becomes the furthest block's only child.
            while (furthestBlock.hasChildNodes()) {
                newNode.appendChildNode(furthestBlock.removeFirstChild());
            }

            furthestBlock.appendChildNode(newNode);

            // After removal the later entries shift down one, so inserting at the saved index puts
            // the new element where the old one was. For example, a bookmark of 2 with the old
            // entry at 2 gives the new entry index 2.
            removeFormatting(formattingElement);
            activeFormatting.insertItem(bookmarkIdx, newNode);
            openElements.remove(formattingElement);
            // The new formatting element goes into the stack directly above the furthest block,
            // replacing the removed original.
            openElements.insert(1 + openElements.indexOf(furthestBlock), newNode);
        }

        // Reached only after all eight passes. Each pass looks the formatting element up again, so
        // repeated passes can act on further entries with the same name.
        return true;
    }

    /**
     * Resolves the location for the current node, with no hint.
     */
    public final InsertionLocation getAppropriatePlace() {
        return getInsertionLocation(null);
    }


    /**
     * Resolves where the next node goes: the hint or current node, redirected to a foster parent
     * when the target is a foster target and foster parenting is enabled.
     */
    public final InsertionLocation getInsertionLocation(DomElement nodeHint) {
        DomElement target;

        if (nodeHint != null) {
            target = nodeHint;
        } else {
            target = getCurrentNode();
        }

        DomNode adjustedInsertionLocation;
        if (isFosterParenting() && StringLists.contains(target.getInternedName().getName(), FosterTargets)) {

            // Finds the topmost template and the topmost table on the stack; their indexes decide
            // which one governs the redirect.
            DomElement lastTemplate = getOpenElements().findLast(TEMPLATE);
            DomElement lastTable = getOpenElements().findLast(ElementNameSets.KnownElements.TABLE);

            // A template above the last table, or a template with no table, wins, and nodes go
            // into that template's content.
            if (lastTemplate != null && (lastTable == null || (getOpenElements()
                    .indexOf(lastTemplate)) > (getOpenElements().indexOf(lastTable)))) {
                return new InsertionLocation(((TemplateElement) lastTemplate).getContent());
            }

            // With no table open, the node is appended to the bottom element of the stack.
            if (lastTable == null) {
                return new InsertionLocation(openElements.first());
            }

            // A table that has a parent gets the node inserted just before it, inside that parent.
            if (lastTable.getParentNode() != null) {
                return new InsertionLocation(lastTable.getParentNode(), lastTable);
            }

            // When the table has no parent, the node that the stack's above() returns for the
            // table becomes the target.
            adjustedInsertionLocation = getOpenElements().above(lastTable);
        } else {
            adjustedInsertionLocation = target;
        }

        // A target that is a template element is always redirected to its content, in both the
        // foster and the plain path.
        TemplateElement templateSuspect =
                Operators.as(adjustedInsertionLocation, TemplateElement.class);
        if (templateSuspect != null) {
            adjustedInsertionLocation = templateSuspect.getContent();
        }

        return new InsertionLocation(adjustedInsertionLocation);
    }

    public final void processTokens() {
        tokenizer.run();
    }

    /**
     * Replaces any earlier buffer, so text collected before this call is no longer returned by
     * getTextBuffer.
     */
    public final void initTextBuffer() {
        textBuffer = new TextBuffer();
    }

    public final TextBuffer getTextBuffer() {
        return textBuffer;
    }

    public final boolean isFramesetOk() {
        return framesetOk;
    }

    public final void setFramesetOk(boolean framesetOk) {
        this.framesetOk = framesetOk;
    }

    public final boolean isInTableCell() {
        return inTableCell;
    }

    public final boolean isScriptingEnabled() {
        return scriptingEnabled;
    }

    public final TemplateModeStack getTemplateModes() {
        return templateModes;
    }

    /**
     * Null when no template mode has been pushed. resetInsertionMode would then set a null mode in
     * its template branch.
     */
    public final InsertionMode getTemplateInsertionMode() {
        if (templateModes.size() == 0) {
            return null;
        }
        return templateModes.peek();
    }

    public final HtmlRenderer getContext() {
        return context;
    }

    // Inserts the current tag, switches the tokenizer state and enters text insertion mode
    public final void insertRawTextElement(TokenizerState state) {
        insertHtmlElement(currentToken.getTagToken());
        tokenizer.setState(state);
        // Saving must come before the switch to TEXT, otherwise the saved slot would hold TEXT and
        // restoreInsertionMode could not return to the original mode.
        saveInsertionMode();
        setInsertionMode(InsertionMode.TEXT);
    }

    /**
     * Pops until a TableScope name is current, and that element stays on top.
     */
    public final void clearUpToScope() {
        popUntilAny(TableScope);
    }

    /**
     * Chooses a mode from the first stack entry, in iterator order, that names a deciding element.
     * Reaching the bottom entry sets last, and in fragment mode that entry is replaced by the
     * context element. When the last entry matches no earlier branch, the mode becomes IN_BODY.
     */
    public final void resetInsertionMode(boolean fragment) {
        boolean last = false;
        IGenericEnumerator iterator = openElements.iterator();
        DomElement first = openElements.first();
        while (iterator.hasNext()) {
            DomElement node = (DomElement) iterator.next();
            if (node == first) {
                last = true;
                if (fragment) {
                    node = contextElement;
                }
            }

            String nodeName = node.getInternedName().getName();

            if ("select".equals(nodeName)) {
                // Walks down from the select by stack index toward the bottom. A template below it
                // gives IN_SELECT, and a table gives IN_SELECT_IN_TABLE, so html, body, table,
                // select selects IN_SELECT_IN_TABLE.
                if (!last) {
                    DomElement ancestor = node;
                    while (ancestor != first) {
                        ancestor = openElements.get(openElements.indexOf(ancestor) - 1);
                        if (ancestor.getInternedName().equalsTo(TEMPLATE)) {
                            setInsertionMode(InsertionMode.IN_SELECT);
                            return;
                        } else if (StringHelper.equals(ancestor.getInternedName().getName(), "table")) {
                            setInsertionMode(InsertionMode.IN_SELECT_IN_TABLE);
                            return;
                        }
                    }
                }
                setInsertionMode(InsertionMode.IN_SELECT);
                break;
            } else if (StringLists.contains(nodeName, "td", "th") && !last) {
                setInsertionMode(InsertionMode.IN_CELL);
                break;
            } else if ("tr".equals(nodeName)) {
                setInsertionMode(InsertionMode.IN_ROW);
                break;
            } else if (StringLists.contains(nodeName, "tbody", "thead", "tfoot")) {
                setInsertionMode(InsertionMode.IN_TABLE_BODY);
                break;
            } else if ("caption".equals(nodeName)) {
                setInsertionMode(InsertionMode.IN_CAPTION);
                break;
            } else if ("colgroup".equals(nodeName)) {
                setInsertionMode(InsertionMode.IN_COLUMN_GROUP);
                break;
            } else if ("table".equals(nodeName)) {
                setInsertionMode(InsertionMode.IN_TABLE);
                break;
            } else if ("template".equals(nodeName)) {
                setInsertionMode(getTemplateInsertionMode());
                break;
            } else if ("head".equals(nodeName)) {
                // A head element in the bottom position gives IN_BODY rather than IN_HEAD.
                if (last) {
                    setInsertionMode(InsertionMode.IN_BODY);
                } else {
                    setInsertionMode(InsertionMode.IN_HEAD);
                }
                break;
            } else if ("body".equals(nodeName)) {
                setInsertionMode(InsertionMode.IN_BODY);
                break;
            } else if ("frameset".equals(nodeName)) {
                setInsertionMode(InsertionMode.IN_FRAMESET);
                break;
            } else if ("html".equals(nodeName)) {
                // The choice between BEFORE_HEAD and AFTER_HEAD depends on whether a head element
                // has been set.
                if (getHeadElement() == null) {
                    setInsertionMode(InsertionMode.BEFORE_HEAD);
                } else {
                    setInsertionMode(InsertionMode.AFTER_HEAD);
                }
                break;
            } else if (last) {
                setInsertionMode(InsertionMode.IN_BODY);
                break;
            }
        }
    }

    /**
     * Pops until a table section, template or html element is current, and that element stays on
     * the stack.
     */
    public final void clearStackToTableBody() {
        popUntilAny("tbody", "tfoot", "thead", TEMPLATE.getName(),
                ElementNameSets.KnownElements.HTML.getName());
    }

    /**
     * Pops until a tr, template or html element is current, and that element stays on the stack.
     */
    public final void clearStackToTableRow() {
        popUntilAny("tr", TEMPLATE.getName(), "html");
    }

    /**
     * The order matters: the stack is cleared to table context, an error is reported if no cell is
     * current, and the nearest td or th is popped. Formatting is then cleared back to the cell's
     * marker, and the mode becomes IN_ROW.
     */
    public final void closeCell() {
        clearStackToTableContext();
        if (!StringLists.contains(getCurrentNode().getInternedName().getName(), "td", "th")) {
            reportUnexpectedToken(insertionMode);
        }
        hasAnyInScope("td", "th");
        clearActiveFormattingToMarker();
        setInsertionMode(InsertionMode.IN_ROW);
    }

    /**
     * Maps each attribute name through SvgNames.attributeName and renames only when the result
     * differs. The token is changed in place and the same object is returned.
     */
    public final Token adjustAttributeNames(Token token) {

        Tag tag = token.getTag();

        for (Tag.Attribute attribute : tag.getAttributes()) {
            String name;
            String copy = name = attribute.getName();
            copy = SvgNames.attributeName(copy);
            if (!ObjectHelper.areEqual(name, copy)) {
                attribute.setName(copy);
            }
        }
        return token;
    }

    public final Token adjustForeignAttributes(Token token) {
        return token;
    }

    /**
     * Maps the tag name through SvgNames.tagName and renames only when the result differs. The
     * token is changed in place and returned.
     */
    public final Token adjustTagName(Token token) {

        Tag tag = token.getTag();
        String name;
        String copy = name = tag.getName();
        copy = SvgNames.tagName(copy);
        if (!ObjectHelper.areEqual(name, copy)) {
            tag.setName(copy);
        }
        return token;
    }

    public final Token adjustMathMlAttributes(Token token) {
        return token;
    }

    /**
     * Clears the flag that build's loop tests, so the loop ends once the current token's
     * processing returns.
     */
    public final void stopRunning() {
        running = false;
    }

    public final void onEndOfFile() {

    }

    /**
     * Reports with error code 1, the exception message, and a location that holds only the
     * tokenizer input position, every other field being -1 or null.
     */
    public final void reportException(JsException ex) {
        if (errorHandler != null) {
            errorHandler.report(new ParseError(
                    (byte) 1, ex.getMessage(), "",
                    null, null, new ErrorLocation(-1L, -1L,
                    this.tokenizer.getInput().getPosition(), -1L, null, null)
            ));
        }
    }

    /**
     * Reports with error code 2 and a message naming the current token's type and the runtime
     * class name of the given mode. The location carries only the input position.
     */
    public final void reportUnexpectedToken(InsertionMode mode) {
        if (errorHandler != null) {
            errorHandler.report(new ParseError(
                    (byte) 2, StringHelper.format("Unexpected token [{0}] when in state [{1}]",
                    EnumHelper.getName(TokenType.class, currentToken.getType()),
                    ObjectHelper.getType(mode).getName()), "",
                    null, null, new ErrorLocation(-1L, -1L,
                    this.tokenizer.getInput().getPosition(), -1L, null, null)
            ));
        }
    }

    public final void flushTokenizer() {
        tokenizer.flush();
    }

    public final void emitEndOfFile() {
        tokenizer.emitEof();
    }

    public final void setLastStartTag(String tagName) {
        tokenizer.setLastStartTag(tagName);
    }

    @Override
    public String toString() {
        return StringHelper.format("DOMBuilder{{currentToken={0}, state={1}}}",
                currentToken, ObjectHelper.getType(insertionMode).getName());
    }
}
