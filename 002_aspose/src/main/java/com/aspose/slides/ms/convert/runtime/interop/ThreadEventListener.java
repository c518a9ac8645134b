package com.aspose.slides.ms.convert.runtime.interop;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.FontDataSource;

/**
 * The late-binding (dispatch) interface a thread object exposes to native callers, like the .NET
 * _Thread COM interface: name lookup, type information and member invocation by dispatch id.
 */
public interface ThreadEventListener {
    /**
     * Maps member names to dispatch ids (GetIDsOfNames).
     */
    void onBlock(@Nullable Guid[] parameters, FontDataSource source, long first, long second, FontDataSource target);

    /**
     * Hands out the type information of the object (GetTypeInfo).
     */
    void onRange(long first, long second, FontDataSource source);

    /**
     * Reports how many type-information interfaces the object provides (GetTypeInfoCount).
     */
    void onIndices(long[] values);

    /**
     * Invokes a member by dispatch id (Invoke).
     */
    void onEvent(long id, @Nullable Guid[] argument, long length, short flags, FontDataSource buffer, FontDataSource offset, FontDataSource result, FontDataSource extra);
}
