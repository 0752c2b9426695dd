package androidx.compose.ui.platform;

/** ViewConfiguration under the shrinker's name, for Java code that names the type. */
public interface r3_2 extends ViewConfiguration {
}
