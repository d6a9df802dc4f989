// Stand-in for the SuperRewards offer-wall SDK (com.playerize.superrewards.SuperRewards):
// showOffers opens StubOfferWallActivity for the given user in place of the web offer wall.
package com.playerize.superrewards;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

public class SuperRewards {

    public SuperRewards(Resources resources, String packageName) {
    }

    public void showOffers(Activity activity, String hash, String userId) {
        activity.startActivity(new Intent(activity, StubOfferWallActivity.class)
                .putExtra(StubOfferWallActivity.EXTRA_HASH, hash)
                .putExtra(StubOfferWallActivity.EXTRA_USER_ID, userId));
    }
}
