package com.google.android.gms.auth.api.signin;

/** Plain stand-in for Google Sign-In's account (play-services-auth, not served here): no members yet. */
public class GoogleSignInAccount {
}
