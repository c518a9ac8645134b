/*
 * Expands the font shorthand into longhand declarations. applyValue borrows the keyword maps of
 * the registered longhand parsers from the resolver. It sorts each detached token into
 * per-longhand lists by token type and by which map knows its name, then passes the lists to
 * addPropertyList in a fixed order. A font known to the resolver's registry expands into a family
 * name and a size.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

public class FontShorthandProperty extends SpecialValueParser
{
	public FontShorthandProperty()
	{
	}
	
	@Override()
	public String getSelectorName()
	{
		return "font";
	}
	
	@Override()
	public PropertyId getSpecificity()
	{
		return PropertyId.FONT;
	}
	
	@Override()
	public boolean isPseudo()
	{
		return true;
	}
	
	@Override()
	public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken token, boolean important)
	{
		// Each cast assumes the resolver holds a parser of that class under the id. A parser of
		// another class throws ClassCastException before any token is read.
		KeywordMap styleKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.FONT_STYLE)).createReference();
		KeywordMap variantKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.FONT_VARIANT)).createReference();
		KeywordMap stretchKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.FONT_STRETCH)).createReference();
		KeywordMap kerningKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.FONT_KERNING)).createReference();
		KeywordMap sizeKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.FONT_SIZE)).createReference();
		KeywordMap featureKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.FONT_FEATURE_SETTINGS)).createReference();
		KeywordMap numericKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.FONT_VARIANT_NUMERIC)).createReference();
		KeywordMap weightKeywords = ((LengthRefParser)resolver.getPropertyById(PropertyId.FONT_WEIGHT)).createReference();
		KeywordMap sizeAdjustKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.FONT_SIZE_ADJUST_KEYWORDS)).createReference();
		KeywordMap sizeLength = ((LengthRefParser)resolver.getPropertyById(PropertyId.FONT_SIZE_LENGTH)).createReference();
		KeywordMap lineHeightLength = ((LengthRefParser)resolver.getPropertyById(PropertyId.LINE_HEIGHT)).createReference();
		List styles = new List<CssToken>();
		List variants = new List<CssToken>();
		List weights = new List<CssToken>();
		List stretches = new List<CssToken>();
		List sizes = new List<CssToken>();
		List families = new List<CssToken>();
		List lineHeights = new List<CssToken>();
		IGenericEnumerator enumerator = LexicalUnit.detachUnits(token).iterator();
		while (enumerator.hasNext())
		{
			CssToken current = (CssToken)enumerator.next();
			// Any type not handled below throws, so one stray token rejects the whole shorthand
			// before any longhand is emitted.
			int type = current.getType();
			switch (type)
			{
				case 0:
				case 36:
				{
					families.addItem(current);
					break;
				}
				
				// A type-12 token goes into five lists, but not into families or line heights.
				case 12:
				{
					styles.addItem(current);
					variants.addItem(current);
					weights.addItem(current);
					stretches.addItem(current);
					sizes.addItem(current);
					break;
				}
				
				case 35:
				{
					// The checks run in this order and the first hit wins, so a name known to
					// several maps lands in the earliest list. Only the first style keyword counts
					// as a style. A second one falls through to the later checks and becomes a
					// family if no map knows it.
					String s = StringHelper.normalize(current.getName());
					if (styles.size() == 0 && styleKeywords.get(s) != null)
					{
						styles.addItem(current);
					}
					else if (variantKeywords.get(s) != null || stretchKeywords.get(s) != null || kerningKeywords.get(s) != null || sizeKeywords.get(s) != null || featureKeywords.get(s) != null || numericKeywords.get(s) != null)
					{
						variants.addItem(current);
					}
					else if (weightKeywords.get(s) != null)
					{
						weights.addItem(current);
					}
					else if (sizeAdjustKeywords.get(s) != null)
					{
						stretches.addItem(current);
					}
					else if (sizeLength.get(s) != null)
					{
						sizes.addItem(current);
					}
					else if (resolver.getRegistry().contains(s))
					{
						// A registered system font expands to its family and size
						com.aspose.slides.ms.convert.drawing.DrawingFont font = resolver.getRegistry().getFont(s);
						families.addItem(LexicalUnit.createStringUnit(null, font.getFamily2().getName()));
						// The size is the font's world height, carried as a number unit with unit
						// code 21.
						sizes.addItem(LexicalUnit.createNumberUnit(null, (short)21, font.getHeightInWorld()));
					}
					else
					{
						families.addItem(current);
					}
					break;
				}
				
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				{
					sizes.addItem(current);
					break;
				}
				case 13:
				{
					// Only the nine multiples of 100 from 100 to 900 become weights. Any other
					// integer, such as 450, is consumed and dropped without error.
					int value = current.getIntValue();
					switch (value)
					{
						case 100:
						case 200:
						case 300:
						case 400:
						case 500:
						case 600:
						case 700:
						case 800:
						case 900:
						{
							weights.addItem(current);
							break;
						}
						
					}
					
					break;
				}
				
				case 4:
				{
					// The token after the slash is the line height
					if (!enumerator.hasNext())
					{
						throw newCodeError(current.getType());
					}
					// This consumes the token after the type-4 token. A type-35 name must be in
					// the line-height map, and types 12 to 23 are kept. Any other type is consumed
					// and dropped.
					CssToken next = (CssToken)enumerator.next();
					int nextType = next.getType();
					switch (nextType)
					{
						case 35:
						{
							if (lineHeightLength.get(StringHelper.normalize(next.getName())) != null)
							{
								lineHeights.addItem(next);
							}
							else
							{
								throw newCodeError(next.getType());
							}
							break;
						}
						
						case 12:
						case 13:
						case 14:
						case 15:
						case 16:
						case 17:
						case 18:
						case 19:
						case 20:
						case 21:
						case 22:
						case 23:
						{
							lineHeights.addItem(next);
							break;
						}
						
					}
					
					break;
				}
				
				default:
				{
					throw newCodeError(current.getType());
				}
			}
		}
		// These six lists are passed even when empty; only line-height is skipped when nothing was
		// collected for it.
		addPropertyList(handler, "font-style", styles, important);
		addPropertyList(handler, "font-variant", variants, important);
		// Example: a size and a family with no weight token add a literal normal weight. Without a
		// size or without a family, nothing is added.
		if (sizes.size() != 0 && families.size() != 0 && weights.size() == 0)
		{
			weights.addItem(LexicalUnit.createLiteralUnit(null, "normal"));
		}
		addPropertyList(handler, "font-weight", weights, important);
		addPropertyList(handler, "font-stretch", stretches, important);
		addPropertyList(handler, "font-size", sizes, important);
		addPropertyList(handler, "font-family", families, important);
		if (lineHeights.size() != 0)
		{
			addPropertyList(handler, "line-height", lineHeights, important);
		}
	}
}
