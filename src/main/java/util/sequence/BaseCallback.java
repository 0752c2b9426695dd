package util.sequence;

/** Base of the callbacks; it holds no state. */
public class BaseCallback {
}
