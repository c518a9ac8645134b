package com.aspose.slides.internal;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.Guid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Resources bundled with the code (templates, schemas, lists), read from the class path under
 * com/aspose/slides/ as the runtime's Assembly.GetManifestResourceStream reads them from the
 * assembly: a resource that is not bundled gives null.
 */
public final class DOMResourcesUtils {

    private static final String ROOT = "/com/aspose/slides/";

    private DOMResourcesUtils() {
    }

    /** The resource of that name in the resources folder as a seekable stream, or null when it is not bundled. */
    public static SeekableStream getResourceStream(String name) {
        return getResourceStream("resources", name);
    }

    /**
     * The resource of that name in the folder (a path relative to com/aspose/slides, '/'
     * separated) as a seekable stream over its bytes, or null when it is not bundled.
     */
    public static SeekableStream getResourceStream(String folder, String name) {
        byte[] bytes = readResource(folder, name);
        return bytes == null ? null : new MemoryStream(bytes, false);
    }

    /**
     * The GUID that a 16-byte resource holds (in the byte order of the runtime's Guid(byte[])).
     * A resource that is not bundled, or shorter than 16 bytes, throws InvalidOperationException.
     */
    public static Guid getResourceGuid(String folder, String name) {
        byte[] bytes = readResource(folder, name);
        if (bytes == null) {
            throw new InvalidOperationException("The resource '" + folder + "/" + name + "' is not bundled.");
        }
        if (bytes.length < 16) {
            throw new InvalidOperationException("The resource '" + folder + "/" + name + "' does not hold a GUID.");
        }
        byte[] guid = new byte[16];
        System.arraycopy(bytes, 0, guid, 0, 16);
        return new Guid(guid);
    }

    private static byte[] readResource(String folder, String name) {
        String path = ROOT + (folder == null || folder.length() == 0 ? "" : folder + "/") + name;
        InputStream input = DOMResourcesUtils.class.getResourceAsStream(path);
        if (input == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // the bytes are read; a failed close loses nothing
            }
        }
    }
}
