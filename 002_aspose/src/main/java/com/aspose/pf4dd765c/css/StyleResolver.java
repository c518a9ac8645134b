/*
 * Resolves CSS for a document tree. The constructor turns the handler list from ActionRegistry
 * into lookup tables, and a handler's position in that list is its property index everywhere else.
 * computeCascade gathers the declarations that apply to an element or pseudo-element. computeValue
 * then applies inheritance and defaults, and caches its result on the element. cascadeScope
 * registers the counter-style rules and then walks the tree through applyStyles, which fills each
 * element's cache and applies counter-reset and counter-increment. Page-level styles take a
 * separate path through matchPseudoRules, cascadeStylesheet and computeDocumentValue, and are
 * cached on the owner scope.
 */
package com.aspose.pf4dd765c.css;

import com.aspose.css.Comparer;
import com.aspose.css.CssContext;
import com.aspose.css.CssDeclaration;
import com.aspose.css.CssEvaluator;
import com.aspose.css.CssFunctionValue;
import com.aspose.css.DeclarationNode;
import com.aspose.css.CssRule;
import com.aspose.css.CssScope;
import com.aspose.css.Token;
import com.aspose.css.CssValueList;
import com.aspose.css.CssValueList2;
import com.aspose.css.KeywordToken;
import com.aspose.css.EncodedBytes;
import com.aspose.css.RuleType;
import com.aspose.css.TextToken;
import com.aspose.css.TokenList;
import com.aspose.cache.ItemList;
import com.aspose.cache.KeywordMap;
import com.aspose.cache.ValueMap;
import com.aspose.css.prefix.Accumulator;
import com.aspose.css.prefix.FaceCache;
import com.aspose.css.prefix.FontFaceSource;
import com.aspose.css.prefix.JavaKeyword;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.SelectorReaderBase;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.css.selectors.Selector;
import com.aspose.css.selectors.Selector2;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.style.css.values.UrlValue;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.mediaquery.CssErrorListener;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssParseHandler;
import com.aspose.css.mediaquery.CssParser;
import com.aspose.css.mediaquery.NullErrorHandler;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

import static com.aspose.css.CssConstants.NONE;
import static com.aspose.css.CssConstants.INHERIT;
import static com.aspose.css.CssConstants.BEFORE;
import static com.aspose.css.CssConstants.AFTER;

/**
 * Property lookups by index, by name and by PropertyId all point at the same handler positions, so
 * the parallel tables below must stay in step.
 */
public class StyleResolver implements StyleContext
{
	private CssScope owner;
	private final Resource stylesheet;
	/**
	 * Receives the warnings that computeValue and computeDocumentValue raise when a handler fails
	 * to resolve a value; by default they are discarded.
	 */
	private CssErrorListener options = NullErrorHandler.create();
	private CssParseHandler environment;
	/**
	 * Names added by addProperty and taken out by removeProperty; nothing else here reads them.
	 */
	private List<String> listeners = new List<String>();
	/**
	 * Shared with fontFaces, which is built from it in the constructor.
	 */
	private Accumulator buffer = new Accumulator();
	private PresentationalAttributeMapper counters;
	private FaceCache fontFaces;
	private SystemFontTable registry;
	/**
	 * Created with -1 as its default, so a name with no handler maps to -1; findProperty relies on
	 * that value to return null.
	 */
	private KeywordMap<Integer> nameIndex;
	/**
	 * Indexed by handler position; idByIndex, indexById and importantFlags use the same positions.
	 */
	private ItemList<SelectorReaderBase> properties;
	private ValueMap<PropertyId, SelectorReaderBase> propertiesById;
	private ValueMap<PropertyId, Integer> indexById;
	private ValueMap<Integer, PropertyId> idByIndex;
	/**
	 * True at positions whose handler is a SpecialValueParser; callers read it through
	 * isImportantAt.
	 */
	private ItemList<Boolean> importantFlags;
	/**
	 * Set by setBeforeRule and setAfterRule. computeCascade applies their normal declarations
	 * first and their important ones last, so these sheets lose to everything in the normal pass
	 * and win over everything in the important pass.
	 */
	private CssEvaluator beforeRule;
	private CssEvaluator afterRule;

	public static final CultureInfo CULTURE_EN_US = new CultureInfo("en-US");

	/**
	 * Everything that uses property indexes depends on the tables this constructor fills, so
	 * contentIndex and counters are set up only after the loop.
	 */
	public StyleResolver(CssScope owner, Resource stylesheet)
	{
		this.owner = owner;
		this.stylesheet = stylesheet;
		IGenericList<SelectorReaderBase> list = new ActionRegistry().getHandlers();
		this.nameIndex = new KeywordMap<Integer>(-1);
		this.properties = new ItemList<SelectorReaderBase>();
		this.propertiesById = new ValueMap<PropertyId, SelectorReaderBase>();
		this.indexById = new ValueMap<PropertyId, Integer>(-1);
		this.idByIndex = new ValueMap<Integer, PropertyId>();
		this.importantFlags = new ItemList<Boolean>();
		for (int i = 0; i < list.size(); i++)
		{
			// Position i in the handler list becomes property index i in all five tables.
			properties.set(i, list.get_Item(i));
			nameIndex.put(list.get_Item(i).getSelectorName(), i);
			propertiesById.put(list.get_Item(i).getSpecificity(), list.get_Item(i));
			indexById.put(list.get_Item(i).getSpecificity(), i);
			idByIndex.put(i, list.get_Item(i).getSpecificity());
			importantFlags.set(i, TypeConverter.isInstance(list.get_Item(i), SpecialValueParser.class));
		}
		this.fontFaces = new FaceCache(buffer);
		this.registry = new SystemFontTable();
		this.counters = new PresentationalAttributeMapper(this);
		// This must run after indexById is filled; being final, the field has to be assigned here.
		contentIndex = getPropertyIndex(PropertyId.CONTENT);
	}

