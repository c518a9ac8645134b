/*
 * Converts between a filter effect's numeric type and subtype and a filter string of the form
 * "type" or "type(direction)". Two static SortedLists, filled once in the static block, bind
 * integer keys to names. loadTransition parses the AnimEffect's filter string back into keys, and
 * saveTransition looks the names up by key and joins them. Reveal and the property list are copied
 * across unchanged in both directions.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.odf.AnimEffect;
import com.aspose.slides.odf.AnimationBehavior2;
import com.aspose.slides.odf.StyleAttribute;

class TransitionEffectMapper
{
    /**
     * Keys 0 to 18, each bound to one transition type name; key 0 also serves as the result for
     * any name not found.
     */
    private static SortedList<Integer, String> transitionTypes = new SortedList<Integer, String>();
    /**
     * Keys 0 to 26 for the text inside the parentheses.
     */
    private static SortedList<Integer, String> transitionDirections = new SortedList<Integer, String>();

    /**
     * Returns 0 for null and for a name not in the table. For example, "  wipe(down) " trims to
     * "wipe(down)", the text before '(' is "wipe", and the result is 18.
     */
    private static int typeIdFromName(String name)
    {
        if (name == null)
            return 0;

        name = StringHelper.trim(name);
        int leftParBrPos = StringHelper.indexOf(name, '(');
        int resultKey; // returns transition type index 
        if (leftParBrPos == -1)
        {
            // no subtype, entire filter name is transition type name
            int typeIndex = transitionTypes.indexOfValue(name);
            // indexOfValue gives a position in the list, and the key stored at that position is
            // returned; -1 (not found) becomes 0.
            resultKey = typeIndex == -1 ? 0 : transitionTypes.getKeys().get_Item(typeIndex);
            return resultKey;
        }
        else
        {
            // transition has subtype
            // cut off subtype name and find it in the map of transition names
            String strValue = StringHelper.substring(name, 0, leftParBrPos); //substring
            // Only the outer trim applies, so spaces between the type name and '(' stay in
            // strValue, the lookup then misses, and the result is 0.
            int typeIndex = transitionTypes.indexOfValue(strValue);
            resultKey = typeIndex == -1 ? 0 : transitionTypes.getKeys().get_Item(typeIndex);
            return resultKey;
        }
    }

    /**
     * Returns 0 for null, for a name without '(' and for a direction not in the table. The third
     * argument to substring is computed as a length. For "wipe(down)", '(' is at 4 and ')' at 9,
     * so the start is 5 and the length is 9 - 4 - 1 = 4, giving "down" and key 2.
     */
    private static int directionIdFromName(String name)
    {
        if (name == null)
            return 0;

        name = StringHelper.trim(name);
        int leftParBrPos = StringHelper.indexOf(name, '(');
        int resultKey;
        if (leftParBrPos == -1)
            return 0;
        else
        {
            // transition has subtype
            // extract subtype name and find it in the map of transition directions
            String strValue = StringHelper.substring(name,
                leftParBrPos + 1,
                StringHelper.indexOf(name,  ')') - leftParBrPos - 1); // substring
            int directionIndex = transitionDirections.indexOfValue(strValue);
            resultKey = directionIndex == -1 ? 0 : transitionDirections.getKeys().get_Item(directionIndex);
            return resultKey;
        }
    }


    /**
     * Runs once at class initialisation, before any lookup. Keys are added in ascending order with
     * no gaps, so each name's position in its list equals its key.
     */
    static
    {
        transitionTypes.addItem(0, "");
        transitionTypes.addItem(1, "barn");
        transitionTypes.addItem(2, "blinds");
        transitionTypes.addItem(3, "box");
        transitionTypes.addItem(4, "checkerboard");
        transitionTypes.addItem(5, "circle");
        transitionTypes.addItem(6, "diamond");
        transitionTypes.addItem(7, "dissolve");
        transitionTypes.addItem(8, "fade");
        transitionTypes.addItem(9, "image");
        transitionTypes.addItem(10, "pixelate");
        transitionTypes.addItem(11, "plus");
        transitionTypes.addItem(12, "randombar");
        transitionTypes.addItem(13, "slide");
        transitionTypes.addItem(14, "stretch");
        transitionTypes.addItem(15, "strips");
        transitionTypes.addItem(16, "wedge");
        transitionTypes.addItem(17, "wheel");
        transitionTypes.addItem(18, "wipe");

        transitionDirections.addItem(0, "");
        transitionDirections.addItem(1, "across");
        transitionDirections.addItem(2, "down");
        transitionDirections.addItem(3, "downLeft");
        transitionDirections.addItem(4, "downRight");
        transitionDirections.addItem(5, "fromBottom");
        transitionDirections.addItem(6, "fromLeft");
        transitionDirections.addItem(7, "fromRight");
        transitionDirections.addItem(8, "fromTop");
        transitionDirections.addItem(9, "horizontal");
        transitionDirections.addItem(10, "in");
        transitionDirections.addItem(11, "inHorizontal");
        transitionDirections.addItem(12, "inVertical");
        transitionDirections.addItem(13, "left");
        transitionDirections.addItem(14, "out");
        transitionDirections.addItem(15, "outHorizontal");
        transitionDirections.addItem(16, "outVertical");
        transitionDirections.addItem(17, "right");
        // Keys 18 to 22 hold the digit strings "1", "2", "3", "4" and "8", so "wheel(8)" loads as
        // type 17 with subtype 22.
        transitionDirections.addItem(18, "1");
        transitionDirections.addItem(19, "2");
        transitionDirections.addItem(20, "3");
        transitionDirections.addItem(21, "4");
        transitionDirections.addItem(22, "8");
        transitionDirections.addItem(23, "up");
        transitionDirections.addItem(24, "upLeft");
        transitionDirections.addItem(25, "upRight");
        transitionDirections.addItem(26, "vertical");
    }

    /**
     * Type and subtype are both parsed from the same getFilter() string, and a filter without
     * parentheses gets subtype 0.
     */
    public static void loadTransition(IFilterEffect effect, AnimEffect animEffect)
    {
        // The cast requires a FilterEffect; its effect data receives the property list.
        FilterEffectData effectData = ((FilterEffect)effect).getEffectData();

        effect.setReveal(animEffect.getTransition());
        effectData.setPropertyList(
            animEffect.getPropertyList());
        
        effect.setType(typeIdFromName(animEffect.getFilter()));
        effect.setSubtype(directionIdFromName(animEffect.getFilter()));
    }

    /**
     * The caller must pass an array with at least one slot; slot 0 receives the behavior of the
     * newly created "animEffect" style element.
     */
    public static void saveTransition(
        IFilterEffect effect, 
        StyleAttribute.StyleAttributeSource styles, 
        AnimationBehavior2[] behaviors)
    {
        FilterEffectData effectData = ((FilterEffect)effect).getEffectData();

        // The element created for the "animEffect" style must be an AnimEffect, or the cast fails.
        AnimEffect animEffect = (AnimEffect)styles.createStyle("animEffect").getElement();
        behaviors[0] = animEffect.getBehavior();
        animEffect.setTransition(effect.getReveal());
        animEffect.setPropertyList(
            effectData.getPropertyList());

        String name = "";
        // Subtype 0 writes the type name alone, so a loaded "fade" is saved again as "fade".
        // Otherwise the name is "type(direction)": type 18 with subtype 2 gives "wipe(down)",
        // which loadTransition parses back to 18 and 2.
        if (effect.getSubtype() == 0)
            name = transitionTypes.get_Item(effect.getType());
        else
        {
            name = StringHelper.concat(
                transitionTypes.get_Item(effect.getType()),
                CharHelper.charToString('('),
                transitionDirections.get_Item(effect.getSubtype()),
                CharHelper.charToString(')'));
        }

        // The joined name is set on the new element, replacing whatever filter it had.
        animEffect.setFilter(name);
    }
}
