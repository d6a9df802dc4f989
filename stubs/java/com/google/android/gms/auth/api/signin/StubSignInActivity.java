// Stand-in for the Google sign-in screen of Play services: a plain form built in code with a name
// field, an email field and a "Sign in" button. The button returns RESULT_OK with the entered
// name and email (extras EXTRA_NAME, EXTRA_EMAIL); back returns RESULT_CANCELED with no data.
// Each field is tagged with its extra key and the button with TAG_SIGN_IN, for findViewWithTag.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class StubSignInActivity extends Activity {

    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final String TAG_SIGN_IN = "sign_in";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        name.setHint("Name");
        name.setTag(EXTRA_NAME);
        final EditText email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setTag(EXTRA_EMAIL);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setTag(TAG_SIGN_IN);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_NAME, name.getText().toString())
                        .putExtra(EXTRA_EMAIL, email.getText().toString()));
                finish();
            }
        });
        layout.addView(name);
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }
}