	@Override
	public CssScope getOwner()
	{
		return TypeConverter.tryCast(owner, CssScope.class);
	}

	public Resource getStylesheet()
	{
		return stylesheet;
	}

	public DeclarationWrapper getDocument()
	{
		// The stylesheet given to the constructor must be a DeclarationWrapper, or this cast
		// throws ClassCastException.
		return (DeclarationWrapper)stylesheet;
	}

	@Override
	public void addProperty(String paramVisitor)
	{
		listeners.addItem(paramVisitor);
	}

	@Override
	public void removeProperty(String paramVisitor)
	{
		listeners.removeItem(paramVisitor);
	}

	@Override
	public CssErrorListener getOptions()
	{
		return options;
	}

	@Override
	public void setOptions(CssErrorListener value)
	{
		options = value;
	}

	@Override
	public CssParseHandler getEnvironment()
	{
		return environment;
	}

	@Override
	public void setEnvironment(CssParseHandler value)
	{
		environment = value;
	}

	@Override
	public CssEvaluator createEvaluator(String value)
	{
		CssParser parser = new CssParser(this);
		return parser.createStylesheet(value);
	}

	@Override
	public CssEvaluator createEvaluator(Node2 node)
	{
		CssParser parser = new CssParser(this, node);
		// The node's name, not its text content, is the source passed to the parser; the node also
		// becomes the parser's owner.
		String code = node.getNodeName();
		return parser.createStylesheet(code);
	}

	@Override
	public CssEvaluator createEvaluator(FontSource contents)
	{
		CssParser parser = new CssParser(this);
		return parser.createStylesheetFromStream(contents);
	}

	@Override
	public CssEvaluator createEvaluator(String code, Node2 owner)
	{
		// Loads the sheet through the document type, which receives the code as a TextToken. When
		// no bytes come back, or the byte array is empty, the result is null.
		EncodedBytes src = getDocument().getType().evaluate(this, new TextToken(code));
		if (src.getData() == null || ArrayBase.wrap(src.getData()).getLength() == 0)
		{
			return null;
		}
		// When the source reports no encoding, EncodingHolder.getDefault() is used to decode the
		// bytes.
		EncodingHolder encoding = src.getEncoding();
		if (encoding == null)
		{
			encoding = EncodingHolder.getDefault();
		}
		String str = encoding.decode(src.getData());
		CssParser parser = new CssParser(this, owner);
		// The parser's result must be a StyleSheet, because the next line casts it to set the
		// media type to the same code.
		CssEvaluator result = parser.createStylesheet(str);
		((StyleSheet)result).setMediaType(code);
		return result;
	}

	@Override
	public CssValueList2 createValue(String propertyName, Node2 value)
	{
		// Names that StringHelper.isCustomProperty accepts are not parsed here; each gets a new
		// DeferredStyleContext.
		if (StringHelper.isCustomProperty(propertyName))
		{
			return new DeferredStyleContext(this);
		}
		CssParser parser = new CssParser(this, value);
		return parser.createValue(propertyName);
	}

	@Override
	public CssValueList2 createContext(CssContext mainStyle)
	{
		return new DeferredStyleContext(this);
	}

	@Override
	public int lookupPropertyIndex(PropertyId pid)
	{
		// Needs two lookups, from PropertyId to name and then from name to index, so the result is
		// -1 when the name has no entry in nameIndex.
		return getPropertyIndexByName(getPropertyName(pid));
	}

	public String getPropertyNameAt(int index)
	{
		return properties.get(index).getSelectorName();
	}

	public String getPropertyName(PropertyId pid)
	{
		return propertiesById.get(pid).getSelectorName();
	}

	public int getPropertyIndexByName(String propertyName)
	{
		return nameIndex.get(propertyName).intValue();
	}

	public int getPropertyIndex(PropertyId pid)
	{
		return indexById.get(pid).intValue();
	}

	public PropertyId getPropertyIdAt(int index)
	{
		return idByIndex.get(index);
	}

	public int getPropertyCount()
	{
		return properties.size();
	}

	public SelectorReaderBase getPropertyAt(int index)
	{
		return properties.get(index);
	}

	public SelectorReaderBase findProperty(String name)
	{
		// -1 is the default of nameIndex and means no handler is registered under that name.
		int index = nameIndex.get(name).intValue();
		if (index == -1)
		{
			return null;
		}
		return properties.get(index);
	}

	public SelectorReaderBase getPropertyById(PropertyId id)
	{
		return propertiesById.get(id);
	}

