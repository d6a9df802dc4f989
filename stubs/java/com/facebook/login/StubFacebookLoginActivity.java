// Stand-in for the Facebook login screen of the Facebook SDK: a plain form built in code with
// name, email and gender fields and a "Log in" button. The button returns RESULT_OK with the
// entered values (extras EXTRA_NAME, EXTRA_EMAIL, EXTRA_GENDER); back returns RESULT_CANCELED.
// Each field is tagged with its extra key and the button with TAG_LOG_IN, for findViewWithTag.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class StubFacebookLoginActivity extends Activity {

    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_GENDER = "gender";
    public static final String TAG_LOG_IN = "log_in";

    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText name = addField(EXTRA_NAME, "Name");
        final EditText email = addField(EXTRA_EMAIL, "Email");
        final EditText gender = addField(EXTRA_GENDER, "Gender");
        Button logIn = new Button(this);
        logIn.setText("Log in");
        logIn.setTag(TAG_LOG_IN);
        logIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_NAME, name.getText().toString())
                        .putExtra(EXTRA_EMAIL, email.getText().toString())
                        .putExtra(EXTRA_GENDER, gender.getText().toString()));
                finish();
            }
        });
        layout.addView(logIn);
        setContentView(layout);
    }

    private EditText addField(String tag, String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setTag(tag);
        layout.addView(field);
        return field;
    }
}
