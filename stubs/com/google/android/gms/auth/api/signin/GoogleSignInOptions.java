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
    public static final Scope n = new Scope("profile");
    public static final Scope o = new Scope("openid");
    public static final Scope p = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The default options (DEFAULT_SIGN_IN). */
    public static final GoogleSignInOptions r = new GoogleSignInOptions(3, new ArrayList<>(List.of(n)), null,
            false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> d;
    public final Account e_3;
    public final boolean f;
    public final boolean g;
    public final boolean h;
    public final String i;
    public final String j;
    public final ArrayList<Object> k;
    public final String l;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.version = version;
        d = scopes;
        e_3 = account;
        f = idTokenRequested;
        g = serverAuthCodeRequested;
        h = forceCodeForRefreshToken;
        i = serverClientId;
        j = hostedDomain;
        k = new ArrayList<>(extensions.values());
        l = logSessionId;
    }

    /** The extensions by their index (zaa). */
    public static Map<Integer, Object> I(List<Object> extensions) {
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
        out.writeParcelable(e_3, flags);
        out.writeBoolean(f);
        out.writeBoolean(g);
        out.writeBoolean(h);
        out.writeString(i);
        out.writeString(j);
        out.writeString(l);
    }

    private List<String> scopeNames() {
        List<String> names = new ArrayList<>();
        for (Scope scope : d) names.add(scope.name);
        return names;
    }
}
