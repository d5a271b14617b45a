package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Plain stand-in for Google Sign-In (play-services-auth, not served here), with only the members
 * the app calls. It signs in nobody by itself and remembers nobody: an account exists only when
 * the result intent of the sign-in activity carries one, as a Bundle under {@link #EXTRA_ACCOUNT}
 * ("id", "email", "displayName", "givenName", "familyName", "photoUrl"), which a run or test
 * supplies as the real sign-in screen would. Without one the result is SIGN_IN_CANCELLED (12501).
 */
public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Bundle account = data == null ? null : data.getBundleExtra(EXTRA_ACCOUNT);
        return account == null ? Task.forException(new ApiException(12501)) : Task.forResult(new GoogleSignInAccount(account));
    }
}
