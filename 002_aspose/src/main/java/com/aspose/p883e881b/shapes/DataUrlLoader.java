/*
 * Resolves a text token to raw bytes in one of three ways. A base64 data URL is decoded in memory,
 * and an unresolved remote request is downloaded from its URL. Anything else is read from a file,
 * using the request's local path when it is remote. load guards against empty text, decodeSource
 * picks the route in that order, and readUrlBytes does the network read.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.css.EncodedBytes;
import com.aspose.css.TextToken;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.system.ResourceRequest;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.drawing.StringUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Loads resource bytes from base64 data urls, remote urls or local files.
 */
public class DataUrlLoader implements ResourceLoader {

    private static final int maxBufferSize = 24000000;

    private static byte[] decodeSource(ResourceRequest request) {
        if (StringHelper.startsWith(StringHelper.replaceChars(request.getSource(), ' ', '\t'), "data:")) {
            // Group 3 is everything after "base64," and any spaces; a data URL without base64 does
            // not match and falls through to the remote and file checks.
            Match match = new Regex("data:(.*);\\s*(.*);*\\s*base64\\s*,\\s*(.*)", 66).matcher(request.getSource());
            if (match.isSuccess()) {
                return ValueConverter.base64Decode(match.getGroups().get(3).getValue());
            }
        }
        if ((request.isResolved() == false) && (request.isRemote())) {
            return readUrlBytes(request).toByteArray();
        }
        return StringUtils.readFileBytes(request.isRemote() ? request.getLocalPath() : request.getSource());
    }

    private static ByteStream readUrlBytes(ResourceRequest request) {
        try {
            URL url = new URL(request.getUrl());
            BufferedInputStream inputStream = new BufferedInputStream(url.openStream());
            int result;
            int pos = 0;
            // A fixed buffer of maxBufferSize bytes is allocated for each download, filled 1024
            // bytes at a time, then trimmed to the pos bytes actually read.
            byte[] buf = new byte[maxBufferSize];
            while ((result = inputStream.read(buf, pos, 1024)) != -1) {
                pos += result;
            }
            inputStream.close();
            byte[] contnet = new byte[pos];
            System.arraycopy(buf, 0, contnet, 0, pos);
            return new ByteStream(contnet);
        } catch (MalformedURLException e) {
            // Checked URL and IO errors are rethrown unchecked, so the caller of load sees a
            // RuntimeException.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the source from a specific resource request.
     *
     * @param context The context of the request.
     * @param request The resource request.
     * @return A data object with the loaded bytes.
     */
    @Override
    public EncodedBytes load(Object context, TextToken request) {
        EncodedBytes data = null;
        // Null or empty text gives an EncodedBytes wrapping null, and no read is attempted.
        if (request.getText() != null && request.getText().length() != 0) {
            data = new EncodedBytes(decodeSource(new ResourceRequest(request.getText())));
        } else {
            data = new EncodedBytes(null);
        }
        return data;
    }
}
