/*
 * Holds one of two things. If the token is the KEYWORD_SWITCH instance, the switch flag is set and
 * the operand stays null. Otherwise the token is parsed into a CssLength operand and the flag
 * stays false.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;

/** 
 Switch operand.
*/
public class SwitchOperand extends CssValue
{
	private boolean switchFlag;

	private CssLength operand;

	public SwitchOperand(Token token)
	{
		super(token);
		if (token == CssConstants.KEYWORD_SWITCH)
		{
			switchFlag = true;
		}
		else
		{
			operand = CssLength.parse(token);
		}
	}

	public boolean isSwitch()
	{
		return switchFlag;
	}

	public CssLength getOperand()
	{
		return operand;
	}
}
