package com.aspose.apsrender;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.StreamContext;
import com.aspose.slides.drawing.output.convert.DocumentRenderer;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;

/**
 * Writer that saves a collection of frames to a file.
 */
public class DocumentWriter {
    private String path = null;

    public String getPath() {
        return path;
    }

    /**
     * The path is kept on the shared instance, so it applies to every caller of getInstance.
     */
    public void setPath(String value) {
        path = value;
    }

    private static DocumentWriter instance = null;

    /**
     * Obtains a writer instance.
     *
     * @return Writer instance.
     */
    public static DocumentWriter getInstance() {
        if (instance == null) {
            instance = new DocumentWriter();
        }
        return instance;
    }

    /**
     * Saves frames to the file specified by the Path property.
     *
     * @param rendereds Collection of frames.
     */
    @SuppressWarnings("rawtypes")
    public void write(ArrayList rendereds)
    {
        // A null or empty path makes this a no-op, and no file is created.
        if (StringHelper.isNullOrEmpty(path))
            return;

        DocumentRenderer renderer = new DocumentRenderer();
        FileStream stream = new FileStream(path, 2);
        try {
            StreamContext context = new StreamContext();
            // Every element must be a Frame, or the cast throws ClassCastException.
            for (Frame f : (Iterable<Frame>)rendereds) {
                context.add(f);
            }

            renderer.render(stream, context, true);
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
}
