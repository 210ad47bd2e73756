// Bridge: the title, message and button settings that B3.C_2 hands on to its served dialog builder when shown.
package j;

import android.content.DialogInterface;

public final class e_2 {
    /** title */
    public CharSequence d;
    /** message */
    public CharSequence f;
    /** positive button text and listener */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** negative button text and listener */
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
