package com.aspose.opentype;

class CharMetricsSection extends ParsedTable {
    private FontDictHolder charMetrics;

    public CharMetricsSection(BinaryBlock block, ParsedTable section) {
        super(block, section);
        startMarkers = new byte[][] {
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("StartCharMetrics")
        };
        endMarkers = new byte[][] {
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("EndCharMetrics\r\n"),
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("EndCharMetrics\r"),
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("EndCharMetrics\n")
        };
        super.setChildren(new ContextMatchNode[] {
            new CharMetricParser(block, this)
        });
    }

    public FontDictHolder getCharMetrics() {
        return charMetrics;
    }

    public void setCharMetrics(FontDictHolder value) {
        charMetrics = value;
    }

    @Override
    public void reset() {
        charMetrics = new FontDictHolder();
        super.reset();
    }

    @Override
    protected void recordPosition(int position) {
        super.recordPosition(position);
    }

    @Override
    public void accept(Object token) {
        CharMetricParser metric = com.aspose.slides.ms.pa2137a2a.e.do__2(token, CharMetricParser.class);
        if (metric != null) {
            NamedValue item = new NamedValue();
            item.setValue(metric.getName());
            item.setIndex(0);
            getCharMetrics().getDict().add(item);
        }
        super.accept(token);
    }
}
