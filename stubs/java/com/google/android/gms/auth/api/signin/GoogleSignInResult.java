// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignInResult): the
// outcome of the sign-in screen; successful when it gave an account.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
