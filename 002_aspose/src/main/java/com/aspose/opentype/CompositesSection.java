package com.aspose.opentype;

class CompositesSection extends ParsedTable {
    private FontDictHolder composites;

    public CompositesSection(BinaryBlock block, ParsedTable section) {
        super(block, section);
        startMarkers = new byte[][] {
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("StartComposites")
        };
        endMarkers = new byte[][] {
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("EndComposites\r\n"),
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("EndComposites\r"),
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("EndComposites\n")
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
        composites = new FontDictHolder();
        super.reset();
    }

    @Override
    protected void recordPosition(int position) {
        super.recordPosition(position);
    }

    @Override
    public void accept(Object token) {
        CompositeCharParser composite = com.aspose.slides.ms.pa2137a2a.e.do__2(token, CompositeCharParser.class);
        if (composite != null) {
            NamedValue item = new NamedValue();
            item.setValue(composite.getName());
            item.setIndex(0);
            getComposites().getDict().add(item);
        }
        super.accept(token);
    }
}
