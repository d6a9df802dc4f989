// Stand-in for the Facebook SDK (com.facebook.FacebookCallback): the outcome of a Facebook
// action such as login.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
