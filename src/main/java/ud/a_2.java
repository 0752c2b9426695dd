package ud;

/** kotlin.jvm.functions.Function0 under its R8 name. */
public interface a_2<T> extends kotlin.jvm.functions.Function0<T> {
}