	public boolean isImportantAt(int index)
	{
		return importantFlags.get(index).booleanValue();
	}

	/**
	 * Builds the declared values for an element, or for one of its pseudo-elements when pseudoName
	 * is set. The steps run in this order: normal before-sheet rules, normal after-sheet rules,
	 * presentational hints (element only), normal rules from the scope's sheets, inline
	 * declarations, important declarations from lookupStyle, then the important rules of the
	 * scope's sheets, the after sheet and the before sheet.
	 */
	public DeclarationList computeCascade(NodeEditor element, String pseudoName)
	{
		DeclarationList list = new DeclarationList(this);
		// The element's attributes are used as the scope holding the stylesheets; when they are
		// not present, the scope rules and lookupStyle steps are skipped.
		CssScope walker = (CssScope)element.getAttributes();
		CssContext style = (CssContext)element;
		MatchedRuleList userRules = null;
		MatchedRuleList beforeRules = null;
		MatchedRuleList afterRules = null;
		// The before and after sheets are matched only when they have been set and contain at
		// least one rule.
		if (beforeRule != null && beforeRule.getParser().getCount() != 0L)
		{
			beforeRules = matchRules(beforeRule, element, pseudoName);
		}
		if (afterRule != null && afterRule.getParser().getCount() != 0L)
		{
			afterRules = matchRules(afterRule, element, pseudoName);
		}
		if (walker != null)
		{
			userRules = matchRulesInList(walker.getValues(), element, pseudoName);
		}
		CssDeclarationBlock authorDeclarations = walker != null ? (CssDeclarationBlock)walker.lookupStyle(element, pseudoName) : null;
		CssDeclarationBlock inlineStyle = (CssDeclarationBlock)style.getStyle();
		if (beforeRules != null && beforeRules.getCount() != 0)
		{
			applyRules(list, beforeRules, false);
		}
		if (afterRules != null && afterRules.getCount() != 0)
		{
			applyRules(list, afterRules, false);
		}
		if (pseudoName == null)
		{
			// Presentational attributes are converted only for the element itself, never for a
			// pseudo-element.
			CssDeclarationBlock presentationalStyle = counters.convert(element);
			int size = presentationalStyle.size();
			for (int index = 0; index < size; ++index)
			{
				list.setDeclaration(presentationalStyle.getPropertyIdAt(index), presentationalStyle.getValueObjectAt(index));
			}
		}
		if (userRules != null && userRules.getCount() != 0)
		{
			applyRules(list, userRules, false);
		}
		if (pseudoName != null)
		{
			inlineStyle.getUnitName("counter-reset");
		}
		// Inline declarations keep their own important flag, unlike the rule passes, which filter
		// on it.
		if (inlineStyle.size() != 0)
		{
			int size = inlineStyle.size();
			for (int index = 0; index < size; ++index)
			{
				int index2 = inlineStyle.getPropertyIdAt(index);
				list.setDeclaration(index2, inlineStyle.getValueObjectAt(index));
				list.setImportant(index2, inlineStyle.isImportantAt(index));
			}
		}
		// Only the important declarations of the lookupStyle block are used; its normal entries
		// are not copied.
		for (int index = 0; authorDeclarations != null && index < authorDeclarations.size(); ++index)
		{
			if (authorDeclarations.isImportantAt(index))
			{
				int index2 = authorDeclarations.getPropertyIdAt(index);
				list.setDeclaration(index2, authorDeclarations.getValueObjectAt(index));
				list.setImportant(index2, true);
			}
		}
		// The important passes run in the reverse order of the normal passes, so in this pass the
		// before sheet is applied last.
		if (userRules != null && userRules.getCount() != 0)
		{
			applyRules(list, userRules, true);
		}
		if (afterRules != null && afterRules.getCount() != 0)
		{
			applyRules(list, afterRules, true);
		}
		if (beforeRules != null && beforeRules.getCount() != 0)
		{
			applyRules(list, beforeRules, true);
		}
		return list;
	}

