package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that hosts the app's screens; fragments cast their activity to it for the support
 * action bar.
 */
public class HostActivity extends AppCompatActivity {
}
