package nd;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under its R8 name. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements ld.d_2<Object> {
    @SuppressWarnings("unchecked")
    public c_2(ld.d_2 completion) {
        super(completion);
    }
}
