package com.aspose.slides.internal.pagelayout;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.fontwidths.DelegatingGlyphWidths;
import com.aspose.slides.internal.fontwidths.FontBase;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.operators.Operand;
import com.aspose.slides.internal.operators.Operator;
import com.aspose.slides.internal.pageelements.PageText;
import com.aspose.slides.internal.path.FontInfo;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.pdfcos.wrappers.PageResources;
import com.aspose.slides.internal.pdfcos.wrappers.PageTreeReader;
import com.aspose.slides.internal.pdfcos.wrappers.Rectangle2;
import com.aspose.slides.internal.pdfio.XmlSource;
import com.aspose.slides.internal.pdfparser.ParserContext;
import com.aspose.slides.internal.pdfparser.PdfObjectParser;
import com.aspose.slides.internal.cos.PdfObjectEntry;
import com.aspose.slides.internal.cos.PdfObjectId;

/**
 * Lays out a page by running its content stream: keeps the graphics state (q, Q, cm, fill
 * colors) and the text state (BT, ET, Tf, Tc, Tw, Tz, TL, Td, TD, Tm, T*), and places each text
 * run that Tj, TJ, ' and " show, with its font size and position on the page. Runs on one
 * baseline join into a line of text; within a line, runs of the same font, size and color join
 * into one FontInfo.
 */
public class PageLayoutBuilder {
    private float[] ctm;
    private CaseOption fillColor;
    private final List<Object> stateStack = new List<Object>();

    private float[] textMatrix;
    private float[] lineMatrix;
    private FontBase font;
    private float fontSize;
    private float charSpacing;
    private float wordSpacing;
    private float horizontalScale;
    private float leading;

    private float pageHeight;
    private float pageLeft;
    private float pageBottom;
    private Dictionary<String, FontBase> fonts;
    private PageLayout layout;
    private final List<Operand> lineRuns = new List<Operand>();

    public final PageLayout build(PageTreeReader page) {
        layout = new PageLayout();
        Rectangle2 box = page.getPageTypeNode();
        pageLeft = box == null ? 0 : box.getLeft();
        pageBottom = box == null ? 0 : box.getBottom();
        pageHeight = box == null ? 792 : box.getHeight();
        PageResources resources = page.getContentsValue();
        fonts = resources == null ? new Dictionary<String, FontBase>() : resources.getFonts();
        ctm = new float[]{1, 0, 0, 1, 0, 0};
        fillColor = CaseOption.fromArgb(255, 0, 0, 0);
        stateStack.clear();
        font = null;
        fontSize = 0;
        charSpacing = 0;
        wordSpacing = 0;
        horizontalScale = 1;
        leading = 0;
        textMatrix = new float[]{1, 0, 0, 1, 0, 0};
        lineMatrix = textMatrix.clone();

        byte[] content = readContents(page);
        PdfObjectParser parser = new PdfObjectParser(new ParserContext(new XmlSource(content),
                new Dictionary<PdfObjectId, PdfObjectEntry>()));
        List<CosObject> operands = new List<CosObject>();
        while (parser.hasNext()) {
            Object token = parser.next();
            if (token instanceof Operator) {
                execute(((Operator) token).getName(), operands);
                operands.clear();
            } else if (token instanceof CosObject) {
                operands.addItem((CosObject) token);
            }
        }
        flushLine();
        return layout;
    }

    /**
     * The page's content: one stream, or the streams of an array joined with a line break
     * between them.
     */
    private static byte[] readContents(PageTreeReader page) {
        FontStream stream = page.getResourcesValue();
        if (stream != null) {
            return stream.getBytes();
        }
        CosObject contents = ((com.aspose.slides.internal.cos.CosDictionary) page.getCosObject()).getValue(PdfName.Contents);
        MemoryStream joined = new MemoryStream();
        if (ValueConverter.isInstanceOf(contents, CosArray.class)) {
            CosArray array = (CosArray) contents;
            for (int i = 0; i < array.size(); i++) {
                FontStream part = FontStream.fromCosObject(array.getItem(i));
                if (part != null) {
                    byte[] bytes = part.getBytes();
                    joined.write(bytes, 0, bytes.length);
                    joined.writeByte((byte) 10);
                }
            }
        }
        return joined.toArray();
    }

