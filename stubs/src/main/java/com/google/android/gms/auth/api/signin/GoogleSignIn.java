// Stand-in for Google Sign-In's GoogleSignIn (Play services are not served by Maven Central): makes
// the client, and reads the account from the sign-in result (see GoogleSignInClient).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    /** The status code of a sign-in the user left without an account. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(GoogleSignInClient.EXTRA_ID) == null) {
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED, "sign-in cancelled"));
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra(GoogleSignInClient.EXTRA_ID),
                data.getStringExtra(GoogleSignInClient.EXTRA_NAME),
                data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL)), null);
    }
}
