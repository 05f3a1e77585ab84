// Stand-in for the app's Volley request queue under an obfuscated name: hands on to Volley.
package d.a.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class n {

    public static RequestQueue b(Context context) {
        return Volley.newRequestQueue(context);
    }
}
