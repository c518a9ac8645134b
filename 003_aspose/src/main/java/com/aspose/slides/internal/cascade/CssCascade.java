/*
 * Computes CSS values for the elements of a styled document and drives CSS counters over its tree.
 * computeStyle gathers the rules that match an element from two extra style sheets and from the
 * document's sheets, then layers them with presentational hints, the inline style and the override
 * style into one ComputedValues, where each later setValue replaces an earlier one.
 * resolveProperty turns those raw cascaded values into resolved ones on demand, caching per
 * element and pseudo-element and climbing to styled ancestors for inheritance. applyStyles
 * registers counter-style rules, then visits elements depth-first in document order, caching each
 * element's base, before and after styles and feeding their counter declarations to the element's
 * counter scope. Properties are addressed by a dense index (their registry position) and
 * separately by a code, and the tables built in the constructor convert between the two.
 */
package com.aspose.slides.internal.cascade;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cssom.DocumentContainer;
import com.aspose.slides.internal.cssom.StyleSheetEntry;
import com.aspose.slides.internal.cssom.StyleSheetList;
import com.aspose.slides.internal.cssom.Url;
import com.aspose.slides.internal.selectors.Selector;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

import java.util.Iterator;

/**
 * Resolves CSS property values of styled elements by cascading style sheets,
 * presentational hints, inline styles and override styles, and applies CSS counters.
 */
public class CssCascade implements StyleContext {

    /** The host that owns the styled document. */
    private final StyleHost root;

    /** Receives the errors raised while computing values. */
    private com.aspose.slides.internal.cssparser.ErrorLog values = com.aspose.slides.internal.cssparser.ErrorLogs.create();

    /** The document whose style sheets are cascaded. */
    private com.aspose.slides.internal.cssom.StyleDocument element;

    private List<Object> rules;

    /**
     * Counter-style store handed to the counter manager when the constructor builds it.
     */
    private com.aspose.slides.internal.generated.CounterStyles rules2 = new com.aspose.slides.internal.generated.CounterStyles();

    /** Reads the presentational hints of an element. */
    private AttributeStyleReader visitor;

    /**
     * Counter manager built over rules2; collectCounterResets registers every counter-style rule
     * (rule type 11) it reaches into it, and getCounters hands it to callers.
     */
    private com.aspose.slides.internal.generated.CounterManager ruleSet;

    /** The counter collector. */
    private CounterTracker tracker;

    /** Map: property name to index. */
    private com.aspose.slides.internal.typemap.StringMap<Integer> nameToId;

    /** Map: index to property definition. */
    private com.aspose.slides.internal.typemap.IndexedList<com.aspose.slides.internal.properties.PropertyDefinition> idToName;

    /** Map: property code to property definition. */
    private com.aspose.slides.internal.typemap.IntMap<Integer, com.aspose.slides.internal.properties.PropertyDefinition> idToValue;

    /** Map: property code to index. */
    private com.aspose.slides.internal.typemap.IntMap<Integer, Integer> valueToId;

    /** Map: index to property code. */
    private com.aspose.slides.internal.typemap.IntMap<Integer, Integer> idToInt;

    /** Map: index to whether the property is a shorthand. */
    private com.aspose.slides.internal.typemap.IndexedList<Boolean> idToFlag;

    /**
     * Extra style sheet cascaded ahead of the document's style sheets.
     */
    private com.aspose.slides.internal.cssom.StyleSheet beforeRules;

    /** Second extra style sheet cascaded ahead of the document's style sheets. */
    private com.aspose.slides.internal.cssom.StyleSheet afterRules;

    /**
     * Default locale.
     */
    public static final com.aspose.slides.ms.globalization.CultureInfo defaultLocale = new com.aspose.slides.ms.globalization.CultureInfo("en-US");

    /** The img property index. */
    private final int imgId;

    // Ctor

    /**
     * Creates a new CSS style resolver.
     *
     * @param element    The document whose style sheets are cascaded.
     * @param root       The host that owns the document.
     */
    public CssCascade(com.aspose.slides.internal.cssom.StyleDocument element, StyleHost root) {
        this.element = element;
        this.root = root;
        this.rules = new List<Object>();

        // The registry's order defines each property's index: the i-th definition gets index i in
        // every table below, while its code is whatever getCode returns, so an index and a code
        // are different numbers and must not be passed where the other is expected.
        IGenericList list = com.aspose.slides.ms.System.ArrayBase.asGenericList(new PropertyRegistry().getProperties());

        this.nameToId = new com.aspose.slides.internal.typemap.StringMap<Integer>(Integer.class, -1);
        this.idToName = new com.aspose.slides.internal.typemap.IndexedList<com.aspose.slides.internal.properties.PropertyDefinition>();
        this.idToValue = new com.aspose.slides.internal.typemap.IntMap<Integer, com.aspose.slides.internal.properties.PropertyDefinition>(Integer.class, com.aspose.slides.internal.properties.PropertyDefinition.class);
        this.valueToId = new com.aspose.slides.internal.typemap.IntMap<Integer, Integer>(Integer.class, Integer.class, -1);
        this.idToInt = new com.aspose.slides.internal.typemap.IntMap<Integer, Integer>(Integer.class, Integer.class);
        this.idToFlag = new com.aspose.slides.internal.typemap.IndexedList<Boolean>();

        // Each definition is entered into all six tables in the same iteration, keyed by its index
        // i and by its code, so valueToId and idToInt can convert between the two key kinds and
        // stay consistent with the definition lists.
        for (int i = 0; i < list.size(); i++) {
            this.idToName.set(i, (com.aspose.slides.internal.properties.PropertyDefinition) list.get_Item(i));
            this.nameToId.put(((com.aspose.slides.internal.properties.PropertyDefinition) list.get_Item(i)).getName(), i);
            this.idToValue.put(((com.aspose.slides.internal.properties.PropertyDefinition) list.get_Item(i)).getCode(), (com.aspose.slides.internal.properties.PropertyDefinition) list.get_Item(i));
            this.valueToId.put(((com.aspose.slides.internal.properties.PropertyDefinition) list.get_Item(i)).getCode(), i);
            this.idToInt.put(i, ((com.aspose.slides.internal.properties.PropertyDefinition) list.get_Item(i)).getCode());
            // Records whether the definition is a ShorthandProperty; isFlagSet reads this back by
            // index.
            this.idToFlag.set(i, com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(list.get_Item(i), com.aspose.slides.internal.properties.ShorthandProperty.class));
        }

        this.ruleSet = new com.aspose.slides.internal.generated.CounterManager(rules2);

        this.tracker = new CounterTracker();
        // The reader is given this cascade; computeStyle calls its read method to obtain the
        // presentational hints of an element in step 3.
        this.visitor = new AttributeStyleReader(this);
        // Converts code 111 into its property index once. resolveProperty compares requested
        // indices against it to give IMG elements the initial value for that property instead of
        // an inherited one. This must run after the loop, because valueToId is empty before it.
        this.imgId = mapInt(111);
    }

    // Properties

    public final com.aspose.slides.internal.cssom.StyleDocument getElement() {
        // Returns the document passed to the constructor; buildStyle, resolveRootProperty and
        // hasPseudoElementRule read its style sheets and its document-level style cache through
        // here.
        return com.aspose.slides.internal.conversion.ValueConverter.castTo(this.element,  com.aspose.slides.internal.cssom.StyleDocument.class);
    }

    @Override
    public final StyleHost getRoot() {
        return this.root;
    }

