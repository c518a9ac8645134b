/*
 * Maps animation attribute strings read from an ODF document onto slide effect objects, using four
 * static lookup tables that are filled once when the class loads and never changed afterwards. The
 * three parse*Attributes methods read a BehavioredElement and set fields or add a BehaviorProperty
 * on the effect. A name missing from a table does not throw; it adds a level-1 warning to the
 * context's reporter and leaves that part of the effect unset. parsePropertyTarget turns paired
 * value and key-time lists into effect points, and findOdfName looks up a table in reverse for the
 * opposite direction.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.odf.AnimateElement2;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class AnimEffectParser {
    /**
     * The only known "to" value is "visible", and it maps to itself, so any other unit produces a
     * warning instead of a value.
     */
    private static final Dictionary<String, String> toEffectNames;
    /**
     * Maps ODF attribute names to internal property names. encodeNames also uses it to rewrite
     * names inside formula and value text.
     */
    private static final Dictionary<String, String> behaviorPropertyNames;
    private static final Dictionary<String, Integer> transitionTypes;
    /**
     * Several subtype names share a code: "down" and "topToBottom" are both 2, "right" and
     * "leftToRight" are both 17, and both two-blade names are 19. A reverse lookup of one of these
     * codes can therefore return only one of its names.
     */
    private static final Dictionary<String, Integer> transitionSubtypes;

    static {
        toEffectNames = new Dictionary<String, String>();
        toEffectNames.addItem("visible", "visible");
        behaviorPropertyNames = new Dictionary<String, String>();
        behaviorPropertyNames.addItem("visibility", "style.visibility");
        behaviorPropertyNames.addItem("width", "ppt_w");
        behaviorPropertyNames.addItem("height", "ppt_h");
        behaviorPropertyNames.addItem("x", "ppt_x");
        behaviorPropertyNames.addItem("y", "ppt_y");
        behaviorPropertyNames.addItem("rotate", "r");
        behaviorPropertyNames.addItem("skewX", "xshear");
        behaviorPropertyNames.addItem("skewY", "yshear");
        transitionTypes = new Dictionary<String, Integer>();
        transitionTypes.addItem("", Integer.valueOf(0));
        transitionTypes.addItem("blindsWipe", Integer.valueOf(2));
        transitionTypes.addItem("irisWipe-rectangle", Integer.valueOf(3));
        transitionTypes.addItem("checkerBoardWipe", Integer.valueOf(4));
        transitionTypes.addItem("ellipseWipe", Integer.valueOf(5));
        transitionTypes.addItem("irisWipe-diamond", Integer.valueOf(6));
        transitionTypes.addItem("dissolve", Integer.valueOf(7));
        transitionTypes.addItem("fade", Integer.valueOf(8));
        transitionTypes.addItem("fourBoxWipe", Integer.valueOf(11));
        transitionTypes.addItem("randomBarWipe", Integer.valueOf(12));
        transitionTypes.addItem("waterfallWipe", Integer.valueOf(15));
        transitionTypes.addItem("fanWipe", Integer.valueOf(16));
        transitionTypes.addItem("pinWheelWipe", Integer.valueOf(17));
        transitionTypes.addItem("barWipe", Integer.valueOf(18));
        transitionSubtypes = new Dictionary<String, Integer>();
        transitionSubtypes.addItem("", Integer.valueOf(0));
        transitionSubtypes.addItem("horizontal", Integer.valueOf(9));
        transitionSubtypes.addItem("vertical", Integer.valueOf(26));
        transitionSubtypes.addItem("across", Integer.valueOf(1));
        transitionSubtypes.addItem("up", Integer.valueOf(23));
        transitionSubtypes.addItem("down", Integer.valueOf(2));
        transitionSubtypes.addItem("left", Integer.valueOf(13));
        transitionSubtypes.addItem("right", Integer.valueOf(17));
        transitionSubtypes.addItem("cornersIn", Integer.valueOf(10));
        transitionSubtypes.addItem("cornersOut", Integer.valueOf(14));
        transitionSubtypes.addItem("horizontalRight", Integer.valueOf(3));
        transitionSubtypes.addItem("horizontalLeft", Integer.valueOf(4));
        transitionSubtypes.addItem("verticalRight", Integer.valueOf(24));
        transitionSubtypes.addItem("verticalLeft", Integer.valueOf(25));
        transitionSubtypes.addItem("topToBottom", Integer.valueOf(2));
        transitionSubtypes.addItem("leftToRight", Integer.valueOf(17));
        transitionSubtypes.addItem("oneBlade", Integer.valueOf(18));
        transitionSubtypes.addItem("twoBladeHorizontal", Integer.valueOf(19));
        transitionSubtypes.addItem("twoBladeVertical", Integer.valueOf(19));
        transitionSubtypes.addItem("fourBlade", Integer.valueOf(21));
    }

    /**
     * The unit and the value are checked separately, so an unknown unit still lets a known
     * property be added, and each failure produces its own warning.
     */
    public static void parseSetAttributes(ISetEffect effect, BehavioredElement element, AnimDeserializationContext ctx) {
        if (toEffectNames.containsKey(element.getUnit())) {
            effect.setTo(toEffectNames.get_Item(element.getUnit()));
        } else {
            ctx.getReporter().addWarning(StringExtensions.format("Unknown \"to\" effect: {0}", element.getUnit()), 1);
        }
        if (behaviorPropertyNames.containsKey(element.getValue())) {
            // The internal name comes from the table, so an element value of "x" looks up the
            // property "ppt_x".
            BehaviorProperty property = BehaviorProperty.getOrCreateByValue(behaviorPropertyNames.get_Item(element.getValue()));
            effect.getProperties().addItem(property);
        } else {
            reportUnknownAttribute(element.getValue(), ctx);
        }
    }

    public static void parsePropertyAttributes(IPropertyEffect effect, BehavioredElement element,
                                           AnimDeserializationContext ctx) {
        if (behaviorPropertyNames.containsKey(element.getValue())) {
            BehaviorProperty property = BehaviorProperty.getOrCreateByValue(behaviorPropertyNames.get_Item(element.getValue()));
            effect.getProperties().addItem(property);
        } else {
            reportUnknownAttribute(element.getValue(), ctx);
        }
    }

    /**
     * The element's title holds the transition type, its description holds the subtype and its
     * index holds the reveal mode.
     */
    public static void parseFilterAttributes(IFilterEffect effect, BehavioredElement element,
                                         AnimDeserializationContext ctx) {
        String type = element.getTitle();
        if (StringExtensions.startsWith(type, "irisWipe")) {
            // an iris wipe's type is named with its subtype, "irisWipe-diamond"
            type = StringExtensions.concat(type, "-", element.getDescription());
        }
        // Type and subtype are set only when the type name is a known type. A subtype missing from the
        // table falls back to 0 rather than being reported.
        if (CssValues.hasText(type) && transitionTypes.containsKey(type)) {
            effect.setType((transitionTypes.get_Item(type)).intValue());
            if (CssValues.hasText(element.getDescription()) && transitionSubtypes.containsKey(element.getDescription())) {
                effect.setSubtype((transitionSubtypes.get_Item(element.getDescription())).intValue());
            } else {
                effect.setSubtype(0);
            }
            // Index 1 or 2 is passed on as the reveal value, and any other index sets -1.
            switch (element.getIndex()) {
                case 1:
                    effect.setReveal(1);
                    break;
                case 2:
                    effect.setReveal(2);
                    break;
                default:
                    effect.setReveal(-1);
                    break;
            }
        } else {
            // An empty or unknown type leaves the type, subtype and reveal untouched and only adds
            // a warning.
            reportUnknownAttribute(element.getValue(), ctx);
        }
    }

    /**
     * Points are appended to the effect's existing collection, and every point gets the same
     * rollback formula. Nothing is added if either list is null or the two lists have different
     * lengths.
     */
    public static void parsePropertyTarget(IPropertyEffect effect, AnimateElement2 animateElement, AnimDeserializationContext ctx) {
        PointCollection points = (PointCollection) effect.getPoints();
        String rollback = encodeNames(CssValues.hasText(animateElement.getFormula()) ? animateElement.getFormula() : "");
        if (animateElement.getValues() == null || animateElement.getKeyTimes() == null) {
            return;
        }
        String[] valuesSplit = StringExtensions.split(animateElement.getValues(), ';');
        String[] keyTimesSplit = StringExtensions.split(animateElement.getKeyTimes(), ';');
        if (valuesSplit.length != keyTimesSplit.length) {
            return;
        }
        // Values and key times are paired by position, so the i-th value belongs to the i-th key
        // time.
        for (int i = 0; i < valuesSplit.length; i++) {
            String val = valuesSplit[i];
            String key = keyTimesSplit[i];
            String encodedVal = encodeNames(val);
            float key2 = 0.0f;
            float[] keyTimeHolder = new float[1];
            // The key time is parsed with the invariant culture so that "0.5" reads the same in
            // every locale. If parsing fails, both that entry and its value are skipped.
            boolean parsed = FloatChecker.tryParse(key, 111, CultureInfo.getInvariantCulture(), keyTimeHolder);
            key2 = keyTimeHolder[0];
            if (parsed) {
                // Key times are scaled by 100 before storage, so a key time of 0.25 becomes a
                // point at 25.
                points.addPoint(new Point(key2 * 100.0F, encodedVal, rollback));
            }
        }
    }

    /**
     * Replaces every occurrence of each table key with "#" followed by its internal name, so
     * "width*2" becomes "#ppt_w*2".
     */
    private static String encodeNames(String s) {
        Iterator iterator = behaviorPropertyNames.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                s = StringExtensions.replace(s, (String) pair.getKey(), StringExtensions.format("#{0}", pair.getValue()));
            }
        } finally {
            // The iterator is released in the finally block, so it is disposed even when a
            // replacement throws.
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return s;
    }

    /**
     * The ODF name that one of the tables above reads as the given value (table 0 the attribute
     * names, 1 the transition types, 2 the transition subtypes), the first one when several share
     * it; null when none does.
     */
    static String findOdfName(int table, Object value) {
        // Table numbers other than 0 and 1 all fall through to the subtype table.
        Dictionary<String, ?> names = table == 0 ? behaviorPropertyNames : table == 1 ? transitionTypes : transitionSubtypes;
        for (KeyValuePair<String, ?> pair : names) {
            // Matching uses equals, so the value's boxed type must match the table: a String for
            // table 0 and an Integer for the other two. A Long, for example, never matches.
            if (pair.getValue().equals(value)) {
                return pair.getKey();
            }
        }
        return null;
    }

    /**
     * Every unknown name is reported at warning level 1 and never stops parsing.
     */
    private static void reportUnknownAttribute(String attributeName, AnimDeserializationContext ctx) {
        ctx.getReporter().addWarning(StringExtensions.format("Unknown effect attribute: {0}", attributeName), 1);
    }
}
