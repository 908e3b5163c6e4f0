/*
 * Kotlin function reference that records arity, owner, name, signature and receiver, and serves as
 * its own reflected form; equality and hashing go by those recorded parts, and toString describes
 * the function without Kotlin reflection.
 */
package unnamed;

import kotlin.Function;

public class FunctionReferenceBase extends CallableRef implements ArityFunction, ReflectedFunction, Function<Object> {
  public final int arity;

  public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
    // Only the lowest bit of flags is passed on, as a boolean.
    super(receiver, owner, name, signature, (flags & 1) == 1);
    this.arity = arity;
  }

  public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
    // Used when no receiver is bound, marked by ReceiverMarker.NONE.
    this(arity, flags, owner, ReceiverMarker.NONE, name, signature);
  }

  @Override
  public final ReflectedFunction compute() {
    ReflectionSupport.factory.getClass();
    return this;
  }

  @Override
  public final int getArity() {
    return this.arity;
  }

  @Override
  public final boolean equals(Object obj) {
    ReflectedFunction target = this;
    if (obj == this) {
      return true;
    }
    if (obj instanceof FunctionReferenceBase) {
      CallableRef other = (FunctionReferenceBase) obj;
      if (this.name.equals(other.name) && this.signature.equals(other.signature) && ObjectChecks.areEqual(this.receiver, other.receiver) && getOwner().equals(other.getOwner())) {
        return true;
      }
    } else if (obj instanceof ReflectedFunction) {
      ReflectedFunction cached = this.reflected;
      if (cached == null) {
        compute();
        this.reflected = this;
      } else {
        target = cached;
      }
      return obj.equals(target);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    getOwner();
    // Adds the signature hash to a value StringUtil.hashString derives from the name, seeded with
    // the owner hash times 31.
    return this.signature.hashCode() + StringUtil.hashString(this.name, getOwner().hashCode() * 31, 31);
  }

  @Override
  public final String toString() {
    ReflectedFunction reflected = this.reflected;
    if (reflected == null) {
      compute();
      this.reflected = this;
      reflected = this;
    }
    if (reflected != this) {
      return reflected.toString();
    }
    String name = this.name;
    if ("<init>".equals(name)) {
      return "constructor (Kotlin reflection is not available)";
    }
    // For name foo this gives function foo (Kotlin reflection is not available).
    return StringUtil.concat("function ", name, " (Kotlin reflection is not available)");
  }
}
