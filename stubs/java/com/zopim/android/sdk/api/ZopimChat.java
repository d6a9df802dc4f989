// Stand-in for the Zopim chat SDK (com.zopim.android.sdk.api.ZopimChat): keeps the visitor that
// the chat screen (ZopimChatActivity) shows; no chat service is reached.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChat {

    private static VisitorInfo visitorInfo;

    public static void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }
}
