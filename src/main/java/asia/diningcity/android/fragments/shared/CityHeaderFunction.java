package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCRegionModel;
import kotlin.jvm.functions.Function1;
import sectionindex.SectionHeader;

class CityHeaderFunction implements Function1 {
    public final DCCityPickerFragment fragment;

    public CityHeaderFunction(DCCityPickerFragment fragment) {
        this.fragment = fragment;
    }

    // Builds the index header for the list item at the given position:
    // section titles are used as they are, regions by the first letter of their keyword.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer list position; any other type fails this cast.
        int position = (Integer) obj;
        Object item = fragment.cityAdapter.items.get(position);
        SectionHeader header;
        if (item instanceof String) {
            header = new SectionHeader((String) item);
        } else {
            // Items are either String section titles or regions; anything else fails this cast.
            DCRegionModel region = (DCRegionModel) item;
            // An empty keyword makes substring throw. A keyword such as "shanghai" gives the
            // header "S".
            header = new SectionHeader(region.getKeyword().substring(0, 1).toUpperCase());
        }
        return header;
    }
}
