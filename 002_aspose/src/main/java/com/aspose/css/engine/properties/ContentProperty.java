/*
 * Parses and resolves the content property. readSelector turns a token chain into either one
 * keyword or a TokenList of strings, urls, keywords and attr(), counter() and counters() items,
 * throwing on anything it does not recognise. A type 12 first token gives INHERIT, and a leading
 * none or normal gives that keyword. resolveValue takes such a list and replaces attr items with
 * the element's attribute text and counter items with formatted counter text read from the
 * context. It drops type-19 items that have empty text and keeps all other items. A value that is
 * not a list goes to the base class.
 */
package com.aspose.css.engine.properties;

import com.aspose.css.CounterStyle;
import com.aspose.css.CssContext;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.cache.KeywordMap;
import com.aspose.pf4dd765c.css.CascadedStyle;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.CounterValue;
import com.aspose.style.css.values.CountersValue;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.style.css.values.StringValue;
import com.aspose.style.css.values.UrlValue;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.FaceInfo;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.lang.StringSwitch;

public class ContentProperty extends com.aspose.cssengine.css.parsers.KeywordRefParser
{
	/**
	 * Includes the quote keywords, so they are accepted as list items. Only none and normal are
	 * returned on their own.
	 */
	private static KeywordMap<Token> keywords;
	
	static
	{
		keywords = new KeywordMap<Token>();
		keywords.put("normal", CssConstants.NORMAL);
		keywords.put("none", CssConstants.NONE);
		keywords.put("open-quote", CssConstants.OPEN_QUOTE);
		keywords.put("close-quote", CssConstants.CLOSE_QUOTE);
		keywords.put("no-open-quote", CssConstants.NO_OPEN_QUOTE);
		keywords.put("no-close-quote", CssConstants.NO_CLOSE_QUOTE);
	}
	
