/*
 * Holds either the keyword auto or a Box built from four Cursor parts. Instances come from the of
 * factory or from the nested parser. The parser maps keyword 9 to the auto form. fromState reads
 * the already specified value of property 71 back out of an attribute set.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.drawing.style.Box;
import com.aspose.drawing.nodes.style.Cursor;
import com.aspose.slides.ms.System.BooleanHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class AutoOrValue extends PropertyValue {

    public static AutoOrValue fromState(Attributes state){
        // Looks up only the value specified for property 71 and converts it to this class with
        // TypeConverter.asType.
        return TypeConverter.asType(state.getSpecified(71),
                AutoOrValue.class);
    }

    public static AutoOrValue of(Cursor x,
                                 Cursor y,
                                 Cursor width,
                                 Cursor height){
        return new AutoOrValue(new Box(x, y, width, height));
    }

    protected Box value;
    private final boolean auto;

    private AutoOrValue(Box value){
        this.value = value;
        this.auto = false;
    }

    /**
     * The auto form never sets value, so getValue returns null for it.
     */
    private AutoOrValue(){
        this.auto = true;
    }

    public boolean isAuto(){
        return auto;
    }

    public Box getValue(){
        return value;
    }

    @Override
    public String toString() {
        if(isAuto()){
            return "auto";
        } else {
            return value.toString();
        }
    }

    @Override
    public int hashCode() {
        // All auto instances share one hash, the hash of true.
        if(auto){
            return BooleanHelper.getHashCode(auto);
        } else {
            return value.hashCode();
        }
    }

    public static class AutoOrValueParser extends ValueParser {

        public AutoOrValueParser(int id) {
            super(id);
        }

        @Override
        public PropertyValue filter(PropertyValue value, Attributes tag, Node2 state) {
            // Input that is already an AutoOrValue is passed through unchanged. Keyword 9 becomes
            // a new auto form, and anything else falls to the default filter.
            if(TypeConverter.isType(value, AutoOrValue.class))
                return value;
            if(value.getKeyword()==9)
                return new AutoOrValue();

            return defaultFilter(value, tag, state);
        }
    }
}
