// Stand-in for the ad request listener of the network of b_2.
package d.a.a;

public interface l_2 {

    // an ad is expiring
    void a(k_2 ad);

    // no ad for the zone
    void a(m_2 zone);

    // an ad was shown
    void b(k_2 ad);

    // an ad is ready
    void c(k_2 ad);
}
