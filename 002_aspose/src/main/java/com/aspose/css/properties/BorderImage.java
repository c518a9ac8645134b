/*
 * Breaks the border-image shorthand into its five longhands: source, slice, width, outset and
 * repeat. It fetches the keyword maps of the registered longhand parsers. It then walks the
 * shorthand's units once, sorting each token into one or more per-longhand lists by token type,
 * keyword membership or position. Each list is then handed to addPropertyList under its longhand
 * name.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.Token;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

public class BorderImage extends SpecialValueParser
{
	@Override
	public String getSelectorName()
	{
		return "border-image";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_IMAGE;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken testedToken, boolean isImportant)
	{
		// The casts require the resolver to return parsers of these classes for the four property
		// ids; any other type throws a ClassCastException before parsing starts.
		KeywordMap<Token> borderImageSource = ((KeywordRefParser) resolver.getPropertyById(PropertyId.BORDER_IMAGE_SOURCE)).createReference();
		KeywordMap<Token> borderImageSlice = ((LengthRefParser) resolver.getPropertyById(PropertyId.BORDER_IMAGE_SLICE)).createReference();
		KeywordMap<Token> borderImageWidth = ((LengthRefParser) resolver.getPropertyById(PropertyId.BORDER_IMAGE_WIDTH)).createReference();
		KeywordMap<Token> borderImageRepeat = ((KeywordRefParser) resolver.getPropertyById(PropertyId.BORDER_IMAGE_REPEAT)).createReference();

		// One collector per longhand; a token can land in several of them, and a list may stay
		// empty.
		List<CssToken> source = new List<CssToken>();
		List<CssToken> slice = new List<CssToken>();
		List<CssToken> width = new List<CssToken>();
		List<CssToken> outset = new List<CssToken>();
		List<CssToken> repeat = new List<CssToken>();
		// Position of the current value; unnamed numeric values go by position
		int index = 1;
		for (IGenericEnumerator<CssToken> en = LexicalUnit.detachUnits(testedToken).iterator(); en.hasNext();)
		{
			CssToken token = en.next();
			switch (token.getType())
			{
				// A token of type 12 is copied into all five lists.
				case 12:
					source.addItem(token);
					slice.addItem(token);
					width.addItem(token);
					outset.addItem(token);
					repeat.addItem(token);
					break;
				// This branch consumes the next token itself, so a separator and the width value
				// after it form a single loop step.
				case 4:
					// A separator must be followed by a width value
					if (!en.hasNext())
					{
						throw newCodeError(token.getType());
					}
					// Only types 13 through 23 are accepted after a separator, and they always go
					// to width, whatever their position.
					token = en.next();
					switch (token.getType())
					{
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
							width.addItem(token);
							break;
						default:
							throw newCodeError(token.getType());
					}
					break;
				// Types 24 and 27 are routed to source only.
				case 24:
					source.addItem(token);
					break;
				case 27:
					source.addItem(token);
					break;
				case 35:
					{
						// The name is normalized before lookup. The maps are tried in the order
						// source, slice, width, repeat, and the first hit wins, so "fill" goes to
						// slice and "round" goes to repeat. A name found in none of the maps is an
						// error.
						String name = StringHelper.normalize(token.getName());
						if (borderImageSource.get(name) != null)
						{
							source.addItem(token);
						}
						else if (borderImageSlice.get(name) != null)
						{
							slice.addItem(token);
						}
						else if (borderImageWidth.get(name) != null)
						{
							width.addItem(token);
						}
						else if (borderImageRepeat.get(name) != null)
						{
							repeat.addItem(token);
						}
						else
						{
							throw newCodeError(token.getType());
						}
					}
					break;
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
					// The position counts every earlier step, keywords included. Given a keyword,
					// then 30, then 10, then 2, the numbers go to slice, width and outset. A
					// number in position 1 or past 4 is dropped without error.
					if (index == 2)
					{
						slice.addItem(token);
					}
					else if (index == 3)
					{
						width.addItem(token);
					}
					else if (index == 4)
					{
						outset.addItem(token);
					}
					break;
				default:
					throw newCodeError(token.getType());
			}
			// Incremented once per loop step, so the token pulled after a separator does not
			// advance the position.
			index++;
		}

		// All five longhands are passed on, including those whose lists are empty.
		addPropertyList(handler, "border-image-source", source, isImportant);
		addPropertyList(handler, "border-image-slice", slice, isImportant);
		addPropertyList(handler, "border-image-width", width, isImportant);
		addPropertyList(handler, "border-image-outset", outset, isImportant);
		addPropertyList(handler, "border-image-repeat", repeat, isImportant);
	}
}
