// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignInApi, reached as
// Auth.GoogleSignInApi): sign-in opens StubSignInActivity, and its reply becomes the account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), StubSignInActivity.class);
    }

    /** No account is remembered between sign-ins, so signing out only reports success. */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status());
    }

    /** A reply without an email (screen left with back, or email blank) is a failed sign-in. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(StubSignInActivity.EXTRA_EMAIL);
        if (TextUtils.isEmpty(email)) {
            return new GoogleSignInResult(null);
        }
        // The same email always gives the same numeric id.
        UUID uuid = UUID.nameUUIDFromBytes(("google:" + email).getBytes(StandardCharsets.UTF_8));
        String id = Long.toString(uuid.getMostSignificantBits() & Long.MAX_VALUE);
        return new GoogleSignInResult(new GoogleSignInAccount(id,
                data.getStringExtra(StubSignInActivity.EXTRA_NAME), email));
    }
}