	/**
	 * Returns the computed value of property index for an element or pseudo-element; a null style
	 * means the document level. The cascade is built once per (element, pseudo) pair and stored on
	 * the element. A missing value is taken from the parent when the handler's isPseudo() is true
	 * and comes from the handler's default otherwise; INHERIT always goes to the parent. The
	 * handler's resolveValue produces the final token, which is written back into the cache.
	 */
	public Token computeValue(CssContext style, String pseudo, int index)
	{
		if (style == null)
		{
			return computeDocumentValue(pseudo, index);
		}
		DeclarationList cache = style.getPropertyValue(pseudo);
		if (cache == null)
		{
			cache = computeCascade((NodeEditor)style, pseudo);
			style.setPropertyValue(pseudo, cache);
		}
		Token obj1 = cache.getDeclaration(index);
		// flagFour is set only on the two inheritance paths below, just before recursing; entries
		// marked with it are returned exactly as stored.
		if (cache.isFlagFour(index))
		{
			return obj1;
		}
		SelectorReaderBase handler = getPropertyAt(index);
		// The nearest ancestor that is a CssContext, which need not be the direct parent node.
		CssContext parent = findStyledParent((NodeEditor)style);
		// these pseudo elements take inherited values from their own element
		if (pseudo != null && (StringHelper.equalsIgnoreCase(pseudo, BEFORE.toCss()) || StringHelper.equalsIgnoreCase(pseudo, AFTER.toCss())))
		{
			parent = style;
		}
		if (obj1 == null)
		{
			if (handler.isPseudo() && parent != null)
			{
				// For the property at contentIndex, an element whose getNamespace() is "IMG" takes
				// the handler's default instead of inheriting.
				if (contentIndex == index && "IMG".equals(((NodeEditor) style).getNamespace()))
				{
					obj1 = handler.getDefaultValue();
				}
				else
				{
					cache.setFlagFour(index, true);
					// When the parent is the element itself (the before/after case), the pseudo
					// name is dropped so the element's own value is read; otherwise the parent is
					// asked for the same pseudo-element.
					obj1 = computeValue(parent, parent == style ? null : pseudo, index);
				}
			}
			else
			{
				obj1 = handler.getDefaultValue();
			}
		}
		else if (obj1 == INHERIT)
		{
			if (parent != null)
			{
				cache.setFlagFour(index, true);
				// A before or after pseudo-element that says inherit takes the element's own
				// value, because parent was replaced by style above.
				if (pseudo != null && (StringHelper.equalsIgnoreCase(pseudo, BEFORE.toCss()) || StringHelper.equalsIgnoreCase(pseudo, AFTER.toCss())))
				{
					obj1 = computeValue(parent, null, index);
				}
				else
				{
					obj1 = computeValue(parent, pseudo, index);
				}
			}
			else
			{
				// With no styled ancestor there is nothing to inherit from, so the handler's
				// default stands in.
				obj1 = handler.getDefaultValue();
			}
		}
		Token resolved;
		try
		{
			resolved = handler.resolveValue(style, this, pseudo, cache, obj1, index);
		}
		catch (RuntimeException e)
		{
			getOptions().onWarning(CssErrors.toCssException(e));
			// The retry with the default value is not guarded, so an exception thrown here reaches
			// the caller.
			resolved = handler.resolveValue(style, this, pseudo, cache, handler.getDefaultValue(), index);
		}
		cache.setDeclaration(index, resolved);
		// flagTwo marks the entry as resolved; the next call still resolves it again unless
		// flagFour is also set.
		cache.setFlagTwo(index, true);
		return resolved;
	}

	/**
	 * Joins the matches of each sheet in the scope, keeping the sheets' order. Every entry is cast
	 * to CssEvaluator.
	 */
	private MatchedRuleList matchRulesInList(CssValueList rules, NodeEditor element, String pseudoName)
	{
		MatchedRuleList matchedRules = new MatchedRuleList();
		for (CssDeclaration rule : rules)
		{
			MatchedRuleList list = matchRules((CssEvaluator)rule, element, pseudoName);
			if (list.getCount() != 0)
			{
				matchedRules.addAll(list);
			}
		}
		return matchedRules;
	}

	/**
	 * Collects the style rules whose selectors match the element, descending into imported sheets
	 * and into media blocks whose queries match the owner's settings. A rule is added once for
	 * each selector of it that matches, paired with that selector.
	 */
	private MatchedRuleList matchRules(CssEvaluator stylesheet, NodeEditor element, String pseudoName)
	{
		MatchedRuleList rules = new MatchedRuleList();
		for (CssRule node : stylesheet.getParser())
		{
			if (node.getKind() == RuleType.STYLE)
			{
				if (node.getKind() != RuleType.STYLE)
				{
					continue;
				}
				StyleRule oStyleRule = TypeConverter.tryCast(node, StyleRule.class);
				for (Selector al1 : oStyleRule.getSelectors())
				{
					Selector s1 = al1;
					Selector2 sel = (Selector2)s1;
					// Without a pseudo name, selectors whose isEmpty() is true are skipped; for
					// "before" or "after", selectors whose isEmpty() is false are skipped; any
					// other pseudo name is not filtered here.
					if (pseudoName == null && sel.isEmpty() || pseudoName != null && (StringHelper.equalsIgnoreCase(pseudoName, "before") || StringHelper.equalsIgnoreCase(pseudoName, "after")) && !sel.isEmpty())
					{
						continue;
					}
					if (sel.matchesElement(element, pseudoName))
					{
						rules.addRule(new MatchedRule(sel, oStyleRule));
					}
				}
			}
			else if (node.getKind() == RuleType.IMPORT)
			{
				ImportRule oStyleRule = (ImportRule)node;
				// An import with no loaded sheet contributes nothing.
				if (oStyleRule.getSelectorGroup() == null)
				{
					continue;
				}
				boolean deq = true;
				// An import with an empty media list always applies; otherwise its list must match
				// the settings of the document's owner.
				if (oStyleRule.getStyleSheetData().getLength() != 0L)
				{
					deq = oStyleRule.getStyleSheetData().hasMatch(getDocument().getOwner().getSettings());
				}
				if (deq)
				{
					MatchedRuleList list = matchRules(oStyleRule.getSelectorGroup(), element, pseudoName);
					if (list.getCount() != 0)
					{
						rules.addAll(list);
					}
				}
			}
			else if (node.getKind() == RuleType.MEDIA)
			{
				MediaRule mediaQuery = (MediaRule)node;
				if (mediaQuery.getMediaQueries().hasMatch(getDocument().getOwner().getSettings()))
				{
					for (CssRule node2 : mediaQuery.getCounterList())
					{
						if (node2.getKind() != RuleType.STYLE)
						{
							continue;
						}
						StyleRule oStyleRule = (StyleRule)node2;
						for (Selector al1 : oStyleRule.getSelectors())
						{
							Selector s1 = al1;
							Selector2 sel = (Selector2)s1;
							// Without a pseudo name, selectors that report isEmpty() are skipped;
							// with one, only those are kept.
							if (pseudoName == null ? !sel.isEmpty() : sel.isEmpty())
							{
								if (sel.matchesElement(element, pseudoName))
								{
									rules.addRule(new MatchedRule(sel, oStyleRule));
								}
							}
						}
					}
				}
			}
		}
		return rules;
	}

