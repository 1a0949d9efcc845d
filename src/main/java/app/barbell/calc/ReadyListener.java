/*
 * Callback that the barbell view model fires once its plate data is available.
 */
package app.barbell.calc;

public interface ReadyListener {
    void notifyReady();
}
