/*
 * Resolves a chart style from a chart type code and a zero-based style index, using a fixed lookup
 * table and a zip of XML templates bundled as a resource. The constructor fills a dictionary for
 * one chart type. loadStyle turns an index into a template number through that dictionary and
 * builds an entry path from it. It then reads the entry from the zip, parses it as XML and passes
 * a reader positioned on the root element to the ChartStyle constructor. The table is the only
 * state and nothing changes it after construction, so one instance can serve repeated loadStyle
 * calls; each call opens and disposes the resource afresh and caches nothing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.DOMResourcesUtils;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.odf.ChartStyle;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

/**
 * Maps the style indices available for a chart type to the numbers of the
 * style templates stored in the embedded "chartTemplates.zip" resource.
 */
class ChartStyleLoader {
    /**
     * Keyed by zero-based style index, with the template number as the value. In every case the
     * keys run without gaps from 0 to one less than the entry count, so the valid index range is
     * simply 0 to count-1.
     */
    private Dictionary<Integer, Integer> styleIds = new Dictionary<Integer, Integer>();

    /**
     * Chooses the table by chart type code, and several codes share one block through
     * fall-through. A code with no case, such as 7 or 73, leaves the table empty; the object is
     * still built, but every later loadStyle call throws.
     */
    public ChartStyleLoader(int chartType) {
        switch (chartType) {
            // Fourteen styles, indices 0 to 13. The template numbers are not consecutive (204 and
            // 214 are skipped, and the last jumps to 340), so an index cannot be turned into a
            // number by an offset and must be looked up. For example, index 3 gives 205.
            case 0:
                this.styleIds.addItem(0, 201);
                this.styleIds.addItem(1, 202);
                this.styleIds.addItem(2, 203);
                this.styleIds.addItem(3, 205);
                this.styleIds.addItem(4, 206);
                this.styleIds.addItem(5, 207);
                this.styleIds.addItem(6, 208);
                this.styleIds.addItem(7, 209);
                this.styleIds.addItem(8, 210);
                this.styleIds.addItem(9, 211);
                this.styleIds.addItem(10, 212);
                this.styleIds.addItem(11, 213);
                this.styleIds.addItem(12, 215);
                this.styleIds.addItem(13, 340);
                break;

            // Four type codes share these eleven styles, which shows that codes need not be
            // adjacent to share a block.
            case 1:
            case 2:
            case 32:
            case 35:
                this.styleIds.addItem(0, 297);
                this.styleIds.addItem(1, 298);
                this.styleIds.addItem(2, 299);
                this.styleIds.addItem(3, 300);
                this.styleIds.addItem(4, 301);
                this.styleIds.addItem(5, 302);
                this.styleIds.addItem(6, 303);
                this.styleIds.addItem(7, 304);
                this.styleIds.addItem(8, 305);
                this.styleIds.addItem(9, 306);
                this.styleIds.addItem(10, 348);
                break;

            // The blocks for types 4/5/36/37 and for 33 reuse several of these template numbers,
            // so one template can back different chart types.
            case 3:
            case 6:
                this.styleIds.addItem(0, 286);
                this.styleIds.addItem(1, 287);
                this.styleIds.addItem(2, 288);
                this.styleIds.addItem(3, 289);
                this.styleIds.addItem(4, 290);
                this.styleIds.addItem(5, 291);
                this.styleIds.addItem(6, 292);
                this.styleIds.addItem(7, 293);
                this.styleIds.addItem(8, 294);
                this.styleIds.addItem(9, 296);
                this.styleIds.addItem(10, 347);
                break;

            // Eight templates, mostly from the block for types 3 and 6 mixed with 299 and 310.
            // Index 1 therefore maps to 299 here but to 287 for type 3, so the same index can mean
            // different templates across types.
            case 4:
            case 5:
            case 36:
            case 37:
                this.styleIds.addItem(0, 286);
                this.styleIds.addItem(1, 299);
                this.styleIds.addItem(2, 310);
                this.styleIds.addItem(3, 289);
                this.styleIds.addItem(4, 290);
                this.styleIds.addItem(5, 294);
                this.styleIds.addItem(6, 296);
                this.styleIds.addItem(7, 347);
                break;

            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                this.styleIds.addItem(0, 227);
                this.styleIds.addItem(1, 228);
                this.styleIds.addItem(2, 230);
                this.styleIds.addItem(3, 231);
                this.styleIds.addItem(4, 232);
                this.styleIds.addItem(5, 233);
                this.styleIds.addItem(6, 234);
                this.styleIds.addItem(7, 235);
                this.styleIds.addItem(8, 236);
                this.styleIds.addItem(9, 237);
                this.styleIds.addItem(10, 239);
                this.styleIds.addItem(11, 332);
                this.styleIds.addItem(12, 342);
                break;

            // Only four styles, and not in numeric order: index 1 maps to 311, while indices 2 and
            // 3 map to 308 and 309.
            case 25:
                this.styleIds.addItem(0, 307);
                this.styleIds.addItem(1, 311);
                this.styleIds.addItem(2, 308);
                this.styleIds.addItem(3, 309);
                break;

            // Type 66 repeats this block but drops 259, so from index 8 on its entries sit one
            // position lower. Index 8 gives 259 here but 260 for type 66.
            case 26:
                this.styleIds.addItem(0, 251);
                this.styleIds.addItem(1, 252);
                this.styleIds.addItem(2, 253);
                this.styleIds.addItem(3, 254);
                this.styleIds.addItem(4, 255);
                this.styleIds.addItem(5, 256);
                this.styleIds.addItem(6, 257);
                this.styleIds.addItem(7, 258);
                this.styleIds.addItem(8, 259);
                this.styleIds.addItem(9, 260);
                this.styleIds.addItem(10, 261);
                this.styleIds.addItem(11, 344);
                break;

            case 27:
                this.styleIds.addItem(0, 262);
                this.styleIds.addItem(1, 263);
                this.styleIds.addItem(2, 264);
                this.styleIds.addItem(3, 265);
                this.styleIds.addItem(4, 266);
                this.styleIds.addItem(5, 267);
                this.styleIds.addItem(6, 268);
                this.styleIds.addItem(7, 259);
                this.styleIds.addItem(8, 261);
                this.styleIds.addItem(9, 345);
                break;

            // Shares 252, 258 to 261 and 344 with type 26, but uses 333 to 338 at the other
            // positions.
            case 28:
            case 31:
                this.styleIds.addItem(0, 333);
                this.styleIds.addItem(1, 252);
                this.styleIds.addItem(2, 334);
                this.styleIds.addItem(3, 335);
                this.styleIds.addItem(4, 336);
                this.styleIds.addItem(5, 337);
                this.styleIds.addItem(6, 338);
                this.styleIds.addItem(7, 258);
                this.styleIds.addItem(8, 259);
                this.styleIds.addItem(9, 260);
                this.styleIds.addItem(10, 261);
                this.styleIds.addItem(11, 344);
                break;

            // Identical to the block for types 3 and 6 except at index 7, which maps to 349
            // instead of 293.
            case 33:
                this.styleIds.addItem(0, 286);
                this.styleIds.addItem(1, 287);
                this.styleIds.addItem(2, 288);
                this.styleIds.addItem(3, 289);
                this.styleIds.addItem(4, 290);
                this.styleIds.addItem(5, 291);
                this.styleIds.addItem(6, 292);
                this.styleIds.addItem(7, 349);
                this.styleIds.addItem(8, 294);
                this.styleIds.addItem(9, 296);
                this.styleIds.addItem(10, 347);
                break;

            case 34:
                this.styleIds.addItem(0, 216);
                this.styleIds.addItem(1, 217);
                this.styleIds.addItem(2, 218);
                this.styleIds.addItem(3, 219);
                this.styleIds.addItem(4, 220);
                this.styleIds.addItem(5, 221);
                this.styleIds.addItem(6, 222);
                this.styleIds.addItem(7, 223);
                this.styleIds.addItem(8, 224);
                this.styleIds.addItem(9, 225);
                this.styleIds.addItem(10, 339);
                this.styleIds.addItem(11, 341);
                break;

            case 47:
            case 48:
            case 49:
                this.styleIds.addItem(0, 276);
                this.styleIds.addItem(1, 277);
                this.styleIds.addItem(2, 278);
                this.styleIds.addItem(3, 279);
                this.styleIds.addItem(4, 280);
                this.styleIds.addItem(5, 281);
                this.styleIds.addItem(6, 282);
                this.styleIds.addItem(7, 283);
                this.styleIds.addItem(8, 284);
                this.styleIds.addItem(9, 346);
                break;

            case 50:
            case 51:
            case 52:
                this.styleIds.addItem(0, 276);
                this.styleIds.addItem(1, 312);
                this.styleIds.addItem(2, 313);
                this.styleIds.addItem(3, 314);
                this.styleIds.addItem(4, 280);
                this.styleIds.addItem(5, 281);
                this.styleIds.addItem(6, 282);
                this.styleIds.addItem(7, 315);
                this.styleIds.addItem(8, 350);
                break;

            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                this.styleIds.addItem(0, 240);
                this.styleIds.addItem(1, 241);
                this.styleIds.addItem(2, 242);
                this.styleIds.addItem(3, 243);
                this.styleIds.addItem(4, 244);
                this.styleIds.addItem(5, 245);
                this.styleIds.addItem(6, 246);
                this.styleIds.addItem(7, 247);
                this.styleIds.addItem(8, 248);
                this.styleIds.addItem(9, 249);
                this.styleIds.addItem(10, 250);
                this.styleIds.addItem(11, 343);
                break;

            case 58:
            case 59:
            case 60:
            case 61:
                this.styleIds.addItem(0, 322);
                this.styleIds.addItem(1, 323);
                this.styleIds.addItem(2, 324);
                this.styleIds.addItem(3, 325);
                this.styleIds.addItem(4, 326);
                this.styleIds.addItem(5, 327);
                this.styleIds.addItem(6, 328);
                this.styleIds.addItem(7, 329);
                this.styleIds.addItem(8, 330);
                this.styleIds.addItem(9, 331);
                this.styleIds.addItem(10, 352);
                break;

            // Eleven styles instead of type 26's twelve, so index 11, which is valid for type 26,
            // throws for type 66.
            case 66:
                this.styleIds.addItem(0, 251);
                this.styleIds.addItem(1, 252);
                this.styleIds.addItem(2, 253);
                this.styleIds.addItem(3, 254);
                this.styleIds.addItem(4, 255);
                this.styleIds.addItem(5, 256);
                this.styleIds.addItem(6, 257);
                this.styleIds.addItem(7, 258);
                this.styleIds.addItem(8, 260);
                this.styleIds.addItem(9, 261);
                this.styleIds.addItem(10, 344);
                break;

            // Type 69 is this list with 271 and 274 removed, which shifts every later index down.
            // Index 2 gives 271 here but 272 for type 69.
            case 68:
                this.styleIds.addItem(0, 269);
                this.styleIds.addItem(1, 270);
                this.styleIds.addItem(2, 271);
                this.styleIds.addItem(3, 272);
                this.styleIds.addItem(4, 246);
                this.styleIds.addItem(5, 242);
                this.styleIds.addItem(6, 273);
                this.styleIds.addItem(7, 248);
                this.styleIds.addItem(8, 274);
                this.styleIds.addItem(9, 275);
                this.styleIds.addItem(10, 343);
                break;

            // Nine styles, so indices 9 and 10, which are valid for type 68, throw here.
            case 69:
                this.styleIds.addItem(0, 269);
                this.styleIds.addItem(1, 270);
                this.styleIds.addItem(2, 272);
                this.styleIds.addItem(3, 246);
                this.styleIds.addItem(4, 242);
                this.styleIds.addItem(5, 273);
                this.styleIds.addItem(6, 248);
                this.styleIds.addItem(7, 275);
                this.styleIds.addItem(8, 343);
                break;

            case 70:
            case 71:
            case 72:
                this.styleIds.addItem(0, 317);
                this.styleIds.addItem(1, 318);
                // Reuses 206 and 207, which type 0 maps from indices 4 and 5.
                this.styleIds.addItem(2, 206);
                this.styleIds.addItem(3, 319);
                this.styleIds.addItem(4, 320);
                this.styleIds.addItem(5, 207);
                this.styleIds.addItem(6, 321);
                this.styleIds.addItem(7, 351);
                break;

            case 74:
                this.styleIds.addItem(0, 410);
                this.styleIds.addItem(1, 411);
                this.styleIds.addItem(2, 412);
                this.styleIds.addItem(3, 413);
                this.styleIds.addItem(4, 414);
                this.styleIds.addItem(5, 415);
                this.styleIds.addItem(6, 416);
                this.styleIds.addItem(7, 417);
                this.styleIds.addItem(8, 418);
                break;

            case 75:
                this.styleIds.addItem(0, 381);
                this.styleIds.addItem(1, 382);
                this.styleIds.addItem(2, 383);
                this.styleIds.addItem(3, 384);
                this.styleIds.addItem(4, 385);
                this.styleIds.addItem(5, 386);
                this.styleIds.addItem(6, 387);
                this.styleIds.addItem(7, 388);
                break;

            case 76:
                this.styleIds.addItem(0, 366);
                this.styleIds.addItem(1, 367);
                this.styleIds.addItem(2, 368);
                this.styleIds.addItem(3, 369);
                this.styleIds.addItem(4, 370);
                this.styleIds.addItem(5, 371);
                break;

            // After 406 to 409, indices 4 and 5 map to the lower numbers 373 and 374.
            case 78:
                this.styleIds.addItem(0, 406);
                this.styleIds.addItem(1, 407);
                this.styleIds.addItem(2, 408);
                this.styleIds.addItem(3, 409);
                this.styleIds.addItem(4, 373);
                this.styleIds.addItem(5, 374);
                break;

            case 79:
                this.styleIds.addItem(0, 395);
                this.styleIds.addItem(1, 396);
                this.styleIds.addItem(2, 397);
                this.styleIds.addItem(3, 398);
                this.styleIds.addItem(4, 399);
                this.styleIds.addItem(5, 400);
                this.styleIds.addItem(6, 372);
                this.styleIds.addItem(7, 389);
                break;

            // Index 0 is 419, but index 1 jumps to 423, skipping 420 to 422.
            case 80:
                this.styleIds.addItem(0, 419);
                this.styleIds.addItem(1, 423);
                this.styleIds.addItem(2, 424);
                this.styleIds.addItem(3, 425);
                this.styleIds.addItem(4, 426);
                this.styleIds.addItem(5, 427);
                this.styleIds.addItem(6, 428);
                this.styleIds.addItem(7, 429);
                this.styleIds.addItem(8, 430);
                break;

            // Last table, with four styles mapping to 494 through 497.
            case 81:
                this.styleIds.addItem(0, 494);
                this.styleIds.addItem(1, 495);
                this.styleIds.addItem(2, 496);
                this.styleIds.addItem(3, 497);
                break;
        }
    }

