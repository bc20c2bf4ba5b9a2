/* Stand-in for the Scoreloop core SDK's async callback. */
package com.scoreloop.client.android.core.model;

public interface Continuation<T> {
    void withValue(T value, Exception error);
}
