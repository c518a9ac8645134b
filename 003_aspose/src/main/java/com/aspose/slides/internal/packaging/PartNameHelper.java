package com.aspose.slides.internal.packaging;

/**
 * Part name arithmetic for relationship targets.
 */
public final class PartNameHelper {
    private PartNameHelper() {
    }

    /**
     * The target part name written relative to the folder of the source part, e.g. source
     * "/ppt/slides/slide1.xml" and target "/ppt/media/image1.png" give "../media/image1.png", and
     * target "/ppt/slides/slide2.xml" gives "slide2.xml". A target that is not an absolute part
     * name (no leading '/') is already relative and is returned as it is.
     */
    public static String makeTarget(String sourcePartName, String targetPartName) {
        if (targetPartName == null || !targetPartName.startsWith("/")) {
            return targetPartName;
        }
        String sourceFolder = sourcePartName == null ? "/"
                : sourcePartName.substring(0, sourcePartName.lastIndexOf('/') + 1);
        if (!sourceFolder.startsWith("/")) {
            sourceFolder = "/" + sourceFolder;
        }

        // The longest common prefix that ends with a '/', so a folder name is never split.
        int common = 0;
        int max = Math.min(sourceFolder.length(), targetPartName.length());
        for (int i = 0; i < max && sourceFolder.charAt(i) == targetPartName.charAt(i); i++) {
            if (sourceFolder.charAt(i) == '/') {
                common = i + 1;
            }
        }

        StringBuilder result = new StringBuilder();
        // One "../" for each source folder level below the common prefix.
        for (int i = common; i < sourceFolder.length(); i++) {
            if (sourceFolder.charAt(i) == '/') {
                result.append("../");
            }
        }
        result.append(targetPartName, common, targetPartName.length());
        return result.toString();
    }
}
