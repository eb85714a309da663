/*
 * Deprecated one-method callback that receives a DebugInfo object.
 */
package com.norlavik.library.callbacks;

import com.norlavik.library.model.DebugInfo;

@Deprecated
public interface DebugInfoCallback {
    void setDebugInfo(DebugInfo info);
}
