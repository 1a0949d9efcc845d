package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Stand-in for FirebaseUI's sign-in flow. There is no account server here: it signs in the one
 * local user and finishes.
 */
public class KickoffActivity extends Activity {
    public static final String LOCAL_USER = "local-user";

    /** The intent that starts the flow. */
    public static Intent createIntent(Context context, FlowParameters flowParameters) {
        return new Intent(context, KickoffActivity.class).putExtra("appName", flowParameters.appName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth.getInstance().signIn(new FirebaseUser(LOCAL_USER));
        setResult(RESULT_OK);
        finish();
    }
}
