/*
 * Groups the records of one sheet and reads and writes them in a fixed order: begin, sheet info,
 * range, dimensions, title, name, label, page settings, view info, version, and then an optional
 * formula. The column index from the dimensions record serves as the code page for the title,
 * name, label and formula records, so those records are created only once dimensions is known. The
 * parameterless constructor prepares an instance for read. The other constructor builds a new
 * sheet with a given column index and title, and empty name and label strings.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class SheetRecord extends BaseSheetRecord {
    private BeginRecord beginRecord;
    private SheetInfoRecord sheetInfo;
    private RangeRecord rangeInfo;
    private DimensionsRecord dimensions;
    private TitleRecord title;
    private NameRecord name;
    private LabelRecord label;
    private PageSettingsRecord options;
    private ViewInfoRecord viewInfo;
    private ProjectVersion calcSettings;
    private FormulaRecord formula;

    SheetRecord() {
        beginRecord = new BeginRecord();
        sheetInfo = new SheetInfoRecord();
        rangeInfo = new RangeRecord();
        dimensions = new DimensionsRecord();
        options = new PageSettingsRecord();
        viewInfo = new ViewInfoRecord();
        calcSettings = new ProjectVersion();
    }

    SheetRecord(int columnIndex, String name) {
        beginRecord = new BeginRecord();
        beginRecord.setSize(1);

        sheetInfo = new SheetInfoRecord();
        rangeInfo = new RangeRecord();
        dimensions = new DimensionsRecord();
        dimensions.setColumnIndex(columnIndex);

        // Title, name and label take their code page from the column index set just above, so they
        // must be created after setColumnIndex.
        title = new TitleRecord(TypeConverter.toInt32(dimensions.getColumnIndex(), 8));
        title.setTitle(name);

        this.name = new NameRecord(TypeConverter.toInt32(dimensions.getColumnIndex(), 8));
        this.name.setName("");
        this.name.setValue("");

        label = new LabelRecord(TypeConverter.toInt32(dimensions.getColumnIndex(), 8));
        label.setLabel("");
        label.setValue("");

        options = new PageSettingsRecord();
        viewInfo = new ViewInfoRecord();
        calcSettings = new ProjectVersion();
        // No formula record is created here, so write emits none for a sheet built this way.
        calcSettings.setVersion(8);
    }

    @Override
    void read(BinaryReader reader) {
        beginRecord.read(reader);
        sheetInfo.read(reader);
        rangeInfo.read(reader);
        dimensions.read(reader);

        // These three records are recreated on every read because their code page depends on the
        // dimensions just read; instances from a constructor would keep an older code page.
        title = new TitleRecord(TypeConverter.toInt32(dimensions.getColumnIndex(), 8));
        title.read(reader);

        name = new NameRecord(TypeConverter.toInt32(dimensions.getColumnIndex(), 8));
        name.read(reader);

        label = new LabelRecord(TypeConverter.toInt32(dimensions.getColumnIndex(), 8));
        label.read(reader);

        options.read(reader);
        viewInfo.read(reader);
        calcSettings.read(reader);

        // A formula is present only when the next 16-bit value is 0x000c, the FormulaRecord tag.
        // Peeking leaves that value in the stream for formula.read. When no formula follows, the
        // formula field keeps its previous value.
        if (RecordHelper.peekUInt16(reader) == 0x000c) {
            formula = new FormulaRecord(TypeConverter.toInt32(dimensions.getColumnIndex(), 8));
            formula.read(reader);
        }
    }

    @Override
    void write(CipherOutputStream writer) {
        beginRecord.write(writer);
        sheetInfo.write(writer);
        rangeInfo.write(writer);
        dimensions.write(writer);
        // title, name and label must be set, either by the second constructor or by read, before
        // write is called; the parameterless constructor leaves them null.
        title.write(writer);
        name.write(writer);
        label.write(writer);
        options.write(writer);
        viewInfo.write(writer);
        calcSettings.write(writer);

        // The write order matches the read order, so read can parse the output back.
        if (formula != null) {
            formula.write(writer);
        }
    }

    DimensionsRecord getDimensions() {
        return dimensions;
    }

    void setDimensions(DimensionsRecord value) {
        dimensions = value;
    }

    BeginRecord getBeginRecord() {
        return beginRecord;
    }

    void setBeginRecord(BeginRecord value) {
        beginRecord = value;
    }

    SheetInfoRecord getSheetInfo() {
        return sheetInfo;
    }

    void setSheetInfo(SheetInfoRecord value) {
        sheetInfo = value;
    }

    public TitleRecord getTitle() {
        return title;
    }

    public void setTitle(TitleRecord value) {
        title = value;
    }

    NameRecord getName() {
        return name;
    }

    void setName(NameRecord value) {
        name = value;
    }

    LabelRecord getLabel() {
        return label;
    }

    void setLabel(LabelRecord value) {
        label = value;
    }

    PageSettingsRecord getOptions() {
        return options;
    }

    void setOptions(PageSettingsRecord value) {
        options = value;
    }

    ViewInfoRecord getViewInfo() {
        return viewInfo;
    }

    void setViewInfo(ViewInfoRecord value) {
        viewInfo = value;
    }

    ProjectVersion getCalcSettings() {
        return calcSettings;
    }

    void setCalcSettings(ProjectVersion value) {
        calcSettings = value;
    }

    FormulaRecord getFormula() {
        return formula;
    }

    void setFormula(FormulaRecord value) {
        formula = value;
    }

}
