package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.style.css.values.InsetRectValue;
import com.aspose.css.prefix.UnitValue;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents either a keyword with automatic lengths or a rectangle of four lengths.
 */
public class CounterDirective extends CssValue
{
    /**
     * At most one of the three flags is set. A token matching neither branch leaves every flag
     * false and every length null.
     */
    private boolean isPseudo;
    private boolean isNotPseudo;
    private boolean isReset;
    private UnitValue before;
    private UnitValue after;
    private UnitValue start;
    private UnitValue end;

    /**
     * Parses the given token.
     *
     * @param baseToken The base token.
     */
    public CounterDirective(com.aspose.css.Token baseToken)
    {
        super(baseToken);
        // The RETURN_KEYWORD gives all four sides an automatic length.
        if (baseToken == CssConstants.RETURN_KEYWORD)
        {
            this.isReset = true;
            this.before = CssLength.newAuto();
            this.after = CssLength.newAuto();
            this.start = CssLength.newAuto();
            this.end = CssLength.newAuto();
        }
        else if (((com.aspose.css.KeywordToken)baseToken).getExtends() == 24)
        {
            // The InsetRectValue subtype is the only thing that separates isPseudo from
            // isNotPseudo. The lengths are parsed the same way for both.
            if (TypeConverter.isInstance(baseToken, InsetRectValue.class))
            {
                this.isPseudo = true;
            }
            else
            {
                this.isNotPseudo = true;
            }

            com.aspose.css.BoxValues values = ((com.aspose.style.css.values.RectValue)baseToken).getBoxValues();
            // Box values map in order: first to before, second to after, third to start, fourth to
            // end.
            this.before = CssLength.parse(values.getFirst());
            this.after = CssLength.parse(values.getSecond());
            this.start = CssLength.parse(values.getThird());
            this.end = CssLength.parse(values.getFourth());
        }
    }

    /**
     * Gets the first value.
     *
     * @return The first length.
     */
    public UnitValue getBefore()
    {
        return this.before;
    }

    /**
     * Gets the second value.
     *
     * @return The second length.
     */
    public UnitValue getAfter()
    {
        return this.after;
    }

    /**
     * Gets the third value.
     *
     * @return The third length.
     */
    public UnitValue getStart()
    {
        return this.start;
    }

    /**
     * Gets the fourth value.
     *
     * @return The fourth length.
     */
    public UnitValue getEnd()
    {
        return this.end;
    }

    /**
     * Indicates if these values represent an inset rectangle.
     *
     * @return True if the value is an inset rectangle, otherwise false.
     */
    public boolean isPseudo()
    {
        return this.isPseudo;
    }

    /**
     * Indicates if these values represent a rectangle that is not an inset rectangle.
     *
     * @return True if the value is a rectangle but not an inset rectangle, otherwise false.
     */
    public boolean isNotPseudo()
    {
        return this.isNotPseudo;
    }

    /**
     * Indicates if the value was the keyword with automatic lengths.
     *
     * @return True if the value was the keyword, otherwise false.
     */
    public boolean isReset()
    {
        return this.isReset;
    }
}
