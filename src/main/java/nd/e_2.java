package nd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Debug metadata of a coroutine's continuation (kotlin's DebugMetadata): class, file, lines, method. */
@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c() default "";
    String f() default "";
    int[] l() default {};
    String m() default "";
}
