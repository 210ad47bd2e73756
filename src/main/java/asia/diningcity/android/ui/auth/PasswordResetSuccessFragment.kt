/*
 * Shows a fixed password-reset success screen whose done button goes to AuthFragmentClickListener
 * with code 2. The view is inflated once and reused.
 */
package asia.diningcity.android.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.fragments.DCBaseFragment

class PasswordResetSuccessFragment : DCBaseFragment() {
    private var rootView: View? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.createContentView(inflater, container, savedInstanceState)

        if (null == rootView) {
            rootView = inflater.inflate(R.layout.layout_password_reset_success_fragment, container, false)
            rootView?.findViewById<DsButtonView>(R.id.btn_done)
                ?.setOnClickListener(AuthFragmentClickListener(this, 2))
        }

        return rootView!!
    }

    /**
     * Detaches the cached view from its old parent so it can be added to a new container next
     * time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootView?.let {
            if (null != it.parent) {
                (it.parent as ViewGroup).removeView(rootView)
            }
        }
    }
}
