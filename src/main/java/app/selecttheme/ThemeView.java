/*
 * Theme screen callbacks: move on, or show a string resource as a message.
 */
package app.selecttheme;

public interface ThemeView {
    void navigateNext();

    void showMessage(int text);
}
