/*
 * Adapts a chart data workbook to the formula engine's workbook interface, forwarding settings and
 * sheet lookups to it. The name resolver and the function resolver are created once in the
 * constructor and are returned to every caller. FormulaCellImpl reports value changes, formula
 * removals and references to that function resolver.
 */
package com.aspose.slides;

class WorkbookAdapter implements FormulaWorkbook {
    private ChartDataWorkbook workbook;

    @Override
    public final boolean isEnabled() {
        return workbook.isCalculationEnabled();
    }

    public final String getWorkbookName() {
        return workbook.getWorkbookName();
    }

    /**
     * The date system of the workbook: 0 for the 1900 system, 1 for the 1904 one.
     */
    public final int getDateSystem() {
        return workbook.getDateSystem();
    }

    /**
     * The encoding that byte-counting text functions measure text in.
     */
    public final com.aspose.slides.internal.text.Encodings getCharset() {
        return workbook.getCharset();
    }

    private final NameResolver names;

    @Override
    public final NameResolver getNames() {
        return names;
    }

    private final FunctionResolver functions;

    @Override
    public final FunctionResolver getFunctions() {
        return functions;
    }

    public WorkbookAdapter(ChartDataWorkbook workbook) {
        this.workbook = workbook;
        this.names = new WorkbookNames(workbook);
        // Receives this adapter while it is still being constructed; workbook and names are
        // already set at that point.
        this.functions = new SubscriptionManager(this);
    }

    @Override
    public final FormulaSheet getWorksheet(String name) {
        return workbook.getWorksheets().getByName(name).getFormulaSheet();
    }
}
