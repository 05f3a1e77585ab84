// Stand-in for a toast helper under an obfuscated name: hands on to Android's Toast.
package g.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {

    public static Toast b(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