    public final DocumentHost getRootNode() {
        // Casts the host to DocumentHost, which supplies the resource loader and the device whose
        // media type decides which import and media rules apply; a host of any other type makes
        // this cast throw ClassCastException.
        return (DocumentHost)this.root;
    }

    public final com.aspose.slides.internal.cssparser.ErrorLog getValues() {
        // Shared error log: resolveProperty and resolveRootProperty add a CssError here whenever
        // computing a value throws a RuntimeException.
        return this.values;
    }

    // StyleContext Interface Implementation

    @Override
    public final com.aspose.slides.internal.cssom.StyleSheet parseStyleSheet(String cssText) {
        // Every call builds a new parser bound to this cascade; setBeforeRules and setAfterRules
        // parse their text through here.
        return new com.aspose.slides.internal.cssparser.CssParser(this).parseStyleSheet(cssText);
    }

    @Override
    public final com.aspose.slides.internal.cssom.StyleSheet parseStyleElement(com.aspose.slides.internal.dom.Node context) {
        // Parses the text content of the node, giving the node to the parser as its context.
        return new com.aspose.slides.internal.cssparser.CssParser(this, context).parseStyleSheet(context.getTextContent());
    }

    /**
     * Fetches the sheet through the host's resource loader. A response with null or zero-length
     * content yields null rather than an empty sheet, so callers have to handle null.
     */
    @Override
    public final com.aspose.slides.internal.cssom.StyleSheet loadStyleSheet(String href, com.aspose.slides.internal.dom.Node context) {
        DocumentContainer response = getRootNode().getResourceLoader().load(this, (Url)new Url(href));
        if ((response.getContent() == null) || (response.getContent().length == 0)) {
            return null;
        }

        // When the response carries no encoding, the default from Encodings is used to decode the
        // bytes.
        com.aspose.slides.internal.text.Encodings enc = response.getEncoding();
        if (enc == null) {
            enc = com.aspose.slides.internal.text.Encodings.getDefault();
        }
        String styleSheetText = enc.getString(response.getContent());
        com.aspose.slides.internal.cssom.StyleSheet value = new com.aspose.slides.internal.cssparser.CssParser(this, context).parseStyleSheet(styleSheetText);
        // The href is stored on the parsed sheet because applyDeclarations rewrites url values of
        // its rules against the directory part of that href; rules of sheets whose href is null
        // keep their urls as written.
        ExternalStyleSheet externalSheet = (ExternalStyleSheet) value;
        externalSheet.setHref(href);
        return value;
    }

    @Override
    public final com.aspose.slides.internal.cssom.CssDeclaration parseDeclaration(String ruleText, com.aspose.slides.internal.dom.Node context) {
        // Null or empty text yields an EmptyDeclaration over fresh computed values, without
        // running the parser.
        if (StringExtensions.isNullOrEmpty(ruleText)) {
            return new EmptyDeclaration(new com.aspose.slides.internal.computed.ComputedValues(this), context, this);
        } else {
            return new com.aspose.slides.internal.cssparser.CssParser(this, context).parseDeclaration(ruleText);
        }
    }

    @Override
    public final com.aspose.slides.internal.cssom.CssDeclaration createDeclaration(com.aspose.slides.internal.cssom.StyledElement view) {
        // The view argument is not read; each call returns a new DefaultDeclaration bound to this
        // cascade.
        return new DefaultDeclaration(this);
    }

    @Override
    public final int lookupIndex(int propertyCode) {
        // Converts a property code to its index in two hops: code to definition name through
        // idToValue, then name to index through nameToId.
        return idOf(valueStringOf(propertyCode));
    }

    /**
     * Index-keyed lookup: the name of the definition at that registry position.
     */
    public final String nameOf(int index) {
        return this.idToName.get(index).getName();
    }

    /**
     * Code-keyed counterpart of nameOf: the name of the definition registered under that code.
     */
    public final String valueStringOf(int code) {
        return this.idToValue.get(code).getName();
    }

    public final int idOf(String value) {
        return this.nameToId.get(value);
    }

    /**
     * Code to index through valueToId. This class uses it to turn the fixed codes 83, 84, 85, 92
     * and 111 into the indices that ComputedValues are keyed by.
     */
    public final int mapInt(int code) {
        return this.valueToId.get(code);
    }

    /**
     * Index to code, the inverse of mapInt.
     */
    public final int intFor(int index) {
        return this.idToInt.get(index);
    }

    /**
     * Number of registered properties; valid indices run from 0 to this value minus one, and
     * applyRecursive loops over exactly that range.
     */
    public final int getCount() {
        return this.idToName.size();
    }

    public final com.aspose.slides.internal.properties.PropertyDefinition getIdEntry(int index) {
        return this.idToName.get(index);
    }

    public final com.aspose.slides.internal.properties.PropertyDefinition getValueEntry(int code) {
        return this.idToValue.get(code);
    }

    /**
     * True when the definition at this index is a ShorthandProperty.
     */
    public final boolean isFlagSet(int index) {
        return this.idToFlag.get(index);
    }

    // CssCascade Methods

