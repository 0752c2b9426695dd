package futures;

/** Base of the future utilities; it holds no state. */
public class FuturesBase {
}
