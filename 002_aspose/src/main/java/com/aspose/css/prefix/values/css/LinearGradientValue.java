/*
 * Holds either a keyword name or a LinearGradient built from a linear-gradient function token. A
 * keyword token stores its text in name. A FunctionValue whose lowercased name matches the
 * LINEAR_GRADIENT table has its arguments turned into a direction, an optional Angle and a list of
 * ColorStop. Any other token leaves both fields null, and isEmpty reports that.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.style.css.values.FunctionValue;
import com.aspose.style.css.values.StringValue;
import com.aspose.css.prefix.GradientDirection;
import com.aspose.css.prefix.css.gradients.Gradient;
import com.aspose.css.prefix.css.gradients.LinearGradient;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.Keyword;
import com.aspose.slides.ms.lang.TypeConverter;

public class LinearGradientValue extends CssValue
{
    
    private String name;
    private Gradient gradient;
    
    /**
     * Single-entry keyword table. Only index 0 is handled in the switch, so any other function
     * name leaves gradient null.
     */
    private static final Keyword LINEAR_GRADIENT = new Keyword("linear-gradient");
    public LinearGradientValue(Token token) 
    {
        super(token);
        if (isKeyword()) 
        {
            name = getText();
        }
        else if (TypeConverter.isInstance(token, FunctionValue.class)) 
        {
            FunctionValue function = TypeConverter.cast(token, FunctionValue.class);
            // Lowercasing first lets a name such as Linear-Gradient match as well.
            switch (LINEAR_GRADIENT.getIndex(StringHelper.toLowerCase(function.getName()))) 
            {
                case 0: 
                    // Arguments: direction, optional angle, then the colour stops.
                    Token[] args = function.getArgs();
                    // args[0] must be a StringValue, and its text is parsed into the direction.
                    GradientDirection d = GradientDirection.parse(((StringValue) args[0]).getText());
                    Angle value = null;
                    // args[1] is read even when it is null, so the array must keep that slot. For
                    // example, four arguments give two stops, taken from indexes 2 and 3.
                    if (args[1] != null) 
                    {
                        value = new Angle(args[1]);
                    }
                    IGenericList<ColorStop> stops = new List<ColorStop>();
                    for (int i = 2; i < args.length; i++) 
                    {
                        stops.addItem(new ColorStop(args[i]));
                    }
                    gradient = new LinearGradient(d, value, stops);
                    break;
            }
        }
    }

    public String getName() 
    {
        return name;
    }
    
    public Gradient getTarget() 
    {
        return gradient;
    }
    
    public boolean isEmpty() 
    {
        // True only when neither path set anything, that is, name is null or empty and no gradient
        // was built.
        return StringHelper.isNullOrEmpty(name) && getTarget() == null;
    }
}