    /**
     * Compute the style of the given element.
     *
     * @param element The element to compute the style for.
     * @param pseudoElement Optional pseudo-element.
     * @return The computed values.
     */
    public final com.aspose.slides.internal.computed.ComputedValues computeStyle(com.aspose.slides.internal.dom.Element element, String pseudoElement) {
        // Starts from empty computed values. Each later step calls setValue for an index and
        // replaces what an earlier step wrote, so the step order below is the precedence order,
        // lowest first.
        com.aspose.slides.internal.computed.ComputedValues computed = new com.aspose.slides.internal.computed.ComputedValues(this);
        // The owner document supplies both the style sheets and the override style; the element
        // must also be a StyledElement, or the cast below throws ClassCastException.
        com.aspose.slides.internal.cssom.StyleDocument style = (com.aspose.slides.internal.cssom.StyleDocument)element.getOwnerDocument();
        com.aspose.slides.internal.cssom.StyledElement styledElement = (com.aspose.slides.internal.cssom.StyledElement)element;

        RuleList documentMatches = null;
        RuleList beforeMatches = null;
        RuleList afterMatches = null;

        // Collect matching rules of the first extra style sheet
        if ((this.beforeRules != null) && (this.beforeRules.getCssRules().getLength() !=  0)) {
            // Each extra sheet is searched only when it is set and holds at least one rule;
            // otherwise its match list stays null, and every apply step below tests for null
            // before use.
            beforeMatches = collectRuleMatches(this.beforeRules, element, pseudoElement);
        }

        // Collect matching rules of the second extra style sheet
        if ((this.afterRules != null) && (this.afterRules.getCssRules().getLength() !=  0)) {
            afterMatches = collectRuleMatches(this.afterRules, element, pseudoElement);
        }

        if (style != null) {
            // The document's sheets are searched in list order, which later decides the winner
            // among rules of equal specificity.
            documentMatches = collectMatches(style.getStyleSheets(), element, pseudoElement);
        }

        // Override style of the element
        DeclarationBlock overrideStyle = (DeclarationBlock)style.getOverrideStyle(element, pseudoElement);

        // Inline style of the element
        DeclarationBlock inlineStyle = (DeclarationBlock)styledElement.getInlineStyle();

        // Step 1: Apply normal declarations of the first extra style sheet
        if ((beforeMatches != null) && (beforeMatches.count() != 0)) {
            // Normal declarations only (importantOnly false); the important declarations of the
            // same matches are applied again in the mirrored steps 8 to 10.
            applyDeclarations(computed, beforeMatches, false);
        }

        // Step 2: Apply normal declarations of the second extra style sheet
        if ((afterMatches != null) && (afterMatches.count() != 0)) {
            applyDeclarations(computed, afterMatches, false);
        }

        // Step 3: Apply presentational hints (if no pseudo-element)
        if (pseudoElement == null) {
            // Hints are read afresh on each call and written without an important flag, so any
            // later normal declaration from the document sheets or the inline style replaces them.
            DeclarationBlock hints = this.visitor.read(element);
            int count = hints.getLength();
            for (int i = 0; i < count; i++) {
                computed.setValue(hints.getPropertyId(i), hints.getValue(i));
            }
        }

        // Step 4: Apply normal declarations of the document's style sheets
        if ((documentMatches != null) && (documentMatches.count() != 0)) {
            applyDeclarations(computed, documentMatches, false);
        }

        // Step 5: Drop counter-reset from the inline style for pseudo-elements
        if (pseudoElement != null) {
            // Removes counter-reset from the inline declaration block before the inline step runs,
            // so a pseudo-element's values never take the element's inline counter-reset. The
            // removal acts on the block object getInlineStyle returned.
            inlineStyle.removeProperty("counter-reset");
        }

        // Step 6: Apply the inline style
        if (inlineStyle.getLength() != 0) {
            // Inline declarations are applied in one pass, normal and important alike, each
            // carrying its own important flag; an inline important value can still be replaced in
            // steps 7 to 10.
            int inlineCount = inlineStyle.getLength();
            for (int k = 0; k < inlineCount; k++) {
                int propertyId = inlineStyle.getPropertyId(k);
                computed.setValue(propertyId, inlineStyle.getValue(k));
                computed.setImportant(propertyId, inlineStyle.isImportant(k));
            }
        }

        // Step 7: Apply important declarations of the override style
        for (int j = 0; j < overrideStyle.getLength(); j++) {
            // Only important override declarations are applied; the normal declarations in the
            // override block play no part in this cascade.
            if (overrideStyle.isImportant(j)) {
                int propertyId = overrideStyle.getPropertyId(j);
                computed.setValue(propertyId, overrideStyle.getValue(j));
                computed.setImportant(propertyId, true);
            }
        }

        // Step 8: Apply important declarations of the document's style sheets
        if ((documentMatches != null) && (documentMatches.count() != 0)) {
            // The important passes run in reverse group order, document sheets, then the second
            // extra sheet, then the first, so an important declaration from the first extra sheet
            // beats every other source for the same property.
            applyDeclarations(computed, documentMatches, true);
        }

        // Step 9: Apply important declarations of the second extra style sheet
        if ((afterMatches != null) && (afterMatches.count() != 0)) {
            applyDeclarations(computed, afterMatches, true);
        }

        // Step 10: Apply important declarations of the first extra style sheet
        if ((beforeMatches != null) && (beforeMatches.count() != 0)) {
            applyDeclarations(computed, beforeMatches, true);
        }
        // The result holds raw cascaded values with their important flags; resolveProperty later
        // computes and marks them resolved one index at a time.
        return computed;
    }

    /**
     * Resolve the given property identifier.
     *
     * @param element The element to resolve for.
     * @param pseudoElement Invoked pseudo element.
     * @param identifier The id of the property.
     * @return The resolved value as a CSS value.
     */
    public final com.aspose.slides.internal.cssom.CssValue resolveProperty(com.aspose.slides.internal.cssom.StyledElement element, String pseudoElement, int identifier) {
        // With no element, the property is looked up at document level from page rules instead.
        if (element == null) {
            return resolveRootProperty(pseudoElement, identifier);
        }

        // Styles are cached per element and pseudo-element: the first request for any property
        // computes the whole cascade once, and later requests reuse it.
        com.aspose.slides.internal.computed.ComputedValues computed = element.getCachedStyle(pseudoElement);
        if (computed == null) {
            computed = computeStyle((com.aspose.slides.internal.dom.Element)element, pseudoElement);
            element.setCachedStyle(pseudoElement, computed);
        }

        com.aspose.slides.internal.cssom.CssValue value = computed.getValue(identifier);
        // A resolved flag means compute already ran for this index, so the stored value is
        // returned without recomputing or inheriting again.
        if (computed.isResolved(identifier)) {
            return value;
        }

        com.aspose.slides.internal.properties.PropertyDefinition idEntry = getIdEntry(identifier);
        // The nearest styled ancestor is the source of inherited values; nodes that are not
        // StyledElements are passed over.
        com.aspose.slides.internal.cssom.StyledElement ancestor = findStyledAncestor((com.aspose.slides.internal.dom.Element)element);

        if ((pseudoElement != null) &&
                (StringExtensions.stringEquals(pseudoElement, com.aspose.slides.internal.cssom.CssConstants.Defaults.AFTER.getName()) ||
                        StringExtensions.stringEquals(pseudoElement, com.aspose.slides.internal.cssom.CssConstants.Defaults.BEFORE.getName()))) {
            // For before and after the element itself takes the ancestor's place, so those
            // pseudo-elements inherit from their element; for example p::before with no color set
            // gets the resolved color of p.
            ancestor = element;
        }

        if (value == null) {
            // An unset value inherits only when the definition is inherited and a styled ancestor
            // exists; otherwise, as at the top of the tree, it takes the initial value.
            if (idEntry.isInherited() && (ancestor != null)) {
                // The property at index imgId on an IMG element is the one inherited property
                // forced to its initial value instead of the ancestor's.
                if ((this.imgId == identifier) &&
                        "IMG".equals(((com.aspose.slides.internal.dom.Element)element).getTagName())) {
                    value = idEntry.getInitialValue();
                } else {
                    // The inherited mark is set before recursing. When the ancestor is the element
                    // itself (the before or after case) the recursion asks for no pseudo-element;
                    // otherwise the ancestor is asked for the same pseudo-element, which caches
                    // the ancestor's style as a side effect.
                    computed.setInherited(identifier, true);
                    value = resolveProperty(ancestor, (ancestor == element) ? null : pseudoElement, identifier);
                }
            } else {
                value = idEntry.getInitialValue();
            }
        } else if (value == com.aspose.slides.internal.cssom.CssConstants.Defaults.INHERIT) {
            // The inherit keyword is matched by identity with the shared INHERIT constant. It
            // inherits even for properties not inherited by default, and falls back to the initial
            // value when no styled ancestor exists.
            if (ancestor != null) {
                computed.setInherited(identifier, true);
                // As in the unset case, before and after take their element's own base value,
                // while any other pseudo-element asks the ancestor for that same pseudo-element.
                if ((pseudoElement != null) &&
                        (StringExtensions.stringEquals(pseudoElement, com.aspose.slides.internal.cssom.CssConstants.Defaults.AFTER.getName()) ||
                                StringExtensions.stringEquals(pseudoElement, com.aspose.slides.internal.cssom.CssConstants.Defaults.BEFORE.getName()))) {
                    value = resolveProperty(ancestor, null, identifier);
                } else {
                    value = resolveProperty(ancestor, pseudoElement, identifier);
                }
            } else {
                value = idEntry.getInitialValue();
            }
        }

        com.aspose.slides.internal.cssom.CssValue resolved;
        try {
            // compute turns the cascaded or inherited value into the resolved one. If it throws a
            // RuntimeException the error is logged and the initial value is computed instead; a
            // second failure propagates to the caller.
            resolved = idEntry.compute(element, this, pseudoElement, computed, value, identifier);
        } catch (RuntimeException exc) {
            getValues().add(com.aspose.slides.internal.cssparser.CssError.fromException(exc));
            resolved = idEntry.compute(element, this, pseudoElement, computed, idEntry.getInitialValue(), identifier);
        }
        // Storing the resolved value and its flag in the cached ComputedValues makes later calls
        // for this index take the early return above.
        computed.setValue(identifier, resolved);
        computed.setResolved(identifier, true);
        return resolved;
    }

