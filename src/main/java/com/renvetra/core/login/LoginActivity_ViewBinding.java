/*
 * Connects the two login text views of LoginActivity to its fields and sends clicks on both to
 * clickLogin. The constructors do the binding, and unbind undoes it exactly once.
 */
package com.renvetra.core.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetra.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTxtLoginFacebook;

  private View viewTxtLoginGoogle;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the tree, and castView then throws if the view
    // found is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_login_facebook, "field 'txtLoginFacebook' and method 'clickLogin'");
    target.txtLoginFacebook = Utils.castView(view, R.id.txt_login_facebook, "field 'txtLoginFacebook'", TextView.class);
    viewTxtLoginFacebook = view;
    // Both views call the same clickLogin, so it must tell them apart by v's id. The debouncing
    // listener drops repeat clicks that arrive while an earlier click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login_google, "field 'txtLoginGoogle' and method 'clickLogin'");
    target.txtLoginGoogle = Utils.castView(view, R.id.txt_login_google, "field 'txtLoginGoogle'", TextView.class);
    viewTxtLoginGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoginFacebook = null;
    target.txtLoginGoogle = null;

    viewTxtLoginFacebook.setOnClickListener(null);
    viewTxtLoginFacebook = null;
    viewTxtLoginGoogle.setOnClickListener(null);
    viewTxtLoginGoogle = null;
  }
}
