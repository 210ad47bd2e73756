// Bridge: hands on to com.google.android.material.dialog.MaterialAlertDialogBuilder; b_3 holds the settings, k() applies them and shows.
package B3;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class C_2 extends MaterialAlertDialogBuilder {
    public final Object b_3 = new j.e_2();

    public C_2(Context context) {
        super(context);
    }

    /** show() with the settings held in b_3 */
    public AlertDialog k() {
        j.e_2 params = (j.e_2) b_3;
        setTitle(params.d);
        setMessage(params.f);
        if (params.g != null) {
            setPositiveButton(params.g, params.h);
        }
        if (params.i != null) {
            setNegativeButton(params.i, params.j);
        }
        return show();
    }
}
