/*
 * Converts a filter effect's numeric type and subtype to and from the text filter value of an
 * animEffect element, written as "type" or "type(direction)". Two sorted tables, filled once in
 * the static block, pair each number with its name. readEffect parses the filter string with
 * parseType and parseSubtype, and writeEffect builds the string back from the tables. Names not
 * found read back as 0, whose table name is the empty string.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.odf.TransitionFilterElement;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.convert.StringHelper;

class FilterEffectMapper {
    /**
     * Type numbers 0 to 18 keyed to filter names; key 0 maps to the empty string.
     */
    private static final SortedList<Integer, String> typeNames = new SortedList<>();
    /**
     * Direction numbers 0 to 26 keyed to direction names, key 0 being empty; reading and writing
     * both rely on these exact pairs.
     */
    private static final SortedList<Integer, String> directionNames = new SortedList<>();

    static {

        typeNames.addItem(0, "");
        typeNames.addItem(1, "barn");
        typeNames.addItem(2, "blinds");
        typeNames.addItem(3, "box");
        typeNames.addItem(4, "checkerboard");
        typeNames.addItem(5, "circle");
        typeNames.addItem(6, "diamond");
        typeNames.addItem(7, "dissolve");
        typeNames.addItem(8, "fade");
        typeNames.addItem(9, "image");
        typeNames.addItem(10, "pixelate");
        typeNames.addItem(11, "plus");
        typeNames.addItem(12, "randombar");
        typeNames.addItem(13, "slide");
        typeNames.addItem(14, "stretch");
        typeNames.addItem(15, "strips");
        typeNames.addItem(16, "wedge");
        typeNames.addItem(17, "wheel");
        typeNames.addItem(18, "wipe");

        directionNames.addItem(0, "");
        directionNames.addItem(1, "across");
        directionNames.addItem(2, "down");
        directionNames.addItem(3, "downLeft");
        directionNames.addItem(4, "downRight");
        directionNames.addItem(5, "fromBottom");
        directionNames.addItem(6, "fromLeft");
        directionNames.addItem(7, "fromRight");
        directionNames.addItem(8, "fromTop");
        directionNames.addItem(9, "horizontal");
        directionNames.addItem(10, "in");
        directionNames.addItem(11, "inHorizontal");
        directionNames.addItem(12, "inVertical");
        directionNames.addItem(13, "left");
        directionNames.addItem(14, "out");
        directionNames.addItem(15, "outHorizontal");
        directionNames.addItem(16, "outVertical");
        directionNames.addItem(17, "right");
        directionNames.addItem(18, "1");
        directionNames.addItem(19, "2");
        directionNames.addItem(20, "3");
        directionNames.addItem(21, "4");
        directionNames.addItem(22, "8");
        directionNames.addItem(23, "up");
        directionNames.addItem(24, "upLeft");
        directionNames.addItem(25, "upRight");
        directionNames.addItem(26, "vertical");
    }

    /**
     * Copies the reveal flag and property list from the element, then sets type and subtype from
     * its filter string; effect must be a FilterEffect or the cast throws.
     */
    public static void readEffect(IFilterEffect effect, TransitionFilterElement transition)
    {
        FilterEffectData state = ((FilterEffect)effect).getEffectData();
        effect.setReveal(transition.getTransition());
        state.setPropertyList(transition.getPrList());
        effect.setType(parseType(transition.getFilter()));
        effect.setSubtype(parseSubtype(transition.getFilter()));
    }

    public static void writeEffect(IFilterEffect effect, NamedElement.XmlElementFactory factory, AnimateBehavior[] behavior)
    {
        FilterEffectData state = ((FilterEffect)effect).getEffectData();
        // The new element's behaviour object is passed back to the caller through behavior[0].
        TransitionFilterElement transition = (TransitionFilterElement)((factory.createElement("animEffect")).getElement());
        behavior[0] = transition.getBehavior();
        transition.setTransition(effect.getReveal());
        transition.setPrList(state.getPropertyList());
        String value = "";
        // Subtype 0 writes the type name alone, so type 8 gives "fade"; type 18 with subtype 13
        // gives "wipe(left)".
        if (effect.getSubtype() == 0)
        {
            value = typeNames.get_Item(effect.getType());
        }
        else
        {
            value = StringHelper.concat(typeNames.get_Item(effect.getType()), '(',
                    directionNames.get_Item(effect.getSubtype()), ')');
        }
        transition.setFilter(value);
    }
    private static int parseType(String value)
    {
        if (value == null)
        {
            return 0;
        }

        // The type name is the text before the first '(' or else the whole trimmed string; a name
        // missing from the table gives 0.
        value = StringHelper.trim(value);
        int index = StringHelper.indexOf(value, '(');
        if (index == -1)
        {
            int typeIndex = typeNames.indexOfValue(value);
            return typeIndex == -1 ? 0 : typeNames.getKeys().get_Item(typeIndex);
        }
        else
        {
            String typeString = StringHelper.substring(value, 0, index);
            int typeIndex = typeNames.indexOfValue(typeString);
            return typeIndex == -1 ? 0 : typeNames.getKeys().get_Item(typeIndex);
        }
    }

    private static int parseSubtype(String value)
    {
        if (value == null)
        {
            return 0;
        }

        value = StringHelper.trim(value);
        int index1 = StringHelper.indexOf(value, '(');
        if (index1 == -1)
        {
            return 0;
        }

        int index2 = StringHelper.indexOf(value, ')');
        // Takes the span between the brackets: in "wipe(left)" they sit at 4 and 9, giving start 5
        // and count 4, so "left", which is subtype 13.
        String directionStr = StringHelper.substring(value, index1 + 1, index2 - index1 - 1);

        // A literal "null" or unknown direction reads back as subtype 0, the same as having no
        // parentheses.
        if (!"null".equals(directionStr) && directionNames.indexOfValue(directionStr) != -1)
        {
            return directionNames.getKeys().get_Item(directionNames.indexOfValue(directionStr));
        }
        return 0;
    }
}
