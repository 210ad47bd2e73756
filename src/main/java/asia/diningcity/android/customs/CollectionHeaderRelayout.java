package asia.diningcity.android.customs;

// Flags the header for a height report and requests a new layout pass
class CollectionHeaderRelayout implements Runnable {
  public final DCCollectionHeaderView header;

  public CollectionHeaderRelayout(DCCollectionHeaderView h) {
    header = h;
  }

  @Override
  public final void run() {
    // Set before requestLayout so the layout pass it triggers already sees the flag.
    header.needsHeightReport = true;
    header.requestLayout();
  }
}
