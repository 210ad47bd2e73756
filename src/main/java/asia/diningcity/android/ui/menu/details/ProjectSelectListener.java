/*
 * Reacts to an event menu selection by loading that menu's project as an event through the
 * fragment's view model repository. The result goes to an EventLoadHandler bound to the model.
 */
package asia.diningcity.android.ui.menu.details;

import callbacks.MenuCallback;

import asia.diningcity.android.model.DCEventMenuModel;

public final class ProjectSelectListener implements MenuCallback {
    public final DCMenuDetailsFragment fragment;

    public ProjectSelectListener(DCMenuDetailsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onEventMenuClick(DCEventMenuModel eventMenuModel) {
        // A null model or a missing project string ends the call without a request.
        if (eventMenuModel == null || eventMenuModel.getProject() == null) return;
        MenuDetailsViewModel model = fragment.viewModel;
        String project = eventMenuModel.getProject();
        EventLoadHandler callback = new EventLoadHandler(model);
        model.repository.loadEvent(project, callback);
    }
}
