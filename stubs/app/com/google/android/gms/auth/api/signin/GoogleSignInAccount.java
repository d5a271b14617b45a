package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Bundle;

/**
 * Plain stand-in for play-services-auth's GoogleSignInAccount (not served here): made only from
 * the account a sign-in result carries (see GoogleSignIn). No ID token or server auth code, as the
 * app's options request neither; a fresh account is not expired.
 */
public class GoogleSignInAccount {
    private final Bundle data;

    GoogleSignInAccount(Bundle data) {
        this.data = data;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getEmail() {
        return data.getString("email");
    }

    public String getDisplayName() {
        return data.getString("displayName");
    }

    public String getGivenName() {
        return data.getString("givenName");
    }

    public String getFamilyName() {
        return data.getString("familyName");
    }

    public Uri getPhotoUrl() {
        String url = data.getString("photoUrl");
        return url == null ? null : Uri.parse(url);
    }

    public String getIdToken() {
        return null;
    }

    public String getServerAuthCode() {
        return null;
    }

    public boolean isExpired() {
        return false;
    }
}
