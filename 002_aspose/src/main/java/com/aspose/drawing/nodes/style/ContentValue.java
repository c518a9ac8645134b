/*
 * A pooled property value holding a ColorValue. It is built either from text parsed by
 * ColorFormat, or, in the parser, from the content that another value reports for the node's
 * render context. Empty colors are left to the default filter, and toString formats a copy of the
 * color back to text.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.drawing.format.ColorFormat;
import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.fop.render.RenderContext;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.lang.TypeConverter;

public class ContentValue extends PropertyValue {

    private static ValuePool pool = new ValuePool();

    public static ContentValue of(RenderContext context, String content){
        ContentValue result = new ContentValue(ColorFormat.parse(context, content).copy());
        return (ContentValue) pool.intern(result);
    }

    protected ColorValue content = new ColorValue();

    private ContentValue(ColorValue color) {
        color.copyTo(this.content);
    }

    @Override
    public ColorValue getContent(RenderContext context) {
        return content;
    }

    @Override
    public String toString() {
        return ColorFormat.format(content.copy());
    }

    public ContentValue asSelf(){
        return this;
    }

    @Override
    public Object asObject() {
        return this;
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    public static class ContentParser extends ValueParser {

        public ContentParser(int id) {
            super(id);
        }

        @Override
        public PropertyValue filter(PropertyValue value, Attributes tag, Node2 state) {
            if(TypeConverter.isType(value, ContentValue.class))
                return value;

            // The render context comes from the state node when one is given, else from the tag's
            // node, and is null when neither exists.
            Node2 arg = (state!=null)?state:tag.getNode();
            ColorValue color = value.getContent(arg==null?null:arg.getRenderContext()).copy();

            // Only a non-empty color is wrapped, and that instance is created directly rather than
            // through the pool.
            if(!color.isEmpty()){
                return new ContentValue(color.copy());
            } else {
                return defaultFilter(value, tag, state);
            }
        }

    }

}
