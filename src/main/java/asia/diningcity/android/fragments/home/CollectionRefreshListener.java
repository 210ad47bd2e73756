package asia.diningcity.android.fragments.home;

class CollectionRefreshListener implements N1.j_2 {

    public final DCCollectionFragment fragment;

    public CollectionRefreshListener(DCCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b() {
        // Every refresh reloads the collection data through the fragment.
        this.fragment.onLoadData();
    }
}
