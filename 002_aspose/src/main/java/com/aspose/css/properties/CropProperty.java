/*
 * Parses the crop property. It accepts auto, inherit, rect(...) or inset-rect(...) and builds a
 * RectValue or InsetRectValue from four components. Both function forms use the same
 * comma-separated walk, and parseComponent decides how each component is read.
 */
package com.aspose.css.properties;

import com.aspose.css.KeywordToken;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthUnitParser;
import com.aspose.style.css.values.InsetRectValue;
import com.aspose.style.css.values.RectValue;
import com.aspose.slides.ms.convert.StringHelper;

public class CropProperty extends LengthUnitParser
{
	public CropProperty()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "crop";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.CROP;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.AUTO;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		switch (token.getType())
		{
			// identifier
			case 35:
			{
				// The identifier is accepted when StringHelper.startsWith matches it against
				// AUTO's text; any other name raises a name error.
				if (StringHelper.startsWith(token.getName(), CssConstants.AUTO.getText(), (short) 3))
				{
					return CssConstants.AUTO;
				}
				throw newNameError(token.getName());
			}
			// inherit
			case 12:
				return CssConstants.INHERIT;
			// rect(...)
			case 38:
			{
				// The arguments hang off getValueToken as a chain of the form component, comma,
				// component, comma, component, comma, component. Thus rect(1px, 2px, 3px, 4px)
				// fills top, right, bottom and left in that order. A missing comma, as in rect(1px
				// 2px 3px 4px), throws at the first gap.
				CssToken top = token.getValueToken();
				if (top == null)
				{
					throw newLiteralError("rect");
				}
				KeywordToken top1 = parseComponent(top, resolver);
				CssToken unit = top.getNext();
				// type 0 is the separating comma
				if (unit != null && unit.getType() == 0)
				{
					CssToken right = unit.getNext();
					if (right == null)
					{
						throw newLiteralError("rect");
					}
					KeywordToken right1 = parseComponent(right, resolver);
					CssToken unit1 = right.getNext();
					if (unit1 != null && unit1.getType() == 0)
					{
						CssToken bottom = unit1.getNext();
						if (bottom == null)
						{
							throw newLiteralError("rect");
						}
						KeywordToken bottom1 = parseComponent(bottom, resolver);
						CssToken unit2 = bottom.getNext();
						if (unit2 != null && unit2.getType() == 0)
						{
							CssToken left = unit2.getNext();
							if (left == null)
							{
								throw newLiteralError("rect");
							}
							KeywordToken left1 = parseComponent(left, resolver);
							// Exactly four components are allowed; any token after the fourth
							// throws rather than being ignored.
							if (left.getNext() != null)
							{
								throw newLiteralError("rect");
							}
							else
							{
								return new RectValue(top1, right1, bottom1, left1);
							}
						}
						else
						{
							throw newLiteralError("rect");
						}
					}
					else
					{
						throw newLiteralError("rect");
					}
				}
				else
				{
					throw newLiteralError("rect");
				}
			}
			// function, only inset-rect(...) is accepted
			case 41:
			{
				// Function tokens are told apart only by their unit text, and anything that does
				// not start with inset-rect( is rejected before the arguments are read.
				if (!StringHelper.startsWith(token.getUnit(), "inset-rect(", (short) 3))
				{
					throw newTokenError(token);
				}
				CssToken top = token.getValueToken();
				if (top == null)
				{
					// The error text says rect here too, so messages do not tell the two function
					// forms apart.
					throw newLiteralError("rect");
				}
				KeywordToken top1 = parseComponent(top, resolver);
				CssToken unit = top.getNext();
				if (unit != null && unit.getType() == 0)
				{
					CssToken right = unit.getNext();
					if (right == null)
					{
						throw newLiteralError("rect");
					}
					KeywordToken right1 = parseComponent(right, resolver);
					CssToken unit1 = right.getNext();
					if (unit1 != null && unit1.getType() == 0)
					{
						CssToken bottom = unit1.getNext();
						if (bottom == null)
						{
							throw newLiteralError("rect");
						}
						KeywordToken bottom1 = parseComponent(bottom, resolver);
						CssToken unit2 = bottom.getNext();
						if (unit2 != null && unit2.getType() == 0)
						{
							CssToken left = unit2.getNext();
							if (left == null)
							{
								throw newLiteralError("rect");
							}
							KeywordToken left1 = parseComponent(left, resolver);
							if (left.getNext() != null)
							{
								throw newLiteralError("rect");
							}
							else
							{
								return new InsetRectValue(top1, right1, bottom1, left1);
							}
						}
						else
						{
							throw newLiteralError("rect");
						}
					}
					else
					{
						throw newLiteralError("rect");
					}
				}
				else
				{
					throw newLiteralError("rect");
				}
			}
			default:
				throw newTokenError(token);
		}
	}

	/**
	 * Reads one rect component. An identifier must match auto, and any other token is handed to
	 * LengthUnitParser.readSelector.
	 */
	private KeywordToken parseComponent(CssToken token, StyleResolver resolver)
	{
		if (token.getType() == 35)
		{
			if (StringHelper.startsWith(token.getName(), CssConstants.AUTO.getText(), (short) 3))
			{
				return CssConstants.AUTO;
			}
			throw newNameError(token.getName());
		}
		else
		{
			// The cast throws ClassCastException if the parent parser returns a token that is not
			// a KeywordToken.
			return (KeywordToken)super.readSelector(token, resolver);
		}
	}
}
