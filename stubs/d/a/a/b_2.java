// Stand-in for a rewarded-ad network under obfuscated names, which no registry serves: it can't be reached,
// so configuring it does nothing and every ad request answers that the zone has no ad.
package d.a.a;

import android.app.Activity;

public class b_2 {

    public static void a(Activity activity, String appId, String zoneId) {
    }

    public static void a(String zoneId, l_2 listener) {
        listener.a(new m_2(zoneId));
    }
}
