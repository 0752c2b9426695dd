/* Stand-in for a shrunk Kotlin reference holder as the Yandex Mobile Ads SDK uses it (not served here). */
package kotlin.jvm.internal;

public final class a0_2 {
    public Object a;
}
