// Stand-in for the Zopim chat SDK screen (com.zopim.android.sdk.prechat.ZopimChatActivity): a
// plain screen built in code showing the visitor's name and email set through ZopimChat.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisitorInfo visitor = ZopimChat.getVisitorInfo();
        TextView text = new TextView(this);
        text.setText(visitor == null ? "" : visitor.getName() + "\n" + visitor.getEmail());
        setContentView(text);
    }
}
