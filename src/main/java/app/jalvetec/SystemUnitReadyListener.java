/*
 * Notified when the unit screen is ready; registered through SystemUnitPresenter.setReadyListener.
 */
package app.jalvetec;

public interface SystemUnitReadyListener {
    void notifyReady();
}