    /**
     * Returns a newly parsed style for an index that is valid for this instance's chart type,
     * reading the bundled template on every call.
     */
    public final ChartStyle loadStyle(int index) {
        // Checked before any resource is opened, so a bad index (negative, too large, or any index
        // for an unmapped type) fails fast with InvalidOperationException and leaves nothing to
        // dispose. With type 0, index 14 fails here while index 13 passes.
        if (!this.styleIds.containsKey(index)) {
            throw new InvalidOperationException("Index of style out of range of available styles for current chart type.");
        }

        // This lookup cannot miss, since the key was confirmed just above.
        int num = this.styleIds.get_Item(index);
        // Acquired before the outer try, so its finally runs only once the stream exists. The
        // nested try blocks release the reader, the buffer, the archive and then this stream, the
        // reverse of the order they were acquired, and they do so also when reading or parsing
        // throws.
        SeekableStream stream = DOMResourcesUtils.getResourceStream("chartTemplates.zip");
        ChartStyle style;
        try {
            ZipArchive zip = ZipArchive.open(stream);
            try {
                // The entry name comes from the template number; for example, 205 becomes
                // "chartTemplates/style_205.xml". The entry content is wrapped in a memory stream,
                // so the XML loader reads from memory rather than from the archive.
                MemoryStream m = new MemoryStream(PackageEntryReader.readEntry(zip,
                        zip.getEntry(StringExtensions.concat("chartTemplates/style_", IntegerParser.toString(num), ".xml"))));
                try {
                    XmlDocument doc = new XmlDocument();
                    // A null resolver keeps the load from resolving external resources such as
                    // DTDs or externally referenced entities, so parsing depends only on what the
                    // entry contains.
                    doc.setXmlResolver(null);
                    doc.load(m);
                    // Reads only the subtree of the root element rather than the whole document
                    // node.
                    XmlNodeReader s = new XmlNodeReader(doc.getDocumentElement());
                    try {
                        // Moves the reader from its initial state onto the root element, so
                        // ChartStyle begins reading at that element.
                        s.moveToContent();
                        // The style is built while every stream is still open; only the finished
                        // object leaves the try blocks.
                        style = new ChartStyle(s);
                    } finally {
                        if (s != null) {
                            s.dispose();
                        }
                    }
                } finally {
                    if (m != null) {
                        m.dispose();
                    }
                }
            } finally {
                if (zip != null) {
                    zip.dispose();
                }
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
        // The variable is assigned only when the innermost try completes normally, so any failure
        // in opening, reading or parsing propagates instead of returning a partial result.
        return style;
    }
}
