// Stand-in for the rate dialog's builder under obfuscated names: hands every field on to the served RatingDialog.
package d.f.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.codemybrainsout.ratingdialog.RatingDialog;

import kotlin.Unit;

public class i_2 {

    public static class a_2 {

        public Context context;
        public Drawable v;
        public float x;
        public String b, c, d_4, e, f, g, h, i;
        public int j, k, l;
        public a_3 t;

        public a_2(Context context) {
            this.context = context;
        }

        public RatingDialog a() {
            RatingDialog.Builder builder = new RatingDialog.Builder(context).icon(v).threshold((int) x).playstoreUrl(e);
            // the served builder takes texts as resource ids only; these setters take the strings themselves
            builder.setTitle$ratingdialog_release(b);
            builder.setTitleTextColor$ratingdialog_release(l);
            builder.setPositiveText$ratingdialog_release(c);
            builder.setPositiveTextColor$ratingdialog_release(j);
            builder.setNegativeText$ratingdialog_release(d_4);
            builder.setNegativeTextColor$ratingdialog_release(k);
            builder.setFormTitle$ratingdialog_release(f);
            builder.setFeedbackFormHint$ratingdialog_release(i);
            builder.setSubmitText$ratingdialog_release(g);
            builder.setCancelText$ratingdialog_release(h);
            return builder.onRatingBarFormSubmit(feedback -> {
                t.a(feedback);
                return Unit.INSTANCE;
            }).build();
        }

        public interface a_3 {

            void a(String feedback);
        }
    }
}
