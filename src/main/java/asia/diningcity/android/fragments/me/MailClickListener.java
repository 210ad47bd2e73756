/*
 * Opens a mail chooser addressed to the app's contact address when tapped.
 */
package asia.diningcity.android.fragments.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import asia.diningcity.android.R;

import logging.AppLogger;

class MailClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public MailClickListener(DCMeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(View v) {

        try {
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
            mailIntent.setData(Uri.parse("mailto:info@company.example"));
            // If no installed app handles mailto the tap does nothing; requireContext throws when
            // the fragment is detached, and that, like any other exception here, is only logged.
            if (mailIntent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                fragment.startActivity(Intent.createChooser(mailIntent, fragment.getString(R.string.mail_tip)));
            }
        } catch (Exception e) {
            AppLogger.logger.d("goto mail error", e);
        }

    }

}
