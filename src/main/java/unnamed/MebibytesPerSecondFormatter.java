/*
 * Kotlin function reference that formats a number as a MiB/s string, dividing it by 1024 and
 * rounding to two decimals.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MebibytesPerSecondFormatter extends FunctionReferenceImpl implements Function1 {

  public static final MebibytesPerSecondFormatter instance = new MebibytesPerSecondFormatter(1, ComponentBase.class, "formatMebibytesPerSecond", "formatMebibytesPerSecond(D)Ljava/lang/String;", 1);

  public MebibytesPerSecondFormatter(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(final Object p1) {
    Object[] args = new Object[1];
    double value = ((Number) p1).doubleValue();
    // Locale.US keeps the decimal point a dot; for example 1536 gives 1.5 and prints as 1.50
    // MiB/s.
    Locale locale = Locale.US;
    args[0] = value / 1024.0;
    return String.format(locale, "%.2f MiB/s", Arrays.copyOf(args, 1));
  }
}
