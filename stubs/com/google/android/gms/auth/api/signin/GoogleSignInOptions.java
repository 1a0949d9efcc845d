package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for play-services' GoogleSignInOptions: what a Google sign-in asks for. */
public class GoogleSignInOptions implements Parcelable {
    public static final Scope SCOPE_PROFILE = new Scope("profile");
    public static final Scope SCOPE_OPEN_ID = new Scope("openid");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The default options. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(List.of(SCOPE_PROFILE)), null,
            false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final ArrayList<Object> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /** The extensions by their index. */
    public static Map<Integer, Object> extensionsByIndex(List<Object> extensions) {
        Map<Integer, Object> byIndex = new HashMap<>();
        for (int index = 0; extensions != null && index < extensions.size(); index++) byIndex.put(index, extensions.get(index));
        return byIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(version);
        out.writeStringList(scopeNames());
        out.writeParcelable(account, flags);
        out.writeBoolean(idTokenRequested);
        out.writeBoolean(serverAuthCodeRequested);
        out.writeBoolean(forceCodeForRefreshToken);
        out.writeString(serverClientId);
        out.writeString(hostedDomain);
        out.writeString(logSessionId);
    }

    private List<String> scopeNames() {
        List<String> names = new ArrayList<>();
        for (Scope scope : scopes) names.add(scope.name);
        return names;
    }
}