	/**
	 * Collects page rules for the document-level cascade, where no element takes part, so
	 * selectors are matched against a null element. Page rules inside a matching media block are
	 * added without any selector test, and their specificity is 0.
	 */
	private MatchedRuleList matchPseudoRules(CssEvaluator stylesheet, String pseudoName)
	{
		MatchedRuleList rules = new MatchedRuleList();
		for (CssRule node : stylesheet.getParser())
		{
			if (node.getKind() == RuleType.IMPORT)
			{
				ImportRule oStyleRule = (ImportRule)node;
				if (oStyleRule.getSelectorGroup() == null)
				{
					continue;
				}
				boolean deq = true;
				if (oStyleRule.getStyleSheetData().getLength() != 0L)
				{
					deq = oStyleRule.getStyleSheetData().hasMatch(getDocument().getOwner().getSettings());
				}
				if (deq)
				{
					MatchedRuleList list = matchPseudoRules(oStyleRule.getSelectorGroup(), pseudoName);
					if (list.getCount() != 0)
					{
						rules.addAll(list);
					}
				}
			}
			else if (node.getKind() == RuleType.MEDIA)
			{
				MediaRule mediaQuery = (MediaRule)node;
				if (mediaQuery.getMediaQueries().hasMatch(getDocument().getOwner().getSettings()))
				{
					for (CssRule node2 : mediaQuery.getCounterList())
					{
						if (node2.getKind() != RuleType.PAGE)
						{
							continue;
						}
						rules.addRule(new MatchedRule(node2));
					}
				}
			}
			else if (node.getKind() == RuleType.PAGE)
			{
				PageRule oPageRule = (PageRule)node;
				// a page rule without selectors applies to every page
				if (oPageRule.getSelectors().size() == 0)
				{
					rules.addRule(new MatchedRule(node));
				}
				for (Selector al1 : oPageRule.getSelectors())
				{
					Selector s1 = al1;
					Selector2 sel = (Selector2)s1;
					// A page rule with several selectors is added once for each selector that
					// matches pseudoName.
					if (sel.matchesElement(null, pseudoName))
					{
						rules.addRule(new MatchedRule(sel, oPageRule));
					}
				}
			}
		}
		return rules;
	}

	/**
	 * Copies into form the declarations of the matched rules whose important flag equals
	 * important. Sorting first writes higher-specificity rules later, and rules of equal
	 * specificity stay in source order. The sort reorders the list itself, which is harmless when
	 * the same list is passed again for the important pass.
	 */
	private void applyRules(DeclarationList form, MatchedRuleList rules, boolean important)
	{
		rules.sortBySpecificity();
		for (MatchedRule rule : rules)
		{
			CssDeclarationBlock styles = null;
			// A style rule keeps its declarations in the value list of its CssFunctionValue, and a
			// page rule in the property value of its DeclarationNode.
			if (rule.getDeclaration().getKind() == RuleType.STYLE)
			{
				styles = (CssDeclarationBlock)((CssFunctionValue)rule.getDeclaration()).getValueList();
			}
			else if (rule.getDeclaration().getKind() == RuleType.PAGE)
			{
				styles = (CssDeclarationBlock)((DeclarationNode)rule.getDeclaration()).getPropertyValue();
			}
			for (int i = 0; i < styles.size(); i++)
			{
				int index = styles.getPropertyIdAt(i);
				if (important == styles.isImportantAt(i))
				{
					Token obj1 = styles.getValueObjectAt(i);
					// resolve relative urls against the location of the stylesheet
					if (TypeConverter.isInstance(obj1, UrlValue.class) && rule.getDeclaration().getBody().getName() != null)
					{
						UrlValue url = TypeConverter.tryCast(obj1, UrlValue.class);
						// The prefix runs up to and including the last '/' of the sheet URL.
						// Example: "css/main.css" with "img/a.png" gives "css/img/a.png". An index
						// of -1 becomes 0, so the prefix is empty and the url is unchanged.
						int startPos = StringHelper.lastIndexOf(rule.getDeclaration().getBody().getName(), '/');
						String sub = StringHelper.substring(rule.getDeclaration().getBody().getName(), 0, ++startPos);
						obj1 = new UrlValue(StringHelper.concat(sub, url.getText()));
					}
					form.setDeclaration(index, obj1);
					form.setImportant(index, styles.isImportantAt(i));
				}
			}
		}
	}

