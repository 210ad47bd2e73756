package asia.diningcity.android.fragments.me;

class MyCollectionRefreshListener implements N1.j_2 {

    public final DCMyCollectionFragment fragment;

    public MyCollectionRefreshListener(DCMyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b() {
        // Pull-to-refresh reloads the whole collection through the fragment.
        fragment.onLoadData();
    }
}
