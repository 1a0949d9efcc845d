package e.b.a.a.r.a;

import java.util.List;

/** Stand-in for FirebaseUI's FlowParameters: what the sign-in flow is started with. */
public class b_2 {
    public final String appName;

    public b_2(String appName, List<?> providers, int theme, int logo, String termsUrl, String privacyUrl,
               boolean credentialSelector, boolean hintSelector, boolean upgradeAnonymous, boolean replaceEmail,
               String emailLink, Object customLayout) {
        this.appName = appName;
    }
}