	/**
	 * Document-level counterpart of computeCascade for a page pseudo name: page rules from every
	 * sheet of the owner scope, in sheet order, applied as a normal pass and then an important
	 * pass.
	 */
	private DeclarationList cascadeStylesheet(String pseudoName)
	{
		DeclarationList list = new DeclarationList(this);
		MatchedRuleList rules = new MatchedRuleList();
		for (CssDeclaration rule : getOwner().getValues())
		{
			MatchedRuleList matched = matchPseudoRules((CssEvaluator)rule, pseudoName);
			if (matched.getCount() != 0)
			{
				rules.addAll(matched);
			}
		}
		applyRules(list, rules, false);
		applyRules(list, rules, true);
		return list;
	}

	/**
	 * Like computeValue but for the document itself: there is no parent to inherit from, and the
	 * cascade is cached on the owner scope under pseudoName rather than on an element.
	 */
	public Token computeDocumentValue(String pseudoName, int index)
	{
		DeclarationList cache = getOwner().getProperty(pseudoName);
		if (cache == null)
		{
			cache = cascadeStylesheet(pseudoName);
			getOwner().setProperty(pseudoName, cache);
		}
		Token obj1 = cache.getDeclaration(index);
		if (cache.isFlagFour(index))
		{
			return obj1;
		}
		SelectorReaderBase handler = getPropertyAt(index);
		Token resolved;
		try
		{
			resolved = handler.resolveValue(null, this, pseudoName, cache, obj1, index);
		}
		catch (RuntimeException e)
		{
			getOptions().onWarning(CssErrors.toCssException(e));
			resolved = handler.resolveValue(null, this, pseudoName, cache, handler.getDefaultValue(), index);
		}
		cache.setDeclaration(index, resolved);
		cache.setFlagTwo(index, true);
		return resolved;
	}

	/**
	 * Walks up from the element's parent and returns the first ancestor that is a CssContext, or
	 * null at the top. The element must have a parent node, since the loop body dereferences it
	 * before the null test.
	 */
	public static CssContext findStyledParent(NodeEditor element)
	{
		Node2 parent = element.getParentNode();
		do
		{
			CssContext parentNode = TypeConverter.tryCast(parent, CssContext.class);
			if (parentNode != null)
			{
				return parentNode;
			}
			parent = parent.getParentNode();
		}
		while (parent != null);
		return null;
	}

	@Override
	public void cascadeScope(CssScope owner)
	{
		// Only a Node3 scope that has a non-null getNamespaceUri2() is processed; for any other
		// scope the call does nothing.
		Node3 node = TypeConverter.tryCast(owner, Node3.class);
		if (node == null)
		{
			return;
		}
		if (node.getNamespaceUri2() == null)
		{
			return;
		}
		// Counter-style rules are registered with fontFaces before the tree walk begins.
		processRules(owner);
		applyStyles(node.getNamespaceUri2());
	}

	@Override
	public Dictionary<JavaKeyword, DeclarationList> getKeywordStyles()
	{
		// Each of the three keywords is formatted through its HandlerRegistry handler, and the
		// resulting text is the pseudo name passed to cascadeStylesheet.
		Dictionary<JavaKeyword, DeclarationList> entities = new Dictionary<JavaKeyword, DeclarationList>();
		entities.addItem(JavaKeyword.VOID, cascadeStylesheet(HandlerRegistry.getHandler(JavaKeyword.class).format(JavaKeyword.VOID)));
		entities.addItem(JavaKeyword.CATCH, cascadeStylesheet(HandlerRegistry.getHandler(JavaKeyword.class).format(JavaKeyword.CATCH)));
		entities.addItem(JavaKeyword.CONST, cascadeStylesheet(HandlerRegistry.getHandler(JavaKeyword.class).format(JavaKeyword.CONST)));
		return entities;
	}

