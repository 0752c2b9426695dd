/*
 * Concrete BaseCallback subclass that adds no behaviour of its own.
 */
package util.sequence;

public class DefaultCallback extends BaseCallback {
}
