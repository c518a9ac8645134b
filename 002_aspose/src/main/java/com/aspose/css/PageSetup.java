/*
 * Page and screen settings used when evaluating CSS: paper size, page size, print area,
 * orientation, margins, border, visibility and the device values that media queries read.
 * createDefault takes the page size from the screen and derives the print area, screen size and
 * orientation from it. The plain constructor keeps the fixed field defaults.
 */
package com.aspose.css;

import com.aspose.css.converters.PageOrientation;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.prefix.KeywordSet1;
import com.aspose.css.prefix.LengthUnit;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.system.drawing.Size;

import java.awt.HeadlessException;
import java.awt.Toolkit;

public final class PageSetup {
    private KeywordSet1 paperSize = new KeywordSet1();
    private Size pageSize = new Size();
    private Size printArea = new Size();
    private PageOrientation orientation = new PageOrientation();
    private Spacing margins;
    private UnitValue border;
    private Toggle visible = new Toggle();
    /**
     * modified is false after construction, and only setModified changes it; no other setter here
     * touches it.
     */
    private boolean modified;
    /**
     * Device (screen) values read by media queries: screen size in pixels, colour depth in bits
     * per colour component, resolution in dots per inch and the media type.
     */
    private int screenWidth = 1024;
    private int screenHeight = 768;
    private int colorDepth = 8;
    private int resolution = 96;
    private String mediaType = "screen";

    public PageSetup() {
        margins = new Spacing();
        // The border starts from the integer 96 in LengthUnit.PX.
        border = new UnitValue(TypeConverter.toInt(96, 9), LengthUnit.PX);
        modified = false;
    }

    public static PageSetup createDefault() {
        PageSetup page = new PageSetup();
        page.setPaperSize(KeywordSet1.DEFAULT);
        // The screen size may be unavailable, for example with no display (HeadlessException) or
        // when a security check refuses the call; both cases fall back to 1024 by 768, matching
        // the screen field defaults.
        try {
            page.setPageSize(Size.fromDimension(Toolkit.getDefaultToolkit().getScreenSize()));
        } catch (SecurityException e) {
            page.setPageSize(new Size(1024, 768));
        } catch (HeadlessException e) {
            page.setPageSize(new Size(1024, 768));
        }
        // The print area is taken from the page size only after that size is set, so it follows
        // the detected or fallback size.
        page.setPrintArea(page.getPageSize().copy());
        // These calls overwrite the 1024 by 768 field defaults with the page size, so on a 1920 by
        // 1080 screen getScreenWidth returns 1920.
        page.setScreenWidth(page.getPageSize().getWidth());
        page.setScreenHeight(page.getPageSize().getHeight());
        // A width not smaller than the height counts as landscape, so an 800 by 800 page is
        // landscape and a 768 by 1024 page is portrait.
        page.setOrientation(page.getPageSize().getWidth() >= page.getPageSize().getHeight() ?
                PageOrientation.LANDSCAPE :
                PageOrientation.PORTRAIT
        );

        return page;
    }

    public KeywordSet1 getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(KeywordSet1 paperSize) {
        this.paperSize = paperSize;
    }

    public Size getPageSize() {
        return pageSize;
    }

    /**
     * pageSize is never reassigned: the held Size is passed as the target of copyTo rather than
     * replaced by the argument, and setPrintArea works the same way.
     */
    public void setPageSize(Size size) {
        size.copyTo(pageSize);
    }

    public PageOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(PageOrientation value) {
        orientation = value;
    }

    public Size getPrintArea() {
        return printArea;
    }

    public void setPrintArea(Size area) {
        area.copyTo(printArea);
    }

    public Spacing getMargins() {
        return margins;
    }

    public UnitValue getBorder() {
        return border;
    }

    /**
     * Unlike the Size setters, setBorder and setVisible store the given object itself.
     */
    public void setBorder(UnitValue border) {
        this.border = border;
    }

    public Toggle getVisible() {
        return visible;
    }

    public void setVisible(Toggle visible) {
        this.visible = visible;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * None of the device setters check ranges; zero or negative values are stored as given.
     */
    public void setScreenWidth(int value) {
        screenWidth = value;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int value) {
        screenHeight = value;
    }

    public int getColorDepth() {
        return colorDepth;
    }

    public void setColorDepth(int value) {
        colorDepth = value;
    }

    /**
     * Dots per inch.
     */
    public int getResolution() {
        return resolution;
    }

    public void setResolution(int value) {
        resolution = value;
    }

    /**
     * The media type, such as "screen" or "print".
     */
    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String value) {
        mediaType = value;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Holds three integer margin values with plain accessors and no range checks; the constructor
     * starts with size 8, step 0 and offset 0.
     */
    public static class Spacing {
        private int size;
        private int offset;
        private int step;

        public Spacing() {
            setSize(8);
            setStep(0);
            setOffset(0);
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

    }
}
