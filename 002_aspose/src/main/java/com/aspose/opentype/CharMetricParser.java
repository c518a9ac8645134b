package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.ab;

class CharMetricParser extends ParsedTable {
    private String name;
    private ab buffer;

    public CharMetricParser(BinaryBlock block, ParsedTable section) {
        super(block, section);
        startMarkers = new byte[][] {
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("C"),
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("CH")
        };
        endMarkers = new byte[][] {
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("\r\n"),
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("\r"),
            com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__2("\n")
        };
        super.setChildren(new ContextMatchNode[] { });
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public void reset() {
        name = null;
        buffer = new ab();
        super.reset();
    }

    @Override
    protected void recordPosition(int position) {
        buffer.do__12(com.aspose.slides.ms.pbdb106a0.pafdec700.r.float_().for__5(new byte[] { input[position] }));
        super.recordPosition(position);
    }

    @Override
    public void accept(Object token) {
        super.accept(token);
    }

    @Override
    protected void notifyExit() {
        name = buffer.toString();
        super.notifyExit();
    }
}
