package com.aspose.slides.records;

import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.compoundfile.CoefficientInfo;
import com.aspose.slides.ms.javaio.wrappers.HuffmanWriter;
import com.aspose.slides.ms.javaio.wrappers.HuffmanEncoder;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import java.util.Arrays;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Container of OLE objects internal data.
 *
 */
public class OleContainer {
    private OleStream oleStream;

    private static final String OLE_STREAM_NAME = "\u0001Ole";

    /**
     * Creates a new instance of the OleContainer class.
     *
     */
    public OleContainer() {
        setOleStream(new OleStream());
    }

    /**
     * Creates a new instance of the OleContainer class,
     *
     * @param arr byte[]
     */
    public OleContainer(byte[] arr) {
        if (arr == null) {
            throw new ArgumentNullException("data");
        }
        ByteStream buffer = new ByteStream(arr);
        try {
            loadFrom(buffer);
        } finally {
            if (buffer != null) {
                buffer.dispose();
            }
        }
    }

    public OleContainer(byte[] arr, int start) {
        if (arr == null) {
            throw new ArgumentNullException();
        }
        byte[] sub = Arrays.copyOfRange(arr, start, arr.length);
        ByteStream buffer = new ByteStream(sub);

        try {
            loadFrom(buffer);
        } finally {
            if (buffer != null) {
                buffer.dispose();
            }
        }

    }

    /**
     * Returns one of the OLE object main two records.
     *
     * @return OleStream.
     */
    public OleStream getOleStream() {
        return oleStream;
    }

    /**
     * Returns one of the OLE object main two records.
     *
     * @param value OleStream.
     */
    public void setOleStream(OleStream value) {
        oleStream = value;
    }

    /**
     * Fills the container from the given source
     *
     * @param source the source of data
     */
    void loadFrom(FontSource source) {
        CoefficientInfo stor = new CoefficientInfo(source);
        ByteStreamBuffer oleStr = (ByteStreamBuffer) stor.getRoot().getEntry(OLE_STREAM_NAME);
        if (oleStr != null) {
            ByteStream s = new ByteStream(oleStr.getData());
            try {
                BinaryReader r = new BinaryReader(s);
                try {
                    oleStream = new OleStream(r);
                } finally {
                    if (r != null) {
                        r.dispose();
                    }
                }
            } finally {
                if (s != null) {
                    s.dispose();
                }
            }
        }
    }

    /**
     * Fills the container from the given source
     *
     * @param s the source of data
     */
    public void load(InputStream s) {
        loadFrom(FontSource.fromJava(s));
    }

    /**
     * Stores container in the given output.
     *
     * @param output the output to store one into
     */
    public void saveTo(FontSource output) {
        CoefficientInfo stor = new CoefficientInfo();
        if (getOleStream() != null) {
            ByteStream s = new ByteStream();
            try {
                CipherOutputStream w = new CipherOutputStream(s);
                try {
                    getOleStream().writeTo(w);
                } finally {
                    if (w != null) {
                        w.dispose();
                    }
                }
                s.flush();
                ByteStreamBuffer olestr = new ByteStreamBuffer(OLE_STREAM_NAME);
                olestr.appendAll(s.toArray());
                stor.getRoot().addEntry(olestr);
            } finally {
                if (s != null) {
                    s.dispose();
                }
            }
        }
        stor.save(output);
    }

    /**
     * Stores container in output stream.
     *
     * @param s the stream to store one into
     */
    public void save(OutputStream s) {
        HuffmanEncoder.execute(new HuffmanWriter(s) {
            @Override
            public void writeTo(FontSource output) {
                saveTo(output);
            }
        });
    }
}
