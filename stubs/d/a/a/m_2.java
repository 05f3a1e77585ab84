// Stand-in for an ad zone of the network of b_2.
package d.a.a;

public class m_2 {

    public String zoneId;

    public m_2(String zoneId) {
        this.zoneId = zoneId;
    }
}
