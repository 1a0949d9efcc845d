package app.billing.client;

import app.xml.Logger;

import e.a.a.a.r;
import e.a.a.a.u;

/**
 * Shared, stateless consume callback. The private constructor keeps INSTANCE the only instance.
 */
public final class ConsumeListener implements u {

    public static final ConsumeListener INSTANCE = new ConsumeListener();

    @Override
    public final void a(r responseCode, String purchaseToken) {
        // Response code 0 is the success code; any other result is ignored without a log line.
        if (responseCode.a == 0) {
            Logger.logErrorMessage("Consumed");
        }
    }

    private ConsumeListener() {
    }
}