	@Override
	public String getSelectorName()
	{
		return "content";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.CONTENT;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public Token getDefaultValue()
	{
		return CssConstants.NORMAL;
	}
	
	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
	
	@Override
	public Token readSelector(CssToken value, StyleResolver resolver)
	{
		switch (value.getType())
		{
			case 12:
				return CssConstants.INHERIT;
			
			case 35:
			{
				Token keyword = createReference().get(com.aspose.slides.ms.convert.StringHelper.toLower(value.getName()));
				// A leading none or normal returns that keyword alone, and the tokens after it are
				// not read. Any other first keyword falls through to the list loop below.
				if (keyword != null && (keyword == CssConstants.NONE || keyword == CssConstants.NORMAL))
				{
					return keyword;
				}
				break;
			}
		}
		
		// Each token in the chain is converted in order, so the list keeps source order. For
		// example, "Ch. " counter(ch) gives a StringValue followed by a CounterValue.
		TokenList result = new TokenList();
		CssToken current = value;
		
		while (current != null)
		{
			switch (current.getType())
			{
				case 36:
				{
					result.add(new StringValue(current.getName()));
					break;
				}
				
				case 24:
				{
					result.add(new UrlValue(current.getName()));
					break;
				}
				
				case 35:
				{
					Token keyword = createReference().get(com.aspose.slides.ms.convert.StringHelper.toLower(current.getName()));
					// A name that is not in the keyword map throws newNameError with the original
					// name.
					if (keyword == null)
					{
						throw newNameError(current.getName());
					}
					
					result.add(keyword);
					break;
				}
				
				case 41:
				{
					// The unit is lowercased and matched against functionPrefixes, which includes
					// the opening parenthesis. Index 0 selects attr(, 1 selects counter( and 2
					// selects counters(. Any other unit reaches default and throws newCodeError.
					switch (functionPrefixes.indexOf(com.aspose.slides.ms.convert.StringHelper.toLower(current.getUnit())))
					{
						// attr(name)
						case 0:
						{
							CssToken argument = current.getValueToken();
							// attr() needs exactly one argument token; none or more than one
							// throws.
							if (argument == null || argument.getNext() != null)
							{
								throw newLiteralError(current.getUnit());
							}
							
							// The (short) 22 tag marks the item as an attr() value, which
							// resolveValue checks with getExtends() to fetch the attribute.
							result.add(new StringValue(argument.getName(), (short) 22));
							break;
						}
						
						// counter(name[, style])
						case 1:
						{
							CssToken argument = current.getValueToken();
							if (argument == null)
							{
								throw newLiteralError(current.getUnit());
							}
							if (argument.getType() != 35)
							{
								throw newLiteralError(current.getUnit());
							}
							
							StringValue counterName = StringValue.ofCustom(argument.getName());
							StringValue listStyle = null;
							CssToken next = argument.getNext();
							if (next != null)
							{
								// Arguments are separated by a type 0 token that must be followed
								// by another token. The style must be a type 35 name. So
								// counter(ch) gives listStyle null, and counter(ch, decimal) gives
								// listStyle decimal.
								if (next.getType() != 0 || next.getNext() == null)
								{
									throw newLiteralError(current.getUnit());
								}
								
								next = next.getNext();
								if (next.getType() != 35)
								{
									throw newLiteralError(current.getUnit());
								}
								
								listStyle = StringValue.ofCustom(next.getName());
								next = next.getNext();
								// Any token after the style throws. It throws newNameError when
								// the token is type 35 or 36, and newCodeError otherwise.
								if (next != null)
								{
									if (next.getType() != 35 && next.getType() != 36)
									{
										throw newCodeError(current.getType());
									}
									
									throw newNameError(next.getName());
								}
							}
							
							result.add(new CounterValue(counterName, listStyle));
							break;
						}
						
						// counters(name, separator[, style])
						case 2:
						{
							CssToken argument = current.getValueToken();
							if (argument == null)
							{
								throw newLiteralError(current.getUnit());
							}
							if (argument.getType() != 35)
							{
								throw newLiteralError(current.getUnit());
							}
							
							StringValue counterName = StringValue.ofCustom(argument.getName());
							CssToken separatorToken = argument.getNext();
							// counters() requires a type 0 separator token followed by a type 36
							// separator string. The optional style after it is checked the same
							// way as in counter().
							if (separatorToken == null || separatorToken.getType() != 0 || separatorToken.getNext() == null)
							{
								throw newLiteralError(current.getUnit());
							}
							
							separatorToken = separatorToken.getNext();
							if (separatorToken.getType() != 36)
							{
								throw newLiteralError(current.getUnit());
							}
							
							StringValue separator = StringValue.ofCustom(separatorToken.getName());
							StringValue listStyle = null;
							CssToken next = separatorToken.getNext();
							if (next != null)
							{
								if (next.getType() != 0 || next.getNext() == null)
								{
									throw newLiteralError(current.getUnit());
								}
								
								next = next.getNext();
								if (next.getType() != 35)
								{
									throw newLiteralError(current.getUnit());
								}
								
								listStyle = StringValue.ofCustom(next.getName());
								next = next.getNext();
								if (next != null)
								{
									if (next.getType() != 35 && next.getType() != 36)
									{
										throw newCodeError(current.getType());
									}
									
									throw newNameError(next.getName());
								}
							}
							
							result.add(new CountersValue(counterName, listStyle, separator));
							break;
						}
						
						default:
							throw newCodeError(current.getType());
					}
					break;
				}
				
				default:
					// Any token type without a case here aborts the whole declaration.
					throw CssErrors.unsupportedLexicalUnit(current.getType());
			}
			
			current = current.getNext();
		}
		
		return result;
	}
	
	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String propertyName, DeclarationList declarations, Token parentValue, int rootFontSize)
	{
		TokenList values = com.aspose.slides.ms.lang.TypeConverter.safeCast(parentValue, TokenList.class);
		// Only a TokenList takes the item-by-item path; anything else is resolved by the base
		// class.
		if (values != null)
		{
			TokenList resolved = new TokenList();
			
			for (Token item : values)
			{
				// Each item is cast to KeywordToken, so an item of any other type throws
				// ClassCastException.
				KeywordToken keyword = (KeywordToken)item;
				if (keyword.getExtends() == 22)
				{
					NodeEditor element = com.aspose.slides.ms.lang.TypeConverter.safeCast(context, NodeEditor.class);
					if (element == null)
					{
						// With no NodeEditor context, the whole property becomes one empty string,
						// not just this item.
						return StringValue.of(com.aspose.slides.ms.convert.StringHelper.EMPTY);
					}
					
					String attribute = element.getAttribute(keyword.getText());
					// A missing attribute yields empty text, still tagged 22.
					resolved.add(new StringValue(attribute == null ? com.aspose.slides.ms.convert.StringHelper.EMPTY : attribute, (short) 22));
				}
				else if (keyword.getExtends() == 23)
				{
					String formatted;
					CounterStyle counter;
					FaceInfo system;
					
					// counter() formats a single level: the value comes from the context's
					// getPseudoValue, and the face chosen by the counter's system formats it.
					if (com.aspose.slides.ms.lang.TypeConverter.isInstance(keyword, CounterValue.class))
					{
						counter = keyword.getCounterStyle();
						int counterValue = context.getContext().getPseudoValue(counter.getName(), propertyName);
						system = resolver.getFaceSource().getFace(counter.getSystem());
						formatted = system.toDescriptor().format(counterValue);
						resolved.add(new StringValue(formatted, (short) 23));
					}
					else
					{
						counter = keyword.getCounterStyle();
						system = resolver.getFaceSource().getFace(counter.getSystem());
						TextBuilder text = new TextBuilder();
						int counterValue = context.getContext().getPseudoValue(counter.getName(), propertyName);
						formatted = system.toDescriptor().format(counterValue);
						text.insert(0, formatted);
						CascadedStyle style = ((CascadedStyle)context.getContext()).getChildStyle(counter.getName());
						Node2 parent;
						// Walks up to the root element, prepending each enclosing counter's value
						do
						{
							parent = style.getNode().getParentNode();
							
							style = (CascadedStyle)(com.aspose.slides.ms.lang.TypeConverter.safeCast(parent, CssContext.class)).getContext();
							int[] valueHolder = {counterValue};
							// tryGetValue writes into the one-element array. When an ancestor has
							// the counter, its separator and then its formatted value are
							// prepended. With nested values 1, 2 and 3 and separator ".", the text
							// grows from "3" to ".3", then "2.3", then "1.2.3".
							boolean found = style.tryGetValue(counter.getName(), valueHolder);
							counterValue = valueHolder[0];
							if (found)
							{
								text.insert(0, counter.getSymbols());
								formatted = system.toDescriptor().format(counterValue);
								text.insert(0, formatted);
								style = style.getChildStyle(counter.getName());
							}
						}
						while (!"html".equals(parent.getBaseUri()));
						
						resolved.add(new StringValue(text.toString(), (short) 23));
					}
				}
				else if (keyword.getExtends() == 19)
				{
					// Type-19 items with null or empty text are left out of the result.
					if (com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(keyword.getText()))
					{
						continue;
					}
					resolved.add(keyword);
				}
				else
				{
					resolved.add(keyword);
				}
			}
			
			return resolved;
		}
		
		return super.resolveValue(context, resolver, propertyName, declarations, parentValue, rootFontSize);
	}
	
	/**
	 * The order of the prefixes fixes the case labels 0, 1 and 2 in readSelector, so reordering
	 * them changes which parser handles each function.
	 */
	private static final StringSwitch functionPrefixes;
	
	static
	{
		functionPrefixes = new StringSwitch("attr(", "counter(", "counters(");
	}
}
