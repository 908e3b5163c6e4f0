/*
 * Computes the position and velocity, after a given time, of a damped spring moving toward target
 * from a starting displacement and velocity. dampingRatio selects the overdamped, critically
 * damped or underdamped closed form, naturalFrequency scales it, and both results come back packed
 * into one long.
 */
package unnamed;

public final class SpringState {

    public float target;
    public double naturalFrequency;
    public float dampingRatio;

    // ── solveSpring ────────────────────────────────────────────────────────────

    public final long solveSpring(float initialDisplacement, float initialVelocity, long t) {
        // The calculation works relative to target, so the spring rests at zero, and the result is
        // shifted back at the end.
        float displacement = initialDisplacement - this.target;
        double k = this.naturalFrequency;
        // t is in milliseconds, so for example t = 500 becomes 0.5 seconds.
        double t2 = t / 1e3d;
        float f = this.dampingRatio;
        double damping = -f * k;
        double dampingRatioDouble = f;

        double position;
        double velocity;

        // There are two real roots, s1 and s2. a and b are chosen so that a + b equals the
        // displacement and b·s1 + a·s2 equals the initial velocity.
        if (f > 1.0f) {
            double diff = Math.sqrt((dampingRatioDouble * dampingRatioDouble) - 1.0d) * k;
            double s1 = damping + diff;
            double s2 = damping - diff;
            double b = ((s2 * displacement) - initialVelocity) / (s2 - s1);
            double a = displacement - b;
            position = (Math.exp(t2 * s1) * b) + (Math.exp(s2 * t2) * a);
            velocity = (Math.exp(t2 * s1) * (b * s1)) + (Math.exp(s2 * t2) * (a * s2));
        } else if (f == 1.0f) {
            double b = (this.naturalFrequency * displacement) + initialVelocity;
            double exponent = -this.naturalFrequency * t2;
            double linear = (t2 * b) + displacement;
            position = Math.exp(exponent) * linear;
            velocity = (Math.exp(exponent) * b) + (Math.exp(exponent) * linear * -this.naturalFrequency);
        } else {
            // d is the damped angular frequency, and sinTerm and cosTerm hold the same angle,
            // d·t2.
            double d = Math.sqrt(1.0d - (dampingRatioDouble * dampingRatioDouble)) * k;
            double b = (1.0d / d) * ((this.dampingRatio * this.naturalFrequency * displacement) + initialVelocity);
            double exponent = -this.naturalFrequency * this.dampingRatio * t2;
            double sinTerm = d * t2;
            double cosTerm = d * t2;
            double posSin = Math.exp(exponent) * ((Math.cos(cosTerm) * displacement) + (Math.sin(sinTerm) * b));
            double vel1 = Math.exp(exponent) * ((Math.cos(cosTerm) * (d * b)) + (Math.sin(sinTerm) * (-d * displacement)));
            // Adds the derivative of the decaying envelope, which is damping times position.
            double vel2 = damping * posSin;
            velocity = vel1 + vel2;
            position = posSin;
        }

        double pos = position + this.target;
        // position float bits in the high half, velocity float bits in the low half
        return (((long) Float.floatToRawIntBits((float) velocity)) & 0xffffffffL) | (((long) Float.floatToRawIntBits((float) pos)) << 32);
    }

}
