/*
 * Restarts the app. If the fragment is still attached, it launches MainActivity as a new task that
 * clears the existing one, then ends the process with System.exit(0) so everything starts fresh.
 */
package asia.diningcity.android.fragments.me;

import android.content.Intent;

import asia.diningcity.android.activities.MainActivity;

class LanguageRestartRunnable implements Runnable {
  public final DCLanguageFragment fragment;

  public LanguageRestartRunnable(DCLanguageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (fragment.getActivity() != null) {
      Intent mainIntent = new Intent(fragment.getActivity(), MainActivity.class);
      fragment.startActivity(mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
      System.exit(0);
    }
  }
}
