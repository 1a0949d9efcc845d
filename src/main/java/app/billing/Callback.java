/*
 * Generic one-method callback that hands a single result value to its receiver.
 */
package app.billing;

/**
 * Инверсия управления.
 */
public interface Callback<T> {

    void onResult(T value);
}
