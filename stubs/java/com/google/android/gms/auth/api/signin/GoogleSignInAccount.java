// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignInAccount): the
// account entered on StubSignInActivity.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInAccount {

    private final String id;
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String id, String displayName, String email) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** The stand-in screen takes no photo, so there is none. */
    public Uri getPhotoUrl() {
        return null;
    }
}
