package o4;

/** kotlin.NoWhenBranchMatchedException under its R8 name. */
public class c_2 extends kotlin.NoWhenBranchMatchedException {
}