    private static float number(List<CosObject> operands, int index) {
        if (index < operands.size() && operands.get_Item(index) instanceof CosNumber) {
            return ((CosNumber) operands.get_Item(index)).floatValue();
        }
        return 0;
    }

    private static float[] multiply(float[] m, float[] n) {
        return new float[]{
                m[0] * n[0] + m[1] * n[2], m[0] * n[1] + m[1] * n[3],
                m[2] * n[0] + m[3] * n[2], m[2] * n[1] + m[3] * n[3],
                m[4] * n[0] + m[5] * n[2] + n[4], m[4] * n[1] + m[5] * n[3] + n[5]};
    }

    private void execute(String op, List<CosObject> operands) {
        switch (op) {
            case "q":
                stateStack.addItem(new Object[]{ctm.clone(), fillColor.copy()});
                break;
            case "Q":
                if (stateStack.size() > 0) {
                    Object[] state = (Object[]) stateStack.get_Item(stateStack.size() - 1);
                    stateStack.removeAt(stateStack.size() - 1);
                    ctm = (float[]) state[0];
                    fillColor = (CaseOption) state[1];
                }
                break;
            case "cm":
                ctm = multiply(new float[]{number(operands, 0), number(operands, 1), number(operands, 2),
                        number(operands, 3), number(operands, 4), number(operands, 5)}, ctm);
                break;
            case "g":
                fillColor = gray(number(operands, 0));
                break;
            case "rg":
                fillColor = rgb(number(operands, 0), number(operands, 1), number(operands, 2));
                break;
            case "k":
                fillColor = cmyk(number(operands, 0), number(operands, 1), number(operands, 2), number(operands, 3));
                break;
            case "sc":
            case "scn":
                setColor(operands);
                break;
            case "BT":
                textMatrix = new float[]{1, 0, 0, 1, 0, 0};
                lineMatrix = textMatrix.clone();
                break;
            case "ET":
                flushLine();
                break;
            case "Tf":
                if (operands.size() > 0 && operands.get_Item(0) instanceof PdfName) {
                    String name = ((PdfName) operands.get_Item(0)).getText();
                    font = fonts.containsKey(name) ? fonts.get_Item(name) : null;
                }
                fontSize = number(operands, 1);
                break;
            case "Tc":
                charSpacing = number(operands, 0);
                break;
            case "Tw":
                wordSpacing = number(operands, 0);
                break;
            case "Tz":
                horizontalScale = number(operands, 0) / 100;
                break;
            case "TL":
                leading = number(operands, 0);
                break;
            case "Td":
                moveLine(number(operands, 0), number(operands, 1));
                break;
            case "TD":
                leading = -number(operands, 1);
                moveLine(number(operands, 0), number(operands, 1));
                break;
            case "Tm":
                lineMatrix = new float[]{number(operands, 0), number(operands, 1), number(operands, 2),
                        number(operands, 3), number(operands, 4), number(operands, 5)};
                textMatrix = lineMatrix.clone();
                break;
            case "T*":
                moveLine(0, -leading);
                break;
            case "Tj":
                if (operands.size() > 0 && operands.get_Item(0) instanceof CosString) {
                    show(((CosString) operands.get_Item(0)).getBytes());
                }
                break;
            case "'":
                moveLine(0, -leading);
                if (operands.size() > 0 && operands.get_Item(0) instanceof CosString) {
                    show(((CosString) operands.get_Item(0)).getBytes());
                }
                break;
            case "\"":
                wordSpacing = number(operands, 0);
                charSpacing = number(operands, 1);
                moveLine(0, -leading);
                if (operands.size() > 2 && operands.get_Item(2) instanceof CosString) {
                    show(((CosString) operands.get_Item(2)).getBytes());
                }
                break;
            case "TJ":
                if (operands.size() > 0 && operands.get_Item(0) instanceof CosArray) {
                    showArray((CosArray) operands.get_Item(0));
                }
                break;
            default:
                break;
        }
    }

