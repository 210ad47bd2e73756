/*
 * Runnable that attaches the back-navigation listener to the QR share screen's toolbar and does
 * nothing while the toolbar is null.
 */
package asia.diningcity.android.fragments.events;

class QRToolbarSetup implements Runnable {
    public final DCEventShareQRCodeFragment fragment;
    
    public QRToolbarSetup(DCEventShareQRCodeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        if (fragment.toolbar != null) {
            fragment.toolbar.setNavigationOnClickListener(new QRBackClickListener(this));
        }
    }
}