	@Override
	public boolean matchesKeyword(JavaKeyword scope)
	{
		// Searches only the top-level rules of each sheet; page rules inside imports or media
		// blocks are not checked. Entries that are not CssEvaluator are skipped.
		for (CssDeclaration oChild : getOwner().getValues())
		{
			CssEvaluator stylesheet = TypeConverter.tryCast(oChild, CssEvaluator.class);
			if (stylesheet == null)
			{
				continue;
			}
			for (CssRule node : stylesheet.getParser())
			{
				if (node.getKind() != RuleType.PAGE)
				{
					continue;
				}
				PageRule oPageRule = TypeConverter.tryCast(node, PageRule.class);
				if (oPageRule == null)
				{
					continue;
				}
				for (Selector oSelector : oPageRule.getSelectors())
				{
					if (((Selector2)oSelector).matchesElement(null, scope.toString()))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public Comparer createComparer(CssContext item)
	{
		return new CascadedStyle((NodeEditor)item);
	}

	@Override
	public FontFaceSource getFaceSource()
	{
		return fontFaces;
	}

	@Override
	public void setBeforeRule(String declaration)
	{
		// Each call parses the string as a whole stylesheet and replaces any sheet set earlier.
		this.beforeRule = createEvaluator(declaration);
	}

	@Override
	public void setAfterRule(String declaration)
	{
		this.afterRule = createEvaluator(declaration);
	}

	public SystemFontTable getRegistry()
	{
		return registry;
	}

	@Override
	public void applyStyles(CssContext mainStyle)
	{
		applyStyles(TypeConverter.tryCast(mainStyle, NodeEditor.class));
	}

	/**
	 * Fills the element's cascade cache and applies its counters, unless display is "none". The
	 * ::before and ::after lists are handled the same way, but only when they declare content.
	 * Inherited properties are then computed where the parent has a value and the element has
	 * none. Finally the walk descends into the child elements.
	 */
	private void applyStyles(NodeEditor element)
	{
		CssContext style = TypeConverter.tryCast(element, CssContext.class);
		if (style != null)
		{
			DeclarationList v = style.getPropertyValue(null);
			if (v == null)
			{
				v = computeCascade(element, null);
				style.setPropertyValue(null, v);
			}
			Token display = v.getDeclaration(getPropertyIndex(PropertyId.DISPLAY));
			if (display == null || !("none".equals(display.toCss())))
			{
				int counterReset = getPropertyIndex(PropertyId.COUNTER_RESET);
				int counterIncrement = getPropertyIndex(PropertyId.COUNTER_INCREMENT);
				// This local holds the index of PropertyId.CONTENT_VALUE and hides the field
				// contentIndex, which holds the index of PropertyId.CONTENT.
				int contentIndex = getPropertyIndex(PropertyId.CONTENT_VALUE);
				// counter-reset is applied before counter-increment, both for the element and for
				// each pseudo-element.
				Token reset = v.getDeclaration(counterReset);
				if (reset != null)
				{
					applyValueListOverride(style, reset, null);
				}
				Token increments = v.getDeclaration(counterIncrement);
				if (increments != null)
				{
					applyValueList(style, increments, null);
				}
				DeclarationList before = style.getPropertyValue("before");
				if (before == null)
				{
					before = computeCascade(element, "before");
					style.setPropertyValue("before", before);
				}
				if (before.getDeclaration(contentIndex) != null)
				{
					reset = before.getDeclaration(counterReset);
					if (reset != null)
					{
						applyValueListOverride(style, reset, "before");
					}
					increments = before.getDeclaration(counterIncrement);
					if (increments != null)
					{
						applyValueList(style, increments, "before");
					}
				}
				// From here on, v holds the ::after list rather than the element's own list.
				v = style.getPropertyValue("after");
				if (v == null)
				{
					v = computeCascade(element, "after");
					style.setPropertyValue("after", v);
				}
				if (v.getDeclaration(contentIndex) != null)
				{
					reset = v.getDeclaration(counterReset);
					if (reset != null)
					{
						applyValueListOverride(style, reset, "after");
					}
					increments = v.getDeclaration(counterIncrement);
					if (increments != null)
					{
						applyValueList(style, increments, "after");
					}
				}
			}
			CssContext parent = findStyledParent(element);
			if (parent != null)
			{
				DeclarationList parentFace = parent.getPropertyValue(null);
				if (parentFace != null)
				{
					int upper = getPropertyCount();
					for (int index = 0; index < upper; ++index)
					{
						Token oParentValue = parentFace.getDeclaration(index);
						Token oValue = v.getDeclaration(index);
						// Forces the computation of properties whose handler's isPseudo() is true
						// when the parent's cascade has a value and v has none, so those values
						// get cached now.
						if (oParentValue != null && oValue == null && getPropertyAt(index).isPseudo())
						{
							computeValue(style, null, index);
						}
					}
				}
			}
		}
		// Children are visited from last to first, and each element child runs the whole procedure
		// recursively.
		for (Node2 node = element.getLastChild(); node != null; node = node.getPreviousSibling())
		{
			// 1 is the DOM node type for elements; text and other nodes are skipped.
			if (node.getNodeType() == 1)
			{
				applyStyles((NodeEditor)node);
			}
		}
	}

	private void processRules(CssScope scope)
	{
		// Every entry in the scope's values is cast to CssEvaluator.
		for (CssDeclaration rule : scope.getValues())
		{
			processRule((CssEvaluator)rule);
		}
	}

	/**
	 * Registers every counter-style rule, including those inside imports, using the same import
	 * and media test as matchRules. Other rule kinds, including media blocks, are ignored here.
	 */
	private void processRule(CssEvaluator sheet)
	{
		for (CssRule node : sheet.getParser())
		{
			if (node.getKind() == RuleType.COUNTER_STYLE)
			{
				fontFaces.register((CounterStyleRule)node);
			}
			else if (node.getKind() == RuleType.IMPORT)
			{
				ImportRule oStyleRule = (ImportRule)node;
				if (oStyleRule.getSelectorGroup() == null)
				{
					continue;
				}
				if (oStyleRule.getStyleSheetData().getLength() != 0L)
				{
					if (oStyleRule.getStyleSheetData().hasMatch(getDocument().getOwner().getSettings()))
					{
						processRule(oStyleRule.getSelectorGroup());
					}
				}
				else
				{
					processRule(oStyleRule.getSelectorGroup());
				}
			}
		}
	}

	// reads "name [number]" pairs; a name without a number is passed on alone
	private void applyValueList(CssContext style, Token propList, String pseudo)
	{
		// Example: the tokens "a 2 b" give add("a", 2, pseudo) and then increment("b", pseudo). A
		// token whose getExtends() is 21 is taken as a name and one with 1 as the number. A number
		// with no name before it is ignored, and a NONE token ends the list.
		if (propList == NONE)
		{
			return;
		}
		// The element's context must be a StyleWriter, or this cast fails.
		StyleWriter holder = (StyleWriter)style.getContext();
		IGenericEnumerator<KeywordToken> iter = (IGenericEnumerator) ((TokenList)propList).iterator();
		String name = null;
		KeywordToken val;
		while (iter.hasNext())
		{
			val = iter.next();
			if (val == NONE)
			{
				break;
			}
			if (val.getExtends() == 21)
			{
				if (name != null)
				{
					holder.increment(name, pseudo);
				}
				name = val.getText();
			}
			else if (val.getExtends() == 1)
			{
				if (name != null)
				{
					holder.add(name, val.getInt((short)1), pseudo);
					name = null;
				}
			}
		}
		// A name at the end of the list has no number after it, so it takes the single-name form.
		if (name != null)
		{
			holder.increment(name, pseudo);
		}
	}

	/**
	 * The reset counterpart of applyValueList: "a 5 b" gives set("a", 5, pseudo) and clear("b",
	 * pseudo). A value that is NONE as a whole changes nothing.
	 */
	private void applyValueListOverride(CssContext style, Token propList, String pseudo)
	{
		if (propList == NONE)
		{
			return;
		}
		StyleWriter holder = (StyleWriter)style.getContext();
		IGenericEnumerator<KeywordToken> iter = (IGenericEnumerator) ((TokenList)propList).iterator();
		String name = null;
		KeywordToken val;
		while (iter.hasNext())
		{
			val = iter.next();
			if (val == NONE)
			{
				break;
			}
			if (val.getExtends() == 21)
			{
				if (name != null)
				{
					holder.clear(name, pseudo);
				}
				name = val.getText();
			}
			else if (val.getExtends() == 1)
			{
				if (name != null)
				{
					holder.set(name, val.getInt((short)1), pseudo);
					name = null;
				}
			}
		}
		if (name != null)
		{
			holder.clear(name, pseudo);
		}
	}

	@Override
	public Resource getDocumentRoot()
	{
		return getDocument();
	}

	/**
	 * Index of PropertyId.CONTENT, fixed in the constructor and compared in computeValue.
	 */
	private final int contentIndex;

	/**
	 * Keeps matches in the order they were added until sortBySpecificity reorders them in place.
	 */
	private static class MatchedRuleList implements IGenericEnumerable<MatchedRule>
	{
		private List<MatchedRule> rules = new List<MatchedRule>();

		@Override
		public IGenericEnumerator<MatchedRule> iterator()
		{
			return rules.iterator();
		}

		public IEnumerator enumerate()
		{
			return iterator();
		}

		public void addRule(MatchedRule item)
		{
			rules.addItem(item);
		}

		public int getCount()
		{
			return rules.size();
		}

		public void addAll(MatchedRuleList other)
		{
			for (MatchedRule item : other)
			{
				rules.addItem(item);
			}
		}

		// stable insertion sort, lowest specificity first
		public void sortBySpecificity()
		{
			// Example: specificities [10, 1, 10, 0] become [1, 10, 10, 0] after three steps and
			// [0, 1, 10, 10] after the last; the two 10s keep their original order.
			if (rules.size() == 0)
			{
				return;
			}
			MatchedRule[] rulesArray = new MatchedRule[rules.size()];
			rules.copyTo(rulesArray);
			rules.clear();
			rules.insertItem(0, rulesArray[0]);
			for (int i = 1; i < ArrayBase.wrap(rulesArray).getLength(); i++)
			{
				MatchedRule item = rulesArray[i];
				int ispc = item.getSpecificity();
				int j = i - 1;
				for (; j >= 0; j--)
				{
					int jspc = rules.get_Item(j).getSpecificity();
					// Stopping at an equal value puts the new item after items of the same
					// specificity, which is what keeps the sort stable.
					if (jspc <= ispc)
					{
						break;
					}
				}
				rules.insertItem(j + 1, item);
			}
		}
	}

	/**
	 * A rule matched by an optional selector. The one-argument constructor leaves the specificity
	 * at 0, so those rules sort ahead of any rule with a positive specificity.
	 */
	private static class MatchedRule
	{
		private int specificity;
		private Selector2 selector;
		private CssRule declaration;

		public MatchedRule(CssRule declaration)
		{
			this.declaration = declaration;
		}

		public MatchedRule(Selector2 selector, CssRule declaration)
		{
			this.selector = selector;
			this.declaration = declaration;
			this.specificity = selector.getSpecificity();
		}

		public Selector2 getSelector()
		{
			return selector;
		}

		public CssRule getDeclaration()
		{
			return declaration;
		}

		public int getSpecificity()
		{
			return specificity;
		}
	}
}
