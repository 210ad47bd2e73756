/*
 * Lists regions in sorted order, grouped under letter headers. setItems sorts the given regions
 * with their compareTo and flattens them into one items list, where each header String sits right
 * before the first region that uses its letter. getItemViewType tells the two kinds apart by type,
 * and both onCreateViewHolder and onBindViewHolder use that type to pick the layout and holder.
 * Taps on region rows go to a ClickDispatcher built on each bind.
 */
package asia.diningcity.android.adapters.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ClickDispatcher;
import asia.diningcity.android.model.DCRegionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.AppLogger;

public class CityListAdapter extends RecyclerView.Adapter {
	public final Context context;
	/**
	 * This list is cleared on each setItems call that has models, together with items.
	 */
	public final ArrayList<String> headers = new ArrayList();
	/**
	 * Holds header Strings and DCRegionModel entries in display order. A String is view type 1 and
	 * anything else is type 2.
	 */
	public final ArrayList<Object> items = new ArrayList();
	public final OnRegionClickListener listener;

	public CityListAdapter(Context context, List regions, OnRegionClickListener listener) {
		this.context = context;
		this.listener = listener;
		// setItems does nothing for a null or empty list, so in that case the adapter starts with
		// no rows.
		this.setItems(regions);
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final int getItemViewType(int position) {
		return this.items.get(position) instanceof String ? 1 : 2;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (this.getItemViewType(position) == 1) {
			CityListAdapter.HeaderViewHolder viewHolder = (CityListAdapter.HeaderViewHolder) holder;
			String header = (String) this.items.get(position);
			viewHolder.label.setText(header);
		} else {
			CityListAdapter.RegionViewHolder viewHolder = (CityListAdapter.RegionViewHolder) holder;
			DCRegionModel model = (DCRegionModel) this.items.get(position);
			String name = model.getName();
			viewHolder.label.setText(name);
			ClickDispatcher listener = new ClickDispatcher(CityListAdapter.this, 1, model);
			viewHolder.itemView.setOnClickListener(listener);
		}

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int option) {
		RecyclerView.ViewHolder holder;
		if (option == 1) {
			holder = new HeaderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_city_list_adapter_2, parent, false));
		} else {
			holder = new RegionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_city_list_adapter, parent, false));
		}

		return holder;
	}

	// Sorts the regions by insertion and groups them under first-letter headers.
	public final void setItems(List models) {
		// A null or empty list leaves the current items and headers as they were.
		if (models != null) {
			if (!models.isEmpty()) {
				ArrayList temp = new ArrayList();
				temp.add((DCRegionModel) models.get(0));
				int i = 1;

				// Insertion sort: each model goes before the first element that compares greater,
				// or after the last one if none compares greater.
				while (i < models.size()) {
					int j = 0;

					while (true) {
						if (j >= temp.size()) {
							break;
						}

						int comparison;
						try {
							// Compares an existing element with the new one. A positive result
							// means the new model belongs before that element.
							comparison = ((DCRegionModel) temp.get(j)).compareTo((DCRegionModel) models.get(i));
						} catch (Exception exception) {
							Object[] args = new Object[0];
							AppLogger.logger.d("Error comparing region models", exception, args);
							// If compareTo throws, the error is logged and the model being
							// inserted is left out of the result.
							break;
						}

						if (comparison > 0) {
							temp.add(j, (DCRegionModel) models.get(i));
							break;
						}

						// Equal models go after the existing ones, so ties keep their input order.
						// Example: with temp [A, C], inserting B compares A (not greater, not
						// last) and then C (greater), which gives [A, B, C].
						if (comparison <= 0 && j == temp.size() - 1) {
							temp.add((DCRegionModel) models.get(i));
							break;
						}

						++j;
					}

					++i;
				}

				// Cleared only after sorting, together with headers.
				this.items.clear();
				this.headers.clear();
				Iterator iterator = temp.iterator();

				while (iterator.hasNext()) {
					DCRegionModel model = (DCRegionModel) iterator.next();
					// The header key is the keyword's first character in upper case, so "shanghai"
					// and "Suzhou" share the header S.
					String modelName = model.getKeyword().substring(0, 1).toUpperCase();
					// Each letter is added to headers and items only once, just before the first
					// model that uses it.
					if (!this.headers.contains(modelName)) {
						this.headers.add(modelName);
						this.items.add(modelName);
					}

					this.items.add(model);
				}

			}
		}
	}

	public interface OnRegionClickListener {
		void onRegionClick(DCRegionModel region);
	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder {
		public final TextView label;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			this.label = (TextView) itemView.findViewById(R.id.label_2);
		}
	}

	public static class RegionViewHolder extends RecyclerView.ViewHolder {
		public final TextView label;

		public RegionViewHolder(View itemView) {
			super(itemView);
			this.label = (TextView) itemView.findViewById(R.id.label_3);
		}
	}
}
