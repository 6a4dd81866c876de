// Stand-in for Google Sign-In's GoogleSignInClient (Play services are not served by Maven Central).
// No Google account service is at hand: the sign-in intent already carries an account made on this
// device (its id derived from a random id kept in the app's preferences), and the activity result
// that hands this intent back is read by GoogleSignIn.getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInClient {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ID = "googleSignInAccount.id";
    static final String EXTRA_NAME = "googleSignInAccount.displayName";
    static final String EXTRA_EMAIL = "googleSignInAccount.email";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        SharedPreferences prefs = activity.getSharedPreferences("google_signin_local", Context.MODE_PRIVATE);
        String seed = prefs.getString("device_seed", null);
        if (seed == null) {
            seed = UUID.randomUUID().toString();
            prefs.edit().putString("device_seed", seed).apply();
        }
        String id = String.valueOf(UUID.nameUUIDFromBytes(("google:" + seed).getBytes(StandardCharsets.UTF_8))
                .getMostSignificantBits() & Long.MAX_VALUE);
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, "user" + id.substring(0, 6));
        if (options.email) {
            intent.putExtra(EXTRA_EMAIL, "user" + id.substring(0, 6) + "@device.local");
        }
        return intent;
    }
}
