/*
 * Applies one of seven named functions to the value of a nested Expression. isSupported and
 * evaluate both look the name up in the same NameIndex, so a name's position in that index decides
 * which case runs.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class TrigFunction implements Expression
{
    public TrigFunction(String functionName, Expression argument)
    {
        this.name = functionName;
        this.argument = argument;
    }

    public static boolean isSupported(String functionName)
    {
        // Positions 0 to 6 are the seven listed names, and any other result from indexOf gives
        // false.
        switch (functionNames.indexOf(functionName))
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
        }

        return false;
    }

    public final String name;
    public final Expression argument;

    @Override
    public final float evaluate(ShapeBounds bounds)
    {
        // The argument is evaluated before the name is checked, so an unsupported name still
        // evaluates it before NotImplementedException is thrown. For example, "acos" maps to
        // position 4 and its IndexMath result is narrowed to float.
        float val = argument.evaluate(bounds);
        switch (functionNames.indexOf(name))
        {
            case 0:
                return (float)com.aspose.slides.ms.System.IndexMath.sin(val);
            case 1:
                return (float)com.aspose.slides.ms.System.IndexMath.cos(val);
            case 2:
                return (float)com.aspose.slides.ms.System.IndexMath.tan(val);
            case 3:
                return (float)com.aspose.slides.ms.System.IndexMath.asin(val);
            case 4:
                return (float)com.aspose.slides.ms.System.IndexMath.acos(val);
            case 5:
                return (float)com.aspose.slides.ms.System.IndexMath.atan(val);
            case 6:
                return (float)com.aspose.slides.ms.System.IndexMath.log(val);
        }

        throw new NotImplementedException();
    }

    /**
     * The order here must match the case numbers in both switches. "ln" sits at position 6 and is
     * handled by IndexMath.log.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex functionNames = new com.aspose.slides.internal.conversion.NameIndex(
		    "sin",
			    "cos",
			    "tan",
			    "asin",
			    "acos",
			    "atan",
			    "ln"
    		);
}
