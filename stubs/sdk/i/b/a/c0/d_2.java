package i.b.a.c0;

/**
 * Stand-in for a shrunk Lottie network interface that i.b.a.c_2 implements; Lottie 6.1.0 serves no
 * interface without members in its place, and c_2 declares none.
 */
public interface d_2 {
}
