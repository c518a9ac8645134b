/*
 * Parses the block from StartComposites to EndComposites, using a CompositeCharParser child for
 * each line, and gathers every child name that accept receives into a FontDictHolder.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

class CompositesSection extends ParsedTable {
    private FontDictHolder composites;

    public CompositesSection(BinaryBlock block, ParsedTable section) {
        super(block, section);
        startMarkers = new byte[][] {
            EncodingHolder.getEncoding().getBytes("StartComposites")
        };
        // Three variants of the end marker accept CRLF, CR and LF line endings.
        endMarkers = new byte[][] {
            EncodingHolder.getEncoding().getBytes("EndComposites\r\n"),
            EncodingHolder.getEncoding().getBytes("EndComposites\r"),
            EncodingHolder.getEncoding().getBytes("EndComposites\n")
        };
        super.setChildren(new ContextMatchNode[] {
            new CompositeCharParser(block, this)
        });
    }

    public FontDictHolder getComposites() {
        return composites;
    }

    public void setComposites(FontDictHolder val) {
        composites = val;
    }

    @Override
    public void reset() {
        // Replaces the holder, dropping entries collected in a previous parse.
        composites = new FontDictHolder();
        super.reset();
    }

    @Override
    protected void recordPosition(int position) {
        super.recordPosition(position);
    }

    @Override
    public void accept(Object token) {
        // Only CompositeCharParser tokens add an entry, each with index 0 and the child's name;
        // all tokens still go to the base class.
        CompositeCharParser composite = TypeConverter.castOrNull(token, CompositeCharParser.class);
        if (composite != null) {
            NamedValue item = new NamedValue();
            item.setValue(composite.getName());
            item.setIndex(0);
            getComposites().getDict().add(item);
        }
        super.accept(token);
    }
}