    /**
     * Get matching rules of the collection matching the element and
     * pseudo-element.
     *
     * @param collection The style sheet collection.
     * @param element The element to match for.
     * @param pseudoElement The pseudo-element to match.
     * @return The list of all matched rules.
     */
    private RuleList collectMatches(StyleSheetList collection, com.aspose.slides.internal.dom.Element element, String pseudoElement) {
        // Concatenates the matches of each sheet in list order without sorting. applyDeclarations
        // later sorts with a stable sort, so among equal specificities a rule from a later sheet
        // is applied last and wins.
        RuleList list = new RuleList();

        Iterator sheetIterator = collection.iterator();

        try {
            while(sheetIterator.hasNext()) {
                com.aspose.slides.internal.cssom.StyleSheet styleSheet = (com.aspose.slides.internal.cssom.StyleSheet) sheetIterator.next();
                RuleList sheetMatches = collectRuleMatches(styleSheet, element, pseudoElement);
                if (sheetMatches.count() != 0) {
                    list.addAll(sheetMatches);
                }
            }
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, on normal and
            // exceptional exit alike; every iterator in this class is guarded the same way.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(sheetIterator, IDisposable.class))
            {
                ((IDisposable)sheetIterator).dispose();
            }
        }

        return list;
    }

    /**
     * Collects all matching rules of the style sheet for the element, following
     * imported style sheets and media rules whose media match.
     *
     * @param ruleSet    The style sheet.
     * @param element   The element to match for.
     * @param pseudoElement The pseudo-element to match.
     * @return The list of all matched rules.
     */
    private RuleList collectRuleMatches(com.aspose.slides.internal.cssom.StyleSheet ruleSet, com.aspose.slides.internal.dom.Element element, String pseudoElement) {
        // Matches are appended in rule order: an imported sheet's matches land at the position of
        // its import rule, and those of a media rule at the position of that media rule.
        RuleList list = new RuleList();
        Iterator ruleIterator = ruleSet.getCssRules().iterator();

        try {
            // The inner loop ends only through the return when the rules run out; each break
            // merely leaves the switch, and rule types other than 1, 3 and 4 pass through it
            // untouched.
            while(true) {
                while(true) {
                    if (!ruleIterator.hasNext()) {
                        return list;
                    }

                    com.aspose.slides.internal.cssom.CssRule rule = (com.aspose.slides.internal.cssom.CssRule) ruleIterator.next();
                    boolean mediaMatches;
                    RuleList nestedMatches;
                    Iterator selectorIterator;
                    switch(rule.getType()) {
                        case 1:
                            if (rule.getType() == 1) {
                                StyleRule styleRule = com.aspose.slides.internal.conversion.ValueConverter.castTo(rule, StyleRule.class);
                                selectorIterator = styleRule.getSelectors().iterator();

                                try {
                                    while(selectorIterator.hasNext()) {
                                        Selector selector = (Selector) selectorIterator.next();
                                        // A selector is skipped when no pseudo-element is
                                        // requested but it names one, when before or after is
                                        // requested but it names none, or when it does not match.
                                        // Any other requested pseudo-element passes the second
                                        // test and relies on matches alone.
                                        boolean skip = ((pseudoElement == null) && selector.hasPseudoElement()) ||
                                                ((pseudoElement != null) &&
                                                        (("before".equals(pseudoElement) || "after".equals(pseudoElement)) &&
                                                                !selector.hasPseudoElement())) ||
                                                !selector.matches(element, pseudoElement);
                                        if (!skip) {
                                            // Each matching selector adds its own entry carrying
                                            // that selector's specificity, so a rule listed under
                                            // two matching selectors is applied twice, once at
                                            // each rank.
                                            list.add(new MatchedRule(selector, styleRule));
                                        }
                                    }
                                } finally {
                                    if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(selectorIterator, IDisposable.class)) {
                                        ((IDisposable) selectorIterator).dispose();
                                    }
                                }
                            }
                            break;
                        case 3: {
                            ImportRule importRule = (ImportRule) rule;
                            // An import whose sheet is null is skipped; an empty media list counts
                            // as matching every device.
                            if (importRule.getStyleSheet() != null) {
                                // Evaluate the media of the import
                                mediaMatches = true;
                                if (importRule.getMedia().getLength() !=  0) {
                                    mediaMatches = importRule.getMedia().matches(getRootNode().getDevice().getMediaType());
                                }
                                // Collect rules of the imported style sheet if its media match
                                if (mediaMatches) {
                                    // Recursion follows imports of imported sheets to any depth.
                                    nestedMatches = collectRuleMatches(importRule.getStyleSheet(), element, pseudoElement);
                                    if (nestedMatches.count() !=  0) {
                                        list.addAll(nestedMatches);
                                    }
                                }
                            }
                            break;
                        }
                        case 4: {
                            // Handle media rules
                            MediaRule mediaRule = (MediaRule) rule;
                            // Media rules are tested against the host device's media type. Only
                            // their direct style rules are examined, so imports or media rules
                            // nested inside them are not followed.
                            if (mediaRule.getMedia().matches(getRootNode().getDevice().getMediaType())) {
                                // Collect nested style rules if the media match
                                Iterator childIterator = mediaRule.getCssRules().iterator();

                                try {
                                    while (childIterator.hasNext()) {
                                        com.aspose.slides.internal.cssom.CssRule child = (com.aspose.slides.internal.cssom.CssRule) childIterator.next();
                                        if (child.getType() == 1) {
                                            StyleRule styleRule = (StyleRule) child;
                                            selectorIterator = styleRule.getSelectors().iterator();

                                            try {
                                                while (selectorIterator.hasNext()) {
                                                    Selector selector = (Selector) selectorIterator.next();
                                                    // Inside media rules the filter is narrower: a
                                                    // selector is dropped only when a pseudo-element is
                                                    // requested and the selector names none; with no
                                                    // pseudo-element requested, whether a selector
                                                    // naming one applies is left to matches.
                                                    boolean flag = (pseudoElement != null) && !selector.hasPseudoElement();
                                                    if (!flag && selector.matches(element, pseudoElement)) {
                                                        list.add(new MatchedRule(selector, styleRule));
                                                    }
                                                }
                                            } finally {
                                                if (com.aspose.slides.internal.conversion.ValueConverter
                                                        .isDisposableIterator(selectorIterator, IDisposable.class)) {
                                                    ((IDisposable) selectorIterator).dispose();
                                                }
                                            }
                                        }
                                    }
                                } finally {
                                    if (com.aspose.slides.internal.conversion.ValueConverter
                                            .isDisposableIterator(childIterator, IDisposable.class)) {
                                        ((IDisposable) childIterator).dispose();
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ruleIterator, IDisposable.class))
            {
                ((IDisposable)ruleIterator).dispose();
            }
        }
    }

    /**
     * Collects the page rules of the style sheet that match the given pseudo-element.
     *
     * @param ruleSet The style sheet.
     * @param pseudoElement The pseudo-element to match.
     * @return The list of all matched rules.
     */
    private RuleList collectPseudoMatches(com.aspose.slides.internal.cssom.StyleSheet ruleSet, String pseudoElement) {
        // Gathers page rules (type 6) for a pseudo-element name instead of style rules, following
        // imports and matching media the same way collectRuleMatches does.
        RuleList list = new RuleList();
        Iterator ruleIterator = ruleSet.getCssRules().iterator();

        try {
        while(true) {
        while(true) {
            if (!ruleIterator.hasNext()) {
                return list;
            }

            com.aspose.slides.internal.cssom.CssRule child = (com.aspose.slides.internal.cssom.CssRule)ruleIterator.next();
            RuleList nestedMatches;
            Iterator selectorIterator;
            switch(child.getType()) {
                case 3: {
                    ImportRule importRule = (ImportRule)child;
                    if (importRule.getStyleSheet() != null) {
                        boolean mediaMatches = true;

                        // As in collectRuleMatches, an empty media list means the import always
                        // applies.
                        if (importRule.getMedia().getLength() !=  0) {
                            mediaMatches = importRule.getMedia().matches(getRootNode().getDevice().getMediaType());
                        }

                        if (mediaMatches) {
                            nestedMatches = collectPseudoMatches(importRule.getStyleSheet(), pseudoElement);
                            if (nestedMatches.count() !=  0) {
                                list.addAll(nestedMatches);
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    // Handle media rules
                    MediaRule mediaRule = (MediaRule) child;
                    if (mediaRule.getMedia().matches(getRootNode().getDevice().getMediaType())) {
                        // Collect nested page rules if the media match
                        Iterator nestedIterator = mediaRule.getCssRules().iterator();

                        try {
                            while (nestedIterator.hasNext()) {
                                com.aspose.slides.internal.cssom.CssRule nestedChild = (com.aspose.slides.internal.cssom.CssRule) nestedIterator.next();
                                // Page rules inside a matching media rule are added without
                                // testing their selectors, through the one-argument MatchedRule,
                                // so their specificity is 0.
                                if ((nestedChild.getType()) ==  6) {
                                    list.add(new MatchedRule(nestedChild));
                                }
                            }
                        } finally {
                            if (com.aspose.slides.internal.conversion.ValueConverter
                                    .isDisposableIterator(nestedIterator, IDisposable.class)) {
                                ((IDisposable) nestedIterator).dispose();
                            }
                        }
                    }
                    break;
                }
                case 6: {
                    PageRule pageRule = (PageRule)child;
                    boolean flag;
                    // A page rule with no selectors is added once with specificity 0; a rule with
                    // selectors adds one entry per selector that matches the pseudo-element name
                    // with no element.
                    if (pageRule.getSelectors().getLength() ==  0) {
                        list.add(new MatchedRule(child));
                    }

                    selectorIterator = pageRule.getSelectors().iterator();

                    try {
                        while(selectorIterator.hasNext()) {
                            Selector selector = (Selector)selectorIterator.next();
                            flag = selector.matches((com.aspose.slides.internal.dom.Element)null, pseudoElement);
                            if (flag) {
                                list.add(new MatchedRule(selector, pageRule));
                            }
                        }
                        // This break leaves the switch once the selectors are checked; the finally
                        // still disposes the selector iterator.
                        break;
                    } finally {
                        if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(selectorIterator, IDisposable.class))
                        {
                            ((IDisposable)selectorIterator).dispose();
                        }
                    }
                }
            }
        }
    }
    } finally {
    if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ruleIterator, IDisposable.class))
    {
        ((IDisposable)ruleIterator).dispose();
    }
}
    }

    /**
     * Applies the declarations of the given rules to the computed values.
     *
     * @param style           The computed values.
     * @param rules           The rules to apply.
     * @param importantOnly true to apply only important declarations, false to apply only the others.
     */
    private void applyDeclarations(com.aspose.slides.internal.computed.ComputedValues style, RuleList rules, boolean importantOnly) {
        // Sorting is in place and stable, so the second call on the same list finds it already
        // ordered and changes nothing. Rules are applied from lowest specificity to highest, so
        // the most specific writes last and wins.
        rules.sortBySpecificity();
        Iterator ruleIterator = rules.iterator();

        try {
            while(ruleIterator.hasNext()) {
                MatchedRule rule = (MatchedRule)ruleIterator.next();
                DeclarationBlock declaration = null;

                // Only style rules (type 1) and page rules (type 6) supply a declaration block
                // here; the match lists built in this class hold only those two types.
                if (rule.getNode().getType() == 1) {
                    declaration = (DeclarationBlock)((com.aspose.slides.internal.cssom.CssStyleRule)rule.getNode()).getStyle();
                } else if (rule.getNode().getType() == 6){
                    declaration = (DeclarationBlock)((com.aspose.slides.internal.cssom.CssPageRule)rule.getNode()).getStyle();
                }

                for(int i = 0; i < declaration.getLength(); ++i) {
                    int propIndex = declaration.getPropertyId(i);
                    // Filtering on the important flag lets one match list feed a normal pass and a
                    // separate important pass.
                    if (importantOnly == declaration.isImportant(i)) {
                        com.aspose.slides.internal.cssom.CssValue val = declaration.getValue(i);
                        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(val, com.aspose.slides.internal.computed.UrlValue.class)) {
                            // A url value from a sheet with an href is prefixed with that href's
                            // directory. For href css/site/main.css and url img/a.png the last
                            // slash is at index 8, the prefix is css/site/ and the result
                            // css/site/img/a.png; an href with no slash gives index 0 after the
                            // increment, leaving the url unchanged.
                            if (rule.getNode().getParentStyleSheet().getHref() != null) {
                                // Resolve the URL against the directory of the style sheet
                                com.aspose.slides.internal.computed.UrlValue urlVal = (com.aspose.slides.internal.computed.UrlValue)(com.aspose.slides.internal.conversion.ValueConverter.castTo(val, com.aspose.slides.internal.computed.UrlValue.class));
                                int slashIndex = StringExtensions.lastIndexOf(rule.getNode().getParentStyleSheet().getHref(), '/');
                                String baseUrl = StringExtensions.substring(rule.getNode().getParentStyleSheet().getHref(), 0, ++slashIndex);
                                val = new com.aspose.slides.internal.computed.UrlValue(StringExtensions.concat(baseUrl, urlVal.getUrl()));
                            }
                        }
                        style.setValue(propIndex, val);
                        // The important flag is written together with the value, set to the
                        // declaration's own flag, so the flag always describes the value now
                        // stored for that index.
                        style.setImportant(propIndex, declaration.isImportant(i));
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ruleIterator, IDisposable.class))
            {
                ((IDisposable)ruleIterator).dispose();
            }
        }
    }

    /**
     * Builds the computed values for the given pseudo-element from the page
     * rules of the document's style sheets.
     *
     * @param pseudoElement The pseudo-element.
     * @return The filled computed values.
     */
    private com.aspose.slides.internal.computed.ComputedValues buildStyle(String pseudoElement) {
        // Builds a document-level style for a pseudo-element name from the page rules of the
        // document's sheets. There are no hints, inline, override or inheritance steps; normal
        // declarations are applied first and important ones second, so important page declarations
        // win.
        com.aspose.slides.internal.computed.ComputedValues computed = new com.aspose.slides.internal.computed.ComputedValues(this);

        RuleList collection = new RuleList();
        Iterator sheetIterator = getElement().getStyleSheets().iterator();

        try {
            while(sheetIterator.hasNext()) {
                com.aspose.slides.internal.cssom.StyleSheet styleSheet = (com.aspose.slides.internal.cssom.StyleSheet) sheetIterator.next();
                RuleList sheetMatches = collectPseudoMatches(styleSheet, pseudoElement);

                if (sheetMatches.count() !=  0) {
                    collection.addAll(sheetMatches);
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(sheetIterator, IDisposable.class))
            {
                ((IDisposable)sheetIterator).dispose();
            }
        }

        applyDeclarations(computed, collection, false);
        applyDeclarations(computed, collection, true);
        return computed;
    }

    /**
     * Resolve the property for the document itself, without an element.
     *
     * @param pseudoElement Optional pseudo-element.
     * @param id       The property id.
     * @return The CSS value.
     */
    public final com.aspose.slides.internal.cssom.CssValue resolveRootProperty(String pseudoElement, int id) {
        // The document caches one style per pseudo-element, filled by buildStyle on first use.
        com.aspose.slides.internal.computed.ComputedValues p = getElement().getCachedStyle(pseudoElement);
        if (p == null) {
            p = buildStyle(pseudoElement);
            getElement().setCachedStyle(pseudoElement, p);
        }
        // As in resolveProperty, a resolved flag short-circuits to the stored value.
        com.aspose.slides.internal.cssom.CssValue value = p.getValue(id);
        if (p.isResolved(id)) {
            return value;
        }

        com.aspose.slides.internal.properties.PropertyDefinition idProperty = this.getIdEntry(id);
        com.aspose.slides.internal.cssom.CssValue resolved;
        try  {
            // compute runs with a null element. Unlike resolveProperty, an unset value is passed
            // in as null rather than replaced by an inherited or initial value; on a
            // RuntimeException the error is logged and the initial value is computed instead.
            resolved = idProperty.compute(null, this, pseudoElement, p, value, id);
        }
        catch(RuntimeException exc) {
            this.getValues().add(com.aspose.slides.internal.cssparser.CssError.fromException(exc));
            resolved = idProperty.compute(null, this, pseudoElement, p, idProperty.getInitialValue(), id);
        }
        p.setValue(id, resolved);
        p.setResolved(id, true);
        return resolved;
    }

    public static com.aspose.slides.internal.cssom.StyledElement findStyledAncestor(com.aspose.slides.internal.dom.Element element) {
        // Starts at the parent, so the element itself is never returned, and walks up through
        // parent nodes, returning the first one castTo yields as a StyledElement, or null when the
        // chain ends without one.
        com.aspose.slides.internal.dom.Node current = element.getParentNode();
        do {
            com.aspose.slides.internal.cssom.StyledElement ancestor = com.aspose.slides.internal.conversion.ValueConverter.castTo(current,  com.aspose.slides.internal.cssom.StyledElement.class);
            if (ancestor != null) {
                return ancestor;
            }
            current = current.getParentNode();
        } while (current != null);
        return null;
    }

    /**
     * Registers the counter styles and applies styles and counters to the whole document.
     *
     * @param styleSheet The styled document.
     */
    @Override
    public final void applyStyles(com.aspose.slides.internal.cssom.StyleDocument styleSheet) {
        // Does nothing when the styled document is not a Document or has no document element.
        com.aspose.slides.internal.dom.Document document = com.aspose.slides.internal.conversion.ValueConverter.castTo(styleSheet, com.aspose.slides.internal.dom.Document.class);
        if (document == null) {
            return;
        }

        if (document.getDocumentElement() ==  null) {
            return;
        }

        // Counter-style rules are registered before the tree walk, so the counter manager holds
        // them by the time counters are applied.
        resetCounters(styleSheet);
        applyRecursive(document.getDocumentElement());
    }

    /**
     * Builds the computed values of the pseudo-element kinds 6, 7 and 8.
     */
    @Override
    public final Dictionary<Integer, com.aspose.slides.internal.computed.ComputedValues> getPseudoElementStyles()
    {
        // Fills a new dictionary on every call, keyed by the values 6, 7 and 8 of
        // PseudoElementKind, each paired with the style buildStyle makes for the name lookupName
        // returns for that value. buildStyle caches nothing, so each call rebuilds all three.
        Dictionary<Integer, com.aspose.slides.internal.computed.ComputedValues> completedStyles = new Dictionary<Integer, com.aspose.slides.internal.computed.ComputedValues>();

        completedStyles.addItem(Integer.valueOf(6), this.buildStyle(com.aspose.slides.internal.typemap.TypeDispatch.lookupName(com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.slides.internal.generated.PseudoElementKind.class), 6)));
        completedStyles.addItem(Integer.valueOf(7), this.buildStyle(com.aspose.slides.internal.typemap.TypeDispatch.lookupName(com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.slides.internal.generated.PseudoElementKind.class), 7)));
        completedStyles.addItem(Integer.valueOf(8), this.buildStyle(com.aspose.slides.internal.typemap.TypeDispatch.lookupName(com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.slides.internal.generated.PseudoElementKind.class), 8)));
        return completedStyles;
    }

    /**
     * Checks whether any page rule of the document's style sheets matches the given pseudo-element kind.
     */
    @Override
    public final boolean hasPseudoElementRule(int property) {
        // Only top-level page rules of each document sheet are examined; imported sheets and media
        // rules are not searched, and page rules without selectors do not count, unlike in
        // collectPseudoMatches.
        Iterator sheetIterator = getElement().getStyleSheets().iterator();

        try {
            while(sheetIterator.hasNext()) {
                // Sheet entries that castTo cannot turn into a StyleSheet are skipped.
                com.aspose.slides.internal.cssom.StyleSheet ruleSet = com.aspose.slides.internal.conversion.ValueConverter.castTo((StyleSheetEntry)sheetIterator.next(), com.aspose.slides.internal.cssom.StyleSheet.class);
                if (ruleSet == null) {
                    continue;
                }
                Iterator ruleIterator = ruleSet.getCssRules().iterator();
                try {
                    nextRule:
                    while(ruleIterator.hasNext()) {
                        com.aspose.slides.internal.cssom.CssRule child = (com.aspose.slides.internal.cssom.CssRule)ruleIterator.next();
                        if (child.getType() !=  6) {
                            continue;
                        }

                        PageRule pageRule = com.aspose.slides.internal.conversion.ValueConverter.castTo(child, PageRule.class);

                        if (pageRule == null)
                        {
                            continue;
                        }

                        Iterator selectorIterator = pageRule.getSelectors().iterator();

                        try {
                            // The do-while pulls selectors until one matches the kind's name, then
                            // returns true; an exhausted selector list jumps to the next rule
                            // through the label. The finally blocks dispose each open iterator
                            // even on this early return.
                            do  {
                                if (!selectorIterator.hasNext()) {
                                    continue nextRule;
                                }
                            } while(!((Selector)selectorIterator.next()).matches((com.aspose.slides.internal.dom.Element)null, EnumHelper.getName(com.aspose.slides.internal.generated.PseudoElementKind.class, property)));
                            return true;
                        } finally {
                            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(selectorIterator, IDisposable.class))
                            {
                                ((IDisposable)selectorIterator).dispose();
                            }
                        }
                    }
                } finally {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ruleIterator, IDisposable.class))
                    {
                        ((IDisposable)ruleIterator).dispose();
                    }
                }
            }

            return false;
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(sheetIterator, IDisposable.class))
            {
                ((IDisposable)sheetIterator).dispose();
            }
        }
    }

    @Override
    public final com.aspose.slides.internal.cssom.StyleView createStyleView(com.aspose.slides.internal.cssom.StyledElement view) {
        // The styled element is cast to Element to build the view; an object that is not an
        // Element makes the cast throw ClassCastException.
        return new ElementStyleView((com.aspose.slides.internal.dom.Element)view);
    }

    @Override
    public final com.aspose.slides.internal.generated.CounterProvider getCounters() {
        // Hands out the counter manager into which collectCounterResets registers counter-style
        // rules.
        return this.ruleSet;
    }


    /**
     * Parses and sets the first extra style sheet.
     *
     * @param rules The style sheet text.
     */
    @Override
    public final void setBeforeRules(String rules) {
        // Replaces any earlier first extra sheet. Later computeStyle calls read it; styles already
        // cached on elements are not touched by this call.
        this.beforeRules = this.parseStyleSheet(rules);
    }

    /**
     * Parses and sets the second extra style sheet.
     *
     * @param rules The style sheet text.
     */
    @Override
    public final void setAfterRules(String rules) {
        // Counterpart of setBeforeRules: the normal declarations of this sheet apply after those
        // of the first extra sheet, and its important ones before them.
        this.afterRules = this.parseStyleSheet(rules);
    }


    public final CounterTracker getTracker() {
        return this.tracker;
    }

    @Override
    public final void applyElement(com.aspose.slides.internal.cssom.StyledElement element) {
        // Runs the same style and counter pass as applyStyles from this element downward, without
        // registering counter-style rules first.
        applyRecursive((com.aspose.slides.internal.dom.Element)com.aspose.slides.internal.conversion.ValueConverter.castTo(element,  com.aspose.slides.internal.dom.Element.class));
    }

    /**
     * Computes styles and applies counters for the element and its descendants.
     *
     * @param node The element to start with.
     */
    private void applyRecursive(com.aspose.slides.internal.dom.Element node) {
        // Nodes that are not StyledElements get no style or counter work, but their children are
        // still visited by the loop at the end.
        com.aspose.slides.internal.cssom.StyledElement styledNode = (com.aspose.slides.internal.cssom.StyledElement)com.aspose.slides.internal.conversion.ValueConverter.castTo(node,  com.aspose.slides.internal.cssom.StyledElement.class);

        if (styledNode != null) {
            // The element's base style is computed and cached first, since the values read below
            // come from it.
            com.aspose.slides.internal.computed.ComputedValues main = styledNode.getCachedStyle(null);
            if (main == null) {
                main = computeStyle(node, null);
                styledNode.setCachedStyle(null, main);
            }
            // When the value at code 92 has css text none, counter resets and increments for the
            // element and both pseudo-elements are skipped; a missing value does not skip them.
            com.aspose.slides.internal.cssom.CssValue value = main.getValue(mapInt(92));
            if ((value == null) || !"none".equals(value.getCssText())) {
                // Codes 85, 84 and 83 are turned into indices here because ComputedValues are
                // keyed by index.
                int resetIndex = mapInt(85);
                int incrementIndex = mapInt(84);
                int contentIndex = mapInt(83);
                com.aspose.slides.internal.cssom.CssValue collector = main.getValue(resetIndex);

                // Resets are applied before increments, so an element that resets and increments
                // the same counter ends with the increment added on top of the reset value.
                if (collector != null) {
                    applyCounterReset(styledNode, collector, null);
                }

                com.aspose.slides.internal.cssom.CssValue increment = main.getValue(incrementIndex);
                if (increment != null) {
                    applyCounterIncrement(styledNode, increment, null);
                }

                // The before style is computed and cached even when it has no content; its counter
                // declarations take effect only when its value at contentIndex is set.
                com.aspose.slides.internal.computed.ComputedValues main2 = styledNode.getCachedStyle("before");
                if (main2 == null) {
                    main2 = computeStyle(node, "before");
                    styledNode.setCachedStyle("before", main2);
                }

                if (main2.getValue(contentIndex) != null) {
                    collector = main2.getValue(resetIndex);

                    if (collector != null) {
                        applyCounterReset(styledNode, collector, "before");
                    }

                    increment = main2.getValue(incrementIndex);
                    if (increment != null) {
                        applyCounterIncrement(styledNode, increment, "before");
                    }
                }

                // The after pseudo-element is handled last, so its counter changes follow those of
                // the element and of its before pseudo-element.
                main = styledNode.getCachedStyle("after");
                if (main == null) {
                    main = computeStyle(node, "after");
                    styledNode.setCachedStyle("after", main);
                }

                if (main.getValue(contentIndex) != null) {
                    collector = main.getValue(resetIndex);

                    if (collector != null) {
                        applyCounterReset(styledNode, collector, "after");
                    }

                    increment = main.getValue(incrementIndex);
                    if (increment != null) {
                        applyCounterIncrement(styledNode, increment, "after");
                    }
                }
            }

            // Through the nearest styled ancestor's cached base style, each inherited property the
            // ancestor has a value for and main lacks is resolved now, which stores the inherited
            // value in this element's own base cache. If the ancestor has no cached style, as when
            // applyElement starts below an unprocessed ancestor, this step is skipped.
            com.aspose.slides.internal.cssom.StyledElement ancestor = findStyledAncestor(node);
            if (ancestor != null) {
                com.aspose.slides.internal.computed.ComputedValues p = ancestor.getCachedStyle(null);
                if (p != null) {
                    int count = getCount();
                    for (int i = 0; i < count; i++) {
                        com.aspose.slides.internal.cssom.CssValue suppliedValue = p.getValue(i);
                        com.aspose.slides.internal.cssom.CssValue valueB = main.getValue(i);

                        if ((suppliedValue != null) && (valueB ==  null) && getIdEntry(i).isInherited()) {
                            this.resolveProperty(styledNode, null, i);
                        }
                    }
                }
            }
        }

        // Children are visited depth-first in document order, which is the order counters change;
        // only element nodes (node type 1) are descended into.
        for (com.aspose.slides.internal.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() ==  1) {
                applyRecursive((com.aspose.slides.internal.dom.Element)child);
            }
        }
    }

    /**
     * Registers the counter-style rules of all style sheets of the document.
     */
    private void resetCounters(com.aspose.slides.internal.cssom.StyleDocument provider) {
        // Resets no counter values: it registers the counter-style rules of every document sheet,
        // in sheet order, with the counter manager.
        StyleSheetList styleSheets = provider.getStyleSheets();
        Iterator sheetIterator = styleSheets.iterator();

        try {
            while(sheetIterator.hasNext()) {
                com.aspose.slides.internal.cssom.StyleSheet styleSheet = (com.aspose.slides.internal.cssom.StyleSheet)sheetIterator.next();
                this.collectCounterResets(styleSheet);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(sheetIterator, IDisposable.class))
            {
                ((IDisposable)sheetIterator).dispose();
            }
        }
    }

    /**
     * Registers the counter-style rules of the style sheet, following imports whose media match.
     */
    private void collectCounterResets(com.aspose.slides.internal.cssom.StyleSheet styleSheet) {
        // Like the match collectors, follows imports whose media list is empty or matches the
        // device. Media rules are not entered, so counter-style rules inside them are not
        // registered.
        Iterator ruleIterator = styleSheet.getCssRules().iterator();

        try {
            while(true) {
                while(true) {
                    if (!ruleIterator.hasNext()) {
                        return;
                    }

                    com.aspose.slides.internal.cssom.CssRule rule = (com.aspose.slides.internal.cssom.CssRule)ruleIterator.next();
                    switch(rule.getType()) {
                        case 3:
                            ImportRule importRule = (ImportRule)rule;
                            if (importRule.getStyleSheet() != null) {
                                if (importRule.getMedia().getLength() !=  0) {
                                    if (importRule.getMedia().matches(getRootNode().getDevice().getMediaType())) {
                                        collectCounterResets(importRule.getStyleSheet());
                                    }
                                } else {
                                    collectCounterResets(importRule.getStyleSheet());
                                }
                            }
                            break;
                        case 11:
                            // Rule type 11 is registered as it is met, so registration order
                            // follows sheet order and rule order.
                            this.ruleSet.register((CounterStyleRule)rule);
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ruleIterator, IDisposable.class))
            {
                ((IDisposable)ruleIterator).dispose();
            }
        }
    }

    /**
     * Applies the given counter resets in the supplied scope to the element's counters.
     */
    private void applyCounterReset(com.aspose.slides.internal.cssom.StyledElement styledNode, com.aspose.slides.internal.cssom.CssValue resetValue, String context) {
        // The NONE keyword, matched by identity, means there are no resets to apply.
        if (resetValue == com.aspose.slides.internal.cssom.CssConstants.Defaults.NONE) {
            return;
        }
        // The element's counter scope receives the resets, tagged with context: null for the
        // element itself, or before or after for its pseudo-elements.
        CounterScope node = (CounterScope)styledNode.getCounterScope();
        IGenericEnumerator enm = ((com.aspose.slides.internal.cssom.CssValueList)resetValue).iterator();
        String str = null;

        // Walks name and number pairs: a type 21 item is a counter name, and a type 1 item right
        // after a name is that counter's value. For a b 5 c the calls are resetCounter(a),
        // resetCounterTo(b, 5), then resetCounter(c) after the loop. A number with no pending name
        // is ignored, and a NONE item ends the walk, though a pending name is still reset
        // afterwards.
        while(enm.hasNext()) {
            com.aspose.slides.internal.cssom.CssPrimitiveValue v = (com.aspose.slides.internal.cssom.CssPrimitiveValue)enm.next();
            if (v == com.aspose.slides.internal.cssom.CssConstants.Defaults.NONE) {
                break;
            }
            if (v.getPrimitiveType() == 21) {
                if (str != null) {
                    node.resetCounter(str, context);
                }
                str = v.getStringValue();
            } else if ((v.getPrimitiveType() == 1) && (str != null)) {
                node.resetCounterTo(str, v.getFloatValue((short)1), context);
                str = null;
            }
        }

        // Flushes the last name when the list ends on a name without a number.
        if (str != null) {
            node.resetCounter(str, context);
        }
    }

    /**
     * Applies the given counter increments in the supplied scope to the element's counters.
     */
    private void applyCounterIncrement(com.aspose.slides.internal.cssom.StyledElement styledNode, com.aspose.slides.internal.cssom.CssValue incrementValue, String context) {
        // Same pairing as applyCounterReset, with incrementCounter for a bare name and
        // incrementCounterBy for a name followed by a number. For x 2 x the calls are
        // incrementCounterBy(x, 2) and, after the loop, incrementCounter(x), so counter x changes
        // twice.
        if (incrementValue == com.aspose.slides.internal.cssom.CssConstants.Defaults.NONE) {
            return;
        }
        CounterScope node = (CounterScope)styledNode.getCounterScope();
        IGenericEnumerator enm = ((com.aspose.slides.internal.cssom.CssValueList)incrementValue).iterator();
        String counterName = null;

        while(enm.hasNext()) {
            com.aspose.slides.internal.cssom.CssPrimitiveValue v = (com.aspose.slides.internal.cssom.CssPrimitiveValue)enm.next();
            if (v == com.aspose.slides.internal.cssom.CssConstants.Defaults.NONE) {
                break;
            }
            if (v.getPrimitiveType() == 21) {
                if (counterName != null) {
                    node.incrementCounter(counterName, context);
                }
                counterName = v.getStringValue();
            } else if ((v.getPrimitiveType() == 1) && (counterName != null)) {
                node.incrementCounterBy(counterName, v.getFloatValue((short)1), context);
                counterName = null;
            }
        }

        // Flushes the last name when the list ends on a name without a number.
        if (counterName != null) {
            node.incrementCounter(counterName, context);
        }
    }

    /**
     * List of matched rules with specificity.
     */
    private static class RuleList implements IGenericEnumerable<MatchedRule> {
        /**
         * Keeps matched rules in insertion order until sortBySpecificity reorders them in place.
         */
        private List<MatchedRule> rules = new List<MatchedRule>();

        @Override
        public final IGenericEnumerator<MatchedRule> iterator() {
            return this.rules.iterator();
        }

        public final void add(MatchedRule rule) {
            this.rules.addItem(rule);
        }

        public final int count() {
            return this.rules.size();
        }

        public final void addAll(RuleList list) {
            // Appends every rule of the other list in its order; the other list itself is not
            // changed.
            Iterator ruleIterator = list.iterator();

            try {
                while(ruleIterator.hasNext()) {
                    MatchedRule rule = (MatchedRule)ruleIterator.next();
                    this.rules.addItem(rule);
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ruleIterator, IDisposable.class))
                {
                    ((IDisposable)ruleIterator).dispose();
                }
            }
        }

        /** Stable insertion sort by ascending specificity. */
        public final void sortBySpecificity() {
            // An empty list returns at once, because the first element is seeded below without a
            // check.
            if (this.rules.size() ==  0) {
                return;
            }
            MatchedRule[] arr = new MatchedRule[this.rules.size()];
            this.rules.copyTo(arr);
            this.rules.clear();
            this.rules.insertItem(0, arr[0]);

            // Each rule is inserted after the last rule whose specificity is not greater than its
            // own, which keeps equal ones in arrival order. For specificities 10, 1, 10, 0 the
            // list goes 10; then 1 10; then 1 10 10 with the second 10 behind the first; then 0 1
            // 10 10. The scan is quadratic in the number of rules.
            for(int i = 1; i < arr.length; i++) {
                MatchedRule rule = arr[i];
                int s = rule.getSpecificity();
                int j = i - 1;
                while(j >= 0 && this.rules.get_Item(j).getSpecificity() > s) {
                    --j;
                }
                this.rules.insertItem(j + 1, rule);
            }
        }
    }

    /**
     * Pairs a matched rule with the selector that matched it and that selector's specificity.
     */
    private static class MatchedRule {
        private int specificity;
        private Selector selector;
        private com.aspose.slides.internal.cssom.CssRule node;

        /**
         * Used for page rules added without a selector; specificity stays at the int default 0, so
         * these sort before any rule with positive specificity.
         */
        public MatchedRule(com.aspose.slides.internal.cssom.CssRule node) {
            this.node = node;
        }

        public MatchedRule(Selector selector, com.aspose.slides.internal.cssom.CssRule node) {
            this.selector = selector;
            this.node = node;
            // Specificity is read once here from the selector, and sortBySpecificity compares this
            // stored value.
            this.specificity = selector.getSpecificity();
        }

        public final com.aspose.slides.internal.cssom.CssRule getNode() {
            return this.node;
        }

        public final int getSpecificity() {
            return this.specificity;
        }
    }
}
