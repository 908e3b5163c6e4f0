/*
 * Implements many small interfaces in one class, with variant choosing behaviour in some methods.
 * It builds ui byte strings from hex, from text or from an array, keeps nl entries in the shared
 * nl.d map, builds a reflective i9 adapter for sockets, places children through wt.T or wt.W,
 * packs a scale into a long, draws a Drawable during composition, and reads permission results
 * from an Intent. Several interface methods return fixed zeros.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class LibraryPolicies implements os1, u70, d1, y90, iy, md, od, k32, ts {
    public static final LibraryPolicies structuralPolicy = new LibraryPolicies(0);
    public static final LibraryPolicies referentialPolicy = new LibraryPolicies(1);
    public static final qm0 startAlignment = new qm0(11);
    public static final qm0 centerAlignment = new qm0(12);
    public static final qm0 endAlignment = new qm0(13);
    public static final qm0 spaceBetweenAlignment = new qm0(14);
    public static final LibraryPolicies equalityPolicy = new LibraryPolicies(3);
    public static final LibraryPolicies identityPolicy = new LibraryPolicies(4);
    public static final qm0 centerArrangement = new qm0(15);
    public static final qm0 spaceEvenlyArrangement = new qm0(16);
    public static final LibraryPolicies emptyPolicy = new LibraryPolicies(6);
    public static final qm0 compositionErrorContext = new qm0(22);
    public static final tb2 defaultInstance = new tb2();
    /**
     * Chooses the case in e, f, maxPackedFloats and toString; the other methods ignore it.
     */
    public final int variant;

    public LibraryPolicies(final int variant) {
        this.variant = variant;
    }

    public static ui decodeHex(final String s) {
        // Each byte takes two characters, so only even-length strings are decoded; a
        // four-character string gives two bytes, with the first character of each pair, after
        // al0.E, shifted into the high four bits.
        if (s.length() % 2 == 0) {
            final int size = s.length() / 2;
            final byte[] bytes = new byte[size];
            for (int index = 0; index < size; index++) {
                final int charIndex = index * 2;
                final int high = al0.E(s.charAt(charIndex)) << 4;
                bytes[index] = (byte) (al0.E(s.charAt(charIndex + 1)) + high);
            }
            final ui result = new ui();
            result.e = bytes;
            return result;
        }
        // Odd-length input goes to c.f with the string in its message, and null is returned if
        // that call comes back.
        c.f("Unexpected hex string: ".concat(s));
        return null;
    }

    public static ui encodeString(final String text) {
        text.getClass();
        final Object defaultValue = ui.h;
        // The content is the text's bytes in charset zk.a, and the text itself is kept in g
        // alongside them.
        final byte[] bytes = text.getBytes(zk.a);
        bytes.getClass();
        final ui result = new ui();
        result.e = bytes;
        result.g = text;
        return result;
    }

    public static nl newCipherSuite(final String name) {
        // Registers the suite under its exact name, replacing any earlier entry for that name in
        // nl.d.
        final nl suite = new nl(name);
        nl.d.put(name, suite);
        return suite;
    }

    public static ui copyOf(final byte[] bytes) {
        final ui defaultValue = ui.h;
        final int length = bytes.length;
        nw0.u(bytes.length, 0L, length);
        final byte[] copy = zd.Q(bytes, 0, length);
        final ui result = new ui();
        result.e = copy;
        return result;
    }

    /**
     * Like h, g, i, n and o, this interface method ignores its arguments and returns zero.
     */
    @Override
    public final float a() {
        return 0.0f;
    }

    @Override
    public final boolean b(final SSLSocket sslSocket) {
        final String name = sslSocket.getClass().getName();
        // True when the socket's runtime class name starts with the given package prefix, as
        // tested by fv1.h0 with a false flag.
        return fv1.h0(name, "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final boolean c(final Object o, final Object o2) {
        return bl0.n(o, o2);
    }

    @Override
    public final zs1 d(final SSLSocket sslSocket) throws NoSuchMethodException {
        Class clazz = sslSocket.getClass();
        final Class socketClass = clazz;
        // Walks up from the socket's class to the first one whose simple name is
        // OpenSSLSocketImpl; reaching a null superclass without a match raises AssertionError
        // naming the starting type.
        while (!clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
            clazz = clazz.getSuperclass();
            if (clazz == null) {
                throw new AssertionError((Object)("No OpenSSLSocketImpl superclass of socket of type " + socketClass));
            }
        }
        final i9 adapter = new i9();
        adapter.a = clazz;
        // Each lookup throws NoSuchMethodException when the method is absent, so an adapter is
        // returned only if all four succeed; setHostname is looked up but not stored.
        final Method declaredMethod = clazz.getDeclaredMethod("setUseSessionTickets", Boolean.TYPE);
        declaredMethod.getClass();
        adapter.b = declaredMethod;
        clazz.getMethod("setHostname", String.class);
        adapter.c = clazz.getMethod("getAlpnSelectedProtocol", null);
        adapter.d = clazz.getMethod("setAlpnProtocols", byte[].class);
        VarHandle.storeStoreFence();
        return adapter;
    }

    @Override
    public final void e(final zy zy, final int n, final int[] sizes, final bo0 direction, final int[] positions) {
        // Variant 16 places children with wt.T and every other variant with wt.W; the flag is
        // false for Ltr and true for any other direction.
        switch (this.variant) {
            case 16: {
                if (direction == bo0.Ltr) {
                    wt.T(n, sizes, positions, false);
                    break;
                }
                wt.T(n, sizes, positions, true);
                break;
            }
            default: {
                if (direction == bo0.Ltr) {
                    wt.W(n, sizes, positions, false);
                    break;
                }
                wt.W(n, sizes, positions, true);
                break;
            }
        }
    }

    @Override
    public final void f(final zy zy, final int n, final int[] sizes, final int[] positions) {
        // With no direction given, the flag is always false, the same as the Ltr case of e.
        switch (this.variant) {
            case 16: {
                wt.T(n, sizes, positions, false);
                break;
            }
            default: {
                wt.W(n, sizes, positions, false);
                break;
            }
        }
    }

    @Override
    public final long g(final float n) {
        return 0L;
    }

    @Override
    public final float h() {
        return 0.0f;
    }

    @Override
    public final float i(final float n, final float n2) {
        return 0.0f;
    }

    public final void drawIcon(final Drawable object, final jc0 jc0, int n) {
        jc0.X(257732500);
        // ORs 4 into the incoming flags when jc0.i(object) is true, else 2; e.g. incoming 0 with i
        // false gives 2, so the test below passes false as its second argument.
        final int flags = n | (jc0.i(object) ? 4 : 2);
        if (jc0.O(flags & 0x1, (flags & 0x3) != 0x2)) {
            final yx0 modifier = ir1.f(vx0.a, qr.e);
            final boolean changed = jc0.i(object);
            Object o = jc0.L();
            // Makes a new kw0 holding the drawable only when the drawable changed or the stored
            // slot equals kp.a, then stores it with f0; otherwise the remembered kw0 is reused.
            if (changed || o == kp.a) {
                final kw0 block = new kw0(18);
                o = block;
                block.f = object;
                VarHandle.storeStoreFence();
                jc0.f0(o);
            }
            ah.a(vg.p(modifier, (nb0)o), jc0, 0);
        }
        else {
            jc0.R();
        }
        // When s() returns a scope, its d is set to a z5 holding this object and the drawable.
        final je1 scope = jc0.s();
        if (scope != null) {
            final z5 restart = new z5(21);
            restart.f = this;
            restart.g = object;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public final long maxPackedFloats(final long n, final long n2) {
        switch (this.variant) {
            case 26: {
                // Variant 26 always packs vg.o(n, n2) into both 32-bit halves as raw float bits.
                final float scale = vg.o(n, n2);
                final long packed = (long)Float.floatToRawIntBits(scale) << 32 | ((long)Float.floatToRawIntBits(scale) & 0xFFFFFFFFL);
                final int ignored = dm1.a;
                return packed;
            }
            default: {
                long packed;
                // Each long carries two floats, in its high and low 32 bits; when both halves of n
                // are no larger than those of n2, 1.0 is packed twice, e.g. n = (10, 20) and n2 =
                // (30, 40); otherwise vg.o's value is packed twice.
                if (Float.intBitsToFloat((int)(n >> 32)) <= Float.intBitsToFloat((int)(n2 >> 32)) && Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)) <= Float.intBitsToFloat((int)(0xFFFFFFFFL & n2))) {
                    packed = (long)Float.floatToRawIntBits(1.0f) << 32 | ((long)Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL);
                    final int ignored = dm1.a;
                }
                else {
                    final float scale = vg.o(n, n2);
                    packed = (long)Float.floatToRawIntBits(scale) << 32 | ((long)Float.floatToRawIntBits(scale) & 0xFFFFFFFFL);
                    final int ignored = dm1.a;
                }
                return packed;
            }
        }
    }

    @Override
    public final float n(final float n, final long n2) {
        return 0.0f;
    }

    @Override
    public final float o(final float n, final float n2, final long n3) {
        return 0.0f;
    }

    public final synchronized nl getCipherSuite(final String key) {
        Objects.requireNonNull(key);
        final LinkedHashMap linkedHashMap = nl.d;
        nl suite;
        // On a miss, the name is tried with its TLS_ or SSL_ prefix swapped, so TLS_X looks up
        // SSL_X; an alias hit is reused, otherwise a new nl is made for the given name, and either
        // result is stored under that name so later calls find it directly.
        if ((suite = (nl)linkedHashMap.get(key)) == null) {
            String alias = key;
            if (fv1.h0(key, "TLS_", false)) {
                alias = "SSL_".concat(key.substring(4));
            }
            else if (fv1.h0(key, "SSL_", false)) {
                alias = "TLS_".concat(key.substring(4));
            }
            nl found;
            if ((found = (nl)linkedHashMap.get(alias)) == null) {
                found = new nl(key);
            }
            linkedHashMap.put(key, found);
            suite = found;
        }
        return suite;
    }

    public final Boolean anyPermissionGranted(final Intent intent, final int resultCode) {
        // Only a non-null intent with result code -1 is read; any other input gives FALSE.
        if (intent != null && resultCode == -1) {
            final int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            boolean granted = false;
            if (intArrayExtra != null) {
                // Turns true as soon as any grant result equals 0; a missing or empty array leaves
                // it false.
                for (final int result : intArrayExtra) {
                    if (result == 0) {
                        granted = true;
                        break;
                    }
                }
            }
            return granted;
        }
        return Boolean.FALSE;
    }

    @Override
    public final String toString() {
        // Only some variants have a fixed name; the rest fall back to Object's default text.
        switch (this.variant) {
            case 3:
                return "StructuralEqualityPolicy";
            case 16:
                return "Arrangement#Center";
            case 17:
                return "Arrangement#SpaceBetween";
            case 24:
                return "Empty";
            case 25:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }
}