    private void setColor(List<CosObject> operands) {
        int count = 0;
        while (count < operands.size() && operands.get_Item(count) instanceof CosNumber) {
            count++;
        }
        if (count == 1) {
            fillColor = gray(number(operands, 0));
        } else if (count == 3) {
            fillColor = rgb(number(operands, 0), number(operands, 1), number(operands, 2));
        } else if (count == 4) {
            fillColor = cmyk(number(operands, 0), number(operands, 1), number(operands, 2), number(operands, 3));
        }
    }

    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value * 255)));
    }

    private static CaseOption gray(float g) {
        return CaseOption.fromArgb(255, channel(g), channel(g), channel(g));
    }

    private static CaseOption rgb(float r, float g, float b) {
        return CaseOption.fromArgb(255, channel(r), channel(g), channel(b));
    }

    private static CaseOption cmyk(float c, float m, float y, float k) {
        return rgb((1 - c) * (1 - k), (1 - m) * (1 - k), (1 - y) * (1 - k));
    }

    private void moveLine(float tx, float ty) {
        lineMatrix = multiply(new float[]{1, 0, 0, 1, tx, ty}, lineMatrix);
        textMatrix = lineMatrix.clone();
    }

    private void showArray(CosArray array) {
        for (int i = 0; i < array.size(); i++) {
            CosObject item = array.getItem(i);
            if (item instanceof CosString) {
                show(((CosString) item).getBytes());
            } else if (item instanceof CosNumber) {
                // A number moves the next glyphs left by thousandths of the font size.
                float shift = -((CosNumber) item).floatValue() / 1000 * fontSize * horizontalScale;
                textMatrix = multiply(new float[]{1, 0, 0, 1, shift, 0}, textMatrix);
            }
        }
    }

    /**
     * Places one run: decodes its text through the font's ToUnicode map or encoding, measures
     * its advance from the glyph widths and moves the text matrix past it.
     */
    private void show(byte[] bytes) {
        if (font == null || bytes.length == 0) {
            return;
        }
        int codeLength = font instanceof DelegatingGlyphWidths ? 2 : 1;
        float advance = 0;
        for (int i = 0; i + codeLength <= bytes.length; i += codeLength) {
            int code = codeLength == 2 ? ((bytes[i] & 255) << 8) | (bytes[i + 1] & 255) : bytes[i] & 255;
            advance += font.getGlyphWidth(code) / 1000 * fontSize + charSpacing;
            if (codeLength == 1 && code == 32) {
                advance += wordSpacing;
            }
        }
        advance *= horizontalScale;

        float[] start = multiply(textMatrix, ctm);
        textMatrix = multiply(new float[]{1, 0, 0, 1, advance, 0}, textMatrix);
        float[] end = multiply(textMatrix, ctm);
        String text = font.decodeString(bytes, 0, bytes.length);
        if (text == null || text.length() == 0) {
            return;
        }

        float scaleY = (float) Math.sqrt(start[2] * start[2] + start[3] * start[3]);
        float size = fontSize * scaleY;
        float x = start[4] - pageLeft;
        float y = pageHeight - (start[5] - pageBottom);
        float width = end[4] - start[4];
        // A run on another baseline, or one that starts left of the line's end, starts a new line.
        if (lineRuns.size() > 0) {
            Operand last = lineRuns.get_Item(lineRuns.size() - 1);
            if (Math.abs(last.getY() - y) > 0.5f || x < last.getX() + last.getWidth() - size) {
                flushLine();
            }
        }
        lineRuns.addItem(new Operand(text, font, size, fillColor, x, y, width));
    }

    private void flushLine() {
        if (lineRuns.size() == 0) {
            return;
        }
        List<FontInfo> infos = new List<FontInfo>();
        int from = 0;
        for (int i = 1; i <= lineRuns.size(); i++) {
            if (i == lineRuns.size() || !sameFormat(lineRuns.get_Item(from), lineRuns.get_Item(i))) {
                Operand[] segment = new Operand[i - from];
                for (int j = from; j < i; j++) {
                    segment[j - from] = lineRuns.get_Item(j);
                }
                infos.addItem(new FontInfo(segment));
                from = i;
            }
        }
        layout.getTexts().addItem(new PageText(infos.toArray(new FontInfo[0])));
        lineRuns.clear();
    }

    private static boolean sameFormat(Operand a, Operand b) {
        return a.getFont() == b.getFont() && Math.abs(a.getSize() - b.getSize()) < 0.01f
                && a.getColor().equals(b.getColor());
    }
}
