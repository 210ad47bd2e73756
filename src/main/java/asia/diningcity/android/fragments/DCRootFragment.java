/*
 * Serves as a container fragment. Whoever creates it sets childFragment, and the first
 * onCreateView adds that child to container_view through the child fragment manager with a named
 * back-stack entry. Later calls return the same rootView, and both onCreateView and onDestroyView
 * detach it from any parent so it can be attached again.
 */
package asia.diningcity.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import asia.diningcity.android.DCPureFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.fragments.home.DCHomeFragment;

/**
 * Hosts one child fragment in container_view, where opened screens replace it, and keeps its
 * inflated view across view recreations, so the child is added only once.
 */
public class DCRootFragment extends DCPureFragment {
    
    /**
     * Stays null until the first onCreateView; a non-null value means the child has already been
     * added.
     */
    public View rootView;
    
    /**
     * Must be set before the first onCreateView; if it is still null then, nothing is added and
     * later view creations never try again.
     */
    public DCBaseFragment childFragment = null;
    
    public DCRootFragment() {
    
        super();
        this.rootView = null;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        super.onCreateView(inflater, container, savedInstanceState);
        
        if (this.rootView == null) {
            
            this.rootView = inflater.inflate(R.layout.main_fragment, container, false);
            
            FrameLayout root = this.rootView.findViewById(R.id.root_frame_layout);
            
            if (this.childFragment != null) {
            
                // The home screen's back-stack entry gets a fixed name; every other child is named
                // by its simple class name.
                if (this.childFragment instanceof DCHomeFragment) {
                    
                    this.getChildFragmentManager().beginTransaction()
                        .add(R.id.container_view, this.childFragment, null)
                        .addToBackStack("DCHomeFragment_LOCATION_PERMISSION")
                        .commit();   
                    
                } else {
                
                    this.getChildFragmentManager().beginTransaction()
                        .add(R.id.container_view, this.childFragment, null)
                        .addToBackStack(this.childFragment.getClass().getSimpleName())
                        .commit();   
                }
            }
            
        } else {
            
            // A view can have only one parent, so the kept view is removed from its former
            // container before it is returned for reattachment.
            if (this.rootView.getParent() != null) {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
            }
        }
        
        return this.rootView;
    }
    
    @Override
    public void onDestroyView() {
    
        super.onDestroyView();
        
        if (this.rootView != null && this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }
}
