/*
 * Gives static access to XHTML DTD and entity files bundled on the classpath under
 * /com/aspose/html/. The three entity sets are returned as raw bytes, and the transitional DTD as
 * text decoded with EncodingHolder.getEncoding(). A resource that cannot be found raises
 * IllegalStateException naming it. getDtd creates its ResourceAssembly on the first call and
 * reuses it afterwards. resourceLoader is a static CultureInfo that callers may set; each getter
 * passes it to the read helpers.
 */
package com.aspose.xml;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.resources.ResourceAssembly;
import com.aspose.slides.ms.convert.runtime.Since;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

import java.io.InputStream;

public class DtdResources {
    private static ResourceAssembly dtdResource;
    private static CultureInfo resourceLoader;

    @Since(value = 2)
    public static ResourceAssembly getDtd() {
        // Created once, from the location of the assembly that holds this class, and then cached
        // in the static field.
        if (TypeUtil.referenceEquals(dtdResource, null)) {
            dtdResource = new ResourceAssembly("Aspose.Html.DTD", TypeConverter.getAssembly(DtdResources.class).getLocation());
        }
        return dtdResource;
    }

    @Since(value = 2)
    public static CultureInfo getResourceLoader() {
        return resourceLoader;
    }

    @Since(value = 2)
    public static void setResourceLoader(CultureInfo value) {
        resourceLoader = value;
    }

    /**
     * Each getter reopens and rereads its resource on every call; nothing is cached here.
     */
    public static byte[] getLatin1Entities() {
        return readResourceBytes("xhtml-lat1.ent", resourceLoader);
    }

    public static byte[] getSpecialEntities() {
        return readResourceBytes("xhtml-special.ent", resourceLoader);
    }

    public static byte[] getSymbolEntities() {
        return readResourceBytes("xhtml-symbol.ent", resourceLoader);
    }

    public static String getTransitionalDtd() {
        return readResourceText("xhtml1-transitional.dtd", resourceLoader);
    }

    private static byte[] readResourceBytes(String name, CultureInfo cultureName) {
        // The absolute path means the name is looked up from the classpath root, not relative to
        // this class's package.
        InputStream resourceStream = DtdResources.class.getResourceAsStream("/com/aspose/html/" + name);
        if (resourceStream == null) {
            throw new IllegalStateException(StringHelper.format("Cannot find resource '{0}'.", name));
        }
        FontSource stream = FontSource.fromJava(resourceStream);
        // The array is sized from the stream's reported length, cast to int, and filled by a
        // single read starting at offset 0.
        byte[] bytes = new byte[(int) stream.getLength()];
        stream.read(bytes, 0, bytes.length);
        stream.close();
        return bytes;
    }

    private static String readResourceText(String name, CultureInfo cultureName) {
        InputStream resourceStream = DtdResources.class.getResourceAsStream("/com/aspose/html/" + name);
        if (resourceStream == null) {
            throw new IllegalStateException(StringHelper.format("Cannot find resource '{0}'.", name));
        }
        FontSource stream = FontSource.fromJava(resourceStream);
        CultureInfo.getCurrentCulture().flush();
        if (cultureName != null) {
            cultureName.flush();
        }
        // The whole resource is read to the end as one string, and the reader is closed before
        // returning.
        StreamReader stringReader = new StreamReader(stream, EncodingHolder.getEncoding());
        String str = stringReader.readToEnd();
        stringReader.close();
        return str;
    }
}
