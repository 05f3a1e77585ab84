// Stand-in for a rewarded ad of the network of b_2: b() says it expired, c() shows it.
package d.a.a;

public interface k_2 {

    boolean b();

    void c();
}
