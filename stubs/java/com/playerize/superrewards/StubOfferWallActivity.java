// Stand-in for the SuperRewards offer wall: a plain screen built in code whose title names the
// user the offers are for (extras EXTRA_HASH, EXTRA_USER_ID). It lists no offers.
package com.playerize.superrewards;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class StubOfferWallActivity extends Activity {

    public static final String EXTRA_HASH = "hash";
    public static final String EXTRA_USER_ID = "uid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Offers for user " + getIntent().getStringExtra(EXTRA_USER_ID));
        setContentView(title);
    }
}
