package com.firebase.ui.auth.data.model;

import java.util.List;

/** Stand-in for FirebaseUI's FlowParameters: what the sign-in flow is started with. */
public class FlowParameters {
    public final String appName;

    public FlowParameters(String appName, List<?> providers, int theme, int logo, String termsUrl, String privacyUrl,
               boolean credentialSelector, boolean hintSelector, boolean upgradeAnonymous, boolean replaceEmail,
               String emailLink, Object customLayout) {
        this.appName = appName;
    }
}
