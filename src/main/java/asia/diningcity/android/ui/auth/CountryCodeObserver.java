package asia.diningcity.android.ui.auth;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCCountryCodeModel;

import java.util.ArrayList;
import java.util.List;

// Implementation of the country-code list observer.
class CountryCodeObserver implements Observer {
    public final DCVerifyAccountFragment fragment;
    public CountryCodeObserver(DCVerifyAccountFragment fragment) { this.fragment = fragment; }
    @Override
    public void onChanged(Object items) {
        DCVerifyAccountFragment frag = fragment;

        List codes = (List)items;

        // A null list is ignored; an empty list gives an empty spinner.
        if (codes == null) {
            return;
        }

        // Display names and track which index matches the pre-selected country code
        ArrayList names = new ArrayList();

        int preSelectedIndex = -1;
        for(int i=0; i<codes.size(); i++) {

            names.add(((DCCountryCodeModel)codes.get(i)).getName());

            // With a null countryCode the index stays -1. If several entries match, the last one
            // wins.
            if(frag.countryCode != null && frag.countryCode.equals(((DCCountryCodeModel)codes.get(i)).getCountryCode())) {
                preSelectedIndex = i;
            }
        }

        // Provide the list names as the spinner adapter data source
        ArrayAdapter adapter = new ArrayAdapter(frag.getContext(), android.R.layout.simple_list_item_1, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Configure the country spinner
        frag.countrySpinner.setAdapter(adapter);
        frag.countrySpinner.setPrompt(frag.getString(R.string.frag));

        // The listener gets the same list, so a spinner position is an index into codes.
        frag.countrySpinner.setOnItemSelectedListener(new CountryCodeSelectListener(frag, codes));

        // Apply the pre-selected country code
        if(preSelectedIndex > -1) {
            frag.countrySpinner.setSelection(preSelectedIndex);
        }
    }
}
