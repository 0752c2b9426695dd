/*
 * Generic base class whose subclasses receive a result together with a coroutine Continuation.
 */
package util.sequence;

import kotlin.coroutines.Continuation;

public abstract class Callback<T> {
    public abstract void resumeWith(Object result, Continuation continuation);
}
