// Stand-in for the Facebook SDK (com.facebook.AccessToken): the session of the account entered on
// StubFacebookLoginActivity. With no server to ask, it carries that account's profile itself.
package com.facebook;

public final class AccessToken {

    final String userId;
    final String name;
    final String email;
    final String gender;

    public AccessToken(String userId, String name, String email, String gender) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.gender = gender;
    }
}
