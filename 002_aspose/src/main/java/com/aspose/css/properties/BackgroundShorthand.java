/*
 * Splits a background shorthand into five longhands: attachment, color, image, position and
 * repeat. applyValue borrows the keyword maps of the parsers the resolver holds for those
 * longhands. It sorts each detached token into one of five lists by token type and keyword, then
 * hands each list to addPropertyList in a fixed order. A missing color becomes the literal
 * initial, and the other lists are passed on as collected, possibly empty.
 */
package com.aspose.css.properties;

import java.util.Iterator;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.GradientParser;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.ms.convert.StringHelper;

public class BackgroundShorthand extends SpecialValueParser
{

	public BackgroundShorthand()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "background";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BACKGROUND;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken value, boolean important)
	{
		// Each cast must match the parser class registered for that id, or a ClassCastException is
		// thrown before any token is read.
		KeywordMap<?> attachmentKeywords =
			((KeywordRefParser)resolver.getPropertyById(PropertyId.BACKGROUND_ATTACHMENT)).createReference();
		KeywordMap<?> colorKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.BACKGROUND_COLOR)).createReference();
		KeywordMap<?> imageKeywords = ((GradientParser)resolver.getPropertyById(PropertyId.BACKGROUND_IMAGE)).createReference();
		KeywordMap<?> positionKeywords =
			((LengthRefParser)resolver.getPropertyById(PropertyId.BACKGROUND_POSITION)).createReference();
		KeywordMap<?> repeatKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.BACKGROUND_REPEAT)).createReference();
		List<CssToken> attachments = new List<CssToken>();
		List<CssToken> colors = new List<CssToken>();
		List<CssToken> images = new List<CssToken>();
		List<CssToken> positions = new List<CssToken>();
		List<CssToken> repeats = new List<CssToken>();
		// detachUnits yields the value's tokens as separate units, so each can be routed on its
		// own.
		for (Iterator<CssToken> iterator = LexicalUnit.detachUnits(value).iterator(); iterator.hasNext();)
		{
			CssToken token = iterator.next();
			switch (token.getType())
			{
				// numeric values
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
					positions.addItem(token);
					break;

				// image values
				case 24:
				case 41:
					images.addItem(token);
					break;

				// keyword
				case 35:
				{
					String ident = StringHelper.normalize(token.getName());
					// The checks run in this order and stop at the first match, so a keyword known
					// to more than one map goes only to the earliest list; a name in both the
					// attachment and position maps counts as an attachment.
					if (attachmentKeywords.get(ident) != null)
					{
						attachments.addItem(token);
					}
					else if (colorKeywords.get(ident) != null)
					{
						colors.addItem(token);
					}
					else if (imageKeywords.get(ident) != null)
					{
						images.addItem(token);
					}
					else if (positionKeywords.get(ident) != null)
					{
						positions.addItem(token);
					}
					else if (repeatKeywords.get(ident) != null)
					{
						repeats.addItem(token);
					}
					else if (!"auto".equals(ident))
					{
						throw newCodeError(token.getType());
					}
				}
					break;

				// applies to every sub-property
				case 12:
					images.addItem(token);
					colors.addItem(token);
					attachments.addItem(token);
					positions.addItem(token);
					repeats.addItem(token);
					break;

				// color value
				case 27:
					colors.addItem(token);
					break;

				// Token types not listed above throw rather than being skipped, unlike the
				// border-bottom shorthand, which ignores them.
				default:
					throw newCodeError(token.getType());
			}
		}
		// Only color gets a fallback: "no-repeat left", with those names in the repeat and
		// position maps, yields colors [initial] while attachments and images stay empty.
		if (colors.size() == 0)
		{
			colors.addItem(LexicalUnit.createLiteralUnit(null, "initial"));
		}
		addPropertyList(handler, "background-attachment", attachments, important);
		addPropertyList(handler, "background-color", colors, important);
		addPropertyList(handler, "background-image", images, important);
		addPropertyList(handler, "background-position", positions, important);
		addPropertyList(handler, "background-repeat", repeats, important);
	}
}
