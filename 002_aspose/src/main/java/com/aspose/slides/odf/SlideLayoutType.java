/*
 * Maps slide layout type names to integer codes and back through one NameArray, whose order fixes
 * each code.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

public class SlideLayoutType
{
    /**
     * Order matters here: parseLayoutType returns a name's position, so "cust" is 0, "blank" is 12
     * and "picTx" is 35. Inserting a name shifts every later code.
     */
    static final NameArray NAMES = new NameArray(-1, new String[]{"cust", "title", "tx", "twoColTx", "tbl", "txAndChart",
            "chartAndTx",
            "dgm",
            "chart", "txAndClipArt", "clipArtAndTx", "titleOnly", "blank", "txAndObj", "objAndTx", "objOnly", "obj",
            "txAndMedia", "mediaAndTx", "objOverTx", "txOverObj", "txAndTwoObj", "twoObjAndTx",
            "twoObjOverTx",
            "fourObj",
            "vertTx", "clipArtAndVertTx", "vertTitleAndTx", "vertTitleAndTxOverChart", "twoObj",
            "objAndTwoObj",
            "twoObjAndObj",
            "secHead", "twoTxTwoObj", "objTx", "picTx"});

    public static int parseLayoutType(String value)
    {
        return NAMES.indexOf(value);
    }

    /**
     * The reverse of parseLayoutType, looking the code up in the same array.
     */
    public static String formatLayoutType(int value)
    {
        return NAMES.getName(Integer.valueOf(value));
    }
}
