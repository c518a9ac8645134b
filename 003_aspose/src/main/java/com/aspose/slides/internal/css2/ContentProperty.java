/*
 * Parses and computes the non-inherited content property. parseValue turns the token chain into
 * either a lone keyword (inherit, none or normal) or a ValueList of URIs, strings, quote keywords
 * and attr(), counter() and counters() values. computeValue walks that list for each element: it
 * replaces attr() entries with the element's attribute text, formats counters from the element's
 * counter scopes with styles from the StyleContext, and drops empty entries of primitive type 19.
 * Values that are not a ValueList go to the DefinedProperty base.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.csscounters.CounterStyle;
import com.aspose.slides.internal.cssdom.DomElement;
import com.aspose.slides.internal.cssdom.HTMLElement;
import com.aspose.slides.internal.cssparser.ParseErrors;
import com.aspose.slides.internal.cssparser.Token;
import com.aspose.slides.internal.cssprimitives.CounterFunction;
import com.aspose.slides.internal.cssprimitives.CountersFunction;
import com.aspose.slides.internal.cssprimitives.DocumentPasswordInfo;
import com.aspose.slides.internal.cssprimitives.StringValue;
import com.aspose.slides.internal.cssprimitives.UriValue;
import com.aspose.slides.internal.cssprops.DefinedProperty;
import com.aspose.slides.internal.cssstyle.CounterScope;
import com.aspose.slides.internal.cascade.StyleContext;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cssvalues.CounterValue;
import com.aspose.slides.internal.cssvalues.CssKeywords;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.PrimitiveValue;
import com.aspose.slides.internal.cssvalues.StyledElement;
import com.aspose.slides.internal.cssvalues.ValueList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class ContentProperty extends DefinedProperty {
    /**
     * When normal or none is the first token, parseValue returns it alone; later in a list it is
     * added like the four quote keywords.
     */
    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    static {
        keywords.put("normal", CssKeywords.Ident.NORMAL); //$NON-NLS-1$
        keywords.put("none", CssKeywords.Ident.NONE); //$NON-NLS-1$
        keywords.put("open-quote", CssKeywords.Ident.OPEN_QUOTE); //$NON-NLS-1$
        keywords.put("close-quote", CssKeywords.Ident.CLOSE_QUOTE); //$NON-NLS-1$
        keywords.put("no-open-quote", CssKeywords.Ident.NO_OPEN_QUOTE); //$NON-NLS-1$
        keywords.put("no-close-quote", CssKeywords.Ident.NO_CLOSE_QUOTE); //$NON-NLS-1$
    }

    /**
     * Function names are matched by position: index 0 is attr(, 1 is counter( and 2 is counters(,
     * which are the cases in parseValue's function branch, so reordering these strings changes
     * which parser runs. Each key includes the opening parenthesis, so a match needs
     * getFunctionName to return that form.
     */
    private static final NameIndex functionPrefixes =
            new NameIndex("attr(", "counter(", "counters("); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    @Override
    public String getName() {
        return "content"; //$NON-NLS-1$
    }

    @Override
    public int getId() {
        return 83;
    }

    @Override
    public boolean isInherited() {
        return false;
    }

    @Override
    public CssValue getInitialValue() {
        return CssKeywords.Ident.NORMAL;
    }

    @Override
    public KeywordMap<CssValue> getKeywordMap() {
        return keywords;
    }

    @Override
    public CssValue parseValue(Token parserToken, StyleContext def) {
        // The first token decides whether the value is a lone keyword. A type-12 token returns
        // inherit at once, and a type-35 token naming none or normal in any letter case returns
        // that keyword and ignores every token after it. Anything else falls through, and the
        // whole chain, first token included, is parsed as a list.
        switch (parserToken.getType()) {
            case 12:
                return CssKeywords.Ident.INHERIT;
            case 35: {
                CssValue word =
                        (CssValue)getKeywordMap().get(
                                StringExtensions.toLower(parserToken.getText()));
                if (word != null) {
                    if (word == CssKeywords.Ident.NONE
                            || word == CssKeywords.Ident.NORMAL)
                        return word;
                }
                break;
            }
            default:
                break;
        }

        // Each token adds one entry in source order. A token of an unhandled type, or a malformed
        // function, aborts the whole value with an exception instead of skipping that entry.
        ValueList list = new ValueList();
        while (parserToken != null) {
            switch (parserToken.getType()) {
                case 24: {
                    String data = parserToken.getText();
                    list.add(new UriValue(data));
                    break;
                }

                case 35: {
                    CssValue word = (CssValue)getKeywordMap()
                            .get(StringExtensions.toLower(parserToken.getText()));
                    // The case is lowered before the lookup, so Open-Quote is accepted, but an
                    // identifier missing from the keyword map, such as a bare counter name, is
                    // rejected.
                    if (word == null)
                        throw unknownKeyword(parserToken.getText());
                    list.add(word);
                    break;
                }

                case 36:
                    // Type-36 tokens are stored as plain StringValues, with no primitive type
                    // given here.
                    list.add(new StringValue(parserToken.getText()));
                    break;

                case 41:
                    // The name is lowered before the lookup, so COUNTER( also matches index 1; a
                    // name not in functionPrefixes falls to the default case and throws.
                    switch (functionPrefixes.indexOf(StringExtensions.toLower(parserToken.getFunctionName()))) {
                        case 0:
                            // attr() must have exactly one argument token. Its text, the attribute
                            // name, is stored with primitive type 22, which computeValue
                            // recognises and replaces with the element's attribute value.
                            if (parserToken.getArguments() == null
                                    || parserToken.getArguments().getNext() != null)
                                throw invalidFunction(parserToken.getFunctionName());
                            String attr = parserToken.getArguments().getText();
                            list.add(new StringValue(attr, (short) 22));
                            break;

                        case 1: {
                            Token arg = parserToken.getArguments();
                            if (arg == null)
                                throw invalidFunction(parserToken.getFunctionName());

                            //counter(name)
                            if (arg.getType() != 35)
                                throw invalidFunction(parserToken.getFunctionName());
                            // The counter name becomes an identifier value. For counter(item) the
                            // chain ends here and a CounterFunction with a null style is added;
                            // for counter(item, decimal) a comma, then exactly one type-35 token,
                            // must follow.
                            StringValue func = StringValue.createIdent(arg.getText());
                            StringValue style = null;

                            //counter(name,style?)
                            Token tk = arg.getNext();
                            if (tk != null) {
                                // Only a type-0 token may directly follow the name; any other
                                // token makes the function invalid.
                                if (tk.getType() != 0)
                                    throw invalidFunction(parserToken.getFunctionName());
                                tk = tk.getNext();
                                // A trailing comma with no style is rejected.
                                if (tk == null || tk.getType() != 35)
                                    throw invalidFunction(parserToken.getFunctionName());

                                style = StringValue.createIdent(tk.getText());
                                tk = tk.getNext();

                                //nothing may follow the style
                                if (tk != null) {
                                    // Any token after the style fails. An identifier or a string
                                    // reports its text as an unknown keyword, and any other type
                                    // reports an unexpected token type.
                                    if (tk.getType() != 35
                                            && tk.getType() != 36)
                                        throw unexpectedTokenType(parserToken.getType());

                                    throw unknownKeyword(tk.getText());
                                }
                            }
                            list.add(new CounterFunction(func, style));
                            break;
                        }

                        case 2: {
                            Token arg = parserToken.getArguments();
                            if (arg == null)
                                throw invalidFunction(parserToken.getFunctionName());

                            //counters(name,string)
                            if (arg.getType() != 35)
                                throw invalidFunction(parserToken.getFunctionName());
                            // counters() needs the same identifier first argument as counter(),
                            // then a comma and a type-36 separator, and only then an optional
                            // style.
                            StringValue func = StringValue.createIdent(arg.getText());

                            Token tk = arg.getNext();
                            // counters() requires a comma and a string separator after the name;
                            // unlike counter(), the second argument is not optional.
                            if (tk == null || tk.getType() != 0)
                                throw invalidFunction(parserToken.getFunctionName());
                            tk = tk.getNext();
                            if (tk == null || tk.getType() != 36)
                                throw invalidFunction(parserToken.getFunctionName());
                            // The separator text is stored through createIdent like the names, and
                            // computeValue places it between the formatted levels.
                            StringValue sep = StringValue.createIdent(tk.getText());
                            StringValue style = null;
                            tk = tk.getNext();

                            //counters(name,string,style)
                            if (tk != null) {
                                // The optional style follows the same rules as in counter(): a
                                // comma, one type-35 token, then nothing.
                                if (tk.getType() != 0)
                                    throw invalidFunction(parserToken.getFunctionName());
                                tk = tk.getNext();
                                if (tk == null || tk.getType() != 35)
                                    throw invalidFunction(parserToken.getFunctionName());

                                style = StringValue.createIdent(tk.getText());
                                tk = tk.getNext();

                                //nothing may follow the style
                                if (tk != null) {
                                    if (tk.getType() != 35
                                            && tk.getType() != 36)
                                        throw unexpectedTokenType(parserToken.getType());

                                    throw unknownKeyword(tk.getText());
                                }
                            }
                            // The constructor takes name, style, separator, while the source text
                            // gives name, separator, style.
                            list.add(new CountersFunction(func, style, sep));
                            break;
                        }

                        default:
                            throw unexpectedTokenType(parserToken.getType());
                    }
                    break;

                default:
                    throw ParseErrors.unexpectedToken(parserToken.getType());
            }

            // Function arguments are read through getArguments, so getNext moves on to the next
            // list entry.
            parserToken = parserToken.getNext();
        }

        return list;
    }

    @Override
    public CssValue computeValue(StyledElement current, StyleContext def, String type,
                                 DocumentPasswordInfo info, CssValue value,
                                 int index) {
        // Only a list built by parseValue is computed here; when castTo yields null, as for a lone
        // keyword, the base class at the end handles the value.
        ValueList src = ValueConverter.castTo(value, ValueList.class);
        if (src != null) {
            ValueList result = new ValueList();
            Iterator iterator = src.iterator();
            // The finally block disposes the iterator if it implements IDisposable, also on the
            // early return for a non-HTML element.
            try {
                while (iterator.hasNext()) {
                    PrimitiveValue x = (PrimitiveValue) iterator.next();
                    if (x.getPrimitiveType() == 22) {
                        HTMLElement node = ValueConverter.castTo(current, HTMLElement.class);
                        // A non-HTML element makes the whole value a single empty string, which
                        // discards every entry computed so far, not just this one.
                        if (node == null)
                            return StringValue.createString(StringExtensions.Empty);

                        String attr = node.getAttribute(x.getStringValue());
                        // A missing attribute becomes an empty string, so the entry is kept with
                        // type 22 and empty text.
                        if (attr == null)
                            attr = StringExtensions.Empty;
                        result.add(new StringValue(attr, (short) 22));
                    } else {
                        // Type-23 entries are counter functions. A CounterFunction is formatted
                        // from this element's own count, and any other type-23 value is handled as
                        // counters() and reads getSeparator.
                        if (x.getPrimitiveType() == 23) {
                            if (ValueConverter.isType(x, CounterFunction.class)) {
                                CounterValue cnt = x.getCounterValue();
                                // The count is looked up by counter name together with the type
                                // argument of computeValue, then rendered by the formatter of the
                                // style named in the function.
                                int nesting =
                                        current.getCounters().getCount(cnt.getIdentifier(), type);
                                CounterStyle list_entry = def.visitor().getStyle(cnt.getListStyle());
                                result.add(new StringValue(
                                        list_entry.getFormatter().format(nesting),
                                        (short) 23));
                                // continue skips the final add, so the unformatted function value
                                // is not stored as well.
                                continue;
                            }

                            CounterValue cnt = x.getCounterValue();
                            CounterStyle list_entry = def.visitor().getStyle(cnt.getListStyle());

                            StringAccumulator sb = new StringAccumulator();
                            int nesting = current.getCounters().getCount(cnt.getIdentifier(), type);
                            // The innermost level is formatted first; each outer level is inserted
                            // at position 0, so the text grows to the left.
                            sb.insert(0, list_entry.getFormatter().format(nesting));
                            //walk up to the root and prepend each outer level of the counter with the separator
                            CounterScope map = ((CounterScope)current.getCounters()).getScope(cnt.getIdentifier());
                            DomElement parent;
                            // Each pass moves from the current scope's owner to its parent and
                            // reads the counter there. When the counter is found, the separator
                            // and then the number are prepended and the walk continues from that
                            // counter's scope. With counts 1, 2 and 3 from outermost to this
                            // element and separator ".", the text goes 3, then 2.3, then 1.2.3,
                            // with the digits as the formatter renders them.
                            do {
                                parent = map.getOwner().getParentElement();
                                map = (CounterScope) ValueConverter.castTo(parent, StyledElement.class)
                                        .getCounters();

                                // The one-slot array carries the count out of tryGetCount; nesting
                                // is copied back from it whether or not the counter was found.
                                int[] cref = new int[] {nesting};
                                boolean found = map.tryGetCount(cnt.getIdentifier(), cref);
                                nesting = cref[0];
                                if (found) {
                                    sb.insert(0, cnt.getSeparator());
                                    sb.insert(0, list_entry.getFormatter().format(nesting));
                                    map = map.getScope(cnt.getIdentifier());
                                }
                            } while (!"html".equals(parent.getLocalName())); //$NON-NLS-1$
                            result.add(new StringValue(sb.toString(), (short) 23));
                            continue;
                        }

                        // Type-19 entries are kept only when their string is not null or empty.
                        if (x.getPrimitiveType() == 19) {
                            if (!StringExtensions.isNullOrEmpty(x.getStringValue()))
                                result.add(x);
                            continue;
                        }

                        // Every other entry, such as a quote keyword, is copied unchanged.
                        result.add(x);
                    }
                }

                return result;
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        return super.computeValue(current, def, type, info, value, index);
    }
}
